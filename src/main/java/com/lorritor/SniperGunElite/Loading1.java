/*
 * Shows the same bar, dot and counter display as Loading but follows a different sequence. On its
 * first upDate it requests the "gamestart" ad. At 150, 350, 500, 800 and 900 it asks MC to
 * initialize the LoadIng1, FengMian, Game, XuanGuan and LoadIng screens. At 1000 it switches MC's
 * current screen to FengMian.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Loading1 {
	Bitmap[] loadBitmaps = new Bitmap[3];
	Bitmap numberBitmap, percentBitmap;
	int count = 0;
	int digitCount;
	int dotStage;
	int tick;
	float progress;
	boolean advancing = true;
	/**
	 * Set in the constructor, so the ad is requested exactly once, on the first upDate.
	 */
	boolean adPending ;

	public Loading1(MC mc) {
		this.adPending = true;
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
		if (adPending == true){
			AdunionIns.GetInstance(mc.mid).ShowAds("gamestart");
			adPending = false;
		}
		
		if (this.count >= 0 && this.count < 10) {
			this.digitCount = 1;
		} else {
			if (this.count >= 10 && this.count <= 99) {
				this.digitCount = 2;
			} else {
				this.digitCount = 3;
			}
		}


		// Progress moves in steps of 10 from 0, so each == check below fires on a single call; for
		// example, 150 is reached on the 15th call.
		if (this.advancing) {
			this.progress += 10.0F; //进度条变化速度
		}
		if (this.progress == 150.0F) {
			mc.initGame(MC.LoadIng1);
		}
		if (this.progress == 350.0F) {
			mc.initGame(MC.FengMian);
		}
		if (this.progress == 500.0F) {
			mc.initGame(MC.Game);
		}
		if (this.progress == 800.0F) {
			mc.initGame(MC.XuanGuan);
		}
		
		if (this.progress == 900.0F) {
			mc.initGame(MC.LoadIng);
		}
		// Unlike Loading, advancing is left true here, so any further upDate calls restart the bar
		// from 0 and reach the same milestones again.
		if (this.progress >= 1000.0F) {
			
			mc.canvasIndex = MC.FengMian;
			
			this.dotStage = 0;
			this.tick = 0;
			this.progress = 0;
		}
		this.count += 1;

		this.tick += 1;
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
