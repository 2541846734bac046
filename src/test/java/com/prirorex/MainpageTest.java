/*
 * Checks that the package's launch intent targets Mainpage, that each of its five buttons starts
 * the expected screen, and that btnsearch hands Search the trimmed name.
 */
package com.prirorex;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppRunner.class)
public class MainpageTest {
	@Test
	public void launcherOpensEachScreen() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(Mainpage.class.getName(), launch.getComponent().getClassName());

		Object[][] controls = { { R.id.button1, Lists.class }, { R.id.button2, Other.class },
				{ R.id.button3, Composesms.class }, { R.id.button4, Configtab.class },
				{ R.id.button5, Smssetting.class } };
		for (Object[] control : controls) {
			// A fresh Mainpage is built for each button because open finishes the current one.
			Activity main = Robolectric.buildActivity(Mainpage.class, launch).setup().get();
			assertEquals(((Class<?>) control[1]).getName(),
					Screens.click(main, (Integer) control[0]).getComponent().getClassName());
		}

		Mainpage main = Robolectric.buildActivity(Mainpage.class, launch).setup().get();
		((android.widget.EditText) main.findViewById(R.id.editText1)).setText(" Patil Ram ");
		Screens.open(main, R.id.btnsearch, Search.class);
		assertEquals("Patil Ram", Search.SrchNM);
	}
}
