/*
 * Both buttons share settingListener. show paints a button's label and tint from a 0 or 1 value;
 * it is used at start with the values from RefrenceWrapper and again after each tap.
 */
package com.quadarex.logoquiz;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.quadarex.helper.RefrenceWrapper;

/**
 * Sound and vibration on or off: a tap turns one over, stores "1" or "0" in SOUND or VIBRATE and
 * sets it in RefrenceWrapper, so that it holds at once and after a restart.
 */
public class SettingScreen extends Activity {
	private RefrenceWrapper refrenceWrapper;
	private Button sound, vibrate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_screen);
		refrenceWrapper = RefrenceWrapper.getRefrenceWrapper(this);
		sound = (Button) findViewById(R.id.sound);
		vibrate = (Button) findViewById(R.id.vibrate);
		sound.setOnClickListener(settingListener);
		vibrate.setOnClickListener(settingListener);
		show(sound, "Sound", refrenceWrapper.getSound());
		show(vibrate, "Vibration", refrenceWrapper.getVibrate());
	}

	private void show(Button button, String name, int on) {
		button.setText(name + (on == 1 ? ": ON" : ": OFF"));
		button.setBackgroundTintList(ColorStateList.valueOf(on == 1 ? Color.rgb(46, 125, 50) : Color.GRAY));
	}

	View.OnClickListener settingListener = new View.OnClickListener() {
		public void onClick(View v) {
			// The click plays from the state before the tap, so turning sound off still clicks and
			// turning it on does not.
			if (refrenceWrapper.getSound() == 1)
				refrenceWrapper.getSoundManager().playSound(1);
			if (v == sound) {
				// One minus the value swaps 1 and 0.
				refrenceWrapper.setSound(1 - refrenceWrapper.getSound());
				// Written after the in-memory change so the stored text matches it: sound on at 1
				// becomes 0, and SOUND then holds "0".
				refrenceWrapper.addRecordStore(SettingScreen.this, "SOUND", "" + refrenceWrapper.getSound());
				show(sound, "Sound", refrenceWrapper.getSound());
			} else {
				refrenceWrapper.setVibrate(1 - refrenceWrapper.getVibrate());
				refrenceWrapper.addRecordStore(SettingScreen.this, "VIBRATE", "" + refrenceWrapper.getVibrate());
				show(vibrate, "Vibration", refrenceWrapper.getVibrate());
			}
		}
	};
}
