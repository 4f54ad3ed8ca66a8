/*
 * Runs the interactive tutorial over the shared game objects, stepping status from 0 to 5. Touch
 * handlers scale screen points to design coordinates, move or fire the player's WJ, and set gun
 * once a step's gesture is done. upDate moves status on after the hint hand has looped enough
 * times. A final white fade stores the finished-tutorial preference and switches to the loading
 * screen.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class JiaoXue {
	public float x,y;
	int t;
	boolean sandan;
	int sandanT;
	public Bitmap quanBitmap,shouBitmap;
	int shouqiangT;
	public int downY;
	public int shouX,shouY;
	public float quanY,quanX;
	int quanM;
	Bitmap bjBitmap;
	boolean bai;
	Bitmap baibu;
	int alpha;
	/**
	 * Counts loops of the hint-hand animation in steps 2 to 4. Each of these steps ends only after
	 * at least four loops and a completed gesture.
	 */
	public int cishu;
	boolean gun;
	public int status=0;
	int huifuT=0;
	public int downX;
	public Bitmap wenziBitmaps[]=new Bitmap[7];
	boolean shouqiang;
	int huibuT;
	Bitmap huibu;
	public boolean change,yougun;
	/**
	 * Places a fresh player at (100, 275), resets the camera to x 0 and selects weapon 0. Prompt
	 * images load from Draw/ or DrawEnglish/ by language, and stay null if neither flag is set.
	 */
	public JiaoXue(MC mc){
		mc.wj= new WJ(100, 275);
		MC.cx=0;
		MC.currentIndex=0;
		sandan=true;
		sandanT=0;
		alpha=0;
		x=385;
		y=250;
		quanY=0.5f;
		quanX=0.5f;
		shouX=300;
		shouY=250;
		bjBitmap=Tools.createBitmapByStream("jiaoxuebj", "Image/");
		quanBitmap=Tools.createBitmapByStream("quan", "Draw/");
		shouBitmap=Tools.createBitmapByStream("shou", "Draw/");
		huibu=Tools.createBitmapByStream("huibu", "Draw/");
		if(mc.mid.China){
			wenziBitmaps[0]=Tools.createBitmapByStream("youzou", "Draw/");
			wenziBitmaps[1]=Tools.createBitmapByStream("zuozou", "Draw/");
			wenziBitmaps[2]=Tools.createBitmapByStream("yougun", "Draw/");
			wenziBitmaps[3]=Tools.createBitmapByStream("zuogun", "Draw/");
			wenziBitmaps[4]=Tools.createBitmapByStream("huifu", "Draw/");
			wenziBitmaps[5]=Tools.createBitmapByStream("qiehuan", "Draw/");
			wenziBitmaps[6]=Tools.createBitmapByStream("sheji", "Draw/");
		}else if(mc.mid.English){
			wenziBitmaps[0]=Tools.createBitmapByStream("youzou", "DrawEnglish/");
			wenziBitmaps[1]=Tools.createBitmapByStream("zuozou", "DrawEnglish/");
			wenziBitmaps[2]=Tools.createBitmapByStream("yougun", "DrawEnglish/");
			wenziBitmaps[3]=Tools.createBitmapByStream("zuogun", "DrawEnglish/");
			wenziBitmaps[4]=Tools.createBitmapByStream("huifu", "DrawEnglish/");
			wenziBitmaps[5]=Tools.createBitmapByStream("qiehuan", "DrawEnglish/");
			wenziBitmaps[6]=Tools.createBitmapByStream("sheji", "DrawEnglish/");
		}
		baibu=Tools.createBitmapByStream("baibu", "Draw/");
	}
	public void render(Canvas canvas, Paint paint,MC mc){
		canvas.drawBitmap(bjBitmap, 0, 0, paint);
		mc.wj.onDraw(canvas, paint);
		mc.ui.render(canvas, paint,mc);
		mc.txManager.render(canvas, paint);
		mc.tsm.onDraw(canvas, paint);
		mc.zhaDanManager.render(canvas, paint);
		Tools.suoBitmap(quanBitmap, shouX, shouY, quanX, quanY, 0, canvas, paint);
		switch(status){
		case 0:
			canvas.drawBitmap(wenziBitmaps[0], 110, 130, paint);break;
		case 1:
			canvas.drawBitmap(wenziBitmaps[1], 110, 130, paint);break;
		case 2:
			canvas.drawBitmap(wenziBitmaps[2], 70, 130, paint);break;
		case 3:
			canvas.drawBitmap(wenziBitmaps[3], 70, 130, paint);break;
		case 4:
			canvas.drawBitmap(wenziBitmaps[4], 135, 130, paint);break;
		case 5:
			canvas.drawBitmap(wenziBitmaps[5], 180, 10, paint);
			canvas.drawBitmap(wenziBitmaps[6], 100, 130, paint);
			break;
		}
		canvas.drawBitmap(shouBitmap, shouX-85, shouY, paint);
		if(bai){
			paint.setAlpha(alpha);
			canvas.drawBitmap(baibu, 0, 0, paint);
			paint.reset();
		}
	}
	public void upDate(MC mc){
		huibuT++;
		mc.wj.upDate(mc);
		mc.txManager.upDate(mc);
		mc.zhaDanManager.upDate(mc);
		mc.tsm.upData(mc);
		// The white overlay gains 50 alpha per tick: 0, 50 ... 250, 300. On the sixth tick it
		// passes 255, effects are cleared and the game leaves for the loading screen.
		if(bai){
			alpha+=50;
			if(alpha>=255){
				for(int i=0;i<mc.txManager.txs.length;i++){
					if(mc.txManager.txs[i]!=null){
						mc.txManager.txs[i]=null;
					}
				}
				mc.canvasIndex=MC.LoadIng;
				mc.jiaoxue=1;
				CunChu.setPreference(mc.mid, "jiaoxue", mc.jiaoxue);
				alpha=0;
				bai=false;
			}
		}
		if(shouqiang){
			shouqiangT++;
			if(shouqiangT>=3){
				mc.wj.createShouQiang(mc);
				shouqiangT=0;
			}
		}
		switch(status){
		case 2:
			// The hint hand sweeps right from 300 to 350 in five ticks, then restarts at 250. Each
			// wrap counts one loop.
			shouX+=10;
			if(shouX>=350){
				cishu++;
				if(cishu>=4&&gun){
					status=3;
					gun=false;
					cishu=0;
					shouX=300;
					shouY=250;
				}
				shouX=250;
			}break;
		case 3:
			shouX-=10;
			if(shouX<=200){
				cishu++;
				if(cishu>=4&&gun){
					status=4;
					gun=false;
					cishu=0;
					shouX=100;
					shouY=100;
				}
				shouX=350;
			}break;
		case 4:
			shouX=300;
			// The hand moves down 5 per tick to 200, rests there for 15 ticks, then jumps back to
			// 100 and counts a loop.
			shouY+=5;
			if(shouY>=200){
				if(cishu>=4&&gun){
					cishu=0;
					gun=false;
					status=5;
				}
				shouY=200;
			}
			if(shouY==200){
				huifuT++;
				if(huifuT>=15){
					shouY=100;
					huifuT=0;
					cishu++;
				}
			}
			break;
		case 5:
			shouX=450;
			shouY=30;
			// Once the player has cycled past the last weapon, the fade starts 70 ticks later.
			if(gun){
				t++;
				if(t>=70){
					bai=true;
				}
			}
			switch(MC.currentIndex){
			case 2:
				if(sandan==false){
					sandanT++;
					if(sandanT>=20){
						sandanT=0;
						sandan=true;
					}
				}break;
			}break;
		}
		// While a movement touch is held, the circle scale swings by 0.3 per tick between about
		// 0.2 and 1.1, e.g. 0.5, 0.8, 1.1, 0.8, 0.5, 0.2.
		if(change){
			switch(quanM){
			case 0:
				quanX+=0.3;quanY+=0.3;
				if(quanX>=1&&quanY>=1){
					quanM=1;
				}break;
			case 1:
				quanX-=0.3;quanY-=0.3;
				if(quanX<=0.2&&quanY<=0.2){
					quanM=0;
				}break;
			}
		}
		// Walking right past x 300 ends step 0. Movement stops and the prompt switches to walking
		// left.
		if(mc.wj.x>300&&mc.wj.left==false&&status!=2&&status!=3&&status!=4&&status!=5){
			shouX=100;
			shouY=250;
			status=1;
			mc.wj.right=false;
			mc.wj.setFrame(0, true);
			WJ.Status=0;
		}
		// Only step 1 passes this test. Walking left below x 120 starts step 2 and puts the hand
		// 100 to the right of the player.
		if(mc.wj.x<120&&status!=0&&status!=2&&status!=3&&status!=4&&status!=5){
			status=2;
			mc.wj.left=false;
			mc.wj.setFrame(0, true);
			WJ.Status=0;
			shouX=mc.wj.x+100;
			shouY=250;
		}
	}
	public void onTouchEventDown(MotionEvent e,MC mc){
		x=e.getX();
		y=e.getY();
		// Scales the raw touch point from device size to the design size that every position below
		// uses.
		x=x*MC.KF_SW/MID.SJ_SW;y=y*MC.KF_SH/MID.SJ_SH;
		if(status==5){
			// Tapping the weapon box also sets mc.change, so the same touch does not fire in the
			// branch below. Going past weapon 3 wraps to 0 and marks the step as done.
			if(x>450&&x<533&&y>0&&y<70){
				Music.player(Music.anniu);
				mc.change=true;
				change=true;
				MC.currentIndex++;
				if(MC.currentIndex>3){
					gun=true;
					MC.currentIndex=0;
				}
			}
		}
		// Touches in the lower band (y over 200) steer the player in steps 0 and 1. They are
		// compared in world x by adding the camera offset. Higher touches fire only in step 5.
		if(y>200){
			if(x+MC.cx>mc.wj.x&&status==0){
				shouX=(int)x;
				shouY=(int)y;
				mc.wj.mirro=true;
				mc.wj.setFrame(1, true);
				WJ.Status=1;
				mc.wj.right=true;
				change=true;
			}
			if(x+MC.cx<mc.wj.x&&status==1){
				shouX=(int)x;
				shouY=(int)y;
				mc.wj.setFrame(1, true);
				WJ.Status=1;
				mc.wj.mirro=false;
				mc.wj.left=true;
				change=true;
			}
		}else if(status==5){
			mc.wj.chuX=x;
			mc.wj.chuY=y;
			if(mc.change==false){
				switch(MC.currentIndex){
				case 0:
				case 1:
				case 3:
					mc.wj.onTouch(x, y, e, mc);
					break;
				case 2:
					if(sandan){
						Music.player(Music.sandan);
						mc.wj.onTouchEventDown(e,mc);
						sandan=false;
					}
					break;
				}
			}
			if(mc.change==false){
				switch(MC.currentIndex){
				case 0:
					mc.wj.createShouQiang(mc);
					Music.player(Music.shouqiang);
					break;
				case 1:
					mc.wj.down1=true;
					mc.wj.create=true;
					break;
				}
			}
		}
		switch(status){
		case 2:
		case 3:
			downX=(int)x;
			break;
		case 4:
			downY=(int)y;
			break;
		}
	}
	public void onTouchEventUp(MotionEvent e,MC mc){
		x=e.getX();
		y=e.getY();
		x=x*MC.KF_SW/MID.SJ_SW;y=y*MC.KF_SH/MID.SJ_SH;
		if(WJ.Status!=5){
			mc.wj.setFrame(0, false); 
			WJ.Status=0;
		}
		mc.wj.create=false;
		mc.wj.down1=false;
		mc.wj.down=false;
		mc.wj.down2=false;
		mc.wj.downT=0;
		mc.wj.right=mc.wj.left=false;
		change=false;
		mc.change=false;
		quanY=0.5f;
		quanX=0.5f;
		switch(status){
		case 2:
			// A rightward swipe longer than 100 completes step 2, e.g. down at 150 and up at 260
			// gives 110 and sets gun.
			if(x-downX>100){
				mc.wj.mirro=true;
				mc.wj.setFrame(6, false);
				WJ.Status=6;
				gun=true;
			}break;
		case 3:
			if(x-downX<-100){
				mc.wj.mirro=false;
				mc.wj.setFrame(6, false);
				WJ.Status=6;
				gun=true;
			}break;
		}
	}
	public void onTouchEventMove(MotionEvent e,MC mc){
		x=e.getX();
		y=e.getY();
		x=x*MC.KF_SW/MID.SJ_SW;y=y*MC.KF_SH/MID.SJ_SH;
		switch(status){
		case 4:
			// In step 4, a downward drag of more than 100 from the touch-down point completes the
			// gesture without waiting for release.
			if(y-downY>100){
				mc.wj.mirro=true;
				mc.wj.setFrame(7, false);
				WJ.Status=7;
				gun=true;
			}
			break;
		case 5:
			switch(MC.currentIndex){
			case 1:
				mc.wj.onTouchEventMove(e, mc);
				break;
			}
			break;
		}
	}
}
