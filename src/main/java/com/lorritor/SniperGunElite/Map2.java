/*
 * Lays 30 random tiles from the given bitmaps left to right with 35 px of overlap, and draws all
 * of them shifted by MC.cx with their bottoms on 240 - GameMap.chaju.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class Map2 extends Map {
	public Map2(Bitmap[] maps) {
		super();

		this.mapBitmaps = maps;
		this.random = new Random();
		for (int i = 0; i < this.ID.length; i++) {
			this.ID[i] = Tools.math_random(this.random, 0, 1);

		}

		for (int i = 0; i < this.X.length; i++) {
			if (i > 0) {
				// Each X is the previous X plus the previous tile's width minus 35; for example,
				// 200 px tiles give 0, 165, 330.
				this.sumWidth += this.mapBitmaps[this.ID[(i - 1)]].getWidth()
						- 35;
				this.X[i] = this.sumWidth;
				this.Y[i] = (260 - this.mapBitmaps[this.ID[i]].getHeight());
			} else {
				this.X[i] = 0;
				this.Y[i] = (260 - this.mapBitmaps[this.ID[i]].getHeight());
			}
		}

	}

	public void upDate() {

	}

	public void render(Canvas canvas, Paint paint) {
		for (int i = 0; i < 30; i++) {
			canvas.drawBitmap(this.mapBitmaps[this.ID[i]], this.X[i]
					- MC.cx, 240
					- this.mapBitmaps[this.ID[i]].getHeight() - GameMap.chaju, paint);
		}
	}

	public void create(MC mc) {

	}
}
