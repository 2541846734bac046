/*
 * Builds a screen listing voters for the search kind picked on the Detail screen. onCreate copies
 * the search parameters from a new Detail object into public static fields. It then runs the one
 * MyDatabase query whose label equals strnm, turns each cursor row into a Colorcode and hands the
 * list to MyCustomAdapter, which draws each row and colours its status button. Tapping a row runs
 * details, which stores the voter id and booth number in statics and opens Detailnew. The back and
 * home buttons finish this screen before starting the next one.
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
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists voters for one of four search kinds chosen by strnm. Each row shows name, voter id, booth
 * and a status button coloured by status.
 */
public class Listbyfamily extends Activity {

	/**
	 * Set only when a query returns at least one row; it stays null otherwise.
	 */
	MyCustomAdapter dataAdapter = null;
	private Cursor messages;
	AutoCompleteTextView autoComplete = null;
	SimpleCursorAdapter cursorAdapter;
	private MyDatabase db;
	/**
	 * Used only as a source of search parameters read at creation; it is constructed directly, not
	 * started as a screen.
	 */
	Detail d;
	public static String votingcenter;
	public static String familyID;
	TextView getTotalCount;
	public static String name;
	public static String addr;
	public static String Name;
	public static String FullNameM;
	/**
	 * idnew and bothno are written by details from the tapped row and left in these statics for
	 * the next screen, since the intent carries no extras.
	 */
	public static String idnew;
	public static String bothno;
	public static String idd;
	public static String sname;
	public static String strnm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.searchlist);
		Button back = (Button) findViewById(R.id.button2);
		Button home = (Button) findViewById(R.id.btnhome);
		TextView text = (TextView) findViewById(R.id.textView1);
		ListView lv = (ListView) findViewById(R.id.clist);

		getTotalCount = (TextView) findViewById(R.id.textView3);
		autoComplete = (AutoCompleteTextView) findViewById(R.id.edit);

		// The values read here are whatever Detail's fields hold at this moment; each branch below
		// depends on strnm and on the one parameter it queries with.
		d = new Detail();
		votingcenter = d.vcenter;
		strnm = d.str;
		sname = d.snm;
		familyID = d.familyid;
		idd = d.id;
		addr = d.ad;
		// Back finishes this screen and starts Detail anew, the same path as onBackPressed, so
		// leaving never returns to this list through the back stack.
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
				startActivity(new Intent(Listbyfamily.this, Detail.class));
			}
		});
		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
				startActivity(new Intent(Listbyfamily.this, Mainpage.class));
			}
		});
		db = new MyDatabase(this);

		// Each label is a different fixed string, so at most one branch runs. strnm must be
		// non-null here, and a value matching none of the four leaves the list empty and the count
		// text unchanged.
		if (strnm.equals("Booth Voters")) {

			Cursor c = db.Searchlistbybooths(votingcenter);
			// moveToFirst is false on an empty result, so no adapter is set and lv.getCount()
			// below gives 0.
			if (c.moveToFirst()) {
				ArrayList<Colorcode> stateList = new ArrayList<Colorcode>();
				do {
					Colorcode _states = new Colorcode(
							c.getString(c.getColumnIndex("FullNameM")),

							c.getString(c.getColumnIndex("VoterID")),
							c.getString(c.getColumnIndex("BoothNo")),
							c.getString(c.getColumnIndex("V_status")));

					// add the voter to the list object
					stateList.add(_states);

				}

				while (c.moveToNext());
				dataAdapter = new MyCustomAdapter(this,
						R.layout.searchlistitem, stateList);
				lv.setAdapter(dataAdapter);
			}
			// The cursor can be closed right away because every column the rows need has already
			// been copied into Colorcode objects.
			c.close();
			// Example: a booth query returning 250 rows shows 250; an empty result shows 0.
			getTotalCount.setText("" + lv.getCount());

		}

		if (strnm.equals("Family")) {

			Cursor c = db.getfamily(familyID);

			if (c.moveToFirst()) {
				ArrayList<Colorcode> stateList = new ArrayList<Colorcode>();
				do {
					Colorcode _states = new Colorcode(
							c.getString(c.getColumnIndex("FullNameM")),
							c.getString(c.getColumnIndex("VoterID")),
							c.getString(c.getColumnIndex("BoothNo")),
							c.getString(c.getColumnIndex("V_status")));

					// add the voter to the list object
					stateList.add(_states);

				}

				while (c.moveToNext());
				dataAdapter = new MyCustomAdapter(this,
						R.layout.searchlistitem, stateList);
				lv.setAdapter(dataAdapter);
			}
			c.close();
			getTotalCount.setText("" + lv.getCount());

		}

		if (strnm.equals("Similar Address Voter")) {

			Cursor c = db.Searchlistbyaddrm(addr);

			if (c.moveToFirst()) {
				ArrayList<Colorcode> stateList = new ArrayList<Colorcode>();
				do {
					Colorcode _states = new Colorcode(
							c.getString(c.getColumnIndex("FullNameM")),
							c.getString(c.getColumnIndex("VoterID")),
							c.getString(c.getColumnIndex("BoothNo")),
							c.getString(c.getColumnIndex("V_status")));

					// add the voter to the list object
					stateList.add(_states);

				}

				while (c.moveToNext());
				dataAdapter = new MyCustomAdapter(this,
						R.layout.searchlistitem, stateList);
				lv.setAdapter(dataAdapter);
			}
			c.close();
			getTotalCount.setText("" + lv.getCount());

		}

		// This branch queries voter status with addr, the same value the address search uses.
		if (strnm.equals("By Voter Status")) {

			Cursor c = db.Searchlistbyvoterstatusm(addr);

			if (c.moveToFirst()) {
				ArrayList<Colorcode> stateList = new ArrayList<Colorcode>();
				do {
					Colorcode _states = new Colorcode(
							c.getString(c.getColumnIndex("FullNameM")),
							c.getString(c.getColumnIndex("VoterID")),
							c.getString(c.getColumnIndex("BoothNo")),
							c.getString(c.getColumnIndex("V_status")));

					// add the voter to the list object
					stateList.add(_states);

				}

				while (c.moveToNext());
				dataAdapter = new MyCustomAdapter(this,
						R.layout.searchlistitem, stateList);
				lv.setAdapter(dataAdapter);
			}
			c.close();
			getTotalCount.setText("" + lv.getCount());

		}

	}

	// Click handler of a list row: reads the voter id and booth number from the row
	public void details(View v) {
		// The casts and indices follow the row layout: child 0 is a LinearLayout holding the name
		// TextView, and child 1 is a LinearLayout whose children 1 and 3 are the voter id and
		// booth texts. Reordering these views in the row layout would make the casts fail or read
		// the wrong text.
		LinearLayout l = (LinearLayout) v;
		LinearLayout ll = (LinearLayout) l.getChildAt(0);
		LinearLayout l1 = (LinearLayout) l.getChildAt(1);
		TextView tv = (TextView) ll.getChildAt(0);
		TextView tv1 = (TextView) l1.getChildAt(1);
		TextView tv2 = (TextView) l1.getChildAt(3);

		bothno = tv2.getText().toString();
		idnew = tv1.getText().toString();
		System.out.println(bothno + idnew);
		// This list is finished before Detailnew starts, so the chosen id and booth reach the next
		// screen only through the statics set above.
		finish();
		startActivity(new Intent(this, Detailnew.class));

	}

	/**
	 * Keeps its own copy of the list passed in; getView reads rows from this copy by position, so
	 * later changes to the caller's list do not show.
	 */
	private class MyCustomAdapter extends ArrayAdapter<Colorcode> {

		private ArrayList<Colorcode> stateList;

		public MyCustomAdapter(Context context, int textViewResourceId,
				ArrayList<Colorcode> stateList) {
			super(context, textViewResourceId, stateList);
			this.stateList = new ArrayList<Colorcode>();
			this.stateList.addAll(stateList);

		}

		private class ViewHolder {
			TextView textView2, textView3, textView6;
			Button textView66;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder = null;

			// A new row is inflated and its four views are looked up once; the ViewHolder tagged
			// on it lets a recycled row skip findViewById.
			if (convertView == null) {

				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(R.layout.searchlistitem, null);

				holder = new ViewHolder();
				holder.textView2 = (TextView) convertView
						.findViewById(R.id.textView2);
				holder.textView3 = (TextView) convertView
						.findViewById(R.id.textView3);
				holder.textView6 = (TextView) convertView
						.findViewById(R.id.textView6);
				holder.textView66 = (Button) convertView
						.findViewById(R.id.textView66);

				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			Colorcode state = stateList.get(position);

			holder.textView2.setText(state.gettextView2());
			holder.textView3.setText(state.gettextView3());
			holder.textView6.setText(state.gettextView6());
			// colour the status button by voter status
			holder.textView66.setBackgroundColor(Color.TRANSPARENT);
			// The transparent reset just above matters because a recycled row keeps the colour of
			// its last status, and an unmatched status stays transparent. Matching ignores case,
			// so "dead" or "DEAD" both pick #C20605. A null status throws inside the try, is
			// logged, and leaves the button transparent.
			try {
				if (state.gettextView66().equalsIgnoreCase("Confirmed")) {
					holder.textView66.setBackgroundColor(Color
							.parseColor("#009FC6"));
				}
				if (state.gettextView66().equalsIgnoreCase("Notconfirmed")) {
					holder.textView66.setBackgroundColor(Color
							.parseColor("#555555"));
				}
				if (state.gettextView66().equalsIgnoreCase("Doubtfull")) {
					holder.textView66.setBackgroundColor(Color
							.parseColor("#9CCF32"));
				}
				if (state.gettextView66().equalsIgnoreCase("Dead")) {
					holder.textView66.setBackgroundColor(Color
							.parseColor("#C20605"));
				}
				if (state.gettextView66().equalsIgnoreCase("Shifted")) {
					holder.textView66.setBackgroundColor(Color
							.parseColor("#E64D4F"));
				}
				if (state.gettextView66().equalsIgnoreCase("Missing")) {
					holder.textView66.setBackgroundColor(Color
							.parseColor("#BA7EB1"));
				}
				if (state.gettextView66().equalsIgnoreCase("Transferd")) {
					holder.textView66.setBackgroundColor(Color
							.parseColor("#FFBF3B"));
				}
			} catch (Exception e) {
				Log.i("Error ==> ", "==> " + e);
			}

			return convertView;

		}

	}

	@Override
	public void onBackPressed() {

		// Back leads to Detail, not to whatever screen came before.
		finish();
		startActivity(new Intent(this, Detail.class));

		return;
	}
}
