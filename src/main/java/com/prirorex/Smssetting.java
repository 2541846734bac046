/*
 * Shows a screen of SMS field checkboxes, with a back button to Other and a home button to
 * Mainpage. Only the name and list-type boxes have handling, in onCheckboxClicked, which prints a
 * marker for the new state, and nothing here stores the choices.
 */
package com.prirorex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;

public class Smssetting extends Activity {
	public static String nms;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.smssetting);

		Button back = (Button) findViewById(R.id.button1);
		Button home = (Button) findViewById(R.id.button2);

		// Seven boxes are looked up, but only chkename gets a listener in code, and that listener
		// reads its checked state without acting on it.
		CheckBox chkename = (CheckBox) findViewById(R.id.chkename);
		CheckBox chklisttype = (CheckBox) findViewById(R.id.chklisttype);
		CheckBox chkmidname = (CheckBox) findViewById(R.id.chkmidname);
		CheckBox chkprabhag = (CheckBox) findViewById(R.id.chkprabhag);
		CheckBox chkvtrcntr = (CheckBox) findViewById(R.id.chkvtrcntr);
		CheckBox chknishani = (CheckBox) findViewById(R.id.chknishani);
		CheckBox chkcandinm = (CheckBox) findViewById(R.id.chkcandinm);

		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				finish();
				startActivity(new Intent(Smssetting.this, Other.class));
			}
		});

		home.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				finish();
				startActivity(new Intent(Smssetting.this, Mainpage.class));
			}
		});

		chkename.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean checked = ((CheckBox) v).isChecked();
			}
		});

	}

	/**
	 * Takes a View so it can serve as a layout onClick handler; it prints "Name" or "u" for
	 * chkename and "type" or "t" for chklisttype, and ignores other ids.
	 */
	public void onCheckboxClicked(View view) {
		// Is the view now checked?
		boolean checked = ((CheckBox) view).isChecked();

		// Check which checkbox was clicked
		switch (view.getId()) {
		case R.id.chkename:
			if (checked) {
				System.out.println("Name");
			} else {
				System.out.println("u");
			}
			break;
		case R.id.chklisttype:
			if (checked) {
				System.out.println("type");
			} else {
				System.out.println("t");
			}
			break;
		}
	}

	/**
	 * The back key leads to Other, the same as the back button, rather than to Mainpage.
	 */
	@Override
	public void onBackPressed() {
		finish();
		startActivity(new Intent(this, Other.class));
	}

}
