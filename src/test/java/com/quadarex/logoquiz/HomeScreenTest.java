/*
 * Checks the home screen: the defaults stored on first start, which screens the buttons open, the
 * expert lock, ad requests and leaving on back. restart between home() calls drops the in-memory
 * state, so the stored records are read again.
 */
package com.quadarex.logoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class HomeScreenTest extends QuizTest {
	@Test
	public void startStoresDefaultsOnceAndOpensTheScreens() throws Exception {
		HomeScreen home = home();
		assertEquals("30", record("HINT"));
		assertEquals("1", record("SOUND"));
		assertEquals("1", record("VIBRATE"));
		assertNotEquals(Typeface.DEFAULT, ((TextView) home.findViewById(R.id.uppertext)).getTypeface());
		assertEquals(LevelScreen.class, follow(click(home, R.id.playbeginer)).getClass());
		assertTrue(played(R.raw.click));
		assertEquals(InAppPurchase.class, follow(click(home, R.id.gethint)).getClass());
		assertEquals(SettingScreen.class, follow(click(home, R.id.setting)).getClass());

		// Defaults are written only when missing, so stored values survive a restart, and SOUND
		// "0" is loaded so that no click plays.
		store("HINT", "12");
		store("SOUND", "0");
		restart();
		home = home();
		assertEquals("12", record("HINT"));
		assertEquals("0", record("SOUND"));
		click(home, R.id.playbeginer);
		assertFalse(played(R.raw.click));
	}

	@Test
	public void expertOpensAt220AnsweredLogos() throws Exception {
		store("EXPERTUNLOCK", "150");
		HomeScreen home = home();
		click(home, R.id.playexpert);
		// The stored 150 taken from 220 gives the 70 in the message; nothing starts and the locked
		// drawable stays.
		assertEquals("To play expert mode you have to answer 70 more logos.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(home).getNextStartedActivity());
		assertEquals(R.drawable.playexpertselecter, shadowOf(home.findViewById(R.id.playexpert).getBackground()).getCreatedFromResId());

		store("EXPERTUNLOCK", "220");
		home = home();
		assertEquals(R.drawable.playexpertunlockselecter, shadowOf(home.findViewById(R.id.playexpert).getBackground()).getCreatedFromResId());
		assertEquals(LevelScreenExpert.class, follow(click(home, R.id.playexpert)).getClass());
	}

	@Test
	public void adsAreAskedForUntilAdfree() {
		home();
		// The messages logged under the "Ads" tag, in request order; with Adfree at "1" none are
		// logged.
		assertEquals("[audio ad requested, display ad requested, interstitial requested]", ads());
		ShadowLog.clear();
		store("Adfree", "1");
		home();
		assertEquals("[]", ads());
	}

	static String ads() {
		return ShadowLog.getLogsForTag("Ads").stream().map(log -> log.msg).toList().toString();
	}

	@Test
	public void twoBackPressesWithinFiveSecondsLeave() {
		HomeScreen home = home();
		home.onBackPressed();
		assertFalse(home.isFinishing());
		// At 5001 ms the first press has run out, so this press counts as a first again; the
		// third, 4000 ms later, finishes.
		idle(5001);
		home.onBackPressed();
		assertFalse(home.isFinishing());
		idle(4000);
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}
}
