/*
 * Covers the Other screen and its neighbours: saving Config through Configsetting, downloading
 * booths from the local server, and adding and ticking booths in Boothtab. It also covers refusing
 * a wrong activation code. Downloads run through AsyncTask, made synchronous here so their results
 * are in the database when the assertions run.
 */
package com.prirorex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class OtherTest {
	@Test
	public void configSettingStoresAndShowsTheUser() {
		Configsetting config = Screens.start(Configsetting.class);
		String[] values = { "ram@example.org", "9000000001", "Ram", "127.0.0.1" };
		int[] fields = { R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4 };
		for (int i = 0; i < 4; i++) {
			((EditText) config.findViewById(fields[i])).setText(values[i]);
		}
		// A newly started Configsetting must read every saved value back.
		Screens.click(config, R.id.btnupdate);

		config = Screens.start(Configsetting.class);
		for (int i = 0; i < 4; i++) {
			assertEquals(values[i], Screens.text(config, fields[i]));
		}
		// One row shows that saving created a single Config row rather than one per start.
		assertEquals("1", Screens.one(new MyDatabase(config), "SELECT count(*) FROM Config"));
	}

	@Test
	public void downloadsTheBoothsOfTheConstituencyOnlyWithAMobile() throws Exception {
		Screens.server();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		MyDatabase db = new MyDatabase(Screens.start(Mainpage.class));
		db.updateactive();
		// Points the download at the local server started above, with an empty mobile for now.
		db.updateconfig("1", "", "", "", "127.0.0.1");
		// Voters 250 and 9 have no booth the download could use; the download must place them by
		// their VoterID.
		db.insertvoterdata("1", "250", "", "40", "M", "Patil Ram", "Patil", "Ram", "", "F1", "", "", "");
		db.insertvoterdata("2", "9", "", "38", "F", "Patil Sita", "Patil", "Sita", "", "F1", "", "", "");

		Other other = Screens.start(Other.class);
		Screens.click(other, R.id.btndownloadlist);
		assertEquals("Mobile Number Not Available.Please add your details in Config Setting",
				ShadowToast.getTextOfLatestToast());
		// With no mobile, the download is refused by a toast and no booth is stored.
		assertEquals(0, db.getbooths().getCount());

		db.updateconfig("1", "", "9000000001", "", "127.0.0.1");
		other = Screens.start(Other.class);
		Screens.click(other, R.id.btndownloadlist);
		assertEquals("3", Screens.one(db, "SELECT count(*) FROM booths WHERE boothno IN (1, 2, 3)"));
		assertEquals(3, db.getbooths().getCount());
		// Each voter gets the booth whose range holds its VoterID, so 250 lands in booth 3.
		assertEquals("3", Screens.one(db, "SELECT BoothNo FROM voterData WHERE VoterID = 250"));
		// as numbers: 9 lies in booth 1's 1..100
		assertEquals("1", Screens.one(db, "SELECT BoothNo FROM voterData WHERE VoterID = 9"));
		// A successful download makes linearLayout3 visible.
		assertEquals(View.VISIBLE, other.findViewById(R.id.linearLayout3).getVisibility());

		// a later download that can't connect says so and keeps the booths as they are
		db.updatechkbox("1", "Y");
		// A host under the reserved .invalid domain cannot resolve, so the connection fails.
		db.updateconfig("1", "", "9000000001", "", "nowhere.invalid");
		Screens.click(Screens.start(Other.class), R.id.btndownloadlist);
		assertEquals("connection is not established.Please contact support team.", ShadowToast.getTextOfLatestToast());
		assertEquals("Y", Screens.one(db, "SELECT active FROM booths WHERE _id = 1"));
	}

	@Test
	public void addedAndTickedBoothsMakeTheirVotersFound() {
		MyDatabase db = Screens.roll();
		Boothtab tabs = Screens.start(Boothtab.class);
		tabs.getTabHost().setCurrentTab(1);
		Addboothlistnew add = (Addboothlistnew) tabs.getLocalActivityManager().getActivity("Add Booth");
		ListView notAdded = (ListView) add.findViewById(R.id.clist);
		// Exactly one booth is not yet added; ticking it and pressing btndone must empty this
		// list.
		assertEquals(1, notAdded.getCount());
		// getView builds a fresh row whose checkbox listener ticks the shared States object, so
		// the tick counts when btndone runs.
		notAdded.getAdapter().getView(0, null, notAdded).findViewById(R.id.checkBox1).performClick();
		Screens.click(add, R.id.btndone);
		assertEquals(0, notAdded.getCount());
		assertEquals("Y", Screens.one(db, "SELECT active FROM booths WHERE _id = 2"));

		tabs.getTabHost().setCurrentTab(0);
		// Idling lets Select Booth finish loading after the tab switch.
		shadowOf(Looper.getMainLooper()).idle();
		BoothList select = (BoothList) tabs.getLocalActivityManager().getActivity("Select Booth");
		ListView booths = (ListView) select.findViewById(R.id.clist);
		assertEquals(2, booths.getCount());
		CheckBox booth1 = (CheckBox) booths.getAdapter().getView(0, null, booths).findViewById(R.id.checkBox1);
		// With booth 1 ticked, getsmslike finds Kale but not Patil. The second click unticks it,
		// and Search then counts two Patils.
		booth1.performClick();
		assertEquals(1, db.getsmslike("Kale").getCount());
		assertEquals(0, db.getsmslike("Patil").getCount());
		booth1.performClick();
		Search.SrchNM = "Patil";
		assertEquals("2", Screens.text(Screens.start(Search.class), R.id.textView3));
	}

	@Test
	public void aWrongActivationCodeIsRefused() {
		Other other = Screens.start(Other.class);
		assertEquals(View.VISIBLE, other.findViewById(R.id.linearLayout5).getVisibility());
		Screens.click(other, R.id.btngeneratekey);
		// btnactiveapps' showDialog(0), in the framework's order: Robolectric prepares before creating
		AlertDialog dialog = (AlertDialog) other.onCreateDialog(0);
		dialog.create();
		other.onPrepareDialog(0, dialog);
		dialog.show();
		((EditText) dialog.findViewById(0)).setText("123456");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Activation Failed", ShadowToast.getTextOfLatestToast());
		// A refused code leaves Config's active column empty.
		assertEquals("", Screens.one(new MyDatabase(other), "SELECT active FROM Config"));
	}
}
