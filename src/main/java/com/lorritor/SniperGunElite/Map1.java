/*
 * Builds a strip of 30 randomly chosen tiles from the given bitmaps and lays them left to right,
 * each overlapping the previous one by 20 px. It draws the strip shifted left by MC.cx.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class Map1 extends Map {

	public Map1(Bitmap[] maps) {
		// 雪地
		super();
		
		this.mapBitmaps = maps;

		this.random = new Random();
		for (int i = 0; i < this.ID.length; i++) {
			this.ID[i] = Tools.math_random(random, 0, 3);// 随机出现一种地形
		}
		for (int i = 0; i < this.X.length; i++) {
			if (i > 0) {
				// For example, tiles 100 px wide give X = 0, 80, 160. Y uses the previous tile's
				// height, and render does not read Y.
				this.sumWidth += this.mapBitmaps[this.ID[(i - 1)]].getWidth() - 20;
				this.X[i] = this.sumWidth;
				this.Y[i] = (350 - this.mapBitmaps[this.ID[(i - 1)]].getHeight());
			} else {
				this.X[i] = 0;
				this.Y[i] = (350 - this.mapBitmaps[this.ID[i]].getHeight());
			}

		}

	}

	public void upDate() {

	}

	public void render(Canvas canvas, Paint paint) {
		// Only the first 20 of the 30 tiles are drawn.
		for (int i = 0; i < 20; i++) {
			canvas.drawBitmap(this.mapBitmaps[this.ID[i]], this.X[i]
					- MC.cx, 320
					- this.mapBitmaps[this.ID[i]].getHeight() - GameMap.chaju, paint);
		}
	}

	public void create(MC mc) {

	}
}
