/*
 * Receives role-list data for a GroupRoleAndAccessistLayout, after the base observer has handled
 * it first. If the data's groupId matches the layout's group, it calls the platform factory's
 * pause and then addRoles with the role list; other groups are ignored. Any exception, such as the
 * data not being a GroupRoleListBean, turns on the list's empty state.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.GroupRoleObserver;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.GroupRoleListBean;

class GroupRoleListObserver extends GroupRoleObserver {
    private GroupRoleAndAccessistLayout listView;

    GroupRoleListObserver(GroupRoleAndAccessistLayout groupRoleAndAccessistLayout) {
        listView = groupRoleAndAccessistLayout;
    }

    @Override
    public void onDataUpdate(Object data) {
        super.onDataUpdate(data);

        try {
            GroupRoleListBean bean = (GroupRoleListBean) data;

            if (bean.groupId == listView.groupId) {
                DataModel.getPlatformFactory().pause(listView.getContext());
                listView.addRoles(bean.roleList);
            }
        } catch (Exception e) {
            listView.listView.setEmptyEnabled(true);
        }
    }
}
