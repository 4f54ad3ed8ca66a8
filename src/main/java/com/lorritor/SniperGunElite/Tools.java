package com.lorritor.SniperGunElite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/**
 * Shared drawing helpers, the random helper and the shop's unlock dialog.
 */
public class Tools {

	/** Loads assets/folder/name.png. */
	public static Bitmap createBitmapByStream(String name, String folder) {
		try {
			InputStream is = MC.context.getAssets().open(folder + name + ".png");
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			return bitmap;
		} catch (IOException e) {
			throw new RuntimeException(folder + name + ".png", e);
		}
	}

	/** Draws the bitmap scaled by (sx, sy) and turned by du degrees about its centre, placed at (x, y). */
	public static void suoBitmap(Bitmap bitmap, float x, float y, float sx, float sy, float du,
			Canvas canvas, Paint paint) {
		Matrix m = new Matrix();
		m.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
		m.postScale(sx, sy);
		m.postRotate(du);
		m.postTranslate(x, y);
		canvas.drawBitmap(bitmap, m, paint);
	}

	/** Draws the bitmap scaled by (sx, sy) with its top-left at (x, y). */
	public static void zuosuoBitmap(Bitmap bitmap, float x, float y, float sx, float sy,
			Canvas canvas, Paint paint) {
		Matrix m = new Matrix();
		m.postScale(sx, sy);
		m.postTranslate(x, y);
		canvas.drawBitmap(bitmap, m, paint);
	}

	/** Draws the bitmap mirrored left-right with its top-left at (x, y). */
	public static void paintFImage(Canvas canvas, Bitmap bitmap, float x, float y, Paint paint) {
		Matrix m = new Matrix();
		m.postScale(-1, 1);
		m.postTranslate(x + bitmap.getWidth(), y);
		canvas.drawBitmap(bitmap, m, paint);
	}

	public static void paintMBitmap(Canvas canvas, Bitmap bitmap, float x, float y, Paint paint) {
		paintFImage(canvas, bitmap, x, y, paint);
	}

	/** Draws the left part of a bar in proportion to jindu, which runs 0..1000. */
	public static void paintMBitmap(Canvas canvas, Bitmap bitmap, float x, float y, float jindu,
			Paint paint) {
		int w = (int) (bitmap.getWidth() * Math.min(jindu, 1000) / 1000);
		canvas.drawBitmap(bitmap, new Rect(0, 0, w, bitmap.getHeight()),
				new Rect((int) x, (int) y, (int) x + w, (int) y + bitmap.getHeight()), paint);
	}

	/** Draws shu with weishu digits from a strip of ten w x h glyphs 0..9, left to right from (x, y). */
	public static void DrawNumImage(Canvas canvas, Bitmap bitmap, int shu, int x, int y,
			int weishu, int w, int h) {
		for (int i = weishu - 1; i >= 0; i--) {
			int d = shu % 10;
			shu /= 10;
			canvas.drawBitmap(bitmap, new Rect(d * w, 0, d * w + w, h),
					new Rect(x + i * w, y, x + i * w + w, y + h), null);
		}
	}

	/** A random int from min to max, both included. */
	public static int math_random(Random random, int min, int max) {
		return min + random.nextInt(max - min + 1);
	}

	/**
	 * The shop's unlock dialog for the locked page the current strip stands on: yes with enough
	 * coins pays the price, unlocks the page and stores it as MC.read() reads it back.
	 */
	public static void systemMenu(final String price, final MC mc) {
		final boolean china = mc.mid.China;
		AlertDialog.Builder builder = new AlertDialog.Builder(mc.mid);
		builder.setTitle(china ? "解锁这件装备需要 " + price + " 金币，确定解锁 ?"
				: "Unlock this item for " + price + " coins ?");
		builder.setPositiveButton(china ? "确定" : "OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				ZhuangBei z = mc.zhuangBei;
				int qian = Integer.parseInt(price);
				if (z.jinqian < qian) {
					Music.player(Music.zidannull);
					Toast.makeText(mc.mid, china ? "金币不足" : "Not enough coins",
							Toast.LENGTH_SHORT).show();
					return;
				}
				String name;
				boolean[] suo;
				int page;
				if (z.shouqiang) {
					name = "shouqiangdengji";
					suo = z.shouqiangsuo;
					page = -z.shouqiangX[0] / 533;
				} else if (z.jiqiang) {
					name = "jiqiangdengji";
					suo = z.jiqiangsuo;
					page = -z.jiqiangX[0] / 533;
				} else {
					name = "sandandengji";
					suo = z.sandansuo;
					page = -z.sandanX[0] / 533;
				}
				z.jinqian -= qian;
				suo[page - 1] = true;
				CunChu.setPreference(mc.mid, page == 1 ? name : name + (page - 1), page + 1);
				CunChu.setPreference(mc.mid, "jinbiShu", z.jinqian);
				Music.player(Music.jiesuo);
			}
		});
		builder.setNegativeButton(china ? "取消" : "Cancel", null);
		builder.show();
	}
}
