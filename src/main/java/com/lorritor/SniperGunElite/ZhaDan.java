/*
 * Base for projectiles: world position, velocity, animation frame fi cycling from 0 to maxFi, and
 * kind m. Each subclass picks which bitmap array it fills.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class ZhaDan {
	Bitmap[] npczhadanBitmaps;
	Bitmap[] zhadanBitmap;
	int fi; 
    float x;
    float y;    
    float vx;
    float vy;
    int m;  
    int maxFi;
    float r;
	public abstract void render(Canvas canvas, Paint paint);

	public abstract void upDate(MC mc);

}
