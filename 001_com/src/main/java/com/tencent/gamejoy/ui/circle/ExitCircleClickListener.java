/*
 * Click handler that asks the friend manager to exit the circle of a MyCircleOperateView's owner,
 * records statistics, and then shows a loading dialog.
 */
package com.tencent.gamejoy.ui.circle;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;

class ExitCircleClickListener
  implements View.OnClickListener
{
  final MyCircleOperateView view;

  ExitCircleClickListener(MyCircleOperateView paramMyCircleOperateView)
  {
    this.view = paramMyCircleOperateView;
  }

  @Override
  public void onClick(View paramView)
  {
    // The argument order here is handler, owner uin, then 0.
    MainLogicCtrl.friendManager.exitCircle(this.view.messageHandler, this.view.ownerUin, 0);
    MainLogicCtrl.statics.reportEventWithValue(2013, 1);
    MainLogicCtrl.statics.reportActivityEventFull((TActivity)this.view.context, 1, "", "1211", new String[] { "09" });
    this.view.showLoadingDialog();
  }
}
