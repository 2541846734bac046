/*
 * Shows a list of voter rows chosen by the title picked on the previous screen, and lets the user
 * filter them by typing. onCreate reads a title and a search value through a Listbyaddress object
 * and runs the matching MyDatabase query. It turns each cursor row into a Colorcode and hands the
 * list to MyCustomAdapter, which colours each row's status button. Each change in the
 * auto-complete box swaps in a cursor-backed adapter instead. Tapping a row calls details, which
 * copies the row's text into public static fields and opens Listdetails.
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
import android.view.View.OnClickListener;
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

public class ListofList extends Activity{
	/**
	 * Replaced on every text change; this code does not close the cursor it wraps.
	 */
	SimpleCursorAdapter cursorAdapter;
	AutoCompleteTextView autoComplete = null;
	private MyDatabase db;
	/**
	 * Search value handed to whichever query titlenm selects; details reuses it for the booth
	 * query.
	 */
	public static String nm;
	Listbyaddress l;
	public static String titlenm;
	TextView getTotalCount;
	MyCustomAdapter dataAdapter = null;
	/**
	 * bothno, Name and idnew are filled by details from the tapped row before Listdetails starts.
	 */
	public static String bothno;
	public static String Name;
	public static String idnew;	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.searchlist);
		Button back=(Button)findViewById(R.id.button2);		
		Button home=(Button)findViewById(R.id.btnhome);		
		TextView title=(TextView)findViewById(R.id.textView1);
		ListView lv=(ListView)findViewById(R.id.clist);
		getTotalCount=(TextView)findViewById(R.id.textView3);
		autoComplete = (AutoCompleteTextView)findViewById(R.id.edit);
		// Finishes this screen before opening Listbyaddress, so it is not left on the back stack.
		back.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				finish();
				startActivity(new Intent(ListofList.this,Listbyaddress.class));
				
			}
		});
		home.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				finish();
				startActivity(new Intent(ListofList.this,Mainpage.class));
				
			}
		});
		// titlenm and Name are read from a newly created Listbyaddress, not from the Intent;
		// titlenm must not be null, or the equals checks below throw.
		l=new Listbyaddress();
			titlenm=l.titlenm;
			nm=l.Name;
			title.setText(titlenm);	
		db = new MyDatabase(this);
		
		// The title text decides the query and must match a label exactly, case included; if no
		// label matches, the list stays empty and the count text is never set.
		if(titlenm.equals("By Surnames")){
			Cursor c = db.Searchlistbysurnm(nm);
			// moveToFirst is false on an empty cursor, so no adapter is set and the count below
			// reads 0.
			if (c.moveToFirst()) {
				ArrayList<Colorcode> stateList = new ArrayList<Colorcode>();
				do {
					// Columns are passed in the order name, voter id, booth number, status;
					// getView later reads each Colorcode through gettextView2, gettextView3,
					// gettextView6 and gettextView66.
					Colorcode _states = new Colorcode(c.getString(c.getColumnIndex("FullNameM")), c
							.getString(c.getColumnIndex("VoterID")), c.getString(c.getColumnIndex("BoothNo")), c
							.getString(c.getColumnIndex("V_status")));
					stateList.add(_states);
				} while (c.moveToNext());
				dataAdapter = new MyCustomAdapter(ListofList.this,
						R.layout.searchlistitem, stateList);
				lv.setAdapter(dataAdapter);

			}
			c.close();
			// The count comes from the ListView, so it equals the number of rows the cursor
			// returned, for example 0 when the query found nothing.
			getTotalCount.setText("" + lv.getCount());
			
		}
		if (titlenm.equals("By Colony/Area List")) {
			Cursor c = db.Searchlistbyaddrm(nm);
			if (c.moveToFirst()) {
				ArrayList<Colorcode> stateList = new ArrayList<Colorcode>();
				do {
					Colorcode _states = new Colorcode(c.getString(c.getColumnIndex("FullNameM")), c
							.getString(c.getColumnIndex("VoterID")), c.getString(c.getColumnIndex("BoothNo")), c
							.getString(c.getColumnIndex("V_status")));
					stateList.add(_states);
				} while (c.moveToNext());
				dataAdapter = new MyCustomAdapter(ListofList.this,
						R.layout.searchlistitem, stateList);
				lv.setAdapter(dataAdapter);

			}
			c.close();
			getTotalCount.setText("" + lv.getCount());
			
		}
		if (titlenm.equals("By Booths")) {
			Cursor c = db.Searchlistbybooths(nm);
			// Logs the booth query's row count before the rows are walked.
			Log.i("Color count ","======> "+c.getCount());
			if (c.moveToFirst()) {
				ArrayList<Colorcode> stateList = new ArrayList<Colorcode>();
				do {
					Colorcode _states = new Colorcode(c.getString(c.getColumnIndex("FullNameM")), c
							.getString(c.getColumnIndex("VoterID")), c.getString(c.getColumnIndex("BoothNo")), c
							.getString(c.getColumnIndex("V_status")));
					stateList.add(_states);
				} while (c.moveToNext());
				dataAdapter = new MyCustomAdapter(ListofList.this,
						R.layout.searchlistitem, stateList);
				lv.setAdapter(dataAdapter);

			}
			c.close();
			getTotalCount.setText("" + lv.getCount());
			
		}
		// This branch finishes the screen and starts Listdetails, then queries listphno, which
		// takes no search value.
		if (titlenm.equals("By Store Phone Numbers")){
			finish();
			startActivity(new Intent(ListofList.this,Listdetails.class));
			Cursor c = db.listphno();
			if (c.moveToFirst()) {
				ArrayList<Colorcode> stateList = new ArrayList<Colorcode>();
				do {
					Colorcode _states = new Colorcode(c.getString(c.getColumnIndex("FullNameM")), c
							.getString(c.getColumnIndex("VoterID")), c.getString(c.getColumnIndex("BoothNo")), c
							.getString(c.getColumnIndex("V_status")));
					stateList.add(_states);
				} while (c.moveToNext());
				dataAdapter = new MyCustomAdapter(ListofList.this,
						R.layout.searchlistitem, stateList);
				lv.setAdapter(dataAdapter);

			}
			c.close();
			getTotalCount.setText("" + lv.getCount());
			
		}
		else if (titlenm.equals("By Voter Status")){
			// Checked only when the title is not the phone-number label, since this is the else of
			// that check.
			Cursor c = db.Searchlistbyvoterstatusm(nm);
			if(c.moveToFirst()){
				ArrayList<Colorcode> stateList = new ArrayList<Colorcode>();
				do{
					Colorcode _states = new Colorcode(c.getString(c.getColumnIndex("FullNameM")), c
							.getString(c.getColumnIndex("VoterID")), c.getString(c.getColumnIndex("BoothNo")), c
							.getString(c.getColumnIndex("V_status")));
					
					stateList.add(_states);
				}while(c.moveToNext());
				Log.i("Color count ","======> "+stateList.size());
				dataAdapter = new MyCustomAdapter(ListofList.this,
						R.layout.searchlistitem, stateList);
				lv.setAdapter(dataAdapter);
				
			}
			c.close();
			getTotalCount.setText(""+lv.getCount());
		}
		 autoComplete.addTextChangedListener(new TextWatcher() {
			 @Override  
			    public void beforeTextChanged(CharSequence q, int start, int count, int after) {
			    }  
			    
			    @Override  
			    public void onTextChanged(CharSequence cs, int start, int before, int count) {
			    	// Every change runs a new getsmslike query on the whole current text, so
			    	// typing three letters runs three queries.
			    	Cursor c = db.getsmslike(""+cs);
						// With no match the list is emptied, so the count shows 0.
						if (c.moveToFirst()) {
						    // Each column name maps to the view id at the same index in the next
						    // line, so both arrays must keep the same order and length.
						    String[] from = { "FullNameM","VoterID","BoothNo", "V_status" };
						    // SimpleCursorAdapter only sets text, so status buttons in these rows
						    // get none of the colours getView applies.
						    cursorAdapter = new SimpleCursorAdapter(ListofList.this, R.layout.searchlistitem, c, from, new int[] { R.id.textView2,R.id.textView3,R.id.textView6, R.id.textView66 });
						    lv.setAdapter(cursorAdapter);
						} else {
						    c.close();
						    // An empty ArrayAdapter clears any earlier results from the list.
						    lv.setAdapter(new ArrayAdapter<Colorcode>(ListofList.this, R.layout.searchlistitem));
						}
						getTotalCount.setText(""+lv.getCount());
						
			 }  
			    
			    @Override  
			    public void afterTextChanged(Editable cs) {
			    	
			    
			    }  
			}); 

		
	}
/**
 * Binds Colorcode rows to the searchlistitem layout and colours the status button by its label.
 */
private class MyCustomAdapter extends ArrayAdapter<Colorcode> {
		
		private ArrayList<Colorcode> stateList;
		
		public MyCustomAdapter(Context context, int textViewResourceId, 
				ArrayList<Colorcode> stateList) {
			super(context, textViewResourceId, stateList);
			// Keeps its own copy of the list; getView reads this copy by position.
			this.stateList = new ArrayList<Colorcode>();
			this.stateList.addAll(stateList);
			
		}
		
		/**
		 * Caches the four row views on the row's tag, so a recycled row skips findViewById.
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
			
			// convertView is null only when no recycled row is offered; the row is then inflated
			// without a parent.
			if (convertView == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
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
			
			// Recycled rows keep their old text and colour, so every field is set again below,
			// starting with a transparent background.
			Colorcode state = stateList.get(position);
			holder.textView2.setText(state.gettextView2());
			holder.textView3.setText(state.gettextView3());
			holder.textView6.setText(state.gettextView6());
		
			
			// A null status throws here, and the exception is logged. A status matching none of
			// these labels leaves the button uncoloured.
			holder.textView66.setBackgroundColor(Color.TRANSPARENT);
			try{
			// Each label is compared ignoring case, so Dead and DEAD get the same colour; the
			// labels are distinct, so at most one of these independent ifs matches.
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
			}catch (Exception e) {
				Log.i("Error ==> ",""+"==> "+e);
			}
			
				
			return convertView;
			
		}
	
		
	}
// Reads name, voter id and booth number from the tapped list row
public void details(View v){
	// Expects a LinearLayout whose first child holds the name at index 0 and whose second child
	// holds the voter id at index 1 and the booth number at index 3; any other layout makes these
	// casts throw.
	LinearLayout l=(LinearLayout)v;
	LinearLayout ll=(LinearLayout)l.getChildAt(0);
	LinearLayout l1=(LinearLayout)l.getChildAt(1);
	
	TextView tvnm=(TextView)ll.getChildAt(0);
	TextView tv1=(TextView)l1.getChildAt(1);
	TextView tv2=(TextView)l1.getChildAt(3);
	
	Name=tvnm.getText().toString();
	bothno=tv2.getText().toString();
	idnew=tv1.getText().toString();

	// Runs the booth query with nm only to log its row count, then closes it.
	Cursor c = db.Searchlistbybooths(nm);
	finish();
		Log.i("booth count ", "======> "+c.getCount());
		c.close();
 	startActivity(new Intent(ListofList.this, Listdetails.class));
	
	
}
	@Override
	public void onBackPressed() {
		finish();
		startActivity(new Intent(ListofList.this,Listbyaddress.class));
		
	}
}
