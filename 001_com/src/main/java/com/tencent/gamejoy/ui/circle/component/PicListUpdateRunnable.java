/*
 * Runnable that replaces the contents of the panel's picList with the given list, leaving it empty
 * when the list is null. The same list object is kept, so anything holding picList sees the
 * change.
 */
package com.tencent.gamejoy.ui.circle.component;

import java.util.List;

class PicListUpdateRunnable implements Runnable {
    final PersonInfoPicPanel panel;
    final List items;

    PicListUpdateRunnable(PersonInfoPicPanel personinfopicpanel, List list) {
        panel = personinfopicpanel;
        items = list;
    }

    @Override
    public void run() {
        panel.picList.clear();
        if (items != null) {
            panel.picList.addAll(items);
        }
    }
}
