/*
 * Wires the launcher's buttons. btnsearch hands editText1's text to Search, and five buttons each
 * open a fixed screen through opens. Every navigation goes through open, which finishes this
 * activity before starting the next, so Mainpage is not kept beneath the screen it opened.
 */
package com.prirorex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

/**
 * The launcher, and the screen every back and home button returns to. The words typed in
 * editText1 (surname first) go into Search.SrchNM before Search opens.
 */
public class Mainpage extends Activity {
	public static String status;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mainpage);

		final EditText name = (EditText) findViewById(R.id.editText1);
		findViewById(R.id.btnsearch).setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Trimmed, so " Patil Ram " is stored as "Patil Ram". It is set before open so
				// Search can read it when it is created.
				Search.SrchNM = name.getText().toString().trim();
				open(Search.class);
			}
		});
		opens(R.id.button1, Lists.class);
		opens(R.id.button2, Other.class);
		opens(R.id.button3, Composesms.class);
		opens(R.id.button4, Configtab.class);
		opens(R.id.button5, Smssetting.class);
	}

	private void opens(int id, final Class<?> screen) {
		Button button = (Button) findViewById(id);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				open(screen);
			}
		});
	}

	private void open(Class<?> screen) {
		finish();
		startActivity(new Intent(Mainpage.this, screen));
	}
}
