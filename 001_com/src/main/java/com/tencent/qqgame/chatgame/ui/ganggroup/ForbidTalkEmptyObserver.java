/*
 * DataSetObserver that sets the member list view's empty state on every change. The state is
 * enabled only when the forbid-talk adapter exists and has zero items, and disabled otherwise,
 * including when the adapter is null.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.database.DataSetObserver;

class ForbidTalkEmptyObserver extends DataSetObserver {

    final GroupForbidTalkMemberListView listView;

    ForbidTalkEmptyObserver(GroupForbidTalkMemberListView view) {
        super();
        listView = view;
    }

    public void onChanged() {
        if (this.listView.forbidTalkAdapter != null
                && this.listView.forbidTalkAdapter.getCount() == 0) {
            this.listView.memberListView.setEmptyEnabled(true);
        } else {
            this.listView.memberListView.setEmptyEnabled(false);
        }
    }
}
