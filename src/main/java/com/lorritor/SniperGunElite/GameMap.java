/*
 * GameMap loads the scenery bitmaps once, and render draws the scenery for MC.level. Each bitmap
 * is tiled at a fixed spacing and shifted left by the camera offset MC.cx. Later draws cover
 * earlier ones, so each level's loops run from the far background to the nearest strip. Some
 * layers also subtract MC.cy and chaju so they follow the camera vertically, while others stay at
 * a fixed y. Levels other than 1 to 4 draw nothing.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class GameMap {
	Bitmap[] homeBitmaps = new Bitmap[8];
	Bitmap mapBitmap;
	Bitmap homeBitmap;
	Bitmap skysanBitmap;
	Bitmap disanBitmap;
	Bitmap mapsanBitmap;
	Bitmap lusanBitmap;
	Bitmap shuiludiBitmap;
	Bitmap zhuankuaiBitmap;
	Bitmap tiewangBitmap;
	Bitmap yangguangBitmap;
	Bitmap shubjBitmap;
	Bitmap erlu;
	Bitmap skyBitmap;
	Bitmap mapyiBitmap;
	Bitmap taBitmap;
	Bitmap guandaoBitmap;
	Bitmap mapsiBitmap;
	Bitmap duimianBitmap;
	Bitmap mapsizhong;
	Bitmap mapsiwang;
	Bitmap mapsidiBitmap;
	Bitmap dibianBitmap;
	/**
	 * Vertical offset of 24 subtracted from the camera-following layers, here and in HeiDong.
	 */
	public static final int chaju = 24;
	public GameMap(MC mc){
		for(int i = 0;i<homeBitmaps.length;i++){
			homeBitmaps[i] = Tools.createBitmapByStream("home"+i, "Image/");
		}
		mapBitmap = Tools.createBitmapByStream("bj1","Draw/");
		mapyiBitmap = Tools.createBitmapByStream("map1", "Draw/");
		taBitmap = Tools.createBitmapByStream("mapta1", "Draw/");
		homeBitmap = Tools.createBitmapByStream("mapfang1", "Draw/");
		skyBitmap = Tools.createBitmapByStream("sky", "Draw/");
		shubjBitmap = Tools.createBitmapByStream("erbjshu", "Draw/");
		erlu = Tools.createBitmapByStream("erlu", "Draw/");
		yangguangBitmap = Tools.createBitmapByStream("yangguang", "Draw/");
		skysanBitmap = Tools.createBitmapByStream("tian", "Draw/");
		disanBitmap = Tools.createBitmapByStream("di","Draw/");
		mapsanBitmap = Tools.createBitmapByStream("bg3", "Draw/");
		lusanBitmap = Tools.createBitmapByStream("lumiansan","Draw/");
		shuiludiBitmap = Tools.createBitmapByStream("shuiludi","Draw/");
		zhuankuaiBitmap = Tools.createBitmapByStream("zhuankuai","Draw/");
		tiewangBitmap = Tools.createBitmapByStream("tiewang", "Draw/");
		guandaoBitmap = Tools.createBitmapByStream("guandao", "Draw/");
		mapsiBitmap = Tools.createBitmapByStream("map4", "Draw/");
		duimianBitmap = Tools.createBitmapByStream("mapsiduimian","Draw/");
		mapsizhong = Tools.createBitmapByStream("mapsizhongjian", "Draw/");
		mapsiwang = Tools.createBitmapByStream("mapsiwang", "Draw/");
		mapsidiBitmap = Tools.createBitmapByStream("mapsidi", "Draw/");
		dibianBitmap = Tools.createBitmapByStream("bian", "Draw/");
	}
	
	public void render(Canvas canvas,Paint paint){
		switch(MC.level){
		case 1:
			for(int i = 0;i<40;i++){
				// 40 tiles 297 wide cover 11880 pixels; this layer ignores MC.cy.
				canvas.drawBitmap(mapBitmap, i*297-MC.cx, 0, paint);
			}
			for(int i = 0;i<40;i++){
				// 150 minus chaju puts this row at y = 126 - MC.cy.
				canvas.drawBitmap(disanBitmap, i*195-MC.cx-72, 150-MC.cy-chaju, paint);
			}
			// The loop starts at 1 and subtracts 608, so the first tile sits at x = -MC.cx; even i
			// goes through drawBitmap and odd i through Tools.paintFImage, alternating along the
			// strip.
			for(int i = 1;i<30;i++){
				if(i%2==0){
					canvas.drawBitmap(skysanBitmap, i*608-MC.cx-608, -MC.cy, paint);
				}else{
					Tools.paintFImage(canvas, skysanBitmap, i*608-MC.cx-608,  -MC.cy, paint);
				}
			}
			for(int i = 0;i<40;i++){
				canvas.drawBitmap(disanBitmap, i*195-MC.cx-72, 200-MC.cy-chaju, paint);
				canvas.drawBitmap(dibianBitmap, i*126-MC.cx, 260-MC.cy-chaju, paint);
			}
			break;
		case 2:
			// Level 2 layers use fixed y values and no MC.cy, so they move only horizontally.
			for(int i = 0;i<40;i++){
				canvas.drawBitmap(mapsiBitmap, i*800-MC.cx, 0, paint);
				canvas.drawBitmap(duimianBitmap, i*103-MC.cx, 156, paint);
				canvas.drawBitmap(mapsidiBitmap, i*119-MC.cx, 256, paint);
				
			}
			for(int i = 0;i<40;i++){
				canvas.drawBitmap(mapsizhong, i*69-MC.cx, 201, paint);
			}
			for(int i = 0;i<30;i++){
				canvas.drawBitmap(mapsiwang, i*350+30-MC.cx, 211, paint);
			}
			break;
		case 3:
			for(int i = 0;i<30;i++){
				canvas.drawBitmap(mapsanBitmap, i*443-MC.cx, 0, paint);
			}
			for(int i = 0;i<30;i++){
				// The same strip is drawn twice, 10 pixels apart, so it reaches 10 pixels lower.
				canvas.drawBitmap(zhuankuaiBitmap, i*179-MC.cx, 136, paint);
				canvas.drawBitmap(zhuankuaiBitmap, i*179-MC.cx, 146, paint);
				canvas.drawBitmap(tiewangBitmap, i*157-MC.cx, 136, paint);
			}
			
			for(int i = 0;i<30;i++){
				canvas.drawBitmap(shuiludiBitmap, i*493-MC.cx, 276-MC.cy-chaju, paint);
			}
			for(int i = 0;i<30;i++){
				canvas.drawBitmap(lusanBitmap, i*352-MC.cx, 203-MC.cy-chaju, paint);
				canvas.drawBitmap(guandaoBitmap, i*200+30-MC.cx, 180-MC.cy-chaju, paint);
				
			}
			
			break;
		case 4:
			for(int i = 0;i<10;i++){
				// MC.cx/2 makes this layer scroll at half the camera speed.
				canvas.drawBitmap(mapyiBitmap, i*650-MC.cx/2, -MC.cy-chaju, paint);
			}
			for(int i = 0;i<30;i++){
				canvas.drawBitmap(taBitmap, i*200+30-MC.cx, 180-MC.cy-chaju, paint);
			}
			
			canvas.drawBitmap(homeBitmap, -MC.cx, 95-MC.cy-chaju, paint);
			// Copies at 8400 down to 280 in steps of 280 follow the one at 0, which is drawn
			// first; since they are drawn right to left, each left copy covers its right neighbour
			// where they overlap.
			for(int i = 30;i>0;i--){
				canvas.drawBitmap(homeBitmap, i*280-MC.cx, 95-MC.cy-chaju, paint);
			}
			
			break;
		}
		
	}
}
