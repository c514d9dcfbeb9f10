package com.quadarex.logoquiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;

import com.android.vending.billing.PlayStore;
import com.quadarex.helper.RefrenceWrapper;
import com.quadarex.helper.SoundManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** Drives the app as a player does: HomeScreen first, then clicks on the real views and the screens they start. */
@RunWith(RobolectricTestRunner.class)
public abstract class QuizTest {
	@Before
	public void newProcess() throws Exception {
		restart();
		// Every test starts with the store answering unpaid.
		PlayStore.setPaid(false);
	}

	/** Drops the app's one RefrenceWrapper, as a new process would; the stored records stay. */
	static void restart() throws Exception {
		// The singleton is private and static, so it is cleared by reflection.
		Field field = RefrenceWrapper.class.getDeclaredField("refrenceWrapper");
		field.setAccessible(true);
		field.set(null, null);
	}

	static HomeScreen home() {
		return Robolectric.buildActivity(HomeScreen.class).setup().get();
	}

	/** Opens the screen that the given one started last. */
	static Activity follow(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Built with the started intent, so the extras reach the new screen.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static Activity click(Activity screen, int id) throws Exception {
		return click(screen, screen.findViewById(id));
	}

	static Activity click(Activity screen, View view) throws Exception {
		view.performClick();
		// Runs the main-looper tasks that are due now.
		idle(0);
		return screen;
	}

	/** From HomeScreen by the given button, the level (index) and the logo (index) to the game. */
	static Activity play(int homeButton, int level, int logo) throws Exception {
		Activity levels = follow(click(home(), homeButton));
		Activity logos = follow(click(levels, levels.findViewById(R.id.list).findViewWithTag(level)));
		return follow(click(logos, logos.findViewById(R.id.list).findViewWithTag(logo)));
	}

	static void idle(long millis) {
		// Advances the paused main looper's clock and runs what falls due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	static RefrenceWrapper wrapper() {
		return RefrenceWrapper.getRefrenceWrapper(app());
	}

	static String record(String name) {
		return wrapper().getRecordStore(app(), name);
	}

	static void store(String name, String value) {
		wrapper().addRecordStore(app(), name, value);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static boolean played(int raw) throws Exception {
		// Reads the private SoundPool so its shadow can report what was played.
		Field field = SoundManager.class.getDeclaredField("soundPool");
		field.setAccessible(true);
		return shadowOf((SoundPool) field.get(wrapper().getSoundManager())).wasResourcePlayed(raw);
	}
}
