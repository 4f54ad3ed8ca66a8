/*
 * Runs the weapon shop screen: a tab row for handgun, machine gun, shotgun and grenade, a
 * sideways-paged strip of five items for each gun tab, equip buttons, locks, prices, a coin count
 * and a back button. The touch handlers pick the open tab, record a drag origin and turn finger
 * motion into a drag offset for that tab. While the finger is up, upDate moves that offset back to
 * zero or on by a full item width; after a full-width move it shifts the tab's item positions and
 * page counter. render reads the same fields each frame to place every bitmap. Tapping the equip
 * area acts on the item whose page is exactly in view, by matching the first item's position.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ZhuangBei {

	public Bitmap[] weidianBitmaps = new Bitmap[4];// 未点击的手枪、机枪、散弹枪、手雷
	public Bitmap[] dianjiBitmaps = new Bitmap[4];// 点击后的手枪、机枪、散弹枪、手雷

	/**
	 * One bitmap per item, five per gun list; the constructor uses each width to space the items,
	 * and upDate uses index 0's width as the page width.
	 */
	public Bitmap[] shouqiangBitmaps = new Bitmap[5];
	public Bitmap[] jiqiangBitmaps = new Bitmap[5];
	public Bitmap[] sandanBitmaps = new Bitmap[5];

	/**
	 * Index 0 is drawn while back is false and index 1 once the back button has been tapped.
	 */
	public Bitmap[] backBitmap = new Bitmap[2];

	public Bitmap jinqianBitmap = Tools.createBitmapByStream("jinqian",
			"ZhuangBei/");// 金钱
	public Bitmap bjBitmap = Tools.createBitmapByStream("caidanbj",
			"Draw/");// 背景图
	public Bitmap numberBitmap = Tools.createBitmapByStream("shuzi",
			"ZhuangBei/");// 数字
	public Bitmap jiantouBitmap = Tools.createBitmapByStream("jiantou",
			"ZhuangBei/");// 箭头
	public Bitmap suoBitmap = Tools.createBitmapByStream("suo",
			"ZhuangBei/");// 锁

	/**
	 * Drawn at y 226 under each item that is not marked in the matching zhuangbei array;
	 * yizhuangbeiBitmap is drawn for the marked one.
	 */
	Bitmap zhuangbeiBitmap;
	Bitmap yizhuangbeiBitmap;
	public Bitmap shouleiBitmap;
	/**
	 * Drawn over the button of each locked item, after the button, so it covers it.
	 */
	Bitmap weijiesuoBitmap;

	/**
	 * The tab touch handlers set one of these four flags and clear the other three; render and
	 * upDate act on whichever gun flag is set, and the handgun tab is open at start.
	 */
	boolean shouqiang = true;
	boolean jiqiang;
	boolean sandan;
	boolean shoulei;
	/**
	 * Handgun page in view, counted from 0, changed only when a page flip in upDate completes;
	 * upDate compares it with 4 (the last index) and 0 to limit flips.
	 */
	public int page_shop;
	boolean back;

	/**
	 * Item prices per gun list: the unsuffixed constant belongs to item 0 and suffix k to item k,
	 * drawn under each item and passed as text to Tools.systemMenu when a locked item is tapped.
	 */
	public static final int shouqiangqian = 1500;
	public static final int shouqiangqian1 = 2000;
	public static final int shouqiangqian2 = 3000;
	public static final int shouqiangqian3 = 4500;
	public static final int shouqiangqian4 = 6000;
	public static final int jiqiangqian = 2500;
	public static final int jiqiangqian1 = 3500;
	public static final int jiqiangqian2 = 5000;
	public static final int jiqiangqian3 = 6000;
	public static final int jiqiangqian4 = 7000;
	public static final int sandanqian = 2500;
	public static final int sandanqian1 = 3500;
	public static final int sandanqian2 = 5000;
	public static final int sandanqian3 = 6500;
	public static final int sandanqian4 = 7500;
	/**
	 * Coin balance drawn by render; this class never changes it.
	 */
	public int jinqian = 2000;

	/**
	 * Left edge of each item before the live drag offset is added; a completed flip shifts all
	 * five by one item width, so index 0 holds minus the page width times page_shop.
	 */
	public int[] shouqiangX = new int[5];
	public int[] jiqiangX = new int[5];
	public int[] sandanX = new int[5];

	/**
	 * Live horizontal drag offset of each gun list, added to every x it draws; onTouchEventMove
	 * sets it and upDate moves it toward 0 or a full width.
	 */
	int delta_Width;
	int delta_JiQiangWidth;
	int delta_SanDanWidth;
	public int page_shopJiQiang;
	public int page_shopSanDan;

	/**
	 * True from touch down to touch up; upDate only animates the lists while it is false, so a
	 * drag in progress is never pulled back.
	 */
	boolean deltaData;
	/**
	 * Horizontal touch position at touch down, subtracted from MC.x in onTouchEventMove.
	 */
	int deltaX;

	/**
	 * Level of the equipped item in each gun list, from 1 for item 0 to 5 for item 4, set together
	 * with the zhuangbei flags.
	 */
	int sandansha = 1;
	int jiqiangsha = 1;
	int shouqiangsha = 1;

	/**
	 * One flag per item; an equip tap sets one and clears the other four, and the constructor
	 * starts each list with item 0 marked.
	 */
	boolean shouqiangzhuangbei[];
	boolean jiqiangzhuangbei[];
	boolean sandanzhuangbei[];

	/**
	 * Four entries for items 1 to 4 (item 0 has none); false draws a lock and makes an equip tap
	 * show the price. This class only reads them.
	 */
	boolean shouqiangsuo[] = new boolean[4];
	boolean jiqiangsuo[] = new boolean[4];
	boolean sandansuo[] = new boolean[4];
	/**
	 * Once down is set, upDate counts downT up and clears both after 20 calls.
	 */
	boolean down;
	int downT;

	/**
	 * Loads language-specific art from ZhuangBei/ or ZhuangBeiEnglish/ according to mc.mid, then
	 * the shared tab art, then sets the starting equip state and item positions.
	 */
	public ZhuangBei(MC mc) {
		if (mc.mid.China) {
			backBitmap[0] = Tools.createBitmapByStream("back0",
					"ZhuangBei/");
			backBitmap[1] = Tools.createBitmapByStream("back1",
					"ZhuangBei/");
			for (int i = 0; i < shouqiangBitmaps.length; i++) {
				shouqiangBitmaps[i] = Tools.createBitmapByStream("shouqiang"
						+ i, "ZhuangBei/");
			}
			for (int i = 0; i < jiqiangBitmaps.length; i++) {
				jiqiangBitmaps[i] = Tools.createBitmapByStream("jiqiang" + i,
						"ZhuangBei/");
			}
			for (int i = 0; i < sandanBitmaps.length; i++) {
				sandanBitmaps[i] = Tools.createBitmapByStream("sandan" + i,
						"ZhuangBei/");
			}
			shouleiBitmap = Tools.createBitmapByStream("shoulei",
					"ZhuangBei/");
			weijiesuoBitmap = Tools.createBitmapByStream("weijiesuo",
					"ZhuangBei/");
			zhuangbeiBitmap = Tools.createBitmapByStream("zhuangbei",
					"ZhuangBei/");
			yizhuangbeiBitmap = Tools.createBitmapByStream("yizhuangbei",
					"ZhuangBei/");
		} else if (mc.mid.English) {
			backBitmap[0] = Tools.createBitmapByStream("back0",
					"ZhuangBeiEnglish/");
			backBitmap[1] = Tools.createBitmapByStream("back1",
					"ZhuangBeiEnglish/");
			for (int i = 0; i < shouqiangBitmaps.length; i++) {
				shouqiangBitmaps[i] = Tools.createBitmapByStream("shouqiang"
						+ i, "ZhuangBeiEnglish/");
			}
			for (int i = 0; i < jiqiangBitmaps.length; i++) {
				jiqiangBitmaps[i] = Tools.createBitmapByStream("jiqiang" + i,
						"ZhuangBeiEnglish/");
			}
			for (int i = 0; i < sandanBitmaps.length; i++) {
				sandanBitmaps[i] = Tools.createBitmapByStream("sandan" + i,
						"ZhuangBeiEnglish/");
			}
			shouleiBitmap = Tools.createBitmapByStream("shoulei",
					"ZhuangBeiEnglish/");
			weijiesuoBitmap = Tools.createBitmapByStream("weijiesuo",
					"ZhuangBeiEnglish/");
			zhuangbeiBitmap = Tools.createBitmapByStream("zhuangbei",
					"ZhuangBeiEnglish/");
			yizhuangbeiBitmap = Tools.createBitmapByStream("yizhuangbei",
					"ZhuangBeiEnglish/");
		}
		// Item 0 of each gun starts equipped, matching the level 1 the sha fields start at.
		shouqiangzhuangbei = new boolean[5];
		shouqiangzhuangbei[0] = true;
		jiqiangzhuangbei = new boolean[5];
		jiqiangzhuangbei[0] = true;
		sandanzhuangbei = new boolean[5];
		sandanzhuangbei[0] = true;
		// Tab images are loaded from ZhuangBei/ whatever the language flags say.
		weidianBitmaps[0] = Tools.createBitmapByStream("weidianshouqiang",
				"ZhuangBei/");
		weidianBitmaps[1] = Tools.createBitmapByStream("weidianjiqiang",
				"ZhuangBei/");
		weidianBitmaps[2] = Tools.createBitmapByStream("weidiansandan",
				"ZhuangBei/");
		weidianBitmaps[3] = Tools.createBitmapByStream("weidianshoulei",
				"ZhuangBei/");
		dianjiBitmaps[0] = Tools.createBitmapByStream("dianjishouqiang",
				"ZhuangBei/");
		dianjiBitmaps[1] = Tools.createBitmapByStream("dianjijiqiang",
				"ZhuangBei/");
		dianjiBitmaps[2] = Tools.createBitmapByStream("dianjisandan",
				"ZhuangBei/");
		dianjiBitmaps[3] = Tools.createBitmapByStream("dianjishoulei",
				"ZhuangBei/");

		// Item i starts at i times its own width; with 533-pixel-wide items that gives 0, 533,
		// 1066, 1599 and 2132, the same steps render adds for buttons and prices.
		for (int i = 0; i < 5; i++) {
			shouqiangX[i] = shouqiangBitmaps[i].getWidth() * i;
		}
		for (int i = 0; i < 5; i++) {
			jiqiangX[i] = jiqiangBitmaps[i].getWidth() * i;
		}
		for (int i = 0; i < 5; i++) {
			sandanX[i] = sandanBitmaps[i].getWidth() * i;
		}
	}

	/**
	 * Draws one frame in layers: background and frames first, then the open tab's items with
	 * buttons, locks and prices, then the tab row, scroll arrows, back button and coin count on
	 * top.
	 */
	public void render(Canvas canvas, Paint paint, MC mc) {
		mc.fucBG.onDraw(canvas, paint);
		canvas.drawBitmap(mc.kuang[0], 0, 0, paint);
		// Second frame piece at y 267, the band the tab row, back button and coin count sit in.
		canvas.drawBitmap(mc.kuang[1], 0, 267, paint);

		// Only the open tab draws its highlighted tab image and item strip; the others draw their
		// plain tab image in the else branch.
		if (shouqiang) {// 手枪列表
			canvas.drawBitmap(dianjiBitmaps[0], 205, 276, paint);
			for (int i = 0; i < 5; i++) {
				canvas.drawBitmap(shouqiangBitmaps[i], shouqiangX[i]
						+ delta_Width, 0, paint);
			}
			// Buttons sit 22 pixels right of each item's left edge; the 533 steps are measured
			// from shouqiangX[0], so they line up with the item bitmaps only when those are 533
			// wide.
			if (shouqiangzhuangbei[0]) {
				canvas.drawBitmap(yizhuangbeiBitmap, shouqiangX[0] + 22
						+ delta_Width, 226, paint);
			} else {
				canvas.drawBitmap(zhuangbeiBitmap, shouqiangX[0] + 22
						+ delta_Width, 226, paint);
			}
			if (shouqiangzhuangbei[1]) {
				canvas.drawBitmap(yizhuangbeiBitmap, shouqiangX[0] + 22 + 533
						+ delta_Width, 226, paint);
			} else {
				canvas.drawBitmap(zhuangbeiBitmap, shouqiangX[0] + 22 + 533
						+ delta_Width, 226, paint);
			}
			if (shouqiangzhuangbei[2]) {
				canvas.drawBitmap(yizhuangbeiBitmap, shouqiangX[0] + 22 + 1066
						+ delta_Width, 226, paint);
			} else {
				canvas.drawBitmap(zhuangbeiBitmap, shouqiangX[0] + 22 + 1066
						+ delta_Width, 226, paint);
			}
			if (shouqiangzhuangbei[3]) {
				canvas.drawBitmap(yizhuangbeiBitmap, shouqiangX[0] + 22 + 1599
						+ delta_Width, 226, paint);
			} else {
				canvas.drawBitmap(zhuangbeiBitmap, shouqiangX[0] + 22 + 1599
						+ delta_Width, 226, paint);
			}
			if (shouqiangzhuangbei[4]) {
				canvas.drawBitmap(yizhuangbeiBitmap, shouqiangX[0] + 22 + 2132
						+ delta_Width, 226, paint);
			} else {
				canvas.drawBitmap(zhuangbeiBitmap, shouqiangX[0] + 22 + 2132
						+ delta_Width, 226, paint);
			}
			// Lock entry k belongs to item k+1; drawing here after the buttons puts
			// weijiesuoBitmap on top of the equip button of a locked item.
			if (!shouqiangsuo[0]) {
				// 在这显示第二个锁
				canvas
						.drawBitmap(suoBitmap, shouqiangX[0] + 533 + delta_Width,
								0, paint);
				canvas.drawBitmap(weijiesuoBitmap, shouqiangX[0] + 22 + 533
						+ delta_Width, 226, paint);
			}
			if (!shouqiangsuo[1]) {
				// 在这显示第三个锁
				canvas.drawBitmap(suoBitmap,
						shouqiangX[0] + 1066 + delta_Width, 0, paint);
				canvas.drawBitmap(weijiesuoBitmap, shouqiangX[0] + 22 + 1066
						+ delta_Width, 226, paint);
			}
			if (!shouqiangsuo[2]) {
				// 在这显示第四个锁
				canvas.drawBitmap(suoBitmap,
						shouqiangX[0] + 1599 + delta_Width, 0, paint);
				canvas.drawBitmap(weijiesuoBitmap, shouqiangX[0] + 22 + 1599
						+ delta_Width, 226, paint);
			}
			if (!shouqiangsuo[3]) {
				// 在这显示第五个锁
				canvas.drawBitmap(suoBitmap,
						shouqiangX[0] + 2132 + delta_Width, 0, paint);
				canvas.drawBitmap(weijiesuoBitmap, shouqiangX[0] + 22 + 2132
						+ delta_Width, 226, paint);
			}
			// Prices are drawn at x 410 into each item, y 205, with four digits, which covers
			// every constant from 1500 to 7500.
			Tools.DrawNumImage(canvas, numberBitmap, shouqiangqian,
					410 + shouqiangX[0] + delta_Width, 205, 4, 12, 16);
			Tools.DrawNumImage(canvas, numberBitmap, shouqiangqian1,
					410 + shouqiangX[0] + 533 + delta_Width, 205, 4, 12, 16);
			Tools.DrawNumImage(canvas, numberBitmap, shouqiangqian2, 410
					+ shouqiangX[0] + 1066 + delta_Width, 205, 4, 12, 16);
			Tools.DrawNumImage(canvas, numberBitmap, shouqiangqian3, 410
					+ shouqiangX[0] + 1599 + delta_Width, 205, 4, 12, 16);
			Tools.DrawNumImage(canvas, numberBitmap, shouqiangqian4, 410
					+ shouqiangX[0] + 2132 + delta_Width, 205, 4, 12, 16);
		} else {// 未点击的手枪
			canvas.drawBitmap(weidianBitmaps[0], 230, 286, paint);
		}

		if (jiqiang) {// 点击的机枪列表
			canvas.drawBitmap(dianjiBitmaps[1], 265, 280, paint);
			for (int i = 0; i < 5; i++) {
				canvas.drawBitmap(jiqiangBitmaps[i], jiqiangX[i]
						+ delta_JiQiangWidth, 0, paint);
			}
			if (jiqiangzhuangbei[0]) {
				canvas.drawBitmap(yizhuangbeiBitmap, jiqiangX[0] + 22
						+ delta_JiQiangWidth, 226, paint);
			} else {
				canvas.drawBitmap(zhuangbeiBitmap, jiqiangX[0] + 22
						+ delta_JiQiangWidth, 226, paint);
			}
			if (jiqiangzhuangbei[1]) {
				canvas.drawBitmap(yizhuangbeiBitmap, jiqiangX[0] + 22
						+ delta_JiQiangWidth + 533, 226, paint);
			} else {
				canvas.drawBitmap(zhuangbeiBitmap, jiqiangX[0] + 22
						+ delta_JiQiangWidth + 533, 226, paint);
			}
			if (jiqiangzhuangbei[2]) {
				canvas.drawBitmap(yizhuangbeiBitmap, jiqiangX[0] + 22
						+ delta_JiQiangWidth + 1066, 226, paint);
			} else {
				canvas.drawBitmap(zhuangbeiBitmap, jiqiangX[0] + 22
						+ delta_JiQiangWidth + 1066, 226, paint);
			}
			if (jiqiangzhuangbei[3]) {
				canvas.drawBitmap(yizhuangbeiBitmap, jiqiangX[0] + 22
						+ delta_JiQiangWidth + 1599, 226, paint);
			} else {
				canvas.drawBitmap(zhuangbeiBitmap, jiqiangX[0] + 22
						+ delta_JiQiangWidth + 1599, 226, paint);
			}
			if (jiqiangzhuangbei[4]) {
				canvas.drawBitmap(yizhuangbeiBitmap, jiqiangX[0] + 22
						+ delta_JiQiangWidth + 2132, 226, paint);
			} else {
				canvas.drawBitmap(zhuangbeiBitmap, jiqiangX[0] + 22
						+ delta_JiQiangWidth + 2132, 226, paint);
			}
			if (!jiqiangsuo[0]) {
				// 在这显示第二个锁
				canvas.drawBitmap(suoBitmap, jiqiangX[0] + delta_JiQiangWidth
						+ 533, 0, paint);
				canvas.drawBitmap(weijiesuoBitmap, jiqiangX[0] + 22
						+ delta_JiQiangWidth + 533, 226, paint);
			}
			if (!jiqiangsuo[1]) {
				// 在这显示第三个锁
				canvas.drawBitmap(suoBitmap, jiqiangX[0] + delta_JiQiangWidth
						+ 1066, 0, paint);
				canvas.drawBitmap(weijiesuoBitmap, jiqiangX[0] + 22
						+ delta_JiQiangWidth + 1066, 226, paint);
			}
			if (!jiqiangsuo[2]) {
				// 在这显示第四个锁
				canvas.drawBitmap(suoBitmap, jiqiangX[0] + delta_JiQiangWidth
						+ 1599, 0, paint);
				canvas.drawBitmap(weijiesuoBitmap, jiqiangX[0] + 22
						+ delta_JiQiangWidth + 1599, 226, paint);
			}
			if (!jiqiangsuo[3]) {
				// 在这显示第五个锁
				canvas.drawBitmap(suoBitmap, jiqiangX[0] + delta_JiQiangWidth
						+ 2132, 0, paint);
				canvas.drawBitmap(weijiesuoBitmap, jiqiangX[0] + 22
						+ delta_JiQiangWidth + 2132, 226, paint);
			}
			Tools.DrawNumImage(canvas, numberBitmap, jiqiangqian, 410
					+ jiqiangX[0] + delta_JiQiangWidth, 205, 4, 12, 16);
			Tools.DrawNumImage(canvas, numberBitmap, jiqiangqian1, 410
					+ jiqiangX[0] + delta_JiQiangWidth + 533, 205, 4, 12, 16);
			Tools.DrawNumImage(canvas, numberBitmap, jiqiangqian2, 410
					+ jiqiangX[0] + delta_JiQiangWidth + 1066, 205, 4, 12, 16);
			Tools.DrawNumImage(canvas, numberBitmap, jiqiangqian3, 410
					+ jiqiangX[0] + delta_JiQiangWidth + 1599, 205, 4, 12, 16);
			Tools.DrawNumImage(canvas, numberBitmap, jiqiangqian4, 410
					+ jiqiangX[0] + delta_JiQiangWidth + 2132, 205, 4, 12, 16);
		} else {// 未点击的机枪。
			canvas.drawBitmap(weidianBitmaps[1], 284, 288, paint);
		}
		if (sandan) {// 点击的散弹枪列表
			canvas.drawBitmap(dianjiBitmaps[2], 330, 280, paint);
			for (int i = 0; i < 5; i++) {
				canvas.drawBitmap(sandanBitmaps[i], sandanX[i]
						+ delta_SanDanWidth, 0, paint);
			}
			if (sandanzhuangbei[0]) {
				canvas.drawBitmap(yizhuangbeiBitmap, sandanX[0] + 22
						+ delta_SanDanWidth, 226, paint);
			} else {
				canvas.drawBitmap(zhuangbeiBitmap, sandanX[0] + 22
						+ delta_SanDanWidth, 226, paint);
			}
			if (sandanzhuangbei[1]) {
				canvas.drawBitmap(yizhuangbeiBitmap, sandanX[0] + 22
						+ delta_SanDanWidth + 533, 226, paint);
			} else {
				canvas.drawBitmap(zhuangbeiBitmap, sandanX[0] + 22
						+ delta_SanDanWidth + 533, 226, paint);
			}
			if (sandanzhuangbei[2]) {
				canvas.drawBitmap(yizhuangbeiBitmap, sandanX[0] + 22
						+ delta_SanDanWidth + 1066, 226, paint);
			} else {
				canvas.drawBitmap(zhuangbeiBitmap, sandanX[0] + 22
						+ delta_SanDanWidth + 1066, 226, paint);
			}
			if (sandanzhuangbei[3]) {
				canvas.drawBitmap(yizhuangbeiBitmap, sandanX[0] + 22
						+ delta_SanDanWidth + 1599, 226, paint);
			} else {
				canvas.drawBitmap(zhuangbeiBitmap, sandanX[0] + 22
						+ delta_SanDanWidth + 1599, 226, paint);
			}
			if (sandanzhuangbei[4]) {
				canvas.drawBitmap(yizhuangbeiBitmap, sandanX[0] + 22
						+ delta_SanDanWidth + 2132, 226, paint);
			} else {
				canvas.drawBitmap(zhuangbeiBitmap, sandanX[0] + 22
						+ delta_SanDanWidth + 2132, 226, paint);
			}
			// The shotgun list puts its lock icon at y 20, while the handgun and machine gun lists
			// use y 0.
			if (!sandansuo[0]) {
				// 在这显示第二个锁
				canvas.drawBitmap(suoBitmap, sandanX[0] + delta_SanDanWidth
						+ 533, 20, paint);
				canvas.drawBitmap(weijiesuoBitmap, sandanX[0] + 22
						+ delta_SanDanWidth + 533, 226, paint);
			}
			if (!sandansuo[1]) {
				// 在这显示第三个锁
				canvas.drawBitmap(suoBitmap, sandanX[0] + delta_SanDanWidth
						+ 1066, 20, paint);
				canvas.drawBitmap(weijiesuoBitmap, sandanX[0] + 22
						+ delta_SanDanWidth + 1066, 226, paint);
			}
			if (!sandansuo[2]) {
				// 在这显示第四个锁
				canvas.drawBitmap(suoBitmap, sandanX[0] + delta_SanDanWidth
						+ 1599, 20, paint);
				canvas.drawBitmap(weijiesuoBitmap, sandanX[0] + 22
						+ delta_SanDanWidth + 1599, 226, paint);
			}
			if (!sandansuo[3]) {
				// 在这显示第五个锁
				canvas.drawBitmap(suoBitmap, sandanX[0] + delta_SanDanWidth
						+ 2132, 20, paint);
				canvas.drawBitmap(weijiesuoBitmap, sandanX[0] + 22
						+ delta_SanDanWidth + 2132, 226, paint);
			}
			Tools.DrawNumImage(canvas, numberBitmap, sandanqian, 410
					+ sandanX[0] + delta_SanDanWidth, 205, 4, 12, 16);
			Tools.DrawNumImage(canvas, numberBitmap, sandanqian1, 410
					+ sandanX[0] + delta_SanDanWidth + 533, 205, 4, 12, 16);
			Tools.DrawNumImage(canvas, numberBitmap, sandanqian2, 410
					+ sandanX[0] + delta_SanDanWidth + 1066, 205, 4, 12, 16);
			Tools.DrawNumImage(canvas, numberBitmap, sandanqian3, 410
					+ sandanX[0] + delta_SanDanWidth + 1599, 205, 4, 12, 16);
			Tools.DrawNumImage(canvas, numberBitmap, sandanqian4, 410
					+ sandanX[0] + delta_SanDanWidth + 2132, 205, 4, 12, 16);
		} else {// 未点击的散弹枪
			canvas.drawBitmap(weidianBitmaps[2], 352, 290, paint);
		}
		// The grenade tab shows one fixed image, with no paging, equip buttons or prices.
		if (!shoulei) {// 未点击的手雷
			canvas.drawBitmap(weidianBitmaps[3], 422, 288, paint);
		} else {// 点击的手雷列表
			canvas.drawBitmap(dianjiBitmaps[3], 409, 282, paint);
			canvas.drawBitmap(shouleiBitmap, 0, 0, paint);
		}

		// Scroll arrows appear only for the three gun tabs, at y 141: one at x 502 toward later
		// pages and one at x 26 toward earlier ones.
		if (!shoulei) {
			if (shouqiang) {
				// No right arrow when the first item sits at -2132 or -2665, four and five steps
				// of 533, meaning the strip has reached its last page or beyond.
				if (shouqiangX[0] == -2132 || shouqiangX[0] == -2665) {
				} else {
					canvas.drawBitmap(jiantouBitmap, 502, 141, paint);// 需要右移箭头图
				}
				// Positions change only in whole-page steps, so below -266, half of 533, means at
				// least one page has been flipped and an earlier page exists.
				if (shouqiangX[0] <= -266) {
					Tools.paintMBitmap(canvas, jiantouBitmap, 26, 141, paint);// 需要左移箭头图
				}

			}
			if (jiqiang) {
				if (jiqiangX[0] == -2132 || jiqiangX[0] == -2665) {
				} else {
					canvas.drawBitmap(jiantouBitmap, 502, 141, paint);// 需要右移箭头图
				}
				if (jiqiangX[0] <= -266) {
					Tools.paintMBitmap(canvas, jiantouBitmap, 26, 141, paint);// 需要左移箭头图
				}

			}
			if (sandan) {
				if (sandanX[0] == -2132 || sandanX[0] == -2665) {
				} else {
					canvas.drawBitmap(jiantouBitmap, 502, 141, paint);// 需要右移箭头图
				}
				if (sandanX[0] <= -266) {
					Tools.paintMBitmap(canvas, jiantouBitmap, 26, 141, paint);// 需要左移箭头图
				}

			}
		}
		// Switches to the pressed image once the back button has been tapped; nothing in this
		// class switches it back.
		if (!back) {
			canvas.drawBitmap(backBitmap[0], 20, 285, paint);// 返回
		} else {
			canvas.drawBitmap(backBitmap[1], 20, 285, paint);// 返回
		}
		canvas.drawBitmap(jinqianBitmap, 90, 290, paint);// 显示金钱
		// Picks the digit count from the range of jinqian, so the starting 2000 is drawn with 4
		// digits; a balance below 0 or above 99999 draws no number, only the coin icon.
		if (jinqian >= 0 && jinqian < 10) {
			Tools.DrawNumImage(canvas, numberBitmap, jinqian, 95, 290, 1, 12, 16);
		} else if (jinqian >= 10 && jinqian <= 99) {
			Tools.DrawNumImage(canvas, numberBitmap, jinqian, 95, 290, 2, 12, 16);
		} else if (jinqian >= 100 && jinqian <= 999) {
			Tools.DrawNumImage(canvas, numberBitmap, jinqian, 95, 290, 3, 12, 16);
		} else if (jinqian >= 1000 && jinqian <= 9999) {
			Tools.DrawNumImage(canvas, numberBitmap, jinqian, 95, 290, 4, 12, 16);
		} else if (jinqian >= 10000 && jinqian <= 99999) {
			Tools.DrawNumImage(canvas, numberBitmap, jinqian, 95, 290, 5, 12, 16);
		}
	}

	/**
	 * Called each tick; while the finger is up it animates the open list's drag offset. It snaps
	 * back 30 per tick for short drags and runs on 50 per tick past a quarter width, then flips a
	 * page. The positive-offset chain and the negative-offset chain both run in the same tick, one
	 * after the other.
	 */
	public void upDate(MC mc) {
		mc.fucBG.upDate();
		if (down == true) {
			downT++;
			if (downT >= 20) {
				downT = 0;
				down = false;
			}
		}
		if (deltaData == false) {// 抬起
			if (shouqiang) {
				// Short rightward drag, at most a quarter width (133 at width 533 with integer
				// division), or, on the last page, any offset up to 200: pulled back 30 per tick.
				if ((delta_Width > 0 && delta_Width <= shouqiangBitmaps[0]
						.getWidth() / 4)
						|| (page_shop >= shouqiangX.length - 1 && delta_Width <= 200)) {// 拖动不足，回弹
					delta_Width = delta_Width - 30;
					if (delta_Width <= 0) {
						delta_Width = 0;
						// The offset was just zeroed, so this loop leaves the positions as they
						// are; only a completed flip changes shouqiangX.
						for (int i = 0; i < shouqiangX.length; i++) {
							shouqiangX[i] = shouqiangX[i] + delta_Width;
						}
						delta_Width = 0;
					}
				} else if (delta_Width > shouqiangBitmaps[0].getWidth() / 4 && page_shop > 0) {// 超过四分之一宽度，翻到上一页
					delta_Width = delta_Width + 50;
					if (delta_Width >= shouqiangBitmaps[0].getWidth()) {
						delta_Width = shouqiangBitmaps[0].getWidth();
						for (int i = 0; i < shouqiangX.length; i++) {
							shouqiangX[i] = shouqiangX[i] + delta_Width;
						}
						delta_Width = 0;
						page_shop--;
					}
				}
				// Mirror of the chain above for leftward drags. For example, released at -100 on
				// page 2: -70, -40, -10, then +20 is clamped to 0. On page 0 any offset from a
				// quarter width left upward is pulled toward 0 here too.
				if ((delta_Width < 0 && delta_Width >= -shouqiangBitmaps[0]
						.getWidth() / 4)
						|| (page_shop <= 0 && delta_Width >= -shouqiangBitmaps[0]
								.getWidth() / 4)) {
					delta_Width = delta_Width + 30;
					if (delta_Width >= 0) {
						delta_Width = 0;
						for (int i = 0; i < shouqiangX.length; i++) {
							shouqiangX[i] = shouqiangX[i] + delta_Width;
						}
						delta_Width = 0;
					}
				} else if (delta_Width < -shouqiangBitmaps[0].getWidth() / 4) {
					delta_Width = delta_Width - 50;
					if (delta_Width <= -shouqiangBitmaps[0].getWidth()) {
						delta_Width = -shouqiangBitmaps[0].getWidth();
						for (int i = 0; i < shouqiangX.length; i++) {
							shouqiangX[i] = shouqiangX[i] + delta_Width;
						}
						delta_Width = 0;
						page_shop++;
					}
				}
			}
			// The same snap and flip steps as the handgun block, on the machine gun offset,
			// positions and page counter.
			if (jiqiang) {
				if ((delta_JiQiangWidth > 0 && delta_JiQiangWidth <= jiqiangBitmaps[0]
						.getWidth() / 4)
						|| (page_shopJiQiang >= jiqiangX.length - 1 && delta_JiQiangWidth <= 200)) {// 拖动不足，回弹
					delta_JiQiangWidth = delta_JiQiangWidth - 30;
					if (delta_JiQiangWidth <= 0) {
						delta_JiQiangWidth = 0;
						for (int i = 0; i < jiqiangX.length; i++) {
							jiqiangX[i] = jiqiangX[i] + delta_JiQiangWidth;
						}
						delta_JiQiangWidth = 0;
					}
				} else if (delta_JiQiangWidth > jiqiangBitmaps[0].getWidth() / 4 && page_shopJiQiang > 0) {// 超过四分之一宽度，翻到上一页
					delta_JiQiangWidth = delta_JiQiangWidth + 50;
					if (delta_JiQiangWidth >= jiqiangBitmaps[0].getWidth()) {
						delta_JiQiangWidth = jiqiangBitmaps[0].getWidth();
						for (int i = 0; i < jiqiangX.length; i++) {
							jiqiangX[i] = jiqiangX[i] + delta_JiQiangWidth;
						}
						delta_JiQiangWidth = 0;
						page_shopJiQiang--;
					}
				}
				if ((delta_JiQiangWidth < 0 && delta_JiQiangWidth >= -jiqiangBitmaps[0]
						.getWidth() / 4)
						|| (page_shopJiQiang <= 0 && delta_JiQiangWidth >= -jiqiangBitmaps[0]
								.getWidth() / 4)) {
					delta_JiQiangWidth = delta_JiQiangWidth + 30;
					if (delta_JiQiangWidth >= 0) {
						delta_JiQiangWidth = 0;
						for (int i = 0; i < jiqiangX.length; i++) {
							jiqiangX[i] = jiqiangX[i] + delta_JiQiangWidth;
						}
						delta_JiQiangWidth = 0;
					}
				} else if (delta_JiQiangWidth < -jiqiangBitmaps[0].getWidth() / 4) {
					delta_JiQiangWidth = delta_JiQiangWidth - 50;
					if (delta_JiQiangWidth <= -jiqiangBitmaps[0].getWidth()) {
						delta_JiQiangWidth = -jiqiangBitmaps[0].getWidth();
						for (int i = 0; i < jiqiangX.length; i++) {
							jiqiangX[i] = jiqiangX[i] + delta_JiQiangWidth;
						}
						delta_JiQiangWidth = 0;
						page_shopJiQiang++;
					}
				}
			}
			// The same snap and flip steps again, on the shotgun offset, positions and page
			// counter.
			if (sandan) {
				if ((delta_SanDanWidth > 0 && delta_SanDanWidth <= sandanBitmaps[0]
						.getWidth() / 4)
						|| (page_shopSanDan >= sandanX.length - 1 && delta_SanDanWidth <= 200)) {// 拖动不足，回弹
					delta_SanDanWidth = delta_SanDanWidth - 30;
					if (delta_SanDanWidth <= 0) {
						delta_SanDanWidth = 0;
						for (int i = 0; i < sandanX.length; i++) {
							sandanX[i] = sandanX[i] + delta_SanDanWidth;
						}
						delta_SanDanWidth = 0;
					}
				} else if (delta_SanDanWidth > sandanBitmaps[0].getWidth() / 4 && page_shopSanDan > 0) {// 超过四分之一宽度，翻到上一页
					delta_SanDanWidth = delta_SanDanWidth + 50;
					if (delta_SanDanWidth >= sandanBitmaps[0].getWidth()) {
						delta_SanDanWidth = sandanBitmaps[0].getWidth();
						for (int i = 0; i < sandanX.length; i++) {
							sandanX[i] = sandanX[i] + delta_SanDanWidth;
						}
						delta_SanDanWidth = 0;
						page_shopSanDan--;
					}
				}
				if ((delta_SanDanWidth < 0 && delta_SanDanWidth >= -sandanBitmaps[0]
						.getWidth() / 4)
						|| (page_shopSanDan <= 0 && delta_SanDanWidth >= -sandanBitmaps[0]
								.getWidth() / 4)) {
					delta_SanDanWidth = delta_SanDanWidth + 30;
					if (delta_SanDanWidth >= 0) {
						delta_SanDanWidth = 0;
						for (int i = 0; i < sandanX.length; i++) {
							sandanX[i] = sandanX[i] + delta_SanDanWidth;
						}
						delta_SanDanWidth = 0;
					}
				} else if (delta_SanDanWidth < -sandanBitmaps[0].getWidth() / 4) {
					delta_SanDanWidth = delta_SanDanWidth - 50;
					if (delta_SanDanWidth <= -sandanBitmaps[0].getWidth()) {
						delta_SanDanWidth = -sandanBitmaps[0].getWidth();
						for (int i = 0; i < sandanX.length; i++) {
							sandanX[i] = sandanX[i] + delta_SanDanWidth;
						}
						delta_SanDanWidth = 0;
						page_shopSanDan++;
					}
				}
			}
		}

	}

	/**
	 * Starts a drag, then tests each hit box in turn: tab row, equip button, back button.
	 */
	public void onTouchEventDown(float x, float y, MC mc) {
		deltaData = true;
		// The origin comes from MC.x, the same value onTouchEventMove reads, so the offset is
		// measured from one source and not from the x parameter.
		deltaX = (int) MC.x;
		// 散弹枪列表区域的点击暂无处理
		if (x > 120 && x < 400 && y > 60 && y < 260 && sandan) {
		}
		// Tab hit boxes along y 278 to 310; each one plays the button sound and opens its own tab,
		// closing the other three.
		if (x > 230 && x < 265 && y > 278 && y < 310) {// 点击未点击的手枪列表
			Music.player(Music.anniu);
			shouqiang = true;
			shoulei = false;
			sandan = false;
			jiqiang = false;
		}
		if (x > 284 && x < 330 && y > 278 && y < 310) {// 点击未点击的机枪列表
			Music.player(Music.anniu);
			jiqiang = true;
			shoulei = false;
			sandan = false;
			shouqiang = false;
		}
		if (x > 352 && x < 400 && y > 278 && y < 310) {// 点击未点击的散弹枪列表
			Music.player(Music.anniu);
			sandan = true;
			shoulei = false;
			shouqiang = false;
			jiqiang = false;
		}
		if (x > 422 && x < 450 && y > 278 && y < 310) {// 点击未点击的手雷列表
			Music.player(Music.anniu);
			shoulei = true;
			shouqiang = false;
			sandan = false;
			jiqiang = false;
		}
		// Equip button area, shared by every page, since the visible page always has its button at
		// the same screen spot.
		if (x > 20 && x < 90 && y > 226 && y < 260) {// 装备
			if (shouqiang) {// 手枪
				// shouqiangX[0] is 0 on page 0 and falls by one item width per flip, so the cases
				// stand for pages 0 to 4 at a 533 width; any other value matches no case and the
				// tap does nothing.
				switch (shouqiangX[0]) {
				// Item 0 has no lock entry and can always be equipped; equipping clears the other
				// four flags so exactly one item stays marked.
				case 0:
					Music.player(Music.zhuangbei1);
					shouqiangzhuangbei[0] = true;
					shouqiangsha = 1;
					shouqiangzhuangbei[1] = shouqiangzhuangbei[2] = shouqiangzhuangbei[3] = shouqiangzhuangbei[4] = false;
					break;
				// Item 1 checks lock entry 0; if it is still locked, its price is handed to
				// Tools.systemMenu as text and the equip state is left unchanged.
				case -533:
					if (shouqiangsuo[0]) {
						Music.player(Music.zhuangbei1);
						shouqiangzhuangbei[1] = true;
						shouqiangzhuangbei[0] = shouqiangzhuangbei[2] = shouqiangzhuangbei[3] = shouqiangzhuangbei[4] = false;
						shouqiangsha = 2;
					} else {
						Tools.systemMenu(
								String
										.valueOf(shouqiangqian1), mc);
					}
					break;
				case -1066:
					if (shouqiangsuo[1]) {
						Music.player(Music.zhuangbei1);
						shouqiangzhuangbei[2] = true;
						shouqiangzhuangbei[0] = shouqiangzhuangbei[1] = shouqiangzhuangbei[3] = shouqiangzhuangbei[4] = false;
						shouqiangsha = 3;
					} else {
						Tools.systemMenu(
								String
										.valueOf(shouqiangqian2), mc);
					}
					break;
				case -1599:
					if (shouqiangsuo[2]) {
						Music.player(Music.zhuangbei1);
						shouqiangzhuangbei[3] = true;
						shouqiangzhuangbei[0] = shouqiangzhuangbei[1] = shouqiangzhuangbei[2] = shouqiangzhuangbei[4] = false;
						shouqiangsha = 4;
					} else {
						Tools.systemMenu(
								String
										.valueOf(shouqiangqian3), mc);
					}
					break;
				case -2132:
					if (shouqiangsuo[3]) {
						Music.player(Music.zhuangbei1);
						shouqiangzhuangbei[4] = true;
						shouqiangzhuangbei[0] = shouqiangzhuangbei[1] = shouqiangzhuangbei[2] = shouqiangzhuangbei[3] = false;
						shouqiangsha = 5;
					} else {
						Tools.systemMenu(String
								.valueOf(shouqiangqian4), mc);
					}
					break;
				}
			}
			// Same page-matching equip logic for the machine gun list, using its own positions,
			// locks, prices and level.
			if (jiqiang) {// 机枪
				switch (jiqiangX[0]) {
				case 0:
					Music.player(Music.zhuangbei1);
					jiqiangzhuangbei[0] = true;
					jiqiangsha = 1;
					jiqiangzhuangbei[1] = jiqiangzhuangbei[2] = jiqiangzhuangbei[3] = jiqiangzhuangbei[4] = false;
					break;
				case -533:
					if (jiqiangsuo[0]) {
						Music.player(Music.zhuangbei1);
						jiqiangzhuangbei[1] = true;
						jiqiangzhuangbei[0] = jiqiangzhuangbei[2] = jiqiangzhuangbei[3] = jiqiangzhuangbei[4] = false;
						jiqiangsha = 2;
					} else {
						Tools.systemMenu(String
								.valueOf(jiqiangqian1), mc);
					}
					break;
				case -1066:
					if (jiqiangsuo[1]) {
						Music.player(Music.zhuangbei1);
						jiqiangzhuangbei[2] = true;
						jiqiangzhuangbei[0] = jiqiangzhuangbei[1] = jiqiangzhuangbei[3] = jiqiangzhuangbei[4] = false;
						jiqiangsha = 3;
					} else {
						Tools.systemMenu(String
								.valueOf(jiqiangqian2), mc);
					}
					break;
				case -1599:
					if (jiqiangsuo[2]) {
						Music.player(Music.zhuangbei1);
						jiqiangzhuangbei[3] = true;
						jiqiangzhuangbei[0] = jiqiangzhuangbei[1] = jiqiangzhuangbei[2] = jiqiangzhuangbei[4] = false;
						jiqiangsha = 4;
					} else {
						Tools.systemMenu(String
								.valueOf(jiqiangqian3), mc);
					}
					break;
				case -2132:
					if (jiqiangsuo[3]) {
						Music.player(Music.zhuangbei1);
						jiqiangzhuangbei[4] = true;
						jiqiangzhuangbei[0] = jiqiangzhuangbei[1] = jiqiangzhuangbei[2] = jiqiangzhuangbei[3] = false;
						jiqiangsha = 5;
					} else {
						Tools.systemMenu(String
								.valueOf(jiqiangqian4), mc);
					}
					break;
				}
			}
			// Same page-matching equip logic for the shotgun list.
			if (sandan) {///散弹枪
				switch (sandanX[0]) {
				case 0:
					Music.player(Music.zhuangbei1);
					sandanzhuangbei[0] = true;
					sandansha = 1;
					sandanzhuangbei[1] = sandanzhuangbei[2] = sandanzhuangbei[3] = sandanzhuangbei[4] = false;
					break;
				case -533:
					if (sandansuo[0]) {
						Music.player(Music.zhuangbei1);
						sandanzhuangbei[1] = true;
						sandanzhuangbei[0] = sandanzhuangbei[2] = sandanzhuangbei[3] = sandanzhuangbei[4] = false;
						sandansha = 2;
					} else {
						Tools.systemMenu(String
								.valueOf(sandanqian1), mc);
					}
					break;
				case -1066:
					if (sandansuo[1]) {
						Music.player(Music.zhuangbei1);
						sandanzhuangbei[2] = true;
						sandanzhuangbei[0] = sandanzhuangbei[1] = sandanzhuangbei[3] = sandanzhuangbei[4] = false;
						sandansha = 3;
					} else {
						Tools.systemMenu(String
								.valueOf(sandanqian2), mc);
					}
					break;
				case -1599:
					if (sandansuo[2]) {
						Music.player(Music.zhuangbei1);
						sandanzhuangbei[3] = true;
						sandanzhuangbei[0] = sandanzhuangbei[1] = sandanzhuangbei[2] = sandanzhuangbei[4] = false;
						sandansha = 4;
					} else {
						Tools.systemMenu(String
								.valueOf(sandanqian3), mc);
					}
					break;
				case -2132:
					if (sandansuo[3]) {
						Music.player(Music.zhuangbei1);
						sandanzhuangbei[4] = true;
						sandanzhuangbei[0] = sandanzhuangbei[1] = sandanzhuangbei[2] = sandanzhuangbei[3] = false;
						sandansha = 5;
					} else {
						Tools.systemMenu(String
								.valueOf(sandanqian4), mc);
					}
					break;
				}
			}
		}
		// Leaving the shop sets back, which switches the back button image, and goes back to level
		// select. Nothing in this class resets back.
		if (x > 20 && x < 96 && y > 276 && y < 320) {// 返回按钮
			Music.player(Music.anniu);
			back = true;
			mc.canvasIndex=MC.XuanGuan;
		}
	}

	/**
	 * Releasing the finger lets upDate start snapping or flipping the open list from whatever
	 * offset the drag left.
	 */
	public void onTouchEventUp(float x, float y) {
		deltaData = false;
	}

	/**
	 * Sets the drag offset of the open gun tab as the current MC.x minus the touch-down origin;
	 * the grenade tab has no offset, and the x and y parameters are not read.
	 */
	public void onTouchEventMove(float x, float y) {
		if (shouqiang) {
			delta_Width = (int) MC.x - deltaX;
		}
		if (jiqiang) {
			delta_JiQiangWidth = (int) MC.x - deltaX;
		}
		if (sandan) {
			delta_SanDanWidth = (int) MC.x - deltaX;
		}
	}

	public void closeImage() {

		
	}
}
