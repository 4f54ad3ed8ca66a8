package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One effect: it plays its frames centred on a world point, moving by (vx, vy); the flying wreck
 * piece (kind 6) falls instead until it is below the screen.
 */
public class TX {
	/** The player's facing (true is right); the player's shot impacts (kind 2) follow it. */
	public static boolean mirror;
	Bitmap[] txBitmaps;
	int zhonglei;
	float x,y,vx,vy;
	int fi;
	boolean over;
	public TX(Bitmap[] _txBitmaps,int _zhonglei,float _x,float _y,float _vx,float _vy){
		txBitmaps = _txBitmaps;
		zhonglei = _zhonglei;
		x = _x;
		y = _y;
		vx = _vx;
		vy = _vy;
	}
	public void render(Canvas canvas,Paint paint){
		Bitmap b = txBitmaps[fi];
		float left = x-MC.cx-b.getWidth()/2;
		float top = y-MC.cy-b.getHeight()/2;
		if(zhonglei==2&&!mirror){
			Tools.paintFImage(canvas, b, left, top, paint);
		}else{
			canvas.drawBitmap(b, left, top, paint);
		}
	}
	public void upDate(){
		x += vx;
		y += vy;
		if(zhonglei==6){
			vy += 1;
			over = y-MC.cy>340;
		}else{
			fi++;
			if(fi>=txBitmaps.length){
				fi = txBitmaps.length-1;
				over = true;
			}
		}
	}
}
