package com.tencent.gamejoy.recorder;

import android.view.MotionEvent;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

/**
 * Drags the thumb of SwitchMoveLayout between the first and the last item; on release it goes to
 * the nearest item.
 */
class SwitchTouchListener implements View.OnTouchListener {
    final SwitchMoveLayout layout;

    SwitchTouchListener(SwitchMoveLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (layout.isAnimating) {
            return false;
        }
        float maxX = layout.calcTranslationX(2);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                layout.dragOffset = event.getRawX() - ViewHelper.getTranslationX(v);
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = Math.max(0, Math.min(maxX, event.getRawX() - layout.dragOffset));
                ViewHelper.setTranslationX(v, x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float step = maxX / 2;
                int index = step > 0 ? Math.round(ViewHelper.getTranslationX(v) / step) : layout.curIndex;
                ViewHelper.setTranslationX(v, layout.calcTranslationX(layout.curIndex));
                layout.animateToIndex(layout.curIndex, index);
                return true;
        }
        return false;
    }
}
