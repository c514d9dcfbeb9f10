/*
 * Reads the current level from RefrenceWrapper, loads that level's logos through logos() and its
 * lock string, and lays out one tappable image per logo, tagged with its index. A tap passes that
 * index and the logo's state from the lock string to the game screen.
 */
package com.quadarex.logoquiz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quadarex.dbhelper.Game1;
import com.quadarex.dbhelper.ReadGames;
import com.quadarex.helper.RefrenceWrapper;

import java.util.List;

/**
 * The current level's logos, four a row, the ones answered right framed in teal. A tap opens
 * the game on that logo and closes this screen, since the game's back starts a new one.
 */
public class LogoScreen extends Activity {
	/**
	 * LogoScreenExpert replaces these in its constructor, and logos() by override, before onCreate
	 * runs.
	 */
	String levelLock = "LevelLock";
	Class<?> gameScreen = GameScreen.class;
	private RefrenceWrapper refrenceWrapper;
	private String lock;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_screen);
		refrenceWrapper = RefrenceWrapper.getRefrenceWrapper(this);
		lock = refrenceWrapper.getRecordStore(this, levelLock + refrenceWrapper.getLevel());
		List<? extends Game1> logos = logos(refrenceWrapper.getLevel());
		LinearLayout list = (LinearLayout) findViewById(R.id.list);
		LinearLayout row = null;
		// A cell a fifth of the screen width leaves room for the margins and padding of four cells
		// in a row.
		int size = getResources().getDisplayMetrics().widthPixels / 5;
		LinearLayout.LayoutParams cell = new LinearLayout.LayoutParams(size, size);
		cell.setMargins(4, 4, 4, 4);
		for (int i = 0; i < logos.size(); i++) {
			// Starts a new row at indexes 0, 4, 8 and so on; since index 0 always opens one, row
			// is set before its first use.
			if (i % 4 == 0) {
				row = new LinearLayout(this);
				list.addView(row);
			}
			ImageView logo = new ImageView(this);
			// The drawable is looked up by the logo's name at run time.
			logo.setImageResource(getResources().getIdentifier(logos.get(i).getLogoname(), "drawable", getPackageName()));
			logo.setPadding(8, 8, 8, 8);
			if (lock.charAt(i) == '1')
				logo.setBackgroundColor(Color.rgb(0, 105, 92));
			logo.setTag(i);
			logo.setOnClickListener(logoListener);
			row.addView(logo, cell);
		}
	}

	List<? extends Game1> logos(int level) {
		return ReadGames.getGame(this, "level" + level + ".txt");
	}

	View.OnClickListener logoListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (refrenceWrapper.getSound() == 1)
				refrenceWrapper.getSoundManager().playSound(1);
			int id = (Integer) v.getTag();
			Intent intent = new Intent(LogoScreen.this, gameScreen);
			intent.putExtra("id", id);
			// '1' gives "yes", '2' gives "onetime" (answered wrong once, as the tests show), and
			// any other character gives "no".
			intent.putExtra("answered", lock.charAt(id) == '1' ? "yes" : lock.charAt(id) == '2' ? "onetime" : "no");
			startActivity(intent);
			finish();
		}
	};
}
