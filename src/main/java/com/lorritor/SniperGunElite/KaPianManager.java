/*
 * Runs the reward-card screen. Six cards are laid out once in a grid, and the face-down ones flip
 * together once a counter of finished flips passes 30. When the score condition holds, a white
 * fade returns to level selection. Cards live in a 100-slot pool that is filled from the first
 * empty slot.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class KaPianManager {
	Bitmap[]kapianBitmap;
	KaPian[]kaPians;
	boolean create;
	boolean bai;
	boolean jia;
	/**
	 * Full-screen white image, drawn with the current alpha during the closing fade.
	 */
	public Bitmap baibu=Tools.createBitmapByStream("baibu", "Draw/");
	int t,alpha;
	public KaPianManager(MC mc){
		kapianBitmap=new Bitmap[12];
		bai=false;jia=true;
		kapianBitmap[0]=Tools.createBitmapByStream("jiangli0", "Draw/");
		kapianBitmap[1]=Tools.createBitmapByStream("jiangli1", "Draw/");
		kapianBitmap[2]=Tools.createBitmapByStream("jiangli2", "Draw/");
		kapianBitmap[3]=Tools.createBitmapByStream("jiangli3", "Draw/");
		kapianBitmap[4]=Tools.createBitmapByStream("jiangli4", "Draw/");
		kapianBitmap[5]=Tools.createBitmapByStream("jiangli5", "Draw/");
		if(mc.mid.China){
			kapianBitmap[6]=Tools.createBitmapByStream("jiangli6", "Draw/");
			kapianBitmap[7]=Tools.createBitmapByStream("jiangli7", "Draw/");
			kapianBitmap[8]=Tools.createBitmapByStream("jiangli8", "Draw/");
			kapianBitmap[9]=Tools.createBitmapByStream("jiangli9", "Draw/");
			kapianBitmap[10]=Tools.createBitmapByStream("jiangli10", "Draw/");
			kapianBitmap[11]=Tools.createBitmapByStream("jiangli11", "Draw/");
		}else if(mc.mid.English){
			kapianBitmap[6]=Tools.createBitmapByStream("jiangli6", "DrawEnglish/");
			kapianBitmap[7]=Tools.createBitmapByStream("jiangli7", "DrawEnglish/");
			kapianBitmap[8]=Tools.createBitmapByStream("jiangli8", "DrawEnglish/");
			kapianBitmap[9]=Tools.createBitmapByStream("jiangli9", "DrawEnglish/");
			kapianBitmap[10]=Tools.createBitmapByStream("jiangli10", "DrawEnglish/");
			kapianBitmap[11]=Tools.createBitmapByStream("jiangli11", "DrawEnglish/");
		}
		// True until ZL places the six cards on the first update.
		create=true;
		kaPians=new KaPian[100];
	}
	public void render(Canvas canvas, Paint paint){
		for(int i=0;i<kaPians.length;i++){
			if(kaPians[i]!=null){
				kaPians[i].render(canvas, paint);
			}
		}
		if(bai){
			paint.setAlpha(alpha);
			canvas.drawBitmap(baibu, 0, 0, paint);
			paint.reset();
		}
	}
	public void upDate(MC mc){
		ZL();
		for(int i=0;i<kaPians.length;i++){
			if(kaPians[i]!=null){
				kaPians[i].upDate();
				// While tongGuan.fan is set, t grows once per tick for each card shown past frame
				// 5. With all six flipped it grows by 6 a tick, so 300 comes 45 ticks after 30.
				if(mc.tongGuan.fan&&kaPians[i].fi>5){
					t++;
					if(t>=30){
						for(int j=0;j<kaPians.length;j++){
							if(kaPians[j]!=null){
								if(kaPians[j].m==0)
									kaPians[j].m=1;
							}
						}
					}
					if(t>=300){
						// The fade starts only once tongGuan.change is set and jifen equals shu. t
						// then restarts from 0.
						if(mc.tongGuan.change&&mc.tongGuan.jifen==mc.tongGuan.shu){
							bai=true;
							t=0;
						}
					}
				}
			}
		}
		// With jia set, alpha steps 0, 50 ... 300 and passes 255 on the sixth tick.
		if(bai){
			if(jia){
				alpha+=50;
			}
			// Once fully white, reloads data and moves to the level-select screen.
			if(alpha>=255){
				mc.tongGuan.dengji=false;
				mc.read();
				mc.loading=new Loading();
				mc.canvasIndex=MC.XuanGuan;
				alpha=0;
				bai=false;
			}
		}
	}
	/**
	 * Only m 0 builds a card; any other value leaves the first free slot empty. A full pool drops
	 * the request.
	 */
	public void create(int m,int x,int y){
		for(int i=0;i<kaPians.length;i++){
			if(kaPians[i]==null){
				switch(m){
				case 0:
					kaPians[i]=new KaPian1(kapianBitmap, x, y);break;
				}
				break;
			}
		}
	}
	public void ZL(){
		if(create){
			// Grid of two columns at x 83 and 243 by three rows at y 63, 163 and 263.
			create(0, 80+3, 60+3);
			create(0, 240+3, 60+3);
			create(0, 80+3, 160+3);
			create(0, 240+3, 160+3);
			create(0, 80+3, 260+3);
			create(0, 240+3, 260+3);
			create=false;
		}
	}
}
