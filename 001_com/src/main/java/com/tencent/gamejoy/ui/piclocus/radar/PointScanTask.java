/*
 * Timer task scheduled by startPointScan every 40 ms; each run advances the circle animation
 * through circleManager.update().
 */
package com.tencent.gamejoy.ui.piclocus.radar;

import java.util.TimerTask;

class PointScanTask extends TimerTask {
    final RadarViewManager radarManager;

    PointScanTask(RadarViewManager manager) {
        super();
        this.radarManager = manager;
    }

    @Override
    public void run() {
        this.radarManager.circleManager.update();
    }
}
