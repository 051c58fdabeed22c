/*
 * Bridges circle-manager callbacks to the point view: updated lists go to setDistances and scan
 * start calls markFinished. The qualified manager.super() call is needed because PointListener is
 * an inner class of RadarViewManager.
 */
package com.tencent.gamejoy.ui.piclocus.radar;

import java.util.ArrayList;

class RadarPointListener extends RadarViewManager.PointListener {
    final RadarViewManager radarManager;

    RadarPointListener(RadarViewManager manager) {
        manager.super();
        this.radarManager = manager;
    }

    @Override
    void onPointsUpdated(ArrayList list) {
        this.radarManager.pointView.setDistances(list);
    }

    @Override
    void onScanStart() {
        this.radarManager.pointView.markFinished();
    }
}
