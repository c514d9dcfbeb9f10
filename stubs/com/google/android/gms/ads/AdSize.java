package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads banner size. */
public class AdSize {
	/**
	 * Has no width or height, unlike the SDK's 320x50 banner.
	 */
	public static final AdSize BANNER = new AdSize();
}
