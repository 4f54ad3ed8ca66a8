/*
 * Runs a results screen after a stage. The constructor picks a random target of 100, 200 or 300
 * and a random digit, then loads the art. upDate runs each frame: it slides a frame and a label in
 * from the right, counts jifen up to the target, shrinks one, two or three star images in turn,
 * and sets change 30 frames after the last star settles. render must follow upDate, because stars
 * and numbers appear only after upDate sets create. onTouchEventDown hit-tests mc.kaPianManager's
 * cards, saves the star count for the current level and grants a reward by card kind.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.Random;

public class TongGuan {
	public Bitmap[] numberBitmaps=new Bitmap[2];
	/**
	 * shu is the target, one entry of shuzu. jifen counts up from 0 by 2 per frame and is clamped
	 * at shu, so render and upDate can compare the two with ==.
	 */
	int shu=0;int jifen=0;
	public Bitmap bjBitmap;
	public Bitmap kuang;
	public Bitmap lianjiBitmap;
	public Bitmap jinbi;
	public Bitmap dengjixingBitmap;
	/**
	 * Scale factors of the first, second and third star. Each starts at 2 and upDate lowers it by
	 * 0.1 per frame, clamping it to exactly 1, the value the ==1 checks wait for.
	 */
	float dengjisuoY=2;float dengjisuoX=2;
	float dengjisuo2Y=2;float dengjisuo2X=2;
	float dengjisuo3Y=2;float dengjisuo3X=2;
	/**
	 * Set once the last star for the current target reaches scale 1. From then on upDate counts
	 * changeT toward change.
	 */
	boolean dengji;
	/**
	 * Horizontal speed shared by both panels. upDate lowers it by 1 each frame, so the panels move
	 * 0, 1, 2, 3 px and so on, speeding up to the left.
	 */
	int vx=0;
	boolean createGuangGao=true;
	Random random=new Random();	
	int[] lianjishuZhu={0,1,2,3,4,5,6,7,8,9};
	int lianji;	
	int[] shuzu={100,200,300};
	boolean create;
	/**
	 * Set after the first card hit. It only stops later hits from setting a card's m to 1.
	 */
	boolean fan;
	int lianjiX;
	int kuangX;
	int changeT;
	boolean change;
	public TongGuan(MC mc) {
		// With this pick, shu/100 is the star count (1, 2 or 3). It decides how many stars render
		// draws and the value saved on touch.
		shu=shuzu[Tools.math_random(random, 0, shuzu.length-1)];
		lianji=lianjishuZhu[Tools.math_random(random, 0, lianjishuZhu.length-1)];
		create=false;
		fan=false;
		// Both panels start at the right edge of the logical screen, x=MC.KF_SW, and slide left
		// from there.
		lianjiX=MC.KF_SW;
		kuangX=MC.KF_SW;
		    bjBitmap    =Tools.createBitmapByStream("bj", "Draw/");
			kuang   =Tools.createBitmapByStream("kuang", "Draw/");
			if(mc.mid.China){
			   lianjiBitmap =Tools.createBitmapByStream("pinglian", "Draw/");
			}else if(mc.mid.English){
				lianjiBitmap =Tools.createBitmapByStream("pinglian", "DrawEnglish/");		
			}		  
		    jinbi   =Tools.createBitmapByStream("jinshijian", "Draw/");
            numberBitmaps[0]=Tools.createBitmapByStream("tongguanshu0", "Draw/");
            numberBitmaps[1]=Tools.createBitmapByStream("tongguanshu1", "Draw/");
            dengjixingBitmap=Tools.createBitmapByStream("tongguanxing", "Draw/");
	}
    
	/**
	 * Draws back to front: the full background, the frame at kuangX, then the label at lianjiX,
	 * both at fixed y. Stars and numbers wait until the frame has stopped and create is set.
	 */
	public void render(Canvas canvas, Paint paint) {
		canvas.drawBitmap(bjBitmap, 0,0,paint);
		canvas.drawBitmap(kuang, kuangX, 14,paint);
		canvas.drawBitmap(lianjiBitmap, lianjiX, 15,paint);
		// Each star is drawn only once the one before it has settled at scale 1. With shu 300 they
		// appear in turn at x 420, 440 and 460; shu 100 uses only the 440 slot.
		if(create){
			if(shu==100&&jifen==shu){
			 Tools.suoBitmap(dengjixingBitmap, 440, 230, dengjisuoX, dengjisuoY, 0, canvas, paint);
			}else if(shu==200&&jifen==shu){
				Tools.suoBitmap(dengjixingBitmap, 420, 230, dengjisuoX, dengjisuoY, 0, canvas, paint);
				if(dengjisuoX==1&&dengjisuoY==1)
				Tools.suoBitmap(dengjixingBitmap, 440, 230, dengjisuo2X, dengjisuo2Y, 0, canvas, paint);				
			}else if(shu==300&&jifen==shu){
			 Tools.suoBitmap(dengjixingBitmap, 420, 230, dengjisuoX, dengjisuoY, 0, canvas, paint);
			 if(dengjisuoX==1&&dengjisuoY==1)
			 Tools.suoBitmap(dengjixingBitmap, 440, 230, dengjisuo2X, dengjisuo2Y, 0, canvas, paint);
			 if(dengjisuo2X==1&&dengjisuo2Y==1)
			 Tools.suoBitmap(dengjixingBitmap, 460, 230, dengjisuo3X, dengjisuo3Y, 0, canvas, paint);
			}
			Tools.DrawNumImage(canvas, numberBitmaps[0],jifen, 400, 40, 3,28,38);
			Tools.DrawNumImage(canvas, numberBitmaps[0],lianji, 400, 120, 1,28,38);
		}
	}

	public void upDate(MC mc) {
		if(createGuangGao){
			AdunionIns.GetInstance(mc.mid).ShowAds("gamepause");
			createGuangGao=false;
		}
		// After n frames the frame has moved n(n-1)/2 px left of KF_SW. The label moves with the
		// same vx only while it is right of 347, then is pinned there, 17 px right of the frame's
		// stop at 330.
		kuangX+=vx;
		if(lianjiX>330+17){
		lianjiX+=vx;
		}
		vx-=1;
		// On arrival the frame is pinned and vx is zeroed. vx was already lowered this frame, so
		// every later frame drops it to -1 and this block resets it, which keeps the frame at 330.
		if(kuangX<=330){
			kuangX=330;
			create=true;
			vx=0;
		}
		if(lianjiX<=330+17){
			lianjiX=330+17;
		}
		// At 2 per frame, a target of 100 takes 50 frames and 300 takes 150. shu is always even,
		// so the clamp only guards the bound.
		if(create){
			jifen+=2;
			if(jifen>=shu){
				jifen=shu;
			}			
		}
         // Branches on the reached target. The first star shrinks first, and each later star
         // starts only when the one before is exactly 1 on both axes; the clamps make that
         // reachable despite 0.1 float steps.
         if(create&&jifen==shu){
        	if(jifen==100){
        		dengjisuoX-=0.1f;dengjisuoY-=0.1f;
        		if(dengjisuoX<=1){
        			dengjisuoX=1;
        		}
        		if(dengjisuoY<=1){
        			dengjisuoY=1;
        		}
        		if(dengjisuoX==1&&dengjisuoY==1){
        			dengji=true;
        		}
        	}else if(jifen==200){
        		dengjisuoX-=0.1f;dengjisuoY-=0.1f;
        		if(dengjisuoX<=1){
           			dengjisuoX=1;
           		}
           		if(dengjisuoY<=1){
           			dengjisuoY=1;
           		}
           		if(dengjisuoX==1&&dengjisuoY==1){
           			dengjisuo2X-=0.1f;dengjisuo2Y-=0.1f;
           		}
           		if(dengjisuo2X<=1){
           			dengjisuo2X=1;
           		}
           		if(dengjisuo2Y<=1){
           			dengjisuo2Y=1;
           		}	
           		if(dengjisuo2X==1&&dengjisuo2Y==1){
        			dengji=true;
        		}
        	}else if(jifen==300){
        		dengjisuoX-=0.1f;dengjisuoY-=0.1f;
        		if(dengjisuoX<=1){
           			dengjisuoX=1;
           		}
           		if(dengjisuoY<=1){
           			dengjisuoY=1;
           		}
           		if(dengjisuoX==1&&dengjisuoY==1){
           			dengjisuo2X-=0.1f;dengjisuo2Y-=0.1f;
           		}
           		if(dengjisuo2X<=1){
           			dengjisuo2X=1;
           		}
           		if(dengjisuo2Y<=1){
           			dengjisuo2Y=1;
           		}	
           		if(dengjisuo2X==1&&dengjisuo2Y==1){
           			dengjisuo3X-=0.1f;dengjisuo3Y-=0.1f;
           		}
           		if(dengjisuo3X<=1){
           			dengjisuo3X=1;
           		}
           		if(dengjisuo3Y<=1){
           			dengjisuo3Y=1;
           		}	
           		if(dengjisuo3X==1&&dengjisuo3Y==1){
           			dengji=true;
           		}
        	}
        }
		if(dengji){		
    		changeT++;
    		if(changeT>=30){
    			change=true;
    		}
    	}
	}

	/**
	 * Maps the touch from device pixels to logical coordinates by MC.KF_SW/MID.SJ_SW, and the
	 * height pair for y. For example, with a logical width half the device width, x 600 becomes
	 * 300.
	 */
	public void onTouchEventDown(MotionEvent e, MC mc) {
		float x = e.getX();
    	float y = e.getY();
		x=MC.KF_SW*x/MID.SJ_SW;
		y=MC.KF_SH*y/MID.SJ_SH;
    	// Every card whose bounds contain the point is processed, not only the first. Bounds are
    	// centred on the card's x and y, extend w/2 and h/2 each way, and exclude the edges.
    	for(int i=0;i<mc.kaPianManager.kaPians.length;i++){
    		if(mc.kaPianManager.kaPians[i]!=null){
    		if(x>mc.kaPianManager.kaPians[i].x-mc.kaPianManager.kaPians[i].w/2&&x<mc.kaPianManager.kaPians[i].x+mc.kaPianManager.kaPians[i].w/2&&
    		   y>mc.kaPianManager.kaPians[i].y-mc.kaPianManager.kaPians[i].h/2&&y<mc.kaPianManager.kaPians[i].y+mc.kaPianManager.kaPians[i].h/2){
    			if(fan==false){
    			mc.kaPianManager.kaPians[i].m=1;
    			}
    			mc.xuanGuan.pai=shu/100;
    			// Levels 1 to 4, each with sub-levels 1 to 5, map to a Cun field and a preference
    			// key of the same name. A value is saved only when pai is at least the stored one,
    			// so the saved best never drops. Other level numbers save nothing.
    			if(MC.level==1){
    				if( mc.xuanGuan.smallLevel==1){
    					if(Cun.yi_yi<=mc.xuanGuan.pai){
    						Cun.yi_yi=mc.xuanGuan.pai;
    						CunChu.setPreference(mc.mid, "yi_yi", Cun.yi_yi);
    					}
    				}else if( mc.xuanGuan.smallLevel==2){
    					if(Cun.yi_er<=mc.xuanGuan.pai){
    						Cun.yi_er=mc.xuanGuan.pai;
    						CunChu.setPreference(mc.mid, "yi_er", Cun.yi_er);
    					}
    				}else if( mc.xuanGuan.smallLevel==3){
    					if(Cun.yi_san<=mc.xuanGuan.pai){
    						Cun.yi_san=mc.xuanGuan.pai;
    						CunChu.setPreference(mc.mid, "yi_san", Cun.yi_san);
    					}
    				}else if( mc.xuanGuan.smallLevel==4){
    					if(Cun.yi_si<=mc.xuanGuan.pai){
    						Cun.yi_si=mc.xuanGuan.pai;
    						CunChu.setPreference(mc.mid, "yi_si", Cun.yi_si);
    					}
    				}else if( mc.xuanGuan.smallLevel==5){
    					if(Cun.yi_wu<=mc.xuanGuan.pai){
    						Cun.yi_wu=mc.xuanGuan.pai;
    						CunChu.setPreference(mc.mid, "yi_wu", Cun.yi_wu);
    					}
    				}
    			}
    			if(MC.level==2){
    				if( mc.xuanGuan.smallLevel==1){
    					if(Cun.er_yi<=mc.xuanGuan.pai){
    						Cun.er_yi=mc.xuanGuan.pai;
    						CunChu.setPreference(mc.mid, "er_yi", Cun.er_yi);
    					}
    				}else if( mc.xuanGuan.smallLevel==2){
    					if(Cun.er_er<=mc.xuanGuan.pai){
    						Cun.er_er=mc.xuanGuan.pai;
    						CunChu.setPreference(mc.mid, "er_er", Cun.er_er);
    					}
    				}else if( mc.xuanGuan.smallLevel==3){
    					if(Cun.er_san<=mc.xuanGuan.pai){
    						Cun.er_san=mc.xuanGuan.pai;
    						CunChu.setPreference(mc.mid, "er_san", Cun.er_san);
    					}
    				}else if( mc.xuanGuan.smallLevel==4){
    					if(Cun.er_si<=mc.xuanGuan.pai){
    						Cun.er_si=mc.xuanGuan.pai;
    						CunChu.setPreference(mc.mid, "er_si", Cun.er_si);
    					}
    				}else if( mc.xuanGuan.smallLevel==5){
    					if(Cun.er_wu<=mc.xuanGuan.pai){
    						Cun.er_wu=mc.xuanGuan.pai;
    						CunChu.setPreference(mc.mid, "er_wu", Cun.er_wu);
    					}
    				}
    			}
    			if(MC.level==3){
    				if( mc.xuanGuan.smallLevel==1){
    					if(Cun.san_yi<=mc.xuanGuan.pai){
    						Cun.san_yi=mc.xuanGuan.pai;
    						CunChu.setPreference(mc.mid, "san_yi", Cun.san_yi);
    					}
    				}else if( mc.xuanGuan.smallLevel==2){
    					if(Cun.san_er<=mc.xuanGuan.pai){
    						Cun.san_er=mc.xuanGuan.pai;
    						CunChu.setPreference(mc.mid, "san_er", Cun.san_er);
    					}
    				}else if( mc.xuanGuan.smallLevel==3){
    					if(Cun.san_san<=mc.xuanGuan.pai){
    						Cun.san_san=mc.xuanGuan.pai;
    						CunChu.setPreference(mc.mid, "san_san", Cun.san_san);
    					}
    				}else if( mc.xuanGuan.smallLevel==4){
    					if(Cun.san_si<=mc.xuanGuan.pai){
    						Cun.san_si=mc.xuanGuan.pai;
    						CunChu.setPreference(mc.mid, "san_si", Cun.san_si);
    					}
    				}else if( mc.xuanGuan.smallLevel==5){
    					if(Cun.san_wu<=mc.xuanGuan.pai){
    						Cun.san_wu=mc.xuanGuan.pai;
    						CunChu.setPreference(mc.mid, "san_wu", Cun.san_wu);
    					}
    				}
    			}
    			if(MC.level==4){
    				if( mc.xuanGuan.smallLevel==1){
    					if(Cun.si_yi<=mc.xuanGuan.pai){
    						Cun.si_yi=mc.xuanGuan.pai;
    						CunChu.setPreference(mc.mid, "si_yi", Cun.si_yi);
    					}
    				}else if( mc.xuanGuan.smallLevel==2){
    					if(Cun.si_er<=mc.xuanGuan.pai){
    						Cun.si_er=mc.xuanGuan.pai;
    						CunChu.setPreference(mc.mid, "si_er", Cun.si_er);
    					}
    				}else if( mc.xuanGuan.smallLevel==3){
    					if(Cun.si_san<=mc.xuanGuan.pai){
    						Cun.si_san=mc.xuanGuan.pai;
    						CunChu.setPreference(mc.mid, "si_san", Cun.si_san);
    					}
    				}else if( mc.xuanGuan.smallLevel==4){
    					if(Cun.si_si<=mc.xuanGuan.pai){
    						Cun.si_si=mc.xuanGuan.pai;
    						CunChu.setPreference(mc.mid, "si_si", Cun.si_si);
    					}
    				}else if( mc.xuanGuan.smallLevel==5){
    					if(Cun.si_wu<=mc.xuanGuan.pai){
    						Cun.si_wu=mc.xuanGuan.pai;
    						CunChu.setPreference(mc.mid, "si_wu", Cun.si_wu);
    					}
    				}
    			}
    			fan=true;
    			// Kind 8 adds 1000 to jinqian. Kinds 9, 10 and 11 add ammo capped at 129, 135 and
    			// 73, the values UI starts with and uses as bar widths. These rewards apply on
    			// every hit, whatever fan holds.
    			if(mc.kaPianManager.kaPians[i].zhonglei==8){    				
    				mc.zhuangBei.jinqian+=1000;
    			}
    			if(mc.kaPianManager.kaPians[i].zhonglei==9){
    				mc.ui.jiqiangshu+=50;
    				if(mc.ui.jiqiangshu>=129){
    					mc.ui.jiqiangshu=129;
    				}	
    			}
    			if(mc.kaPianManager.kaPians[i].zhonglei==10){
    				mc.ui.sandanshu+=50;
    				if(mc.ui.sandanshu>=135){
    					mc.ui.sandanshu=135;
    				}	
    			}
    			if(mc.kaPianManager.kaPians[i].zhonglei==11){
    				mc.ui.shouleishu+=26;
    				if(mc.ui.shouleishu>=73){
    					mc.ui.shouleishu=73;
    				}	
    			}
    		}
    	}
	}
}
}
