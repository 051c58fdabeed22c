/*
 * Adapts a showcase listener to a plain view click listener: every tap is reported as code 3 with
 * the tapped view's tag, and a null listener makes taps do nothing.
 */
package com.tencent.gamejoy.ui.ric;

import android.view.View;

public class OnShowcaseNavClickListener implements View.OnClickListener {

    private OnShowcaseElementClickListener listener = null;

    public OnShowcaseNavClickListener(OnShowcaseElementClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            listener.onElementClick(v, 3, v.getTag());
        }
    }

}
