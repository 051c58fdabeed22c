/*
 * Scroller whose startScroll multiplies every requested duration by a settable scale before
 * passing it to the base Scroller; the default of 1.0 leaves durations unchanged.
 */
package com.tencent.component.ui.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class CustomDurationScroller extends Scroller {

    private double durationScale = 1.0d;

    public CustomDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setDurationScale(double distanceScale) {
        durationScale = distanceScale;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The compound assignment truncates the double product back to int: 250 ms scaled by 0.333
        // gives 83.
        duration *= durationScale;
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
