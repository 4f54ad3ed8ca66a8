/*
 * Lays 30 random tiles from the given bitmaps left to right with 50 px of overlap, with the first
 * tile placed at x = -30. It draws all 30 tiles shifted left by MC.cx.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class Map3 extends Map {

	public Map3(Bitmap[] maps, MC mc) {
		super();
		
		this.mapBitmaps = maps;
		this.random = new Random();

		for (int i = 0; i < this.ID.length; i++) {
			this.ID[i] = Tools.math_random(this.random, 0, 2);
		}// end for
		for (int i = 0; i < this.X.length; i++) {
			if (i > 0) {
				if (i == 1) {
					// Both branches add the same amount. Because sumWidth starts at 0 and not -30,
					// 120 px tiles give X = -30, 70, 140, so the first step is 100 px rather than
					// 70.
					this.sumWidth += this.mapBitmaps[this.ID[(i - 1)]].getWidth() - 50;
				} else {
					this.sumWidth += this.mapBitmaps[this.ID[(i - 1)]].getWidth() - 50;
				}
				this.X[i] = this.sumWidth;
				this.Y[i] = (600 - this.mapBitmaps[this.ID[i]].getHeight());
			} else {
				this.X[i] = -30;
				this.Y[i] = (600 - this.mapBitmaps[this.ID[i]].getHeight());
			}

		}
		

	}

	public void upDate() {

	}

	public void render(Canvas canvas, Paint paint) {
		// Tiles are bottom-aligned to y = 205 - GameMap.chaju = 181 regardless of the Y array.
		for (int i = 0; i < 30; i++) {
			canvas.drawBitmap(this.mapBitmaps[this.ID[i]], this.X[i]
					- MC.cx, 205
					- this.mapBitmaps[this.ID[i]].getHeight() - GameMap.chaju, paint);
		}

	}

	public void create(MC mc) {

	}
}
