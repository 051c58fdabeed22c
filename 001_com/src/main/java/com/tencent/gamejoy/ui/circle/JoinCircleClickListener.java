/*
 * Click handler that asks the friend manager to join the circle of a MyCircleOperateView's owner,
 * passing the view's messageHandler. It then shows a loading dialog and records two statistics
 * events.
 */
package com.tencent.gamejoy.ui.circle;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;

class JoinCircleClickListener
  implements View.OnClickListener
{
  final MyCircleOperateView view;

  JoinCircleClickListener(MyCircleOperateView paramMyCircleOperateView)
  {
    this.view = paramMyCircleOperateView;
  }

  @Override
  public void onClick(View paramView)
  {
    MainLogicCtrl.friendManager.joinCircle(this.view.ownerUin, this.view.messageHandler);
    this.view.showLoadingDialog();
    MainLogicCtrl.statics.reportEventWithValue(2010, 1);
    MainLogicCtrl.statics.reportActivityEventFull((TActivity)this.view.context, 1, "", "1209", new String[] { "10" });
  }
}
