package com.xuanku.tx;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.xuanku.sheji.spx.SpxSprite;

/**
 * Stand-in for the sprite library's effect manager: a pool of sprite effects that are updated
 * and drawn each frame and freed when their action ends.
 */
public class TX_SpxManager {
	public SpxSprite[] txSpx = new SpxSprite[20];
	public int t;

	public void upData(View view) {
		t++;
		for (int i = 0; i < txSpx.length; i++) {
			if (txSpx[i] != null) {
				txSpx[i].Update();
				if (txSpx[i].actOver) {
					txSpx[i] = null;
				}
			}
		}
	}

	public void onDraw(Canvas canvas, Paint paint) {
		for (int i = 0; i < txSpx.length; i++) {
			if (txSpx[i] != null) {
				txSpx[i].paint(canvas, txSpx[i].x, txSpx[i].y, paint);
			}
		}
	}
}
