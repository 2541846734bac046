/*
 * Hosts two tabs that each embed an activity: "Data Transfer" runs Datatransfer and "LDM" runs
 * LDM. The back button and system back close this screen and open Other, while the home button
 * opens Mainpage. The screen uses the tab layout, and each tab label is shrunk to one line of 12
 * scaled-pixel text.
 */
package com.prirorex;

import android.annotation.SuppressLint;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;

@SuppressWarnings("deprecation")
@SuppressLint("ResourceAsColor")
public class Configtab extends TabActivity implements TabHost.OnTabChangeListener {


	TabHost tabhost;
	TabHost.TabSpec spec1, spec2, spec3;
	Intent it,it1,it2;
	TextView tv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tab); 
		final Button back=(Button)findViewById(R.id.button2);
		Button home=(Button)findViewById(R.id.btnhome);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Calling finish before startActivity takes this screen off the back stack.
				finish();
				startActivity(new Intent(Configtab.this, Other.class));
			}
		});
		home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
				startActivity(new Intent(Configtab.this, Mainpage.class));
			}
		});
		// The tag passed to newTabSpec is also the label shown, and each tab runs its intent as an
		// embedded activity.
		tabhost = getTabHost();
		
		it1 = new Intent(this, Datatransfer.class);
		spec2 = tabhost.newTabSpec("Data Transfer").setIndicator("Data Transfer").setContent(it1);
		tabhost.addTab(spec2);
		
		it2 = new Intent(this, LDM.class);

		spec3 = tabhost.newTabSpec("LDM").setIndicator("LDM").setContent(it2);
		tabhost.addTab(spec3);

	    // The bound of 2 equals the two tabs added above; getChildTabViewAt returns null for an
	    // index with no tab.
	    for(int i = 0; i < 2; i++) {
	        View tabView = tabhost.getTabWidget().getChildTabViewAt(i);
	        tabView.setPadding(0, 0, 0, 0);
	        tv = (TextView) tabView.findViewById(android.R.id.title);
	        tv.setSingleLine();
	        tv.setTextSize(12);
	     }

	}
	@Override
	public void onTabChanged(String arg0) {

	}
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		finish();
		startActivity(new Intent(Configtab.this, Other.class));
	}
}
