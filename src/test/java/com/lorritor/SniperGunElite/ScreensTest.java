/*
 * Checks the screens around the stage by tapping design coordinates while MC's loop runs. Drawing
 * is checked by reading pixels from mc.buf after two frames, sounds through the shadow SoundPool,
 * and dialogs and toasts through Robolectric's shadows. Progress is set up through stored prefs
 * before start. Screen changes made by the loop are waited for, while those done in the touch
 * handler are asserted at once.
 */
package com.lorritor.SniperGunElite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The screens around the level: title, menu, settings, about, level select and shop. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest extends GameHarness {

	@Test
	public void titleTapLeavesMarkAndPromptFadesToMenu() {
		start();
		// The mark's corner is 160 left of and 140 above the tap, e.g. (100, 60) gives (-60, -80),
		// which puts its dark hole on the tapped pixel.
		tap(100, 60);
		TiZi mark = mc.tiZiManager.tiZis[0];
		assertNotNull(mark);
		assertEquals(100 - 160, mark.x);
		assertEquals(60 - 140, mark.y);
		assertTrue(shadowOf(Music.soundPool).wasResourcePlayed(R.raw.caidanqiang));
		frames(2);
		// the hole of the mark is drawn centred on the tap
		assertEquals(Color.BLACK, mc.buf.getPixel(100, 60));
		tap(260, 250);
		waitScreen(MC.Menu);
		// Leaving the title clears the mark.
		assertNull(mc.tiZiManager.tiZis[0]);
	}

	@Test
	public void menuOpensSettingsAboutAndLevelSelect() {
		start();
		toMenu();
		tap(400, 125);
		waitScreen(MC.SheZhi);
		// The back key and the about screen's back button both return to the menu inside the call,
		// so no wait is needed.
		mid.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(MC.Menu, mc.canvasIndex);
		tap(400, 165);
		waitScreen(MC.About);
		tap(490, 300);
		assertEquals(MC.Menu, mc.canvasIndex);
		tap(400, 45);
		waitScreen(MC.XuanGuan);
	}

	@Test
	public void menuRateShowsAdAndMoreGamesOpensBrowser() {
		start();
		toMenu();
		// Rate requests the "gamedetail" ad, and more games opens an http view intent.
		tap(400, 85);
		assertTrue(ShadowLog.getLogsForTag("AdunionIns").stream()
				.anyMatch(l -> l.msg.equals("ShowAds gamedetail")));
		tap(400, 205);
		Intent started = startedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("http", started.getData().getScheme());
	}

	@Test
	@SuppressWarnings("removal")
	public void quitDialogCancelStaysAndOkStoresCoins() {
		start();
		toMenu();
		// The quit button opens a dialog; cancelling keeps the menu.
		tap(400, 245);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		frames(2);
		assertFalse(dialog.isShowing());
		assertEquals(MC.Menu, mc.canvasIndex);
		// Coins set just before OK must be saved under "jinbiShu".
		mc.zhuangBei.jinqian = 4321;
		tap(400, 245);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// OK ends the process as written; the exit is caught here so the test's JVM lives on.
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			// Every other permission is allowed, so only the exit is blocked.
			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			ShadowLooper.idleMainLooper();
		} catch (SecurityException expected) {
			assertEquals("exit 0", expected.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
		// The coins are found stored after the exit was stopped, so they are saved before the
		// process ends.
		assertEquals(4321, CunChu.getPreference(mid, "jinbiShu"));
	}

	@Test
	@Config(qualifiers = "fr")
	public void otherLanguagesGetTheEnglishQuitDialog() {
		start();
		toMenu();
		mid.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A French locale still gets the English title and a visible cancel button.
		assertEquals("Sure to quit ?", shadowOf(dialog).getTitle().toString());
		Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(View.VISIBLE, cancel.getVisibility());
		cancel.performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void closingTheGameEndsItsLoop() {
		start();
		controller.pause().stop().destroy();
		// The loop's thread is found by an MC.run frame, and it must disappear after destroy.
		waitFor("game loop ends", () -> gameThreads().isEmpty());
	}

	@Test
	public void settingsChangeAndShowEachControl() {
		start();
		toMenu();
		tap(400, 125);
		waitScreen(MC.SheZhi);
		// Music off mutes the menu player, and its toggle is drawn grey at (302, 67).
		tap(340, 85);
		assertFalse(MC.yinyue);
		assertEquals(0f, shadowOf(Music.caidanMediaPlayer).getLeftVolume(), 0);
		frames(2);
		assertEquals(0xff909090, mc.buf.getPixel(302, 67));
		// With sound effects off, the back button plays no click.
		tap(340, 140);
		assertFalse(MC.yinxiao);
		shadowOf(Music.soundPool).clearPlayed();
		tap(490, 300);
		assertFalse(shadowOf(Music.soundPool).wasResourcePlayed(R.raw.anniu));
		tap(340, 140);
		// Turning both back on restores volume 1.
		tap(340, 85);
		assertTrue(MC.yinxiao && MC.yinyue);
		assertEquals(1f, shadowOf(Music.caidanMediaPlayer).getLeftVolume(), 0);
		AudioManager am = mc.am;
		int vol = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		// The right volume button raises the music stream by one step per tap, and the left one
		// lowers it by one.
		tap(490, 195);
		tap(490, 195);
		assertEquals(vol + 2, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		tap(300, 195);
		assertEquals(vol + 1, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		tap(490, 300);
		waitScreen(MC.Menu);
	}

	@Test
	public void levelSelectPagesLocksStarsAndButtons() {
		// A stored three-star result for the first stage shows three star-coloured dots, 19 apart,
		// on its row.
		prefs("yi_yi", 3);
		start();
		toLevelSelect();
		assertEquals(3, Cun.yi_yi);
		frames(2);
		// three stars on the first row, drawn in the star colour
		for (int i = 0; i < 3; i++) {
			assertEquals(0xffffd000, mc.buf.getPixel(433 + i * 19, 93));
		}
		// A 30-pixel drag is too short to turn the page and springs back to 38.
		drag(200, 180, 170, 180);
		waitFor("small drag springs back", () -> mc.xuanGuan.delta_Width == 0);
		assertEquals(38, mc.xuanGuan.guanka_x[0]);
		// A long drag toward a page before the first also springs back.
		drag(40, 180, 280, 180);
		waitFor("long drag on page 1 springs back", () -> mc.xuanGuan.delta_Width == 0);
		assertEquals(38, mc.xuanGuan.guanka_x[0]);
		assertEquals(0, mc.xuanGuan.page_guanka);
		// A page is 250 wide, so page 2 settles at 38 - 250 = -212.
		drag(200, 180, 100, 180);
		waitFor("page 2 settles", () -> mc.xuanGuan.guanka_x[0] == -212);
		// Without a stored unlock, chapter 2's first stage only toasts "locked".
		tap(400, 92);
		assertEquals("locked", ShadowToast.getTextOfLatestToast());
		drag(100, 180, 200, 180);
		waitFor("page 1 settles", () -> mc.xuanGuan.guanka_x[0] == 38);
		// The shop is reached from level select and returns to it.
		tap(60, 300);
		waitScreen(MC.ZhuangBei);
		tap(50, 300);
		waitScreen(MC.XuanGuan);
		tap(490, 300);
		waitScreen(MC.Menu);
		tap(400, 45);
		waitScreen(MC.XuanGuan);
		// Without jiaoxue, the first stage opens the tutorial.
		tap(400, 92);
		waitScreen(MC.JiaoXue);
	}

	@Test
	public void shopTabsPagesEquipAndBuy() {
		start();
		toLevelSelect();
		tap(60, 300);
		waitScreen(MC.ZhuangBei);
		ZhuangBei z = mc.zhuangBei;
		// a long rightward drag on the first page of each gun tab springs back to that page
		int[][] strips = {z.shouqiangX, z.jiqiangX, z.sandanX};
		// Tab button x positions, matching the three strips above.
		int[] tabs = {240, 300, 370};
		for (int i = 0; i < 3; i++) {
			tap(tabs[i], 295);
			drag(20, 150, 520, 150);
			waitFor("strip settles", () -> z.delta_Width == 0 && z.delta_JiQiangWidth == 0
					&& z.delta_SanDanWidth == 0);
			assertEquals(0, strips[i][0]);
		}
		assertEquals(0, z.page_shop);
		assertEquals(0, z.page_shopJiQiang);
		assertEquals(0, z.page_shopSanDan);
		// Tab taps switch which of the shouqiang and jiqiang flags is set.
		tap(300, 295);
		assertTrue(z.jiqiang && !z.shouqiang);
		tap(240, 295);
		assertTrue(z.shouqiang && !z.jiqiang);
		drag(300, 150, 150, 150);
		// The second page of the strip sits one screen width (533) to the left.
		waitFor("page 2", () -> z.shouqiangX[0] == -533);
		// too few coins: refused, nothing changes
		z.jinqian = 100;
		tap(50, 240);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(100, z.jinqian);
		assertFalse(z.shouqiangsuo[0]);
		assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast());
		// enough coins: unlocked, coins down, stored as MC.read() reads it back
		z.jinqian = 5000;
		// The buy costs 2000 (5000 to 3000) and unlocks slot 0.
		tap(50, 240);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(3000, z.jinqian);
		assertTrue(z.shouqiangsuo[0]);
		// Clearing the fields and calling mc.read() shows that the unlock and the coins were
		// stored.
		z.shouqiangsuo[0] = false;
		z.jinqian = 0;
		mc.read();
		assertTrue(z.shouqiangsuo[0]);
		assertEquals(3000, z.jinqian);
		// Tapping an owned item equips it: shouqiangsha becomes 2 and equip slot 1 is set instead
		// of 0.
		tap(50, 240);
		assertEquals(2, z.shouqiangsha);
		assertTrue(z.shouqiangzhuangbei[1] && !z.shouqiangzhuangbei[0]);
		tap(50, 300);
		waitScreen(MC.XuanGuan);
	}
}
