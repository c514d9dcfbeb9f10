package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Google Mobile Ads interstitial: a load is logged, no ad is served, so it is never loaded. */
public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest adRequest) {
		Log.i("Ads", "interstitial requested");
	}

	public boolean isLoaded() {
		return false;
	}

	/**
	 * Does nothing, unlike the SDK, which shows a loaded ad.
	 */
	public void show() {
	}
}
