package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Pool of effects: 1 an enemy bullet striking near the player, 2 the player's shot impact, 4
 * glass shards, 5 an explosion, 6 a flying wreck piece.
 */
public class TXManager {
	Bitmap[][] txBitmaps = new Bitmap[7][];
	TX[] txs;
	MC mc;
	public TXManager(MC mc,int max){
		this.mc = mc;
		txBitmaps[1] = load("danhen", 3);
		txBitmaps[2] = load("jizhong", 3);
		txBitmaps[4] = load("bolisui", 3);
		txBitmaps[5] = load("baozha", 6);
		txBitmaps[6] = load("canpian", 1);
		txs = new TX[max];
	}
	Bitmap[] load(String name,int n){
		Bitmap[] bitmaps = new Bitmap[n];
		for(int i=0;i<n;i++){
			bitmaps[i] = Tools.createBitmapByStream(name+i, "Image/");
		}
		return bitmaps;
	}
	public void create(int m,int x,int y,int vx,int vy){
		for(int i=0;i<txs.length;i++){
			if(txs[i]==null){
				txs[i] = new TX(txBitmaps[m], m, x, y, vx, vy);
				break;
			}
		}
		// An enemy bullet that lands on the player's body hurts him.
		if(m==1&&mc.wj.zhongDan(x, y)){
			mc.wj.beiJi(mc, 5);
		}
	}
	public void upDate(MC mc){
		for(int i=0;i<txs.length;i++){
			if(txs[i]!=null){
				txs[i].upDate();
				if(txs[i].over){
					txs[i] = null;
				}
			}
		}
	}
	public void render(Canvas canvas,Paint paint){
		for(int i=0;i<txs.length;i++){
			if(txs[i]!=null){
				txs[i].render(canvas, paint);
			}
		}
	}
}
