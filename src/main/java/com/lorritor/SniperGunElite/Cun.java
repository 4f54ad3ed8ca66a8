/*
 * Cun holds static int values shared by the whole package, and every one starts at 0. Because they
 * are static, each class that reads or writes one sees the same value for as long as the process
 * lives. The names fall into groups: per level and sub-level, several further sets, and a
 * four-by-five grid at the end.
 */
package com.lorritor.SniperGunElite;

public class Cun {
	/**
	 * The groups for levels 1 and 5 begin at _2, while levels 2 to 4 begin at _1.
	 */
	static int xiaoLevel1_2 = 0;
	static int xiaoLevel1_3 = 0;
	static int xiaoLevel1_4 = 0;
	static int xiaoLevel1_5 = 0;
	
	static int xiaoLevel2_1 = 0;
	static int xiaoLevel2_2 = 0;
	static int xiaoLevel2_3 = 0;
	static int xiaoLevel2_4 = 0;
	static int xiaoLevel2_5 = 0;
	
	static int xiaoLevel3_1 = 0;
	static int xiaoLevel3_2 = 0;
	static int xiaoLevel3_3 = 0;
	static int xiaoLevel3_4 = 0;
	static int xiaoLevel3_5 = 0;
	
	static int xiaoLevel4_1 = 0;
	static int xiaoLevel4_2 = 0;
	static int xiaoLevel4_3 = 0;
	static int xiaoLevel4_4 = 0;
	static int xiaoLevel4_5 = 0;
	
	static int xiaoLevel5_2 = 0;
	static int xiaoLevel5_3 = 0;
	static int xiaoLevel5_4 = 0;
	static int xiaoLevel5_5 = 0;
	
	static int jiesuo2 = 0;
	static int jiesuo3 = 0;
	static int jiesuo4 = 0;
	static int jiesuo5 = 0;
	static int jiesuojiqiang = 0;
	static int jiesuohuo = 0;
	static int jiesuodaodan = 0;
	
	static int shouqiang = 0;
	static int jiqiang = 0;
	static int sandan = 0;
	
	static int shouqiangZD = 0;
	static int jiqiangZD = 0;
	static int huoZD = 0;
	static int daodanZD = 0;
	static int bishaZD = 0;
	static int jinqian = 0;
	
	static int yi_yi = 0;
	static int yi_er = 0;
	static int yi_san = 0;
	static int yi_si = 0;
	static int yi_wu = 0;
	static int er_yi = 0;
	static int er_er = 0;
	static int er_san = 0;
	static int er_si = 0;
	static int er_wu = 0;
	static int san_yi = 0;
	static int san_er = 0;
	static int san_san = 0;
	static int san_si = 0;
	static int san_wu = 0;
	static int si_yi = 0;
	static int si_er = 0;
	static int si_san = 0;
	static int si_si = 0;
	static int si_wu = 0;
}
