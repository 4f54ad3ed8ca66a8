/*
 * Main menu screen. The constructor loads a background plus a normal and a pressed image for six
 * buttons from a language folder, and render draws them as a column at x 370. A touch marks a
 * button pressed and raises its pending flag. Each later upDate call advances the shared timer to
 * swap the image back and, for start, settings and about, to switch mc.canvasIndex to the next
 * screen.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class Menu {
	/**
	 * Each is 0 for the normal image and 1 for the pressed image of one button; render draws
	 * nothing for that button at any other value.
	 */
	int startM,pingfenM,tuichuM,aboutM,shezhiM,moreGameM;
	/**
	 * Slot 0 is the background; each button then uses an odd slot for its normal image and the
	 * next even slot for its pressed image.
	 */
	public Bitmap[] menuBitmaps = new Bitmap[13];
	int alpha = 0;
	boolean tuichu,about = false,pingfen = false,shezhi = false,start = false;
	/**
	 * timer counts upDate ticks since a press and is shared by all pending flags, so two flags
	 * raised together advance it twice per tick.
	 */
	int selection,timer;
	boolean moreGame;
	public Menu(MC mc){
		menuBitmaps[0] = Tools.createBitmapByStream("caidanbj", "Menu/");
		// If neither language flag is set, slots 1 to 12 stay null and only the background is
		// loaded.
		if (mc.mid.China) {
			menuBitmaps[1] = Tools.createBitmapByStream("start", "Menu/");
			menuBitmaps[2] = Tools.createBitmapByStream("start1", "Menu/");
			menuBitmaps[3] = Tools.createBitmapByStream("youxipingfen", "Menu/");
			menuBitmaps[4] = Tools.createBitmapByStream("youxipingfen1", "Menu/");
			menuBitmaps[5] = Tools.createBitmapByStream("shezhi", "Menu/");
			menuBitmaps[6] = Tools.createBitmapByStream("shezhi1", "Menu/");
			menuBitmaps[7] = Tools.createBitmapByStream("about", "Menu/");
			menuBitmaps[8] = Tools.createBitmapByStream("about1", "Menu/");
			menuBitmaps[9] = Tools.createBitmapByStream("tuichu", "Menu/");
			menuBitmaps[10] = Tools.createBitmapByStream("tuichu1", "Menu/");
			menuBitmaps[11] = Tools.createBitmapByStream("moregame", "Menu/");
			menuBitmaps[12] = Tools.createBitmapByStream("moregame1", "Menu/");
		} else if (mc.mid.English) {
			menuBitmaps[1] = Tools.createBitmapByStream("start", "MenuEnglish/");
			menuBitmaps[2] = Tools.createBitmapByStream("start1", "MenuEnglish/");
			menuBitmaps[3] = Tools.createBitmapByStream("youxipingfen", "MenuEnglish/");
			menuBitmaps[4] = Tools.createBitmapByStream("youxipingfen1", "MenuEnglish/");
			menuBitmaps[5] = Tools.createBitmapByStream("shezhi", "MenuEnglish/");
			menuBitmaps[6] = Tools.createBitmapByStream("shezhi1", "MenuEnglish/");
			menuBitmaps[7] = Tools.createBitmapByStream("about", "MenuEnglish/");
			menuBitmaps[8] = Tools.createBitmapByStream("about1", "MenuEnglish/");
			menuBitmaps[9] = Tools.createBitmapByStream("tuichu", "MenuEnglish/");
			menuBitmaps[10] = Tools.createBitmapByStream("tuichu1", "MenuEnglish/");
			menuBitmaps[11] = Tools.createBitmapByStream("moregame", "MenuEnglish/");
			menuBitmaps[12] = Tools.createBitmapByStream("moregame1", "MenuEnglish/");
		}
	}
	public void render(Canvas canvas , Paint paint, MC mc){
		canvas.drawBitmap(menuBitmaps[0], 0, 0, paint);
		switch(startM){
		case 0:Tools.zuosuoBitmap(menuBitmaps[1], 370, 30,0.8f,0.8f, canvas, paint);break;
		case 1:Tools.zuosuoBitmap(menuBitmaps[2], 370, 30,0.8f,0.8f, canvas, paint);break;
		}
		switch(pingfenM){
		case 0:Tools.zuosuoBitmap(menuBitmaps[3], 370, 70,0.8f,0.8f, canvas, paint);break;
		case 1:Tools.zuosuoBitmap(menuBitmaps[4], 370, 70,0.8f,0.8f, canvas, paint);break;
		}
		switch(shezhiM){
		case 0:Tools.zuosuoBitmap(menuBitmaps[5], 370, 110,0.8f,0.8f, canvas, paint);break;
		case 1:Tools.zuosuoBitmap(menuBitmaps[6], 370, 110,0.8f,0.8f, canvas, paint);break;
		}
		switch(aboutM){
		case 0:Tools.zuosuoBitmap(menuBitmaps[7], 370, 150,0.8f,0.8f, canvas, paint);break;
		case 1:Tools.zuosuoBitmap(menuBitmaps[8], 370, 150,0.8f,0.8f, canvas, paint);break;
		}
		switch(moreGameM){
		case 0:Tools.zuosuoBitmap(menuBitmaps[11], 370, 190,0.8f,0.8f, canvas, paint);break;
		case 1:Tools.zuosuoBitmap(menuBitmaps[12], 370, 190,0.8f,0.8f, canvas, paint);break;
		}
		switch(tuichuM){
		case 0:Tools.zuosuoBitmap(menuBitmaps[9], 370, 230,0.8f,0.8f, canvas, paint);break;
		case 1:Tools.zuosuoBitmap(menuBitmaps[10], 370, 230,0.8f,0.8f, canvas, paint);break;
		}
	}
	public void upDate(MC mc){
		if (start) {
			timer++;
			if (timer>=2) {
				startM = 0;
			}
			// After startM returns to 0, alpha climbs 10 per tick. It reaches 50 on the fifth
			// step, so the switch to level select comes at tick 6.
			if (startM == 0) {
				alpha+=10;
				if (alpha>=50) {
					mc.canvasIndex = MC.XuanGuan;
					timer = 0;
					alpha = 0;
					start = false;
				}
			}
		}
		// Trace: timer reads 1 on the first upDate after the press, and on the second the image is
		// released. On the fourth the settings screen is shown and timer is cleared.
		if (shezhi) {
			timer++;
			if (timer>=2) {
				shezhiM = 0;
			}
			if (timer>=4) {
				mc.canvasIndex = MC.SheZhi;
				timer = 0;
				shezhi = false;
			}
		}
		if (pingfen) {
			timer++;
			if (timer>=2) {
				pingfenM = 0;
			}
		}
		if (about) {
			timer++;
			if (timer>=2) {
				aboutM = 0;
			}
			if (timer>=4) {
				mc.canvasIndex = MC.About;
				timer = 0;
				about = false;
			}
		}
		// This branch only releases the button and clears its flag; it leaves canvasIndex
		// unchanged.
		if (tuichu) {
			timer++;
			if (timer >= 2) {
				tuichuM = 0;
			}
			if (timer >= 4) {
				tuichu = false;
				timer = 0;
			}
		}
	}
	public void onTouchEventDown(MotionEvent e, MC mc){
		float x = e.getX();
		float y = e.getY();
		// map the touch point onto the 533x320 layout
		x = MC.KF_SW*x/MID.SJ_SW;
		y = MC.KF_SH*y/MID.SJ_SH;
		// Each hit box spans x 370 to 538 and a 30-unit band starting at the button's draw row,
		// rows being 40 apart; bounds are strict, so y exactly 60 misses the first box.
		if (x>370&&x<538&&y>30&&y<60&&!shezhi&&!about) {
			Music.player(Music.anniu);
			start = true;
			startM = 1;
		}
		// Rating is invoked at once, with no pending flag or delay.
		if(x>370&&x<538&&y>70&&y<100&&!start){
			Music.player(Music.anniu);
			mc.mid.rate();
		}
		if(x>370&&x<538&&y>110&&y<140&&!shezhi&&!start&&!about){
			Music.player(Music.anniu);
			// The settings object is built on the press so it exists before upDate switches
			// canvasIndex to it four ticks later.
			mc.sheZhi = new SheZhi(mc);
			shezhi = true;
			shezhiM = 1;
		}
		if (x>370&&x<538&&y>150&&y<180&&!start&&!shezhi&&!pingfen) {
			Music.player(Music.anniu);
			mc.about = new About();
			about = true;
			aboutM = 1;
		}
		if (x>370&&x<538&&y>190&&y<220&&!start&&!shezhi&&!pingfen) {
			Music.player(Music.anniu);
			mc.mid.moreGame();
		}
		if (x>370&&x<538&&y>230&&y<260&&!start&&!shezhi&&!pingfen) {
			Music.player(Music.anniu);
			tuichu = true;
			tuichuM = 1;
			mc.mid.builder.show();
		}
		
	}

}
