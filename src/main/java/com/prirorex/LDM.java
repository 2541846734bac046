/*
 * Fills a spinner with the area column of db.getbooth1. Whenever an area is picked, it shows in
 * textView1 the string db.getboothidldm returns for that area. The areas list backs both the
 * adapter and the listener, so a spinner position maps straight back to its area.
 */
package com.prirorex;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The "LDM" tab: pick an area of the added booths to see the numbers of its ticked booths.
 */
public class LDM extends Activity {
	private MyDatabase db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ldm);
		Spinner sp1 = (Spinner) findViewById(R.id.spinner1);
		final TextView booths = (TextView) findViewById(R.id.textView1);
		db = new MyDatabase(this);

		final List<String> areas = new ArrayList<String>();
		Cursor c = db.getbooth1();
		if (c.moveToFirst()) {
			do {
				areas.add(c.getString(c.getColumnIndex("area")));
			} while (c.moveToNext());
		}
		c.close();
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, areas);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp1.setAdapter(dataAdapter);
		sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				booths.setText(db.getboothidldm(areas.get(position)));
			}

			// With nothing selected, textView1 keeps whatever it last showed.
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
}
