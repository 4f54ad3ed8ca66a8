/*
 * Runs the title screen. render layers the background, a blinking prompt, a black fade overlay and
 * a brief red flash, and upDate moves both alpha values once per frame. A tap is scaled to design
 * coordinates. While no fade is running it spawns a tiZi effect, and a tap on the prompt area
 * starts the fade, which switches to the menu at alpha 200.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.letang.adunion.JoyBannerAdPosition;

public class FengMian {
	public Bitmap fengMianBitmap;
	public Bitmap dianjiBitmap;
	public Bitmap heiBitmap;
	public Bitmap hong;
	int alphaZi = 255;
	/**
	 * Black overlay alpha; 0 means no fade is running, which onTouchEventDown checks.
	 */
	int alpha = 0;
	int m;
	int t;
	boolean start; 
	public FengMian(MC mc){
		if(mc.mid.China){
			fengMianBitmap = Tools.createBitmapByStream("menu","Draw/");
			dianjiBitmap = Tools.createBitmapByStream("kaishishixue", "Draw/");
		}else if(mc.mid.English){
			fengMianBitmap = Tools.createBitmapByStream("menu","DrawEnglish/");
			dianjiBitmap = Tools.createBitmapByStream("kaishishixue", "DrawEnglish/");
		}
		heiBitmap = Tools.createBitmapByStream("heibu", "Draw/");
		hong = Tools.createBitmapByStream("hong", "Draw/");
		
	}
	
	public void render(Canvas canvas,Paint paint,MC mc){
		canvas.drawBitmap(fengMianBitmap, 0, 0, paint);
		paint.setAlpha(alphaZi);
		canvas.drawBitmap(dianjiBitmap, 145, 220, paint);
		// Reset after each translucent draw so later bitmaps are drawn opaque.
		paint.reset();
		paint.setAlpha(alpha);
		canvas.drawBitmap(heiBitmap, 0, 0, paint);
		paint.reset();
		// Alpha rises by 10 from 0, so only 20, 30 and 40 pass and the red layer shows for three
		// frames.
		if(alpha>10&&alpha<50){
			paint.setAlpha(100);
			canvas.drawBitmap(hong, 0, 0, paint);
			paint.reset();
		}
	}
	
	public void upDate(MC mc){
		// Blink cycle: alphaZi falls 10 per frame from 255 to 0 in 26 frames, then rises 5 per
		// frame back to 255 and holds until t reaches 15.
		switch(m){
		case 0:
			alphaZi -= 10;
			if(alphaZi<=0){
				alphaZi = 0;
				m = 1;
			}
			break;
		case 1:
			alphaZi +=5;
			if(alphaZi>=255){
				alphaZi = 255;
				t++;
				if(t>=15){
					t = 0;
					m =0;
				}
			}
			break;
		}
		if(start){
			alpha += 10;
			// At alpha 200 the screen switches to the menu and clears every tiZi so none carry
			// over.
			if(alpha >= 200){
				mc.canvasIndex = MC.Menu;
				for(int i = 0; i < mc.tiZiManager.tiZis.length; i++)
				{
					if(mc.tiZiManager.tiZis[i] != null)
					{ 
						mc.tiZiManager.tiZis[i] = null;
					}
				}
				alpha = 0;
				start = false;
			}
		}
	}
	
	
	public void onTouchEventDown(MotionEvent e,MC mc){
		float x = e.getX();
		float y = e.getY();
		x = MC.KF_SW*x/MID.SJ_SW;
		y = MC.KF_SH*y/MID.SJ_SH;
		// The tap that starts the fade still spawns an effect, because alpha only rises on the
		// next upDate.
		if(alpha == 0){
			mc.tiZiManager.create(3, (int)x+MC.cx-160, (int)y-140);
			Music.player(Music.caidanqiang);
			AdunionIns.GetInstance(mc.mid).ShowBannerAd(JoyBannerAdPosition.POS_MID_TOP);
		}
		if(x>140&&x<390
				&&y>220&&y<280){
			start = true;
		}
	}
}
