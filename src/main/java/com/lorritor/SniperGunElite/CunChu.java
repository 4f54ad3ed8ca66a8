/*
 * Stores and reads int values by key in one private SharedPreferences file named by SHAPENAME.
 */
package com.lorritor.SniperGunElite;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class CunChu {
	public static final String SHAPENAME = "LINXIAOYU";
	
	public static void setPreference(Activity activity,String key,int value){
		SharedPreferences sp = activity.getSharedPreferences(SHAPENAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit(); 
		editor.putInt(key, value);
		// commit writes to storage before it returns.
		editor.commit();
	}
	
	public static int getPreference(Activity activity,String key){
		SharedPreferences sp = activity.getSharedPreferences(SHAPENAME, Context.MODE_PRIVATE);
		// A key that was never stored reads as 0.
		return sp.getInt(key, 0);
	}
}
