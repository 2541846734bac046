/*
 * Shows the booths stored in the local database as a list of checkboxes, and saves each tick back
 * to the database straight away. onCreate reads the stored user mobile number. It then turns every
 * row of getbooth1 into a States item, checked when its "active" column is "Y". onResume rebuilds
 * the same list, so rows changed while the activity was paused are shown again. Clicks on a row's
 * checkbox reach MyCustomAdapter, which calls db.updatechkbox with "Y" or "N" for that booth's
 * code.
 */
package com.prirorex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;

@SuppressLint("InflateParams")
public class BoothList extends Activity{
	
	/**
	 * These statics are shared by every instance and outlive the activity. mbl holds the stored
	 * user mobile, licid and cno come from string resources, and s keeps the code of the booth
	 * clicked last.
	 */
	public static String mbl,result,Name,response,s,cno,licid; 
	ListView lv;
	private Cursor userCursor,boothCursor;
	States state;
	private MyDatabase db;
	InputStream is=null;
	StringBuilder sb=null;
	MyCustomAdapter dataAdapter = null;
	JSONArray jArray;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.boothlist);
		
		lv=(ListView)findViewById(R.id.clist);
		db=new MyDatabase(this);
		
		licid=getString(R.string.licno);
		cno=getString(R.string.constino);

		// Only the first row of getdata is read; with no rows, mbl keeps whatever value it held
		// before.
		userCursor=db.getdata();
		if (userCursor.moveToFirst()){
			mbl = userCursor.getString(userCursor.getColumnIndex("usermobile"));

			System.out.println(""+licid+mbl);
		}
		userCursor.close();
		
		// With no booth rows, moveToFirst fails and no adapter is set, so the list keeps its
		// previous adapter or stays empty.
		boothCursor=db.getbooth1();
		
		if(boothCursor.moveToFirst())
		{
			// Creating new ArrayList
			ArrayList<States> stateList = new ArrayList<States>();
		    do
		    {
				boolean chkflag=false;
				// The match ignores case, so "y" also ticks the box; any other value, such as "N",
				// leaves it clear.
				if(boothCursor.getString(boothCursor.getColumnIndex("active")).equalsIgnoreCase("Y"))
				{
					chkflag=true;
				}
				String sgcode=boothCursor.getString(boothCursor.getColumnIndex("_id"));
				// The code comes from _id and the label from area; the "" + turns a null area into
				// the text "null".
				States _states = new States(sgcode, "" +boothCursor.getString(boothCursor.getColumnIndex("area")),chkflag);
				stateList.add(_states);
			}while (boothCursor.moveToNext());

			// Each build makes a new adapter holding its own copy of stateList.
			dataAdapter = new MyCustomAdapter(this,R.layout.state_info, stateList);
			lv.setAdapter(dataAdapter); 
			
		}
		boothCursor.close();
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.state_info, null);
			holder = new ViewHolder();
			holder.code = (TextView) convertView.findViewById(R.id.code);
			holder.name = (CheckBox) convertView.findViewById(R.id.checkBox1);
			convertView.setTag(holder);
			holder.name.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					CheckBox cb = (CheckBox) v;
				} 
				
			});
		}
		else
			holder = (ViewHolder) convertView.getTag();

		return convertView;
	}
	@Override 
	public void onResume()
	{
		super.onResume();
		
		// Repeats the list build from onCreate, so the list is filled again each time the activity
		// comes back to the front.
		boothCursor=db.getbooth1();
		
		if(boothCursor.moveToFirst())
		{
			// Creating new ArrayList
			ArrayList<States> stateList = new ArrayList<States>();
		    do
		    {
				boolean chkflag=false;
				if(boothCursor.getString(boothCursor.getColumnIndex("active")).equalsIgnoreCase("Y"))
				{
					chkflag=true;
				}
				String sgcode=boothCursor.getString(boothCursor.getColumnIndex("_id"));
				States _states = new States(sgcode, "" +boothCursor.getString(boothCursor.getColumnIndex("area")),chkflag);
				stateList.add(_states);
			}while (boothCursor.moveToNext());

			dataAdapter = new MyCustomAdapter(this,R.layout.state_info, stateList);
			lv.setAdapter(dataAdapter); 
			
		}
		boothCursor.close();

	}
	private class ViewHolder {
		TextView code;
		CheckBox name;
	}
	/**
	 * Binds States items to state_info rows. It reads from its own copy of the list, and writes
	 * each checkbox change both to the item and to the database.
	 */
	private class MyCustomAdapter extends ArrayAdapter<States> {
		private ArrayList<States> stateList;
		private ViewHolder holder;
		@SuppressWarnings("unchecked")
		public MyCustomAdapter(Context context, int textViewResourceId,
				ArrayList<States> states) {
			super(context, textViewResourceId, states);
			this.stateList= new ArrayList<States>();
			this.stateList.addAll(states);
		}

		private class ViewHolder {
			TextView code;
			CheckBox name;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Final so the click listener below can read this row's code.
			final States state = stateList.get(position);

			// Rows are recycled: a layout is inflated only when convertView is null, and otherwise
			// the ViewHolder kept in its tag saves the findViewById lookups.
			if (convertView == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = vi.inflate(R.layout.state_info, null);

				holder = new ViewHolder();
				holder.code = (TextView) convertView.findViewById(R.id.code);
				holder.name = (CheckBox) convertView.findViewById(R.id.checkBox1);
				convertView.setTag(holder);


			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.code.setText(" (" +  state.getCode() + ")");
			holder.name.setText(state.getName());
			holder.name.setChecked(state.isSelected());

			// The checkbox carries the item it shows now, and the listener is replaced on every
			// bind, so a recycled row acts on its new item.
			holder.name.setTag(state);
			holder.name.setOnClickListener( new View.OnClickListener() 
			{  
				@Override
				public void onClick(View v) 
				{   
					CheckBox cb = (CheckBox) v ;
					
					
					States _state = (States) cb.getTag();

					// Updating the item keeps the tick right when the row scrolls away and is
					// rebound, and the database write makes it last.
					_state.setSelected(cb.isChecked());
					String chkstate="";
					
					if ((cb.isChecked()))
					{
						chkstate="Y";
					}
					else
					{
						chkstate="N";
					}
					// For example, ticking booth "12" calls updatechkbox("12", "Y"); clearing it
					// sends "N".
					db.updatechkbox(""+state.getCode(),chkstate);
					s=state.getCode().toString();
					

				}
			});         
			return convertView;

		}

	}


	/**
	 * Leaving by back always opens Other next.
	 */
	@Override
	public void onBackPressed(){
	    super.onBackPressed();
	    finish();
	    startActivity(new Intent(BoothList.this, Other.class));
	    
	}
}
