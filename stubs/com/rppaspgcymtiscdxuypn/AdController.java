package com.rppaspgcymtiscdxuypn;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Leadbolt ad controller: a request is logged and no ad is served. */
public class AdController {
	public AdController(Context context, String sectionId) {
	}

	public void loadAudioAd() {
		Log.i("Ads", "audio ad requested");
	}

	public void loadAd() {
		Log.i("Ads", "display ad requested");
	}
}
