/*
 * Menu of five list types. Each of the five numbered buttons stores its own label in the public
 * static title and opens Listbyaddress. The back button, the home button and the system back key
 * all return to Mainpage. Every navigation finishes this screen first, so it is not kept on the
 * back stack.
 */
package com.prirorex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

public class Lists extends Activity{
	/**
	 * Holds the label of the last list button pressed, exactly as shown on the button.
	 */
	public static String title;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lists);
		Button back=(Button)findViewById(R.id.btnback);
		Button home=(Button)findViewById(R.id.btnhome);
		Button b1=(Button)findViewById(R.id.button1);
		Button b2=(Button)findViewById(R.id.button2);
		Button b3=(Button)findViewById(R.id.button3);
		Button b4=(Button)findViewById(R.id.button4);
		Button b5=(Button)findViewById(R.id.button5);
		
		// Loaded from assets on each onCreate and applied to b1 alone.
		Typeface tf=Typeface.createFromAsset(getAssets(), "Font/mangal.ttf");
		b1.setTypeface(tf);
		back.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				finish();
				startActivity(new Intent(Lists.this,Mainpage.class));
				
			}
		});
		home.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				finish();
				startActivity(new Intent(Lists.this,Mainpage.class));
				
			}
		});
		b1.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				// The label text itself is passed on, so changing a button's text changes what
				// Listbyaddress receives.
				title=b1.getText().toString();
				finish();
				startActivity(new Intent(Lists.this,Listbyaddress.class));
				
			}
		});
		b2.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				title=b2.getText().toString();
				finish();
				startActivity(new Intent(Lists.this,Listbyaddress.class));
				
			}
		});
		b3.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				title=b3.getText().toString();
				finish();
				startActivity(new Intent(Lists.this,Listbyaddress.class));
				
			}
		});
		b4.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				title=b4.getText().toString();
				finish();
				startActivity(new Intent(Lists.this,Listbyaddress.class));
				
			}
		});
		b5.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				title=b5.getText().toString();
				finish();
				startActivity(new Intent(Lists.this,Listbyaddress.class));
				
			}
		});
	}
	@Override
	public void onBackPressed() {
		finish();
		startActivity(new Intent(this,Mainpage.class));
		
	}
}
