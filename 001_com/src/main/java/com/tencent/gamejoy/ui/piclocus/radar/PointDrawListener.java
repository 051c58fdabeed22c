/*
 * Callbacks RadarPointView fires on new distances, all points shown, and finish.
 */
package com.tencent.gamejoy.ui.piclocus.radar;

public interface PointDrawListener {

    public void onDistancesSet();

    public void onAllVisible();

    public void onFinished();

}
