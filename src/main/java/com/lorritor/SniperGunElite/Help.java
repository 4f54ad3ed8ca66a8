/*
 * Shows the help screen over the shared panning background, with a back button. touchDown on the
 * button plays a sound, shows the second button image and starts a timeline in upDate. After ten
 * frames the timeline returns to the game and clears MC.zan. m is the stage: 0 idle, 1 second
 * image, 2 first image while waiting.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Help {
	public Bitmap helpBitmap;
	public Bitmap[]backBitmap = new Bitmap[2];
	int m;
	int changeT = 0;
	boolean back;
	public Help(MC mc){
		if(mc.mid.China){
			helpBitmap = Tools.createBitmapByStream("bangzhu","Draw/");
			backBitmap[0] = Tools.createBitmapByStream("back0", "ZhuangBei/");
			backBitmap[1] = Tools.createBitmapByStream("back1", "ZhuangBei/");
		}else if(mc.mid.English){
			helpBitmap = Tools.createBitmapByStream("bangzhu","DrawEnglish/");
			backBitmap[0] = Tools.createBitmapByStream("back0", "ZhuangBeiEnglish/");
			backBitmap[1] = Tools.createBitmapByStream("back1", "ZhuangBeiEnglish/");
		}
	}
	
	public void render(Canvas canvas,Paint paint,MC mc){
		// The background goes first so the frames and help image lie above it; its motion is
		// advanced in upDate.
		mc.fucBG.onDraw(canvas, paint);
		canvas.drawBitmap(mc.kuang[0], 0, 0, paint);
		canvas.drawBitmap(mc.kuang[1], 0, 267, paint);
		canvas.drawBitmap(helpBitmap, 154, 80, paint);
		switch(m){
		case 0:
			canvas.drawBitmap(backBitmap[0], 466, 285, paint);
			break;
		case 1:
			canvas.drawBitmap(backBitmap[1], 466, 285, paint);
			break;
		case 2:
			canvas.drawBitmap(backBitmap[0], 466, 285, paint);
			break;
		}
	}
	
	public void upDate(MC mc){
		mc.fucBG.upDate();
		if(back){
			// Back press timeline: 5 frames pressed, 5 frames released, then return to the game
			// and unpause.
			switch(m){
			case 1:
				changeT++;
				if(changeT>=5){
					m = 2;
					changeT = 0;
				}
				break;
			case 2:
				changeT++;
				if(changeT>=5){
					mc.canvasIndex = MC.Game;
					MC.zan = false;
					back = false;
					m = 0;
					changeT = 0;
				}
				break;
			}
		}
	}
	
	public void touchDown(MC mc,float x,float y){
		// Hit box around the button drawn at 466, 285.
		if(x>466&&x<535&&y>280&&y<320){
			Music.player(Music.anniu);
			m = 1;
			back = true;
		}
	}
}
