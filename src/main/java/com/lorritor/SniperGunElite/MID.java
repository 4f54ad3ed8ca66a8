/*
 * Hosts the game as an activity. onCreate goes full screen, records the screen size in static
 * fields, chooses Chinese or English texts from the device language, installs an MC view as the
 * content and prepares a localized quit dialog. The other callbacks read mc.canvasIndex to act on
 * the current screen. onPause and onResume stop and recreate the music player that screen uses and
 * freeze or resume the loading bar and the kaPianManager flag. onKeyDown turns the back key into a
 * pause, a quit prompt or a return to MC.Menu.
 */
package com.lorritor.SniperGunElite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class MID extends Activity {

	String language;
	/**
	 * Set in the constructor, so it refers to the most recently created instance.
	 */
	public static MID mid;
	MC mc;
	Vibrator vibrator;
	AlertDialog.Builder builder;
	/**
	 * Exactly one of these is true after onCreate, and the dialog title and buttons are added only
	 * for the flag that is set.
	 */
	boolean China, English;

	/**
	 * Device width and height in pixels, filled in onCreate from the default display's metrics.
	 */
	public static int SJ_SW, SJ_SH;

	public MID() {
		MID.mid = this;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 取消标题栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); // 设置全屏
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm); // 获取设备分辨率
		SJ_SW = dm.widthPixels;
		SJ_SH = dm.heightPixels;

		language = Locale.getDefault().getLanguage();
		// "zh" picks Chinese; every other language gets the English texts and images.
		if ("en".equalsIgnoreCase(language)) {
			English = true;
			China = false;
		} else if ("zh".equalsIgnoreCase(language)) {
			China = true;
			English = false;
		} else {
			English = true;
		}

		mc = new MC(this, this);

		setContentView(mc);

		builder = new AlertDialog.Builder(this);

		if (China) {
			builder.setTitle("确定退出游戏 ?");
		} else if (English) {
			builder.setTitle("Sure to quit ?");
		}

		if (China) {
			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The coin count is saved before System.exit(0), because nothing runs
							// after the process ends.
							CunChu.setPreference(MID.this, "jinbiShu",
									mc.zhuangBei.jinqian);
							System.exit(0);

						}
					});
			// The empty listener still gives the dialog a cancel button; tapping it only dismisses
			// the dialog.
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			});

		} else if (English) {
			builder.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							CunChu.setPreference(MID.this, "jinbiShu",
									mc.zhuangBei.jinqian);
							System.exit(0);
						}
					});
			builder.setNegativeButton("Cancel",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});

		}

	}// end onCreate

	/**
	 * Opens the more-games page in a viewing app. startActivity runs on a Timer thread 1 ms later,
	 * and the task cancels its own Timer so that thread ends after the one launch.
	 */
	public void moreGame() {
		Uri uri = Uri
				.parse("http://list.games.example/android?language=en&tag=moregames");
		final Intent it = new Intent(Intent.ACTION_VIEW, uri);

		final Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			public void run() {
				startActivity(it);
				timer.cancel();
			}
		};
		timer.schedule(task, 1L);
	}

	public void rate() {
		AdunionIns.GetInstance(this).ShowAds("gamedetail");
	}

	@Override
	protected void onStop() {
		// vibrator stays null until zhen has been called at least once, hence the check.
		if (vibrator != null)
			vibrator.cancel();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Ends MC's game loop, which would otherwise run on after the activity is gone.
		MC.go = false;
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();

		// Which music is stopped depends on the current screen; onResume recreates the matching
		// player for the same screens.
		if(mc.canvasIndex==MC.Game){
			
			Music.bjMediaPlayer.stop();
			// In the failed state the failure track is stopped as well, and onResume then rebuilds
			// that track instead of the background one.
			if(mc.shibai==true){
				Music.shibaiMediaPlayer.stop();
			}else{
				MC.zan=true;//切换后台处理，非失败情况向暂停状态绘制
			}
		}//end if
		
			
		if(mc.canvasIndex==MC.LoadIng){
			// Freezes the loading bar while in the background; onResume sets it moving again.
			mc.loading.advancing=false;
		}
		
		if(mc.canvasIndex==MC.TongGuan){
			mc.kaPianManager.jia=false;
		}
		
		if (mc.canvasIndex == MC.Help) {
			Music.bjMediaPlayer.stop();
		}
		
		if (mc.canvasIndex == MC.ZhuangBei) {
			Music.zhuangbeiMediaPlayer.stop();
		}

		if (mc.canvasIndex == MC.Menu
				|| mc.canvasIndex == MC.About
				|| mc.canvasIndex == MC.SheZhi
				|| mc.canvasIndex == MC.JiaoXue
				|| mc.canvasIndex == MC.XuanGuan) {
			Music.caidanMediaPlayer.stop();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		if(mc.canvasIndex==MC.LoadIng){
			mc.loading.advancing=true;
		}
		
		if(mc.canvasIndex==MC.TongGuan){
			mc.kaPianManager.jia=true;
		}
		
		// Stopped MediaPlayers cannot simply be started again, so new ones replace them here.
		if (mc.canvasIndex == MC.Game ) {
			if( mc.shibai==false){//如果不是死亡状态
				Music.bjMediaPlayer.release();
				Music.bjMediaPlayer = MediaPlayer.create(MC.context,
						R.raw.level1);
				Music.bjMediaPlayer.start();
			}else{
				Music.shibaiMediaPlayer.release();
				Music.shibaiMediaPlayer=MediaPlayer.create(MC.context, R.raw.shibai);
				Music.shibaiMediaPlayer.start();
			}

		}
		

		if (mc.canvasIndex == MC.Help) {
			Music.bjMediaPlayer.release();
			Music.bjMediaPlayer = MediaPlayer.create(MC.context,
					R.raw.level1);
			Music.bjMediaPlayer.start();
		}
		if (mc.canvasIndex == MC.ZhuangBei) {
			Music.zhuangbeiMediaPlayer.release();
			Music.zhuangbeiMediaPlayer = MediaPlayer.create(MC.context,
					R.raw.zhuangbeibj);
			Music.zhuangbeiMediaPlayer.start();
		}

		if (mc.canvasIndex == MC.Menu
				|| mc.canvasIndex == MC.About
				|| mc.canvasIndex == MC.SheZhi
				|| mc.canvasIndex == MC.JiaoXue
				|| mc.canvasIndex == MC.XuanGuan) {
			Music.caidanMediaPlayer.release();
			Music.caidanMediaPlayer = MediaPlayer.create(MC.context,
					R.raw.caidan);
			// The failure player is also rebuilt for these screens but left unstarted.
			Music.shibaiMediaPlayer.release();
			Music.shibaiMediaPlayer = MediaPlayer.create(MC.context,
					R.raw.shibai);
			Music.caidanMediaPlayer.start();
		}

	}

	public void zhen() {
		// Fetches the vibrator service on every call and keeps it so onStop can cancel a vibration
		// that is still running; each call vibrates for 70 ms.
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		vibrator.vibrate(70);
	}

	/** 按键监听的方法 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// used stays true for the back key on every screen, so back is always consumed and never
		// reaches the default Activity handling that would finish the activity. Only other keys go
		// to super, and on screens not listed below back does nothing.
		boolean used = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			
			
			// Back during play pauses the game and shows an ad unless the level has failed; on
			// the menu and the title screen it asks to quit.
			if (mc.canvasIndex == MC.Game ) {
				if(mc.shibai==false){
					AdunionIns.GetInstance(this).ShowAds("gamepause");
					MC.zan=true;
					// Resets wj.fi and WJ.Status together with the pause flag; in the failed state
					// back does nothing at all.
					mc.wj.fi = 0;
					WJ.Status = 0;
				}
			}else if (mc.canvasIndex == MC.Menu || mc.canvasIndex == MC.FengMian) {
				
				builder.show();
			} else if (mc.canvasIndex == MC.About) {
				// About, settings and level select return to the menu on back.
				mc.canvasIndex = MC.Menu;
			} else if (mc.canvasIndex == MC.SheZhi) {
				mc.canvasIndex = MC.Menu;
			} else if (mc.canvasIndex == MC.XuanGuan) {
				mc.canvasIndex = MC.Menu;
			} 
			
			break;

		default:
			used = super.onKeyDown(keyCode, event);
			break;
		}

		return used;
	}// end onkeydown() method.

}
