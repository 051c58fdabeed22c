/*
 * Passes a changed role list to onMembersUpdated after the base GroupRoleObserver has handled it;
 * any other object is only logged.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.core.data.observer.GroupRoleObserver;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.GroupRoleListBean;

/**
 * 群角色改变的时候触发
 */
class GroupRoleChangeObserver extends GroupRoleObserver
{
  final GoupMemberListView listView;

  GroupRoleChangeObserver(GoupMemberListView paramGoupMemberListView)
  {
    this.listView = paramGoupMemberListView;
  }

  @Override
  public void onDataUpdate(Object object)
  {
    super.onDataUpdate(object);
    LogUtil.d("GroupMenberBaseView", "onChanged newParam =" + object);
    if ((object != null) && ((object instanceof GroupRoleListBean)))
    {
      GroupRoleListBean localGroupRoleListBean = (GroupRoleListBean)object;
      // The match is made against gangId, not groupId, which is the same id
      // GroupDataChangeObserver uses with GroupRoleProvider.getCachedRoleList.
      if (localGroupRoleListBean.groupId == this.listView.gangId)
        this.listView.onMembersUpdated(localGroupRoleListBean.roleList);
    }
  }
}
