/*
 * Drives a radar animation made of a circle view and a point view. It takes a center and radius
 * from CircleViewManager, runs timer tasks that call circleManager.update() repeatedly, and
 * scatters random points around the center when results arrive. A periodic main-thread runnable
 * starts short circle sweeps while idle, and timeoutHandler clears, cancels and times out scans
 * through delayed messages. pointTask and circleTask share one Timer; a non-null field means that
 * kind of scan is running, and the idle sweep starts only when both are null. updateCenter must
 * succeed before the idle sweep methods do anything, and release() ends all scheduling.
 */
package com.tencent.gamejoy.ui.piclocus.radar;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.global.utils.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class RadarViewManager {

    /**
     * Delay in ms before MSG_KILL_TASK fires in repeat or burst mode when no points have arrived.
     */
    private static int scanTimeout = 20 * 1000;// 扫描超时
    /**
     * fillPoints rejects points nearer the center than this; updateCenter replaces 50 with
     * Tools.getPixFromDip(20.0f).
     */
    public static int minDistance = 50;// 点离中心的最小距离
    private int centerX = 0, centerY = 0;
    /**
     * radius bounds where points are placed; updateCenter resets it to 90% of the circle manager's
     * max radius, so 400 gives 360.
     */
    private int maxRadius = 400, radius = 380;// 初始半径可以根据圈子动态计算
    private boolean hasCenter = false;//是否已经取得中心点
    /**
     * While true, PeriodicScanRunnable starts no circle sweeps and instead drops a pending
     * MSG_CLEAR.
     */
    boolean scanPaused = false; // 扫描暂停标志
    static int smallScanInterval = 32 * 100;// 圆圈小扫描间隔3.2s
    static int scanStopDelay = 35 * 100; // 圆圈扫描停止延迟3.5s
    /**
     * One Timer serves both tasks; release() nulls it, after which the start methods schedule
     * nothing.
     */
    private Timer timer = null;
    /**
     * Non-null while a point or repeat scan is scheduled; isPointScanning and PeriodicScanRunnable
     * test it.
     */
    TimerTask pointTask = null;
    TimerTask circleTask = null;

    public static int MODE_NONE = 0;
    public static int MODE_SINGLE = 1;
    public static int MODE_REPEAT = 2;
    public static int MODE_BURST = 3;

    // 大小，颜色
    private int colors[] = { -11354406, -7286015, -1260993, -1294480, -1280961, -1294529 };
    /**
     * Dot radii in dip, converted in place to pixels once by the constructor; randomSize picks one
     * per point.
     */
    private float sizes[] = { 2.5f, 3.0f, 3.5f, 4.0f, 4.5f };

    private CirclesView circlesView;
    CircleViewManager circleManager;
    RadarPointView pointView;
    /**
     * Created lazily by fillPoints, refilled on each result and handed to pointView.
     */
    private ArrayList points;

    private PointListener pointListener = new RadarPointListener(this);

    /**
     * 构造
     * @param radar
     * @param points
     */
    public RadarViewManager(CirclesView radar, RadarPointView points) {
        this.circlesView = radar;
        this.pointView = points;
        this.circleManager = new CircleViewManager(circlesView);
        // Makes the circle manager report to RadarPointListener, which forwards to pointView.
        circleManager.setLocationListener(pointListener);
        convertSizesToPixels();

        // The Timer runs its own background thread, so TimerTasks call circleManager.update() off
        // the main thread while both handlers run on the main looper.
        this.timer = new Timer();
    }

    public void updateCenter() {
        // 从圆圈管理器取得中心点及半径

        if (!hasCenter) {
            // Retried on each call until the center is non-zero, so calling before layout leaves
            // hasCenter false and the idle sweep methods inert.
            this.circleManager.computeCenter();
            centerX = circleManager.getCenterX();
            centerY = circleManager.getCenterY();
            radius = (int) (circleManager.getMaxRadius() * 0.9);
            pointView.setCenter(centerX, centerY);
            if (centerX > 0 || centerY > 0 ) {
                hasCenter = true;
            }
            
            minDistance  = Tools.getPixFromDip(20.0f, DLApp.getAppContext());
        }

    }

    /**
     * 尺寸转换到象素
     */
    private void convertSizesToPixels() {
        if (sizes != null && sizes.length >= 0) {
            for (int i = 0; i < sizes.length; i++) {
                sizes[i] = Tools.getPixFromDip(sizes[i], DLApp.getAppContext());
            }
        }
    }

    /***
     * 开始扫描前的准备
     */
    public void startScanPrepare() {
        // Stops the idle sweep, which also posts MSG_CLEAR, after cancelling the point task and
        // resetting circle state.
        hasPoints = false;// 收到点消息会改为true
        cancelPointTask();
        Log.d("RadarViewManager", "RadarViewManager,startScanPrepare");
        scanPaused = true;
        circleManager.reset();
        timeoutHandler.removeMessages(MSG_KILL_TASK);
        stopSmallScanTime();
    }

    /**
     * 按模式启动圆圈扫描
     */
    private void startScan(int mode) {
        Log.d("RadarViewManager", "RadarViewManager,startScan");
        if (!hasCenter) { // 尚未取得中心点时先取一次
            this.updateCenter();
        }

        // Only repeat and burst arm the 20 s no-point timeout, which onPointsResult removes;
        // MODE_SINGLE matches neither branch, so only the center lookup runs.
        if (mode == MODE_REPEAT || mode == MODE_BURST) {
            circleManager.startMode(mode);
            timeoutHandler.removeMessages(MSG_KILL_TASK);
            timeoutHandler.sendEmptyMessageDelayed(MSG_KILL_TASK, scanTimeout); // 超过20秒没有新点则超时
        } else if (mode == MODE_NONE) {
            circleManager.startModeAlt(MODE_NONE);
        }
    }

    /***
     * 开始周期性小扫描
     */
    public void startSmallScanTime() {
        // Removing before posting leaves a single pending runnable, which then reposts itself
        // every 3.2 s.
        if (hasCenter) {
            Log.d("RadarViewManager", "RadarViewManager,startSmallScanTime");
            scanPaused = false;
        if (smallScanRunnable != null) {
            smallScanHandler.removeCallbacks(smallScanRunnable);
            smallScanHandler.postDelayed(smallScanRunnable, smallScanInterval);
        }
        }
    }

    /**
     * 停止小扫描及相关延时任务
     */
    public void stopSmallScanTime() {
        if (hasCenter) {
            Log.d("RadarViewManager", "RadarViewManager,stopSmallScanTime");
            scanPaused = true;
            if (smallScanRunnable != null) {
        smallScanHandler.removeCallbacks(smallScanRunnable);
            }
        // MSG_CLEAR clears the circles and 200 ms later cancels any circle task.
        timeoutHandler.sendEmptyMessage(MSG_CLEAR);
        }
    }

    /**
     *  开启圆圈扫描任务
     */
    final void startCircleScan() {
        if (timer != null) {
            // A cancelled TimerTask cannot be scheduled again, so the old one is cancelled and
            // nulled and a fresh CircleScanTask is built, first run after 200 ms, then every 50
            // ms.
            cancelCircleTask();// 如果还有上次未完的先取消
            if (circleTask == null) {
                circleTask = new CircleScanTask(this);
            }
            timer.schedule(circleTask, 200, 50);
            startScan(MODE_NONE);

        }
    }

    /** 停止当前扫描任务并恢复小扫描 */
    public void stopScanTask() {
        Log.d("RadarViewManager", "RadarViewManager,stopScanTask");
        // Unpausing lets the restarted idle sweep run once both task fields are null.
        scanPaused = false;
        cancelCircleTask();
        cancelPointTask();
        startSmallScanTime(); // 恢复小扫描
    }

    public void cancelCircleTask() {
        if (circleTask != null) {
            circleTask.cancel();
            circleTask = null;
        }
    }

    public void cancelPointTask() {
        if (pointTask != null) {
            pointTask.cancel();
            pointTask = null;
        }
    }

    /**
     * 开启点扫描任务
     */
    public void startPointScan(int mode) {
        if (timer != null) {
            // stopScanTask restarts the idle sweep, but setting pointTask right after keeps
            // PeriodicScanRunnable from starting circle sweeps while this scan runs.
            stopScanTask();// 如果还有未完的先取消
            if (pointTask == null) {
                pointTask = new PointScanTask(this);
            }
            timer.schedule(pointTask, 200, 40);
            startScan(mode);
        }
    }

    public void startRepeatScan() {
        if (timer != null) {
            stopScanTask();// 如果还有未完的先取消
            if (pointTask == null) {
                // Shares the pointTask slot, so isPointScanning also reports repeat scans.
                pointTask = new RepeatScanTask(this);
            }
            timer.schedule(pointTask, 200, 40);
            startScan(MODE_REPEAT);
        }
    }

    public void release() {
        if (pointTask != null) {
            pointTask.cancel();
            pointTask = null;
        }
        if (circleTask != null) {
            circleTask.cancel();
            circleTask = null;
        }
        if (timer != null) {
            // Cancelling the Timer ends its thread and discards every scheduled task.
            timer.cancel();
            timer = null;
        }
        if (smallScanRunnable != null) {
        smallScanHandler.removeCallbacks(smallScanRunnable);
        smallScanRunnable = null;
        }
        smallScanHandler = null;
    }

    /**
     * 收到点数后生成并显示随机点
     * 
     * @param pointNums
     */
    public void onPointsResult(int pointNums) {

        Log.d("RadarViewManager", "timeoutHandler pointNums=" + pointNums);
        // Zero or less passes through unchanged and leaves the point list empty.
        if (pointNums > 0) {
            pointNums = calcPointCount(pointNums);
        }
        generatePoints(pointNums);
        pointView.setPoints(points);
        if (pointNums > 0) {

            // Points arriving cancel the no-point timeout and switch the circles to recording.
            hasPoints = true;
            timeoutHandler.removeMessages(MSG_KILL_TASK);
            circleManager.markRecording();

        }
    }

    public boolean isPointScanning() {
        return pointTask != null;
    }

    final static int MSG_CLEAR = 1001;
    final static int MSG_RESTART_CIRCLE = 1002;
    final static int MSG_KILL_TASK = 1000; // 时间到之前如果没有新点
    final static int MSG_STOP_TIME = 1003;
    boolean hasPoints = false;// 是否已收到点

    public void handleScanFinish(boolean success) {

        // Success ends at once; failure marks the circles as stopping and lets MSG_STOP_TIME
        // perform the same clear, update and stop 800 ms later.
        timeoutHandler.removeMessages(MSG_KILL_TASK);
        
        if (success) {
            // 清除圈,恢复小扫描
            circleManager.clearCircles();
            circleManager.update();
            stopScanTask();
        } else {
            // 延时结束扫描
            timeoutHandler.sendEmptyMessageDelayed(MSG_STOP_TIME, 800);

            circleManager.markStopping();
        }
    }

    public void resetPointView() {
        pointView.clearPoints();
    }

    public void setCircleDrawListener(CircleDrawListener listener) {
        this.circleManager.setCircleListener(listener);
    }

    public void setPointDrawListener(PointDrawListener listener) {
        pointView.setPointDraw(listener);
    }

    /**
     * 点颜色随机
     * 
     * @return
     */
    private int randomColor() {
        // Math.random() is below 1, so the index stays within 0 to length-1.
        int result = (int) (Math.random() * colors.length);
        return colors[result];
    }

    /**
     * 点大小随机
     * 
     * @return
     */
    private float randomSize() {
        int result = (int) (Math.random() * sizes.length);
        return sizes[result];
    }

    /**
     * 产生指定个数的随机点
     */
    public void generatePoints(int count) {
        fillPoints(count);
    }

    /**
     * 根据点数计算要显示的随机点个数
     * 
     * @param pointNums
     *            点数
     */
    private int calcPointCount(int pointNums) {
        int count = 10;// 默认10个
        // Example: 7 points gives 5 to 9 dots, 25 gives 10 to 14.
        if (pointNums > 0 && pointNums < 10) {
            count = randomBetween(5, 10);
        } else if (pointNums >= 10) {
            count = randomBetween(10, 15);
        }

        return count;
    }

    /** 随机个大小符合区间的值 */
    private int randomBetween(int min, int max) {
        // nextInt(max - min) excludes max, so randomBetween(5, 10) yields 5 to 9; when max is not
        // above min it returns 10.
        int count = max > min ? new Random().nextInt(max - min) + min : 10;
        return count;
    }

    private void fillPoints(int pointCount) {
        Random random = new Random();
        if (points == null) {
            points = new ArrayList<PointParameter>();
        }
        // The list is emptied whenever the count is zero or it already holds points, so earlier
        // points never survive.
        if (pointCount == 0 || points.size() > 0) {
            points.clear();
        }
        int hdist;
        //区域控制
        int rad2 = radius * radius; 
        int px, py;
        int i = 0;
        while (i < pointCount) {
            // Picks x in [-radius, radius), then y within the chord half-height at that x; with
            // radius 380, px 228 gives sqrt(144400 - 51984) = 304, so y's offset lies in [-304,
            // 303].
            px = random.nextInt(2 * radius) - radius;
            hdist = px * px;
            py = (int) Math.sqrt(rad2 - hdist);

            if (py > 0) {
                px += centerX;
                py = random.nextInt(py * 2) - py + centerY;
            } else {
                px += centerX;
            }
            // Duplicates and distance rejects are retried without advancing i, so the loop runs
            // until pointCount points are accepted.
            if (!containsPoint(points, px, py)) {
                PointParameter param = new PointParameter();
                param.x = px;
                param.y = py;
                param.radius = (int) randomSize();// 起始=结束相等
                param.currentRadius = param.radius;
                // 增加距离
                param.distance = (int) Math.sqrt(Math.pow(param.x - centerX, 2)
                        + Math.pow(param.y - centerY, 2));
                // 超出半径或离中心过近的点排除
                if (param.distance > radius || param.distance < minDistance) {
                    // With center (500, 500), a point at (510, 505) has distance 11 and is retried
                    // when minDistance is 50.
                    continue;
                }
                param.color = randomColor();
                points.add(param);

                ++i;
            }
        }
        // Sorted nearest first before the list reaches pointView.
        Collections.sort(points, new DistanceComparator(this));
    }

    // --------------------------------------------------------点的坐标排重--------------------------------------------------------------------------------------
    public static boolean containsPoint(ArrayList params, int a, int b) {
        boolean result = false;
        for (int i = 0; i < params.size(); i++) {
            if (params.get(i) != null) {
                if (((PointParameter) params.get(i)).x == a
                        && (((PointParameter) params.get(i)).y == b)) {
                    result = true;
                    break;
                }
            } else {
                break;
            }
        }
        return result;
    }

    /**
     * Inner class, so each subclass instance is tied to a RadarViewManager instance.
     */
    public abstract class PointListener {

        abstract void onScanStart();

        abstract void onPointsUpdated(ArrayList pointWidths);
    }

    /**
     * 处理扫描超时及清理消息
     */
    Handler timeoutHandler = new RadarMessageHandler(this, Looper.getMainLooper());
    /**
     * Field initializers run before the constructor body, so both handlers and the runnable exist
     * before any method uses them; both handlers post to the UI thread.
     */
    Handler smallScanHandler = new Handler(Looper.getMainLooper());
    private Runnable smallScanRunnable = new PeriodicScanRunnable(this);

}
