/*
 * Orders PointParameter objects by ascending distance from the center, so fillPoints lists the
 * nearest points first; compare returns 1 when the first is farther, otherwise -1.
 */
package com.tencent.gamejoy.ui.piclocus.radar;

import java.util.Comparator;

class DistanceComparator implements Comparator {
    final RadarViewManager radarManager;

    DistanceComparator(RadarViewManager manager) {
        super();// 按距离排序
        this.radarManager = manager;
    }

    @Override
    public int compare(Object first, Object second) {
        return this.compareByDistance((PointParameter) first, (PointParameter) second);
    }

    public int compareByDistance(PointParameter first, PointParameter second) {
        return first.distance > second.distance ? 1 : -1;
    }
}
