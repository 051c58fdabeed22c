/*
 * Long-pressing a forbid-talk row that holds a GangUserInfo opens a GroupOperatorDialog with
 * remove-forbid options. The dialog gets the view's groupId and the current uin, and the view as
 * its page interface.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.bean.GangUserInfo;

class ForbidTalkMemberLongClickListener implements AdapterView.OnItemLongClickListener {

    final GroupForbidTalkMemberListView listView;
    final long ownerUin;

    ForbidTalkMemberLongClickListener(GroupForbidTalkMemberListView view, long uin) {
        listView = view;
        ownerUin = uin;
    }

    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        boolean bool = true;
        Object item = parent.getAdapter().getItem(position);
        if ((item != null) && ((item instanceof GangUserInfo))) {
            GangUserInfo userInfo = (GangUserInfo) item;
            // A long press on the owner's row is consumed without opening a dialog. Rows that are
            // not GangUserInfo return false, leaving the press unconsumed.
            if (userInfo.uin == ownerUin) {
                return true;
            }
            GroupOperatorDialog dialog = new GroupOperatorDialog(listView.getContext(), listView.groupId, PluginConstant.getUin());
            dialog.setPageInterface(listView);
            dialog.showRemoveForbidOptions(userInfo);
        } else {
            bool = false;
        }
        return bool;
    }
}
