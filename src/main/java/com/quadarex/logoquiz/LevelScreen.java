/*
 * Builds one button per level, each tagged with its index, after writing any records that are
 * missing. onResume then reads the level string and paints each button open or locked, so a level
 * unlocked while playing shows as open on return. A tap on an open level stores its index in
 * RefrenceWrapper before LogoScreen starts, and LogoScreen reads that index to pick its records.
 */
package com.quadarex.logoquiz;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quadarex.helper.RefrenceWrapper;

import java.util.Arrays;

/**
 * The 13 levels, index 0 to 12, shown as 1 to 13. Opening the screen stores the level records
 * that are missing: the level string ('1' an open level, level 0 open at first, one more place
 * for the unlock that the last level writes) and one lock string a level, '0' a logo.
 */
public class LevelScreen extends Activity {
	/**
	 * Logos per level; each count sets the length of that level's lock string, so level 0 gets 25
	 * places.
	 */
	static final int[] LOGOS = { 25, 30, 35, 40, 45, 50, 55, 60, 65, 70, 75, 80, 106 };
	/**
	 * Not final: LevelScreenExpert sets these in its constructor, which runs before onCreate, so
	 * every read below uses the expert keys and screen.
	 */
	String levelString = "LEVELSTRING", levelLock = "LevelLock";
	Class<?> logoScreen = LogoScreen.class;
	private RefrenceWrapper refrenceWrapper;
	private LinearLayout list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_screen);
		refrenceWrapper = RefrenceWrapper.getRefrenceWrapper(this);
		// Records are written only when missing, so reopening the screen never resets progress.
		if (refrenceWrapper.getRecordStore(this, levelString) == null)
			refrenceWrapper.addRecordStore(this, levelString, "1" + zeros(LOGOS.length));
		list = (LinearLayout) findViewById(R.id.list);
		for (int level = 0; level < LOGOS.length; level++) {
			if (refrenceWrapper.getRecordStore(this, levelLock + level) == null)
				refrenceWrapper.addRecordStore(this, levelLock + level, zeros(LOGOS[level]));
			Button button = new Button(this);
			button.setTag(level);
			button.setOnClickListener(levelListener);
			list.addView(button);
		}
	}

	private static String zeros(int length) {
		char[] chars = new char[length];
		Arrays.fill(chars, '0');
		return new String(chars);
	}

	@Override
	protected void onResume() {
		super.onResume();
		String levels = refrenceWrapper.getRecordStore(this, levelString);
		for (int level = 0; level < LOGOS.length; level++) {
			// The child index is taken as the level, which holds because onCreate adds the buttons
			// in level order.
			Button button = (Button) list.getChildAt(level);
			boolean open = levels.charAt(level) == '1';
			button.setText("Level " + (level + 1) + (open ? "" : " (locked)"));
			button.setBackgroundTintList(ColorStateList.valueOf(open ? Color.rgb(46, 125, 50) : Color.GRAY));
		}
	}

	View.OnClickListener levelListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (refrenceWrapper.getSound() == 1)
				refrenceWrapper.getSoundManager().playSound(1);
			int level = (Integer) v.getTag();
			// Rereads the stored string on each tap instead of trusting the button's colour, which
			// is only refreshed in onResume.
			if (refrenceWrapper.getRecordStore(LevelScreen.this, levelString).charAt(level) == '1') {
				refrenceWrapper.setLevel(level);
				startActivity(new Intent(LevelScreen.this, logoScreen));
			} else
				Toast.makeText(LevelScreen.this, "Level " + (level + 1) + " is locked", Toast.LENGTH_SHORT).show();
		}
	};
}
