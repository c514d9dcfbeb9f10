package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/** Stand-in for the Google Mobile Ads banner: an empty view; a load is logged and no ad is served. */
public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	/**
	 * The size is dropped, unlike the SDK, which sizes the banner.
	 */
	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest adRequest) {
		Log.i("Ads", "banner requested");
	}
}
