/*
 * Abstract base holding position, size, kind, frame-counter fields and door bitmaps; subclasses
 * supply the per-frame upDate and render.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class JianZhu {
	int x,y;
	int h,w;
	int zhonglei;
	int m;
	int fi;
	int maxFi;
	Bitmap[] doorBitmap;
	/**逻辑修改**/
	public abstract void upDate();
	/**绘制**/
	public abstract void render(Canvas canvas,Paint paint);
}
