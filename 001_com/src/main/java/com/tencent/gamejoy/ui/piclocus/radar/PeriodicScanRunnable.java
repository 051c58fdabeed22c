/*
 * Idle sweep loop on the main looper: on each tick, if neither scan task exists and the sweep is
 * not paused, it starts a circle sweep and schedules MSG_CLEAR 3.5 s later, then reposts itself
 * 3.2 s on.
 */
package com.tencent.gamejoy.ui.piclocus.radar;

class PeriodicScanRunnable implements Runnable {
    final RadarViewManager radarManager;

    PeriodicScanRunnable(RadarViewManager manager) {
        super();
        this.radarManager = manager;
    }

    /**
     * 循环体
     */
    @Override
    public void run() {

        // Example: a sweep started at 0 s still holds circleTask at the 3.2 s tick, is cancelled
        // at 3.7 s after MSG_CLEAR and MSG_RESTART_CIRCLE, so the next sweep starts at 6.4 s.
        if (this.radarManager.pointTask == null && this.radarManager.circleTask == null) {
            if (!this.radarManager.scanPaused) {
                this.radarManager.startCircleScan();
                this.radarManager.timeoutHandler.sendEmptyMessageDelayed(RadarViewManager.MSG_CLEAR, (long) RadarViewManager.scanStopDelay);// 延时后停止圆圈扫描
            } else {
                this.radarManager.timeoutHandler.removeMessages(RadarViewManager.MSG_CLEAR);
            }
        }

        this.radarManager.smallScanHandler.postDelayed(this, RadarViewManager.smallScanInterval);
    }
}
