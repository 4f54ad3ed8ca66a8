/*
 * Keeps one long car's damage state and draws the frame for it. WJ.daJi subtracts HP and moves a
 * resting state (0, 2, 4) to the odd one after it; upDate plays that odd state's frame run, then
 * lets HP choose the next resting state or the wreck, which falls onto the street.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The long car drawn from the 30-frame sheet, with Car2's bands over its own frames: 0 intact,
 * 1-5 hit, 7 cracked, 7-13 glass breaking, 15 holed, 15-27 burning, 29 the wreck.
 */
public class Car1 extends Car{
	public Car1(Bitmap[] _carBitmap,Bitmap _baozhadiBitmap,float _x,float _y){
		carBitmaps = _carBitmap;
		baozhadiBitmap = _baozhadiBitmap;
		x = _x;
		y = _y;
		// Used only by the wreck: y changes by -5, -3, -1, +1 and so on, so it rises 9 pixels
		// before falling.
		vy = -5;
		w = 200;
		h = 60;
		HP = 45;
		zhonglei = 1;
		aidaFi = 1;
		bolisuiFi = 7;
		daikongFi = 15;
		baofeiFi = 29;
	}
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
			canvas.drawBitmap(carBitmaps[7], x-MC.cx, y, paint);
			break;
		case 3:
			canvas.drawBitmap(carBitmaps[bolisuiFi], x-MC.cx, y, paint);
			break;
		case 4:
			canvas.drawBitmap(carBitmaps[15], x-MC.cx, y, paint);
			break;
		case 5:
			canvas.drawBitmap(carBitmaps[daikongFi], x-MC.cx, y, paint);
			break;
		case 6:
			// The scorch mark appears only once the wreck has landed at 195.
			if(y>=195){
				canvas.drawBitmap(baozhadiBitmap, x-MC.cx+20, y-30, paint);
			}
			canvas.drawBitmap(carBitmaps[baofeiFi], x-MC.cx, y-110, paint);
			break;
		}
	}
	@Override
	public void upDate(MC mc){
		switch(zhuangtai){
		case 1:
			aidaFi++;
			if(aidaFi>=6){
				// Example: HP 45 hit for 20 leaves 25, so after frames 1-5 the car goes to state
				// 2, cracked.
				if(HP>30){
					zhuangtai = 0;
				}else{
					zhuangtai = 2;
					Music.player(Music.bolisui);
					mc.txManager.create(4, (int)x+40, (int)y-30, 0, 0);
					mc.txManager.create(4, (int)x+140, (int)y-30, 0, 0);
				}
				aidaFi = 1;
			}
			break;
		case 3:
			bolisuiFi++;
			if(bolisuiFi>=14){
				if(HP>=15){
					zhuangtai = 2;
				}else{
					zhuangtai = 4;
				}
				bolisuiFi = 7;
			}
			break;
		case 5:
			daikongFi++;
			if(daikongFi>=28){
				// HP of exactly 0 still returns to state 4; only below 0 does it explode.
				if(HP>=0){
					zhuangtai = 4;
				}else{
					zhuangtai = 6;
					mc.txManager.create(5, (int)x+50, (int)y-50, 0, 0);
					mc.txManager.create(5, (int)x+150, (int)y-50, 0, 0);
					mc.txManager.create(6, (int)x, (int)y, -5, -5);
					mc.txManager.create(6, (int)x+170, (int)y, 5, -5);
					Music.player(Music.baozha);
				}
				daikongFi = 15;
			}
			break;
		case 6:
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
