/*
 * Task that loads the energy count and then posts message 10219 to the activity's messageHandler
 * 1000 ms later, so the heart counter can be redrawn from the loaded value.
 */
package com.tencent.gamejoy.ui.piclocus;

class PictureLocusDelayedTask implements Runnable {

    final PictureLocusActivity activity;

    PictureLocusDelayedTask(PictureLocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadEnergyCount();
        this.activity.messageHandler.sendEmptyMessageDelayed(
                10219, 1000);
    }
}
