/*
 * Timer task for startRepeatScan, stored in pointTask; each 40 ms run calls circleManager.update()
 * on the timer thread.
 */
package com.tencent.gamejoy.ui.piclocus.radar;

import java.util.TimerTask;

class RepeatScanTask extends TimerTask {
    final RadarViewManager radarManager;

    RepeatScanTask(RadarViewManager manager) {
        super();
        this.radarManager = manager;
    }

    @Override
    public void run() {
        this.radarManager.circleManager.update();
    }
}
