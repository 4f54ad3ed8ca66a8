package com.letang.adunion;

/** Stand-in for the ad service's banner positions; only the one the game names. */
public enum JoyBannerAdPosition {
	POS_MID_TOP
}
