/*
 * On a group transfer update whose Message has arg1 zero, starts the group list's pull-to-refresh.
 * Other arg1 values and non-Message objects are ignored.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.observer.GroupTransferObserver;

class GroupListTransferObserver extends GroupTransferObserver {

    final GroupListLayout layout;

    GroupListTransferObserver(GroupListLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDataUpdate(Object object) {
        if ((object != null)
                && ((object instanceof Message))) {
            Message message = (Message) object;
            // An exception thrown while starting the refresh is caught and printed, so the
            // observer callback itself does not throw.
            try {
                if (message.arg1 == 0) {
                    layout.refreshListView.setRefreshing();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
