package com.lorritor.SniperGunElite;

import android.app.Activity;
import android.util.Log;

import com.letang.adunion.JoyBannerAdPosition;

/**
 * Stand-in for the ad service: one instance, which shows no ad and only logs each request.
 */
public class AdunionIns {
	static AdunionIns ins;

	public static AdunionIns GetInstance(Activity activity) {
		if (ins == null) {
			ins = new AdunionIns();
		}
		return ins;
	}

	public void ShowAds(String place) {
		Log.i("AdunionIns", "ShowAds " + place);
	}

	public void ShowBannerAd(JoyBannerAdPosition position) {
		Log.i("AdunionIns", "ShowBannerAd " + position);
	}
}
