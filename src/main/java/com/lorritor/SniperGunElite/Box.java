package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Something standing on the street: an oil drum (kind 0) or, once a drum has blown up, the
 * scorched hole HeiDong (kind 4).
 */
public class Box {
	Bitmap boxBitmap;
	float x,y;
	int w,h;
	int zhonglei;
	public void render(Canvas canvas, Paint paint) {
		canvas.drawBitmap(boxBitmap, x-MC.cx, y-MC.cy-GameMap.chaju, paint);
	}
	public void upDate(MC mc) {
	}
}
