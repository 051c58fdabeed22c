/*
 * Setup task that registers the activity's LBS listener first and then runs the first-use check,
 * in that order.
 */
package com.tencent.gamejoy.ui.piclocus;

class PictureLocusInitTask implements Runnable {

    final PictureLocusActivity activity;

    PictureLocusInitTask(PictureLocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.registerLbsListener();
        this.activity.checkFirstUse();
    }
}
