/*
 * Lets the user search stored voter records by a typed term and open one of the matches. On start,
 * the shared static term SrchNM fills the box and feeds a first getsmslike query. That query's
 * rows become Colorcode items drawn by MyCustomAdapter, which colours each row's status button.
 * Each later edit runs the query again and swaps in a SimpleCursorAdapter bound straight to the
 * cursor. Tapping a row runs details, which copies the row's name, ID and booth into static fields
 * and opens Detail, while back, home and the back key clear SrchNM and return to Mainpage.
 */
package com.prirorex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

public class Search extends Activity {

	/**
	 * These statics outlive the activity: SrchNM carries the search term between visits, and
	 * bothno, idnew and FullNameM hold the last row picked in details.
	 */
	public static String SrchNM = "", Name, FullNameM, bothno, idnew,
			v;
	public static ArrayList<String> nmlist = new ArrayList<String>();
	AutoCompleteTextView autoComplete = null;
	int textlength = 0;
	TextView getTotalCount;
	ListView lv;
	public static String status;
	Mainpage M;
	SimpleCursorAdapter cursorAdapter;
	private MyDatabase db;
	private Cursor c;
	private Cursor messages;
	MyCustomAdapter dataAdapter = null;
	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.searchlist);

		Button back = (Button) findViewById(R.id.button2);
		Button home = (Button) findViewById(R.id.btnhome);

		lv = (ListView) findViewById(R.id.clist);
		getTotalCount = (TextView) findViewById(R.id.textView3);
		autoComplete = (AutoCompleteTextView) findViewById(R.id.edit);

		// Prefilled from SrchNM: details leaves the term unchanged, while back, home and the back
		// key reset it to empty before leaving.
		autoComplete.setText("" + SrchNM);
		ArrayList<Colorcode> stateList = new ArrayList<Colorcode>();
		
		M = new Mainpage();
		status = M.status;

		lv.setTextFilterEnabled(true);

		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				SrchNM = "";
				finish();
				startActivity(new Intent(Search.this,
						Mainpage.class));
			}
		});

		home.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				SrchNM = "";
				finish();
				startActivity(new Intent(Search.this,
						Mainpage.class));
			}
		});

		db = new MyDatabase(Search.this);

		c = db.getsmslike("" + SrchNM);

		// Columns go into Colorcode in the order name, voter ID, booth, status; when there are no
		// rows, no adapter is set and the count label keeps its layout text.
		if (c.moveToFirst()) {
			do {
				Colorcode _states = new Colorcode(c.getString(c
						.getColumnIndex("FullNameM")), c.getString(c
						.getColumnIndex("VoterID")), c.getString(c
						.getColumnIndex("BoothNo")), c.getString(c
						.getColumnIndex("V_status")));
				stateList.add(_states);

			} while (c.moveToNext());
			dataAdapter = new MyCustomAdapter(this, R.layout.searchlistitem, stateList);
			lv.setAdapter(dataAdapter);
			getTotalCount.setText("" + lv.getCount());
		}
		c.close();
		
		
		// Every row's V_status overwrites v, so afterwards v holds the last row's status, or keeps
		// its earlier value if getsms returns no rows.
		c=db.getsms();
		if (c.moveToFirst()) {
			do {
				v=c.getString(c.getColumnIndex("V_status"));
			}
			while(c.moveToNext()) ;
		}
		c.close();

		autoComplete.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2,
					int arg3) {

				// A blank or whitespace-only text keeps the previous term: typing "ab" and then
				// deleting both letters leaves SrchNM at "a", so the list still shows matches for
				// "a".
				if (!(cs.toString().trim().equals(""))) {
					SrchNM = cs.toString().trim();
				}
				messages = db.getsmslike("" + SrchNM);
				// A query with no rows empties the list, so the count shows 0.
				if (messages.moveToFirst()) {
					String[] from = new String[] { "FullNameM",
							"VoterID", "BoothNo", "V_status" };
					// Fields on the UI to which we map
					int[] to = new int[] { R.id.textView2, R.id.textView3,
							R.id.textView6, R.id.textView66 };

					// From here the list is bound straight to the cursor, which maps the same four
					// columns to the same view ids, so the status button gets its text but none of
					// MyCustomAdapter's colours.
					cursorAdapter = new SimpleCursorAdapter(Search.this,
							R.layout.searchlistitem, messages, from, to);
					lv.setAdapter(cursorAdapter);
					try {
						// nmlist is replaced by an empty list, and the loop only reads each
						// FullNameM without storing it; a failed read is logged and the matched
						// rows stay shown.
						nmlist = new ArrayList<String>();
						do {
							messages.getString(messages
									.getColumnIndex("FullNameM"));
						} while (messages.moveToNext());
					} catch (Exception ex) {
						Log.i("Error for Name ==> ", "=====" + ex);
					}
				} else {
					// Only the empty cursor is closed here; a cursor with rows stays open because
					// the SimpleCursorAdapter reads from it while the list is drawn.
					messages.close();
					lv.setAdapter(new ArrayAdapter<Colorcode>(Search.this, R.layout.searchlistitem));
				}
				getTotalCount.setText("" + lv.getCount());
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable cs) {

			}
		});

	}

	/**
	 * Depends on the searchlistitem row shape: the first child layout holds the name at index 0,
	 * and the second holds the voter ID at index 1 and the booth at index 3; a row with another
	 * shape throws on a cast or a null child.
	 */
	public void details(View v) {

		LinearLayout l = (LinearLayout) v;
		LinearLayout ll = (LinearLayout) l.getChildAt(0);
		LinearLayout l1 = (LinearLayout) l.getChildAt(1);

		TextView tvnm = (TextView) ll.getChildAt(0);
		TextView tv1 = (TextView) l1.getChildAt(1);
		TextView tv2 = (TextView) l1.getChildAt(3);

		bothno = tv2.getText().toString();
		idnew = tv1.getText().toString();
		FullNameM = tvnm.getText().toString();
		Log.i("name..------>", FullNameM);
		System.out.println(bothno + idnew);
		// The search screen finishes before Detail starts with request code 2.
		finish();
		Intent intent = new Intent(Search.this, Detail.class);
		startActivityForResult(intent, 2);
	}

	/**
	 * Draws Colorcode rows from its own copy of the list, which getView reads by position;
	 * recycled views keep a ViewHolder in their tag, so the four view lookups run once per
	 * inflated row.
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
			TextView textView2;
			TextView textView3;
			TextView textView6;
			Button textView66;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder = null;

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

			// Status matches ignore case. Any other value leaves the button uncoloured.
			// A null status throws at the first comparison and is only logged, and the row keeps
			// its text.
			holder.textView66.setBackgroundColor(Color.TRANSPARENT);
			try {
				// Each check is a separate if that reads the status again; because the status
				// names all differ, at most one colour is set.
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

	/**
	 * Behaves like the back and home buttons: clears the term, finishes, and opens Mainpage.
	 */
	@Override
	public void onBackPressed() {
		SrchNM = "";
		finish();
		startActivity(new Intent(this, Mainpage.class));
	}
}
