/*
 * Drives the radar animation frame by frame: advance decides when rings are added or dropped,
 * moves three fly-out icons and posts a redraw. CirclesView holds the same ring and icon lists and
 * grows and fades each ring as it draws. measureCenter must run after layout and before animating,
 * because it sets the center, the outer radius, the fade rates and the point list that later steps
 * read. setMode or setModeSoft clears the rings, pushes rates into the view, calls onCircleStart
 * and arms needReset so the next advance spawns the first ring. Ring rules depend on the mode: 0,
 * 1 (game), 2 (money) or 3 (gift).
 */
package com.tencent.gamejoy.ui.global.widget.radar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.global.utils.Tools;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CircleViewManager {
	
	/**
	 * Full opacity; new rings start here and initRates derives every fade rate from it.
	 */
	public static int maxAlpha = 255;
	/*圈数*/
	private static int maxRingCount = 3;
	/*外围圆环半径*/
	private int maxRadius = 400;
	/*中心圆环半径*/
	private int baseRadius = 120;
	/*透明度变化的速度*/
	private float alphaRate = 0.0f;
	/**
	 * Per-pixel change of the center disc's alpha; set in initRates and passed to the view only by
	 * setMode.
	 */
	private float bgAlphaRate = 0.0f;
	/*半径变化的速度*/
	private int radiusRate = 2;
	/*可下发(即几个未添加)*/
	private int spareCountA = maxRingCount;
	/*透明度还原变化的速度*/
	private float alphaRateReset = 0.0f;
	/*半径还原变化的速度*/
	private int radiusRateReset = 2;
	/*是否已记录点位*/
	private boolean pointRecorded = false;	
	/*当前模式*/
	private int mode;	
	
	/*圈*/
	ArrayList<CircleParameter> circles = new ArrayList<CircleParameter>();
	
	/*结束半径*/
	private int endRadius = 180;
	
	/*起始半径*/
	private int startRadius = 30;
	
	/*最大圈数*/
	int maxCount = 5;
	/*需要重置圆*/
	private boolean needReset = false;
	
	/*是否正在扫描*/
	private boolean isRecording = false;
	/*是否结束正在设置*/
	private boolean isSetting = false;
	/*是否爆发*/
	private boolean isTorn = false;
	
	/*这里标注添加点显示事件*/	
	private RadarViewManager.PointListener pointListener;
	/*圈view*/
	private CirclesView circlesView;
	
	/*飞行速度*/
	private float flySpeed = 0.0f;
	/*透明度递减步长*/
	private float flyStep = 0.0f;
	/*偏移角度*/
	private float angle = 0.0f;
	
	/*中心点x&y*/
	private int centerX;
	private int centerY;
	
	/*点位记录*/
	private ArrayList<Integer> pointPositions;
	
	/*图标集合*/
	private ArrayList<FlyIconParameter> flyIcons = new ArrayList<FlyIconParameter>();
	
	/**
	 * CircleViewManager 构造函数
	 * @param circlesView 扩散圆圈view
	 */
	public CircleViewManager(CirclesView circlesView){
		this.circlesView = circlesView;
		if(this.circlesView == null ){
			circles = new ArrayList<CircleParameter>();	
		}
		if(this.flyIcons == null ){
			flyIcons = new ArrayList<FlyIconParameter>();	
		}
		// The view keeps a reference to this same list, so later code empties it with clear()
		// rather than replacing it, which would leave the view on a different list.
		if(circlesView != null){
			circlesView.setCircles(circles);
		}
	}
		

	/*模式1*/
	private final int modeGame = 1;
	/*模式2*/
	private final int modeMoney = 2;
	/*模式3*/
	private final int modeGift = 3;
	
	/**
	 * Used by setModeSoft; unlike setMode it also stops point recording, and it restores the
	 * spare-ring budget.
	 */
	private void resetState(){
		
		isRecording = false;
		isSetting = false;
		needReset = true;
		isTorn = false;
		spareCountA = maxRingCount;
		
	}
	
	/**
	 * 设置当前模式，用于区分动画方式
	 * @param _mode  模式
	 */
	public void setMode(int _mode){
		mode = _mode;
		if(circles != null){
			circles.clear();
		}
		if(mode == modeMoney || mode == modeGift){
			
			spareCountA = maxRingCount;	
			
		}
		// The view must be non-null here. It gets the full-speed per-pixel fade rates, including
		// the center disc's rate, and the per-frame growth it applies to every ring.
		circlesView.setAlpRate(alphaRate);
		circlesView.setBgAlpRate(bgAlphaRate);
		circlesView.setRadiusRate(radiusRate);
		if(circleListen != null){
			circleListen.onCircleStart();
		}
		// Arming needReset makes the next advance spawn the first ring of the new mode.
		isSetting = false;
		needReset = true;
		isTorn = false;
		spareCountA = maxRingCount;
	}
	
	/**
	 * 以还原速率设置当前模式
	 * @param _mode  模式
	 */
	public void setModeSoft(int _mode){
		
		mode = _mode;
		
		if(circles != null){

			circles.clear();
			
		}

		// The reset rates make rings fade out after growing baseRadius pixels; the view's
		// background-alpha rate is left as it was.
		circlesView.setAlpRate(alphaRateReset);
		circlesView.setRadiusRate(radiusRateReset);
		
		if(circleListen != null){
			circleListen.onCircleStart();
		}
		
		resetState();
				
	}
	
	/**
	 *	测量圆心
	 */
	public void measureCenter(){ 

		Rect globalVisibleRect = new Rect();
		circlesView.getGlobalVisibleRect(globalVisibleRect);
		
		// Only the rectangle's size is used, so the center is relative to the visible part of the
		// view. A 600 by 800 px visible area gives (300, 400) and an outer radius of 1.2 × 300 =
		// 360. initRates needs maxRadius, and initFlyIcons needs the center, so both run after
		// these lines.
		centerX = (globalVisibleRect.right - globalVisibleRect.left)/2; 
		centerY = (globalVisibleRect.bottom - globalVisibleRect.top)/2; 
		

		/*外围圆环半径*/

		maxRadius = (int) (centerX*1.2);
		/*初始化参数*/
		initRates();
		/*初始化图标*/
		initFlyIcons();			
	}

	/**
	 * 执行一帧扩散与旋转动画
	 */
	public void advance() {

		if (circles == null) {
			return;
		}
		// Works on a snapshot taken before any spawn in this call, so a ring spawned now is first
		// examined on a later call.
		ArrayList<CircleParameter> first = new ArrayList<CircleParameter>();
		
		first.addAll(circles);
		// needReset, set by the mode setters, starts a new mode with one ring.
		if(needReset){
			spawnCircles();
			needReset = false;
		}
		if (first.size() > 0) {
			// Only the first and last entries are checked. The first may trigger one successor,
			// and the last is dropped from the snapshot once it has passed its limit or fully
			// faded.
			CircleParameter firstParam = first.get(0);
			CircleParameter lastParam = first.get(first.size()-1);
			if (mode == modeMoney || mode == modeGift) {

					/*判断是否新建*/
					if(firstParam != null){
						// The next ring is added once the first ring passes baseRadius +
						// sweepAngle, and only while spareCountA > 0. The started flag lets each
						// ring trigger at most one successor.
						if(firstParam.started == false && firstParam.radius > baseRadius + RadarViewManager.sweepAngle  && spareCountA > 0 ) {
							spawnCircles();
							firstParam.started = true;
						}}
					/*判断是否进入消散状态*/
					if(lastParam != null){
						// For money and gift the limit is maxRadius, which is also where alphaRate
						// brings a ring spawned at sweepAngle to about zero alpha.
						if (lastParam.radius > maxRadius || lastParam.alpha <= 0) {
							// 移除结束的
							first.remove(lastParam);						
						}
					}
								
			}else if(mode == modeGame){
				/*判断是否新建*/
				if(firstParam != null){
					// Game mode reverses the tests. A successor is added while the first ring is
					// still inside maxRadius - baseRadius, and the last ring is dropped once its
					// radius is below sweepAngle. Game rings start at radius 0 because
					// spawnCircles leaves it unset for mode 1.
					if (firstParam.started == false
							&& firstParam.radius < maxRadius - baseRadius ) {
						spawnCircles();
						firstParam.started = true;						
					}
				}
				
				/*判断是否进入消散状态*/
				if(lastParam != null){
					if (lastParam.radius < RadarViewManager.sweepAngle || lastParam.alpha <= 0) {
						// 移除结束的
						first.remove(lastParam);						
					}
				}
			}else if(mode == 0){
				/*判断是否新建*/
				if(firstParam != null){
					// Mode 0 uses startRadius and endRadius, both derived from baseRadius in
					// initRates, so its rings live between sweepAngle and baseRadius + sweepAngle.
					if (firstParam.started == false
							&& firstParam.radius > startRadius + RadarViewManager.sweepAngle  	
																			&& spareCountA > 0 ) {
						spawnCircles();
						firstParam.started = true;						
					}
				}
					/*判断是否进入消散状态*/
				if(lastParam != null){
					if (lastParam.radius > endRadius || lastParam.alpha <= 0) {
						// 移除结束的
						first.remove(lastParam);						
					}
				}
			}

		}
		
		// The snapshot decides the branch: while rings remain, money mode records and follows a
		// point; once none remain, money and gift report the end.
		if(first.size() > 0 ){
			if(isRecording && pointListener != null ){
				pointListener.onPointsFound(pointPositions);
			}
			if(mode == modeMoney){
				recore();
				recordPoint();
			}
		}else if(mode == modeMoney || mode == modeGift){
			if(isRecording && pointListener != null ){
				pointListener.onScanStart();	
			}
			
			// These callbacks fire on every advance while the snapshot is empty, not just once.
			// onCircleFinish is added only after setClearTrue has set isSetting.
			if(circleListen != null ){circleListen.onCircleEnd();}
			
			if(isSetting && circleListen != null ){
				circleListen.onCircleFinish(mode);
			}
		}
		// 更新飞行图标
		updateFlyIcons();
		// postInvalidate can be called from a background thread; the view then steps each ring's
		// radius and alpha in onDraw.
		circlesView.postInvalidate();
	}

	// 添加circles
	private void spawnCircles() {
		if (circles == null) {
			return;
		}
		List<CircleParameter> circlesTemp = new ArrayList<CircleParameter>();
		circlesTemp.addAll(circles);

		// At most maxCount (5) rings are kept; at the cap nothing is added and the budget is not
		// spent.
		if (circlesTemp.size() < maxCount) {
			CircleParameter circleParam = new CircleParameter();
			Paint paint = new Paint();
			paint.setColor(0xFFFFEFE2);// 设置圆心的颜色
			paint.setAlpha(maxAlpha); // 设置透明度
			paint.setStyle(Paint.Style.FILL);// 设置填满
			paint.setAntiAlias(true); // 抗锯齿
			circleParam.paint = paint;
			circleParam.alpha = maxAlpha;
			circleParam.x = centerX;
			circleParam.y = centerY;
			// Modes 0, 2 and 3 start rings at sweepAngle; mode 1 keeps the default radius 0.
			if(mode == 2 || mode == 0 || mode == 3){
				circleParam.radius = RadarViewManager.sweepAngle;
			}
			// 交给线程池添加
			CircleAddTask spawnTask = new CircleAddTask(this, circleParam);
			// The ring is handed to CircleAddTask on the thread pool rather than added to the list
			// here.
			ThreadPool.execute(spawnTask);
			// The spare budget gates successors in modes 0, 2 and 3. It is spent at submission,
			// and only while recording, setting or torn; otherwise it stays at maxRingCount (3).
			if(isRecording || isSetting || isTorn){
				spareCountA -- ;
			}
			

		}
	}

	/**
	 * 记录点随半径推进
	 */
	private void recordPoint() {
		// Moves the recorded point outward by radiusRate each frame, the same growth the view
		// applies after setMode, so the point keeps pace with the ring it was taken from.
		if (isRecording && pointRecorded && pointPositions != null && pointPositions.size() > 0) {
			int position = (int)pointPositions.get(0);
			pointPositions.set(0, position + radiusRate);
		}
	}
	
	private CircleDrawListener circleListen;
	
	/**
	 * 记录第一圈的半径
	 */
	private void recore() {
		// Records the first ring's radius once per recording. pointPositions is created in
		// initRates, so measureCenter must have run first.
		if (isRecording && !pointRecorded) {
			this.clearPointAll();
			if (getCircleCount() > 0) {
				CircleParameter circle = getCircle(0);
				if(circle != null){
					pointPositions.add((int) circle.radius);
					pointRecorded = true;
				}
			}
		}
	}
	
	/**
	 * 清空点位记录
	 */
	private void clearPointAll() {
		if (isRecording && pointPositions != null && pointPositions.size() > 0) {
			pointPositions.clear();
		}
	}
	
	
	
	/**
	 * 删除所有圈
	 */
	public void clearCircles() {
		circles.clear();
	}
	/**
	 * 设置清除圈为TRUE
	 */
	public void setClearTrue() {
		// Marks the run as ending. From now on each spawn spends the restored budget of 3, and
		// advance calls onCircleFinish once the rings are gone.
		isSetting = true;
		spareCountA = maxRingCount;
		
	}
	
	/**
	 * 返回当前圈数
	 * 
	 * @return
	 */
	private int getCircleCount() {
		return circles == null ? 0 : circles.size();
	}

	/**
	 * 获取第i圈
	 * @param i 圈数
	 * @return CircleParameter
	 */
	private CircleParameter getCircle(int i) {
		if (circles == null) {
			circles = new ArrayList<CircleParameter>();
			return null;
		}
		return i < circles.size() ? circles.get(i) : null;
	}

	private void updateFlyIcons() {
		// Steps every icon on a snapshot of the list. A visible icon moves along its launch
		// direction and fades by flyStep; a hidden one waits for the turning sweep to reach its
		// angle.
		ArrayList<FlyIconParameter> tempIcons = new ArrayList<FlyIconParameter>();
		tempIcons.addAll(flyIcons);

		if (tempIcons != null) {
			for (FlyIconParameter tempFlyIcon : tempIcons) {
				if (tempFlyIcon != null) {
					if (tempFlyIcon.visible) {
						// With alpha 255 and flyStep 5, an icon moves 50 times down to alpha 5,
						// which is below 6, so the next call hides and relaunches it. Those 50
						// steps of flySpeed carry it from sweepAngle to about centerX from the
						// center.
						if (tempFlyIcon.alpha < flyStep + 1) {
							// 复位
							tempFlyIcon.visible = false;
							// 重置图标
							resetFlyIcon(tempFlyIcon);
						} else {
							// 横向移动
							tempFlyIcon.x += tempFlyIcon.stepX;
							// 纵向移动
							tempFlyIcon.y -= tempFlyIcon.stepY;
							// 渐变消失
							tempFlyIcon.alpha -= flyStep;
							tempFlyIcon.paint.setAlpha(tempFlyIcon.alpha);
						}
					} else {

						// [0-145]
						float angleRd = angle % 360.0F;
						// The reveal window's lower bound falls as the sweep turns: at angle 100
						// the window is (45, 145). Past 145 it restarts from 360, e.g. (305, 360)
						// at 200.
						if (angleRd < 145.0F) {
							if (tempFlyIcon.angle > 145.0F - angleRd
									&& tempFlyIcon.angle < 145.0F) {
								tempFlyIcon.visible = true;
							}
						} else {
							if (tempFlyIcon.angle > 505.0F - angleRd
									&& tempFlyIcon.angle < 360.0F) {
								tempFlyIcon.visible = true;
							}
						}
					}
				}
			}

		}
		// The bracket bitmap turns with this angle, 5 degrees per call, keeping the drawn sweep
		// and the icon reveal in step.
		circlesView.setInnerRotation(angle);
		angle = angle + 5;
	}

	/**
	 * 初始化飞行图标
	 */
	private void initFlyIcons() {
		// Skipped until a center has been measured. Otherwise flySpeed is sized so an icon covers
		// sweepAngle to centerX in 50 fade steps, and the list shared with the view is rebuilt
		// with one icon each of types 1 to 3.
		if (centerX == 0 && centerY == 0) {
			return;
		}
		flyIcons.clear();
		// 设定基准值
		flySpeed = (centerX - RadarViewManager.sweepAngle) / 50;
		// 设定基准值
		flyStep = 5;

		FlyIconParameter circleParam = createFlyIcon(1);
		flyIcons.add(circleParam);
		
		FlyIconParameter circleParam1 = createFlyIcon(2);
		flyIcons.add(circleParam1);

		FlyIconParameter circleParam2 = createFlyIcon(3);
		flyIcons.add(circleParam2);
		// 设置
		circlesView.setFlyIcons(flyIcons);

	}

	/**
	 * 重置飞行图标
	 * @param flyIcon
	 */
	private void resetFlyIcon(FlyIconParameter flyIcon) {
		if (flyIcon == null) {
			return;
		}
		// 重置半径
		flyIcon.radius = RadarViewManager.sweepAngle;
		// 重置角度
		flyIcon.angle = randomAngle();
		// 弹射方向
		float stepXTemp = (float) Math.cos(Math.toRadians(flyIcon.angle));
		float stepYTemp = (float) Math.sin(Math.toRadians(flyIcon.angle));
		// 初速度
		flyIcon.stepX = flySpeed * stepXTemp;
		flyIcon.stepY = flySpeed * stepYTemp;
		// 重置坐标
		flyIcon.x = centerX + stepXTemp * RadarViewManager.sweepAngle;
		flyIcon.y = centerY - stepYTemp * RadarViewManager.sweepAngle;
		// 重置透明度
		flyIcon.alpha = 255;
		// 先隐藏
		flyIcon.visible = false;
	}

	/**
	 * 初始化图标
	 * @param  type
	 * @return  FlyIconParameter
	 */
	private FlyIconParameter createFlyIcon(int type) {
		FlyIconParameter flyIcon = new FlyIconParameter();
		// 半径
		flyIcon.radius = RadarViewManager.sweepAngle;
		// 重置角度
		flyIcon.angle = randomAngle();
		// 弹射方向
		float stepXTemp = (float) Math.cos(Math.toRadians(flyIcon.angle));
		float stepYTemp = (float) Math.sin(Math.toRadians(flyIcon.angle));
		// 初速度
		flyIcon.stepX = flySpeed * stepXTemp; 
		flyIcon.stepY = flySpeed * stepYTemp;
		// 重置坐标
		flyIcon.x = centerX + stepXTemp * RadarViewManager.sweepAngle;
		flyIcon.y = centerY - stepYTemp * RadarViewManager.sweepAngle;
		// 重置透明度
		flyIcon.alpha = 255;
		// 画笔
		Paint paint = new Paint();
		paint.setAntiAlias(true); // 抗锯齿
		
		flyIcon.paint = paint;
		// Types 2 and 3 have their own images; type 1 and any other value use the game image.
		switch (type) {
		case 1:
			flyIcon.bitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(DLApp.getAppContext().getResources(),
					R.drawable.scan_game_game_icon));
			break;
		case 2:
			flyIcon.bitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(DLApp.getAppContext().getResources(),
					R.drawable.scan_game_money_icon));
			break;
			
		case 3:
			flyIcon.bitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(DLApp.getAppContext().getResources(),
					R.drawable.scan_game_gift_icon));
			break;
		default:
			flyIcon.bitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(DLApp.getAppContext().getResources(),
					R.drawable.scan_game_game_icon));
			break;
		}
		
		// 先隐藏
		flyIcon.visible = false;
		return flyIcon;
	}

	/**
	 * @return 随机角度
	 */
	private float randomAngle() {
		// Uniform in [0, 360).
		return new Random().nextFloat() * 360.0F;
	}
	
	/**
	 * 初始化参数
	 */
	private void initRates(){
		
		/*中心圆环半径*/
		baseRadius = this.circlesView.baseRadius;
		
		spareCountA = maxRingCount;
		
		// radiusRate is 1.4dp in whole pixels, the per-frame ring growth the view uses after
		// setMode.
		radiusRate = Tools.getPixFromDip(1.4f, DLApp.getAppContext());
		
		/*负的目标透明度/可视距离*/
		alphaRate = -(float)maxAlpha/(maxRadius - RadarViewManager.sweepAngle);
		// The center disc fades out after growing baseRadius pixels.
		bgAlphaRate = -(float)maxAlpha/baseRadius;
		/*结束半径*/
		endRadius = baseRadius + RadarViewManager.sweepAngle;
		
		radiusRateReset = radiusRate;
		/*负的目标透明度/可视距离*/
		alphaRateReset = -(float)maxAlpha/(this.baseRadius);
		/*起始半径*/
		startRadius = baseRadius;
		
		// Created only once and kept across later measurements.
		if (pointPositions == null) {
			pointPositions = new ArrayList<Integer>();
		}
		
	}
	
	/**
	 * 获取中心点X
	 * @return centerX
	 */
	public int getCenterX (){
		
		return centerX;
		
	}
	
	/**
	 * 获取中心点Y
	 * @return centerY
	 */
	public int getCenterY (){
		
		return centerY;
		
	}
	
	/**
	 * 获取半径
	 * @return radius
	 */
	public int getRadius(){
		
		 // 400 until measureCenter derives it from the visible width.
		 return maxRadius;
		
	}
	
	
	/**
	 * Empties both shared lists in place, so the view stops drawing rings and icons until
	 * measureCenter and the mode setters refill them.
	 */
	public void clearAll() {
		
		if (circles != null) {
			circles.clear();
		}
		if(flyIcons != null){
			flyIcons.clear();
		}

	}
}
