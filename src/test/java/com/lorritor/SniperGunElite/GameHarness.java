package com.lorritor.SniperGunElite;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game from MID as Android does, after the host's part (the raw sounds exist), and
 * drives it with touches given in the 533x320 design space. MC's thread keeps running, so every
 * wait polls with a time limit; the thread is ended after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {
	MID mid;
	MC mc;
	org.robolectric.android.controller.ActivityController<MID> controller;

	/** Stored values the test wants the game to find, set before the start. */
	void prefs(Object... keyValues) {
		// Arguments alternate key and value; keys must be String and values Integer, or the casts
		// throw, and an odd count runs past the end.
		android.content.SharedPreferences.Editor e = RuntimeEnvironment.getApplication()
				.getSharedPreferences(CunChu.SHAPENAME, Context.MODE_PRIVATE).edit();
		for (int i = 0; i < keyValues.length; i += 2) {
			e.putInt((String) keyValues[i], (Integer) keyValues[i + 1]);
		}
		e.commit();
	}

	/**
	 * These are static, so they would carry a pause, a weapon or a muted sound from one test into
	 * the next in the same JVM.
	 */
	@Before
	public void resetStatics() {
		MC.cx = 0;
		MC.zan = false;
		MC.currentIndex = 0;
		MC.yinyue = true;
		MC.yinxiao = true;
		WJ.Status = 0;
	}

	/** Launches MID and waits for the title screen. */
	void start() {
		// Every media source is given a 100 ms length with no preparation delay, so that
		// Robolectric's MediaPlayer can prepare the game's sounds.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		controller = Robolectric.buildActivity(MID.class).setup();
		mid = controller.get();
		mc = mid.mc;
		waitScreen(MC.FengMian);
	}

	/** The threads running MC's game loop. */
	static List<Thread> gameThreads() {
		List<Thread> found = new ArrayList<>();
		// A thread counts when MC.run appears anywhere on its stack.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			for (StackTraceElement e : t.getStackTrace()) {
				if (e.getClassName().equals(MC.class.getName()) && e.getMethodName().equals("run")) {
					found.add(t);
				}
			}
		}
		return found;
	}

	@After
	@SuppressWarnings("deprecation")
	public void stopGameThread() {
		for (Thread t : gameThreads()) {
			// Forced, so that no game loop from this test still runs when the next one starts.
			t.stop();
		}
	}

	void waitFor(String what, BooleanSupplier done) {
		// The condition is checked before the first sleep, so one that already holds returns at
		// once; otherwise the limit is 60 s.
		long end = System.currentTimeMillis() + 60000;
		boolean ok = done.getAsBoolean();
		while (!ok && System.currentTimeMillis() < end) {
			sleep(20);
			ok = done.getAsBoolean();
		}
		assertTrue(what, ok);
	}

	void waitScreen(int canvasIndex) {
		waitFor("screen " + canvasIndex + " (at " + mc.canvasIndex + ")",
				() -> mc.canvasIndex == canvasIndex);
	}

	/** Waits the given number of game frames (50 ms each) of real time, as MC's thread runs. */
	void frames(int n) {
		sleep(50L * n);
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	void touch(int action, float x, float y) {
		// Scales design coordinates to MID.SJ_SW by MID.SJ_SH, so (533, 320) lands on the far
		// corner.
		MotionEvent e = MotionEvent.obtain(0, 0, action, x * MID.SJ_SW / 533, y * MID.SJ_SH / 320, 0);
		mc.dispatchTouchEvent(e);
		e.recycle();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A drag from (x0, y0) to (x1, y1) in a few moves. */
	void drag(float x0, float y0, float x1, float y1) {
		touch(MotionEvent.ACTION_DOWN, x0, y0);
		// Each move goes a quarter of the way: 200 to 100 gives 175, 150, 125, 100.
		for (int i = 1; i <= 4; i++) {
			touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4);
		}
		touch(MotionEvent.ACTION_UP, x1, y1);
	}

	/** The next activity the game started; the browser is started from a timer thread. */
	Intent startedActivity() {
		Intent[] started = new Intent[1];
		waitFor("started activity", () -> {
			// The main looper is idled on each poll so that a start posted from another thread is
			// delivered to the shadow.
			ShadowLooper.idleMainLooper();
			return (started[0] = shadowOf(mid).getNextStartedActivity()) != null;
		});
		return started[0];
	}

	void toMenu() {
		tap(260, 250);
		waitScreen(MC.Menu);
	}

	void toLevelSelect() {
		toMenu();
		tap(400, 45);
		waitScreen(MC.XuanGuan);
	}

	/** Swipes the level-select pages to chapter level, picks stage small there. */
	void pickStage(int level, int small) {
		// The first stage of chapter 1 sits at x 38, and each further chapter is 250 further left:
		// chapter 3 stops at -462.
		int stop = 38 - 250 * (level - 1);
		while (mc.xuanGuan.guanka_x[0] != stop) {
			// One page per drag, and the test waits for it to settle before the next.
			int next = mc.xuanGuan.guanka_x[0] + (mc.xuanGuan.guanka_x[0] > stop ? -250 : 250);
			if (next < mc.xuanGuan.guanka_x[0]) {
				drag(200, 180, 100, 180);
			} else {
				drag(100, 180, 200, 180);
			}
			waitFor("chapter page at " + next,
					() -> mc.xuanGuan.guanka_x[0] == next && mc.xuanGuan.delta_Width == 0);
		}
		// Stage rows start at y 92 and are 35 apart: stage 3 is tapped at 162.
		tap(400, 92 + 35 * (small - 1));
	}

	/** From the start to the level itself, with the tutorial done. */
	void playStage(int level, int small) {
		start();
		toLevelSelect();
		pickStage(level, small);
		waitScreen(MC.Game);
	}
}
