/*
 * Drives the search and detail screens through Robolectric against the small roll from
 * Screens.roll, checking list rows, row counts, where each tap or click leads, the colour of each
 * row's status cell, and what the status and mobile dialogs write to voterData. Every test first
 * rebuilds the roll and stores it in the shared static db, which voter() reads, so voter() is only
 * valid after that assignment. Screens are chained by opening each one with the intent started by
 * a click or tap on the one before.
 */
package com.prirorex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Search from Mainpage, the detail screens and the lists they open. */
@RunWith(AppRunner.class)
public class SearchTest {
	private static MyDatabase db;

	/** Types the words on Mainpage and opens Search. */
	private static Search search(String words) {
		// A fresh Mainpage on each call, so no text from an earlier search is left in editText1
		// when btnsearch is clicked.
		Mainpage main = Screens.start(Mainpage.class);
		((EditText) main.findViewById(R.id.editText1)).setText(words);
		return Screens.open(main, R.id.btnsearch, Search.class);
	}

	/** Patil Ram's Detail, picked in Search. */
	private static Detail detail() {
		// Row 0 of the search for "Patil Ram" is the voter whose _id 1 row voter() reads back in
		// the tests below.
		return Screens.tap(search("Patil Ram"), 0, Detail.class);
	}

	/**
	 * The column name is pasted into the SQL unescaped, so callers must pass a real column name of
	 * voterData.
	 */
	private static String voter(String column) {
		return DatabaseUtils.stringForQuery(db.getReadableDatabase(),
				"SELECT " + column + " FROM voterData WHERE _id = 1", null);
	}

	@Test
	public void searchListsActiveVotersAndOpensDetail() {
		db = Screens.roll();
		Search search = search("Patil");
		// Only Ram and Sita in booth 1 match "Patil"; each row reads as
		// textView2/textView3/textView4/textView6, joined by Screens.rows.
		assertEquals("Patil Ram/1/1, Patil Sita/2/1", Screens.rows(search));
		// textView3 on Search shows how many rows are listed, 2 here.
		assertEquals("2", Screens.text(search, R.id.textView3));

		EditText edit = (EditText) search.findViewById(R.id.edit);
		// Kale's booth is not ticked
		edit.setText("Kale");
		assertEquals("", Screens.rows(search));
		assertEquals("0", Screens.text(search, R.id.textView3));
		// Setting the text refilters the list with no further click: "Patil S" leaves only Sita,
		// and the count becomes 1.
		edit.setText("Patil S");
		assertEquals("Patil Sita/2/1", Screens.rows(search));
		assertEquals("1", Screens.text(search, R.id.textView3));

		// Row 0 is Sita now because of the filter; her Detail shows serial 2 and her booth as
		// "1-Centre One", booth number, dash, centre.
		Detail detail = Screens.tap(search, 0, Detail.class);
		assertEquals("Patil Sita", Screens.text(detail, R.id.tvnm));
		assertEquals("2", Screens.text(detail, R.id.tvsrno));
		assertEquals("1-Centre One", Screens.text(detail, R.id.tvvotcenter));
		assertEquals(Search.class.getName(), Screens.click(detail, R.id.button2).getComponent().getClassName());
	}

	@Test
	public void detailListsOpenTheTappedVoter() {
		db = Screens.roll();
		String family = "Patil Ram/1/1, Patil Sita/2/1";
		// Family and same-address lists both hold Ram and Sita; the booth list adds Joshi Hari of
		// booth 1 but never Kale Mohan of booth 2.
		Object[][] buttons = { { R.id.btnfamily, family }, { R.id.btnvtrsameadd, family },
				{ R.id.btnvotercntr, "Patil Ram/1/1, Patil Sita/2/1, Joshi Hari/3/1" } };
		Detailnew sita = null;
		// Each pass opens a new Detail for Ram, taps row 1, which is Sita in all three lists, and
		// keeps the last Detailnew for the next step.
		for (Object[] button : buttons) {
			Listbyfamily list = Screens.open(detail(), (Integer) button[0], Listbyfamily.class);
			assertEquals(button[1], Screens.rows(list));
			Detailnew next = Screens.tap(list, 1, Detailnew.class);
			assertEquals("Patil Sita", Screens.text(next, R.id.tvnm));
			assertEquals("2", Screens.text(next, R.id.tvsrno));
			sita = next;
		}

		Listbyfamily1 family1 = Screens.open(sita, R.id.btnfamily, Listbyfamily1.class);
		assertEquals("Patil Ram", Screens.text(Screens.tap(family1, 0, Listbyfamilydeatil.class), R.id.tvnm));

		// Set before Listdetailphno is built, since that screen is started here with no intent
		// from a click and this static field is the only input the test gives it.
		Listbyaddress.Name = "Joshi Hari";
		Detail phone = Screens.start(Listdetailphno.class);
		Listbyfamily2 booth = Screens.open(phone, R.id.btnvotercntr, Listbyfamily2.class);
		// phone is reused for the Listdetailphnonew opened from row 0 of the booth list, Ram.
		phone = Screens.tap(booth, 0, Listdetailphnonew.class);
		assertEquals("Patil Ram", Screens.text(phone, R.id.tvnm));
		Listbyfamily2 family2 = Screens.open(phone, R.id.btnfamily, Listbyfamily2.class);
		assertEquals("Patil Sita", Screens.text(Screens.tap(family2, 1, Listdetailphnonew.class), R.id.tvnm));
	}

	/** The status colour of each row is the same when drawn into another row's view, as a scrolled list reuses them. */
	private static void recycles(Activity screen) {
		ListView list = (ListView) screen.findViewById(R.id.clist);
		ListAdapter rows = list.getAdapter();
		// Each screen passed in must list exactly two rows, giving four (i, j) pairs below, the
		// two with i equal to j included.
		assertEquals(2, rows.getCount());
		for (int i = 0; i < rows.getCount(); i++) {
			for (int j = 0; j < rows.getCount(); j++) {
				View fresh = Screens.row(screen, i).findViewById(R.id.textView66);
				// Row i is drawn into the view made for row j, as a scrolled list would reuse it;
				// its colour must match row i drawn fresh, so a view taken from a coloured row may
				// not keep that colour.
				View reused = rows.getView(i, Screens.row(screen, j), list).findViewById(R.id.textView66);
				// Both backgrounds must be ColorDrawable or the cast throws.
				assertEquals(((ColorDrawable) fresh.getBackground()).getColor(), ((ColorDrawable) reused.getBackground()).getColor());
			}
		}
	}

	@Test
	public void aVoterWithNoStatusShowsNoColourOfAnotherRow() {
		db = Screens.roll();
		// Voter 2 is updated through updatecolor with an empty value and both voters get a mobile,
		// so each list checked below holds the same two rows in a changed state.
		db.updatecolor("2", "", "N");
		db.updatecancel("1", "9000000001", "N");
		db.updatecancel("2", "9000000002", "N");
		recycles(search("Patil"));
		Listbyfamily family = Screens.open(detail(), R.id.btnfamily, Listbyfamily.class);
		recycles(family);
		Listbyfamily1 family1 = Screens.open(Screens.tap(family, 0, Detailnew.class), R.id.btnfamily, Listbyfamily1.class);
		recycles(family1);
		recycles(Screens.open(Screens.tap(family1, 0, Listbyfamilydeatil.class), R.id.btnfamily, Listbyfamilyforlist.class));
		Listbyaddress.Name = "Patil Ram";
		recycles(Screens.open(Screens.start(Listdetailphno.class), R.id.btnfamily, Listbyfamily2.class));
		// Lists button1 leads to Listbyaddress, whose row 0 opens ListofList; button4 leads to
		// Listbyaddress directly, which is checked on its own.
		recycles(Screens.tap(Screens.open(Screens.start(Lists.class), R.id.button1, Listbyaddress.class), 0, ListofList.class));
		recycles(Screens.open(Screens.start(Lists.class), R.id.button4, Listbyaddress.class));
	}

	@Test
	public void statusDialogStoresTheStatusAndColoursTheRow() {
		db = Screens.roll();
		Screens.click(detail(), R.id.btndailog);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// button4 in the status dialog stores "Dead" in V_status and must also close the dialog.
		dialog.findViewById(R.id.button4).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("Dead", voter("V_status"));

		View status = Screens.row(search("Patil Ram"), 0).findViewById(R.id.textView66);
		// A new search draws Ram's row from the table, so the red 0xFFC20605 shows that the stored
		// status, not the open Detail, sets the colour.
		assertEquals(0xFFC20605, ((ColorDrawable) status.getBackground()).getColor());
	}

	@Test
	public void mobileIsStoredThenCalledAndTexted() {
		db = Screens.roll();
		// Config's fromuser and nishani are set so the SMS body can be checked for both.
		db.getWritableDatabase().execSQL("UPDATE Config SET fromuser = ?, nishani = ?",
				new Object[] { "Ram Bhau", "Lotus" });
		Detail detail = detail();
		Screens.click(detail, R.id.btnno);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("9876543210");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the work queued on the main thread by the positive button finish before the table
		// and tvphno are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("9876543210", voter("Mobile"));
		assertEquals("9876543210", Screens.text(detail, R.id.tvphno));

		Intent call = Screens.click(detail, R.id.btncall);
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		// The dial and sendto intents carry the stored number as tel: and smsto: URIs.
		assertEquals("tel:9876543210", call.getDataString());
		Intent sms = Screens.click(detail, R.id.btnsms);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:9876543210", sms.getDataString());
		String body = sms.getStringExtra("sms_body");
		// The SMS body must name the voter, the voter ID, the booth and centre, and both Config
		// values.
		for (String part : new String[] { "Patil Ram", "Voter ID: 1", "1-Centre One", "Ram Bhau", "Lotus" }) {
			assertTrue(body, body.contains(part));
		}
	}
}
