/*
 * Applies member-list replies to a GoupMemberListView. Whats 1, 2 and 3 each carry an Object[]
 * holding a request and an ArrayList, told apart by request type (nick, active score, join time).
 * Each fills memberUinMap, starts an async rebuild through refreshMembersAsync and schedules a
 * visible-range load on uiHandler2. What 4 merges a batch of GangUserInfo into existing
 * memberUinMap entries. Every case calls pause first, and a reply is applied only when its
 * request's groupId equals listView.groupId.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import BelbeRa.TBodyGetGroupMemberActiveScoreReq;
import BelbeRa.TBodyGetGroupMemberJoinTimeReq;
import BelbeRa.TBodyGetGroupMemberNickReq;
import BelbeRa.TBodyGetGroupUserInfoBatchReq;

import android.os.Message;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangUserInfo;
import com.tencent.qqgame.chatgame.core.data.observer.GangGroupMemberDataObserver;

import java.util.ArrayList;
import java.util.Iterator;

class GroupMemberDataObserver extends GangGroupMemberDataObserver
{
  final GoupMemberListView listView;

  GroupMemberDataObserver(GoupMemberListView paramGoupMemberListView)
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
      case 1:
      {
        DataModel.getPlatformFactory().pause(this.listView.getContext());
        Object[] arrayOfObject2 = (Object[])message.obj;
        // Replies for another groupId, or with a malformed payload, are dropped after pause
        // without touching the refresh state.
        if ((arrayOfObject2 != null) && (arrayOfObject2.length >= 2) && ((arrayOfObject2[0] instanceof TBodyGetGroupMemberNickReq)) && (((TBodyGetGroupMemberNickReq)arrayOfObject2[0]).groupId == this.listView.groupId))
        {
          // A failed request (nonzero arg1) ends the refresh as unsuccessful and enables the empty
          // view; no visible-range load is scheduled.
          if (message.arg1 != 0)
          {
            this.listView.refreshListView.setRefreshComplete(false);
            this.listView.refreshListView.setEmptyEnabled(true);
            return;
          }
          if ((arrayOfObject2[1] instanceof ArrayList))
          {
            ArrayList localArrayList1 = (ArrayList)arrayOfObject2[1];
            this.listView.refreshListView.setRefreshComplete(true);
            // A null or empty list still completes the refresh, but leaves memberUinMap, the shown
            // list and the empty-view setting unchanged.
            if ((localArrayList1 != null) && (localArrayList1.size() != 0))
            {
              this.listView.refreshListView.setEmptyEnabled(false);
              this.listView.updateMemberMap(localArrayList1);
              this.listView.refreshMembersAsync(localArrayList1, true);
              // Only the TBodyGetGroupMemberNickReq reply sets the count title from the list size;
              // cases 2 and 3 skip it.
              this.listView.setMemberCountTitle(localArrayList1.size());
            }
            // Posted 500 ms later even for empty results. In MemberListHandler, what 12 passes the
            // first and last visible positions to loadUinsInRange.
            this.listView.uiHandler2.sendEmptyMessageDelayed(12, 500L);
          }
        }
        return;
      }
      case 2:
      {
        DataModel.getPlatformFactory().pause(this.listView.getContext());
        Object[] arrayOfObject1 = (Object[])message.obj;
        if ((arrayOfObject1 != null) && (arrayOfObject1.length >= 2) && ((arrayOfObject1[0] instanceof TBodyGetGroupMemberActiveScoreReq)) && (((TBodyGetGroupMemberActiveScoreReq)arrayOfObject1[0]).groupId == this.listView.groupId))
        {
          if (message.arg1 != 0)
          {
            this.listView.refreshListView.setRefreshComplete(false);
            this.listView.refreshListView.setEmptyEnabled(true);
            return;
          }
          if ((arrayOfObject1[1] instanceof ArrayList))
          {
            ArrayList localArrayList3 = (ArrayList)arrayOfObject1[1];
            this.listView.refreshListView.setRefreshComplete(true);
            if ((localArrayList3 != null) && (localArrayList3.size() != 0))
            {
              this.listView.refreshListView.setEmptyEnabled(false);
              this.listView.updateMemberMap(localArrayList3);
              // Same flow as case 1 for the active-score request, without the count title.
              this.listView.refreshMembersAsync(localArrayList3, true);
            }
            this.listView.uiHandler2.sendEmptyMessageDelayed(12, 500L);
          }
        }
        return;
      }
      case 3:
      {
        DataModel.getPlatformFactory().pause(this.listView.getContext());
        Object[] arrayOfObject3 = (Object[])message.obj;
        if ((arrayOfObject3 != null) && (arrayOfObject3.length >= 2) && ((arrayOfObject3[0] instanceof TBodyGetGroupMemberJoinTimeReq)) && (((TBodyGetGroupMemberJoinTimeReq)arrayOfObject3[0]).groupId == this.listView.groupId))
        {
          if (message.arg1 != 0)
          {
            this.listView.refreshListView.setRefreshComplete(false);
            this.listView.refreshListView.setEmptyEnabled(true);
            return;
          }
          if ((arrayOfObject3[1] instanceof ArrayList))
          {
            ArrayList localArrayList2 = (ArrayList)arrayOfObject3[1];
            this.listView.refreshListView.setRefreshComplete(true);
            if ((localArrayList2 != null) && (localArrayList2.size() != 0))
            {
              this.listView.refreshListView.setEmptyEnabled(false);
              this.listView.updateMemberMap(localArrayList2);
              // Same flow for the join-time request, also without the count title.
              this.listView.refreshMembersAsync(localArrayList2, true);
            }
            this.listView.uiHandler2.sendEmptyMessageDelayed(12, 500L);
          }
        }
        return;
      }
      case 4:
      {
        DataModel.getPlatformFactory().pause(this.listView.getContext());
        // Failures of the batch user-info request are ignored silently, and the refresh state is
        // left as it is.
        if (message.arg1 != 0)
          return;
        Object[] arrayOfObject4 = (Object[])message.obj;
        if ((arrayOfObject4 == null) || (arrayOfObject4.length < 2) || (!(arrayOfObject4[0] instanceof TBodyGetGroupUserInfoBatchReq)) || (((TBodyGetGroupUserInfoBatchReq)arrayOfObject4[0]).groupId != this.listView.groupId) || (!(arrayOfObject4[1] instanceof ArrayList)))
          return;
        ArrayList localArrayList4 = (ArrayList)arrayOfObject4[1];
        if ((localArrayList4 == null) || (localArrayList4.size() <= 0))
          return;
        Iterator localIterator = localArrayList4.iterator();
        boolean bool = false;
        while (localIterator.hasNext())
        {
          GangUserInfo localGangUserInfo = (GangUserInfo)localIterator.next();
          // Only uins already in memberUinMap are replaced, so a batch never adds members. For
          // example, with A in the map and a batch of [A, X], A is overwritten and X is skipped.
          if (this.listView.memberUinMap.containsKey(localGangUserInfo.uin))
          {
            this.listView.memberUinMap.put(localGangUserInfo.uin, localGangUserInfo);
            // The refresh flag becomes true if isUinVisible returns true for at least one updated
            // uin.
            if (this.listView.isUinVisible(localGangUserInfo.uin))
              bool = true;
          }
        }
        // The rebuild is posted even when no updated uin is visible or no batch uin matched; only
        // the second argument changes.
        this.listView.refreshMembersAsync(new ArrayList(this.listView.memberUinMap.values()), bool);
        return;
      }
      default:
        return;
      }
    }
  }
}
