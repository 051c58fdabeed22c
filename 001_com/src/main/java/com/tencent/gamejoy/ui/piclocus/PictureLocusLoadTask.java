/*
 * Task that only starts the activity's meteor thread, so the start can be posted or delayed like
 * any Runnable.
 */
package com.tencent.gamejoy.ui.piclocus;

class PictureLocusLoadTask implements Runnable {

    final PictureLocusActivity activity;

    PictureLocusLoadTask(PictureLocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.startMeteorThread();
    }
}
