/*
 * Shows the about picture full-screen with a back button at (466, 285); a touch inside the
 * button's box plays the button sound and returns to the menu at once.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * About screen: one picture and a back button to the menu.
 */
public class About {
	public Bitmap aboutBitmap;
	public Bitmap backBitmap;
	public About(){
		if(MID.mid.China){
			aboutBitmap = Tools.createBitmapByStream("guanyu", "Draw/");
			backBitmap = Tools.createBitmapByStream("back0", "ZhuangBei/");
		}else if(MID.mid.English){
			aboutBitmap = Tools.createBitmapByStream("guanyu", "DrawEnglish/");
			backBitmap = Tools.createBitmapByStream("back0", "ZhuangBeiEnglish/");
		}
	}

	public void render(Canvas canvas,Paint paint){
		canvas.drawBitmap(aboutBitmap, 0, 0, paint);
		canvas.drawBitmap(backBitmap, 466, 285, paint);
	}

	public void onTouchEventDown(MotionEvent e,MC mc){
		// The touch is scaled from the device screen size to the design size, so the box below is
		// in design pixels.
		float x = MC.KF_SW*e.getX()/MID.SJ_SW;
		float y = MC.KF_SH*e.getY()/MID.SJ_SH;
		// Same back button place as Help's.
		if(x>466&&x<535&&y>280&&y<320){
			Music.player(Music.anniu);
			mc.canvasIndex = MC.Menu;
		}
	}
}
