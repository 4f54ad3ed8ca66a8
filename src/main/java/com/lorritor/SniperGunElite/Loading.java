/*
 * Drives a loading screen: each upDate raises progress by 10, and at 150, 350, 500 and 700 it asks
 * MC to initialize the MC.Menu, MC.XuanGuan, MC.ZhuangBei and MC.Game screens, which spreads setup
 * over separate frames. At 1000, reached on the 100th advancing call, it makes MC.Game the current
 * screen. render only draws the state upDate leaves behind: the bar, a cycling dot animation and a
 * counter. MID clears advancing on pause and sets it again on resume, so the bar stays frozen
 * while the app is in the background.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;

public class Loading {
	/**
	 * Index 1 is drawn through Tools.paintMBitmap with the progress value, and index 2 is the dot
	 * that render repeats.
	 */
	Bitmap[] loadBitmaps = new Bitmap[3];
	Bitmap numberBitmap, percentBitmap;
	/**
	 * Rises by one on every upDate, even while advancing is false, and is never reset.
	 */
	int count = 0;
	int digitCount = 1;
	int dotStage = 0;
	int tick = 0;
	float progress = 0;
	boolean advancing = true;

	public Loading() {
		this.loadBitmaps[0] = Tools.createBitmapByStream("loading", "Draw/");
		this.loadBitmaps[1] = Tools.createBitmapByStream("huan", "Draw/");
		this.loadBitmaps[2] = Tools.createBitmapByStream("dian", "Draw/");
		this.numberBitmap = Tools.createBitmapByStream("laodshu", "Draw/");
		this.percentBitmap = Tools.createBitmapByStream("loadbaifen", "Draw/");
	}

	public void render(Canvas canvas, Paint paint) {
		canvas.drawBitmap(this.loadBitmaps[0], 377.0F, 291.0F, paint);
		if (this.dotStage == 0) {
			canvas.drawBitmap(this.loadBitmaps[2], 487.0F, 300.0F, paint);
		} else {
			if (this.dotStage == 1) {
				canvas.drawBitmap(this.loadBitmaps[2], 487.0F, 300.0F, paint);
				canvas.drawBitmap(this.loadBitmaps[2], 497.0F, 300.0F, paint);
			} else {
				if (this.dotStage == 2) {
					canvas.drawBitmap(this.loadBitmaps[2], 487.0F, 300.0F,
							paint);
					canvas.drawBitmap(this.loadBitmaps[2], 497.0F, 300.0F,
							paint);
					canvas.drawBitmap(this.loadBitmaps[2], 507.0F, 300.0F,
							paint);
				}
			}
		}
		Tools.paintMBitmap(canvas, this.loadBitmaps[1], 380.0F, 235.0F,
				this.progress, paint);
		canvas.drawBitmap(this.percentBitmap, 470.0F, 265.0F, paint);
		Tools.DrawNumImage(canvas, this.numberBitmap, this.count, 405, 265,
				this.digitCount, 16, 20);
	}

	public void upDate(MC mc) {
		if (this.advancing) {
			// Steps of 10 from 0 keep progress on exact multiples of 10, which the == milestone
			// checks below rely on, so each milestone fires on one call only.
			this.progress += 10.0F;
		}
		// The count is drawn with 1, 2 or 3 digits.
		if (this.count >= 0 && this.count < 10) {
			this.digitCount = 1;
		} else {
			if (this.count >= 10 && this.count <= 99) {
				this.digitCount = 2;
			} else {
				this.digitCount = 3;
			}
		}

		if (this.progress == 150.0F) {
			mc.initGame(MC.Menu);
		}
		if (this.progress == 350.0F) {
			mc.initGame(MC.XuanGuan);
		}
		if (this.progress == 500.0F) {
			mc.initGame(MC.ZhuangBei);
			Music.shibaiMediaPlayer.release();
			Music.shibaiMediaPlayer = MediaPlayer.create(MC.context,
					R.raw.shibai);
		}
		if (this.progress == 700.0F) {
			mc.tongGuan = new TongGuan(mc);
			
			mc.initGame(MC.Game);
			mc.mapManager.upDate(mc);
			mc.jianzhuManager.upDate(mc);
			
			mc.wj.hp = 89;
		}


		// At 1000 the screen hands over to the game and stops advancing, so the milestones
		// never run again unless advancing is set back to true.
		if (this.progress >= 1000.0F) {
			mc.canvasIndex = MC.Game;
			this.dotStage = 0;
			this.tick = 0;

			this.progress = 0;
			this.advancing = false;
		}
		this.tick += 1;
		this.count += 1;
		// Ticks 10 to 19 show two dots and 20 to 29 show three; at 30 tick wraps to 0 with one
		// dot, so each stage lasts about ten calls.
		if (this.tick >= 10) {
			this.dotStage = 1;
		}
		if (this.tick >= 20) {
			this.dotStage = 2;
		}
		if (this.tick >= 30) {
			this.tick = 0;
			this.dotStage = 0;
		}
	}
}
