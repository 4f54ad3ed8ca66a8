/*
 * Animates one breakable scenery piece. Mode m picks the bitmap to draw, and once m is 2 each
 * update moves frame fi forward until the owning manager frees the piece or holds it at maxFi.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class JianZhu1 extends JianZhu{
	public JianZhu1(Bitmap[] _doorBitmap,int _x,int _y,int _w,int _h,int _maxFi,int _zhonglei){
		this.doorBitmap=_doorBitmap;
		this.x=_x;
		this.y=_y;
		this.maxFi=_maxFi;
		this.zhonglei=_zhonglei;
		this.fi=1;
		this.w=_w;
		this.h=_h;
	}
	public void render(Canvas canvas, Paint paint) {
		switch(m){
		case 0:
			canvas.drawBitmap(doorBitmap[0],x-MC.cx, y-MC.cy, paint);break;
		case 1:
			canvas.drawBitmap(doorBitmap[1],x-MC.cx, y-MC.cy, paint);break;
		case 2:
			canvas.drawBitmap(doorBitmap[fi],x-MC.cx, y-MC.cy, paint);break;
		}
	}
	public void upDate() {
		switch(m){
		case 2:
			fi++;break;
		}
		// Type 1 plays the break sound on any update where fi equals 2. In mode 2 that is the
		// first step after the starting frame 1.
		switch(zhonglei){
		case 1:
			if(fi==2){
				Music.player(Music.bolisui);
			}
			break;
		}
	}
}
