/*
 * Sends voter-status or mobile-number data for one chosen booth from the local MyDatabase to a
 * server and marks the sent rows locally. onCreate fills the booth spinner from getboothnos and
 * the status and direction spinners from fixed arrays, then loads the user's mail, mobile and name
 * plus licno and constino into static fields. A click on button1 copies the spinner choices and
 * the lists read from the database into static fields, disables the button and starts
 * DownloadWebPageTask. Its background step calls hitsearchdeatil to post the values, and
 * onPostExecute shows the outcome and enables the button again.
 */
package com.prirorex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;

public class Datatransfer extends Activity {
	Spinner sp1, sp3;
	/**
	 * These static fields carry the request values between the click handler, the background task
	 * and hitsearchdeatil; they outlive this activity and are shared by every instance of it.
	 */
	public static String mode;
	public static String st;
	public static String mblno;
	public static String booth;
	public static String licno;
	public static String constino;
	public static String usermail_id;
	public static String usermobile;
	public static String response;
	public static String data;
	public static String result;
	public static String status;
	public static String usermbl;
	public static String usernm;
	public static String usermail;
	public static String toNumbers1;
	public static String toNumbers;
	public static String boothno;
	public static String mobileid;
	public static String mobileno;
	public static String Consti_no;
	public static String Lic_number;
	Spinner sp4;
	InputStream is = null;
	StringBuilder sb = null;
	String valid_name = null;
	Boolean isInternetPresent = false;
	JSONArray jArray;
	ConnectionDetector cd;
	/**
	 * Created in loadSpinnerData, so any use of db must come after that call.
	 */
	private MyDatabase db;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.datatransfer);
		 Button button1 =(Button)findViewById(R.id.button1);
		 sp1 = (Spinner) findViewById(R.id.spinner1);
		 final Spinner sp2 = (Spinner) findViewById(R.id.spinner2);
		 final Spinner sp4 = (Spinner) findViewById(R.id.spinner4);
		 // Must run before db.getdata below, because it is what creates db.
		 loadSpinnerData();
	        // The chosen label is passed to getvoterstatus as the status to select, and "Mobile
	        // Number" switches hitsearchdeatil to the mobile post.
	        String[] array_spinner1 = {"Confirmed","Doubtfull","Dead","Shifted","Missing","Transferd","Mobile Number"};
	        SpinnerAdapter adapter = new SpinnerAdapter(this, android.R.layout.simple_dropdown_item_1line, array_spinner1);
	        sp2.setAdapter(adapter);
	        
	        // Only "Send" leads to a post; the click handler returns on any other choice.
	        String[] array_spinner3 = {"Send","Receive"};
	        SpinnerAdapter adapter2 = new SpinnerAdapter(this, android.R.layout.simple_dropdown_item_1line, array_spinner3);
	        sp4.setAdapter(adapter2);
	        
	       cd = new ConnectionDetector(getApplicationContext());
		   // Only the first row is read. With an empty cursor usermail, usermbl, usernm, licno and
		   // constino keep whatever they held before, possibly null; hitsearchdeatil then calls
		   // toString on a null and doInBackground catches the exception, so the toast reads Not
		   // sent.
		   Cursor c = db.getdata();
		    if (c.moveToFirst()) {
		      usermail = c.getString(c.getColumnIndex("usermail_id"));
		      usermbl = c.getString(c.getColumnIndex("usermobile"));
		      usernm = c.getString(c.getColumnIndex("user_name"));
		      licno = getString(R.string.licno);
		      constino = getString(R.string.constino);
		    }
		    c.close();
		    // Only the first getconfirm row fills status and booth; an empty result leaves both
		    // unchanged.
		    Cursor cc = db.getconfirm();
		    if (cc.moveToFirst()) {
		    	status = cc.getString(cc.getColumnIndex("V_status"));
		    	booth = cc.getString(cc.getColumnIndex("BoothNo"));
		    }
		    cc.close();
		    
		    button1.setOnClickListener(new View.OnClickListener(){
		    	
				@Override
				public void onClick(View arg0) {
					
					 // Checked on each click rather than once in onCreate, so a connection lost
					 // after the screen opened still stops the send.
					 isInternetPresent = cd.isConnectingToInternet();
					  
					    if (!isInternetPresent) {
					    
					        showAlertDialog(Datatransfer.this, "No Internet Connection",
					            "You don't have internet connection.", false);
					        return;
					    }
					    // sp1 is filled from getboothnos; with no booth there is nothing to send.
					    // Receive is not handled, so only Send posts and marks.
					    Datatransfer.mode = sp4.getSelectedItem().toString();
					    if (sp1.getSelectedItem() == null || !mode.equals("Send")) {
					        return;
					    }
					    // boothno and st are static so the background thread reads the values
					    // chosen at this click.
					    Datatransfer.boothno = sp1.getSelectedItem().toString();
					    Datatransfer.st = sp2.getSelectedItem().toString();
					   
					    // Each item gets a trailing comma: items 12 and 15 give "12,15,". An empty
					    // list leaves toNumbers1 as "", and the post still goes out.
					    List<String> lables1 = db.getvoterstatus(st);
					    
					    toNumbers1 = "";
						   
						// looping through all item of the list and adding it to
						// string
						for (String s : lables1) {
							toNumbers1+= s +
								 ",";
						}
					    // The items are joined with no separator, so "7" and "9" become "79";
					    // hitsearchdeatil sends mblno rather than this value.
					    List<String> mblid = db.getmblnoid();
					    
					    mobileid = "";
						   
						// looping through all item of the list and adding it to
						// string
						for (String s : mblid) {
							mobileid+= s ;
						}
						// mblno is what the Mobile Number post sends as voterid and what updatetrf
						// receives after a 200 reply.
						Datatransfer.mblno = db.getmblno();
					    
							// The HTTP post runs on a background thread. The button waits for it,
							// so a second click can't rewrite the fields it reads.
							arg0.setEnabled(false);
							// execute runs doInBackground on a worker thread and then
							// onPostExecute back on the UI thread.
							new DownloadWebPageTask().execute();	
						
					 }
				
				});
	}
	/**
	 * Runs hitsearchdeatil off the UI thread; the request values come from the static fields, not
	 * from execute arguments.
	 */
	class DownloadWebPageTask extends AsyncTask<String, Void, String> {
        String response;
        @Override
        protected void onPreExecute() {
                super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
                // result is the activity's static field. It is reset so that a thrown exception
                // returns null rather than the "Sent" of an earlier run.
                result = null;
                try {

                    result = hitsearchdeatil();

                } catch (Exception e) {
                        e.printStackTrace();
                }

                return result;
        }

        @Override
        protected void onPostExecute(String result) {
        	
        	// The result parameter shadows the static field. Null means hitsearchdeatil threw,
        	// caught an exception, or got a reply other than 200.
        	Toast.makeText(getApplicationContext(), result != null ? "Sent" : "Not sent", Toast.LENGTH_LONG).show();
        	// Looked up by id and re-enabled on every outcome, undoing the setEnabled(false) from
        	// the click.
        	findViewById(R.id.button1).setEnabled(true);
        }
	}
	/**
	 * "Mobile Number" sends the single mblno as voterid. Any other status sends st with the
	 * comma-terminated toNumbers1 list. Both also send constino, licno, usermail and the chosen
	 * boothno, form-encoded as UTF-8. Returns "Sent" once the server accepted the post, else null.
	 */
	public String hitsearchdeatil()
    {
		// Stays null unless a 200 reply comes back, which is the only case onPostExecute reports
		// as sent.
		String sent = null;
		// st must already hold the status label from a click, or this equals call throws.
		if(st.equals("Mobile Number"))
		{
		 HttpClient httpclient = new DefaultHttpClient();
         HttpPost httppost = new HttpPost("https://transfer.example/mvsdata/mobiletransfer.php");
	   try {	
    	// Add data
    	   List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);
    	   nameValuePairs.add(new BasicNameValuePair("constino", constino.toString()));
    	   nameValuePairs.add(new BasicNameValuePair("licno", licno.toString()));
   		   nameValuePairs.add(new BasicNameValuePair("usermail", usermail.toString()));
   		   nameValuePairs.add(new BasicNameValuePair("booth", boothno.toString()));
   		   nameValuePairs.add(new BasicNameValuePair("voterid", mblno.toString()));
   		
        
        httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
                "UTF-8"));
        // execute blocks until the server answers. A protocol or IO failure throws and skips the
        // database update below.
        HttpResponse response = httpclient.execute(httppost);                
        HttpEntity entity = response.getEntity();
        is = entity.getContent();

        UrlEncodedFormEntity p_entity = new UrlEncodedFormEntity(nameValuePairs,"UTF-8");
        httppost.setEntity(p_entity);
        
        		// Only a post the server accepted is marked here; one that throws or is
        		// refused leaves this local update undone.
        		if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
        			// Passes the same mblno and boothno that were just posted.
        			db.updatetrf(mblno,boothno);
        			sent = "Sent";
        		}

    	} 
			catch (Exception  e1)
			{
			}
			// Reached whether the post succeeded or not, because this branch catches every
			// exception above; it releases the client's connections.
			httpclient.getConnectionManager().shutdown();
		}
		else
		{
			 HttpClient httpclient = new DefaultHttpClient();
	         HttpPost httppost = new HttpPost("https://transfer.example/mvsdata/vstatustransfer.php");
		   try 		
	    	// Add your data
	     	{
	    	   // Six fields: the five of the mobile branch, with the toNumbers1 list as voterid,
	    	   // plus status.
	    	   List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(6);
	    	   nameValuePairs.add(new BasicNameValuePair("constino", constino.toString()));
	    	   nameValuePairs.add(new BasicNameValuePair("licno", licno.toString()));
	   		   nameValuePairs.add(new BasicNameValuePair("usermail", usermail.toString()));
	   		   nameValuePairs.add(new BasicNameValuePair("booth", boothno.toString()));
	   		   nameValuePairs.add(new BasicNameValuePair("status", st.toString()));
	   		   nameValuePairs.add(new BasicNameValuePair("voterid", toNumbers1.toString()));
	   		
	        
	        httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
	                "UTF-8"));
	        HttpResponse response = httpclient.execute(httppost);                
	        HttpEntity entity = response.getEntity();
	        is = entity.getContent();

	        UrlEncodedFormEntity p_entity = new UrlEncodedFormEntity(nameValuePairs,"UTF-8");
	        httppost.setEntity(p_entity);
	        
	        // As in the other branch, only a post the server accepted is marked.
	        if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
	        	// toNumbers1 goes to updatestatustrf exactly as it was posted, trailing comma
	        	// included.
	        	db.updatestatustrf(toNumbers1,boothno);
	        	sent = "Sent";
	        }

	    	} catch (ClientProtocolException e) {
	    		e.printStackTrace();
	    	} catch (IOException e) {
	    		e.printStackTrace();
	    	}
			httpclient.getConnectionManager().shutdown();
		}
		
	
        return sent;
		
    }
	 
	/**
	 * Shows a dialog with a single OK button that only closes it; status picks the success or fail
	 * icon.
	 */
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
		 
	/**
	 * Creates db, so it must run before any other db use in onCreate, and sp1 must already be
	 * found. An empty booth list leaves sp1 with no selection, and the click handler then returns
	 * without posting.
	 */
	private void loadSpinnerData() {
	       db= new MyDatabase(this);
	        List<String> lables = db.getboothnos();
	 
	        // Creating adapter for spinner
	        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lables);
	 
	        // Drop down layout style - list view with radio button
	        dataAdapter
	                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	 
	        // attaching data adapter to spinner
	        sp1.setAdapter(dataAdapter);
	    }  
	
	/**
	 * Draws the fixed string arrays in black text, size 22 in the open drop-down and 16 in the
	 * closed spinner; items keeps the array given to the constructor for these lookups.
	 */
	private class SpinnerAdapter extends ArrayAdapter<String> {
		Context context;
					
		String[] items = new String[] {};
	
		public SpinnerAdapter(final Context context, 
							 final int textViewResourceId, 
							 final String[] objects) {
			super(context, textViewResourceId, objects);
			items = objects;
			this.context = context;
		}
		
		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			
			// Reuses the recycled view when one is given; every row uses the same layout, so no
			// type check is needed.
			if ( convertView == null ) {
				LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
			}	
			
			TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
			 tv.setText(items[position]);
			 tv.setTextColor(Color.BLACK);
			 tv.setTextSize(22);
			 
			return convertView;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
					
			if ( convertView == null ) {
				LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
			}	
			 
			TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
			 tv.setText(items[position]);
			 tv.setTextColor(Color.BLACK);
			 tv.setTextSize(16);
			 
			return convertView;
		}	
	}
	 /**
	  * Starts Mainpage after finishing, so back leads to the main page rather than to whatever
	  * screen was below this one.
	  */
	 @Override
		public void onBackPressed() {
				super.onBackPressed();
				finish();
				startActivity(new Intent(this, Mainpage.class));
			}
}
