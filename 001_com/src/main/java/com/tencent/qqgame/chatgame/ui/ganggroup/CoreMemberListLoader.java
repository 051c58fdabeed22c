/*
 * Runnable that loads info for the given members of the list view's group through
 * DataModel.getGangMemberInfos. A non-empty result is passed to updateListAsync. A null or empty
 * one instead posts ShowLoadingTask to the UI thread, so nothing is sorted or shown.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.qqgame.chatgame.core.data.DataModel;

import java.util.ArrayList;
import java.util.List;

class CoreMemberListLoader implements Runnable {

    final GroupCoreMemberListView listView;
    final ArrayList members;

    CoreMemberListLoader(GroupCoreMemberListView view, ArrayList memberList) {
        listView = view;
        members = memberList;
    }

    public void run() {
        List list = DataModel.getInstance(listView.getContext()).getGangMemberInfos(members, listView.groupId);
        if (list != null && list.size() != 0) {
            listView.updateListAsync(list);
        } else {
            listView.runOnUIThread(new ShowLoadingTask(this));
        }
    }
}
