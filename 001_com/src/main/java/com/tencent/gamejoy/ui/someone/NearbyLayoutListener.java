/*
 * Global layout listener that makes the nearby block square. It removes itself once the block has
 * a real width, so the height is set only once.
 */
package com.tencent.gamejoy.ui.someone;

import android.view.View;
import android.view.ViewTreeObserver;

import com.tencent.gamejoy.R;

/**
 * NearbyModule布局完成的监听器。该监听器通过把NearbyModule的高度调整为宽度（即正方形）来实现。
 */
class NearbyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final NearbyModule module;

    NearbyLayoutListener(NearbyModule module) {
        this.module = module;
    }

    @Override
    public void onGlobalLayout() {
        View nearby = module.rootView.findViewById(R.id.nearby);
        // A width of 0 means layout has not measured the block yet; the listener stays registered
        // and tries again on the next layout pass.
        if (nearby.getWidth() != 0) {
            module.rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            // The height is the square side plus the vertical padding. For example, a width of 300
            // with padding of 10 at top and 10 at bottom gives a height of 320.
            module.rootView.getLayoutParams().height = nearby.getWidth()
                    + module.rootView.getPaddingTop() + module.rootView.getPaddingBottom();
        }
    }

}
