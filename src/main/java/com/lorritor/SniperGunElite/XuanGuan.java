/*
 * Runs the level-select screen: a swipeable strip of four chapter images, a list of five levels
 * for the chapter in view with lock icons and star counts, and equipment and back buttons. The
 * touch handlers record the drag offset and set flags. upDate runs every frame: it settles the
 * strip onto a page and plays the short button animations, and each of these ends by setting
 * mc.canvasIndex. render only draws from that shared state. guanka_x changes only in whole-page
 * steps, and both render and touchDown key on its exact value to pick the chapter, which is handed
 * on through MC.level and smallLevel.
 */
package com.lorritor.SniperGunElite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.Toast;

//选关卡
public class XuanGuan {

	/**
	 * Each flag marks which of the five level rows was tapped, whatever the chapter. touchDown
	 * sets it, and upDate plays that row's box animation and clears the flag when the screen
	 * changes.
	 */
	public boolean san, si, wu, yi, er;
	/**
	 * Live drag offset added to every page's x while dragging or settling. It is folded into
	 * guanka_x and reset to 0 once a page change is committed.
	 */
	int delta_Width;// 当前界面位置
	/**
	 * While true, upDate skips the settle step so delta_Width follows the finger. touchUp clears
	 * it.
	 */
	boolean deltaData;// 触屏控制画面移动
	/**
	 * Holds the MC.x value at touch-down. touchMove subtracts it from the current MC.x to get
	 * delta_Width.
	 */
	int deltaX;// 开始接触的点
	public Bitmap[] guankaBitmap = new Bitmap[4];// 关卡大图片
	public Bitmap[] guankaming = new Bitmap[4];// 关卡大图片名称
	/**
	 * After settling, guanka_x[0] is 38 minus a whole number of page widths. render and touchDown
	 * compare it against the exact values 38, -212, -462 and -712, which assume a 250-pixel page.
	 */
	public int[] guanka_x = new int[4];// 每个 关卡 页面 X的位移
	public int[] guanka_y = new int[4];// 每个 关卡 页面 y的位移
	/**
	 * Index 0..3 of the chapter in view. upDate changes it by one only together with a one-page
	 * shift of guanka_x, and the snap-back rules at pages 0 and 3 keep it in range.
	 */
	public int page_guanka;// 关卡 当前页
	public Bitmap [] backBitmap = new Bitmap[2];//返回
	/**
	 * backT counts frames spent in the current back-button state. backM is 0 when idle, 1 just
	 * after the tap and 2 afterwards, and render shows backBitmap[1] only in state 1.
	 */
	int backT,backM;
	boolean back;
	public Bitmap [] xing = new Bitmap[2];//星星
	public Bitmap kuang,suoBitmap,xiaoguankuangBitmap,huixiaoguanBitmap,huigangBitmap,huanggangBitmap,xuanguanbjBitmap,daguankuang;//关卡框
	public Bitmap [] jinruzhuangbeiBitmap = new Bitmap[2];//装备
	public Bitmap jiantouBitmap;//箭头
	/**
	 * Set by tapping the equipment button. render then shows the pressed image, and upDate
	 * switches to the shop after a short delay.
	 */
	boolean zhuangbei;
	public int pai;
	/**
	 * Frame counter shared by the equipment-button delay and the level-box hold; both paths
	 * increment it and reset it to 0.
	 */
	public int changeT;
	public Bitmap numberBitmap;
	/**
	 * Row 1..5 of the chosen level, set alongside MC.level (the chapter) in touchDown.
	 */
	public int smallLevel;//小关
	/**
	 * Scale factors for the five level boxes, 1 at rest. upDate dips the tapped row's pair to
	 * about 0.6 and back.
	 */
	public float yiX = 1, yiY = 1, erX = 1, erY = 1, sanX = 1, sanY = 1,siX=1,siY=1,wuX=1,wuY=1,backX=1,backY=1;// 关卡小框变大变小
	/**
	 * Unlock flags per chapter, one per row. Only the first level of the first chapter starts
	 * open, and nothing in this class sets them, so render draws a lock on the other rows and
	 * touchDown sends taps on them to close.
	 */
	boolean[] yiguan = { true, false, false, false, false };
	boolean[] erguan = { false, false, false, false, false };
	boolean[] sanguan = { false, false, false, false, false };
	boolean[] siguan = { false, false, false, false, false };
	/**
	 * Shared by all five row animations: 0 while the box shrinks, 1 while it grows and holds. It
	 * goes back to 0 when the screen changes.
	 */
	int m;// 关卡小框缩放动画阶段
	/**
	 * Loads every image up front. The back button, equipment button and chapter-name images come
	 * from the Chinese or English folders according to mc.mid; the rest are shared. The four
	 * chapter images are then laid side by side, one image width apart, starting at x 38.
	 */
	public XuanGuan(MC mc) {
		jiantouBitmap = Tools.createBitmapByStream("jiantou", "ZhuangBei/");
		xing[0] = Tools.createBitmapByStream("xuanguanxing", "XuanGuan/");
		xing[1] = Tools.createBitmapByStream("xuanguanxingdi", "XuanGuan/");
		if (mc.mid.China) {
			backBitmap[0] = Tools.createBitmapByStream("back0", "ZhuangBei/");
			backBitmap[1] = Tools.createBitmapByStream("back1", "ZhuangBei/");
			for (int j = 0; j < jinruzhuangbeiBitmap.length; j++) {
				jinruzhuangbeiBitmap[j] = Tools.createBitmapByStream("jinruzhuangbei" + j, "XuanGuan/");
			}
			guankaming[0] = Tools.createBitmapByStream("guankaming0", "XuanGuan/");
			guankaming[1] = Tools.createBitmapByStream("guankaming1", "XuanGuan/");
			guankaming[2] = Tools.createBitmapByStream("guankaming2", "XuanGuan/");
			guankaming[3] = Tools.createBitmapByStream("guankaming3", "XuanGuan/");
		} else if (mc.mid.English) {
			backBitmap[0] = Tools.createBitmapByStream("back0", "ZhuangBeiEnglish/");
			backBitmap[1] = Tools.createBitmapByStream("back1", "ZhuangBeiEnglish/");
			for (int j = 0; j < jinruzhuangbeiBitmap.length; j++) {
				jinruzhuangbeiBitmap[j] = Tools.createBitmapByStream("jinruzhuangbei" + j, "XuanGuanEnglish/");
			}
			guankaming[0] = Tools.createBitmapByStream("guankaming0", "XuanGuanEnglish/");
			guankaming[1] = Tools.createBitmapByStream("guankaming1", "XuanGuanEnglish/");
			guankaming[2] = Tools.createBitmapByStream("guankaming2", "XuanGuanEnglish/");
			guankaming[3] = Tools.createBitmapByStream("guankaming3", "XuanGuanEnglish/");
		}
		xuanguanbjBitmap = Tools.createBitmapByStream("caidanbj", "Draw/");
		guankaBitmap[0] = Tools.createBitmapByStream("guanka0", "XuanGuan/");
		guankaBitmap[1] = Tools.createBitmapByStream("guanka1", "XuanGuan/");
		guankaBitmap[2] = Tools.createBitmapByStream("guanka2", "XuanGuan/");
		guankaBitmap[3] = Tools.createBitmapByStream("guanka3", "XuanGuan/");
		kuang=Tools.createBitmapByStream("guankakuang", "XuanGuan/");
		daguankuang=Tools.createBitmapByStream("daguankuang", "XuanGuan/");
		xiaoguankuangBitmap=Tools.createBitmapByStream("xiaoguankuang", "XuanGuan/");
		numberBitmap=Tools.createBitmapByStream("number", "XuanGuan/");
		suoBitmap=Tools.createBitmapByStream("suo", "XuanGuan/");
		huixiaoguanBitmap=Tools.createBitmapByStream("huixiaoguan", "XuanGuan/");
		huigangBitmap=Tools.createBitmapByStream("huigang",  "XuanGuan/");
		huanggangBitmap=Tools.createBitmapByStream("huanggang",  "XuanGuan/");

		// With 250-pixel images this gives x 38, 288, 538 and 788, so only page 0 starts inside
		// the clip window used by render.
		for (int i = 0; i < guanka_x.length; i++) {
			guanka_x[i] = guankaBitmap[i].getWidth() * i + 38;
			guanka_y[i] = 0;
		}

	}

	/**
	 * Draws in layers: background, clipped chapter strip, arrows and chapter name, frames, the
	 * five level boxes, the level list for whichever chapter guanka_x[0] falls in, and last the
	 * two buttons. It only reads state; all movement happens in upDate.
	 */
	public void render(Canvas canvas, MC mc) {
		Paint paint = new Paint();
		mc.fucBG.onDraw(canvas, paint);// 绘制背景
		canvas.save();
		// Clips to the 250-pixel window x 38..288, so only the page in view, plus a sliver of its
		// neighbour while dragging, can be seen.
		canvas.clipRect(38,0,288,320);
		for (int i = 0; i < 4; i++) {
			// delta_Width is added only at draw time, so the strip follows the finger without
			// touching guanka_x until a page change is committed.
			canvas.drawBitmap(guankaBitmap[i], guanka_x[i] + delta_Width, 135, paint);// 绘制关卡
		}
		canvas.restore();
        // The right arrow is hidden only on the last page (-712). The left arrow below shows on
        // every page after the first.
        if(guanka_x[0]!=-712)
		canvas.drawBitmap(jiantouBitmap, 290, 180, paint);
        if(guanka_x[0]<38){
        	Tools.paintMBitmap(canvas, jiantouBitmap, 20, 180, paint);
        }
		// A name is drawn only when guanka_x[0] equals a stop value exactly. That holds after the
		// constructor and after each committed move, because guanka_x moves only in whole pages.
		switch(guanka_x[0]){
		case -712:
			canvas.drawBitmap(guankaming[3], 30, 75, paint);
			break;
		case -462:
			canvas.drawBitmap(guankaming[2], 30, 75, paint);
			break;
		case -212:
			canvas.drawBitmap(guankaming[1], 30, 75, paint);
			break;
		case 38:
			canvas.drawBitmap(guankaming[0], 30, 75, paint);
			break;
		}
		canvas.drawBitmap(mc.kuang[0], 0, 0, paint);
		canvas.drawBitmap(mc.kuang[1], 0, 267, paint);
		canvas.drawBitmap(kuang, 10, 122, paint);
		// The five boxes sit at y 92 through 232, 35 apart, lining up with the list rows and with
		// the tap bands in touchDown.
		Tools.suoBitmap(xiaoguankuangBitmap, 420, 92, yiX, yiY,0, canvas, paint);
		Tools.suoBitmap(xiaoguankuangBitmap,420, 127 ,erX, erY,  0, canvas, paint);
		Tools.suoBitmap(xiaoguankuangBitmap, 420, 162, sanX, sanY, 0, canvas, paint);
		Tools.suoBitmap(xiaoguankuangBitmap, 420, 197, siX, siY,0, canvas, paint);
		Tools.suoBitmap(xiaoguankuangBitmap, 420, 232, wuX, wuY, 0, canvas, paint);
		// Ranges of guanka_x[0] choose which chapter's unlock flags and star counts are listed. Row
		// i sits 35 pixels below row i-1, starting at y 82..86.
		if ((guanka_x[0]<=38&&guanka_x[0]>=-87)||(guanka_x[0]<=288&&guanka_x[0]>=38)) {
 			for (int i = 0; i < yiguan.length; i++) {
				if (!yiguan[i]) {
					canvas.drawBitmap(suoBitmap, 360, 86+i*35, paint);
 				}
			}
 			for(int i=0;i<5;i++){
 				canvas.drawBitmap(huigangBitmap, 396, 82+i*35, paint);
 				// Each row passes the chapter index (0 here) at x 355 and the row index i at x 385
 				// to Tools.DrawNumImage, both drawn from huixiaoguanBitmap.
 				Tools.DrawNumImage(canvas, huixiaoguanBitmap, 0, 355, 84+i * 35,1, 14, 17);
 				Tools.DrawNumImage(canvas, huixiaoguanBitmap, i, 385, 84+i * 35,1, 14, 17);
 			}
 			// When the stored count is nonzero, xing[1] is drawn once at x 425 as a backing, then
 			// xing[0] once per star, 19 pixels apart. A count of 3 draws at x 424, 443 and 462. A
 			// count of 0 draws nothing.
 			if(Cun.yi_yi!=0){
 				canvas.drawBitmap(xing[1], 425, 84, paint);
 				for(int i=1;i<=Cun.yi_yi;i++){
 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 84, paint);
 				}
 			}
 			if(Cun.yi_er!=0){
 				canvas.drawBitmap(xing[1], 425, 119, paint);
 				for(int i=1;i<=Cun.yi_er;i++){
 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 119, paint);
 				}
 			}
 			if(Cun.yi_san!=0){
 				canvas.drawBitmap(xing[1], 425, 154, paint);
 				for(int i=1;i<=Cun.yi_san;i++){
 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 154, paint);
 				}
 			}
 			if(Cun.yi_si!=0){
 				canvas.drawBitmap(xing[1], 425, 189, paint);
 				for(int i=1;i<=Cun.yi_si;i++){
 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 189, paint);
 				}
 			}
 			if(Cun.yi_wu!=0){
 				canvas.drawBitmap(xing[1], 425, 224, paint);
 				for(int i=1;i<=Cun.yi_wu;i++){
 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 224, paint);
 				}
 			}
 				
		}
		else if((guanka_x[0]<-87&&guanka_x[0]>=-212)){
			for (int i = 0; i < erguan.length; i++) {
				if (!erguan[i]) {
					canvas.drawBitmap(suoBitmap, 360, 86+i*35, paint);
 				}
			}
 			for(int i=0;i<5;i++){
 				canvas.drawBitmap(huigangBitmap, 396, 82+i*35, paint);
 				Tools.DrawNumImage(canvas, huixiaoguanBitmap, 1, 355, 84+i * 35,1, 14, 17);
 				Tools.DrawNumImage(canvas, huixiaoguanBitmap, i, 385, 84+i * 35,1, 14, 17);
 			}
 			if(Cun.er_yi!=0){
 				canvas.drawBitmap(xing[1], 425, 84, paint);
 				for(int i=1;i<=Cun.er_yi;i++){
 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 84, paint);
 				}
 			}
 			if(Cun.er_er!=0){
 				canvas.drawBitmap(xing[1], 425, 119, paint);
 				for(int i=1;i<=Cun.er_er;i++){
 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 119, paint);
 				}
 			}
 			if(Cun.er_san!=0){
 				canvas.drawBitmap(xing[1], 425, 154, paint);
 				for(int i=1;i<=Cun.er_san;i++){
 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 154, paint);
 				}
 			}
 			if(Cun.er_si!=0){
 				canvas.drawBitmap(xing[1], 425, 189, paint);
 				for(int i=1;i<=Cun.er_si;i++){
 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 189, paint);
 				}
 			}
 			if(Cun.er_wu!=0){
 				canvas.drawBitmap(xing[1], 425, 224, paint);
 				for(int i=1;i<=Cun.er_wu;i++){
 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 224, paint);
 				}
 			}
 		}
		else if((guanka_x[0]<=-212&&guanka_x[0]>=-337)){
			for (int i = 0; i < erguan.length; i++) {
				if (!erguan[i]) {
					canvas.drawBitmap(suoBitmap, 360, 86+i*35, paint);
 				}
			}
 			for(int i=0;i<5;i++){
 				canvas.drawBitmap(huigangBitmap, 396, 82+i*35, paint);
 				Tools.DrawNumImage(canvas, huixiaoguanBitmap, 1, 355, 84+i * 35,1, 14, 17);
 				Tools.DrawNumImage(canvas, huixiaoguanBitmap, i, 385, 84+i * 35,1, 14, 17);
 			}
 			if(Cun.er_yi!=0){
 				canvas.drawBitmap(xing[1], 425, 84, paint);
 				for(int i=1;i<=Cun.er_yi;i++){
 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 84, paint);
 				}
 			}
 			if(Cun.er_er!=0){
 				canvas.drawBitmap(xing[1], 425, 119, paint);
 				for(int i=1;i<=Cun.er_er;i++){
 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 119, paint);
 				}
 			}
 			if(Cun.er_san!=0){
 				canvas.drawBitmap(xing[1], 425, 154, paint);
 				for(int i=1;i<=Cun.er_san;i++){
 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 154, paint);
 				}
 			}
 			if(Cun.er_si!=0){
 				canvas.drawBitmap(xing[1], 425, 189, paint);
 				for(int i=1;i<=Cun.er_si;i++){
 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 189, paint);
 				}
 			}
 			if(Cun.er_wu!=0){
 				canvas.drawBitmap(xing[1], 425, 224, paint);
 				for(int i=1;i<=Cun.er_wu;i++){
 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 224, paint);
 				}
 			}
 		}
		else if((guanka_x[0]<=-337&&guanka_x[0]>=-462)){
			for (int i = 0; i < sanguan.length; i++) {
				if (!sanguan[i]) {
					canvas.drawBitmap(suoBitmap, 360, 86+i*35, paint);
 				}
			}
 			for(int i=0;i<5;i++){
 				canvas.drawBitmap(huigangBitmap, 396, 82+i*35, paint);
 				Tools.DrawNumImage(canvas, huixiaoguanBitmap, 2, 355, 84+i * 35,1, 14, 17);
 				Tools.DrawNumImage(canvas, huixiaoguanBitmap, i, 385, 84+i * 35,1, 14, 17);
 			}
 			if(Cun.san_yi!=0){
 				canvas.drawBitmap(xing[1], 425, 84, paint);
 				for(int i=1;i<=Cun.san_yi;i++){
 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 84, paint);
 				}
 			}
 			if(Cun.san_er!=0){
 				canvas.drawBitmap(xing[1], 425, 119, paint);
 				for(int i=1;i<=Cun.san_er;i++){
 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 119, paint);
 				}
 			}
 			if(Cun.san_san!=0){
 				canvas.drawBitmap(xing[1], 425, 154, paint);
 				for(int i=1;i<=Cun.san_san;i++){
 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 154, paint);
 				}
 			}
 			if(Cun.san_si!=0){
 				canvas.drawBitmap(xing[1], 425, 189, paint);
 				for(int i=1;i<=Cun.san_si;i++){
 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 189, paint);
 				}
 			}
 			if(Cun.san_wu!=0){
 				canvas.drawBitmap(xing[1], 425, 224, paint);
 				for(int i=1;i<=Cun.san_wu;i++){
 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 224, paint);
 				}
 			}
		}
 		else if((guanka_x[0]<=-462&&guanka_x[0]>=-587)){
 			for (int i = 0; i < sanguan.length; i++) {
 				if (!sanguan[i]) {
 					canvas.drawBitmap(suoBitmap, 360, 86+i*35, paint);
 	 			}
 			}
 	 			for(int i=0;i<5;i++){
 	 				canvas.drawBitmap(huigangBitmap, 396, 82+i*35, paint);
 	 				Tools.DrawNumImage(canvas, huixiaoguanBitmap, 2, 355, 84+i * 35,1, 14, 17);
 	 				Tools.DrawNumImage(canvas, huixiaoguanBitmap, i, 385, 84+i * 35,1, 14, 17);
 	 			}
 	 			if(Cun.san_yi!=0){
 	 				canvas.drawBitmap(xing[1], 425, 84, paint);
 	 				for(int i=1;i<=Cun.san_yi;i++){
 	 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 84, paint);
 	 				}
 	 			}
 	 			if(Cun.san_er!=0){
 	 				canvas.drawBitmap(xing[1], 425, 119, paint);
 	 				for(int i=1;i<=Cun.san_er;i++){
 	 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 119, paint);
 	 				}
 	 			}
 	 			if(Cun.san_san!=0){
 	 				canvas.drawBitmap(xing[1], 425, 154, paint);
 	 				for(int i=1;i<=Cun.san_san;i++){
 	 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 154, paint);
 	 				}
 	 			}
 	 			if(Cun.san_si!=0){
 	 				canvas.drawBitmap(xing[1], 425, 189, paint);
 	 				for(int i=1;i<=Cun.san_si;i++){
 	 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 189, paint);
 	 				}
 	 			}
 	 			if(Cun.san_wu!=0){
 	 				canvas.drawBitmap(xing[1], 425, 224, paint);
 	 				for(int i=1;i<=Cun.san_wu;i++){
 	 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 224, paint);
 	 				}
 				}
 			}
 		else if((guanka_x[0]<=-587&&guanka_x[0]>=-712)){
 			for (int i = 0; i < siguan.length; i++) {
 				if (!siguan[i]) {
 					canvas.drawBitmap(suoBitmap, 360, 86+i*35, paint);
 	 			}
 			}
 	 			for(int i=0;i<5;i++){
 	 				canvas.drawBitmap(huigangBitmap, 396, 82+i*35, paint);
 	 				Tools.DrawNumImage(canvas, huixiaoguanBitmap, 3, 355, 84+i * 35,1, 14, 17);
 	 				Tools.DrawNumImage(canvas, huixiaoguanBitmap, i, 385, 84+i * 35,1, 14, 17);
 	 			}
 	 			if(Cun.si_yi!=0){
 	 				canvas.drawBitmap(xing[1], 425, 84, paint);
 	 				for(int i=1;i<=Cun.si_yi;i++){
 	 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 84, paint);
 	 				}
 	 			}
 	 			if(Cun.si_er!=0){
 	 				canvas.drawBitmap(xing[1], 425, 119, paint);
 	 				for(int i=1;i<=Cun.si_er;i++){
 	 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 119, paint);
 	 				}
 	 			}
 	 			if(Cun.si_san!=0){
 	 				canvas.drawBitmap(xing[1], 425, 154, paint);
 	 				for(int i=1;i<=Cun.si_san;i++){
 	 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 154, paint);
 	 				}
 	 			}
 	 			if(Cun.si_si!=0){
 	 				canvas.drawBitmap(xing[1], 425, 189, paint);
 	 				for(int i=1;i<=Cun.si_si;i++){
 	 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 189, paint);
 	 				}
 	 			}
 	 			if(Cun.si_wu!=0){
 	 				canvas.drawBitmap(xing[1], 425, 224, paint);
 	 				for(int i=1;i<=Cun.si_wu;i++){
 	 	 				canvas.drawBitmap(xing[0], 424+(i-1)*19, 224, paint);
 	 				}
 				}
 			}
 		else if((guanka_x[0]<=-712&&guanka_x[0]>=-837)||(guanka_x[0]<=-837&&guanka_x[0]>=-962)){
 			for (int i = 0; i < siguan.length; i++) {
 				if (!siguan[i]) {
 					canvas.drawBitmap(suoBitmap, 360, 86+i*35, paint);
 	 			}
 			}
 	 		for(int i=0;i<5;i++){
 	 			canvas.drawBitmap(huigangBitmap, 396, 82+i*35, paint);
 	 			Tools.DrawNumImage(canvas, huixiaoguanBitmap, 3, 355, 84+i * 35,1, 14, 17);
 	 			Tools.DrawNumImage(canvas, huixiaoguanBitmap, i, 385, 84+i * 35,1, 14, 17);
 	 		}
 	 		if(Cun.si_yi!=0){
 	 			canvas.drawBitmap(xing[1], 425, 84, paint);
 	 			for(int i=1;i<=Cun.si_yi;i++){
 	 	 			canvas.drawBitmap(xing[0], 424+(i-1)*19, 84, paint);
 	 			}
 	 		}
 	 		if(Cun.si_er!=0){
 	 			canvas.drawBitmap(xing[1], 425, 119, paint);
 	 			for(int i=1;i<=Cun.si_er;i++){
 	 	 			canvas.drawBitmap(xing[0], 424+(i-1)*19, 119, paint);
 	 			}
 	 		}
 	 		if(Cun.si_san!=0){
 	 			canvas.drawBitmap(xing[1], 425, 154, paint);
 	 			for(int i=1;i<=Cun.si_san;i++){
 	 	 			canvas.drawBitmap(xing[0], 424+(i-1)*19, 154, paint);
 	 			}
 	 		}
 	 		if(Cun.si_si!=0){
 	 			canvas.drawBitmap(xing[1], 425, 189, paint);
 	 			for(int i=1;i<=Cun.si_si;i++){
 	 	 			canvas.drawBitmap(xing[0], 424+(i-1)*19, 189, paint);
 	 			}
 	 		}
 	 		if(Cun.si_wu!=0){
 	 			canvas.drawBitmap(xing[1], 425, 224, paint);
 	 			for(int i=1;i<=Cun.si_wu;i++){
 	 	 			canvas.drawBitmap(xing[0], 424+(i-1)*19, 224, paint);
 	 			}
 	 		}
 		}
		// Switches to the pressed image for the frames between the tap and upDate's switch to the
		// shop.
		if (!zhuangbei) {
			canvas.drawBitmap(jinruzhuangbeiBitmap[0], 20, 285, paint);
		} else {
			canvas.drawBitmap(jinruzhuangbeiBitmap[1], 20, 285, paint);
		}
		// State 1 shows backBitmap[1] for the first five frames after the tap. States 0 and 2 draw
		// the normal image, all at 0.9 scale.
		switch(backM){
		case 0:
			Tools.suoBitmap(backBitmap[0], 473, 300, 0.9f,0.9f,0, canvas, paint);
			break;
		case 1:
			Tools.suoBitmap(backBitmap[1], 473, 300, 0.9f,0.9f, 0, canvas, paint);
			break;
		case 2:
			Tools.suoBitmap(backBitmap[0], 473, 300, 0.9f,0.9f, 0, canvas, paint);
			break;
		}
	}

	/**
	 * Called once per frame. When no finger is down it settles delta_Width toward 0 or toward a
	 * full page. It then runs the equipment and back delays and the tapped row's animation, each
	 * of which ends by setting mc.canvasIndex.
	 */
	public void upDate(MC mc) {
		mc.fucBG.upDate();
		// Settling with a 250-pixel page uses a quarter of 62. A release at -100 is past -62, so
		// the block below moves it 50 per frame: -150, -200, -250. It is clamped there,
		// guanka_x[0] goes from 38 to -212 and the page becomes 1. A release at +40 is inside the
		// quarter, so it is pulled back 30 per frame: 10, then -20, which is snapped to 0.
		if (!deltaData) {
			// On the last page the second half of this test also catches any leftward drag
			// (negative delta_Width) and zeroes it in the same frame. The forward-page branch
			// below then sees 0, so the strip cannot move past the end.
			if ((delta_Width > 0 && delta_Width <= guankaBitmap[0].getWidth() / 4)
					|| ((page_guanka >= (guanka_x.length - 1) && delta_Width <= guankaBitmap[0].getWidth() / 4))) {
				delta_Width = delta_Width - 30;
				// Snap to exactly 0 so the overshoot of the last 30-pixel step is not kept. Adding
				// 0 to guanka_x leaves the layout unchanged.
				if (delta_Width <= 0) {
					delta_Width = 0;
					for (int i = 0; i < guanka_x.length; i++) {
						guanka_x[i] = guanka_x[i] + delta_Width;
					}
					delta_Width = 0;

				}
			} else if (delta_Width > guankaBitmap[0].getWidth() / 4 && page_guanka > 0) {
				delta_Width = delta_Width + 50;
				// The full width is clamped before it is added, so guanka_x always moves by exactly
				// one page and keeps hitting the exact stop values that render and touchDown
				// switch on.
				if (delta_Width >= guankaBitmap[0].getWidth()) {
					delta_Width = guankaBitmap[0].getWidth();
					for (int i = 0; i < guanka_x.length; i++) {
						guanka_x[i] = guanka_x[i] + delta_Width;						
					}
					delta_Width = 0;
					page_guanka--;

				}
			}
			// Mirror of the test above. On page 0 its second half catches any rightward drag:
			// adding 30 to a positive value is already at least 0, so it is zeroed at once and the
			// strip cannot move before the first page.
			if ((delta_Width < 0 && delta_Width >= -guankaBitmap[0].getWidth() / 4)
					|| ((page_guanka <= 0 && delta_Width >= -guankaBitmap[0].getWidth() / 4))) {
				delta_Width = delta_Width + 30;
				if (delta_Width >= 0) {
					delta_Width = 0;
					for (int i = 0; i < guanka_x.length; i++) {
						guanka_x[i] = guanka_x[i] + delta_Width;
					}
					delta_Width = 0;
				}
			} else if (delta_Width < -guankaBitmap[0].getWidth() / 4) {
				delta_Width = delta_Width - 50;
				if (delta_Width <= -guankaBitmap[0].getWidth()) {
					delta_Width = -guankaBitmap[0].getWidth();
					for (int i = 0; i < guanka_x.length; i++) {
						guanka_x[i] = guanka_x[i] + delta_Width;
					}
					delta_Width = 0;
					page_guanka++;
				}
			}
		}
		// changeT is the same counter the row animation uses, so it starts from whatever value it
		// holds when the button is tapped.
		if (zhuangbei) {
			changeT++;
			// Waits 5 frames after the equipment button is tapped so its pressed image is shown
			// before switching to the shop.
			if (changeT >= 5) {
				mc.canvasIndex = MC.ZhuangBei;
				zhuangbei = false;
				changeT = 0;
			}
		}
		// backM is set to 1 by the tap in touchDown; state 0 is ignored here.
		if(back){
			// The back press takes 5 frames in state 1 and then 5 in state 2 before going to
			// the menu, after which the button state is reset to idle.
			switch(backM){
			case 1:
				backT++;
				if(backT>=5){
					backM=2;
					backT=0;
				}
				break;
			case 2:
				backT++;
				if(backT>=5){
					mc.canvasIndex = MC.Menu;
					back=false;
					backM=0;
					backT=0;
				}
				break;
			}
		}
		// Starting from 1, the scale drops 0.2 per frame and passes 0.7 after two frames (about
		// 0.6). Phase 1 then grows it 0.2 per frame, and once both values reach 1 they are pinned
		// there while changeT counts 10 frames. The cast to float is needed because adding 0.2
		// gives a double.
		if (yi) {
			switch (m) {
			case 0:
				yiX = (float) (yiX - 0.2);
				yiY = (float) (yiY - 0.2);
				if (yiX <= 0.7 && yiY <= 0.7) {
					m = 1;
				}

				break;
			case 1:
				yiX = (float) (yiX + 0.2);
				yiY = (float) (yiY + 0.2);
				if (yiX >= 1 && yiY >= 1) {
					yiY = 1;
					yiX = 1;
					changeT++;
					if (changeT >= 10) {
						// When jiaoxue is 0, the first level goes to the tutorial (the JiaoXue object
						// built in touchDown). When it is 1, it goes straight to loading. Any
						// other value leaves yi set and restarts the hold count.
						if (mc.jiaoxue == 0) {
							mc.canvasIndex = MC.JiaoXue;
						} else if (mc.jiaoxue == 1) {
							mc.canvasIndex = MC.LoadIng;
						}
						yi = false;
						changeT = 0;
						m = 0;
					}
				}
				break;
			}
 		}
		// The same animation as the first row, but it always goes to loading. The tutorial check
		// exists only on the first row's path.
		if (er) {
			switch (m) {
			case 0:
				erX = (float) (erX - 0.2);
				erY = (float) (erY - 0.2);
				if (erX <= 0.7 && erY <= 0.7) {
					m = 1;
				}

				break;
			case 1:
				erX = (float) (erX + 0.2);
				erY = (float) (erY + 0.2);
				if (erX >= 1 && erY >= 1) {
					erY = 1;
					erX = 1;
					changeT++;
					if (changeT >= 10) {
						mc.canvasIndex = MC.LoadIng;
						er = false;
						changeT = 0;
						m = 0;
					}
				}
				break;
			}
		}
		// The third-row animation follows the same timing: two frames down, about two frames up,
		// then a 10-frame hold before loading.
		if (san) {
			switch (m) {
			case 0:
				sanX = (float) (sanX - 0.2);
				sanY = (float) (sanY - 0.2);
				if (sanX <= 0.7 && sanY <= 0.7) {
					m = 1;
				}

				break;
			case 1:
				sanX = (float) (sanX + 0.2);
				sanY = (float) (sanY + 0.2);
				if (sanX >= 1 && sanY >= 1) {
					sanY = 1;
					sanX = 1;
					changeT++;
					if (changeT >= 10) {
						mc.canvasIndex = MC.LoadIng;
						san = false;
						changeT = 0;
						m = 0;
					}
				}
				break;
			}
		}
		// The fourth-row animation, identical in timing, ending in loading.
		if (si) {
			switch (m) {
			case 0:
				siX = (float) (siX - 0.2);
				siY = (float) (siY - 0.2);
				if (siX <= 0.7 && siY <= 0.7) {
					m = 1;
				}

				break;
			case 1:
				siX = (float) (siX + 0.2);
				siY = (float) (siY + 0.2);
				if (siX >= 1 && siY >= 1) {
					siY = 1;
					siX = 1;
					changeT++;
					if (changeT >= 10) {
						mc.canvasIndex = MC.LoadIng;
						si = false;
						changeT = 0;
						m = 0;
					}
				}
				break;
			}
		}
		// The fifth-row animation, identical in timing, ending in loading.
		if (wu) {
			switch (m) {
			case 0:
				wuX = (float) (wuX - 0.2);
				wuY = (float) (wuY - 0.2);
				if (wuX <= 0.7 && wuY <= 0.7) {
					m = 1;
				}

				break;
			case 1:
				wuX = (float) (wuX + 0.2);
				wuY = (float) (wuY + 0.2);
				if (wuX >= 1 && wuY >= 1) {
					wuY = 1;
					wuX = 1;
					changeT++;
					if (changeT >= 10) {
						mc.canvasIndex = MC.LoadIng;
						wu = false;
						changeT = 0;
						m = 0;
					}
				}
				break;
			}
		}
	}

	/**
	 * Handles three kinds of tap: a drag start inside the strip, the equipment and back buttons,
	 * and one of the five level rows of the chapter in view. An unlocked row resets three mc.ui
	 * counts to fixed values, empties txManager.txs, and sets the row flag, MC.level and
	 * smallLevel. The screen change itself waits for upDate.
	 */
	public void touchDown(MC mc, float x, float y) {
		if (x > 38 && x < 288 && y > 131 && y < 244) {
			deltaData = true;
			// The drag origin comes from the static MC.x, not from the parameter x. touchMove
			// reads MC.x as well, so both ends of the drag use one source.
			deltaX = (int) MC.x;
		}
		if (x > 30 && x < 125 && y > 275 && y < 320) {// 点击此按钮切换到装备
			Music.player(Music.anniu);
			// mc.read() runs on the tap itself, five frames before upDate switches to the shop.
			mc.read();
			zhuangbei = true;
		}
		if (x > 466 && x < 535 && y > 275 && y < 320) {// 点击此按钮返回
			Music.player(Music.anniu);
			backM=1;
			back = true;
		}
		// A drag changes only delta_Width, so guanka_x[0] stays at its stop value and row taps
		// still reach the chapter in view. Any other value matches no case, and the tap does
		// nothing.
		switch (guanka_x[0]) {
		case 38:
			// The first level of the first chapter is the only row with no unlock check, and the
			// only one that can build a tutorial.
			if (x > 330 && x < 500 && y > 80 && y < 104) {
				Music.player(Music.anniu);
				mc.ui.shouleishu = 73;
				mc.ui.sandanshu = 135;
				mc.ui.jiqiangshu = 129;
				// Every slot of txs is set to null before a level starts; slots already null are
				// left alone.
				for (int i = 0; i < mc.txManager.txs.length; i++) {
					if (mc.txManager.txs[i] != null) {
						mc.txManager.txs[i] = null;
					}
				}
				if(mc.jiaoxue==0){
					// A tutorial object is built only when jiaoxue is 0. It is the one upDate
					// hands to the tutorial.
					mc.jiaoXue=new JiaoXue(mc);
				}
				yi=true;
				smallLevel=1;
				MC.level = 1;
			}
			if (x > 330 && x < 500 && y > 115 && y < 139) {
				Music.player(Music.anniu);
				// A locked row still plays the button sound, then shows the toast through close
				// and sets no flag.
				if(yiguan[1]){
				mc.ui.shouleishu = 73;
				mc.ui.sandanshu = 135;
				mc.ui.jiqiangshu = 129;
				for (int i = 0; i < mc.txManager.txs.length; i++) {
					if (mc.txManager.txs[i] != null) {
						mc.txManager.txs[i] = null;
					}
				}
				er=true;
				MC.level = 1;
				smallLevel=2;
				}else{
					close(mc);
				}
			}
			if (x > 330 && x < 500 && y > 150 && y < 174) {
				Music.player(Music.anniu);
				if(yiguan[2]){
				mc.ui.shouleishu = 73;
				mc.ui.sandanshu = 135;
				mc.ui.jiqiangshu = 129;
				for (int i = 0; i < mc.txManager.txs.length; i++) {
					if (mc.txManager.txs[i] != null) {
						mc.txManager.txs[i] = null;
					}
				}
				san=true;
				MC.level = 1;
				smallLevel=3;
				}else{
					close(mc);
				}
			}
			if (x > 330 && x < 500 && y > 185 && y < 209) {
				Music.player(Music.anniu);
				if(yiguan[3]){
				mc.ui.shouleishu = 73;
				mc.ui.sandanshu = 135;
				mc.ui.jiqiangshu = 129;
				for (int i = 0; i < mc.txManager.txs.length; i++) {
					if (mc.txManager.txs[i] != null) {
						mc.txManager.txs[i] = null;
					}
				}
				si=true;
				MC.level = 1;
				smallLevel=4;
				}else{
					close(mc);
				}
			}
			if (x > 330 && x < 500 && y > 220 && y < 244) {
				Music.player(Music.anniu);
				if(yiguan[4]){
				mc.ui.shouleishu = 73;
				mc.ui.sandanshu = 135;
				mc.ui.jiqiangshu = 129;
				for (int i = 0; i < mc.txManager.txs.length; i++) {
					if (mc.txManager.txs[i] != null) {
						mc.txManager.txs[i] = null;
					}
				}
				wu=true;
				MC.level = 1;
				smallLevel=5;
				}else{
					close(mc);
				}
			}
			break;
		// Second chapter, with MC.level set to 2. Rows set the same row flags as in the first
		// chapter, so upDate animates them the same way.
		case -212:
			if (x > 330 && x < 500 && y > 80 && y < 104) {
				Music.player(Music.anniu);
				if(erguan[0]){
				mc.ui.shouleishu = 73;
				mc.ui.sandanshu = 135;
				mc.ui.jiqiangshu = 129;
				for (int i = 0; i < mc.txManager.txs.length; i++) {
					if (mc.txManager.txs[i] != null) {
						mc.txManager.txs[i] = null;
					}
				}
				yi=true;
				MC.level = 2;
				smallLevel=1;
				}else{
					close(mc);
				}
			}
			if (x > 330 && x < 500 && y > 115 && y < 139) {
				Music.player(Music.anniu);
				if(erguan[1]){
				mc.ui.shouleishu = 73;
				mc.ui.sandanshu = 135;
				mc.ui.jiqiangshu = 129;
				for (int i = 0; i < mc.txManager.txs.length; i++) {
					if (mc.txManager.txs[i] != null) {
						mc.txManager.txs[i] = null;
					}
				}
				er=true;
				MC.level = 2;
				smallLevel=2;
				}else{
					close(mc);
				}
			}
			if (x > 330 && x < 500 && y > 150 && y < 174) {
				Music.player(Music.anniu);
				if(erguan[2]){
				mc.ui.shouleishu = 73;
				mc.ui.sandanshu = 135;
				mc.ui.jiqiangshu = 129;
				for (int i = 0; i < mc.txManager.txs.length; i++) {
					if (mc.txManager.txs[i] != null) {
						mc.txManager.txs[i] = null;
					}
				}
				san=true;
				MC.level = 2;
				smallLevel=3;
				}else{
					close(mc);
				}
			}
			if (x > 330 && x < 500 && y > 185 && y < 209) {
				Music.player(Music.anniu);
				if(erguan[3]){
				mc.ui.shouleishu = 73;
				mc.ui.sandanshu = 135;
				mc.ui.jiqiangshu = 129;
				for (int i = 0; i < mc.txManager.txs.length; i++) {
					if (mc.txManager.txs[i] != null) {
						mc.txManager.txs[i] = null;
					}
				}
				si=true;
				MC.level = 2;
				smallLevel=4;
				}else{
					close(mc);
				}
			}
			if (x > 330 && x < 500 && y > 220 && y < 244) {
				Music.player(Music.anniu);
				if(erguan[4]){
				mc.ui.shouleishu = 73;
				mc.ui.sandanshu = 135;
				mc.ui.jiqiangshu = 129;
				for (int i = 0; i < mc.txManager.txs.length; i++) {
					if (mc.txManager.txs[i] != null) {
						mc.txManager.txs[i] = null;
					}
				}
				wu=true;
				MC.level = 2;
				smallLevel=5;
				}else{
					close(mc);
				}
			}
			break;
		// Third chapter, with MC.level set to 3, gated by sanguan.
		case -462:
			if (x > 330 && x < 500 && y > 80 && y < 104) {
				Music.player(Music.anniu);
				if(sanguan[0]){
				mc.ui.shouleishu = 73;
				mc.ui.sandanshu = 135;
				mc.ui.jiqiangshu = 129;
				for (int i = 0; i < mc.txManager.txs.length; i++) {
					if (mc.txManager.txs[i] != null) {
						mc.txManager.txs[i] = null;
					}
				}
				yi=true;
				MC.level = 3;
				smallLevel=1;
				}else{
					close(mc);
				}
			}
			if (x > 330 && x < 500 && y > 115 && y < 139) {
				Music.player(Music.anniu);
				if(sanguan[1]){
				mc.ui.shouleishu = 73;
				mc.ui.sandanshu = 135;
				mc.ui.jiqiangshu = 129;
				for (int i = 0; i < mc.txManager.txs.length; i++) {
					if (mc.txManager.txs[i] != null) {
						mc.txManager.txs[i] = null;
					}
				}
				er=true;
				MC.level = 3;
				smallLevel=2;
				}else{
					close(mc);
				}
			}
			if (x > 330 && x < 500 && y > 150 && y < 174) {
				Music.player(Music.anniu);
				if(sanguan[2]){
				mc.ui.shouleishu = 73;
				mc.ui.sandanshu = 135;
				mc.ui.jiqiangshu = 129;
				for (int i = 0; i < mc.txManager.txs.length; i++) {
					if (mc.txManager.txs[i] != null) {
						mc.txManager.txs[i] = null;
					}
				}
				san=true;
				MC.level = 3;
				smallLevel=3;
				}else{
					close(mc);
				}
			}
			if (x > 330 && x < 500 && y > 185 && y < 209) {
				Music.player(Music.anniu);
				if(sanguan[3]){
				mc.ui.shouleishu = 73;
				mc.ui.sandanshu = 135;
				mc.ui.jiqiangshu = 129;
				for (int i = 0; i < mc.txManager.txs.length; i++) {
					if (mc.txManager.txs[i] != null) {
						mc.txManager.txs[i] = null;
					}
				}
				si=true;
				MC.level = 3;
				smallLevel=4;
				}else{
					close(mc);
				}
			}
			if (x > 330 && x < 500 && y > 220 && y < 244) {
				Music.player(Music.anniu);
				if(sanguan[4]){
				mc.ui.shouleishu = 73;
				mc.ui.sandanshu = 135;
				mc.ui.jiqiangshu = 129;
				for (int i = 0; i < mc.txManager.txs.length; i++) {
					if (mc.txManager.txs[i] != null) {
						mc.txManager.txs[i] = null;
					}
				}
				wu=true;
				MC.level = 3;
				smallLevel=5;
				}else{
					close(mc);
				}
			}
			break;
		// Fourth chapter, with MC.level set to 4, gated by siguan.
		case -712:
			if (x > 330 && x < 500 && y > 80 && y < 104) {
				Music.player(Music.anniu);
				if(siguan[0]){
				mc.ui.shouleishu = 73;
				mc.ui.sandanshu = 135;
				mc.ui.jiqiangshu = 129;
				for (int i = 0; i < mc.txManager.txs.length; i++) {
					if (mc.txManager.txs[i] != null) {
						mc.txManager.txs[i] = null;
					}
				}
				yi=true;
				MC.level = 4;
				smallLevel=1;
				}else{
					close(mc);
				}
			}
			if (x > 330 && x < 500 && y > 115 && y < 139) {
				Music.player(Music.anniu);
				if(siguan[1]){
				mc.ui.shouleishu = 73;
				mc.ui.sandanshu = 135;
				mc.ui.jiqiangshu = 129;
				for (int i = 0; i < mc.txManager.txs.length; i++) {
					if (mc.txManager.txs[i] != null) {
						mc.txManager.txs[i] = null;
					}
				}
				er=true;
				MC.level = 4;
				smallLevel=2;
				}else{
					close(mc);
				}
			}
			if (x > 330 && x < 500 && y > 150 && y < 174) {
				Music.player(Music.anniu);
				if(siguan[2]){
				mc.ui.shouleishu = 73;
				mc.ui.sandanshu = 135;
				mc.ui.jiqiangshu = 129;
				for (int i = 0; i < mc.txManager.txs.length; i++) {
					if (mc.txManager.txs[i] != null) {
						mc.txManager.txs[i] = null;
					}
				}
				san=true;
				MC.level = 4;
				smallLevel=3;
				}else{
					close(mc);
				}
			}
			if (x > 330 && x < 500 && y > 185 && y < 209) {
				Music.player(Music.anniu);
				if(siguan[3]){
				mc.ui.shouleishu = 73;
				mc.ui.sandanshu = 135;
				mc.ui.jiqiangshu = 129;
				for (int i = 0; i < mc.txManager.txs.length; i++) {
					if (mc.txManager.txs[i] != null) {
						mc.txManager.txs[i] = null;
					}
				}
				si=true;
				MC.level = 4;
				smallLevel=4;
				}else{
					close(mc);
				}
			}
			if (x > 330 && x < 500 && y > 220 && y < 244) {
				Music.player(Music.anniu);
				if(siguan[4]){
				mc.ui.shouleishu = 73;
				mc.ui.sandanshu = 135;
				mc.ui.jiqiangshu = 129;
				for (int i = 0; i < mc.txManager.txs.length; i++) {
					if (mc.txManager.txs[i] != null) {
						mc.txManager.txs[i] = null;
					}
				}
				wu=true;
				MC.level = 4;
				smallLevel=5;
				}else{
					close(mc);
				}
			}
			break;
		}

	}

	/**
	 * Ends the drag. From the next upDate the strip settles from the current delta_Width.
	 */
	public void touchUp(float x, float y) {
		deltaData = false;

	}

	/**
	 * Updates the offset only while the touch point stays inside the strip area. A move outside it
	 * keeps the last offset, which upDate settles after touchUp.
	 */
	public void touchMove(float x, float y) {
		if (x > 38 && x < 288 && y > 131 && y < 244) {
			delta_Width = (int) MC.x - deltaX;
		}
 	}
	/**
	 * Shows a short "locked" toast using mc's context. touchDown calls it for taps on locked rows,
	 * and it changes no state.
	 */
	public void close(MC mc){
		Toast.makeText(mc.getContext(), "locked", Toast.LENGTH_SHORT).show();

	}
}
