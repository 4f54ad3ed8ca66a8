package com.lorritor.SniperGunElite;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.xuanku.sheji.spx.SpxSprite;

import java.util.Random;

/**
 * The player. Status is also the sprite action: 0 stand, 1 walk, 2 pistol, 3 machine gun, 4
 * shotgun, 5 grenade throw, 6 roll, 7 cover, 8 dead. (x, y) is the point under his feet.
 */
public class WJ extends SpxSprite {
	public static int Status;
	public int hp = 89;
	public boolean left, right;
	public float chuX, chuY;
	public boolean down, down1, down2, create;
	public int downT;
	int huifuT;
	Random random = new Random();

	public WJ(int x, int y) {
		super("wj", "wj", x, y, null);
		Status = 0;
	}

	public void upDate(MC mc) {
		Update();
		switch (Status) {
		case 2:
		case 3:
		case 4:
		case 5:
			if (actOver) {
				setFrame(0, true);
				Status = 0;
			}
			break;
		case 6:
			// A roll carries him quickly toward the side he faces until the action ends.
			x += mirro ? 15 : -15;
			if (actOver) {
				setFrame(0, true);
				Status = 0;
			}
			break;
		case 7:
			// In cover he does not move and slowly gets his hp back.
			huifuT++;
			if (huifuT >= 5) {
				huifuT = 0;
				if (hp < 89) {
					hp++;
				}
			}
			break;
		}
		if (Status != 6 && Status != 7 && Status != 8) {
			if (left) {
				x -= MC.V;
			}
			if (right) {
				x += MC.V;
			}
		}
		if (x < 0) {
			x = 0;
		}
		// In the level the camera keeps him in the middle part of the screen.
		if (mc.canvasIndex == MC.Game) {
			if (x - MC.cx > 300) {
				MC.cx = x - 300;
			}
			if (x - MC.cx < 200) {
				MC.cx = Math.max(0, x - 200);
			}
		}
		// The held machine gun fires every third frame.
		if (down1 && create) {
			downT++;
			if (downT >= 3) {
				downT = 0;
				if (mc.ui.jiqiangshu >= 3) {
					mc.ui.jiqiangshu -= 3;
					Music.player(Music.jiqiang);
					daJi(mc, chuX + MC.cx, chuY, 0, 2 * mc.zhuangBei.jiqiangsha);
				} else {
					Music.player(Music.zidannull);
				}
			}
		}
	}

	public void onDraw(Canvas canvas, Paint paint) {
		paint(canvas, x - MC.cx, y, paint);
	}

	/** Faces the touched point, starts the current weapon's action and throws the grenade. */
	public void onTouch(float x, float y, MotionEvent e, MC mc) {
		mirro = x + MC.cx > this.x;
		TX.mirror = mirro;
		switch (MC.currentIndex) {
		case 0:
			setFrame(2, false);
			Status = 2;
			break;
		case 1:
			setFrame(3, false);
			Status = 3;
			break;
		case 2:
			setFrame(4, false);
			Status = 4;
			break;
		case 3:
			if (mc.ui.shouleishu >= 24) {
				mc.ui.shouleishu -= 24;
				setFrame(5, false);
				Status = 5;
				mc.zhaDanManager.createWJ(this.x, this.y - 60, x + MC.cx, y);
			} else {
				Music.player(Music.zidannull);
			}
			break;
		}
	}

	public void onTouchEventDown(MotionEvent e, MC mc) {
		float x = e.getX() * MC.KF_SW / MID.SJ_SW;
		float y = e.getY() * MC.KF_SH / MID.SJ_SH;
		// The lower band is for moving, which UI handles; a touch that switched weapons fires
		// nothing.
		if (y > 200 || mc.change) {
			return;
		}
		chuX = x;
		chuY = y;
		onTouch(x, y, e, mc);
		switch (MC.currentIndex) {
		case 0:
			createShouQiang(mc);
			Music.player(Music.shouqiang);
			break;
		case 1:
			down1 = true;
			create = true;
			break;
		case 2:
			if (mc.ui.sandanshu >= 13) {
				mc.ui.sandanshu -= 13;
				Music.player(Music.sandan);
				Music.player(Music.sandanluo);
				daJi(mc, x + MC.cx, y, 40, 8 * mc.zhuangBei.sandansha);
			} else {
				Music.player(Music.zidannull);
			}
			break;
		}
	}

	public void onTouchEventMove(MotionEvent e, MC mc) {
		if (down1) {
			chuX = e.getX() * MC.KF_SW / MID.SJ_SW;
			chuY = e.getY() * MC.KF_SH / MID.SJ_SH;
		}
	}

	/** Lifting the finger stops walking and held fire. */
	public void onTouchEventUp(MotionEvent e) {
		left = right = false;
		down = down1 = down2 = create = false;
		downT = 0;
	}

	/** One pistol shot at the point last touched. */
	public void createShouQiang(MC mc) {
		daJi(mc, chuX + MC.cx, chuY, 0, 4 * mc.zhuangBei.shouqiangsha);
	}

	/**
	 * A shot or blast at the world point (wx, wy): it hurts every enemy, car, pane, drum and tank
	 * whose box comes within fanwei of the point.
	 */
	public void daJi(MC mc, float wx, float wy, int fanwei, int shanghai) {
		mc.txManager.create(2, (int) wx, (int) wy, 0, 0);
		// The tutorial has nothing to hit.
		if (mc.canvasIndex != MC.Game) {
			return;
		}
		for (int i = 0; i < MC.npcManager.npc.length; i++) {
			NPC npc = MC.npcManager.npc[i];
			if (npc != null && npc.Status != NPC.Status_Death
					&& zai(wx, wy, fanwei, npc.x - 20, npc.y - 80, 40, 80)) {
				npc.Hp -= shanghai;
				if (npc.Hp > 0) {
					npc.setFrame(NPC.Status_Hit, false);
					npc.Status = NPC.Status_Hit;
				} else {
					npc.setFrame(NPC.Status_Death, false);
					npc.Status = NPC.Status_Death;
					Music.player(Music.siwang[Tools.math_random(random, 0, 4)]);
				}
			}
		}
		for (int i = 0; i < mc.carManager.cars.length; i++) {
			Car car = mc.carManager.cars[i];
			if (car != null && car.zhuangtai != 6
					&& zai(wx, wy, fanwei, car.x, car.y, car.w, car.h)) {
				car.HP -= shanghai;
				if (car.zhuangtai == 0 || car.zhuangtai == 2 || car.zhuangtai == 4) {
					car.zhuangtai++;
				}
			}
		}
		for (int i = 0; i < mc.jianzhuManager.jianZhus.length; i++) {
			JianZhu jz = mc.jianzhuManager.jianZhus[i];
			if (jz != null && jz.zhonglei == 1 && jz.m == 0
					&& zai(wx, wy, fanwei, jz.x, jz.y - MC.cy, jz.w, jz.h)) {
				jz.m = 2;
			}
		}
		for (int i = 0; i < mc.boxManager.boxes.length; i++) {
			Box box = mc.boxManager.boxes[i];
			if (box != null && box.zhonglei == 0
					&& zai(wx, wy, fanwei, box.x, box.y - GameMap.chaju, box.w, box.h)) {
				mc.boxManager.baoZha(mc, i);
			}
		}
		for (int i = 0; i < mc.bossManager.boss.length; i++) {
			BossManager.Boss boss = mc.bossManager.boss[i];
			if (boss != null && zai(wx, wy, fanwei, boss.x, boss.y - boss.h, boss.w, boss.h)) {
				boss.hp -= shanghai;
			}
		}
	}

	/** Whether the box (x, y, w, h) comes within r of the point (px, py). */
	static boolean zai(float px, float py, int r, float x, float y, float w, float h) {
		return px > x - r && px < x + w + r && py > y - r && py < y + h + r;
	}

	/** Whether the world point (px, py) lands on his body. */
	public boolean zhongDan(float px, float py) {
		return zai(px, py, 0, x - 20, y - 80, 40, 80);
	}

	/** He is hurt, except while rolling, in cover or dead; at hp 0 he dies and the stage fails. */
	public void beiJi(MC mc, int shanghai) {
		if (Status == 6 || Status == 7 || Status == 8) {
			return;
		}
		hp -= shanghai;
		mc.aida = true;
		mc.mid.zhen();
		if (hp <= 0) {
			hp = 0;
			setFrame(8, false);
			Status = 8;
			left = right = false;
			Music.player(Music.wjsi);
			mc.shibai = true;
		}
	}
}
