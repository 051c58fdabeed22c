/*
 * Inserts one picture entry into the adapter's picture list at index 1 and refreshes the adapter,
 * as a task that can be posted to another thread.
 */
package com.tencent.gamejoy.ui.circle.adapter;

import com.tencent.gamejoy.ui.circle.component.PersonInfoPicPanel;

class AddPicRunnable implements Runnable {

    final PersonInfoPicAdapter adapter;
    final PersonInfoPicPanel.PicBaseData picData;

    AddPicRunnable(PersonInfoPicAdapter adapter, PersonInfoPicPanel.PicBaseData picData) {
        this.adapter = adapter;
        this.picData = picData;
    }

    @Override
    public void run() {
        // Index 1 leaves the entry at index 0 in place; add throws IndexOutOfBoundsException when
        // the list is empty.
        adapter.picList.add(1, picData);
        adapter.notifyDataSetChanged();
    }
}
