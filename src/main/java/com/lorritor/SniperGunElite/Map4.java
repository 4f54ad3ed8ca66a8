/*
 * Lays 30 random tiles from the given bitmaps left to right with 50 px of overlap, and draws all
 * of them shifted by MC.cx with their bottoms on 320 - GameMap.chaju.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class Map4 extends Map {

	public Map4(Bitmap[] maps) {
		super();
		
		this.mapBitmaps = maps;
		this.random = new Random();
		for (int i = 0; i < this.ID.length; i++) {
			this.ID[i] = Tools.math_random(this.random, 0, 1);
		}

		for (int i = 0; i < this.X.length; i++) {
			if (i > 0) {
				// For example, 150 px tiles give X = 0, 100, 200. The Y values are stored, but
				// render computes its own y.
				this.sumWidth += this.mapBitmaps[this.ID[(i - 1)]].getWidth() - 50;
				this.X[i] = this.sumWidth;
				this.Y[i] = 260 - this.mapBitmaps[this.ID[i]].getHeight();
			} else {
				this.X[i] = 0;
				this.Y[i] = 260 - this.mapBitmaps[this.ID[i]].getHeight();
			}
		}
	}

	public void upDate() {

	}

	public void render(Canvas canvas, Paint paint) {
		for (int i = 0; i < 30; i++) {
			canvas.drawBitmap(this.mapBitmaps[this.ID[i]], this.X[i]
					- MC.cx, 320
					- this.mapBitmaps[this.ID[i]].getHeight() - GameMap.chaju, paint);
		}
	}

	public void create(MC mc) {
		
	}
}
