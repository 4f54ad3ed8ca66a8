package com.lorritor.SniperGunElite;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game as Android would (MID), with the host's part only: Robolectric is told that the
 * raw sounds exist. MC's own thread runs Loading1 to the title screen, and the screen the game
 * drew (MC.buf) is written to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {
	@Test
	public void start() throws Exception {
		// Robolectric's MediaPlayer needs these media details to prepare the game's sounds.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		MID mid = Robolectric.buildActivity(MID.class).setup().get();
		// Up to 30 s for the title screen to appear.
		long end = System.currentTimeMillis() + 30000;
		while (mid.mc.canvasIndex != MC.FengMian && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		assertEquals(MC.FengMian, mid.mc.canvasIndex);
		// A few frames' wait so that the title has been drawn into MC.buf.
		Thread.sleep(300);
		// The target folder must already exist, or opening the file throws.
		try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
			mid.mc.buf.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
