/*
 * Checks that ReadGames parses colon-separated level files into Game and Game1 rows, that getLine
 * returns the same raw line, and that an index past the end or an absent file gives an empty
 * result instead of throwing.
 */
package com.quadarex.logoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quadarex.dbhelper.Game;
import com.quadarex.dbhelper.Game1;
import com.quadarex.dbhelper.ReadGames;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReadGamesTest extends QuizTest {
	@Test
	public void readsRowsAndLines() {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		Game game = ReadGames.getGame(activity, "level0.txt").get(1);
		assertEquals(ReadGames.getLine(activity, 1, "level0.txt"), String.join(":", game.getLogoname(), game.getOp1(),
				game.getOp2(), game.getOp3(), game.getOp4(), game.getAns(), game.getHinttext()));
		assertEquals(25, ReadGames.getGame(activity, "level0.txt").size());
		// With 25 rows at indexes 0 to 24, index 25 is past the end and reads as an empty string.
		assertEquals("", ReadGames.getLine(activity, 25, "level0.txt"));
		Game1 row = ReadGames.getGame1(activity, "elevel0.txt").get(0);
		assertEquals(ReadGames.getLine(activity, 0, "elevel0.txt"), String.join(":", row.getLogoname(), row.getOp1(), row.getHinttext()));
		// getGame1 keeps three fields of a longer line; getGame stops at the first line that is too short
		assertEquals(25, ReadGames.getGame1(activity, "level0.txt").size());
		assertTrue(ReadGames.getGame(activity, "elevel0.txt").isEmpty());
		assertTrue(ReadGames.getGame(activity, "missing.txt").isEmpty());
		assertTrue(ReadGames.getGame1(activity, "missing.txt").isEmpty());
		assertEquals("", ReadGames.getLine(activity, 0, "missing.txt"));
	}
}
