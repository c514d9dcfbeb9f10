/*
 * Builds the home screen through create, start and resume, draws it off-screen, and saves the
 * image, so the test fails if startup, drawing or the file write throws.
 */
package com.quadarex.logoquiz;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** Starts the app: HomeScreen created, started and resumed, and its screen saved as target/home_screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		View screen = Robolectric.buildActivity(HomeScreen.class).setup().get().getWindow().getDecorView();
		// The bitmap takes the laid-out decor view's size, and NATIVE graphics mode makes the draw
		// produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/home_screen.png")) {
			// PNG is lossless, so the quality of 100 has no effect; the try block closes the
			// stream even if compress throws.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
