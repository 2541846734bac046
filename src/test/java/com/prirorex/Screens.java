package com.prirorex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.net.Socket;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests share: a roll put in through MyDatabase, and moving between screens. */
public class Screens {
	private static Process server;

	/**
	 * Booths 1 (Shivaji Nagar, ticked) and 2 (Ganesh Peth, not ticked); voters 1 to 3 in booth 1,
	 * voter 101 in booth 2.
	 */
	static MyDatabase roll() {
		MyDatabase db = new MyDatabase(RuntimeEnvironment.getApplication());
		db.insertboothdata("1", "1", "1", "Shivaji Nagar", "Centre One", "Centre One", "3", "1", "100", "2", "1", "");
		db.insertboothdata("2", "2", "2", "Ganesh Peth", "Centre Two", "Centre Two", "1", "101", "200", "1", "0", "");
		db.insertvoterdata("1", "1", "", "40", "M", "Patil Ram", "Patil", "Ram", "Shivaji Colony", "F1", "ABC001", "1", "Confirmed");
		db.insertvoterdata("2", "2", "", "38", "F", "Patil Sita", "Patil", "Sita", "Shivaji Colony", "F1", "ABC002", "1", "Doubtfull");
		db.insertvoterdata("3", "3", "", "60", "M", "Joshi Hari", "Joshi", "Hari", "Tilak Road", "F2", "ABC003", "1", "Confirmed");
		db.insertvoterdata("101", "101", "", "30", "M", "Kale Mohan", "Kale", "Mohan", "Tilak Road", "F3", "ABC101", "2", "Confirmed");
		db.updatechkbox("1", "Y");
		return db;
	}

	static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	/** Clicks the view and returns the intent the screen started. */
	static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Clicks the view, checks the screen it opens and starts that screen. */
	static <T extends Activity> T open(Activity activity, int id, Class<T> screen) {
		Intent intent = click(activity, id);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The first column of the query's first row. */
	static String one(MyDatabase db, String sql, String... args) {
		Cursor c = db.getReadableDatabase().rawQuery(sql, args);
		c.moveToFirst();
		return c.getString(0);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The row of the screen's list (R.id.clist) at the position, as its adapter makes it. */
	static View row(Activity screen, int position) {
		ListView list = (ListView) screen.findViewById(R.id.clist);
		return list.getAdapter().getView(position, null, list);
	}

	/** The rows of the screen's list as "textView2/textView3/textView4/textView6" of those each has, ", " between rows. */
	static String rows(Activity screen) {
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < ((ListView) screen.findViewById(R.id.clist)).getCount(); i++) {
			View row = row(screen, i);
			String cells = "";
			for (int id : new int[] { R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView6 }) {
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
	static <T extends Activity> T tap(Activity screen, int position, Class<T> next) {
		row(screen, position).performClick();
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(next.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(next, intent).setup().get();
	}

	/** Starts the stand-in servers of stubs/ once for the test run. */
	static void server() throws Exception {
		if (server == null) {
			server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/Server.java")
					.redirectOutput(new File("target/stub-server.log")).redirectErrorStream(true).start();
			Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
		}
		for (int i = 0; i < 100; i++) {
			try (Socket s = new Socket("127.0.0.1", 443)) {
				return;
			} catch (Exception e) {
				Thread.sleep(200);
			}
		}
	}
}
