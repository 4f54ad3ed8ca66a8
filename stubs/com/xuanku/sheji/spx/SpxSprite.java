package com.xuanku.sheji.spx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.lorritor.SniperGunElite.Tools;

/**
 * Stand-in for the sprite-animation library (spx sprites). It loads one placeholder picture,
 * assets/spx/<spxImg>.png, and plays every action as FRAMES frames of it; only the members the
 * game calls are here.
 */
public class SpxSprite {
	/** Frames in every action; NPC1 plays a sound at fi == 2, so at least 3. */
	public static final int FRAMES = 6;
	/** The game loop calls Update() once per 50 ms tick. */
	static final int TICK = 50;

	public int x, y, fi, actionID;
	public boolean actOver = true, mirro;
	Bitmap image;
	boolean loop = true;
	int delay = 100;
	int time;

	public SpxSprite(String spxData, String spxImg, int x, int y, int[] Image_fi) {
		this.x = x;
		this.y = y;
		image = Tools.createBitmapByStream(spxImg, "spx/");
	}

	/** Starts an action at frame 0; asking again for the action already playing keeps its frame. */
	public void setFrame(int action, boolean loop) {
		if (action != actionID) {
			actionID = action;
			fi = 0;
			time = 0;
		}
		this.loop = loop;
		actOver = false;
	}

	public void SetDelay(int ms) {
		delay = ms;
	}

	public void Update() {
		time += TICK;
		while (time >= delay) {
			time -= delay;
			fi++;
			if (fi >= FRAMES) {
				actOver = true;
				fi = loop ? 0 : FRAMES - 1;
			}
		}
	}

	/** Draws the current frame with its bottom centre at (x, y), mirrored when mirro is set. */
	public void paint(Canvas canvas, int x, int y, Paint paint) {
		Matrix m = new Matrix();
		if (mirro) {
			m.postScale(-1, 1, image.getWidth() / 2f, 0);
		}
		m.postTranslate(x - image.getWidth() / 2f, y - image.getHeight());
		canvas.drawBitmap(image, m, paint);
	}
}
