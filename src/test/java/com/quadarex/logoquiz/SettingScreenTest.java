/*
 * Turns sound and vibration off on the settings screen and checks three things: the stored SOUND
 * and VIBRATE records become "0", a beginner game then stays silent and still, and both choices
 * survive a restart until they are toggled back to "1".
 */
package com.quadarex.logoquiz;

import static com.quadarex.logoquiz.BeginnerTest.answer;
import static com.quadarex.logoquiz.BeginnerTest.logo;
import static com.quadarex.logoquiz.BeginnerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

import org.junit.Test;

public class SettingScreenTest extends QuizTest {
	@Test
	public void soundAndVibrationOffHoldAtOnceAndAfterARestart() throws Exception {
		// Settings opens from the home screen's setting button, and sound starts out ON.
		Activity settings = follow(click(home(), R.id.setting));
		assertEquals("Sound: ON", text(settings, R.id.sound));
		click(settings, R.id.sound);
		click(settings, R.id.vibrate);
		assertEquals("0", record("SOUND"));
		assertEquals("0", record("VIBRATE"));
		assertEquals("Vibration: OFF", text(settings, R.id.vibrate));

		// Answering logo 0 of level 0 with both settings off must play no wrong-answer sound and
		// run the vibrator for zero milliseconds.
		Activity game = play(R.id.playbeginer, 0, 0);
		click(game, answer(game, logo(game, 0, 0).getAns(), true));
		assertFalse(played(R.raw.wrong));
		assertEquals(0, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

		// After the restart the screen must still read OFF, so the choice has to come from
		// storage, not from the previous activity.
		restart();
		settings = follow(click(home(), R.id.setting));
		assertEquals(0, wrapper().getSound());
		assertEquals("Sound: OFF", text(settings, R.id.sound));
		click(settings, R.id.sound);
		click(settings, R.id.vibrate);
		assertEquals("1", record("SOUND"));
		assertEquals("1", record("VIBRATE"));
		assertEquals(1, wrapper().getVibrate());
		// With sound back on, the toggle's own click sound is heard again.
		assertTrue(played(R.raw.click));
	}
}
