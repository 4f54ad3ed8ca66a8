/*
 * Launched at r degrees from straight up, with vx=20·sin r and vy=-25·cos r; so r 0 flies straight
 * up at 25. Gravity adds 0.3 to vy per frame, and four frames cycle.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ZhaDan1 extends ZhaDan{
	
	public ZhaDan1(Bitmap[] _zhadan, float _x, float _y,float _r) {
		zhadanBitmap = _zhadan;
		x = _x;
		y = _y;		
		m = 1;
		maxFi = 3;
		r = _r;
		vx = 20;
		vy = 25;
	   float jiao=(float) (r*Math.PI/180);

		vx=(float) (vx*Math.sin(jiao));
		vy=(float) (-vy*Math.cos(jiao));

	}
	
	
	public void render(Canvas canvas, Paint paint) {
		   canvas.drawBitmap(zhadanBitmap[fi], x-MC.cx,y-MC.cy,paint);
	}
	public void upDate(MC mc) {	
		fi++;
		if (fi > maxFi) {
			fi = 0;
		}
		x+=vx;
		y+=vy;
		vy+=0.3;
	}
}
