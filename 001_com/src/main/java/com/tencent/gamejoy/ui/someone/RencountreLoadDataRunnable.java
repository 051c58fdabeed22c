/*
 * Writes one page of photos into the layout's data helper, replacing the data for page 0 and
 * appending for later pages. It then posts a RencountreRefreshViewRunnable to layout.handler so
 * the adapters get the new lists.
 */
package com.tencent.gamejoy.ui.someone;

import com.tencent.gamejoy.app.DLog;

import java.util.ArrayList;

class RencountreLoadDataRunnable implements Runnable {

    final RencountreHandler handler;
    final int lastIndex;
    final ArrayList list;

    RencountreLoadDataRunnable(RencountreHandler handler, int lastIndex, ArrayList list) {
        this.handler = handler;
        this.lastIndex = lastIndex;
        this.list = list;
    }

    @Override
    public void run() {
        DLog.debug("RencountreLinearLayout",
                "MSG_GET_PHOTO_LIST mIsContinue  lastIndex =" + lastIndex);
        // For example, a page-0 result of 5 items gives two rows, the second with two pictures; a
        // later page first fills that row's empty third slot.
        if (lastIndex == 0) {
            handler.layout.dataHelper.setData(list);
        } else {
            handler.layout.dataHelper.appendData(list);
        }
        handler.layout.handler.post(new RencountreRefreshViewRunnable(this));
    }
}
