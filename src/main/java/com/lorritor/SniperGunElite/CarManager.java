/*
 * CarManager keeps up to 100 cars in a fixed array, where null marks a free slot, and passes the
 * frame bitmaps it loads to each car it creates. upDate first runs ZL, which spawns the level's
 * cars a single time, then updates every car; render draws every non-null car.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class CarManager {
	Bitmap[] carBitmaps = new Bitmap[17];
	Bitmap[] car1Bitmaps = new Bitmap[30];
	Bitmap baozhadiBitmap;
	Random random;
	Car[] cars;
	boolean create;
	public CarManager(){
		for(int i = 0;i<carBitmaps.length;i++){
			carBitmaps[i] = Tools.createBitmapByStream("car"+i, "Image/");
		}
		for(int i = 0;i<car1Bitmaps.length;i++){
			car1Bitmaps[i] = Tools.createBitmapByStream("changche"+i, "Image/");
		}
		baozhadiBitmap = Tools.createBitmapByStream("baozhadi", "Draw/");
		random = new Random();
		create = true;
		cars = new Car[100];
	}
	/**绘制**/
	public void render(Canvas canvas,Paint paint){
		for(int i = 0;i<cars.length;i++){
			if(cars[i]!=null){
				cars[i].render(canvas, paint);
			}
		}
	}
	/**逻辑修改**/
	public void upDate(MC mc){
		ZL();
		for(int i = 0;i<cars.length;i++){
			if(cars[i]!=null){
				cars[i].upDate(mc);
			}
		}
	}
	/**生成车**/
	public void create(int m,int x,int y){
		// Fills the first free slot: m 0 makes a Car2 and m 1 a Car1; when every slot is taken
		// nothing happens.
		for(int i = 0;i<cars.length;i++){
			if(cars[i]==null){
				switch(m){
				case 0:
					cars[i] = new Car2(carBitmaps, baozhadiBitmap, x, y);
					break;
				case 1:
					cars[i] = new Car1(car1Bitmaps, baozhadiBitmap, x, y);
					break;
				}
				break;
			}
		}
	}
	/**生成小车**/
	public void ZL(){
		switch(MC.level){
		case 1:
			if(create){
				create(Tools.math_random(random, 0, 1), 100, 140);
				// Each new car lands in a slot after i, so this same loop later reaches it and
				// spawns another 300 to 800 pixels further right, building a chain in one pass.
				for(int i = 0;i<cars.length;i++){
					if(cars[i]!=null){
						create(Tools.math_random(random, 0, 1), (int)(cars[i].x+Tools.math_random(random, 300, 800)), 140);
					}
				}
				create = false;
			}
			break;
		}
	}
}
