package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A picture standing at a world point, such as the shot mark on the title screen; MoHuShu moves.
 */
public class TiZi {
	Bitmap shuBitmap;
	int x,y;
	public void render(Canvas canvas, Paint paint) {
		canvas.drawBitmap(shuBitmap, x-MC.cx, y-MC.cy, paint);
	}
	public void upDate(){
	}
}
