/*
 * Watches UI messages for a GroupMainLayout. On message 1001 it empties the title container, and
 * when arg1 is 1 it also finishes the layout; all other messages are ignored.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.observer.UIDataObserver;

class GroupMainUIObserver extends UIDataObserver {

    final GroupMainLayout layout;

    GroupMainUIObserver(GroupMainLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDataUpdate(Object data) {
        // instanceof already rejects null, so the null check only restates that a null update is
        // ignored.
        if (null != data && data instanceof Message) {
            Message msg = (Message) data;
            switch (msg.what) {
                case 1001:
                    layout.getTitleContainer().removeAllViews();
                    if (msg.arg1 == 1) {
                        layout.finish();
                    }
                    break;

                default:
                    break;
            }
        }
    }

}
