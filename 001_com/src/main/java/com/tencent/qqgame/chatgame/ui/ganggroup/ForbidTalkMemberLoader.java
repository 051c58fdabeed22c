/*
 * Background loader that fetches info for the given members of the view's group through
 * DataModel.getGangMemberInfos. A non-empty result goes to updateListAsync. A null or empty one
 * posts ForbidTalkLoadingTask to the UI thread instead.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.qqgame.chatgame.core.data.DataModel;

import java.util.ArrayList;
import java.util.List;

class ForbidTalkMemberLoader implements Runnable {

    final GroupForbidTalkMemberListView listView;
    final ArrayList members;

    ForbidTalkMemberLoader(GroupForbidTalkMemberListView view, ArrayList memberList) {
        listView = view;
        members = memberList;
    }

    public void run() {
        List list = DataModel.getInstance(listView.getContext()).getGangMemberInfos(members, listView.groupId);
        if (list != null && list.size() != 0) {
            listView.updateListAsync(list);
        } else {
            listView.runOnUIThread(new ForbidTalkLoadingTask(this));
        }
    }
}
