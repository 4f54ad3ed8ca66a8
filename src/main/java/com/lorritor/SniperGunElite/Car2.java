/*
 * Car2 is a Car whose render draws one carBitmaps frame chosen by the state zhuangtai, and whose
 * upDate advances that state once per call. States 1, 3 and 5 step a frame counter through a run
 * of frames, then settle into state 0, 2, 4 or 6 according to HP. State 6 drops the car under
 * gravity until it rests at y 195.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Car2 extends Car{
	public Car2(Bitmap[] _carBitmap,Bitmap _baozhadiBitmap,float _x,float _y){
		carBitmaps = _carBitmap;
		baozhadiBitmap = _baozhadiBitmap;
		x = _x;
		y = _y;
		vy = -5;
		w = 124;
		h = 60;
		HP = 30;
		zhonglei = 2;
		// Each counter starts at the first index of its run in carBitmaps: 5 for state 3 and 10
		// for state 5.
		bolisuiFi = 5;
		daikongFi = 10;
		baofeiFi = 16;
	}
	/**
	 * 绘制
	 */
	@Override
	public void render(Canvas canvas,Paint paint){
		switch(zhuangtai){
		case 0:
			canvas.drawBitmap(carBitmaps[0], x-MC.cx, y, paint);
			break;
		case 1:
			canvas.drawBitmap(carBitmaps[aidaFi], x-MC.cx, y, paint);
			break;
		case 2:
			canvas.drawBitmap(carBitmaps[5], x-MC.cx, y, paint);
			break;
		case 3:
			canvas.drawBitmap(carBitmaps[bolisuiFi], x-MC.cx, y, paint);
			break;
		case 4:
			canvas.drawBitmap(carBitmaps[10], x-MC.cx, y, paint);
			break;
		case 5:
			canvas.drawBitmap(carBitmaps[daikongFi], x-MC.cx, y, paint);
			break;
		case 6:
			// The ground bitmap appears only once the falling car has come to rest at 195.
			if(y>=195){
				canvas.drawBitmap(baozhadiBitmap, x-MC.cx-20, y-30, paint);
			}
			canvas.drawBitmap(carBitmaps[16], x-15-MC.cx, y-110, paint);
			break;
		}
	}
	/**
	 * 逻辑修改
	 */
	@Override
	public void upDate(MC mc){
		switch(zhuangtai){
		case 1:
			aidaFi++;
			// Frames 0 to 3 play; then HP above 20 returns to state 0, otherwise the car moves to
			// state 2 with a sound and two effects.
			if(aidaFi>=4){
				if(HP>20){
					zhuangtai = 0;
				}else{
					zhuangtai = 2;
					Music.player(Music.bolisui);
					mc.txManager.create(4, (int)x, (int)y-30, 0, 0);
					mc.txManager.create(4, (int)x+30, (int)y-30, 0, 0);
				}
				aidaFi = 0;
			}
			break;
		case 3:
			bolisuiFi++;
			if(bolisuiFi>=9){
				if(HP>=10){
					zhuangtai = 2;
				}else{
					zhuangtai = 4;
				}
				bolisuiFi = 5;
			}
			break;
		case 5:
			daikongFi++;
			if(daikongFi>=15){
				// HP of exactly 0 still leads to state 4; only negative HP reaches state 6.
				if(HP>=0){
					zhuangtai = 4;
				}else{
					zhuangtai = 6;
					mc.txManager.create(5, (int)x, (int)y-50, 0, 0);
					mc.txManager.create(5, (int)x+60, (int)y-50, 0, 0);
					mc.txManager.create(6, (int)x, (int)y, -5, -5);
					mc.txManager.create(6, (int)x+70, (int)y, 5, -5);
					Music.player(Music.baozha);
				}
				daikongFi = 10;
			}
			break;
		case 6:
			// From y 140 with vy -5, y goes 135, 132, 131, 132, 135, 140, then falls faster until
			// it is clamped at 195.
			y += vy;
			vy += 2;
			if(y>=195){
				y = 195;
				vy = 0;
			}
			break;
		}
	}
}
