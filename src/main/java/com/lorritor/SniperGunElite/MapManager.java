/*
 * Loads the tile bitmap sets once and keeps up to 100 Map strips in slots. On its first upDate it
 * builds the strip for the current MC.level, and every call then updates each strip. render draws
 * the strips in slot order, so lower slots end up behind higher ones. Loading calls upDate once
 * while it sets up the game, so the strip is built before play starts.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class MapManager {

	Bitmap[] xuediBitmaps = new Bitmap[4];
	Bitmap[] tiedaoBitmaps = new Bitmap[2];
	Bitmap[] tiedaoBitmaps1 = new Bitmap[2];
	Bitmap[] maperBitmaps = new Bitmap[3];
	Bitmap[] mapsiBitmaps = new Bitmap[2];
	Map[] maps;
	Random random = new Random();
	/**
	 * A one-shot flag: set in the constructor and cleared by the first upDate for levels 1 to 4,
	 * so upDate builds at most one strip per MapManager.
	 */
	boolean create;

	public MapManager(MC mc) {
		
		for (int i = 0; i < this.xuediBitmaps.length; i++) {// 雪地
			this.xuediBitmaps[i] = Tools.createBitmapByStream("xuedi" + i,
					"Image/");
		}
		for (int i = 0; i < this.maperBitmaps.length; i++) {// 房屋
			this.maperBitmaps[i] = Tools.createBitmapByStream("home" + i,
					"Image/");
		}
		for (int i = 0; i < this.mapsiBitmaps.length; i++) {
			this.mapsiBitmaps[i] = Tools.createBitmapByStream("mapsihome" + i,
					"Image/");
		}
	
		
		for (int i = 0; i < this.tiedaoBitmaps.length; i++) {
			
			this.tiedaoBitmaps[i] = Tools.createBitmapByStream("tiedaohome" + i,
					"Image/");
		}
		
		for (int i = 0; i < this.tiedaoBitmaps1.length; i++) {
			
			this.tiedaoBitmaps1[i] = Tools.createBitmapByStream("wanjialu" + i,
					"Image/");
		}
		
		


		this.create = true;
		this.maps = new Map[100];
	}

	public void render(Canvas canvas, Paint paint) {
		for (int i = 0; i < this.maps.length; i++) {
			
			if (this.maps[i] != null) {
				this.maps[i].render(canvas, paint);
				
			}

		}
	}

	public void upDate(MC mc) {
		
		switch (MC.level) {
		case 1:
			if (this.create) {
				create(3, mc);
				this.create = false;
			}

			break;
		case 2:
			if (this.create) {
				create(5, mc);
				this.create = false;
			}

			break;
		case 3:
			// Level 3 only clears the flag, so no strip is created for it.
			if (this.create) {
				this.create = false;
			}

			break;
		case 4:
			if (this.create) {
				create(1, mc);
				this.create = false;
			}
			break;

		
		}
		
		for (int i = 0; i < this.maps.length; i++) {
			if (this.maps[i] != null) {
				this.maps[i].upDate();
			}
		}
	}

	public void create(int kind, MC mc) {
		// The new strip goes into the first empty slot. An unknown kind adds nothing, and so does
		// a full array.
		for (int i = 0; i < this.maps.length; i++) {
			if (this.maps[i] != null) {

				continue;
			}

			if (kind == 1) {
				this.maps[i] = new Map1(this.xuediBitmaps);
				break;
			}
			if (kind == 2) {
				this.maps[i] = new Map2(this.tiedaoBitmaps);
				break;
			}
			if (kind == 3) {
				this.maps[i] = new Map3(this.maperBitmaps, mc);
				break;
			}
			if (kind == 4) {
				this.maps[i] = new Map4(this.tiedaoBitmaps1);
				break;
			}
			if (kind == 5) {
				this.maps[i] = new Map5(this.mapsiBitmaps);
				break;
			}

		}
	}

}
