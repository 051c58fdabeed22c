/*
 * Timer task that advances the circle animation by calling circleManager.update() on each run, on
 * the Timer's background thread.
 */
package com.tencent.gamejoy.ui.piclocus.radar;

import java.util.TimerTask;

class CircleScanTask extends TimerTask {
    final RadarViewManager radarManager;

    CircleScanTask(RadarViewManager manager) {
        super();
        this.radarManager = manager;
    }

    @Override
    public void run() {
        this.radarManager.circleManager.update();
    }
}
