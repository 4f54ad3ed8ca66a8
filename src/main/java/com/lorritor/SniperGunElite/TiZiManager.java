package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * Shot marks on the title screen (kind 3) and, on chapter 3, the blurred trees (kind 1) that pass
 * in front of the background.
 */
public class TiZiManager {
	Bitmap dankongBitmap;
	Bitmap shuBitmap;
	TiZi[] tiZis;
	Random random = new Random();
	int t;
	public TiZiManager(MC mc){
		dankongBitmap = Tools.createBitmapByStream("dankong", "Draw/");
		shuBitmap = Tools.createBitmapByStream("mohushu", "Image/");
		tiZis = new TiZi[50];
	}
	public void create(int m,int x,int y){
		for(int i=0;i<tiZis.length;i++){
			if(tiZis[i]==null){
				switch(m){
				case 1:
					tiZis[i] = new MoHuShu(shuBitmap, x, y);
					break;
				case 3:
					tiZis[i] = new TiZi();
					tiZis[i].shuBitmap = dankongBitmap;
					tiZis[i].x = x;
					tiZis[i].y = y;
					break;
				}
				break;
			}
		}
	}
	public void upDate(MC mc){
		if(mc.canvasIndex==MC.Game&&MC.level==3){
			t++;
			if(t>=60){
				create(1, MC.KF_SW+Tools.math_random(random, 0, 200), 0);
				t = 0;
			}
		}
		for(int i=0;i<tiZis.length;i++){
			if(tiZis[i]!=null){
				tiZis[i].upDate();
				// A tree that has passed the left edge is freed.
				if(tiZis[i].x+tiZis[i].shuBitmap.getWidth()<0){
					tiZis[i] = null;
				}
			}
		}
	}
	public void render(Canvas canvas,Paint paint){
		for(int i=0;i<tiZis.length;i++){
			if(tiZis[i]!=null){
				tiZis[i].render(canvas, paint);
			}
		}
	}
}
