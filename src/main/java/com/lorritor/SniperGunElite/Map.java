/*
 * Abstract base for a scrolling ground strip: the shown subclasses fill the 30-slot ID, X and Y
 * arrays in their constructors and draw their tiles from them in render.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public abstract class Map {

	Random random;
	Bitmap[] mapBitmaps;
	int[] indeMax;

	public int[] ID = new int[30];
	public int[] X = new int[30];
	public int[] Y = new int[30];
	public int[][][] indeX;
	public int sumWidth;
	Bitmap[] mapBitmaps1;

	public abstract void create(MC mc);

	public abstract void render(Canvas canvas, Paint paint);

	public abstract void upDate();

}
