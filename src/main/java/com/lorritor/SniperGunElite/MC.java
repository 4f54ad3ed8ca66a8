/*
 * Runs a SurfaceView game loop on its own thread: every frame of at least 50 ms it updates the
 * screen chosen by canvasIndex, draws it into a fixed 533x320 off-screen bitmap and stretches that
 * bitmap onto the device surface. Touch events are scaled into the same 533x320 space and
 * dispatched by canvasIndex to the active screen's handler. initGame(frameIndex) builds the
 * objects a screen uses, and render/run dereference them without null checks, so a screen shown
 * before its objects exist throws each frame; run catches and logs that. The Game screen adds two
 * overlays, zan and shibai, whose buttons show a second image for a few frames and then act from
 * the loop.
 */
package com.lorritor.SniperGunElite;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.xuanku.tx.TX_SpxManager;

/**
 * Lint's ViewConstructor warning is suppressed because the only constructor takes (Context, MID),
 * so this view can only be created in code and not inflated from a layout.
 */
@SuppressLint("ViewConstructor")
public class MC extends SurfaceView implements Runnable {

	/**
	 * Screen ids stored in canvasIndex and used as case labels in run, render and onTouchEvent;
	 * the values only have to be distinct, since duplicate case labels would not compile.
	 */
	public static final int FengMian = 5;
	public static final int LoadIng = 6;
	public static final int LoadIng1 = 7;
	public static final int Menu = 10;
	public static final int Help = 11;
	public static final int XuanGuan = 13;
	public static final int SheZhi = 14;
	public static final int JiaoXue = 15;
	public static final int About = 16;
	public static final int TongGuan = 21;
	public static final int Game = 20;
	public static final int ZhuangBei = 12;
	/**
	 * Design resolution in logical pixels, which is the size of buf; all drawing and all hit boxes
	 * below use these coordinates.
	 */
	public static final int KF_SW = 533;
	public static final int KF_SH = 320;

	public static int V = 10;
	public static Context context;
	/**
	 * Read by initGame to choose WJ's second constructor argument, and by the Game screen, where
	 * only level 4 draws the two animated full-screen layers.
	 */
	public static int level = 4;
	/**
	 * The game thread loops while this is true; volatile so a false written from another thread is
	 * seen by the loop.
	 */
	static volatile boolean go = true;

	public Bitmap aidaxueBitmap;
	About about;
	public static int cx, cy;
	int backT;
	int backM;
	BoLiManager boLiManager;
	/**
	 * Id of the screen the loop updates and draws; it is changed from both the game thread and the
	 * touch handler.
	 */
	public int canvasIndex;
	CarManager carManager;
	public static boolean BITMAP_CONST = true;
	FengMian fengMian;
	static int sX, sY;
	Loading loading;
	int jiazai;
	int jiaoxue;
	/**
	 * Position of the latest touch, already converted to design coordinates before any handler
	 * runs.
	 */
	static float x, y;
	Menu menus;
	/**
	 * Each overlay button uses three fields: a boolean set on press, an M value choosing the
	 * normal (0) or pressed (1) image, and a T tick counter that run advances before acting.
	 */
	boolean fanhui;
	int fanhuiT;
	int fanhuiM;
	boolean jixu;
	int jixuT;
	int jixuM;
	boolean chongwan;
	int chongwanT;
	int chongwanM;
	boolean pingfen;
	int pingfenT;
	int pingfenM;
	int moreGameM;
	boolean help;
	int helpT;
	int helpM;
	public BossManager bossManager;
	boolean back;
	/**
	 * Selects which menu[] icon is drawn at the top right of Game and JiaoXue; a tap in that
	 * corner cycles it 0,1,2,3,0.
	 */
	static int currentIndex = 0;
	BoxManager boxManager;
	KaPianManager kaPianManager;
	public static NPCManager npcManager;
	static boolean zan;
	/**
	 * Ten frames shown through xuehuaFs, which lists each frame index three times so every frame
	 * stays on screen for three ticks.
	 */
	Bitmap[] xuehuaBitmaps = new Bitmap[10];
	int xuehuaFi;
	int[] xuehuaFs;
	/**
	 * Entry 0 is drawn as a fixed image at (37,84); entries 1..5 are cycled by shibaiFi as a
	 * full-screen animation.
	 */
	Bitmap[] shibaiBitmap = new Bitmap[6];
	int shibaiFi;
	int shibaiAlpha;
	boolean shibai;
	Bitmap[] chongwanBitmaps = new Bitmap[2];
	WJ wj;
	/**
	 * xuehuaqianFi is wrapped at 50 by run, so frames 0..49 of xuehuaqianBitmaps are the ones
	 * shown.
	 */
	int[] xuehuaqianFs;
	int xuehuaqianFi;
	boolean change;
	SheZhi sheZhi;
	ZhuangBei zhuangBei;
	FucBG fucBG;
	int currentVol;
	XuanGuan xuanGuan;
	MapManager mapManager;
	GameMap map;
	JianZhuManager jianzhuManager;
	MID mid;
	Bitmap buf;
	Canvas buf_g;
	AudioManager am;
	int maxVol;
	/**
	 * Y positions of the two bars kuang[0] and kuang[1]; initGame places them off screen at -53
	 * and 320, and the shibai overlay slides them 5 px per tick to 0 and 267.
	 */
	int kuangY;
	int kuangY1;
	Bitmap[] kuang = new Bitmap[2];
	TongGuan tongGuan;
	Loading1 loading1;
	static boolean yinyue = true;
	static boolean yinxiao = true;
	UI ui;
	JiaoXue jiaoXue;
	Bitmap zanBitmap;
	Bitmap[] xuehuaqianBitmaps = new Bitmap[51];
	Bitmap[] zanBitmaps = new Bitmap[12];
	Bitmap[] backBitmaps = new Bitmap[2];
	Help helps;
	TX_SpxManager tsm;
	TXManager txManager;
	ZhaDanManager zhaDanManager;
	Music music;
	Bitmap[] menu = new Bitmap[4];
	TiZiManager tiZiManager;
	SurfaceHolder holder;
	/**
	 * Set elsewhere to flash aidaxueBitmap with a red tint; run clears it after 3 unpaused ticks,
	 * about 150 ms.
	 */
	boolean aida;
	int aidaT;

	int xiaoshiT;

	public MC(Context context, MID m) {
		super(context);
		MC.context = context;
		mid = m;
		holder = this.getHolder();
		this.setFocusable(true);
		this.setKeepScreenOn(true);
		// Off-screen logical canvas at the fixed design size, KF_SW x KF_SH.
		// Every screen draws into it, and run() stretches it to the device size. Game coordinates
		// everywhere assume this size.
		buf = Bitmap.createBitmap(KF_SW, KF_SH, Bitmap.Config.ARGB_8888);
		buf_g = new Canvas(buf);
		// Makes the hardware volume keys adjust the music stream, the one the game's MediaPlayers
		// play on.
		MID.mid.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		am = (AudioManager) MID.mid
				.getSystemService(Context.AUDIO_SERVICE);
		maxVol = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// loading1 is built here because the first screen is LoadIng1 and this constructor does
		// not call initGame for it.
		loading1 = new Loading1(this);
		initBitmap();
		initSound();
		canvasIndex = LoadIng1;
		go = true;
		// The thread starts only after every field the first LoadIng1 frame touches has been set.
		new Thread(this).start();
	}

	/**
	 * Resets the overlay and pause state shared by all screens, then creates the objects the
	 * screen frameIndex needs; screens not listed keep what they had.
	 */
	public void initGame(int frameIndex) {
		back = false;
		chongwan = false;
		chongwanT = 0;
		chongwanM = 0;
		backT = 0;
		backM = 0;
		// Bars go back to their off-screen start so the next shibai overlay slides them in again.
		kuangY = -53;
		kuangY1 = 320;
		shibaiFi = 1;
		cx = 0;

		shibai = false;
		zan = false;
		aida = false;
		switch (frameIndex) {

		case Menu:

			change = false;
			mapManager = new MapManager(this);
			map = new GameMap(this);

			break;

		// Allocates a fresh TX_SpxManager and loads all 10 + 51 overlay frames from Image/ on each
		// call for this screen.
		case FengMian:
			tsm = new TX_SpxManager();
			xuehuaFi = 0;
			xuehuaFs = new int[] { 0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4,
					5, 5, 5, 6, 6, 6, 7, 7, 7, 8, 8, 8, 9, 9, 9 };
			for (int i = 0; i < xuehuaBitmaps.length; i++) {
				xuehuaBitmaps[i] = Tools
						.createBitmapByStream("xuehua" + i, "Image/");
			}
			for (int i = 0; i < xuehuaqianBitmaps.length; i++) {
				xuehuaqianBitmaps[i] = Tools.createBitmapByStream("xuehuaqian"
						+ i, "Image/");
			}
			break;
		case LoadIng:
			txManager = new TXManager(this, 100);
			zhaDanManager = new ZhaDanManager(this, 100);
			loading = new Loading();
			ui = new UI(this);
			break;
		// Builds the screens and helpers used by most other screens; read() and the
		// XuanGuan/ZhuangBei cases depend on xuanGuan and zhuangBei created here.
		case LoadIng1:
			fengMian = new FengMian(this);
			music = new Music(this);
			tiZiManager = new TiZiManager(this);
			menus = new Menu(this);
			fucBG = new FucBG();
			jiaoXue = new JiaoXue(this);
			xuanGuan = new XuanGuan(this);
			zhuangBei = new ZhuangBei(this);
			break;
		// Only the result screen's objects are made here; the world that Game updates and draws is
		// built in the ZhuangBei case.
		case Game:
			tongGuan = new TongGuan(this);
			kaPianManager = new KaPianManager(this);
			break;
		// Builds a fresh world (NPCs, bosses, cars, map, boxes, buildings, WJ) and resets the
		// pause buttons and currentIndex, so a play session reaches Game through this case.
		case ZhuangBei:
			fanhuiM = 0;
			helpM = 0;
			jixuM = 0;
			fanhui = false;
			help = false;
			jixu = false;
			fanhuiT = 0;
			helpT = 0;
			jixuT = 0;
			currentIndex = 0;
			npcManager = new NPCManager(100);
			bossManager = new BossManager();
			carManager = new CarManager();
			mapManager = new MapManager(this);
			map = new GameMap(this);
			// Levels 1 to 4 pick WJ's second argument (270, 280, 270, 260); any other level leaves
			// wj as it was, possibly null.
			switch (level) {
			case 1:
				wj = new WJ(100, 270);
				break;
			case 2:
				wj = new WJ(100, 280);
				break;
			case 3:
				wj = new WJ(100, 270);
				break;
			case 4:
				wj = new WJ(100, 260);
				break;

			}
			boxManager = new BoxManager(this, 100);
			jianzhuManager = new JianZhuManager(this, 300);
			boLiManager = new BoLiManager();

			break;
		case XuanGuan:
			read();

			break;

		}
	}

	/**
	 * Copies saved progress from CunChu into the static Cun fields and into unlock flags on
	 * zhuangBei and xuanGuan; it needs the LoadIng1 objects to exist.
	 */
	public void read() {
		jiaoxue = CunChu.getPreference(mid, "jiaoxue");
		Cun.yi_yi = CunChu.getPreference(mid, "yi_yi");
		Cun.yi_er = CunChu.getPreference(mid, "yi_er");
		Cun.yi_san = CunChu.getPreference(mid, "yi_san");
		Cun.yi_si = CunChu.getPreference(mid, "yi_si");
		Cun.yi_wu = CunChu.getPreference(mid, "yi_wu");

		Cun.er_yi = CunChu.getPreference(mid, "er_yi");
		Cun.er_er = CunChu.getPreference(mid, "er_er");
		Cun.er_san = CunChu.getPreference(mid, "er_san");
		Cun.er_si = CunChu.getPreference(mid, "er_si");
		Cun.er_wu = CunChu.getPreference(mid, "er_wu");

		Cun.san_yi = CunChu.getPreference(mid, "san_yi");
		Cun.san_er = CunChu.getPreference(mid, "san_er");
		Cun.san_san = CunChu.getPreference(mid, "san_san");
		Cun.san_si = CunChu.getPreference(mid, "san_si");
		Cun.san_wu = CunChu.getPreference(mid, "san_wu");

		Cun.si_yi = CunChu.getPreference(mid, "si_yi");
		Cun.si_er = CunChu.getPreference(mid, "si_er");
		Cun.si_san = CunChu.getPreference(mid, "si_san");
		Cun.si_si = CunChu.getPreference(mid, "si_si");
		Cun.si_wu = CunChu.getPreference(mid, "si_wu");

		// A stored value of 0 leaves zhuangBei.jinqian untouched, so the in-memory amount survives
		// when nothing was saved.
		if (CunChu.getPreference(mid, "jinbiShu") != 0) {
			zhuangBei.jinqian = CunChu.getPreference(mid, "jinbiShu");
		}
		// Each flag is set only when the stored value equals one exact number (2, 3, 4 or 5 by
		// position); flags are only ever set true here, so calling read again never relocks
		// anything.
		if (CunChu.getPreference(mid, "shouqiangdengji") == 2) {
			zhuangBei.shouqiangsuo[0] = true;
		}
		if (CunChu.getPreference(mid, "shouqiangdengji1") == 3) {
			zhuangBei.shouqiangsuo[1] = true;
		}
		if (CunChu.getPreference(mid, "shouqiangdengji2") == 4) {
			zhuangBei.shouqiangsuo[2] = true;
		}
		if (CunChu.getPreference(mid, "shouqiangdengji3") == 5) {
			zhuangBei.shouqiangsuo[3] = true;
		}
		if (CunChu.getPreference(mid, "jiqiangdengji") == 2) {
			zhuangBei.jiqiangsuo[0] = true;
		}
		if (CunChu.getPreference(mid, "jiqiangdengji1") == 3) {
			zhuangBei.jiqiangsuo[1] = true;
		}
		if (CunChu.getPreference(mid, "jiqiangdengji2") == 4) {
			zhuangBei.jiqiangsuo[2] = true;
		}
		if (CunChu.getPreference(mid, "jiqiangdengji3") == 5) {
			zhuangBei.jiqiangsuo[3] = true;
		}
		if (CunChu.getPreference(mid, "sandandengji") == 2) {
			zhuangBei.sandansuo[0] = true;
		}
		if (CunChu.getPreference(mid, "sandandengji1") == 3) {
			zhuangBei.sandansuo[1] = true;
		}
		if (CunChu.getPreference(mid, "sandandengji2") == 4) {
			zhuangBei.sandansuo[2] = true;
		}
		if (CunChu.getPreference(mid, "sandandengji3") == 5) {
			zhuangBei.sandansuo[3] = true;
		}
		// Any nonzero saved value both restores the Cun field and unlocks the matching entry;
		// group 1 starts at index 1, leaving yiguan[0] as xuanGuan set it.
		if (CunChu.getPreference(mid, "xiaoLevel1_2") != 0) {
			Cun.xiaoLevel1_2 = CunChu
					.getPreference(mid, "xiaoLevel1_2");
			xuanGuan.yiguan[1] = true;

		}
		if (CunChu.getPreference(mid, "xiaoLevel1_3") != 0) {
			Cun.xiaoLevel1_3 = CunChu
					.getPreference(mid, "xiaoLevel1_3");
			xuanGuan.yiguan[2] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel1_4") != 0) {
			Cun.xiaoLevel1_4 = CunChu
					.getPreference(mid, "xiaoLevel1_4");
			xuanGuan.yiguan[3] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel1_5") != 0) {
			Cun.xiaoLevel1_5 = CunChu
					.getPreference(mid, "xiaoLevel1_5");
			xuanGuan.yiguan[4] = true;
		}

		if (CunChu.getPreference(mid, "xiaoLevel2_1") != 0) {
			Cun.xiaoLevel2_1 = CunChu.getPreference(mid,
					"xiaoLevel2_1");
			xuanGuan.erguan[0] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel2_2") != 0) {
			Cun.xiaoLevel2_2 = CunChu
					.getPreference(mid, "xiaoLevel2_2");
			xuanGuan.erguan[1] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel2_3") != 0) {
			Cun.xiaoLevel2_3 = CunChu
					.getPreference(mid, "xiaoLevel2_3");
			xuanGuan.erguan[2] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel2_4") != 0) {
			Cun.xiaoLevel2_4 = CunChu
					.getPreference(mid, "xiaoLevel2_4");
			xuanGuan.erguan[3] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel2_5") != 0) {
			Cun.xiaoLevel2_5 = CunChu
					.getPreference(mid, "xiaoLevel2_5");
			xuanGuan.erguan[4] = true;
		}

		if (CunChu.getPreference(mid, "xiaoLevel3_1") != 0) {
			Cun.xiaoLevel3_1 = CunChu.getPreference(mid,
					"xiaoLevel3_1");
			xuanGuan.sanguan[0] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel3_2") != 0) {
			Cun.xiaoLevel3_2 = CunChu
					.getPreference(mid, "xiaoLevel3_2");
			xuanGuan.sanguan[1] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel3_3") != 0) {
			Cun.xiaoLevel3_3 = CunChu
					.getPreference(mid, "xiaoLevel3_3");
			xuanGuan.sanguan[2] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel3_4") != 0) {
			Cun.xiaoLevel3_4 = CunChu
					.getPreference(mid, "xiaoLevel3_4");
			xuanGuan.sanguan[3] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel3_5") != 0) {
			Cun.xiaoLevel3_5 = CunChu
					.getPreference(mid, "xiaoLevel3_5");
			xuanGuan.sanguan[4] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel4_1") != 0) {
			Cun.xiaoLevel4_1 = CunChu.getPreference(mid,
					"xiaoLevel4_1");
			xuanGuan.siguan[0] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel4_2") != 0) {
			Cun.xiaoLevel4_2 = CunChu
					.getPreference(mid, "xiaoLevel4_2");
			xuanGuan.siguan[1] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel4_3") != 0) {
			Cun.xiaoLevel4_3 = CunChu
					.getPreference(mid, "xiaoLevel4_3");
			xuanGuan.siguan[2] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel4_4") != 0) {
			Cun.xiaoLevel4_4 = CunChu
					.getPreference(mid, "xiaoLevel4_4");
			xuanGuan.siguan[3] = true;
		}
		if (CunChu.getPreference(mid, "xiaoLevel4_5") != 0) {
			Cun.xiaoLevel4_5 = CunChu
					.getPreference(mid, "xiaoLevel4_5");
			xuanGuan.siguan[4] = true;
		}
	}

	/**
	 * Loads the overlay images once; the language-dependent button images come from Draw/ when
	 * mid.China is set, DrawEnglish/ when mid.English is set, and stay null if neither is.
	 */
	public void initBitmap() {
		kuang[0] = Tools.createBitmapByStream("shang", "Draw/");
		kuang[1] = Tools.createBitmapByStream("xia", "Draw/");
		aidaxueBitmap = Tools.createBitmapByStream("aidaxue", "Draw/");
		menu[0] = Tools.createBitmapByStream("shouqiangjianying", "Draw/");
		menu[1] = Tools.createBitmapByStream("jiqiangjianying", "Draw/");
		menu[2] = Tools.createBitmapByStream("sandanqiangjianying", "Draw/");
		menu[3] = Tools.createBitmapByStream("leijianying", "Draw/");
		for (int i = 0; i < shibaiBitmap.length; i++) {
			shibaiBitmap[i] = Tools.createBitmapByStream("gameover" + i,
					"Draw/");
		}
		// zanBitmaps holds normal/pressed pairs at 0/1, 2/3, 4/5, 8/9 and 10/11, picked in render
		// by the button's M value; 6 and 7 are the same for both languages.
		zanBitmaps[6] = Tools.createBitmapByStream("caidanbj", "Draw/");
		zanBitmaps[7] = Tools.createBitmapByStream("huibu", "Draw/");

		if (mid.China) {
			backBitmaps[0] = Tools.createBitmapByStream("shibaifanhui", "Draw/");
			backBitmaps[1] = Tools.createBitmapByStream("shibaifanhui1", "Draw/");
			chongwanBitmaps[0] = Tools.createBitmapByStream("chongwan", "Draw/");
			chongwanBitmaps[1] = Tools
					.createBitmapByStream("chongwan1", "Draw/");
			zanBitmaps[0] = Tools.createBitmapByStream("jixu", "Draw/");
			zanBitmaps[1] = Tools.createBitmapByStream("jixu1", "Draw/");
			zanBitmaps[2] = Tools.createBitmapByStream("help", "Draw/");
			zanBitmaps[3] = Tools.createBitmapByStream("help1", "Draw/");
			zanBitmaps[4] = Tools.createBitmapByStream("fanhuicaidan", "Draw/");
			zanBitmaps[5] = Tools
					.createBitmapByStream("fanhuicaidan1", "Draw/");
			zanBitmaps[8] = Tools.createBitmapByStream("pingfen", "Draw/");
			zanBitmaps[9] = Tools.createBitmapByStream("pingfen1", "Draw/");
			zanBitmaps[10] = Tools.createBitmapByStream("more", "Draw/");
			zanBitmaps[11] = Tools.createBitmapByStream("more1", "Draw/");
		} else if (mid.English) {
			backBitmaps[0] = Tools.createBitmapByStream("shibaifanhui",
					"DrawEnglish/");
			backBitmaps[1] = Tools.createBitmapByStream("shibaifanhui1",
					"DrawEnglish/");
			chongwanBitmaps[0] = Tools.createBitmapByStream("chongwan",
					"DrawEnglish/");
			chongwanBitmaps[1] = Tools.createBitmapByStream("chongwan1",
					"DrawEnglish/");
			zanBitmaps[0] = Tools.createBitmapByStream("jixu", "DrawEnglish/");
			zanBitmaps[1] = Tools
					.createBitmapByStream("jixu1", "DrawEnglish/");
			zanBitmaps[2] = Tools.createBitmapByStream("help", "DrawEnglish/");
			zanBitmaps[3] = Tools
					.createBitmapByStream("help1", "DrawEnglish/");
			zanBitmaps[4] = Tools.createBitmapByStream("fanhuicaidan",
					"DrawEnglish/");
			zanBitmaps[5] = Tools.createBitmapByStream("fanhuicaidan1",
					"DrawEnglish/");
			zanBitmaps[8] = Tools
					.createBitmapByStream("pingfen", "DrawEnglish/");
			zanBitmaps[9] = Tools.createBitmapByStream("pingfen1",
					"DrawEnglish/");
			zanBitmaps[10] = Tools.createBitmapByStream("more", "DrawEnglish/");
			zanBitmaps[11] = Tools.createBitmapByStream("more1",
					"DrawEnglish/");

		}
		zanBitmap = Tools.createBitmapByStream("zantingtubiao", "Draw/");
	}

	public void initSound() {

	}

	/**
	 * run passes buf_g as g, so the black rectangle clears the off-screen buffer; each case then
	 * draws straight into buf_g, later calls covering earlier ones.
	 */
	public void render(Canvas g, Paint paint) {
		paint.setColor(0xff000000);
		g.drawRect(0, 0, KF_SW, KF_SH, paint);
		switch (canvasIndex) {
		case FengMian:
			fengMian.render(buf_g, paint, this);
			tiZiManager.render(buf_g, paint);
			break;
		case Menu:
			menus.render(buf_g, paint, this);
			break;
		// Draw order is back to front: map and world objects, then effects, the player and UI,
		// then level and weapon overlays, the pause icon, and finally the shibai, zan and aida
		// overlays on top.
		case Game:
			map.render(buf_g, paint);
			tiZiManager.render(buf_g, paint);
			mapManager.render(buf_g, paint);
			boLiManager.render(buf_g, paint);
			jianzhuManager.render(buf_g, paint);
			boxManager.render(buf_g, paint);
			npcManager.render(buf_g, paint);
			carManager.render(buf_g, paint);
			zhaDanManager.render(buf_g, paint);
			bossManager.render(buf_g, paint);
			txManager.render(buf_g, paint);
			tsm.onDraw(buf_g, paint);
			wj.onDraw(buf_g, paint);
			ui.render(buf_g, paint, this);
			switch (level) {
			case 4:
				buf_g.drawBitmap(xuehuaBitmaps[xuehuaFs[xuehuaFi]], 0, 0, paint);
				buf_g.drawBitmap(xuehuaqianBitmaps[xuehuaqianFi], 0, 0, paint);
				break;
			}
			switch (currentIndex) {
			case 0:
				Tools.suoBitmap(menu[0], 480, 35, 0.8f, 0.8f, 0f, buf_g, paint);
				break;
			case 1:
				Tools.suoBitmap(menu[1], 480, 35, 0.7f, 0.7f, 0f, buf_g, paint);
				break;
			case 2:
				Tools.suoBitmap(menu[2], 480, 35, 0.7f, 0.7f, 0f, buf_g, paint);
				break;
			case 3:
				Tools.suoBitmap(menu[3], 485, 35, 0.9f, 0.9f, 0f, buf_g, paint);
				break;
			}
			// Drawn at (15,15), inside the 0..55 square that onTouchEvent treats as the pause tap.
			buf_g.drawBitmap(zanBitmap, 15, 15, paint);
			if (shibai) {
				// shibaiAlpha rises 5 per tick from run, fading the animation in; paint.reset
				// afterwards stops the alpha leaking into the bars and later draws.
				paint.setAlpha(shibaiAlpha);

				buf_g.drawBitmap(shibaiBitmap[shibaiFi], 0, 0, paint);

				buf_g.drawBitmap(shibaiBitmap[0], 37, 84, paint);

				paint.reset();
				buf_g.drawBitmap(kuang[0], 0, kuangY, paint);
				buf_g.drawBitmap(kuang[1], 0, kuangY1, paint);

				// Buttons appear only once the fade reaches 200; starting from 0 that takes 40
				// ticks, about two seconds at 50 ms per frame.
				if (shibaiAlpha >= 200) {
					switch (chongwanM) {
					case 0:
						buf_g.drawBitmap(chongwanBitmaps[0], 162, 160, paint);
						break;
					case 1:
						buf_g.drawBitmap(chongwanBitmaps[1], 162, 160, paint);
						break;
					}
					switch (backM) {
					case 0:
						buf_g.drawBitmap(backBitmaps[0], 162, 210, paint);
						break;
					case 1:
						buf_g.drawBitmap(backBitmaps[1], 162, 210, paint);
						break;
					}
				}
			}
			if (zan) {
				buf_g.drawBitmap(zanBitmaps[7], 0, 0, paint);
				buf_g.drawBitmap(kuang[0], 0, 0, paint);
				buf_g.drawBitmap(kuang[1], 0, 267, paint);
				switch (jixuM) {
				case 0:
					buf_g.drawBitmap(zanBitmaps[0], 178, 50, paint);
					break;
				case 1:
					buf_g.drawBitmap(zanBitmaps[1], 178, 50, paint);
					break;
				}
				switch (helpM) {
				case 0:
					buf_g.drawBitmap(zanBitmaps[2], 161, 98, paint);
					break;
				case 1:
					buf_g.drawBitmap(zanBitmaps[3], 161, 98, paint);
					break;
				}
				switch (pingfenM) {
				case 0:
					buf_g.drawBitmap(zanBitmaps[8], 144, 146, paint);
					break;
				case 1:
					buf_g.drawBitmap(zanBitmaps[9], 144, 146, paint);
					break;
				}
				switch (moreGameM) {
				case 0:
					buf_g.drawBitmap(zanBitmaps[10], 127, 194, paint);
					break;
				case 1:
					buf_g.drawBitmap(zanBitmaps[11], 127, 194, paint);
					break;
				}
				switch (fanhuiM) {
				case 0:
					buf_g.drawBitmap(zanBitmaps[4], 110, 242, paint);
					break;
				case 1:
					buf_g.drawBitmap(zanBitmaps[5], 110, 242, paint);
					break;
				}
			}
			// The red colour and alpha 70 are set on the shared paint for this one draw and
			// cleared by reset right after.
			if (aida) {
				paint.setColor(Color.RED);
				paint.setAlpha(70);
				buf_g.drawBitmap(aidaxueBitmap, 0, 0, paint);
				paint.reset();
			}
			break;
		case About:
			about.render(buf_g, paint);
			break;
		case LoadIng:
			loading.render(buf_g, paint);
			break;
		case LoadIng1:
			loading1.render(buf_g, paint);
			break;
		case XuanGuan:
			xuanGuan.render(buf_g, this);
			break;

		case JiaoXue:
			jiaoXue.render(buf_g, paint, this);
			switch (currentIndex) {
			case 0:
				Tools.suoBitmap(menu[0], 480, 35, 0.8f, 0.8f, 0f, buf_g, paint);
				break;
			case 1:
				Tools.suoBitmap(menu[1], 480, 35, 0.7f, 0.7f, 0f, buf_g, paint);
				break;
			case 2:
				Tools.suoBitmap(menu[2], 480, 35, 0.7f, 0.7f, 0f, buf_g, paint);
				break;
			case 3:
				Tools.suoBitmap(menu[3], 485, 35, 0.9f, 0.9f, 0f, buf_g, paint);
				break;
			}
			buf_g.drawBitmap(xuehuaBitmaps[xuehuaFs[xuehuaFi]], 0, 0, paint);
			buf_g.drawBitmap(xuehuaqianBitmaps[xuehuaqianFi], 0, 0, paint);
			break;
		case SheZhi:
			sheZhi.render(buf_g, paint, this);
			break;
		case Help:
			helps.render(buf_g, paint, this);
			break;
		case TongGuan:
			tongGuan.render(buf_g, paint);
			kaPianManager.render(buf_g, paint);
			break;

		case ZhuangBei:
			zhuangBei.render(buf_g, paint, this);
			break;

		}

	}

	/**
	 * Fixed-step loop: update the current screen, render into buf, present, then sleep out the
	 * rest of a 50 ms frame, about 20 frames per second.
	 */
	@Override
	public void run() {
		long startTime;
		long endTime;
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		// Runs until MID is destroyed.
		while (go) {
			// One try covers the whole frame, so an exception drops that frame, is printed, and
			// the loop continues.
			try {
				startTime = System.currentTimeMillis();
				switch (canvasIndex) {
				case FengMian:
					fengMian.upDate(this);
					tiZiManager.upDate(this);
					break;

				case Menu:
					menus.upDate(this);
					Music.caidanMediaPlayer.start();
					// A MediaPlayer that has been stopped must be prepared again before start()
					// can play it, which is why every stop() here is followed by prepare().
					if (Music.bjMediaPlayer.isPlaying()) {
						Music.bjMediaPlayer.stop();
						Music.bjMediaPlayer.prepare();
					}
					if (Music.shibaiMediaPlayer.isPlaying()) {
						Music.shibaiMediaPlayer.stop();
						Music.shibaiMediaPlayer.prepare();

					}
					break;
				case LoadIng:
					loading.upDate(this);
					Music.shibaiMediaPlayer.stop();
					Music.shibaiMediaPlayer.prepare();
					Music.caidanMediaPlayer.stop();
					Music.caidanMediaPlayer.prepare();
					Music.zhuangbeiMediaPlayer.stop();
					Music.zhuangbeiMediaPlayer.prepare();
					break;
				case LoadIng1:
					loading1.upDate(this);
					break;
				case XuanGuan:
					xuanGuan.upDate(this);
					Music.caidanMediaPlayer.start();
					if (Music.bjMediaPlayer.isPlaying()) {
						Music.bjMediaPlayer.stop();
						Music.bjMediaPlayer.prepare();
					}
					if (Music.zhuangbeiMediaPlayer.isPlaying()) {
						Music.zhuangbeiMediaPlayer.stop();
						Music.zhuangbeiMediaPlayer.prepare();
					}
					break;
				case Game:
					// Switches from background music to the shibai track once that overlay is
					// active.
					if (!shibai) {
						Music.bjMediaPlayer.start();
					} else {
						Music.bjMediaPlayer.stop();
						Music.bjMediaPlayer.prepare();
						Music.shibaiMediaPlayer.start();
					}
					// While zan is false the whole world advances each tick; while it is true
					// nothing moves and only the overlay buttons' countdowns run.
					if (!zan) {
						boxManager.upDate(this);
						wj.upDate(this);
						zhaDanManager.upDate(this);
						txManager.upDate(this);
						npcManager.upDate(this);
						bossManager.upDate(this);
						mapManager.upDate(this);
						jianzhuManager.upDate(this);
						carManager.upDate(this);
						ui.upDate();
						tsm.upData(this);
						tiZiManager.upDate(this);
						if (aida) {
							aidaT++;
							if (aidaT >= 3) {
								aida = false;
								aidaT = 0;
							}
						}
						// Frame trace for level 4: xuehuaFi runs 0..28 and wraps back to 0 on
						// reaching 29, while xuehuaqianFi runs 0..49.
						switch (level) {
						case 4:
							xuehuaFi++;
							if (xuehuaFi >= xuehuaFs.length - 1) {
								xuehuaFi = 0;
							}
							xuehuaqianFi++;
							if (xuehuaqianFi >= 50) {
								xuehuaqianFi = 0;
							}
							break;
						}
						boLiManager.upDate(this);
					} else {
						// A pressed button shows its pressed image for 5 ticks, about 250 ms,
						// before its action runs and M returns to 0.
						if (jixu) {
							switch (jixuM) {
							case 1:
								jixuT++;
								if (jixuT >= 5) {
									jixuM = 0;
									zan = false;
									jixuT = 0;
								}
								break;
							}
						}
						if (help) {
							switch (helpM) {
							case 1:
								helpT++;
								if (helpT >= 5) {
									helpM = 0;
									helpT = 0;
									canvasIndex = Help;
									helpT = 0;
								}
								break;
							}
						}
						if (pingfen) {
							switch (pingfenM) {
							case 1:
								pingfenT++;
								if (pingfenT >= 5) {
									pingfenM = 0;
									pingfenT = 0;

								}
								break;
							}
						}
						// Before going back to Menu, empties the effect and both bullet arrays so
						// nothing from this game is left in those managers.
						if (fanhui) {
							switch (fanhuiM) {
							case 1:
								fanhuiT++;
								if (fanhuiT >= 5) {
									fanhuiM = 0;

									for (int i = 0; i < txManager.txs.length; i++) {
										if (txManager.txs[i] != null) {
											txManager.txs[i] = null;
										}
									}
									for (int j = 0; j < tsm.txSpx.length; j++) {
										if (tsm.txSpx[j] != null) {
											tsm.txSpx[j] = null;
										}
									}
									for (int i = 0; i < zhaDanManager.wjzhaDan.length; i++) {
										if (zhaDanManager.wjzhaDan[i] != null) {
											zhaDanManager.wjzhaDan[i] = null;
										}
									}
									for (int i = 0; i < zhaDanManager.npcDans.length; i++) {
										if (zhaDanManager.npcDans[i] != null) {
											zhaDanManager.npcDans[i] = null;
										}
									}

									canvasIndex = Menu;
									fanhuiT = 0;
								}
								break;
							}
						}
					}
					// shibai runs on top of either branch above, each tick.
					if (shibai) {
						wj.right = wj.left = false;
						shibaiAlpha += 5;
						if (shibaiAlpha >= 255) {
							shibaiAlpha = 255;
						}
						// From alpha 30 on, NPCs, their bullets, bosses and sprite effects are
						// cleared every tick; tsm.t is reset along with any remaining sprite.
						if (shibaiAlpha >= 30) {
							for (int i = 0; i < npcManager.npc.length; i++) {
								if (npcManager.npc[i] != null) {
									npcManager.npc[i] = null;
								}
							}
							for (int k = 0; k < zhaDanManager.npcDans.length; k++) {
								if (zhaDanManager.npcDans[k] != null) {
									zhaDanManager.npcDans[k] = null;
								}
							}
							for (int i = 0; i < bossManager.boss.length; i++) {
								if (bossManager.boss[i] != null) {
									bossManager.boss[i] = null;
								}
							}
							for (int j = 0; j < tsm.txSpx.length; j++) {
								if (tsm.txSpx[j] != null) {
									tsm.t = 0;
									tsm.txSpx[j] = null;
								}
							}
						}

						// Bar trace: kuangY goes -53, -48, ... to 2 after 11 ticks and is clamped
						// to 0; kuangY1 goes 320 down to 265 and is clamped to 267.
						kuangY += 5;
						if (kuangY >= 0) {
							kuangY = 0;
						}
						kuangY1 -= 5;
						if (kuangY1 <= 267) {
							kuangY1 = 267;
						}
						shibaiFi++;
						if (shibaiFi >= shibaiBitmap.length) {
							shibaiFi = 1;
						}
						// Retry shows the pressed image until tick 3 and switches to LoadIng at
						// tick 10, about half a second after the tap.
						if (chongwan) {
							chongwanT++;
							if (chongwanT >= 3) {
								chongwanM = 0;
							}
							if (chongwanT >= 10) {
								canvasIndex = LoadIng;
								chongwanT = 0;
								chongwan = false;

							}
						}
						// Back waits 6 ticks, then clears the effect and bullet arrays and returns
						// to Menu.
						if (back) {
							backT++;
							if (backT >= 6) {
								backT = 0;

								if (backT == 0) {
									for (int i = 0; i < txManager.txs.length; i++) {
										if (txManager.txs[i] != null) {
											txManager.txs[i] = null;
										}
									}
									for (int i = 0; i < tsm.txSpx.length; i++) {
										if (tsm.txSpx[i] != null) {
											tsm.txSpx[i] = null;
										}
									}
									for (int i = 0; i < zhaDanManager.wjzhaDan.length; i++) {
										if (zhaDanManager.wjzhaDan[i] != null) {
											zhaDanManager.wjzhaDan[i] = null;
										}
									}
									for (int i = 0; i < zhaDanManager.npcDans.length; i++) {
										if (zhaDanManager.npcDans[i] != null) {
											zhaDanManager.npcDans[i] = null;
										}
									}
									canvasIndex = Menu;
									Music.bjMediaPlayer.start();
								}
							}
						}

					}
					break;

				case SheZhi:
					sheZhi.upDate(this);
					break;
				case Help:
					helps.upDate(this);
					break;
				// Background music is stopped and re-prepared while the result screen shows.
				case TongGuan:
					tongGuan.upDate(this);
					kaPianManager.upDate(this);
					if (Music.bjMediaPlayer.isPlaying()) {
						Music.bjMediaPlayer.stop();
						Music.bjMediaPlayer.prepare();
					}
					break;
				// The tutorial animates the same two overlay sequences as level 4, with the same
				// wrap points.
				case JiaoXue:
					jiaoXue.upDate(this);
					xuehuaFi++;
					if (xuehuaFi >= xuehuaFs.length - 1) {
						xuehuaFi = 0;
					}
					xuehuaqianFi++;
					if (xuehuaqianFi >= 50) {
						xuehuaqianFi = 0;
					}
					break;

				case ZhuangBei:
					Music.zhuangbeiMediaPlayer.start();
					Music.caidanMediaPlayer.stop();
					Music.caidanMediaPlayer.prepare();
					zhuangBei.upDate(this);
					break;

				}
				render(buf_g, paint);
				// lockCanvas returns null while the surface is not available, and then this frame
				// is simply not presented.
				Canvas c = holder.lockCanvas(null);
				if (c != null) {
					c.setDrawFilter(new PaintFlagsDrawFilter(0,
							Paint.FILTER_BITMAP_FLAG
									| Paint.ANTI_ALIAS_FLAG));
					buf_g.setDrawFilter(new PaintFlagsDrawFilter(0,
							Paint.FILTER_BITMAP_FLAG
									| Paint.ANTI_ALIAS_FLAG));
					// A null source rect with a device-size destination stretches the whole
					// 533x320 buffer to MID.SJ_SW x MID.SJ_SH; the draw filter turns on bitmap
					// filtering so the scaled image is smoothed.
					c.drawBitmap(buf, null, new Rect(0, 0, MID.SJ_SW,
							MID.SJ_SH), new Paint());
					holder.unlockCanvasAndPost(c);
				}
				endTime = System.currentTimeMillis();
				// Trace: if the frame's work took 12 ms it sleeps 38 ms; a frame over 50 ms does
				// not sleep.
				if (endTime - startTime < 50) {
					Thread.sleep(50 - (endTime - startTime));
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Converts the touch to design coordinates, then sends DOWN, UP and MOVE to the active
	 * screen's handler; some handlers still get the raw event and read their own coordinates from
	 * it.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		x = event.getX();
		y = event.getY();
		// Trace on a 1066x640 device: a touch at (900,100) becomes x = 900*533/1066 = 450, y =
		// 100*320/640 = 50.
		x = x * KF_SW / MID.SJ_SW;
		y = y * KF_SH / MID.SJ_SH;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			switch (canvasIndex) {
			case FengMian:
				fengMian.onTouchEventDown(event, this);
				break;
			case Menu:
				menus.onTouchEventDown(event, this);
				break;
			case JiaoXue:
				jiaoXue.onTouchEventDown(event, this);
				break;
			case Game:
				// change is set by a top-right tap and cleared on ACTION_UP, so one press cycles
				// currentIndex only once.
				if (!zan && !shibai && !change) {
					if (x > 450 && x < 533 && y > 0 && y < 70) {
						Music.player(Music.anniu);
						change = true;
						currentIndex++;
						if (currentIndex > 3) {
							currentIndex = 0;
						}
					}
					if (x > 0 && x < 55 && y > 0 && y < 55) {
						AdunionIns.GetInstance(mid).ShowAds("gamepause");
						zan = true;
					}
					// Checked again because the pause tap above may have just set zan, and that
					// tap must not also reach wj.
					if (!zan) {
						wj.onTouchEventDown(event, this);
					}
					ui.onTouchEventDown(x, y, event, this);

				} else if (zan) {
					if (x > 178 && x < 373 && y > 50 && y < 93) {
						jixuM = 1;
						jixu = true;
						Music.player(Music.anniu);
					}
					if (x > 161 && x < 356 && y > 98 && y < 141) {
						Music.player(Music.anniu);
						helps = new Help(this);
						helpM = 1;
						help = true;
					}
					if (x > 161 && x < 356 && y > 146 && y < 189) {
						Music.player(Music.anniu);
						mid.rate();
					}
					if (x > 161 && x < 356 && y > 194 && y < 237) {
						Music.player(Music.anniu);
						mid.moreGame();
					}
					// The current jinqian is saved before returning to the menu, so the next
					// read() restores it.
					if (x > 144 && x < 339 && y > 242 && y < 285) {
						loading = new Loading();
						CunChu.setPreference(mid, "jinbiShu", zhuangBei.jinqian);
						Music.player(Music.anniu);
						fanhuiM = 1;
						fanhui = true;
					}
				}
				// The fail-screen hit boxes match the button positions drawn in render: retry at y
				// 160..210 and back at y 210..250.
				if (shibai) {
					if (x > 160 && x < 390 && y > 210 && y < 250) {
						loading = new Loading();
						backM = 1;
						back = true;
						Music.player(Music.anniu);
						Music.shibaiMediaPlayer.stop();
						// A released MediaPlayer cannot be used again, so a new one is created
						// from R.raw.shibai for the next game over.
						Music.shibaiMediaPlayer.release();
						Music.shibaiMediaPlayer = MediaPlayer.create(context,
								R.raw.shibai);
					}
					if (x > 160 && x < 390 && y > 160 && y < 210) {
						loading = new Loading();
						// Background music is recreated from R.raw.level1 before retrying, since
						// it was stopped when the overlay started.
						Music.bjMediaPlayer.release();
						Music.bjMediaPlayer = MediaPlayer.create(context,
								R.raw.level1);
						Music.player(Music.anniu);
						chongwan = true;
						chongwanM = 1;
					}
				}
				break;
			case SheZhi:
				sheZhi.onTouchEventDown(x, y, event, this);
				break;
			case Help:
				helps.touchDown(this, x, y);
				break;
			case TongGuan:
				tongGuan.onTouchEventDown(event, this);
				break;
			case About:
				about.onTouchEventDown(event, this);
				break;
			case ZhuangBei:
				zhuangBei.onTouchEventDown(x, y, this);
				break;
			case XuanGuan:
				xuanGuan.touchDown(this, x, y);
				break;
			}
		}

		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (canvasIndex) {
			case Game:
				if (!zan && !shibai) {
					// Releasing the finger allows the top-right area to cycle currentIndex again.
					change = false;
					wj.onTouchEventUp(event);
					ui.onTouchEventUp(x, y, event, this);
				}
				break;
			case JiaoXue:
				jiaoXue.onTouchEventUp(event, this);
				break;
			case SheZhi:
				sheZhi.onTouchEventUp(x, y, event, this);
				break;
			case ZhuangBei:
				zhuangBei.onTouchEventUp(x, y);
				break;
			case XuanGuan:
				xuanGuan.touchUp(x, y);
				break;
			}
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			switch (canvasIndex) {
			case Game:
				if (!zan && !shibai) {
					ui.onTouchEventMove(x, y, event, this);
					// wj ignores drag movement while WJ.Status is 7.
					if (WJ.Status != 7) {
						wj.onTouchEventMove(event, this);
					}
				}
				break;
			case JiaoXue:
				jiaoXue.onTouchEventMove(event, this);
				break;
			case ZhuangBei:
				zhuangBei.onTouchEventMove(x, y);
				break;
			case XuanGuan:
				xuanGuan.touchMove(x, y);
				break;
			}
		}

		// Returning true for every event, including ACTION_DOWN, keeps the following MOVE and UP
		// events of the gesture coming to this view.
		return true;
	}
}
