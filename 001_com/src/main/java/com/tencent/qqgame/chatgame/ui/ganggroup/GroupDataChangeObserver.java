/*
 * Turns group-level data messages into updates of a GoupMemberListView. A member-deletion reply
 * (what 6) either passes its error text to openByName or, for this view's groupId, drops the
 * deleted uins and rebuilds the list from memberUinMap. What 23 replaces memberList and reapplies
 * the cached roles. Whats 15, 16, 20, 21 and 22 share the code after the switch, and anything that
 * is not an android.os.Message, or carries an unlisted what, is ignored.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import BelbeRa.TBodyDelGroupMemberReq;

import android.os.Message;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.GroupRoleProvider;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;

import java.util.ArrayList;
import java.util.List;

class GroupDataChangeObserver extends GangGroupDataObserver
{
  final GoupMemberListView listView;

  GroupDataChangeObserver(GoupMemberListView paramGoupMemberListView)
  {
    this.listView = paramGoupMemberListView;
  }

  @Override
  public void onDataUpdate(Object object1)
  {
    if ((object1 instanceof Message))
    {
      Message message = (Message)object1;
      LogUtil.d("GroupMenberBaseView", "mDataObserver onChanged = " + message.what);
      switch (message.what)
      {
      case 6:
      {
        // pause runs before any payload check, so it is called even for replies about other groups
        // or with malformed payloads.
        DataModel.getPlatformFactory().pause(this.listView.getContext());
        Object[] arrayOfObject = (Object[])message.obj;
        if ((arrayOfObject != null) && (arrayOfObject.length >= 2) && ((arrayOfObject[0] instanceof TBodyDelGroupMemberReq)))
        {
          // A nonzero arg1 marks failure; the reply's second element is used as the text, and the
          // fixed fallback replaces it when it is null or empty.
          if (message.arg1 != 0)
          {
            String str1 = String.valueOf(arrayOfObject[1]);
            if ((arrayOfObject[1] == null) || (arrayOfObject[1].equals("")))
              str1 = "删除失败，请稍后在试";
            DataModel.getPlatformFactory().openByName(str1, this.listView.getContext());
            return;
          }
          TBodyDelGroupMemberReq localTBodyDelGroupMemberReq = (TBodyDelGroupMemberReq)arrayOfObject[0];
          // The list is rebuilt from memberUinMap and the count title updated only for this
          // groupId, and only when resetViews returns true.
          if ((localTBodyDelGroupMemberReq != null) && (localTBodyDelGroupMemberReq.groupId == this.listView.groupId) && (this.listView.resetViews(localTBodyDelGroupMemberReq.idList)))
          {
            this.listView.refreshMembersAsync(new ArrayList(this.listView.memberUinMap.values()), true);
            this.listView.setMemberCountTitle(this.listView.memberUinMap.size());
            return;
          }
        }
        return;
      }
      // Cases 15, 16, 20 and 21 fall through to one another up to the break, so what 15 reaches
      // pause four times before leaving the switch; 22 breaks at once, and all five continue to
      // the shared code after the switch.
      case 15:
        DataModel.getPlatformFactory().pause(this.listView.getContext());
      case 16:
        DataModel.getPlatformFactory().pause(this.listView.getContext());
      case 20:
        DataModel.getPlatformFactory().pause(this.listView.getContext());
      case 21:
        DataModel.getPlatformFactory().pause(this.listView.getContext());
        break;
      case 22:
        break;
      case 23:
        LogUtil.d("GroupMenberBaseView", "updateExtraListview getnew what=" + message.obj);
        // On failure, message.obj's text goes to openByName and memberList keeps its old value.
        if (message.arg1 != 0)
        {
          DataModel.getPlatformFactory().openByName(message.obj.toString(), this.listView.getContext());
          return;
        }
        // A successful reply whose obj is not a List changes nothing.
        if ((message.obj != null) && ((message.obj instanceof List)))
        {
          this.listView.memberList = ((List)message.obj);
          this.listView.onMembersUpdated(GroupRoleProvider.getCachedRoleList(this.listView.gangId));
        }
        return;
      default:
        return;
      }
      // On success the role list for gangId goes through onMembersUpdated; on failure message.obj is
      // shown as a toast.
      DataModel.getPlatformFactory().pause(this.listView.getContext());
      if (message.arg1 != 0)
        DataModel.getPlatformFactory().openByName(message.obj.toString(), this.listView.getContext());
      else
        this.listView.onMembersUpdated(GroupRoleProvider.getCachedRoleList(this.listView.gangId));
      LogUtil.d("GroupMenberBaseView", "updateExtraListview mDataObserver what=" + message.what);
    }
  }
}
