package com.android.vending.billing;

import android.app.Activity;

/**
 * Stand-in for the Play Store's billing service. No store can be reached here, so every purchase
 * answers unpaid; only a test's own call to setPaid may make it answer paid.
 */
public class PlayStore {
	public interface PurchaseListener {
		void onPurchaseFinished(String sku, boolean paid);
	}

	private static boolean paid;

	public static void setPaid(boolean answerPaid) {
		paid = answerPaid;
	}

	public static void purchase(Activity activity, String sku, PurchaseListener listener) {
		listener.onPurchaseFinished(sku, paid);
	}
}
