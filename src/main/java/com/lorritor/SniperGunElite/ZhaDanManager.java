package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The player's grenades (wjzhaDan, ZhaDan1), which blow up at the point they were thrown at,
 * and the enemies' (npcDans, ZhaDan2), which blow up where they come down to the player's line.
 */
public class ZhaDanManager {
	Bitmap[] zhadanBitmaps = new Bitmap[4];
	Bitmap[] npczhadanBitmaps = new Bitmap[4];
	ZhaDan[] wjzhaDan;
	ZhaDan[] npcDans;
	float[] mubiaoX,mubiaoY;
	/**
	 * Both pools hold max grenades; a throw or an enemy grenade that finds no free slot is dropped
	 * without notice.
	 */
	public ZhaDanManager(MC mc,int max){
		for(int i=0;i<4;i++){
			zhadanBitmaps[i] = Tools.createBitmapByStream("shouleidan"+i, "Image/");
			npczhadanBitmaps[i] = Tools.createBitmapByStream("npczhadan"+i, "Image/");
		}
		wjzhaDan = new ZhaDan[max];
		npcDans = new ZhaDan[max];
		mubiaoX = new float[max];
		mubiaoY = new float[max];
	}
	/** The player throws a grenade from (x, y) toward the world point (mx, my). */
	public void createWJ(float x,float y,float mx,float my){
		for(int i=0;i<wjzhaDan.length;i++){
			if(wjzhaDan[i]==null){
				// Angle in degrees from straight up, clockwise on screen: a point level to the
				// right gives 90, one straight above gives 0.
				float r = (float) Math.toDegrees(Math.atan2(mx-x, y-my));
				wjzhaDan[i] = new ZhaDan1(zhadanBitmaps, x, y, r);
				mubiaoX[i] = mx;
				mubiaoY[i] = my;
				break;
			}
		}
	}
	/**
	 * m and r are not used here; the grenade starts 60 above y.
	 */
	public void createNPC(int m,float x,float y,float r,float vx){
		for(int i=0;i<npcDans.length;i++){
			if(npcDans[i]==null){
				npcDans[i] = new ZhaDan2(npczhadanBitmaps, x, y-60, vx);
				break;
			}
		}
	}
	public void upDate(MC mc){
		for(int i=0;i<wjzhaDan.length;i++){
			ZhaDan zd = wjzhaDan[i];
			if(zd!=null){
				zd.upDate(mc);
				// It has reached the point once it passes it sideways or comes down to it.
				if((zd.vx>=0?zd.x>=mubiaoX[i]:zd.x<=mubiaoX[i])||(zd.vy>0&&zd.y>=mubiaoY[i])){
					wjzhaDan[i] = null;
					// The blast goes at the point that was aimed at, not where the grenade is, so
					// the damage lands on the target even when the grenade overshoots.
					mc.txManager.create(5, (int)mubiaoX[i], (int)mubiaoY[i], 0, 0);
					Music.player(Music.baozha);
					mc.wj.daJi(mc, mubiaoX[i], mubiaoY[i], 80, 40);
				}else if(zd.y-MC.cy>400||zd.x<-100){
					wjzhaDan[i] = null;
				}
			}
		}
		for(int i=0;i<npcDans.length;i++){
			ZhaDan zd = npcDans[i];
			if(zd!=null){
				zd.upDate(mc);
				if(zd.vy>0&&zd.y>=mc.wj.y-30){
					npcDans[i] = null;
					mc.txManager.create(5, (int)zd.x, (int)zd.y, 0, 0);
					Music.player(Music.baozha);
					// Only a blast within 50 sideways of the player hurts him; height is not
					// checked.
					if(Math.abs(zd.x-mc.wj.x)<50){
						mc.wj.beiJi(mc, 15);
					}
				}else if(zd.x<-100){
					npcDans[i] = null;
				}
			}
		}
	}
	public void render(Canvas canvas,Paint paint){
		for(int i=0;i<wjzhaDan.length;i++){
			if(wjzhaDan[i]!=null){
				wjzhaDan[i].render(canvas, paint);
			}
		}
		for(int i=0;i<npcDans.length;i++){
			if(npcDans[i]!=null){
				npcDans[i].render(canvas, paint);
			}
		}
	}
}
