/*
 * Lists voters for one of four search modes and opens a detail screen for the one tapped. onCreate
 * reads the mode and keys from fields of a new Listdetails object into public static fields. It
 * then queries MyDatabase for the matching mode, builds one Colorcode per cursor row and gives the
 * list to MyCustomAdapter, which draws each row with a status button coloured by status. details
 * saves the tapped name in the static Name and moves to Listbyfamilydeatil. Back, home and the
 * system back key each finish this screen and start a named screen instead of popping the back
 * stack.
 */
package com.prirorex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class Listbyfamilyforlist extends Activity {

	/**
	 * Static so the values stay readable once this activity has finished; onCreate fills five of
	 * them and details fills Name.
	 */
	public static String Name,votingcenter,strnm,sname,idd,addr;
	Listdetails d;
	MyCustomAdapter dataAdapter = null;
	private MyDatabase db;
	SimpleCursorAdapter cursorAdapter;
	TextView getTotalCount;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.searchlist);
		final Button back = (Button)findViewById(R.id.button2);
		Button home = (Button)findViewById(R.id.btnhome);
		final TextView view = (TextView)findViewById(R.id.textView1);

		final ListView lv=(ListView)findViewById(R.id.clist);
		getTotalCount = (TextView) findViewById(R.id.textView3);
		
		// The keys come through a fresh Listdetails object, not the Intent, so they reflect what
		// that class holds now; strnm decides which query runs.
		d = new Listdetails();
		votingcenter = d.vcenter;
		strnm = d.str;
		sname = d.snm;
		idd = d.id;
		addr = d.ad;
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The startActivity after finish() still runs, because finish() only schedules the
				// close.
				finish();
                startActivity(new Intent(Listbyfamilyforlist.this, Listdetails.class));
				
			}
		});
		
		home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
                startActivity(new Intent(Listbyfamilyforlist.this, Mainpage.class));
				
			}
		});
		db = new MyDatabase(this);
		// The checks are independent ifs on different strings, so no more than one query runs; an
		// unknown strnm leaves the list empty and the count text untouched.
		if(strnm.equals("Booth Voters"))
		{
			Cursor c = db.Searchlistbybooths(votingcenter);
			
			// An empty cursor skips the adapter, so lv.getCount() below is 0 and "0" is shown.
			if (c.moveToFirst()) {
				// Creating array list using arraylist<Colorcode>
				ArrayList<Colorcode> stateList = new ArrayList<Colorcode>();
				
				do {
					// get text from columns and store it text using getstring
					Colorcode _states = new Colorcode(c.getString(c.getColumnIndex("FullNameM")),
						 c.getString(c.getColumnIndex("VoterID")), c.getString(c.getColumnIndex("BoothNo")),c.getString(c.getColumnIndex("V_status")));
					// store text in _states in stateList
					stateList.add(_states);
				} while (c.moveToNext());// do until moving to next id
				// call adapter class
				dataAdapter = new MyCustomAdapter(Listbyfamilyforlist.this,
						R.layout.searchlistitem, stateList);
				lv.setAdapter(dataAdapter);
				
			}
			c.close();
			// The displayed count equals the number of rows copied from the cursor; 5 rows show
			// "5".
			getTotalCount.setText(""+lv.getCount());
		}
		
		if(strnm.equals("Family"))
		{
			Cursor c = db.getfamilybysname(sname);
			
			if (c.moveToFirst()) {
				// Creating array list using arraylist<Colorcode>
				ArrayList<Colorcode> stateList = new ArrayList<Colorcode>();
				
				do {
					// get text from columns and store it text using getstring
					Colorcode _states = new Colorcode(c.getString(c.getColumnIndex("FullNameM")),
						 c.getString(c.getColumnIndex("VoterID")), c.getString(c.getColumnIndex("BoothNo")),c.getString(c.getColumnIndex("V_status")));
					// store text in _states in stateList
					stateList.add(_states);
				} while (c.moveToNext());// do until moving to next id
				// call adapter class
				dataAdapter = new MyCustomAdapter(Listbyfamilyforlist.this,
						R.layout.searchlistitem, stateList);
				lv.setAdapter(dataAdapter);
			}
			c.close();
			getTotalCount.setText(""+lv.getCount());
			
		}
		// The address search and the status search below both use addr as their key.
		if(strnm.equals("Similar Address Voter"))
		{
			Cursor c = db.Searchlistbyaddrm(addr);
			
			if (c.moveToFirst()) {
				// Creating array list using arraylist<Colorcode>
				ArrayList<Colorcode> stateList = new ArrayList<Colorcode>();
				
				do {
					// get text from columns and store it text using getstring
					Colorcode _states = new Colorcode(c.getString(c.getColumnIndex("FullNameM")),
						 c.getString(c
								.getColumnIndex("VoterID")), c.getString(c.getColumnIndex("BoothNo")),c.getString(c.getColumnIndex("V_status")));
					// store text in _states in stateList
					stateList.add(_states);
				} while (c.moveToNext());// do until moving to next id
				// call adapter class
				dataAdapter = new MyCustomAdapter(Listbyfamilyforlist.this,
						R.layout.searchlistitem, stateList);
				lv.setAdapter(dataAdapter);
			}
			c.close();
			getTotalCount.setText(""+lv.getCount());
			
		}
		if(strnm.equals("By Voter Status"))
		{
			Cursor c = db.Searchlistbyvoterstatusm(addr);
			if (c.moveToFirst()) {
				// Creating array list using arraylist<Colorcode>
				ArrayList<Colorcode> stateList = new ArrayList<Colorcode>();
				
				do {
					// get text from columns and store it text using getstring
					Colorcode _states = new Colorcode(c.getString(c.getColumnIndex("FullNameM")),
						 c.getString(c
								.getColumnIndex("VoterID")), c.getString(c.getColumnIndex("BoothNo")),c.getString(c.getColumnIndex("V_status")));
					// store text in _states in stateList
					stateList.add(_states);
				} while (c.moveToNext());// do until moving to next id
				// call adapter class
				dataAdapter = new MyCustomAdapter(Listbyfamilyforlist.this,
						R.layout.searchlistitem, stateList);
				lv.setAdapter(dataAdapter);
			}
			c.close();
			getTotalCount.setText(""+lv.getCount());
			
		}
		
		
		
		
		
	}
	/**
	 * The row must be a LinearLayout holding a LinearLayout whose first child is the name
	 * TextView; another layout makes the casts or getChildAt calls fail.
	 */
	public void details(View v)
	{

		// the name is the first text in the row's first inner layout
		LinearLayout l = (LinearLayout)v;
    	LinearLayout ll = (LinearLayout)l.getChildAt(0);
    	TextView tvnm = (TextView)ll.getChildAt(0);
    	// Passed to the next screen only through this static field, since the Intent carries no
    	// extras.
    	Name = tvnm.getText().toString();
		finish();
		startActivity(new Intent(Listbyfamilyforlist.this, Listbyfamilydeatil.class));
	
	}
	@Override
	public void onBackPressed() {
		finish();
		startActivity(new Intent(Listbyfamilyforlist.this, Listdetails.class));
		
	}
	/**
	 * Draws each Colorcode as a row with three texts and a status button whose background colour
	 * depends on the status text.
	 */
	private class MyCustomAdapter extends ArrayAdapter<Colorcode> {

		/**
		 * A private copy of the list made in the constructor; getView indexes into it by position.
		 */
		private ArrayList<Colorcode> stateList = new ArrayList<Colorcode>();

		public MyCustomAdapter(Context context, int textViewResourceId,
				ArrayList<Colorcode> stateList) {
			super(context, textViewResourceId, stateList);
			this.stateList.addAll(stateList);
		}

		/**
		 * Stored as the row's tag so recycled rows reuse the four looked-up views.
		 */
		private class ViewHolder {
			TextView textView2;
			TextView textView3;
			TextView textView6;
			
			Button textView66;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder = null;

			// New rows are inflated and tagged with a holder; recycled rows read the holder back
			// from their tag.
			if (convertView == null) {

				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(R.layout.searchlistitem, null);

				holder = new ViewHolder();
				holder.textView2 = (TextView) convertView.findViewById(R.id.textView2);
				holder.textView3 = (TextView) convertView.findViewById(R.id.textView3);
				holder.textView6 = (TextView) convertView.findViewById(R.id.textView6);
				holder.textView66 = (Button) convertView.findViewById(R.id.textView66);
				
				
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			Colorcode state = stateList.get(position);
			holder.textView2.setText(state.gettextView2());
			holder.textView3.setText(state.gettextView3());
			holder.textView6.setText(state.gettextView6());
			// Cleared before matching so a reused row does not keep the colour of the voter it
			// showed before; unmatched statuses stay transparent.
			holder.textView66.setBackgroundColor(Color.TRANSPARENT);
			try
			{
			// The comparisons ignore case and the names are distinct, so a status such as "dead"
			// gets exactly one colour.
			if(state.gettextView66().equalsIgnoreCase("Confirmed")){
				holder.textView66.setBackgroundColor(Color.parseColor("#009FC6"));
			}
			if(state.gettextView66().equalsIgnoreCase("Notconfirmed")){
				holder.textView66.setBackgroundColor(Color.parseColor("#555555"));
			}
			if(state.gettextView66().equalsIgnoreCase("Doubtfull")){
				holder.textView66.setBackgroundColor(Color.parseColor("#9CCF32"));
			}
			if(state.gettextView66().equalsIgnoreCase("Dead")){
				holder.textView66.setBackgroundColor(Color.parseColor("#C20605"));
			}
			if(state.gettextView66().equalsIgnoreCase("Shifted")){
				holder.textView66.setBackgroundColor(Color.parseColor("#E64D4F"));
			}
			if(state.gettextView66().equalsIgnoreCase("Missing")){
				holder.textView66.setBackgroundColor(Color.parseColor("#BA7EB1"));
			}
			if(state.gettextView66().equalsIgnoreCase("Transferd")){
				holder.textView66.setBackgroundColor(Color.parseColor("#FFBF3B"));
			}
			}
			catch (Exception e) {
				// Reached when the status is null, since calling equalsIgnoreCase on it throws;
				// the row then keeps a transparent button.
				Log.i("Error ==> ", "==> "+e);
			}
			
			

			return convertView;
		}
	}

}
