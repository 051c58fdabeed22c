/*
 * Click handler that sends a friend request update for a MyCircleOperateView's owner, passing the
 * view's addReason and uiModuleId. It shows a loading dialog and records statistics both before
 * and after the request.
 */
package com.tencent.gamejoy.ui.circle;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;

class InviteClickListener
  implements View.OnClickListener
{
  final MyCircleOperateView view;

  InviteClickListener(MyCircleOperateView paramMyCircleOperateView)
  {
    this.view = paramMyCircleOperateView;
  }

  @Override
  public void onClick(View paramView)
  {
    // The page-specific event depends on pageSize: 11 reports 1081, 12 reports 1084 and 13 reports
    // 1088. Any other value, or a context that is not a BasePersonCenterActivity, reports none.
    if ((this.view.context instanceof BasePersonCenterActivity))
    {
      BasePersonCenterActivity localBasePersonCenterActivity = (BasePersonCenterActivity)this.view.context;
      if (localBasePersonCenterActivity.pageSize == 11)
        MainLogicCtrl.statics.reportEventWithValue(1081, 1);
      else if (localBasePersonCenterActivity.pageSize == 12)
        MainLogicCtrl.statics.reportEventWithValue(1084, 1);
      else if (localBasePersonCenterActivity.pageSize == 13)
        MainLogicCtrl.statics.reportEventWithValue(1088, 1);
    }
    // The cast needs the view's context to be a TActivity.
    MainLogicCtrl.statics.reportActivityEventFull((TActivity)this.view.context, 1, "", "1204", new String[] { "08" });
    MainLogicCtrl.friendManager.requestFriendUpdate(this.view.ownerUin, this.view.messageHandler, this.view.addReason, this.view.uiModuleId);
    this.view.showLoadingDialog();
    MainLogicCtrl.statics.reportEventWithValue(2008, 1);
  }
}
