/*
 * Plays the beginner game through Robolectric from the home screen and checks hints, records,
 * sounds, popups and navigation. Static helpers read logos from the level files and look up views,
 * visibility, text and the drawable a view was created from. GameScreenExpertTest borrows shown
 * and text, and this class borrows its open for the share test.
 */
package com.quadarex.logoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quadarex.dbhelper.Game;
import com.quadarex.dbhelper.ReadGames;

import org.junit.Test;

public class BeginnerTest extends QuizTest {
	static Game logo(Activity game, int level, int id) {
		return ReadGames.getGame(game, "level" + level + ".txt").get(id);
	}

	/** The answer button for the given letter, or with another = true one of the wrong ones. */
	static Button answer(Activity game, String letter, boolean another) {
		int[] buttons = { R.id.ans1, R.id.ans2, R.id.ans3, R.id.ans4 };
		// With another true, the next letter round the four is taken: "D" (index 3) gives ans1,
		// and any other letter gives the button after its own.
		int index = "ABCD".indexOf(letter);
		return (Button) game.findViewById(buttons[another ? (index + 1) % 4 : index]);
	}

	static int shown(Activity screen, int view) {
		return screen.findViewById(view).getVisibility();
	}

	static String text(Activity screen, int view) {
		return ((TextView) screen.findViewById(view)).getText().toString();
	}

	static int background(Activity screen, int view) {
		// Compares resource ids, not images: the shadow reports which drawable id the background
		// was created from.
		return shadowOf(screen.findViewById(view).getBackground()).getCreatedFromResId();
	}

	static int drawable(Activity screen, String name) {
		return screen.getResources().getIdentifier(name, "drawable", screen.getPackageName());
	}

	@Test
	public void rightAnswerFromHome() throws Exception {
		Activity levels = follow(click(home(), R.id.playbeginer));
		// Tag 1 is level 2, which is still locked on a first start.
		click(levels, levels.findViewById(R.id.list).findViewWithTag(1));
		assertEquals("Level 2 is locked", toast());
		assertNull(shadowOf(levels).getNextStartedActivity());

		Activity game = play(R.id.playbeginer, 0, 3);
		Game logo = logo(game, 0, 3);
		assertEquals(drawable(game, logo.getLogoname()), background(game, R.id.logo));
		// The ad container holds one view while ads are on; InAppPurchaseTest sees none after
		// Adfree.
		assertEquals(1, ((ViewGroup) game.findViewById(R.id.gamescreenAdd)).getChildCount());
		click(game, answer(game, logo.getAns(), false));
		// The result shows after a delay, so the looper is advanced before checking.
		idle(700);
		assertTrue(played(R.raw.right));
		// The starting 30 hints plus one for the right answer; EXPERTUNLOCK goes from nothing to
		// 1.
		assertEquals("31", record("HINT"));
		assertEquals("1", record("EXPERTUNLOCK"));
		assertEquals('1', record("LevelLock0").charAt(3));
		assertEquals(View.VISIBLE, shown(game, R.id.nextPopUp));
		assertEquals(answer(game, logo.getAns(), false).getText(), text(game, R.id.logoname));
		assertEquals(logo.getHinttext(), text(game, R.id.wikihint));
		assertEquals(LogoScreen.class, follow(click(game, R.id.backButton)).getClass());
	}

	@Test
	public void wrongAnswerThenPaidRetryOrNext() throws Exception {
		Activity game = play(R.id.playbeginer, 0, 0);
		click(game, answer(game, logo(game, 0, 0).getAns(), true));
		idle(700);
		// A wrong answer marks the logo '2' in the lock string.
		assertEquals('2', record("LevelLock0").charAt(0));
		assertEquals("Wrong Answer", text(game, R.id.logoname));
		assertTrue(played(R.raw.wrong));
		assertEquals(View.VISIBLE, shown(game, R.id.nextPopUp));
		assertEquals(100, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

		// With 2 hints the paid retry is refused and the retry popup stays, and next skips to logo
		// 1 instead. With 5 hints the retry costs 3, leaving 2, and the answers open again.
		store("HINT", "2");
		game = play(R.id.playbeginer, 0, 0);
		assertEquals(View.VISIBLE, shown(game, R.id.alreadyanswerd));
		click(game, R.id.okbutton);
		assertEquals("No More Hint", toast());
		assertEquals(View.VISIBLE, shown(game, R.id.alreadyanswerd));
		click(game, R.id.nextbutton);
		assertEquals(View.INVISIBLE, shown(game, R.id.alreadyanswerd));
		assertEquals(drawable(game, logo(game, 0, 1).getLogoname()), background(game, R.id.logo));

		store("HINT", "5");
		game = play(R.id.playbeginer, 0, 0);
		click(game, R.id.okbutton);
		assertEquals("2", record("HINT"));
		assertEquals(View.INVISIBLE, shown(game, R.id.alreadyanswerd));
		assertTrue(answer(game, "A", false).isEnabled());
	}

	@Test
	public void hintsHideWrongAnswersForTheirCost() throws Exception {
		int[] hints = { R.id.hint1, R.id.hint2, R.id.hint3 };
		// Hint n costs costs[n] and hides n+1 wrong answers. Storing one more than the cost leaves
		// exactly 1, and buying the same hint again is refused.
		int[] costs = { 4, 8, 10 };
		for (int i = 0; i < 3; i++) {
			store("HINT", "" + (costs[i] + 1));
			Activity game = play(R.id.playbeginer, 0, i);
			click(game, hints[i]);
			click(game, R.id.cancelhint);
			assertEquals(View.INVISIBLE, shown(game, R.id.hintpopup));
			click(game, hints[i]);
			click(game, R.id.okhint);
			idle(1100);
			assertEquals("1", record("HINT"));
			int hidden = 0;
			for (int letter = 0; letter < 4; letter++)
				hidden += answer(game, "ABCD".substring(letter, letter + 1), false).getVisibility() == View.INVISIBLE ? 1 : 0;
			assertEquals(i + 1, hidden);
			assertEquals(View.VISIBLE, answer(game, logo(game, 0, i).getAns(), false).getVisibility());
			click(game, hints[i]);
			assertEquals(View.INVISIBLE, shown(game, R.id.hintpopup));
			// Compared in lower case, since the refusal toast appears with different capitals
			// elsewhere.
			assertEquals("no more hint", toast().toLowerCase());
		}
	}

	@Test
	public void halfTheLevelRightUnlocksTheNext() throws Exception {
		// Eleven of level 0's 25 logos are right; answering logo 23 makes twelve, which is enough
		// to open level 2.
		store("LevelLock0", "1111111111100000000000000");
		Activity game = play(R.id.playbeginer, 0, 23);
		// performClick runs without idling, so the level-up text and the first hint are seen
		// before the delayed bonus: 31 now, then 35 after 2.1 seconds.
		answer(game, logo(game, 0, 23).getAns(), false).performClick();
		assertEquals("Level 2 UNLOCKED", text(game, R.id.levelup));
		// Level 2's place becomes '1' among the 14.
		assertEquals("11000000000000", record("LEVELSTRING"));
		assertEquals(100, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertEquals("31", record("HINT"));
		idle(2100);
		assertEquals("35", record("HINT"));
		click(game, R.id.continuebutton);
		click(game, R.id.next);
		// Logo 24, the last of level 0, shows the last-logo drawable on next. Next from there
		// moves to level 1's first logo, where previous is refused.
		assertEquals(R.drawable.nextlastsel, background(game, R.id.next));
		click(game, R.id.next);
		assertEquals(1, wrapper().getLevel());
		assertEquals(drawable(game, logo(game, 1, 0).getLogoname()), background(game, R.id.logo));
		click(game, R.id.previous);
		assertEquals("No Previous Logo", toast());
		Activity levels = follow(click(home(), R.id.playbeginer));
		// The " (locked)" suffix is gone once the level is open.
		assertEquals("Level 2", ((Button) levels.findViewById(R.id.list).findViewWithTag(1)).getText());
	}

	@Test
	public void shareLikeAndRate() throws Exception {
		// The same checks run on a beginner game and an expert game.
		for (Activity game : new Activity[] { play(R.id.playbeginer, 0, 0), GameScreenExpertTest.open(0) }) {
			click(game, R.id.sharebutton);
			Intent share = shadowOf(game).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, share.getAction());
			assertEquals(Intent.ACTION_SEND, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
			click(game, R.id.fbbutton);
			assertEquals("https", shadowOf(game).getNextStartedActivity().getData().getScheme());
			click(game, R.id.reviewbutton);
			assertEquals("market://details?id=com.quadarex.logoquiz", shadowOf(game).getNextStartedActivity().getDataString());
		}
	}

	@Test
	public void backTwiceReturnsToTheLogos() throws Exception {
		Activity game = play(R.id.playbeginer, 0, 0);
		game.onBackPressed();
		// The first back starts nothing; the second opens the logo screen.
		assertNull(shadowOf(game).getNextStartedActivity());
		game.onBackPressed();
		assertEquals(LogoScreen.class, follow(game).getClass());
	}
}
