/*
 * Builds a checkbox list from the rows of db.getbooth and keeps each tick in a States object. On
 * btndone, it passes the _id of each ticked booth with "Y" to db.updatechkbox. loadBooths is the
 * only place the list is filled, so it runs once in onCreate and again after every save. Each run
 * replaces stateList, and the button handler reads whichever list the last load built.
 */
package com.prirorex;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The "Add Booth" tab: lists the downloaded booths not yet added, and btndone adds the ticked
 * ones, which then show under "Select Booth" with their voters active.
 */
public class Addboothlistnew extends Activity {
	private MyDatabase db;
	ListView lv;
	/**
	 * The btndone handler and the row listeners act on these same States objects, which the
	 * adapter shows.
	 */
	ArrayList<States> stateList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.addboothlist);
		lv = (ListView) findViewById(R.id.clist);
		db = new MyDatabase(this);
		loadBooths();

		findViewById(R.id.btndone).setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				for (States state : stateList) {
					if (state.isSelected()) {
						db.updatechkbox(state.getCode(), "Y");
					}
				}
				// Reloading re-queries the database, and every row starts unticked again because
				// each new States is built with false.
				loadBooths();
			}
		});
	}

	private void loadBooths() {
		stateList = new ArrayList<States>();
		Cursor c = db.getbooth();
		if (c.moveToFirst()) {
			do {
				// The "" prefix turns a null area into the text "null" rather than a null name.
				stateList.add(new States(c.getString(c.getColumnIndex("_id")),
						"" + c.getString(c.getColumnIndex("area")), false));
			} while (c.moveToNext());
		}
		c.close();
		lv.setAdapter(new ArrayAdapter<States>(this, R.layout.state_info, stateList) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled convertView keeps its old checked state and listener, so both are
				// reset below for the current position.
				if (convertView == null) {
					convertView = getLayoutInflater().inflate(R.layout.state_info, null);
				}
				final States state = getItem(position);
				CheckBox box = (CheckBox) convertView.findViewById(R.id.checkBox1);
				((TextView) convertView.findViewById(R.id.code)).setText(" (" + state.getCode() + ")");
				box.setText(state.getName());
				box.setChecked(state.isSelected());
				box.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// The tick only changes the States object; it reaches the database only
						// when btndone is pressed.
						state.setSelected(((CheckBox) v).isChecked());
					}
				});
				return convertView;
			}
		});
	}
}
