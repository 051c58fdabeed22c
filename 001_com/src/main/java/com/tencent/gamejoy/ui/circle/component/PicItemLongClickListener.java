/*
 * Long-press listener that switches the picture adapter into delete mode, only if it is not
 * already there, and has the gallery lay itself out again. It always returns true, which marks the
 * long press as consumed.
 */
package com.tencent.gamejoy.ui.circle.component;

import android.view.View;
import android.widget.AdapterView;

class PicItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final PersonInfoPicPanel panel;

    PicItemLongClickListener(PersonInfoPicPanel personinfopicpanel) {
        panel = personinfopicpanel;

    }

    @Override
    public boolean onItemLongClick(AdapterView adapterview, View view,
            int position, long id) {
        if (!panel.adapter.isDeletable()) {
            panel.adapter.setDeletable(true);
            panel.gallery.requestLayoutReset();
            panel.gallery.requestLayout();
        }
        return true;
    }
}
