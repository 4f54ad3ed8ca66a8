/*
 * Static sizes, positions, spans and step counts shared across the package.
 */
package com.lorritor.SniperGunElite;

public class Constant {
	static int bigWidth=220;
	static int smallWidth=90;
	static int bigHeight=60;
	/**
	 * 90 / 220 * 60 = 24.5, truncated to 24.
	 */
	static int smallHeight=(int) ((smallWidth/(float)bigWidth)*bigHeight);
	static int selectX=266-bigWidth/2;
	static int selectY=160-bigHeight/2;
	
	static int span=10;
	static int slideSpan=30;
	
	static int totalSteps=10;
	static float percentStep=1/(float)totalSteps;
	
	static int timeSpan=20;
}
