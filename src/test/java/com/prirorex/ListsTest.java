/*
 * Checks each grouping button of Lists against data from Screens.roll. Each pass walks from the
 * group list (Listbyaddress) to a group's voters (ListofList) and on to a detail screen. GROUPINGS
 * drives one pass per button. The second test checks that typing in ListofList's edit field
 * narrows both the rows and the count.
 */
package com.prirorex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.Objects;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class ListsTest {
	/**
	 * Lists' button, the groups it lists, the group tapped, that group's voters (name/voter id/booth;
	 * null where the row opens the voter itself), the voter tapped and the voter shown.
	 */
	private static final Object[][] GROUPINGS = {
			{ R.id.button1, "Patil/2, Joshi/1", 0, "Patil Ram/1/1, Patil Sita/2/1", 1, "Patil Sita/2" },
			{ R.id.button2, "Shivaji Colony/2, Tilak Road/1", 1, "Joshi Hari/3/1", 0, "Joshi Hari/3" },
			// A booth row shows the booth's number beside its centre; booth 2 is not ticked.
			{ R.id.button3, "Centre One/1", 0, "Patil Ram/1/1, Patil Sita/2/1, Joshi Hari/3/1", 2, "Joshi Hari/3" },
			{ R.id.button4, "Joshi Hari/9876543210", 0, null, 0, "Joshi Hari/3" },
			{ R.id.button5, "Confirmed/2, Doubtfull/1", 1, "Patil Sita/2/1", 0, "Patil Sita/2" } };

	@Before
	public void roll() {
		// Runs before each test: fresh data, and voter 3 given a mobile so the phone grouping has
		// a row.
		Screens.roll().updatecancel("3", "9876543210", "N");
	}

	@Test
	public void eachGroupingListsItsGroupsAndOpensTheirVoters() {
		for (Object[] g : GROUPINGS) {
			Lists lists = Screens.start(Lists.class);
			// Lists must give button1 a typeface other than Typeface.DEFAULT; requireNonNull fails
			// first if none is set.
			assertNotEquals(Typeface.DEFAULT, Objects.requireNonNull(((TextView) lists.findViewById(R.id.button1))
					.getTypeface()));
			Activity groups = Screens.open(lists, (Integer) g[0], Listbyaddress.class);
			// Listbyaddress titles its list with the text of the button that opened it.
			assertEquals(Screens.text(lists, (Integer) g[0]), Screens.text(groups, R.id.textView1));
			assertEquals(g[1], Screens.rows(groups));
			Activity voter;
			// The phone grouping has no voter list: its group row opens Listdetailphno directly.
			// The others go through ListofList to Listdetails.
			if (g[3] == null) {
				voter = Screens.tap(groups, (Integer) g[2], Listdetailphno.class);
			} else {
				Activity voters = Screens.tap(groups, (Integer) g[2], ListofList.class);
				assertEquals(g[3], Screens.rows(voters));
				// textView3 holds the row count; e.g. "Patil Ram/1/1, Patil Sita/2/1" splits into
				// 2 rows, so "2".
				assertEquals("" + ((String) g[3]).split(", ").length, Screens.text(voters, R.id.textView3));
				voter = Screens.tap(voters, (Integer) g[4], Listdetails.class);
			}
			// The detail screen shows the name in tvnm and the voter id in tvsrno.
			assertEquals(g[5], Screens.text(voter, R.id.tvnm) + "/" + Screens.text(voter, R.id.tvsrno));
		}
	}

	@Test
	public void typedNameNarrowsTheVotersAndOpensTheOneFound() {
		Activity groups = Screens.open(Screens.start(Lists.class), R.id.button1, Listbyaddress.class);
		Activity voters = Screens.tap(groups, 0, ListofList.class);
		((TextView) voters.findViewById(R.id.edit)).setText("Nobody");
		// A name with no match leaves no rows and a count of "0"; "Patil S" then keeps only Patil
		// Sita.
		assertEquals("", Screens.rows(voters));
		assertEquals("0", Screens.text(voters, R.id.textView3));
		((TextView) voters.findViewById(R.id.edit)).setText("Patil S");
		assertEquals("Patil Sita/2/1", Screens.rows(voters));
		assertEquals("1", Screens.text(voters, R.id.textView3));
		Activity voter = Screens.tap(voters, 0, Listdetails.class);
		assertEquals("Patil Sita/2", Screens.text(voter, R.id.tvnm) + "/" + Screens.text(voter, R.id.tvsrno));
	}
}
