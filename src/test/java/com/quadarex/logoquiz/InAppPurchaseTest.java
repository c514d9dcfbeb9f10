/*
 * Drives the shop with the store's answer set through PlayStore.setPaid, which QuizTest resets to
 * unpaid before each test.
 */
package com.quadarex.logoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.ViewGroup;

import com.android.vending.billing.PlayStore;

import org.junit.Test;

public class InAppPurchaseTest extends QuizTest {
	@Test
	public void unpaidGrantsNothing() throws Exception {
		Activity shop = follow(click(home(), R.id.gethint));
		click(shop, R.id.buyhints);
		assertEquals("The purchase did not complete", toast());
		click(shop, R.id.removeads);
		assertEquals("The purchase did not complete", toast());
		// Both refusals leave the 30 hints from the first start and no Adfree record.
		assertEquals("30", record("HINT"));
		assertNull(record("Adfree"));
	}

	@Test
	public void paidAddsHintsAndRemovesAds() throws Exception {
		Activity shop = follow(click(home(), R.id.gethint));
		PlayStore.setPaid(true);
		click(shop, R.id.buyhints);
		// 30 + 100 hints; Adfree then takes the ad view out of the game screen.
		assertEquals("130", record("HINT"));
		click(shop, R.id.removeads);
		assertEquals("1", record("Adfree"));
		Activity game = play(R.id.playbeginer, 0, 0);
		assertEquals(0, ((ViewGroup) game.findViewById(R.id.gamescreenAdd)).getChildCount());
	}
}
