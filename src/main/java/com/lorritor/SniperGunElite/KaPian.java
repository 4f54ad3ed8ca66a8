/*
 * Abstract card holding a bitmap set, position, frame index fi into sequence fs, draw mode m and a
 * type.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public abstract class KaPian {
	public Bitmap[]kapianBitmaps;
	int x,y;
	int fi;
	int[]fs;
	int w,h;
	int m;
	int zhonglei;
	Random random; 
	public abstract void render(Canvas canvas,Paint paint);
	public abstract void upDate();
}
