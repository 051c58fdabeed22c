/*
 * Drives the timing of a radar widget built on a CirclesView. A CircleViewManager measures and
 * draws the circles. A java.util.Timer runs either a full-scan task every 20 ms or an inner-ring
 * task every 50 ms, and main-thread handlers queue the delayed steps. setupCircles must find a
 * positive center before startSmallScan does anything, and startScan retries it. Starting a timer
 * task first cancels the running task of that kind. release cancels everything and drops the
 * timer, after which the two timer-based start methods do nothing.
 */
package com.tencent.gamejoy.ui.global.widget.radar;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.global.utils.Tools;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class RadarViewManager {

	private CirclesView circlesView;
	/**
	 * Static, so every instance shares it. setupCircles overwrites it with the view's
	 * innerHalfWidth, so the last manager to be set up decides the value.
	 */
	public static int sweepAngle = 50;
	/**
	 * 全量扫描时间间隔
	 */
	private static int scanDelay = 20 * 1000;
	/**
	 * 内环扫描至外环之间时长
	 */
	static int smallScanDelay = 3200;
	static int scanDuration = 8500;

	/**
	 * 展示控件可视区域
	 */
	private int maxX = 0;
	private int maxY = 0;
	private int viewWidth = 400;
	/**
	 * This is only a default until setupCircles replaces it with 90% of the measured radius; for
	 * example, 400 becomes 360.
	 */
	private int viewRadius = 380;
	CircleViewManager circleViewManager;
	/**
	 * Becomes true only once the measured center has a positive x or y. Until then, setupCircles
	 * measures again on each call.
	 */
	private boolean initialized = false;// 初始化
	boolean smallScanning = false;// 内环扫描
	/**
	 * Set to null by release, which turns startScanTask and startSmallScanTask into no-ops.
	 */
	private Timer timer = null;

	TimerTask scanTask = null;// 扫描Game TimerTask
	TimerTask smallScanTask = null;// 内环扫描Task

	boolean paused = false;// 是否暂停

	/**
	 * 雷达图的圆环配色
	 */
	private int[] colors = { -11354406, -7286015, -1260993, -1294480, -1280961, -1294529 };
	/**
	 * 雷达图的圆环半径
	 */
	private float[] radii = { 2.5f, 3.0f, 3.5f, 4.0f, 4.5f };

	/**
	 * 全量扫描 Handler
	 */
	Handler scanHandler = new ScanHandler(this, Looper.getMainLooper());
	/**
	 * Posts the delayed inner-scan runnable on the UI thread. release sets it to null.
	 */
	Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * 内环扫描Runnable
	 */
	private Runnable smallScanRunnable = new SmallScanRunnable(this);

	/**
	 * 设置扫描线角度
	 * 
	 * @param angleSweep
	 */
	private static void setSweepAngle(int angleSweep) {
		sweepAngle = angleSweep;
	}

	public RadarViewManager(CirclesView view) {
		this.circlesView = view;
		circleViewManager = new CircleViewManager(circlesView);
		// Rescales the radii in place once per instance. Calling it again would scale the already
		// converted values a second time.
		scaleRadii();
		timer = new Timer();
	}

	public void setupCircles() {
		if (!initialized) {
			setSweepAngle(circlesView.innerHalfWidth);
			circleViewManager.measureCenter();
			maxX = circleViewManager.getCenterX();
			maxY = circleViewManager.getCenterY();
			viewRadius = (int) (circleViewManager.getRadius() * 0.9);
			// If the center is zero on both axes, initialized stays false, so a later call
			// measures again.
			if (maxX > 0 || maxY > 0) {
				initialized = true;
			}
		}
	}

	private void scaleRadii() {
		if (radii == null || radii.length < 0) {
			return;
		}
		for (int i = 0; i < radii.length; i++) {
			radii[i] = Tools.getPixFromDip(radii[i], DLApp.getAppContext());
		}
	}

	// ===========扫描任务操作=============================

	private void startScan(int type) {
		Log.d("RadarViewManager", "RadarViewManager,startScan");
		if (!initialized) {
			setupCircles();
		}
		if (type == 2 || type == 3) {
			circleViewManager.setMode(type);
			// Removing any pending message 1000 before posting keeps only one delayed full-scan
			// message queued. It fires scanDelay (20 s) after the latest start.
			scanHandler.removeMessages(1000);
			scanHandler.sendEmptyMessageDelayed(1000, scanDelay);
		} else if (type == 0) {
			circleViewManager.setModeSoft(0);
		}
	}

	/**
	 * 开始内环扫描 可以停止启动
	 */
	public void startSmallScan() {
		if (!initialized) {
			return ;
		}

		Log.d("RadarViewManager", "RadarViewManager,startSmallScanTime");
		smallScanning = false;
		if (smallScanRunnable != null) {
			// Cancelling the earlier post first means repeated calls restart the 3.2 s delay
			// instead of queueing several runs.
			mainHandler.removeCallbacks(smallScanRunnable);
			mainHandler.postDelayed(smallScanRunnable, smallScanDelay);
		}
	}

	/**
	 * 开始内环扫描 Runing
	 */
	final void startSmallScanTask() {
		if (timer != null) {
			// cancelSmallScanTask nulls the field, so a fresh SmallScanTask is always built. A
			// TimerTask that was already scheduled cannot be scheduled again.
			cancelSmallScanTask();
			if (smallScanTask == null) {
				smallScanTask = new SmallScanTask(this);
			}
			timer.schedule(smallScanTask, 200, 50);
			startScan(0);
		}
	}

	public void stopScanTask() {
		Log.d("RadarViewManager", "RadarViewManager,stopScanTask");
		smallScanning = false;
		cancelSmallScanTask();
		cancelScanTask();
		startSmallScan();
	}

	public void cancelSmallScanTask() {
		if (smallScanTask != null) {
			smallScanTask.cancel();
			smallScanTask = null;
		}
	}

	public void cancelScanTask() {
		if (scanTask != null) {
			scanTask.cancel();
			scanTask = null;
		}
	}

	/**
	 * 开始全量扫描 Runing
	 */
	public void startScanTask() {
		if (timer != null) {
			// Cancels both tasks and also queues the inner-ring runnable before the full scan is
			// scheduled.
			stopScanTask();
			if (scanTask == null) {
				scanTask = new ScanTask(this);
			}
			// Ticks every 20 ms after a 200 ms delay. startScan(2) then arms the 20 s handler
			// message.
			timer.schedule(scanTask, 200, 20);
			startScan(2);
		}
	}

	// ===================其它==============================

	public void release() {
		if (scanTask != null) {
			scanTask.cancel();
			scanTask = null;
		}
		if (smallScanTask != null) {
			smallScanTask.cancel();
			smallScanTask = null;
		}
		if (timer != null) {
			// A cancelled Timer rejects further schedule calls, so the field is nulled and later
			// start calls skip scheduling.
			timer.cancel();
			timer = null;
		}
		if (smallScanRunnable != null) {
			mainHandler.removeCallbacks(smallScanRunnable);
			smallScanRunnable = null;
		}
		mainHandler = null;
		circleViewManager.clearAll();
	}

	// ===========================================

	/**
	 * 需要传递扫描线角度
	 */
	public abstract class PointListener {

		/**
		 * 开始扫描
		 */
		abstract void onScanStart();

		/**
		 * 扫描至点
		 */
		abstract void onPointsFound(ArrayList<Integer> degrees);

	}

}
