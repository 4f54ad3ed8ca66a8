/*
 * Abstract base for enemy sprites built on SpxSprite; the Status constants 0 to 10 double as
 * animation action indexes passed to setFrame, and subclasses supply the per-tick upDate(MC). vx
 * and vy are static, so all NPCs share them.
 */
package com.lorritor.SniperGunElite;

import com.xuanku.sheji.spx.SpxSprite;

import java.util.Random;

public abstract class NPC extends SpxSprite{
	public int actionT,changeT,huandanjia;
	public boolean move;
	public static final int Status_goLeft = 0,Status_goRight = 1,Status_ShootLeft=2
	,Status_ShootRight = 3,Status_ShootMiddle = 4,Status_ShangDanLeft = 5
	,Status_ShangDanRight = 6,Status_ShangDanMiddle = 7,Status_Hit = 8
	,Status_ShouLei = 9,Status_Death = 10;
	public static float vx,vy;
	public int Status,Hp,p,ID;
	public float sX,sY;
	public Random random;
	boolean xue = true;
	public NPC(String spxData, String spxImg, int x, int y, int[] Image_fi) {
		super(spxData, spxImg, x, y, Image_fi);
	}
	public abstract void upDate(MC mc);

}
