/*
 * Drives whole stages through GameHarness while MC's own loop runs. Tests tap enemies at their
 * screen position, which is world x minus MC.cx. They also set hp and WJ.Status directly, and call
 * ZhaDanManager and the effect manager by hand to check damage. fight() is the shared loop: it
 * keeps the player alive and shoots until a condition holds. Every test here first stores jiaoxue
 * = 1, so picking a stage skips the tutorial and goes straight into the level.
 */
package com.lorritor.SniperGunElite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.KeyEvent;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The enemies, the tank, failing and clearing a stage, pausing. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelTest extends GameHarness {

	/**
	 * Shoots every enemy and tank in view until done; the player is kept alive, so that these
	 * tests measure clearing, not dodging.
	 */
	void fight(String what, BooleanSupplier done) {
		// Each poll does work only on the Game screen, so polls during loading or the clear screen
		// just wait.
		waitFor(what, () -> {
			if (mc.canvasIndex == MC.Game) {
				// hp goes back to 89 on every poll, so enemy fire never ends the stage in failure
				// while the condition is pending.
				mc.wj.hp = 89;
				for (NPC npc : MC.npcManager.npc) {
					// Only living enemies between 20 and 510 on screen are tapped, away from the
					// edges; e.g. npc.x 700 with MC.cx 300 is tapped at x 400, 40 above its y.
					if (npc != null && npc.Status != NPC.Status_Death && npc.x - MC.cx > 20
							&& npc.x - MC.cx < 510) {
						tap(npc.x - MC.cx, npc.y - 40);
					}
				}
				// The tank is aimed 40 to the right of its x and is shot once that point is left
				// of 530 on screen.
				BossManager.Boss boss = mc.bossManager.boss[0];
				if (boss != null && boss.x + 40 - MC.cx < 530) {
					tap(boss.x + 40 - MC.cx, boss.y - 40);
				}
			}
			// The pause between rounds lets MC's thread turn the taps into shots before the
			// condition is read.
			sleep(60);
			return done.getAsBoolean();
		});
	}

	/**
	 * Checks the full 0..533 design width, with both ends counted as in view.
	 */
	boolean anyEnemyInView() {
		for (NPC npc : MC.npcManager.npc) {
			if (npc != null && npc.x - MC.cx >= 0 && npc.x - MC.cx <= 533) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void aStageOfEachChapterLoadsAndItsEnemiesAttack() {
		// Unlocks the first stage of chapters 2 to 4 and skips the tutorial, so one run can visit
		// every chapter.
		prefs("jiaoxue", 1, "xiaoLevel2_1", 1, "xiaoLevel3_1", 1, "xiaoLevel4_1", 1);
		start();
		toLevelSelect();
		// Expected feet height per chapter; slot 0 is unused so that the level number indexes it
		// directly.
		int[] feet = { 0, 270, 280, 270, 260 };
		for (int level = 1; level <= 4; level++) {
			pickStage(level, 1);
			waitScreen(MC.Game);
			assertEquals(level, MC.level);
			assertEquals(feet[level], mc.wj.y);
			// Chapter 3 is the only one shown without a map in maps[0].
			assertEquals(level != 3, mc.mapManager.maps[0] != null);
			waitFor("enemies walk in", this::anyEnemyInView);
			if (level == 3) {
				waitFor("trees pass in front", () -> {
					for (TiZi tiZi : mc.tiZiManager.tiZis) {
						if (tiZi instanceof MoHuShu && tiZi.x < 533) {
							return true;
						}
					}
					return false;
				});
			}
			if (level == 1) {
				boolean[] hurt = new boolean[1];
				// hurt latches once hp has dropped below 89, and hp is then restored. The wait
				// only ends when a hit has been seen and an enemy grenade is in flight at the same
				// poll.
				waitFor("enemies shoot and throw grenades", () -> {
					hurt[0] |= mc.wj.hp < 89;
					mc.wj.hp = 89;
					for (ZhaDan zd : mc.zhaDanManager.npcDans) {
						if (zd != null && hurt[0]) {
							return true;
						}
					}
					return false;
				});
			}
			// The pause tap sets MC.zan before returning. The menu button then leads back to level
			// select, and pickStage swipes from whatever page is showing.
			tap(20, 20);
			assertTrue(MC.zan);
			tap(240, 262);
			waitScreen(MC.Menu);
			tap(400, 45);
			waitScreen(MC.XuanGuan);
		}
	}

	@Test
	public void playerIsHurtExceptWhenRollingOrInCover() {
		prefs("jiaoxue", 1);
		playStage(1, 1);
		WJ wj = mc.wj;
		// paused, so that only this test's bullets and grenades fly
		MC.zan = true;
		frames(2);
		// Clears enemy grenades thrown before the pause, so that later hp changes come only from
		// what this test creates.
		java.util.Arrays.fill(mc.zhaDanManager.npcDans, null);
		wj.hp = 80;
		// Rolling (6): a shot effect at his own spot. Cover (7): a grenade at his x. createNPC
		// starts it 60 above his y, and 80 updates let it come down to wj.y - 30 and burst within
		// 50 of him. hp stays 80 in both cases.
		WJ.Status = 6;
		mc.txManager.create(1, wj.x, wj.y - 40, 0, 0);
		WJ.Status = 7;
		mc.zhaDanManager.createNPC(0, wj.x, wj.y, 0, 0);
		for (int i = 0; i < 80; i++) {
			mc.zhaDanManager.upDate(mc);
		}
		assertEquals(80, wj.hp);
		WJ.Status = 0;
		// Standing (0), a shot 100 to his side misses. One at his spot takes 5 (80 to 75), sets
		// aida and vibrates for 70 ms.
		mc.txManager.create(1, wj.x + 100, wj.y - 40, 0, 0);
		assertEquals(80, wj.hp);
		mc.txManager.create(1, wj.x, wj.y - 40, 0, 0);
		assertEquals(75, wj.hp);
		assertTrue(mc.aida);
		Vibrator vibrator = (Vibrator) mid.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(70, shadowOf(vibrator).getMilliseconds());
		// A grenade burst now costs 15, taking hp from 75 to 60.
		mc.zhaDanManager.createNPC(0, wj.x, wj.y, 0, 0);
		for (int i = 0; i < 80; i++) {
			mc.zhaDanManager.upDate(mc);
		}
		assertEquals(60, wj.hp);
	}

	@Test
	public void clearingAStageUnlocksTheNextAlsoAfterARestart() {
		prefs("jiaoxue", 1);
		playStage(1, 1);
		// Clearing stores the next stage (xiaoLevel1_2) before the score screen finishes counting.
		fight("all enemies down", () -> mc.canvasIndex == MC.TongGuan);
		assertEquals(1, CunChu.getPreference(mid, "xiaoLevel1_2"));
		waitFor("score counted", () -> mc.tongGuan.create);
		int coins = mc.zhuangBei.jinqian;
		// Picks the first card; a card of kind 8 adds 1000 coins, other kinds leave the coins
		// unchanged.
		tap(83, 63);
		KaPian card = mc.kaPianManager.kaPians[0];
		assertEquals(1, card.m);
		assertEquals(card.zhonglei == 8 ? coins + 1000 : coins, mc.zhuangBei.jinqian);
		// Stars are the score in hundreds, e.g. shu 250 gives 2. They are kept both in Cun.yi_yi
		// and in the stored "yi_yi".
		int stars = mc.tongGuan.shu / 100;
		assertEquals(stars, Cun.yi_yi);
		assertEquals(stars, CunChu.getPreference(mid, "yi_yi"));
		waitScreen(MC.XuanGuan);
		assertTrue(mc.xuanGuan.yiguan[1]);
		// Ends the running loop and starts a new activity. The unlock and the stars must then come
		// back from stored prefs.
		stopGameThread();
		start();
		toLevelSelect();
		assertTrue(mc.xuanGuan.yiguan[1]);
		assertEquals(stars, Cun.yi_yi);
	}

	@Test
	public void theFifthStageBringsTheTankAndOpensTheNextChapter() {
		prefs("jiaoxue", 1, "xiaoLevel1_5", 1);
		playStage(1, 5);
		mc.zhuangBei.shouqiangsha = 5;
		// The tank appears only once every enemy is down (quanSi), with its sound and the stage
		// still running.
		fight("the tank comes after the enemies", () -> mc.bossManager.boss[0] != null);
		assertTrue(MC.npcManager.quanSi());
		assertTrue(shadowOf(Music.soundPool).wasResourcePlayed(R.raw.tanke));
		assertEquals(MC.Game, mc.canvasIndex);
		// Destroying the tank sets jiZhui and unlocks chapter 2's first stage.
		fight("the tank destroyed", () -> mc.canvasIndex == MC.TongGuan);
		assertTrue(mc.bossManager.jiZhui);
		assertEquals(1, CunChu.getPreference(mid, "xiaoLevel2_1"));
	}

	@Test
	public void losingAllHpFailsThenRetryAndBack() {
		prefs("jiaoxue", 1);
		playStage(1, 1);
		waitFor("an enemy in", () -> MC.npcManager.chuShu > 0);
		MC.npcManager.chuShu = MC.npcManager.zongShu; // the last one in: failing must not clear
		mc.wj.hp = 1;
		mc.txManager.create(1, mc.wj.x, mc.wj.y - 40, 0, 0); // an enemy's shot lands on him
		// A shot at 1 hp fails the stage and puts him in status 8.
		waitFor("killed by the enemies", () -> mc.shibai);
		assertEquals(8, WJ.Status);
		// The fail buttons are waited for until their fade reaches alpha 200.
		waitFor("fail buttons", () -> mc.shibaiAlpha >= 200);
		// Retry goes through loading and restarts with hp 89 and the fail flag cleared.
		tap(270, 185);
		waitScreen(MC.LoadIng);
		waitScreen(MC.Game);
		assertFalse(mc.shibai);
		assertEquals(89, mc.wj.hp);
		// A hit of 89 fails again at once, from 89 down to 0.
		mc.wj.beiJi(mc, 89);
		assertTrue(mc.shibai);
		waitFor("fail buttons", () -> mc.shibaiAlpha >= 200);
		// The second fail button returns to the menu.
		tap(270, 230);
		waitScreen(MC.Menu);
	}

	@Test
	public void pauseMenuAndTheBackground() {
		prefs("jiaoxue", 1);
		playStage(1, 1);
		tap(20, 20);
		assertTrue(MC.zan);
		// Pausing requests the "gamepause" ad, seen through its log tag.
		assertTrue(ShadowLog.getLogsForTag("AdunionIns").stream()
				.anyMatch(l -> l.msg.equals("ShowAds gamepause")));
		tap(270, 70);
		waitFor("continued", () -> !MC.zan);
		// The back key pauses a running stage, and the pause menu leads to help and back.
		mid.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(MC.zan);
		tap(250, 120);
		waitScreen(MC.Help);
		tap(490, 300);
		waitScreen(MC.Game);
		assertFalse(MC.zan);
		// The next two pause-menu buttons request the "gamedetail" ad and open a browser view
		// intent.
		tap(20, 20);
		tap(250, 165);
		assertTrue(ShadowLog.getLogsForTag("AdunionIns").stream()
				.anyMatch(l -> l.msg.equals("ShowAds gamedetail")));
		tap(250, 215);
		assertEquals(Intent.ACTION_VIEW, startedActivity().getAction());
		// MC.zan is cleared first, so the assertion shows that stopping the activity itself pauses
		// the game.
		MC.zan = false;
		controller.pause().stop();
		assertTrue(MC.zan);
		// Coming back to the foreground must have the background music playing again.
		controller.restart().start().resume();
		assertNotNull(Music.bjMediaPlayer);
		assertTrue(Music.bjMediaPlayer.isPlaying());
		tap(240, 262);
		waitScreen(MC.Menu);
	}
}
