/*
 * Type-1 enemy soldier whose hit points are rolled from a range set by MC.level and, on level 1,
 * the sub-level. upDate runs each tick as a state machine on Status: walking, shooting near the
 * player through txManager, reloading, recovering from a hit, throwing through zhaDanManager, or
 * dying. fangxiang turns the distance to the player into a shooting pose.
 */
package com.lorritor.SniperGunElite;

import java.util.Random;

public class NPC1 extends NPC{

	public NPC1(int x, int y, boolean _move,MC mc) {
		super("npc1", "npc1", x, y, null);
		move = _move;
		random = new Random();
		// Outside levels 1 to 4, or sub-levels 1 to 5 on level 1, Hp keeps its default 0.
		switch(MC.level){
		case 1:
			switch(mc.xuanGuan.smallLevel){
			case 1:Hp = Tools.math_random(random, 3, 5);break;
			case 2:Hp = Tools.math_random(random, 5, 8);break;
			case 3:Hp = Tools.math_random(random, 8, 12);break;
			case 4:Hp = Tools.math_random(random, 12, 15);break;
			case 5:Hp = Tools.math_random(random, 15, 20);break;
			}break;
		case 2:Hp = Tools.math_random(random, 40, 60);break;
		case 3:Hp = Tools.math_random(random, 50, 70);break;
		case 4:Hp = Tools.math_random(random, 70, 90);break;
		}
		if (x-MC.cx>MC.KF_SW) {
			Status = Status_goLeft;
		}
		if (x-MC.cx<30) {
			Status = Status_goRight;
		}
		ID = 1;
	}

	@Override
	public void upDate(MC mc) {
		Update();
		// Edge clamp relative to camera x MC.cx: at an offset of 530 the NPC walks left to 525,
		// then 520, where the normal state machine resumes.
		if(x-MC.cx>523){
			mirro = false;
			setFrame(Status_goLeft,true);
			Status = Status_goLeft;
			x-=5;
		}
		else if(x-MC.cx<5){
			mirro = true;
			setFrame(Status_goRight,true);
			Status = Status_goRight;
			x+=5;
		}
		else{
			switch(Status){
			case Status_goLeft:
				if(Status != Status_Hit){
					x-=5;
					mirro = false;
					if(actOver){
						setFrame(Status_goLeft,true);
						Status = Status_goLeft;
					}
					actionT++;
					// The limit is rolled anew each tick, so the tick count before re-aiming
					// varies; walking right uses a fixed 30.
					if(actionT>=Tools.math_random(random, 20, 50)){
						fangxiang(mc);
						actionT = 0;
					}		}break;
			case Status_goRight:
				if(Status != Status_Hit){
					x+=5;
					mirro = true;
					if(actOver){
						setFrame(Status_goRight,true);
						Status = Status_goRight;
					}
					actionT++;
					if(actionT>=30){
						fangxiang(mc);
						actionT = 0;
					}		}break;
			case Status_ShootLeft:
				SetDelay(50);
				if (fi == 2) {
					Music.player(Music.zidanfei);
				}
				if(Status != Status_Hit&&actOver){
					// The effect lands near the player: x from wj.x-100 to wj.x+99 and y from
					// wj.y-100 to wj.y-51, since the absolute remainders run 0 to 199 and 0 to 49.
					mc.txManager.create(1, mc.wj.x-100+Math.abs(random.nextInt()%200), mc.wj.y-100+Math.abs(random.nextInt()%50), 0, 0);
					p = Tools.math_random(random, 0, 100);
					// p up to 40 repeats the shot, and up to 90 switches to a random walk
					// direction, but only if move is set; anything higher throws.
					if(p<=40){
						setFrame(Status_ShootLeft,false);
						Status = Status_ShootLeft;
						fi = 0;
					}
					else if(p<=90){
						if (move) {
							int p = Tools.math_random(random, 0, 1);
							setFrame(p,false);
						    Status = p;
						    Status = Tools.math_random(random, 0, 1);
						}			}
					else{
						setFrame(Status_ShouLei,false);
						Status = Status_ShouLei;
					}
					huandanjia = 0;
				}break;
			case Status_ShootRight:
				SetDelay(50);
				if (fi == 2) {
					Music.player(Music.zidanfei);
				}
				if(Status != Status_Hit&&actOver){
					mc.txManager.create(1, mc.wj.x-100+Math.abs(random.nextInt()%200), mc.wj.y-100+Math.abs(random.nextInt()%50), 0, 0);
					fi = 0;
					huandanjia++;
					p = Tools.math_random(random, 0, 100);
					if(p<=40){
						setFrame(Status_ShootRight,false);
						Status = Status_ShootRight;
					}
					else if(p<=90){
						if (move) {
							int p = Tools.math_random(random, 0, 1);
							setFrame(p,false);
						    Status = p;
						}			}
					else{
						setFrame(Status_ShouLei,false);
						Status = Status_ShouLei;
					}
					huandanjia = 0;
				}break;
			case Status_ShootMiddle:
				SetDelay(50);
				if (fi == 2) {
					Music.player(Music.zidanfei);
				}
				if(Status != Status_Hit&&actOver){
					mc.txManager.create(1, mc.wj.x-100+Math.abs(random.nextInt()%200), mc.wj.y-100+Math.abs(random.nextInt()%50), 0, 0);
					p = Tools.math_random(random, 0, 100);
					if(p<=40){
						setFrame(Status_ShootMiddle,false);
						Status = Status_ShootMiddle;
						fi = 0;
					}
					else if(p<=90){
						if (move) {
							int p = Tools.math_random(random, 0, 1);
							setFrame(p,false);
						    Status = p;
						}			}
					else{
						setFrame(Status_ShouLei,false);
						Status = Status_ShouLei;
					}
					huandanjia = 0;
				}break;
			case Status_ShangDanLeft:
			case Status_ShangDanRight:
			case Status_ShangDanMiddle:
				SetDelay(50);
				if(Status != Status_Hit&&actOver){
					int p = Tools.math_random(random, 0, 1);
					setFrame(p,false);
				    Status = p;
				    Status = Tools.math_random(random, 0, 1);
				    fi = 0;
				}break;
			// fangxiang runs right after the random walk pick, so unless the offset to the player
			// is exactly 0 or ±50 the NPC ends in a shooting pose.
			case Status_Hit:
				SetDelay(80);
				if(actOver){
					int p = Tools.math_random(random, 0, 1);
					setFrame(p,false);
                    Status = p;
                    Status = Tools.math_random(random, 0, 1);
                    fi = 0;
                    fangxiang(mc);
				} break;
			case Status_ShouLei:
				SetDelay(80);
				if(Status != Status_Hit&&actOver){
					// The last argument is -5 when the NPC stands right of the player and 5
					// otherwise.
					if (x>mc.wj.x) {
						mc.zhaDanManager.createNPC(0, x, y, 0, -5);
					}else {
						mc.zhaDanManager.createNPC(0, x, y, 0, 5);
					}
					for (int i = 0; i < MC.npcManager.npc.length; i++) {
						if (MC.npcManager.npc[i] != null) {
							// Float division: with sX 100, vx 5 and sY 40, t is 20 and vy is 2; a
							// zero gives Infinity or NaN instead of an exception.
							float t =  sX/vx;
							 vy = sY/t;
						}
					}
					int p = Tools.math_random(random, 0, 1);
					setFrame(p,false);
                    Status = p;
                    Status = Tools.math_random(random, 0, 1);
                    fi = 0;
				}
				
				break;
			case Status_Death:
				SetDelay(80);
				// Death keeps reselecting action 10 until its animation ends and pins Status, so
				// no other state follows.
				if (!actOver) {
					setFrame(10, false);
				}Status = Status_Death;
				break;
			}
		}
	}
	
	/**
	 * Trace for the offset x - wj.x: 30 gives the middle pose, and 80 gives the left pose when
	 * mirro is set, else middle. -80 gives the reverse, and 0, 50 and -50 change nothing. Skipped
	 * once the death action is active.
	 */
	public void fangxiang(MC mc){
		if(actionID != Status_Death){
			if((x-mc.wj.x>0&&x-mc.wj.x<50)||(x-mc.wj.x>-50&&x-mc.wj.x<0)){
				setFrame(Status_ShootMiddle,false);
				Status = Status_ShootMiddle;
				fi = 0;
			}if(x-mc.wj.x>50){
				if(mirro){
					setFrame(Status_ShootLeft,false);
					Status = Status_ShootLeft;
					fi = 0;
				}
				else{
					setFrame(Status_ShootMiddle,false);
					Status = Status_ShootMiddle;
					fi = 0;
				}
			}
			if(x-mc.wj.x<-50){
				if(mirro){
					setFrame(Status_ShootMiddle,false);
					Status = Status_ShootMiddle;
					fi = 0;
				}
				else{
					setFrame(Status_ShootLeft,false);
					Status = Status_ShootLeft;
					fi = 0;
				}
			}
		}
	}

}
