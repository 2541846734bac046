/*
 * Shows one summary list chosen by the title text of a Lists object: surnames, colonies or areas,
 * booths, stored phone numbers coloured by voter status, or voter statuses, each from its own
 * MyDatabase query. Four of these bind their cursor directly to a SimpleCursorAdapter, while the
 * phone list is copied into Colorcode objects for MyCustomAdapter. Given a row's view, details and
 * details1 read its first label into the static Name and replace this screen with ListofList or
 * Listdetailphno. The back, home and system back buttons each finish this screen and start Lists
 * or Mainpage.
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

/*
 * this activity shows a grouped list for the category chosen in Lists
 */
public class Listbyaddress extends Activity {
/**
 * Static so it keeps the value set by details or details1 after this activity finishes.
 */
public static String Name;
private MyDatabase db;
MyCustomAdapter dataAdapter = null;
Lists l;
public static String titlenm;

SimpleCursorAdapter cursorAdapter;

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	requestWindowFeature(Window.FEATURE_NO_TITLE); 
	setContentView(R.layout.listbysurname);
	Button back = (Button) findViewById(R.id.button2);
	Button home = (Button) findViewById(R.id.btnhome);
	TextView title = (TextView) findViewById(R.id.textView1);
	TextView view = (TextView) findViewById(R.id.textView3);
	ListView  lv = (ListView) this.findViewById(R.id.clist);
	
	back.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
			
			finish();
			startActivity(new Intent(Listbyaddress.this,Lists.class));
		
		}
	});
	
	home.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View arg0) {
		
			
			finish();
			startActivity(new Intent(Listbyaddress.this,Mainpage.class));
		
		}
	});
    
	       l = new Lists();
	       // titlenm picks the branch below by exact text; a title that matches none of them
	       // leaves the list without an adapter.
	       titlenm = l.title;
	       title.setText(titlenm);
	         
	         db = new MyDatabase(this);
	         if(titlenm.equals("By Surnames"))
	         {
	         // The cursor is left open because the SimpleCursorAdapter reads from it while the
	         // list is shown. With no rows, the adapter is never set and the list stays empty.
	         Cursor c = db.getsurname();
	         if (c.moveToFirst()) 
			  {         
	        	 // The from entries are cursor column names, so the query must return a column
	        	 // literally named count(Sname); they map in order to textView2 and textView4.
	        	 // SimpleCursorAdapter also needs an _id column in the cursor.
	        	 String[] from = new String[] {"Sname","count(Sname)"};
	   	      
		    		cursorAdapter = new SimpleCursorAdapter(Listbyaddress.this,R.layout.listbyaddr,
		                     c,from,new int []{R.id.textView2,R.id.textView4}); 
	   	         lv.setAdapter(cursorAdapter);
	   	    lv.setVisibility(ListView.VISIBLE);
	   	         
	     }
			  
	         }
	         else if(titlenm.equals("By Colony/Area List"))
	         {
	        	 Cursor k = db.getaddr();
		         if (k.moveToFirst()) 
				  {   
		        	 String[] from = new String[] {"SocietyM","count(SocietyM)"};
		        	 cursorAdapter = new SimpleCursorAdapter(this,R.layout.listbyitem,
			                     k,from,new int []{R.id.textView2,R.id.textView4});
		        	 lv.setAdapter(cursorAdapter);
		        	 lv.setVisibility(ListView.VISIBLE);
				  }
	         }
	         else if(titlenm.equals("By Booths"))
	         {
	        	 Cursor v = db.votingcenter();
		         if (v.moveToFirst()) 
				  {   
		        	 // Here the second view shows the row's _id itself rather than a count.
		        	 String[] from = new String[] {"nameM","_id"};
		        	 cursorAdapter = new SimpleCursorAdapter(this,R.layout.listbyitembooth,
			                     v,from,new int []{R.id.textView2,R.id.textView4});
		        	 lv.setAdapter(cursorAdapter);
		        	 lv.setVisibility(ListView.VISIBLE);
				  }
	         }
	         
	         else if(titlenm.equals("By Store Phone Numbers"))
	         {
	        	 // Unlike the other branches, this cursor is copied into Colorcode objects and
	        	 // then closed, because the adapter holds the list rather than the cursor.
	        	 Cursor c = db.listphno();
			if (c.moveToFirst()) {

				ArrayList<Colorcode> stateList = new ArrayList<Colorcode>();
				
				// The three column values go to the Colorcode constructor in the order name,
				// mobile, status.
				do {Colorcode _states = new Colorcode(c.getString(c.getColumnIndex("FullNameM")),c.getString(c.getColumnIndex("Mobile")),c.getString(c.getColumnIndex("V_status")));
		
				// add entry into list
				stateList.add(_states);
			 } while (c.moveToNext());
				
				dataAdapter = new MyCustomAdapter(Listbyaddress.this,R.layout.listphone,stateList);
				// Assign adapter to ListView
				lv.setAdapter(dataAdapter);
				
			}
			c.close();
	        	 
	         }
	         else if(titlenm.equals("By Voter Status"))
	         {
	        	 Cursor m = db.listvoterstatus();
		         if (m.moveToFirst()) 
				  {   
		        	 String[] from = new String[] {"V_status","count(V_status)"};
		        	 cursorAdapter = new SimpleCursorAdapter(this,R.layout.listvoteritem,
			                     m,from,new int []{R.id.textView2,R.id.textView3});
		        	 lv.setAdapter(cursorAdapter);
		        	 lv.setVisibility(ListView.VISIBLE);
				  }
	         }
	      
	         
}


/**
 * 
 * this class provides the list of stored phone numbers, colored by voter status
 */
private class MyCustomAdapter extends ArrayAdapter<Colorcode> {
	
	/**
	 * A separate copy of the list passed in, so later changes to the caller's list do not reach
	 * getView.
	 */
	private ArrayList<Colorcode> stateList;
	
	public MyCustomAdapter(Context context, int textViewResourceId,
			ArrayList<Colorcode> stateList) {
		super(context, textViewResourceId, stateList);
		this.stateList = new ArrayList<Colorcode>();
		this.stateList.addAll(stateList);
	}
	
	/**
	 * Caches a listphone row's three child views in its tag, so recycled rows skip findViewById.
	 */
	private class ViewHolder {
		TextView textView2, textView3;
		Button textView66;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		
		if (convertView == null)
		{
			LayoutInflater vi = (LayoutInflater)Listbyaddress.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.listphone, null);
			
			holder = new ViewHolder();
			holder.textView2 = (TextView) convertView.findViewById(R.id.textView2);
			holder.textView3 = (TextView) convertView.findViewById(R.id.textView3);
			holder.textView66 = (Button) convertView.findViewById(R.id.textView66);
			convertView.setTag(holder);
		}
		else 
		{
			
			holder = (ViewHolder) convertView.getTag();
			
		}
		
			Colorcode state = stateList.get(position);
			holder.textView2.setText(state.gettextView2());
			holder.textView3.setText(state.gettextView3());
			
			// Reset first, because a recycled row may still carry the colour set for the row it
			// showed before.
			holder.textView66.setBackgroundColor(Color.TRANSPARENT);
			// A null status makes equalsIgnoreCase throw; the catch logs it and the button stays
			// transparent.
			try
			{
				// Status is matched ignoring case. A status matching none of these leaves the
				// button uncoloured.
				if(state.gettextView66().equalsIgnoreCase("Confirmed"))
				{
					holder.textView66.setBackgroundColor(Color.parseColor("#009FC6"));
				}
				if(state.gettextView66().equalsIgnoreCase("Notconfirmed"))
				{
					holder.textView66.setBackgroundColor(Color.parseColor("#555555"));
				}
				if(state.gettextView66().equalsIgnoreCase("Doubtfull"))
				{
					holder.textView66.setBackgroundColor(Color.parseColor("#9CCF32"));
				}
				if(state.gettextView66().equalsIgnoreCase("Dead"))
				{
					holder.textView66.setBackgroundColor(Color.parseColor("#C20605"));
				}
				if(state.gettextView66().equalsIgnoreCase("Shifted"))
				{
					holder.textView66.setBackgroundColor(Color.parseColor("#E64D4F"));
				}
				if(state.gettextView66().equalsIgnoreCase("Missing"))
				{
					holder.textView66.setBackgroundColor(Color.parseColor("#BA7EB1"));
				}
				if(state.gettextView66().equalsIgnoreCase("Transferd"))
				{
					holder.textView66.setBackgroundColor(Color.parseColor("#FFBF3B"));
				}
			}
			
			   catch(Exception e) 
				{
					
			    Log.i("Error ==> ", "==> " +e);  
					
			  } 
		
		return convertView;
		
	}
}


/**
 * Expects v to be a LinearLayout whose first child is a LinearLayout whose first child is a
 * TextView; any other layout throws ClassCastException. Name is assigned before startActivity so
 * the next screen finds it already set.
 */
public void details(View v)
{
	
	LinearLayout l = (LinearLayout) v;
    LinearLayout ll = (LinearLayout) l.getChildAt(0);
    
    TextView tvnm = (TextView) ll.getChildAt(0);
    
    Name = tvnm.getText().toString();
    
    finish();
    
    startActivity(new Intent(this,ListofList.class));
   
}

/**
 * Same view walk and Name update as details, but opens Listdetailphno.
 */
public void details1(View v)
{
	
	LinearLayout l = (LinearLayout) v;
    LinearLayout ll = (LinearLayout) l.getChildAt(0);
    TextView tvnm = (TextView) ll.getChildAt(0);
    
    Name = tvnm.getText().toString();
    
    finish();
    
    startActivity(new Intent(this,Listdetailphno.class));
   
}


/**
 * 
 * this method move back to previous screen
 */

@Override
public void onBackPressed() {
	
	// Returns to Lists instead of the default back behaviour; super.onBackPressed is not called,
	// so finish alone closes this screen.
	finish();
	startActivity(new Intent(this, Lists.class));
}

}
