/*
 * Fills four text fields from the first row of db.Configdata. On btnupdate it writes them back,
 * updating that row by its _id if one exists and inserting a row otherwise, so repeated saves keep
 * a single Config row. The back button and the system back key both finish this screen and open
 * Other; home finishes it and opens Mainpage.
 */
package com.prirorex;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * The user's mail, mobile, name and server IP, kept in Config. Back leads to Other.
 */
public class Configsetting extends Activity {
	private MyDatabase db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.config);
		Button back = (Button) findViewById(R.id.btnback);
		Button home = (Button) findViewById(R.id.btnhome);
		Button update = (Button) findViewById(R.id.btnupdate);
		final EditText mail = (EditText) findViewById(R.id.editText1);
		final EditText mobile = (EditText) findViewById(R.id.editText2);
		final EditText name = (EditText) findViewById(R.id.editText3);
		final EditText ip = (EditText) findViewById(R.id.editText4);
		db = new MyDatabase(this);

		// Only the first row is read; with no row yet, the fields stay empty.
		Cursor c = db.Configdata();
		if (c.moveToFirst()) {
			mail.setText(c.getString(c.getColumnIndex("usermail_id")));
			mobile.setText(c.getString(c.getColumnIndex("usermobile")));
			name.setText(c.getString(c.getColumnIndex("user_name")));
			ip.setText(c.getString(c.getColumnIndex("ipadd")));
		}
		c.close();

		update.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// The query runs again on each click, not reusing the onCreate result. A row
				// inserted by an earlier click is then found and updated instead of inserted a
				// second time.
				Cursor c = db.Configdata();
				if (c.moveToFirst()) {
					db.updateconfig(c.getString(c.getColumnIndex("_id")), mail.getText().toString(),
							mobile.getText().toString(), name.getText().toString(), ip.getText().toString());
				} else {
					db.insert(mail.getText().toString(), mobile.getText().toString(),
							name.getText().toString(), ip.getText().toString());
				}
				c.close();
				Toast.makeText(getApplicationContext(), "Config Saved", Toast.LENGTH_SHORT).show();
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// The button goes through the overridden onBackPressed, so it and the system back
				// key share one path.
				onBackPressed();
			}
		});
		home.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// finish runs before startActivity, so this screen is not left beneath the one it
				// opens.
				finish();
				startActivity(new Intent(Configsetting.this, Mainpage.class));
			}
		});
	}

	@Override
	public void onBackPressed() {
		finish();
		startActivity(new Intent(this, Other.class));
	}
}
