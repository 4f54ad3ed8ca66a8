/*
 * Keeps a fixed pool of breakable scenery pieces, each built from one of three bitmap sets, and
 * fills it once per level from the map tiles. Each tick it updates every piece and either frees it
 * or holds it once it reaches its last frame. create takes the first null slot, and upDate frees a
 * slot by setting it to null, so slots are reused. render and upDate skip empty slots.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class JianZhuManager {
	Bitmap[]doorBitmaps=new Bitmap[7];
	Bitmap[]boliBitmaps=new Bitmap[8];
	Bitmap[]mubanBitmaps=new Bitmap[15];
	JianZhu[]jianZhus;
	/**
	 * Set after ZL has placed the level's pieces, so they are not placed again on every tick.
	 */
	boolean create;
	public JianZhuManager(MC mc,int max){
		for(int i=0;i<doorBitmaps.length;i++){
			doorBitmaps[i]=Tools.createBitmapByStream("door"+i, "Image/");
		}
		for(int i=0;i<boliBitmaps.length;i++){
			boliBitmaps[i]=Tools.createBitmapByStream("boli"+i, "Image/");
		}
		for(int i=0;i<mubanBitmaps.length;i++){
			mubanBitmaps[i]=Tools.createBitmapByStream("muban"+i, "Image/");
		}
		create=false;
		jianZhus=new JianZhu[max];
	}
    public void render(Canvas canvas,Paint paint){
    	for(int i=0;i<jianZhus.length;i++){
    		if(jianZhus[i]!=null){
    			jianZhus[i].render(canvas, paint);
    		}
    	}
    }
    public void upDate(MC mc){
    	ZL(mc);
    	for(int i=0;i<jianZhus.length;i++){
    		if(jianZhus[i]!=null){
    			jianZhus[i].upDate();
    			switch(jianZhus[i].zhonglei){
    			case 0:
    			case 1:
    				// Types 0 and 1 are freed on the same update in which fi reaches maxFi. Type 2
    				// stays and is held on its final frame, which is 14 for the 15-bitmap set.
    				if(jianZhus[i].fi>=jianZhus[i].maxFi)jianZhus[i]=null;
        			break;
    			case 2:
    				if(jianZhus[i].fi>=jianZhus[i].maxFi)jianZhus[i].fi=jianZhus[i].maxFi;
    				break;
    			}
    		}
    	}
    }
    /**
     * Fills only the first empty slot. When all slots are taken the request is silently dropped,
     * and an unknown m leaves the slot empty. Size and frame count are fixed for each kind.
     */
    public void create(int m,int x,int y){
    	for(int i=0;i<jianZhus.length;i++){
    		if(jianZhus[i]==null){
    			switch(m){
    			case 0:
    				jianZhus[i]=new JianZhu1(doorBitmaps, x, y, 98, 89, 6, 0);break;
    			case 1:
    				jianZhus[i]=new JianZhu1(boliBitmaps, x, y, 81, 102, 7, 1);break;
    			case 2:
    				jianZhus[i]=new JianZhu1(mubanBitmaps, x, y, 145, 125, 14, 2);break;
    			}
    			break;
    		}
    	}
    }
    public void ZL(MC mc){
    	switch(MC.level){
    	case 1:
    		if(!create){
    			for(int i=0;i<mc.mapManager.maps.length;i++){
    				if(mc.mapManager.maps[i]!=null){
    					for(int j=0;j<mc.mapManager.maps[i].ID.length;j++){
    						switch(mc.mapManager.maps[i].ID[j]){
    						case 0:
    							// Tile ID 0 gets four glass panes: x offsets 30 and 87 at y -49,
    							// plus 80 and 116 at y 35.
    							for(int j2=0;j2<2;j2++){
    								create(1, mc.mapManager.maps[i].X[j]+30+j2*57, -49);
    								create(1, mc.mapManager.maps[i].X[j]+80+j2*36, 35);
    							}
    							break;
    						case 1:
    							create(1, mc.mapManager.maps[i].X[j]+90, 44);
    							for(int j2=0;j2<3;j2++){
    								create(1, mc.mapManager.maps[i].X[j]+323+j2*37, 39);
    							}
    							break;
    						case 2:
    							for(int j2=0;j2<2;j2++){
    								create(1, mc.mapManager.maps[i].X[j]+25+j2*115, 14);
    							}
    							break;
    						}
    					}
    				}
    			}
    			create=true;
    		}
    		break;
    	}
    }
}
