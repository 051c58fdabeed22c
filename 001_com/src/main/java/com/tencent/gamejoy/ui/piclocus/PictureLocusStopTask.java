/*
 * Task that only stops the radar view manager's scan task when it runs.
 */
package com.tencent.gamejoy.ui.piclocus;

class PictureLocusStopTask implements Runnable {

    final PictureLocusActivity activity;

    PictureLocusStopTask(PictureLocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.radarViewManager.stopScanTask();
    }

}
