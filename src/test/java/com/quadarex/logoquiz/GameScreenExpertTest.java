/*
 * Plays the expert game, where the logo name is spelled on a keyboard of letter cells into answer
 * slots. open stores EXPERTUNLOCK at 220, the count HomeScreenTest shows opens expert mode. cells
 * flattens a two-level layout into its text views, type clicks keys by letter, and lit counts the
 * cells with a given background.
 */
package com.quadarex.logoquiz;

import static com.quadarex.logoquiz.BeginnerTest.shown;
import static com.quadarex.logoquiz.BeginnerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadarex.dbhelper.Game1;
import com.quadarex.dbhelper.ReadGames;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class GameScreenExpertTest extends QuizTest {
	static Activity open(int logo) throws Exception {
		store("EXPERTUNLOCK", "220");
		return play(R.id.playexpert, 0, logo);
	}

	static String answer(Activity game, int id) {
		// Spaces are dropped and letters raised, the form the slots hold.
		return ReadGames.getGame1(game, "elevel0.txt").get(id).getOp1().replace(" ", "").toUpperCase();
	}

	/** The text views two layouts below the given one: the answer slots or the keys. */
	static List<TextView> cells(Activity game, int layout) {
		List<TextView> cells = new ArrayList<TextView>();
		ViewGroup rows = (ViewGroup) game.findViewById(layout);
		for (int row = 0; row < rows.getChildCount(); row++)
			for (int cell = 0; cell < ((ViewGroup) rows.getChildAt(row)).getChildCount(); cell++)
				cells.add((TextView) ((ViewGroup) rows.getChildAt(row)).getChildAt(cell));
		return cells;
	}

	static void type(Activity game, String letters) throws Exception {
		// Each letter clicks the first visible key showing it and then stops; a letter with no
		// visible key is skipped without failing.
		for (char letter : letters.toCharArray())
			for (TextView key : cells(game, R.id.keyboard))
				if (key.getVisibility() == View.VISIBLE && key.getText().toString().equals("" + letter)) {
					click(game, key);
					// Waiting 250 ms after each key lets that key's delayed work finish before the
					// next.
					idle(250);
					break;
				}
	}

	static int lit(Activity game, int layout, int drawable) {
		int lit = 0;
		for (TextView cell : cells(game, layout))
			lit += shadowOf(cell.getBackground()).getCreatedFromResId() == drawable ? 1 : 0;
		return lit;
	}

	@Test
	public void spellTheLogoFromHome() throws Exception {
		Activity game = open(0);
		String answer = answer(game, 0);
		List<TextView> slots = cells(game, R.id.textBoxes);
		assertEquals(answer.length(), slots.size());
		// The keyboard has 11 keys for names of up to 8 letters and 22 for longer ones.
		assertEquals(answer.length() <= 8 ? 11 : 22, cells(game, R.id.keyboard).size());
		type(game, answer.substring(0, 2));
		assertEquals(answer.substring(0, 2), slots.get(0).getText() + "" + slots.get(1).getText());
		// Tapping a filled slot returns its letter. The next key fills that first empty slot
		// again, so typing the first letter and then the rest completes the name.
		click(game, slots.get(0));
		idle(250);
		assertEquals("", slots.get(0).getText().toString());
		assertTrue(played(R.raw.key) && played(R.raw.letterback));
		type(game, answer.charAt(0) + answer.substring(2));
		idle(700);
		assertEquals("31", record("HINT"));
		assertTrue(played(R.raw.right));
		assertEquals(1, ((ViewGroup) game.findViewById(R.id.gamescreenexpertadd)).getChildCount());
		assertEquals('1', record("LevelLockExpert0").charAt(0));
		assertEquals(View.VISIBLE, shown(game, R.id.nextPopUp));
		assertEquals(LogoScreenExpert.class, follow(click(game, R.id.backButton)).getClass());
	}

	@Test
	public void wrongSpellingReddensTheSlots() throws Exception {
		Activity game = open(1);
		String answer = answer(game, 1);
		// The name is rotated by one, so for a name with differing letters every slot is wrong and
		// lit; HINT stays 30.
		type(game, answer.substring(1) + answer.charAt(0));
		assertEquals(answer.length(), lit(game, R.id.textBoxes, R.drawable.button_power));
		assertEquals("Try Again", toast());
		assertEquals("30", record("HINT"));
	}

	@Test
	public void hintsLightTheAnswerLetters() throws Exception {
		store("HINT", "20");
		Activity game = open(5);
		int letters = answer(game, 5).length();
		click(game, R.id.hint1);
		click(game, R.id.okhint);
		// Hint 1 costs 4 (20 to 16) and lights every key of the name at once.
		assertEquals("16", record("HINT"));
		assertEquals(letters, lit(game, R.id.keyboard, R.drawable.button_power));

		game = open(5);
		click(game, R.id.hint2);
		click(game, R.id.okhint);
		int seen = 0;
		// Hint 2 lights keys one at a time. Each tick waits 100 ms of real time, runs the main
		// looper and checks that at most one key was added since the last tick. Bought twice at 8
		// each, it uses up all 16 hints, and after six seconds every letter is lit.
		for (int tick = 0; tick < 60; tick++) {
			Thread.sleep(100);
			idle(0);
			int now = lit(game, R.id.keyboard, R.drawable.button_power);
			assertTrue(now == seen || now == seen + 1);
			seen = now;
			// bought again while the first sequence runs: it starts over, alone
			if (tick == 5) {
				click(game, R.id.hint2);
				click(game, R.id.okhint);
			}
		}
		assertEquals("0", record("HINT"));
		assertEquals(letters, seen);
		click(game, R.id.hint1);
		// With 0 hints the purchase is refused and the popup stays hidden.
		assertEquals("No more hint", toast());
		assertEquals(View.INVISIBLE, shown(game, R.id.hintpopup));
	}

	@Test
	public void retryNextPreviousAndLevelUp() throws Exception {
		// Logo 0 is wrong once and logos 1 to 11 are right. The retry costs 3 (5 to 2), the right
		// answer is then the twelfth and opens level 2, and after the delay 2 + 1 + 4 gives 7.
		store("LevelLockExpert0", "2111111111110000000000000");
		store("HINT", "5");
		Activity game = open(0);
		assertEquals(View.VISIBLE, shown(game, R.id.alreadyanswerd));
		click(game, R.id.okbutton);
		assertEquals("2", record("HINT"));
		type(game, answer(game, 0));
		assertEquals("Level 2 UNLOCKED", text(game, R.id.levelup));
		assertEquals("11000000000000", record("LEVELSTRINGEXPERT"));
		idle(2100);
		assertEquals("7", record("HINT"));
		click(game, R.id.previous);
		assertEquals("No Previous Logo", toast());
		click(game, R.id.next);
		idle(700);
		// Logo 1 is already right, so next shows its name and the next popup.
		assertEquals(answer(game, 1), text(game, R.id.logoname).replace(" ", "").toUpperCase());
		assertEquals(View.VISIBLE, shown(game, R.id.nextPopUp));
	}

	@Test
	public void retryNextStopsAtTheLevelsLastLogo() throws Exception {
		// Logos 23 and 24, the level's last, are both wrong once. Next from 23 shows 24's retry
		// popup, next from 24 stays there, and the paid retry plus the answer leaves 30 - 3 + 1 =
		// 28.
		store("LevelLockExpert0", "0000000000000000000000022");
		Activity game = open(23);
		click(game, R.id.nextbutton);
		assertEquals(answer(game, 24), text(game, R.id.logoname).replace(" ", "").toUpperCase());
		assertEquals(View.VISIBLE, shown(game, R.id.alreadyanswerd));
		click(game, R.id.nextbutton);
		assertEquals(View.VISIBLE, shown(game, R.id.alreadyanswerd));
		click(game, R.id.okbutton);
		type(game, answer(game, 24));
		assertEquals("28", record("HINT"));
		assertEquals('1', record("LevelLockExpert0").charAt(24));
	}
}
