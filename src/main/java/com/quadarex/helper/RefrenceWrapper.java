package com.quadarex.helper;

import android.content.Context;

/**
 * The app's one shared holder: the stored records (kept in SharedPreferences, so they survive a
 * restart) and, in memory, the sound and vibrate switches, the current level index (0 to 12) and
 * the SoundManager.
 */
public class RefrenceWrapper {
	private static RefrenceWrapper refrenceWrapper;
	private final SoundManager soundManager;
	/**
	 * All three are 0 until set. Sound and vibrate use 1 for on and 0 for off.
	 */
	private int sound, vibrate, level;

	private RefrenceWrapper(Context context) {
		soundManager = new SoundManager(context);
	}

	/**
	 * Built once, on the application context, so the SoundManager does not hold the first caller's
	 * activity. Later calls ignore their context.
	 */
	public static RefrenceWrapper getRefrenceWrapper(Context context) {
		if (refrenceWrapper == null)
			refrenceWrapper = new RefrenceWrapper(context.getApplicationContext());
		return refrenceWrapper;
	}

	/** The stored value, or null when the record was never added. */
	public String getRecordStore(Context context, String name) {
		return context.getSharedPreferences("records", Context.MODE_PRIVATE).getString(name, null);
	}

	public void addRecordStore(Context context, String name, String value) {
		// commit() writes before returning, so a getRecordStore call right after sees the new
		// value.
		context.getSharedPreferences("records", Context.MODE_PRIVATE).edit().putString(name, value).commit();
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}
	public int getSound() {
		return sound;
	}
	public void setSound(int sound) {
		this.sound = sound;
	}
	public int getVibrate() {
		return vibrate;
	}
	public void setVibrate(int vibrate) {
		this.vibrate = vibrate;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
}
