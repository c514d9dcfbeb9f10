package com.quadarex.helper;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.quadarex.logoquiz.R;

/**
 * Plays the app's five short sounds: 1 click, 2 right answer, 3 wrong answer, 4 letter back,
 * 5 key.
 */
public class SoundManager {
	private final SoundPool soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
	private final int[] sounds;

	public SoundManager(Context context) {
		// The order here fixes the numbers that playSound takes.
		int[] raw = { R.raw.click, R.raw.right, R.raw.wrong, R.raw.letterback, R.raw.key };
		sounds = new int[raw.length];
		for (int i = 0; i < raw.length; i++)
			sounds[i] = soundPool.load(context, raw[i], 1);
	}

	public void playSound(int sound) {
		// The number is 1-based: 1 plays sounds[0]. Passing 0 or anything above 5 throws
		// ArrayIndexOutOfBoundsException.
		soundPool.play(sounds[sound - 1], 1, 1, 1, 0, 1);
	}
}
