/*
 * Shows a list of voters found by one of four search modes and lets the user open one of them.
 * onCreate copies the mode and search keys from fields of a new Listdetailphno object into public
 * static fields. It then runs the matching MyDatabase query, turns each cursor row into a
 * Colorcode and hands the list to MyCustomAdapter, then shows the row count. Tapping a row calls
 * details, which stores the tapped name in the static Name before switching to Listdetailphnonew.
 * The back button, the system back key and the home button each finish this screen and explicitly
 * start another one rather than returning through the back stack.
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

public class Listbyfamily2 extends Activity {

	Listdetailphno d;
	/**
	 * Public static so the values outlive this activity after finish(); details sets Name, and
	 * onCreate sets the other five.
	 */
	public static String Name,votingcenter,strnm,sname,idd,addr;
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
		
		// The mode and keys are read through a new Listdetailphno object, not from the launching
		// Intent, so they hold whatever that class exposes at this moment; strnm picks the query
		// below.
		d = new Listdetailphno();
		votingcenter = d.vcenter;
		strnm = d.str;
		sname = d.snm;
		idd = d.id;
		addr = d.ad;
		
		// finish() only marks this activity for closing, so the startActivity call after it still
		// runs and opens Listdetailphno as a new screen.
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
                startActivity(new Intent(Listbyfamily2.this, Listdetailphno.class));
				
			}
		});
		
		home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
                startActivity(new Intent(Listbyfamily2.this, Mainpage.class));
				
			}
		});
		db = new MyDatabase(this);
		
		
		// The four mode checks are separate ifs, but the strings differ, so at most one query
		// runs; if strnm matches none, the list gets no adapter and the count text keeps whatever
		// the layout gave it.
		if(strnm.equals("Similar Address Voter"))
		{
			Cursor c = db.Searchlistbyaddrm(addr);
			
			// moveToFirst is false on an empty result, so no adapter is set and the count below
			// shows 0, because a ListView without an adapter reports no items.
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
				dataAdapter = new MyCustomAdapter(Listbyfamily2.this,
						R.layout.searchlistitem, stateList);
				lv.setAdapter(dataAdapter);
			}
			c.close();
			// The count comes from the ListView, so it equals the number of Colorcode rows built;
			// for example, 12 cursor rows show "12".
			getTotalCount.setText(""+lv.getCount());
				
		}
		
		if(strnm.equals("Family"))
		{
			// Family mode searches by the surname key sname.
			Cursor c = db.getfamilybysname(sname);
			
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
				dataAdapter = new MyCustomAdapter(Listbyfamily2.this,
						R.layout.searchlistitem, stateList);
				lv.setAdapter(dataAdapter);
			}
			c.close();
			getTotalCount.setText(""+lv.getCount());
			
		}
		if(strnm.equals("Booth Voters"))
		{
			// Booth mode searches by votingcenter.
			Cursor c = db.Searchlistbybooths(votingcenter);
			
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
				dataAdapter = new MyCustomAdapter(Listbyfamily2.this,
						R.layout.searchlistitem, stateList);
				lv.setAdapter(dataAdapter);
				
			}
			c.close();
			getTotalCount.setText(""+lv.getCount());
		}
		if(strnm.equals("By Voter Status"))
		{
			// This mode passes addr, the same key the address search uses, to the status query.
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
				dataAdapter = new MyCustomAdapter(Listbyfamily2.this,
						R.layout.searchlistitem, stateList);
				lv.setAdapter(dataAdapter);
			}
			c.close();
			getTotalCount.setText(""+lv.getCount());
			
		}
		
		
		
		
		
	}
	/**
	 * Gets the tapped row view, which must be a LinearLayout whose first child is a LinearLayout
	 * whose first child is a TextView; any other shape throws a cast or null exception.
	 */
	public void details(View v)
	{
		
		// the name is the first text in the row's first inner layout
		LinearLayout l = (LinearLayout)v;
    	LinearLayout ll = (LinearLayout)l.getChildAt(0);
    	TextView tvnm = (TextView)ll.getChildAt(0);
    	// Kept in the static Name because no extra is put on the Intent started below.
    	Name = tvnm.getText().toString();
		
		finish();
		startActivity(new Intent(Listbyfamily2.this, Listdetailphnonew.class));
	}
	
	/**
	 * Replaces the default pop so the back key leads to Listdetailphno, the same screen as the
	 * back button.
	 */
	@Override
	public void  onBackPressed() {
		finish();
		startActivity(new Intent(Listbyfamily2.this, Listdetailphno.class));
		
     }
	/**
	 * Builds rows from Colorcode items: name, voter id, booth number and a status button coloured
	 * by status.
	 */
	private class MyCustomAdapter extends ArrayAdapter<Colorcode> {

		/**
		 * The adapter keeps its own copy of the list, filled in the constructor; getView reads
		 * rows from this copy by position.
		 */
		private ArrayList<Colorcode> stateList = new ArrayList<Colorcode>();

		public MyCustomAdapter(Context context, int textViewResourceId,
				ArrayList<Colorcode> stateList) {
			super(context, textViewResourceId, stateList);
			this.stateList.addAll(stateList);
		}

		/**
		 * Holds the four row views in the row's tag so that a recycled row skips the findViewById
		 * lookups.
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

			// A null convertView means no recycled row is available, so a new row is inflated and
			// its holder built; otherwise the holder stored in the tag is reused.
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
			// Reset first because a recycled row still carries the previous voter's colour; a
			// status matching none of the names below leaves it transparent.
			holder.textView66.setBackgroundColor(Color.TRANSPARENT);
			try
			{
			// Matching ignores case, so "CONFIRMED" gets the same colour as "Confirmed"; the names
			// all differ, so at most one colour is applied.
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
				// A null status makes the first equalsIgnoreCase call throw; the exception is
				// logged and the button stays transparent.
				Log.i("Error ==> ", "==> "+e);
			}
			
			

			return convertView;
		}
	}

}
