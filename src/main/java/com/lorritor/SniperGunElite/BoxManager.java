package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * The oil drums that stand on each level's street; a drum that is shot blows up, hurts what
 * stands near it and leaves a scorched hole (HeiDong) where it stood.
 */
public class BoxManager {
	Bitmap youtongBitmap;
	Bitmap heidongBitmap;
	Box[] boxes;
	boolean create;
	Random random = new Random();
	public BoxManager(MC mc,int max){
		youtongBitmap = Tools.createBitmapByStream("youtong", "Image/");
		heidongBitmap = Tools.createBitmapByStream("heidong", "Image/");
		boxes = new Box[max];
		create = true;
	}
	public void render(Canvas canvas,Paint paint){
		for(int i=0;i<boxes.length;i++){
			if(boxes[i]!=null){
				boxes[i].render(canvas, paint);
			}
		}
	}
	public void upDate(MC mc){
		// Three drums a level, set once, standing on the street line.
		if(create){
			for(int i=0;i<3;i++){
				Box box = new Box();
				box.boxBitmap = youtongBitmap;
				box.w = youtongBitmap.getWidth();
				box.h = youtongBitmap.getHeight();
				box.x = 400+i*700+Tools.math_random(random, 0, 200);
				box.y = NPCManager.jieY[MC.level]+GameMap.chaju-box.h;
				boxes[i] = box;
			}
			create = false;
		}
		for(int i=0;i<boxes.length;i++){
			if(boxes[i]!=null){
				boxes[i].upDate(mc);
			}
		}
	}
	/** Blows up drum i: the hole takes its place first, so the blast cannot hit it again. */
	public void baoZha(MC mc,int i){
		Box box = boxes[i];
		boxes[i] = new HeiDong(heidongBitmap, box.x-10, box.y+box.h-heidongBitmap.getHeight());
		Music.player(Music.youtong);
		float zx = box.x+box.w/2;
		float zy = box.y-GameMap.chaju+box.h/2;
		mc.txManager.create(5, (int)zx, (int)zy, 0, 0);
		mc.wj.daJi(mc, zx, zy, 60, 30);
	}
}
