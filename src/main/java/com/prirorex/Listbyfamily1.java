/*
 * Shows a voter list for the search kind picked on the Detailnew screen, built the same way as the
 * family list. Search parameters come from a new Detailnew object, the query matching strnm fills
 * a Colorcode list, and MyCustomAdapter draws and colours each row. Unlike Listbyfamily, the
 * Family search looks up by sname, a tapped row passes on the voter name, and back returns to
 * Listdetails.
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

public class Listbyfamily1 extends Activity {

	MyCustomAdapter dataAdapter = null;
	private Cursor messages;
	AutoCompleteTextView autoComplete = null;
	SimpleCursorAdapter cursorAdapter;
	private MyDatabase db;
	/**
	 * Constructed only to read its fields as search parameters; it is never started as a screen.
	 */
	Detailnew d;
	public static String votingcenter;
	TextView getTotalCount;
	public static String addr;
	public static String Name;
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

		// No family id is read from Detailnew; the Family branch below uses sname instead.
		d = new Detailnew();
		votingcenter = d.vcenter;
		strnm = d.str;
		sname = d.snm;

		idd = d.id;
		addr = d.ad;
		// Finishing before starting Listdetails keeps this list off the back stack; onBackPressed
		// does the same.
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
				startActivity(new Intent(Listbyfamily1.this, Listdetails.class));
			}
		});
		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
				startActivity(new Intent(Listbyfamily1.this, Mainpage.class));
			}
		});
		db = new MyDatabase(this);

		// Each label is a fixed string, so at most one branch runs. strnm must be non-null, and a
		// value matching none of the four leaves the list empty and the count untouched.
		if (strnm.equals("Booth Voters")) {

			Cursor c = db.Searchlistbybooths(votingcenter);
			// An empty result skips the adapter, so the count below reads 0.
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
			// Rows are already copied into Colorcode objects, so the cursor is closed before the
			// list is shown.
			c.close();
			getTotalCount.setText("" + lv.getCount());

		}

		if (strnm.equals("Family")) {

			// Family members are found by sname here, where Listbyfamily uses a family id.
			Cursor c = db.getfamilybysname(sname);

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

		if (strnm.equals("By Voter Status")) {

			// The voter status search is queried with addr, as the address search is.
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

	// Click handler of a list row: reads the voter name from the row
	public void details(View v) {
		// Child 0 of the tapped row must be a LinearLayout whose first child is the name TextView;
		// changing the row layout breaks this chain of casts.
		LinearLayout l = (LinearLayout) v;
		LinearLayout ll = (LinearLayout) l.getChildAt(0);
		TextView tvnm = (TextView) ll.getChildAt(0);

		// One chained assignment gives both statics the same name string.
		Name = Listbyfamilyforlist.Name = tvnm.getText().toString();
		finish();
		// The chosen name is handed on through the public statics, Listbyfamilyforlist.Name being
		// the one Listbyfamilydeatil reads. The intent carries no extras.
		startActivity(new Intent(this, Listbyfamilydeatil.class));

	}

	/**
	 * Copies the given list into its own stateList, which getView indexes by position.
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

			// Views are looked up once per inflated row and cached in a tagged ViewHolder for
			// reuse when the list recycles rows.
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
			// The transparent reset above clears a colour left by a recycled row. Statuses match
			// ignoring case, and each matching label sets its own colour; for example, "missing"
			// gives #BA7EB1. An unknown status stays transparent, and a null one throws, is logged
			// and also stays transparent.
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

		// Back leads to Listdetails, the same target as the back button.
		finish();
		startActivity(new Intent(this, Listdetails.class));

		return;
	}
}
