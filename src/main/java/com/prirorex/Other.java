/*
 * Screen that reads the stored config row and the booth table, then shows one of four panels. An
 * empty active flag gets one panel, "R" gets another, and any other value gets either a download
 * panel or a booth-list panel, depending on whether any booths are stored. An activation-code
 * dialog compares the typed digits with a string resource and marks the app active in the
 * database. The download button runs DownloadWebPageTask, whose background step calls
 * hitsearchdeatil. That method posts the values read in onCreate, replaces the local booth rows
 * with the returned JSON, and leaves the raw text in the static result field that onPostExecute
 * checks.
 */
package com.prirorex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONObject;

public class Other extends Activity {
	/**
	 * View id given to the dialog's EditText so onPrepareDialog can find it again; it shares the
	 * value 0 with DLG_EXAMPLE1, but the two live in different id spaces.
	 */
	private static final int TEXT_ID = 0;

	private static final String tableName = "config";
	private static final int DLG_EXAMPLE1 = 0;
	private MyDatabase db;
	private Cursor C1;
	private Cursor c;
	/**
	 * Static so the values loaded in onCreate stay reachable from the dialog listener, the
	 * background task and hitsearchdeatil; mbl, ipadd and active come from the first config row.
	 */
	public static String s, bid, active, mobile,Name, mbl, ipadd;
	public static String licid, cno, id;
	ProgressDialog pdia;
	Button btndownloadlist;
	LinearLayout l3, l4, l5, l6;
	TextView tvphno;
	SimpleCursorAdapter cursorAdapter;
	JSONArray jArray;
	ConnectionDetector cd;
	InputStream is = null;
	StringBuilder sb = null;
	Boolean isInternetPresent = false;
	/**
	 * result carries the downloaded text from hitsearchdeatil to
	 * DownloadWebPageTask.onPostExecute, which picks its toast from it.
	 */
	public static String result,response;
	private static final String TAG = "Detail";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.other);
		Button button = (Button) findViewById(R.id.btnno);
		Button back = (Button) findViewById(R.id.button1);
		Button home = (Button) findViewById(R.id.button2);
		Button btnsms = (Button) findViewById(R.id.btnsms);
		Button btnbootlist = (Button) findViewById(R.id.btnbootlist);
		Button btnactiveapps = (Button) findViewById(R.id.btnactiveapps);
		Button btngeneratekey = (Button) findViewById(R.id.btngeneratekey);
		btndownloadlist = (Button) findViewById(R.id.btndownloadlist);
		l3 = (LinearLayout) findViewById(R.id.linearLayout3);
		l4 = (LinearLayout) findViewById(R.id.linearLayout4);
		l5 = (LinearLayout) findViewById(R.id.linearLayout5);
		l6 = (LinearLayout) findViewById(R.id.linearLayout6);
		tvphno = (TextView) findViewById(R.id.tvphno);
		cd = new ConnectionDetector(getApplicationContext());
		db = new MyDatabase(this);
		// All four panels start hidden, and the checks below then reveal one of them.
		l3.setVisibility(View.GONE);
		l4.setVisibility(View.GONE);
		l5.setVisibility(View.GONE);
		l6.setVisibility(View.GONE);
		C1 = db.getdata();
		c = db.getbooth();
		System.out.println(c.getCount());
		licid = getString(R.string.licno);
		cno = getString(R.string.constino);
		// Only the first config row is read; with no rows these static fields keep whatever values
		// they already held.
		if (C1.moveToFirst()) {
			mbl = C1.getString(C1.getColumnIndex("usermobile"));
			ipadd = C1.getString(C1.getColumnIndex("ipadd"));
			active = C1.getString(C1.getColumnIndex("active"));
		}
		// An empty flag shows l5 and "R" shows l6; any other value counts as activated, and the
		// booth count then picks l4 when no booths are stored, or l3 otherwise.
		if (active.equals("")) {
			l5.setVisibility(View.VISIBLE);
			l6.setVisibility(View.GONE);

		} else if (active.equals("R")) {
			l6.setVisibility(View.VISIBLE);
			l5.setVisibility(View.GONE);
		} else {
			// Activated app
			// if no boothlist
			if (c.getCount() == 0) {
				l3.setVisibility(View.GONE);
				l4.setVisibility(View.VISIBLE);
			} else {
				l4.setVisibility(View.GONE);
				l3.setVisibility(View.VISIBLE);
			}
		}

		if (C1.moveToFirst()) {
			mbl = C1.getString(C1.getColumnIndex("usermobile"));
			ipadd = C1.getString(C1.getColumnIndex("ipadd"));
			System.out.println(licid + mbl + ipadd + active);
		}
		// Both cursors are closed here, so the listeners below work only from the copied static
		// strings.
		C1.close();
		c.close();
		btnbootlist.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each navigation button finishes this screen before starting the next one, so
				// this screen is not left on the back stack.
				finish();
				startActivity(new Intent(Other.this, Boothtab.class));

			}
		});

		btnsms.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				startActivity(new Intent(Other.this, Configsetting.class));

			}
		});

		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				finish();
				startActivity(new Intent(Other.this, Mainpage.class));
			}
		});
		home.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				finish();
				startActivity(new Intent(Other.this, Mainpage.class));
			}
		});

		btngeneratekey.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Swaps l5 for l6 without touching the database.
				l6.setVisibility(View.VISIBLE);
				l5.setVisibility(View.GONE);
			}
		});
		/**** OPEN DIALOG TO INPUT ACTIVATION CODE *****/
		btnactiveapps.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				l6.setVisibility(View.GONE);
				l5.setVisibility(View.GONE);
				l3.setVisibility(View.GONE);
				// showDialog builds the dialog once through onCreateDialog and calls
				// onPrepareDialog before each showing.
				showDialog(DLG_EXAMPLE1);
			}
		});
		/***********************************/

		/*********************** DOWNLOAD BOOTH LIST ************************************/
		btndownloadlist.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty mobile number blocks the download, because the server request sends it
				// as the mobile field.
				if (mbl.equalsIgnoreCase("")) {
					Toast.makeText(getApplicationContext(),"Mobile Number Not Available.Please add your details in Config Setting", Toast.LENGTH_LONG).show();

				} else {
					new DownloadWebPageTask().execute();

				}

			}

		});
		/**********************************************************/

	}

	/**
	 * Shows a one-button alert whose icon follows status: the success drawable for true, the fail
	 * drawable for false; OK only closes it.
	 */
	public void showAlertDialog(Context context, String title, String message,
			Boolean status) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setTitle(title);
		alertDialog.setMessage(message);

		alertDialog.setIcon((status) ? R.drawable.success : R.drawable.fail);

		// Setting OK Button
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}
		});

		// Showing Alert Message
		alertDialog.show();
	}

	public String hitsearchdeatil() {
		// A failed download must not leave an earlier download's answer in result.
		result = null;
		System.out.println("passing" + bid + mbl + licid + cno);
		HttpClient httpclient = new DefaultHttpClient();
		 String path = "http://booth-server.example/mvsdata/boothimport.php";
		if (ipadd.length() >= 7) {
			path = "http://" + ipadd.trim()+":90" + "/MLA/wifimvsdata/boothimport.php";
		}
		Log.e("ipadd", "path"+path);
		HttpPost httppost = new HttpPost(path);
		try {
			// The form sends a fixed booth value together with the mobile, licence and
			// constituency values.
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(4);
			nameValuePairs.add(new BasicNameValuePair("booth", "10"));
			nameValuePairs.add(new BasicNameValuePair("mobile", mbl.toString()));
			nameValuePairs.add(new BasicNameValuePair("licno", licid.toString()));
			nameValuePairs.add(new BasicNameValuePair("constino", cno.toString()));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			is = httpclient.execute(httppost).getEntity().getContent();

			UrlEncodedFormEntity p_entity = new UrlEncodedFormEntity(
					nameValuePairs, "UTF-8");
			httppost.setEntity(p_entity);

		} catch (Exception e) {
			Log.e("log_loginerror", "Error in http connection" + e.toString());
		}
		// convert response to string
		try {
			// A null stream from a failed request makes this throw, which is only logged, so
			// result stays null as set at the top.
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			String line = null;
			sb = new StringBuilder();
			// The first line is appended without a null check, so an empty body yields "null\n",
			// which the parse check below treats as no data.
			sb.append(reader.readLine() + "\n");
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
				Log.e("log_loginerror1", line.toString());
			}

			is.close();
			result = sb.toString();
			System.out.println("Booth==" + result);
		} catch (Exception e) {
			Log.e("log_loginerror2", "Error converting result " + e.toString());
		}
		httpclient.getConnectionManager().shutdown();

		// parse json data
		try {
			// Skips parsing when nothing was read, when the body is blank, or when it trims to the
			// literal null.
			if (result != null && !result.trim().equals("null")
					&& result.trim().length() != 0) {
				JSONArray jArray = new JSONArray(result);
				for (int i = 0; i < jArray.length(); i++) {
					JSONObject json_data = jArray.getJSONObject(i);
					String id = new String(json_data.getString("id").getBytes());
					String list_number = new String(json_data.getString(
							"list_number").getBytes());
					String boothno = new String(json_data.getString("boothno")
							.getBytes());
					String area = new String(json_data.getString("area")
							.getBytes(), HTTP.UTF_8);
					String nameE = new String(json_data.getString("nameE")
							.getBytes());
					String nameM = new String(json_data.getString("nameM")
							.getBytes(), HTTP.UTF_8);
					String total = new String(json_data.getString("total")
							.getBytes());
					String fromid = new String(json_data.getString("fromid")
							.getBytes());
					String toid = new String(json_data.getString("toid")
							.getBytes());
					String male = new String(json_data.getString("male")
							.getBytes());
					String female = new String(json_data.getString("female")
							.getBytes());
					String active = "";
					// Delete Previous data before inserting new data
					if (i == 0)
						db.deleteboothdata();
					// inserting data into database
					db.insertboothdata(id, list_number, boothno, area, nameE,
							nameM, total, fromid, toid, male, female, active);
				}

				// Runs once after every element has been inserted, and only if no element threw
				// while being read.
				db.updateboothinvoterdata();

				Toast.makeText(getApplicationContext(),
						"Booth Data downloading sucessfully", Toast.LENGTH_LONG)
						.show();
			}
		} catch (Exception e) {
			Log.e("log_tag", "Error parsing data " + e.toString());
		}

		// Returns the raw response text, not the parsed rows.
		return result;

	}

	@Override
	public void onBackPressed() {
		// Back goes to Mainpage, like the back and home buttons, rather than to whatever started
		// this screen.
		finish();
		startActivity(new Intent(Other.this, Mainpage.class));
	}
/********************** DIALOG TO INPUT ACTIVATION CODE ***********************************/
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		// Only DLG_EXAMPLE1 is built; any other id returns null.
		switch (id) {
		case DLG_EXAMPLE1:
			dialog = createExampleDialog();
			break;
		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case DLG_EXAMPLE1:
			EditText text = (EditText) dialog.findViewById(TEXT_ID);
			// Runs before every showing, so the field is reset to the static mobile value each
			// time the dialog opens.
			text.setText(mobile);
			break;
		}
	}

	private Dialog createExampleDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Activation code");

		// Use an EditText view to get user input.
		final EditText input = new EditText(this);
		// Number-only input, so the code is compared as a string of digits.
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		input.setId(TEXT_ID);
		builder.setView(input);

		// to opendkeypsd automatically
		InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		mgr.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);

		builder.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int whichButton) {
						// The typed text overwrites the shared active flag whether or not it
						// matches.
						active = input.getText().toString();
						String activecode = getString(R.string.activecode);
						// A match shows l4, the download panel, and stores the activation with
						// updateactive; a mismatch shows l6 again.
						if (active.equals(activecode)) {
							Toast.makeText(getApplicationContext(),
									"Activation Successfull", Toast.LENGTH_SHORT)
									.show();
							l4.setVisibility(View.VISIBLE);
							db.updateactive();
						} else {
							Toast.makeText(getApplicationContext(),
									"Activation Failed", Toast.LENGTH_SHORT)
									.show();
							l6.setVisibility(View.VISIBLE);
						}
					}
				});

		builder.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int whichButton) {
						// Canceled.
					}
				});

		// Handed back to onCreateDialog, and the activity reuses it for later showDialog calls.
		return builder.create();
	}

	/******************* ASYN TASK DOWNLOAD BOTH LIST **********************************/
	class DownloadWebPageTask extends AsyncTask<String, Void, String> {
		String response;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pdia = new ProgressDialog(Other.this);
			pdia.setMessage("Downloading Booth Data...");
			pdia.show();

		}

		@Override
		protected String doInBackground(String... urls) {
			try {
				// The download text goes into the static result field; this method itself returns
				// null, so onPostExecute reads result rather than res.
				result = hitsearchdeatil();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String res) {
			pdia.dismiss();
			// The booth-list panel replaces the download panel whether or not the download
			// succeeded.
			l4.setVisibility(View.GONE);
			l3.setVisibility(View.VISIBLE);
			// Uses the same emptiness checks as the parse step in hitsearchdeatil, so a body of
			// "null\n" counts as a failed connection.
			if (result != null && !result.trim().equals("null")
					&& result.trim().length() != 0) {
				Toast.makeText(getApplicationContext(),
						"Booth Data Downloaded Successfully...",
						Toast.LENGTH_LONG).show();

			} else {
				Toast.makeText(getApplicationContext(),
						"connection is not established.Please contact support team.",
						Toast.LENGTH_LONG).show();
			}
		}
	}
	/*****************************************************************************/

}
