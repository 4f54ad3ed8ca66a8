/*
 * Pans a large background one pixel per frame on each axis, bouncing between 0 and the offset
 * where its far edge meets the design screen size; the parity of index[0] and index[1] sets each
 * axis's direction.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class FucBG
{
	public Bitmap im_bg;
	int[] index = new int[2];
	int bg_x;
	int bg_y;
	public final int ImageMax = 40;
	public FucBG(){
		im_bg = Tools.createBitmapByStream("c_bg", "Draw/");
		bg_x = -1;
		bg_y = -1;
		index[0] = 0;
		index[1] = 0;
	}

	public void onDraw(Canvas g,Paint paint)
	{
		g.drawBitmap(im_bg, bg_x, bg_y, paint);
	}
	
	public void upDate()
	{
		if(index[0] % 2 == 0)
			bg_x --;
		else
			bg_x ++;
		// Exact equality works because the position always moves by exactly 1.
		if(bg_x == -im_bg.getWidth() + MC.KF_SW || bg_x == 0)
		{
			index[0] ++;
		}
		if(index[1] % 2 == 0)
			bg_y --;
		else
			bg_y ++;
		if(bg_y == -im_bg.getHeight() + MC.KF_SH || bg_y == 0)
		{
			index[1] ++;
		}
	}
}
