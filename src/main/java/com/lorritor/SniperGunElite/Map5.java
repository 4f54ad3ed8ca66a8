/*
 * Lays 30 random tiles from the given bitmaps edge to edge with no overlap, and draws all of them
 * shifted by MC.cx with their bottoms on 180 - GameMap.chaju.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class Map5 extends Map {

	public Map5(Bitmap[] maps) {
		super();
		this.mapBitmaps = maps;
		this.random = new Random();
		for (int i = 0; i < this.ID.length; i++) {
			this.ID[i] = Tools.math_random(this.random, 0, 1);
		

		}

		for (int i = 0; i < this.X.length; i++) {
			if (i > 0) {
				// X is the running sum of the earlier widths, so 90 px tiles give 0, 90, 180. Y is
				// stored, but render does not read it.
				this.sumWidth += this.mapBitmaps[this.ID[(i - 1)]].getWidth();
				this.X[i] = this.sumWidth;
				this.Y[i] = (215 - this.mapBitmaps[this.ID[i]].getHeight());
			} else {
				this.X[i] = 0;
				this.Y[i] = (215 - this.mapBitmaps[this.ID[i]].getHeight());
			}

		}

	}

	public void upDate() {
		
	}

	public void render(Canvas canvas, Paint paint) {
		
		for (int i = 0; i < 30; i++) {
			canvas.drawBitmap(this.mapBitmaps[this.ID[i]], this.X[i]
					- MC.cx, 180
					- this.mapBitmaps[this.ID[i]].getHeight() - GameMap.chaju, paint);
		}//end for

	}

	public void create(MC mc) {

	}
}
