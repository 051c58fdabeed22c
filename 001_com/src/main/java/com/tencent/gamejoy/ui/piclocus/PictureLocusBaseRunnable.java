/*
 * Task that calls the activity's loadSettings when it runs, on whichever thread runs it.
 */
package com.tencent.gamejoy.ui.piclocus;

class PictureLocusBaseRunnable implements Runnable {

    final PictureLocusBaseActivity activity;

    PictureLocusBaseRunnable(PictureLocusBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadSettings();

    }

}
