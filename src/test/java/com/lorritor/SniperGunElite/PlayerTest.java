/*
 * Checks the player's moves, weapons and what his shots break, by touching MC in the 533x320
 * design space while its loop runs. Each check then reads WJ, UI, the effect list and the other
 * managers. A tap at screen x lands at world x plus MC.cx, which is how effect positions are
 * compared. Only the tutorial test starts without the stored jiaoxue, so only there does the first
 * stage open the tutorial.
 */
package com.lorritor.SniperGunElite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The player, his weapons and what his shots break. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerTest extends GameHarness {

	@Test
	public void tutorialStepsLeadIntoTheLevel() {
		start();
		toLevelSelect();
		// With no stored jiaoxue, the first stage opens the tutorial instead of the level.
		tap(400, 92);
		waitScreen(MC.JiaoXue);
		JiaoXue jx = mc.jiaoXue;
		// Holding near the right edge walks him right until the tutorial's first step completes;
		// holding at the left edge walks him back.
		touch(MotionEvent.ACTION_DOWN, 400, 260);
		waitFor("walked right past 300", () -> jx.status == 1);
		touch(MotionEvent.ACTION_UP, 400, 260);
		touch(MotionEvent.ACTION_DOWN, 20, 260);
		waitFor("walked back under 120", () -> jx.status == 2);
		touch(MotionEvent.ACTION_UP, 20, 260);
		// A fast horizontal swipe is a roll (status 6), and each direction completes one step.
		drag(100, 260, 260, 260);
		assertEquals(6, WJ.Status);
		waitFor("rolled right", () -> jx.status == 3);
		drag(400, 260, 240, 260);
		waitFor("rolled left", () -> jx.status == 4);
		// A downward drag is cover (status 7); releasing ends it and completes the next step.
		touch(MotionEvent.ACTION_DOWN, 300, 100);
		touch(MotionEvent.ACTION_MOVE, 300, 220);
		assertEquals(7, WJ.Status);
		touch(MotionEvent.ACTION_UP, 300, 220);
		waitFor("recovered", () -> jx.status == 5);
		// Four switch-and-shoot rounds leave the weapon index at 0 again, so switching cycles
		// through four weapons.
		for (int i = 0; i < 4; i++) {
			tap(480, 30);
			tap(300, 100);
			frames(2);
		}
		assertEquals(0, MC.currentIndex);
		// Both the 135 shells and the 73 grenades have gone down, so every weapon fired at least
		// once.
		assertTrue(mc.ui.sandanshu < 135 && mc.ui.shouleishu < 73);
		// Finishing the tutorial stores jiaoxue = 1 and loads the real level.
		waitScreen(MC.LoadIng);
		assertEquals(1, CunChu.getPreference(mid, "jiaoxue"));
		waitScreen(MC.Game);
	}

	@Test
	public void movingRollAndCoverWithTheCamera() {
		prefs("jiaoxue", 1);
		playStage(1, 1);
		WJ wj = mc.wj;
		touch(MotionEvent.ACTION_DOWN, 450, 260);
		waitFor("walked right", () -> wj.x > 600);
		touch(MotionEvent.ACTION_UP, 450, 260);
		// Past the middle, the camera scrolls so that he stays within 300 + MC.V of the left
		// screen edge.
		assertTrue(MC.cx > 0 && wj.x - MC.cx <= 300 + MC.V);
		int right = wj.x;
		touch(MotionEvent.ACTION_DOWN, 20, 260);
		waitFor("walked left", () -> wj.x < right - 100);
		touch(MotionEvent.ACTION_UP, 20, 260);
		int x = wj.x;
		frames(2);
		// After release he drifts by at most two steps of MC.V over the two frames.
		assertEquals(x, wj.x, 2 * MC.V);
		int before = wj.x;
		// a fast swipe starting right of him rolls him right
		drag(wj.x - MC.cx + 10, 260, wj.x - MC.cx + 200, 260);
		assertEquals(6, WJ.Status);
		waitFor("roll ended", () -> WJ.Status == 0);
		assertTrue(wj.x > before + 50);
		// Starting from hp 50, holding cover must restore hp over 20 frames without moving him.
		wj.hp = 50;
		touch(MotionEvent.ACTION_DOWN, wj.x - MC.cx, 190);
		touch(MotionEvent.ACTION_MOVE, wj.x - MC.cx, 290);
		assertEquals(7, WJ.Status);
		int covered = wj.x;
		frames(20);
		assertTrue(wj.hp > 50);
		assertEquals(covered, wj.x);
		touch(MotionEvent.ACTION_UP, wj.x - MC.cx, 290);
		assertEquals(0, WJ.Status);
	}

	@Test
	public void eachWeaponFiresWhereTouchedAndUsesItsAmmo() {
		prefs("jiaoxue", 1);
		playStage(1, 1);
		UI ui = mc.ui;
		// A pistol tap sets status 2 and leaves shot effect 2 at the tapped world point.
		tap(300, 120);
		assertEquals(2, WJ.Status);
		assertTrue(hasEffect(2, 300 + MC.cx, 120));
		tap(480, 30);
		assertEquals(1, MC.currentIndex);
		// Holding the second weapon for 12 frames uses at least 6 rounds of the 129. After
		// release, 4 more frames use none.
		touch(MotionEvent.ACTION_DOWN, 250, 100);
		frames(12);
		touch(MotionEvent.ACTION_UP, 250, 100);
		assertTrue(ui.jiqiangshu <= 129 - 6);
		int left = ui.jiqiangshu;
		frames(4);
		assertEquals(left, ui.jiqiangshu);
		tap(480, 30);
		// One shot of the third weapon takes 13 of the 135.
		tap(200, 150);
		assertEquals(135 - 13, ui.sandanshu);
		tap(480, 30);
		int txs = count();
		tap(480, 30);
		// the switching touch fires nothing
		assertEquals(txs, count());
		tap(480, 30);
		tap(480, 30);
		tap(480, 30);
		assertEquals(3, MC.currentIndex);
		// A grenade throw takes 24 of the 73 and must burst as effect 5 exactly at the tapped
		// world point.
		tap(350, 80);
		assertEquals(73 - 24, ui.shouleishu);
		assertNotNull(mc.zhaDanManager.wjzhaDan[0]);
		waitFor("grenade explodes at the point", () -> hasEffect(5, 350 + MC.cx, 80));
		// With 20 left, fewer than one throw used above, the throw is refused with the shortage
		// sound.
		ui.shouleishu = 20;
		shadowOf(Music.soundPool).clearPlayed();
		tap(350, 80);
		assertEquals(20, ui.shouleishu);
		assertTrue(shadowOf(Music.soundPool).wasResourcePlayed(R.raw.buzu));
	}

	@Test
	public void shotsHurtEnemiesCarsGlassAndDrums() {
		prefs("jiaoxue", 1);
		playStage(1, 1);
		waitFor("cars on the street", () -> mc.carManager.cars[0] != null);
		Car car = mc.carManager.cars[0];
		boolean[] seen = new boolean[7];
		// Taps only in the even states 0, 2 and 4. The wait ends at state 6, and the odd states
		// must have been passed through on the way.
		waitFor("car wrecked through its bands", () -> {
			seen[car.zhuangtai] = true;
			if (car.zhuangtai == 0 || car.zhuangtai == 2 || car.zhuangtai == 4) {
				tap(car.x + 40 - MC.cx, car.y + 20);
			}
			mc.wj.hp = 89;
			return car.zhuangtai == 6;
		});
		assertTrue(seen[1] && seen[3] && seen[5] && car.HP < 0);
		JianZhu pane = null;
		for (JianZhu jz : mc.jianzhuManager.jianZhus) {
			// Looks for an intact pane of kind 1 (m 0) that is on screen; one shot sets its m to 2
			// and starts falling shards.
			if (jz != null && jz.zhonglei == 1 && jz.m == 0 && jz.y > 0 && jz.x - MC.cx > 0 && jz.x - MC.cx < 400) {
				pane = jz;
				break;
			}
		}
		assertNotNull(pane);
		tap(pane.x + 40 - MC.cx, pane.y + 50);
		assertEquals(2, pane.m);
		waitFor("shards fall", () -> {
			for (boolean b : mc.boLiManager.huo) {
				if (b) {
					return true;
				}
			}
			return false;
		});
		Box drum = mc.boxManager.boxes[0];
		// Walks right until the first drum is within 500 on screen. A hit then turns it into a
		// HeiDong with the drum sound.
		touch(MotionEvent.ACTION_DOWN, 450, 260);
		waitFor("drum in view", () -> drum.x + drum.w - MC.cx < 500);
		touch(MotionEvent.ACTION_UP, 450, 260);
		tap(drum.x + 15 - MC.cx, drum.y - GameMap.chaju + 20);
		assertTrue(mc.boxManager.boxes[0] instanceof HeiDong);
		assertTrue(shadowOf(Music.soundPool).wasResourcePlayed(R.raw.youtong));
		NPC[] target = new NPC[1];
		waitFor("an enemy is shot dead", () -> {
			mc.wj.hp = 89;
			for (NPC npc : MC.npcManager.npc) {
				if (npc != null && npc.Status == NPC.Status_Death) {
					target[0] = npc;
					return true;
				}
				if (npc != null && npc.x - MC.cx > 20 && npc.x - MC.cx < 510) {
					tap(npc.x - MC.cx, npc.y - 40);
				}
			}
			return false;
		});
		assertTrue(target[0].Hp <= 0);
		// A dead enemy must later be dropped from the npc array.
		waitFor("the dead enemy is freed", () -> {
			for (NPC npc : MC.npcManager.npc) {
				if (npc == target[0]) {
					return false;
				}
			}
			return true;
		});
	}

	/**
	 * Effects are stored in world coordinates, and a 2-pixel tolerance absorbs float to int
	 * rounding.
	 */
	boolean hasEffect(int kind, float x, float y) {
		for (TX tx : mc.txManager.txs) {
			if (tx != null && tx.zhonglei == kind && Math.abs(tx.x - x) < 2 && Math.abs(tx.y - y) < 2) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Counts shot effects of kind 2, so that a count that stays the same shows nothing was fired.
	 */
	int count() {
		int n = 0;
		for (TX tx : mc.txManager.txs) {
			if (tx != null && tx.zhonglei == 2) {
				n++;
			}
		}
		return n;
	}
}
