/*
 * Lobbed with the caller's vx and an upward speed of 15, with gravity adding 0.5 per frame. It is
 * drawn through four frames relative to the camera at MC.cx and MC.cy.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ZhaDan2 extends ZhaDan{
	
	public ZhaDan2(Bitmap[] _npczhadanBitmaps, float _x, float _y,float _vx) {
		npczhadanBitmaps = _npczhadanBitmaps;
		x = _x;
		y = _y;
		vx=_vx;
		vy=-15;
		maxFi = 3;
		m = 2;
	}
	
	public void render(Canvas canvas, Paint paint) {
		   canvas.drawBitmap(npczhadanBitmaps[fi], x-MC.cx,y-MC.cy,paint);
	}
	public void upDate(MC mc) {	
		fi++;
		if (fi > maxFi) {
			fi = 0;
		}
		
		x+=vx;
		y+=vy;
		vy+=0.5;
	}

}
