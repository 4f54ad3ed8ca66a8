/*
 * Draws the settings panel over the moving background and handles its touches, which arrive
 * already scaled to design pixels. The music switch silences or restores the four music players,
 * the effects switch only flips MC.yinxiao, and minus and plus step the system music volume by
 * one. The back button does not leave at once: the touch starts a timed sequence that upDate
 * advances each tick before returning to the menu.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.MotionEvent;

/**
 * Settings screen: music on/off, sound effects on/off, music volume down/up, and a back button
 * with the same press timeline as Help's.
 */
public class SheZhi {
	public Bitmap yinyueBitmap,yinxiaoBitmap,yinliangBitmap;
	public Bitmap[] kaiguanBitmaps = new Bitmap[2];
	public Bitmap[] jianBitmaps = new Bitmap[2];
	public Bitmap[] jiaBitmaps = new Bitmap[2];
	public Bitmap tiaoBitmap;
	public Bitmap[] backBitmap = new Bitmap[2];
	/**
	 * Each is 1 while the minus or plus button is pressed, which chooses its pressed image; any
	 * finger lift resets both.
	 */
	int jianM,jiaM;
	/**
	 * Back sequence: 1 shows the pressed image for 5 ticks, 2 shows the normal image for 5 more,
	 * then the menu opens; changeT counts the ticks.
	 */
	int m;
	int changeT;
	boolean back;
	public SheZhi(MC mc){
		String draw = "Draw/";
		String zhuangbei = "ZhuangBei/";
		if(mc.mid.English){
			draw = "DrawEnglish/";
			zhuangbei = "ZhuangBeiEnglish/";
		}
		yinyueBitmap = Tools.createBitmapByStream("yinyue", draw);
		yinxiaoBitmap = Tools.createBitmapByStream("yinxiao", draw);
		yinliangBitmap = Tools.createBitmapByStream("yinliang", draw);
		kaiguanBitmaps[0] = Tools.createBitmapByStream("guan", draw);
		kaiguanBitmaps[1] = Tools.createBitmapByStream("kai", draw);
		backBitmap[0] = Tools.createBitmapByStream("back0", zhuangbei);
		backBitmap[1] = Tools.createBitmapByStream("back1", zhuangbei);
		jianBitmaps[0] = Tools.createBitmapByStream("jian0", "Draw/");
		jianBitmaps[1] = Tools.createBitmapByStream("jian1", "Draw/");
		jiaBitmaps[0] = Tools.createBitmapByStream("jia0", "Draw/");
		jiaBitmaps[1] = Tools.createBitmapByStream("jia1", "Draw/");
		tiaoBitmap = Tools.createBitmapByStream("huan", "Draw/");
		// Starts the bar from the music stream's volume as it is when the screen is built.
		mc.currentVol = mc.am.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	public void render(Canvas canvas,Paint paint,MC mc){
		mc.fucBG.onDraw(canvas, paint);
		canvas.drawBitmap(mc.kuang[0], 0, 0, paint);
		canvas.drawBitmap(mc.kuang[1], 0, 267, paint);
		canvas.drawBitmap(yinyueBitmap, 150, 70, paint);
		canvas.drawBitmap(kaiguanBitmaps[MC.yinyue?1:0], 300, 65, paint);
		canvas.drawBitmap(yinxiaoBitmap, 150, 125, paint);
		canvas.drawBitmap(kaiguanBitmaps[MC.yinxiao?1:0], 300, 120, paint);
		canvas.drawBitmap(yinliangBitmap, 150, 180, paint);
		// Then comes the bar: currentVol 7 with maxVol 15 gives 466.7 of 1000, so the left 7/15 of
		// the bar is drawn.
		canvas.drawBitmap(jianBitmaps[jianM], 280, 175, paint);
		// The bar is filled in proportion to the volume, as the loading bar is to its progress.
		Tools.paintMBitmap(canvas, tiaoBitmap, 325, 188, mc.currentVol*1000f/mc.maxVol, paint);
		canvas.drawBitmap(jiaBitmaps[jiaM], 470, 175, paint);
		switch(m){
		case 1:
			canvas.drawBitmap(backBitmap[1], 466, 285, paint);
			break;
		default:
			canvas.drawBitmap(backBitmap[0], 466, 285, paint);
			break;
		}
	}

	public void upDate(MC mc){
		mc.fucBG.upDate();
		if(back){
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
					mc.canvasIndex = MC.Menu;
					back = false;
					m = 0;
					changeT = 0;
				}
				break;
			}
		}
	}

	public void onTouchEventDown(float x,float y,MotionEvent e,MC mc){
		if(x>300&&x<380&&y>65&&y<105){
			MC.yinyue = !MC.yinyue;
			// The players keep running; only their volume goes to 0 or 1.
			float v = MC.yinyue ? 1 : 0;
			MediaPlayer[] players = {Music.bjMediaPlayer,Music.shibaiMediaPlayer,
					Music.caidanMediaPlayer,Music.zhuangbeiMediaPlayer};
			for(int i=0;i<players.length;i++){
				players[i].setVolume(v, v);
			}
			Music.player(Music.anniu);
		}
		if(x>300&&x<380&&y>120&&y<160){
			MC.yinxiao = !MC.yinxiao;
			Music.player(Music.anniu);
		}
		if(x>280&&x<320&&y>175&&y<215){
			jianM = 1;
			// Clamped to 0..maxVol, so presses at either end leave the volume as it is.
			mc.currentVol = Math.max(0, mc.currentVol-1);
			mc.am.setStreamVolume(AudioManager.STREAM_MUSIC, mc.currentVol, 0);
		}
		if(x>470&&x<510&&y>175&&y<215){
			jiaM = 1;
			mc.currentVol = Math.min(mc.maxVol, mc.currentVol+1);
			mc.am.setStreamVolume(AudioManager.STREAM_MUSIC, mc.currentVol, 0);
		}
		if(x>466&&x<535&&y>280&&y<320){
			Music.player(Music.anniu);
			// Only starts the back sequence; upDate switches to the menu about ten ticks later.
			m = 1;
			back = true;
		}
	}

	public void onTouchEventUp(float x,float y,MotionEvent e,MC mc){
		jianM = 0;
		jiaM = 0;
	}
}
