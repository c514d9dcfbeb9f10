package com.appfireworks.android.track;

import android.content.Context;

import com.appfireworks.android.listener.AppModuleListener;

/** Stand-in for the AppFireworks tracker: there is no ad network here, so every module fails. */
public class AppTracker {
	public static void startSession(Context context, String apiKey, AppModuleListener listener) {
		listener.onModuleFailed();
	}
}
