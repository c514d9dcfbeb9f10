package com.quadarex.logoquiz;

import com.quadarex.dbhelper.Game1;
import com.quadarex.dbhelper.ReadGames;

import java.util.ArrayList;

/** The expert logos: LogoScreen on the expert records, files and game screen. */
public class LogoScreenExpert extends LogoScreen {
	public LogoScreenExpert() {
		levelLock = "LevelLockExpert";
		gameScreen = GameScreenExpert.class;
	}

	@Override
	ArrayList<String> logoNames(int level) {
		ArrayList<String> names = new ArrayList<String>();
		for (Game1 game : ReadGames.getGame1(this, "elevel" + level + ".txt"))
			names.add(game.getLogoname());
		return names;
	}
}
