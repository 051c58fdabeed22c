/*
 * Runs member-list work on the thread whose Looper the Handler was created on. What 11 saves a
 * non-empty ArrayList of members through DataModel.updateGangMembers for the view's gangId, and
 * what 12 loads the uins of the rows currently on screen.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.DataModel;

import java.util.ArrayList;

class MemberListHandler extends Handler
{
  final GoupMemberListView listView;

  MemberListHandler(GoupMemberListView paramGoupMemberListView)
  {
    this.listView = paramGoupMemberListView;
  }

  public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    default:
      return;
    case 11:
      // A null obj or an empty list is ignored; obj is cast straight to ArrayList.
      if (paramMessage.obj != null)
      {
        ArrayList localArrayList = (ArrayList)paramMessage.obj;
        if (localArrayList.size() > 0)
          DataModel.getInstance(this.listView.getContext()).updateGangMembers(localArrayList, this.listView.gangId);
      }
      return;
    // Only what 12 gets past the switch; it passes the current first and last visible positions to
    // loadUinsInRange.
    case 12:
    }
    GoupMemberListView localGoupMemberListView = this.listView;
    int i = this.listView.refreshListView.getRefreshableView().getFirstVisiblePosition();
    int j = this.listView.refreshListView.getRefreshableView().getLastVisiblePosition();
    localGoupMemberListView.loadUinsInRange(i, j);
  }
}
