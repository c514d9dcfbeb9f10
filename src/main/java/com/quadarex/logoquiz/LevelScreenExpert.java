package com.quadarex.logoquiz;

/** The expert levels: LevelScreen on the expert records and logo screen. */
public class LevelScreenExpert extends LevelScreen {
	/**
	 * Set in the constructor, before onCreate runs, so the inherited setup uses the expert keys.
	 */
	public LevelScreenExpert() {
		levelString = "LEVELSTRINGEXPERT";
		levelLock = "LevelLockExpert";
		logoScreen = LogoScreenExpert.class;
	}
}
