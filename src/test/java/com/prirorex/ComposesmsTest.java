/*
 * Drives Composesms and Smssetting and checks the intents their buttons fire. The SMS test stores
 * data with Screens.roll, ticks booth 2 and gives voters 1 and 3 mobiles. It then checks that each
 * spinner position yields an smsto: address listing that booth's mobiles, each followed by a
 * semicolon.
 */
package com.prirorex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class ComposesmsTest {
	@Test
	public void sendsTheTextToTheMobilesOfThePickedBooth() {
		// no booth stored: no one to send to
		assertNull(Screens.click(Screens.start(Composesms.class), R.id.button1));
		MyDatabase db = Screens.roll();
		db.updatechkbox("2", "Y");
		db.updatecancel("1", "9000000001", "N");
		db.updatecancel("3", "9000000003", "N");
		Composesms sms = Screens.start(Composesms.class);
		Spinner booths = (Spinner) sms.findViewById(R.id.spinner1);
		((EditText) sms.findViewById(R.id.editText1)).setText("Vote on Sunday");

		// Position 0 holds voters 1 and 3, giving "smsto:" + "9000000001;" + "9000000003;".
		// Position 1 is booth 2, which adds nothing.
		booths.setSelection(0);
		Intent intent = Screens.click(sms, R.id.button1);
		assertEquals(Intent.ACTION_SENDTO, intent.getAction());
		assertEquals("smsto:9000000001;9000000003;", intent.getDataString());
		assertEquals("Vote on Sunday", intent.getStringExtra("sms_body"));

		// booth 2's only voter has no mobile
		booths.setSelection(1);
		assertEquals("smsto:", Screens.click(sms, R.id.button1).getDataString());
	}

	@Test
	public void smsSettingBackAndHome() {
		// button1 must lead to Other and button2 to Mainpage, each checked on a newly started
		// Smssetting.
		assertEquals(Other.class.getName(), Screens.click(Screens.start(Smssetting.class), R.id.button1)
				.getComponent().getClassName());
		assertEquals(Mainpage.class.getName(), Screens.click(Screens.start(Smssetting.class), R.id.button2)
				.getComponent().getClassName());
	}
}
