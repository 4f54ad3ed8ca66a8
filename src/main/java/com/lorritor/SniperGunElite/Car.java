package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Base for the street cars. A shot moves a car standing in state 0, 2 or 4 to 1, 3 or 5; the
 * car's own upDate plays that band and lets HP decide the next state, up to the wreck, 6.
 */
public abstract class Car {
	Bitmap[] carBitmaps;
	Bitmap baozhadiBitmap;
	float x,y;
	float vy;
	int w,h;
	int HP;
	int zhonglei;
	int zhuangtai;
	int aidaFi,bolisuiFi,daikongFi,baofeiFi;
	public abstract void render(Canvas canvas,Paint paint);
	public abstract void upDate(MC mc);
}
