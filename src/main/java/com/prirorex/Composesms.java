/*
 * Lets the user pick a booth and hand a typed message to the device's SMS app, addressed to every
 * mobile number stored for that booth's area. The spinner is filled from db.getAllLabels. On Send,
 * the area part of the chosen entry goes to db.getAllmblno, and the numbers it returns are joined
 * into a single smsto: address. A missing internet connection brings up an alert dialog.
 */
package com.prirorex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.List;

public class Composesms extends Activity {

	private MyDatabase db;
	Spinner sp1; 
    ConnectionDetector connectionDetector;
  Boolean isInternetPresent = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.composesms);

		Button button1 = (Button) findViewById(R.id.button1);
		final EditText ed1 = (EditText)findViewById(R.id.editText1);
		 sp1  = (Spinner) findViewById(R.id.spinner1);
		 connectionDetector=new ConnectionDetector(getApplicationContext());

		// db is created inside loadSpinnerData, so this call must come before any click reaches
		// db.getAllmblno.
		loadSpinnerData();

		button1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				isInternetPresent = connectionDetector.isConnectingToInternet();

			if (!isInternetPresent) 
				{
					// Internet Connection is not present
					showAlertDialog(Composesms.this, "No Internet Connection",
							"You don't have internet connection.", false);

				}
			 
				
				// With no booth stored the spinner has no item, and there is no one to send to.
				if (sp1.getSelectedItem() == null) {
					return;
				}
				String sp = sp1.getSelectedItem().toString();
				String sms = ed1.getText().toString();
				// An entry reads "boothno-area", and getAllmblno matches the area.
				List<String> lables = db.getAllmblno(sp.substring(sp.indexOf('-') + 1));

				// The loop puts ";" after every number; for example, "111" and "222" become
				// "111;222;".
				String toNumbers="";
				for(String s : lables)
				{
					toNumbers +=s+";";
				}

				// ACTION_SENDTO with an smsto: URI opens a messaging app with the recipients and
				// the sms_body text filled in; the user still sends the message there.
				Uri sendSmsTo = Uri.parse("smsto:"+toNumbers);
				Intent intent = new Intent(Intent.ACTION_SENDTO, sendSmsTo);
				intent.putExtra("sms_body", sms);
				startActivity(intent);
			}
		});

	}
	  /**
	   * status only picks the success or fail icon. The OK button's empty listener lets the dialog
	   * close with no further action. setButton is deprecated, so the warning is suppressed.
	   */
	  @SuppressWarnings("deprecation")
	public void showAlertDialog(Context context, String title, String message,
	            Boolean status) {
	        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
	 
	        // Setting Dialog Title
	        alertDialog.setTitle(title);
	 
	        // Setting Dialog Message
	        alertDialog.setMessage(message);
	         
	        // Setting alert dialog icon
	        alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);
	 
	        // Setting OK Button
	        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	            }
	        });
	 
	        // Showing Alert Message
	        alertDialog.show();
	    }

	private void loadSpinnerData() {
		db=new MyDatabase(this);

		List<String> lables = db.getAllLabels();
		
		// Each label becomes one spinner item, shown with the platform's plain spinner layouts.
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lables);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp1.setAdapter(dataAdapter);
	}
	/**
	 * Back always leads to Mainpage next, and this screen is closed.
	 */
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		finish();
		startActivity(new Intent(Composesms.this, Mainpage.class));
	}
}
