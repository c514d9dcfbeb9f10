package com.quadarex.logoquiz;

import com.quadarex.dbhelper.Game1;
import com.quadarex.dbhelper.ReadGames;

import java.util.List;

/** The expert logos: LogoScreen on the expert records, files and game screen. */
public class LogoScreenExpert extends LogoScreen {
	public LogoScreenExpert() {
		levelLock = "LevelLockExpert";
		gameScreen = GameScreenExpert.class;
	}

	@Override
	List<? extends Game1> logos(int level) {
		// Expert files are named elevel0.txt to elevel12.txt by level index and read with
		// getGame1.
		return ReadGames.getGame1(this, "elevel" + level + ".txt");
	}
}
