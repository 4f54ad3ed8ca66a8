package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * Glass shards: when a pane starts to break (its fi reaches 2, the tick its sound plays) a few
 * shards fall from it; a shard is freed once it is below the screen.
 */
public class BoLiManager {
	Bitmap suiBitmap;
	Random random = new Random();
	boolean[] huo = new boolean[60];
	float[] X = new float[60];
	float[] Y = new float[60];
	float[] VX = new float[60];
	float[] VY = new float[60];
	public BoLiManager(){
		suiBitmap = Tools.createBitmapByStream("bolipian", "Image/");
	}
	public void upDate(MC mc){
		for(int i=0;i<mc.jianzhuManager.jianZhus.length;i++){
			JianZhu jz = mc.jianzhuManager.jianZhus[i];
			if(jz!=null&&jz.zhonglei==1&&jz.m==2&&jz.fi==2){
				for(int k=0;k<5;k++){
					create(jz.x+Tools.math_random(random, 0, jz.w), jz.y+jz.h/2);
				}
			}
		}
		for(int i=0;i<huo.length;i++){
			if(huo[i]){
				X[i]+=VX[i];
				Y[i]+=VY[i];
				VY[i]+=1;
				if(Y[i]-MC.cy>MC.KF_SH){
					huo[i] = false;
				}
			}
		}
	}
	public void create(float x,float y){
		for(int i=0;i<huo.length;i++){
			if(!huo[i]){
				huo[i] = true;
				X[i] = x;
				Y[i] = y;
				VX[i] = Tools.math_random(random, -3, 3);
				VY[i] = Tools.math_random(random, -4, 0);
				break;
			}
		}
	}
	public void render(Canvas canvas,Paint paint){
		for(int i=0;i<huo.length;i++){
			if(huo[i]){
				canvas.drawBitmap(suiBitmap, X[i]-MC.cx, Y[i]-MC.cy, paint);
			}
		}
	}
}
