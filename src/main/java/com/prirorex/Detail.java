package com.prirorex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Shows the voter picked in Search. The other detail screens are subclasses that only say where
 * their voter comes from, where back returns and which list the three list buttons open. Those
 * buttons leave the voter's keys in the static fields below, which the list screens read.
 */
public class Detail extends Activity {
	public static String vcenter, str, snm, familyid, id, ad;
	private static final int[] STATUS = { R.id.button1, R.id.button2, R.id.button3,
			R.id.button4, R.id.button5, R.id.button6, R.id.button7 };
	private MyDatabase db;
	private String mobile;

	/** Booth number and voter id of the voter shown, as detaildata takes them. */
	String[] voter() {
		return new String[] { Search.bothno, Search.idnew };
	}

	/** Where back and button2 return. */
	Class<?> back() {
		return Search.class;
	}

	/** The list that btnfamily, btnvtrsameadd and btnvotercntr open. */
	Class<?> list() {
		return Listbyfamily.class;
	}

	/** Booth number and voter id of the voter with this full name. */
	String[] named(String name) {
		Cursor c = db.Searchdetaildata(name);
		String[] key = { c.getString(c.getColumnIndex("BoothNo")),
				c.getString(c.getColumnIndex("VoterID")) };
		c.close();
		return key;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.detail);
		db = new MyDatabase(this);

		String[] key = voter();
		Cursor c = db.detaildata(key[0], key[1]);
		final String name = c.getString(c.getColumnIndex("FullNameM"));
		final String voterid = c.getString(c.getColumnIndex("VoterID"));
		vcenter = c.getString(c.getColumnIndex("nameM"));
		final String booth = c.getString(c.getColumnIndex("BoothNo")) + "-" + vcenter;
		final String from = c.getString(c.getColumnIndex("fromuser")) + " "
				+ c.getString(c.getColumnIndex("nishani"));
		mobile = c.getString(c.getColumnIndex("Mobile"));
		id = c.getString(c.getColumnIndex("_id"));
		familyid = c.getString(c.getColumnIndex("FamilyId"));
		ad = c.getString(c.getColumnIndex("SocietyM"));
		Cursor s = db.Searchdetaildata(name);
		snm = s.getString(s.getColumnIndex("Sname"));
		s.close();

		((TextView) findViewById(R.id.tvnm)).setText(name);
		((TextView) findViewById(R.id.tvsrno)).setText(voterid);
		((TextView) findViewById(R.id.tvvotercard)).setText(c.getString(c.getColumnIndex("ElectionId")));
		((TextView) findViewById(R.id.tvage)).setText(c.getString(c.getColumnIndex("Age")));
		((TextView) findViewById(R.id.tvgender)).setText(c.getString(c.getColumnIndex("Sex")));
		c.close();
		((TextView) findViewById(R.id.tvadd)).setText(ad);
		((TextView) findViewById(R.id.tvvotcenter)).setText(booth);
		final TextView tvphno = (TextView) findViewById(R.id.tvphno);
		tvphno.setText(mobile);

		findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				onBackPressed();
			}
		});
		findViewById(R.id.btnhome).setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				finish();
				startActivity(new Intent(Detail.this, Mainpage.class));
			}
		});

		// The button's text is the label the list screen compares.
		View.OnClickListener lists = new View.OnClickListener() {
			public void onClick(View v) {
				str = ((Button) v).getText().toString();
				finish();
				startActivity(new Intent(Detail.this, list()));
			}
		};
		findViewById(R.id.btnfamily).setOnClickListener(lists);
		findViewById(R.id.btnvtrsameadd).setOnClickListener(lists);
		findViewById(R.id.btnvotercntr).setOnClickListener(lists);

		// Each status button's text is the status stored; "N" marks it not yet sent.
		findViewById(R.id.btndailog).setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				final Dialog dialog = new Dialog(Detail.this);
				dialog.setContentView(R.layout.colordailog);
				for (int b : STATUS) {
					dialog.findViewById(b).setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							db.updatecolor(id, ((Button) v).getText().toString(), "N");
							dialog.dismiss();
						}
					});
				}
				dialog.show();
			}
		});

		findViewById(R.id.btnno).setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				final EditText input = new EditText(Detail.this);
				input.setInputType(InputType.TYPE_CLASS_PHONE);
				input.setText(mobile);
				new AlertDialog.Builder(Detail.this).setMessage("Mobile number").setView(input)
						.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								mobile = input.getText().toString();
								db.updatecancel(id, mobile, "N");
								tvphno.setText(mobile);
							}
						}).setNegativeButton("Cancel", null).show();
			}
		});

		findViewById(R.id.btncall).setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
			}
		});
		findViewById(R.id.btnsms).setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobile));
				intent.putExtra("sms_body", name + "\nVoter ID: " + voterid + "\nBooth: " + booth
						+ "\n" + from);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onBackPressed() {
		finish();
		startActivity(new Intent(this, back()));
	}
}
