/*
 * A reward card. Mode 0 shows bitmap 0 face-down, and mode 1 plays frames 0 to 5, then holds on
 * its randomly chosen result face.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class KaPian1 extends KaPian{
	public KaPian1(Bitmap[]_kapianBitmaps,int _x,int _y){
		random=new Random();
		this.kapianBitmaps=_kapianBitmaps;
		this.x=_x;this.y=_y;
		w=146;h=86;
		// The result face comes from Tools.math_random with bounds 6 and 11, which covers the
		// language-specific bitmaps.
		zhonglei=Tools.math_random(random, 6, 11);
		fs=new int[]{
		0,1,2,3,4,5,zhonglei
		};
	}
	public void render(Canvas canvas, Paint paint) {
		switch(m){
		case 0:
			// Centering uses the size of the current sequence frame, not the size of bitmap 0.
			canvas.drawBitmap(kapianBitmaps[0], x-kapianBitmaps[fs[fi]].getWidth()/2, y-kapianBitmaps[fs[fi]].getHeight()/2, paint);
			break;
		case 1:
			canvas.drawBitmap(kapianBitmaps[fs[fi]], x-kapianBitmaps[fs[fi]].getWidth()/2, y-kapianBitmaps[fs[fi]].getHeight()/2, paint);
			break;
		}
	}
	public void upDate() {
		switch(m){
		case 1:
			fi++;
			if(fi>=fs.length-1)fi=fs.length-1;
			break;
		}
	}
}
