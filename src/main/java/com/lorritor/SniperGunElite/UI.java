/*
 * Draws the bottom HUD and turns touches into player actions. render clips a shoulei bar, an HP
 * bar sized by mc.wj.hp, and the ammo bar of the weapon chosen by MC.currentIndex. upDate refills
 * jiqiangshu and sandanshu every 50 frames and times the held press. The touch handlers share
 * downX, downY and timeT: a press below y 200 turns and moves the player toward it, a quick
 * horizontal swipe sets WJ.Status 6, and a downward drag sets 7.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class UI {
	/**
	 * Each count is also a pixel width: render clips its bar bitmap to that many px. So 73, 135
	 * and 129 are full bars, and they are the caps used here and in TongGuan.
	 */
	public int shouleishu=73;
	public int sandanshu=135;
	public int jiqiangshu=129;
	int jiaT=0;
	public Bitmap uikuang;
	public Bitmap shoulei;
	public Bitmap sandanzidanBitmap;
	public Bitmap jiqiangzidanBitmap;
	public Bitmap xueBitmap;
	public Bitmap shouqiang;
	public Bitmap jiqiang;
	public Bitmap sandan;
	float downX,downY;
    /**
     * Latches that keep downX and downY at the first press point until onTouchEventUp reopens
     * them.
     */
    boolean anxiaY=true;
    boolean anxiaX=true;
    int timeT;
    int timeT1;
    boolean jia;
	public UI(MC mc) {
		
		    uikuang=Tools.createBitmapByStream("uikuang", "Draw/");
			shoulei=Tools.createBitmapByStream("uishoulei", "Draw/");
			sandanzidanBitmap=Tools.createBitmapByStream("uisandan", "Draw/");
			jiqiangzidanBitmap=Tools.createBitmapByStream("uijiqiang", "Draw/");
			xueBitmap=Tools.createBitmapByStream("xue", "Draw/");
			shouqiang=Tools.createBitmapByStream("shouqiang0", "ZhuangBei/");
			jiqiang=Tools.createBitmapByStream("jiqiang0", "ZhuangBei/");
			sandan=Tools.createBitmapByStream("sandan0", "ZhuangBei/");
	}
	
	public void render(Canvas canvas,Paint paint,MC mc) {
		//UI区域
				canvas.drawBitmap(uikuang, 0,266,paint);
				canvas.save();
				canvas.clipRect(25,280, 25+shouleishu,310);
				canvas.drawBitmap(shoulei, 25,280,paint);
				canvas.restore();			
				canvas.save();
				canvas.clipRect(170,290, 170+mc.wj.hp,320);
				canvas.drawBitmap(xueBitmap, 170,290, paint);
				canvas.restore();  
                switch(MC.currentIndex){
                case 0:
                	Tools.suoBitmap(shouqiang, 450, 295, 0.22f, 0.2f, 0, canvas, paint);
                     break;
                 case 1:
                	 canvas.save();
                 	 canvas.clipRect(273,295, 273+jiqiangshu,330);
                 	 canvas.drawBitmap(jiqiangzidanBitmap, 273, 295, paint);
                 	 canvas.restore();   
                 	Tools.suoBitmap(jiqiang, 450, 295, 0.22f, 0.2f, 0, canvas, paint);
                	 break;
                 case 2:
                	 // Ten shell images 14 px apart share one clip, so only those within sandanshu
                	 // px of x 272 show. At 70, only the first five show.
                	 for(int i=0;i<10;i++){
                		 canvas.save();	 
                		 canvas.clipRect(272,295, 272+sandanshu,320);
                		 canvas.drawBitmap(sandanzidanBitmap, 272+i*14, 295, paint); 
                		 canvas.restore(); 
                		 Tools.suoBitmap(sandan, 447, 295, 0.2f, 0.2f, 0, canvas, paint);
                	 }
                 break;
                }
	}

	/**
	 * timeT counts frames only while a press is held; this gives onTouchEventUp its 10-frame swipe
	 * limit. Refill adds 3 and 7 every 50 frames, so jiqiangshu needs 43 refills to go from 0 to
	 * 129.
	 */
	public void upDate() {
		if(jia){
		timeT++;
		timeT1++;
		}
		jiaT++;
		if(jiaT>=50){
			jiqiangshu+=3;
			if(jiqiangshu>=129){
				jiqiangshu=129;
			}
			sandanshu+=7;
			if(sandanshu>=135){
				sandanshu=135;
			}
			jiaT=0;
		}
	}
	
	public void onTouchEventDown(float x,float y,MotionEvent e, MC mc) {		
		 if(WJ.Status!=8){
     	   if(anxiaY){
     		   downY=y;  
     		   anxiaY=false;
     	   }
     	   jia=true;
     	  if(y>160){
     	   if(anxiaX){
                downX=x;
                anxiaX=false;
     	    }
     	  }
     	  // MC.cx+x turns the screen x into world x, matching render's x-MC.cx, before comparing
     	  // it with the player's x.
     	  if(MC.cx+x<mc.wj.x&&y>200){
         	mc.wj.mirro=false;  
         	if(WJ.Status!=7){
         	mc.wj.left=true; 
         	}
         	mc.wj.right=false;
         	if(mc.wj.actionID!=6){
	        	if(mc.wj.actOver||WJ.Status==7){
		        	mc.wj.setFrame(1, true);
		        	WJ.Status=1;
		         }
         	}
        	TX.mirror=false;
           }
     	  if(MC.cx+x>mc.wj.x&&y>200){
     		mc.wj.mirro=true;
     		if(WJ.Status!=7){
     			mc.wj.right=true;
     		}
     		mc.wj.left=false;
         	if(mc.wj.actionID!=6){
	         	if(mc.wj.actOver||WJ.Status==7){
		     		mc.wj.setFrame(1, true);  
		     		WJ.Status=1;
	        	}
         	}
      		TX.mirror=true;
          }		          
      }
	}

	/**
	 * A swipe counts only when released below y 160, within 10 held frames, more than 60 px from
	 * downX. The latches and timers then reset.
	 */
	public void onTouchEventUp(float x,float y, MotionEvent e, MC mc) {
		if(WJ.Status!=8){
			jia=false;
	   if(y>160){
			if(timeT<10){
		     if(x-downX >60){
		    	if(WJ.Status!=6&&x>downX&&WJ.Status!=7){
					 mc.wj.setFrame(6, false);
					 WJ.Status=6;
				 }  
		    }	
		   }
		  if(timeT<10){
			 if(x-downX <-60){
		    	if(WJ.Status!=6&&x<downX&&WJ.Status!=7){
					 mc.wj.setFrame(6, false);
					 WJ.Status=6;
				 }  
		    }	
		   }	
		  }
		  timeT=0;
		  timeT1=0;
		  anxiaX=true;
	      anxiaY=true;
		}
		 // Runs even in state 8: any state other than 2 to 6 returns to 0 unless mc.shibai is set.
		 if(WJ.Status!=6&&WJ.Status!=5&&WJ.Status!=2&&WJ.Status!=3&&WJ.Status!=4&&mc.shibai==false){
		    			mc.wj.setFrame(0, true);
		    			WJ.Status=0;
		    }
	}

	/**
	 * downY is the press point, so a drag 80 px down sets state 7 only while the player is not
	 * moving left or right. Any move above y 160 forces state 0.
	 */
	public void onTouchEventMove(float x,float y, MotionEvent e, MC mc) {	
    	  if(y-downY>=80){
    		if(WJ.Status!=7&&mc.wj.left==false&&mc.wj.right==false){
   	            mc.wj.setFrame(7, true);
   	            WJ.Status=7;  
    	   }      	        
           }  
         if(y<160){
        	     mc.wj.setFrame(0, true); 
    			 WJ.Status=0; 
         }
	}
}
