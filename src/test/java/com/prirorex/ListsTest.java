package com.prirorex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Objects;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppRunner.class)
public class ListsTest {
	/** The cells a row shows, as "textView2/textView3/textView4/textView6" of those it has. */
	private static final int[] CELLS = { R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView6 };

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
		Screens.roll().updatecancel("3", "9876543210", "N");
	}

	@Test
	public void eachGroupingListsItsGroupsAndOpensTheirVoters() {
		for (Object[] g : GROUPINGS) {
			Lists lists = Screens.start(Lists.class);
			assertNotEquals(Typeface.DEFAULT, Objects.requireNonNull(((TextView) lists.findViewById(R.id.button1))
					.getTypeface()));
			Activity groups = Screens.open(lists, (Integer) g[0], Listbyaddress.class);
			assertEquals(((TextView) lists.findViewById((Integer) g[0])).getText(), text(groups, R.id.textView1));
			assertEquals(g[1], rows(groups));
			Activity voter;
			if (g[3] == null) {
				voter = tap(groups, (Integer) g[2], Listdetailphno.class);
			} else {
				Activity voters = tap(groups, (Integer) g[2], ListofList.class);
				assertEquals(g[3], rows(voters));
				assertEquals("" + ((String) g[3]).split(", ").length, text(voters, R.id.textView3));
				voter = tap(voters, (Integer) g[4], Listdetails.class);
			}
			assertEquals(g[5], text(voter, R.id.tvnm) + "/" + text(voter, R.id.tvsrno));
		}
	}

	@Test
	public void typedNameNarrowsTheVotersAndOpensTheOneFound() {
		Activity groups = Screens.open(Screens.start(Lists.class), R.id.button1, Listbyaddress.class);
		Activity voters = tap(groups, 0, ListofList.class);
		((TextView) voters.findViewById(R.id.edit)).setText("Patil S");
		assertEquals("Patil Sita/2/1", rows(voters));
		assertEquals("1", text(voters, R.id.textView3));
		Activity voter = tap(voters, 0, Listdetails.class);
		assertEquals("Patil Sita/2", text(voter, R.id.tvnm) + "/" + text(voter, R.id.tvsrno));
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The rows of the screen's list, ", " between rows. */
	private static String rows(Activity screen) {
		ListView list = (ListView) screen.findViewById(R.id.clist);
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < list.getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			String cells = "";
			for (int id : CELLS) {
				TextView cell = (TextView) row.findViewById(id);
				if (cell != null) {
					cells += (cells.isEmpty() ? "" : "/") + cell.getText();
				}
			}
			rows.append(i == 0 ? "" : ", ").append(cells);
		}
		return rows.toString();
	}

	/** Taps the row as a person would (its android:onClick), checks the screen it opens and starts it. */
	private static <T extends Activity> T tap(Activity screen, int position, Class<T> next) {
		ListView list = (ListView) screen.findViewById(R.id.clist);
		list.getAdapter().getView(position, null, list).performClick();
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(next.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(next, intent).setup().get();
	}
}
