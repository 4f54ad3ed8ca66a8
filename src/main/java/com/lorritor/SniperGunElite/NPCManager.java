package com.lorritor.SniperGunElite;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * The stage's enemies: they come in from just outside the camera, a few at a time, and when all
 * of them (and on stage 5 the tank) are down the stage is cleared and the next one unlocked.
 */
public class NPCManager {
	/** The street line the enemies, drums and the tank stand on, by level. */
	static final int[] jieY = { 0, 200, 205, 195, 190 };
	NPC[] npc;
	int zongShu;
	int chuShu;
	int t;
	Random random = new Random();
	public NPCManager(int max){
		npc = new NPC[max];
	}
	public void render(Canvas canvas,Paint paint){
		for(int i=0;i<npc.length;i++){
			if(npc[i]!=null){
				npc[i].paint(canvas, npc[i].x-MC.cx, npc[i].y, paint);
			}
		}
	}
	public void upDate(MC mc){
		if(zongShu==0){
			zongShu = 3+2*mc.xuanGuan.smallLevel;
		}
		int huo = 0;
		for(int i=0;i<npc.length;i++){
			if(npc[i]!=null){
				npc[i].upDate(mc);
				// Freed once its death action has ended, or if it was turned away from dying.
				if(npc[i].Hp<=0&&(npc[i].actionID!=NPC.Status_Death||npc[i].actOver)){
					npc[i] = null;
				}else{
					huo++;
				}
			}
		}
		t++;
		if(chuShu<zongShu&&huo<3&&t>=40){
			t = 0;
			int x = random.nextBoolean() ? MC.cx-30 : MC.cx+560;
			for(int i=0;i<npc.length;i++){
				if(npc[i]==null){
					npc[i] = new NPC1(x, jieY[MC.level], random.nextBoolean(), mc);
					chuShu++;
					break;
				}
			}
		}
		// MC clears the enemies when the player fails; that is no clear.
		if(!mc.shibai&&quanSi()&&(mc.xuanGuan.smallLevel!=5||mc.bossManager.jiZhui)){
			tongGuan(mc);
		}
	}
	/** Whether every enemy of the stage has come and is gone. */
	public boolean quanSi(){
		if(chuShu<zongShu){
			return false;
		}
		for(int i=0;i<npc.length;i++){
			if(npc[i]!=null){
				return false;
			}
		}
		return true;
	}
	/** Opens the level-clear screen and stores the next stage's key as MC.read() reads it. */
	void tongGuan(MC mc){
		mc.canvasIndex = MC.TongGuan;
		int level = MC.level;
		int small = mc.xuanGuan.smallLevel;
		if(small<5){
			CunChu.setPreference(mc.mid, "xiaoLevel"+level+"_"+(small+1), 1);
		}else if(level<4){
			CunChu.setPreference(mc.mid, "xiaoLevel"+(level+1)+"_1", 1);
		}
	}
}
