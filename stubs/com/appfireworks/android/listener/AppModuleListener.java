package com.appfireworks.android.listener;

/** Stand-in for the AppFireworks module callbacks. */
public interface AppModuleListener {
	void onModuleCached();

	void onModuleClosed();

	void onModuleFailed();

	void onModuleLoaded();
}
