package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * The tank of each chapter's fifth stage: it comes in from the right once the stage's enemies are
 * down, stops in view and shells the player until it is destroyed.
 */
public class BossManager {
	/** A tank; (x, y) is its left end on the street line. */
	static class Boss {
		float x,y;
		int w,h;
		int hp;
		int t;
	}
	Bitmap tankeBitmap;
	Boss[] boss = new Boss[1];
	boolean create;
	boolean jiZhui;
	Random random = new Random();
	public BossManager(){
		tankeBitmap = Tools.createBitmapByStream("tanke", "Image/");
	}
	public void upDate(MC mc){
		if(!create&&!mc.shibai&&mc.xuanGuan.smallLevel==5&&MC.npcManager.quanSi()){
			Boss b = new Boss();
			b.x = MC.cx+540;
			b.y = NPCManager.jieY[MC.level];
			b.w = tankeBitmap.getWidth();
			b.h = tankeBitmap.getHeight();
			b.hp = 80*MC.level;
			boss[0] = b;
			create = true;
			Music.player(Music.tanke);
		}
		for(int i=0;i<boss.length;i++){
			Boss b = boss[i];
			if(b==null){
				continue;
			}
			if(b.hp<=0){
				mc.txManager.create(5, (int)b.x+b.w/3, (int)b.y-b.h/2, 0, 0);
				mc.txManager.create(5, (int)b.x+2*b.w/3, (int)b.y-b.h/2, 0, 0);
				mc.txManager.create(6, (int)b.x, (int)b.y-b.h, -5, -8);
				mc.txManager.create(6, (int)b.x+b.w, (int)b.y-b.h, 5, -8);
				Music.player(Music.baozha);
				boss[i] = null;
				jiZhui = true;
				continue;
			}
			// Drives until it is well in view, and back in if the camera leaves it behind.
			if(b.x-MC.cx>380){
				b.x -= 4;
			}else if(b.x-MC.cx<0){
				b.x += 4;
			}
			b.t++;
			if(b.t>=50){
				b.t = 0;
				int px = mc.wj.x+Tools.math_random(random, -60, 60);
				mc.txManager.create(5, px, mc.wj.y-30, 0, 0);
				Music.player(Music.baozha);
				if(Math.abs(px-mc.wj.x)<40){
					mc.wj.beiJi(mc, 15);
				}
			}
		}
	}
	public void render(Canvas canvas,Paint paint){
		for(int i=0;i<boss.length;i++){
			if(boss[i]!=null){
				canvas.drawBitmap(tankeBitmap, boss[i].x-MC.cx, boss[i].y-boss[i].h, paint);
			}
		}
	}
}
