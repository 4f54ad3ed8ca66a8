/*
 * A TiZi sprite that draws its bitmap unscaled at (x, y) and moves 20 pixels left on every upDate
 * call.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class MoHuShu extends TiZi{
       public MoHuShu(Bitmap _shuBitmap,int _x,int _y){
    	   shuBitmap = _shuBitmap;
    	   x = _x;
    	   y = _y;
       }
       @Override
       public void render(Canvas canvas, Paint paint) {
           canvas.drawBitmap(shuBitmap, x, y, paint);
   	}
       @Override
       public void upDate(){
    	   x -= 20;
       }
      
       
       
}
