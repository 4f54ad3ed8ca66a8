/*
 * A Box of zhonglei 4, drawn at its world position minus the camera offsets and chaju; its upDate
 * is empty, so it never moves by itself.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class HeiDong extends Box{
	public HeiDong(Bitmap _boxBitmap,float _x,float _y){
		boxBitmap = _boxBitmap;
		x = _x;
		y = _y;
		zhonglei = 4;
	}
	@Override
	public void render(Canvas canvas, Paint paint) {
		canvas.drawBitmap(boxBitmap, x-MC.cx, y-MC.cy-GameMap.chaju, paint);
	}

	@Override
	public void upDate(MC mc) {
		
	}

}
