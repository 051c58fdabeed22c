/*
 * Touch listener for the picture gallery that leaves edit mode when a touch lands right of the
 * last shown picture. When the context is a TActivity, it also turns the title bar off during
 * moves and back on for any other action. It returns false, so the touch still reaches the
 * gallery.
 */
package com.tencent.gamejoy.ui.circle.component;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.gamejoy.ui.base.TActivity;

class PicTouchListener implements View.OnTouchListener
{

    public boolean onTouch(View view, MotionEvent motionevent)
    {
        // a touch right of the last picture leaves edit mode
        if(panel.gallery.getChildCount() > 0)
        {
            int lastChildRight = panel.gallery.getChildAt(panel.gallery.getChildCount() - 1).getRight();
            // The raw x is compared with the last child's right edge: a touch at 700 with an edge
            // at 640 exits edit mode, and one at 600 does not.
            int touchX = (int)motionevent.getRawX();
            if(touchX > lastChildRight)
                panel.exitEditMode();
        }
        if(panel.context != null && (panel.context instanceof TActivity))
        {
            switch(motionevent.getAction())
            {
            default:
                ((TActivity)panel.context).setTitlebarEnabled(true);
                break;

            // Action 2 is MotionEvent.ACTION_MOVE; every other action, down and up included,
            // enables the title bar again.
            case 2:
                ((TActivity)panel.context).setTitlebarEnabled(false);
                break;
            }
        }
        return false;
    }

    PicTouchListener(PersonInfoPicPanel personinfopicpanel)
    {
        panel = personinfopicpanel;
    }

    final PersonInfoPicPanel panel;
}
