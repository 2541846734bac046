/*
 * Tests Datatransfer's upload against a local HTTP server started by Screens.server, and reads
 * back what the server recorded through its received endpoint. It also checks which voterData rows
 * get marked "S". AsyncTask work runs inline, so each click's upload has finished before the
 * assertions. The last test covers the LDM tab of Configtab.
 */
package com.prirorex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.Spinner;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class DatatransferTest {
	/** What the stand-in received for the booth and status. */
	private static String received(String booth, String status) throws Exception {
		// Spaces become "+", so a status such as "Mobile Number" stays a single query value.
		try (InputStream in = new URL("http://127.0.0.1:90/received?booth=" + booth + "&status="
				+ status.replace(" ", "+")).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	private static String sent(MyDatabase db, String column) {
		// Joins the ordered VoterIDs, e.g. "1,3". With no row at "S", group_concat yields NULL,
		// which the second test expects as null.
		return Screens.one(db, "SELECT group_concat(VoterID) FROM (SELECT VoterID FROM voterData WHERE "
				+ column + " = ? ORDER BY VoterID)", "S");
	}

	@Test
	public void sendsStatusesAndMobilesOfTheBoothAndMarksThemSent() throws Exception {
		Screens.server();
		// Runs each AsyncTask on the calling thread, so the server and database are updated before
		// the click returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		MyDatabase db = Screens.roll();
		db.updatecolor("2", "Transferd", "N");
		db.updatecolor("101", "Dead", "N");
		db.updatecancel("1", "9000000001", "N");
		db.updatecancel("3", "9000000003", "N");
		Configtab tabs = Screens.start(Configtab.class);
		Datatransfer transfer = (Datatransfer) tabs.getLocalActivityManager().getActivity("Data Transfer");
		Spinner status = (Spinner) transfer.findViewById(R.id.spinner2);

		// Each row holds the status spinner position, the status name, what the server should
		// append for booth 1, and the VoterIDs then marked "S". Position 0 sends "1,3,"; position
		// 5 sends only voter 2. Position 6 sends id-mobile pairs joined by "-", each ended by "#".
		// Marks accumulate, so after Transferd the set is "1,2,3".
		String[][] sends = { { "0", "Confirmed", "1,3,", "1,3" }, { "5", "Transferd", "2,", "1,2,3" },
				{ "6", "Mobile Number", "1-9000000001#3-9000000003#", "1,3" } };
		for (String[] send : sends) {
			// The server's record keeps growing, so the expected text is what it held before plus
			// this send.
			String before = received("1", send[1]);
			status.setSelection(Integer.parseInt(send[0]));
			Screens.click(transfer, R.id.button1);
			assertEquals(send[1], before + send[2], received("1", send[1]));
			// Position 6 marks mobile_trf; the other positions mark voter_status_trf.
			assertEquals(send[3], sent(db, send[0].equals("6") ? "mobile_trf" : "voter_status_trf"));
		}
	}

	@Test
	public void nothingIsMarkedSentThatTheServerDidNotTake() throws Exception {
		Screens.server();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// no booth stored: nothing to send
		Screens.click(Screens.start(Datatransfer.class), R.id.button1);
		MyDatabase db = Screens.roll();
		db.updatecancel("1", "9000000001", "N");
		db.insertboothdata("9", "9", "9", "Market Yard", "Centre Nine", "Centre Nine", "0", "301", "400", "0", "0", "Y");
		Datatransfer transfer = Screens.start(Datatransfer.class);
		Spinner booth = (Spinner) transfer.findViewById(R.id.spinner1);
		Spinner status = (Spinner) transfer.findViewById(R.id.spinner2);
		Spinner mode = (Spinner) transfer.findViewById(R.id.spinner4);
		String before = received("1", "Confirmed");

		// This send with mode position 1 must reach the server with nothing. The comparison with
		// before below covers it as well as the offline click.
		mode.setSelection(1);
		Screens.click(transfer, R.id.button1);
		mode.setSelection(0);
		ConnectivityManager connectivity = transfer.getSystemService(ConnectivityManager.class);
		ShadowConnectivityManager network = shadowOf(connectivity);
		NetworkInfo connected = connectivity.getActiveNetworkInfo();
		// Clearing the active network makes the send stop at an alert titled "No Internet
		// Connection". The saved info is restored so later sends can connect.
		network.setActiveNetworkInfo(null);
		Screens.click(transfer, R.id.button1);
		assertEquals("No Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		network.setActiveNetworkInfo(connected);
		assertEquals(before, received("1", "Confirmed"));

		// booth 9 is not on the server, which refuses it
		booth.setSelection(1);
		// For status positions 0 and 6 the refused send shows "Not sent", and neither column gets
		// any "S" mark.
		for (int i : new int[] { 0, 6 }) {
			status.setSelection(i);
			Screens.click(transfer, R.id.button1);
			assertEquals("Not sent", ShadowToast.getTextOfLatestToast());
		}
		assertNull(sent(db, "voter_status_trf"));
		assertNull(sent(db, "mobile_trf"));
	}

	@Test
	public void ldmTabShowsTheTickedBoothsOfTheArea() {
		MyDatabase db = Screens.roll();
		db.updatechkbox("2", "Y");
		db.insertboothdata("3", "3", "3", "Ganesh Peth", "Centre Three", "Centre Three", "0", "201", "300", "0", "0", "Y");
		Configtab tabs = Screens.start(Configtab.class);
		// Configtab must have two tabs; tab 1 is the one registered as "LDM".
		assertEquals(2, tabs.getTabWidget().getTabCount());
		tabs.getTabHost().setCurrentTab(1);
		LDM ldm = (LDM) tabs.getLocalActivityManager().getActivity("LDM");
		((Spinner) ldm.findViewById(R.id.spinner1)).setSelection(1);
		// Idling the main looper delivers the selection to LDM's listener before textView1 is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("23", Screens.text(ldm, R.id.textView1));
	}
}
