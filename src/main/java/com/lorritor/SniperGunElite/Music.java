/*
 * Holds the game's audio as static state. The constructor creates four looping background
 * MediaPlayers and loads every short effect into one SoundPool, keeping the returned sound IDs in
 * static ints for player to play. A Music must be constructed before any of these fields are used.
 */
package com.lorritor.SniperGunElite;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

public class Music {
	public static MediaPlayer bjMediaPlayer,shibaiMediaPlayer,caidanMediaPlayer,zhuangbeiMediaPlayer;
	public static SoundPool soundPool;
	public static int bolisui,zidanfei,sandan,baozha,shouqiang,caidanqiang,siwang[] = new int[5],jiqiang,
			sandanluo,zidanluo,youtong,zidannull,jiesuo,anniu,zhuangbei1,tanke,wjsi;
public Music(MC mc){
	// Up to 15 effect streams can play at once, all on the music stream.
	soundPool = new SoundPool(15, AudioManager.STREAM_MUSIC,100);
	bjMediaPlayer = MediaPlayer.create(MC.context, R.raw.level1);
	shibaiMediaPlayer = MediaPlayer.create(MC.context, R.raw.shibai);
	caidanMediaPlayer = MediaPlayer.create(MC.context, R.raw.caidan);
	zhuangbeiMediaPlayer = MediaPlayer.create(MC.context, R.raw.zhuangbeibj);
	// SoundPool loads asynchronously, so the ID exists at once, but playing it before loading
	// finishes can be silent.
	shouqiang = soundPool.load(mc.getContext(), R.raw.shouqiang, 0);
	// jiqiang loads the same resource as shouqiang, so both IDs give the same sound.
	jiqiang = soundPool.load(mc.getContext(), R.raw.shouqiang, 0);
	sandan = soundPool.load(mc.getContext(), R.raw.sandan, 0);
	sandanluo = soundPool.load(mc.getContext(), R.raw.sandanke, 0);
	bolisui = soundPool.load(mc.getContext(), R.raw.bolisui, 0);
	baozha = soundPool.load(mc.getContext(), R.raw.baozha, 0);
	zidanluo = soundPool.load(mc.getContext(), R.raw.zidanluo, 0);
	youtong = soundPool.load(mc.getContext(), R.raw.youtong, 0);
	zidannull = soundPool.load(mc.getContext(), R.raw.buzu, 0);
	anniu = soundPool.load(mc.getContext(), R.raw.anniu, 0);
	jiesuo = soundPool.load(mc.getContext(), R.raw.jiesuo, 0);
	zhuangbei1 = soundPool.load(mc.getContext(), R.raw.zhuangbei1, 0);
	zidanfei = soundPool.load(mc.getContext(), R.raw.zidanfei, 0);
	tanke = soundPool.load(mc.getContext(), R.raw.tanke, 0);
	// siwang holds five variants at indexes 0 to 4.
	siwang[0] =soundPool.load(mc.getContext(), R.raw.siwang0, 0);
	siwang[1] =soundPool.load(mc.getContext(), R.raw.siwang1, 0);
	siwang[2] =soundPool.load(mc.getContext(), R.raw.siwang2, 0);
	siwang[3] =soundPool.load(mc.getContext(), R.raw.siwang3, 0);
	siwang[4] =soundPool.load(mc.getContext(), R.raw.siwang4, 0);
	caidanqiang =soundPool.load(mc.getContext(), R.raw.caidanqiang, 0);
	wjsi = soundPool.load(mc.getContext(), R.raw.wjjiasi, 0);
	// Looping makes each background track repeat until it is stopped.
	bjMediaPlayer.setLooping(true);
	shibaiMediaPlayer.setLooping(true);
	caidanMediaPlayer.setLooping(true);
	zhuangbeiMediaPlayer.setLooping(true);
}
 /**
  * Requires a Music to have been constructed first; otherwise soundPool is null and this throws.
  * It plays at full volume on both channels, priority 1, once, at normal rate, unless sound
  * effects are turned off in the settings.
  */
 public static void player(int sound){
	 if(!MC.yinxiao)return;
	 soundPool.play(sound, 1, 1, 1, 0, 1f);
 }

}
