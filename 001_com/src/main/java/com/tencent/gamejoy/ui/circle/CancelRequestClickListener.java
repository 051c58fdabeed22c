/*
 * Click handler on a MyCircleOperateView that asks the friend manager to cancel a pending request
 * for the view's owner uin, passing the view's messageHandler. It then shows a loading dialog and
 * records two statistics events.
 */
package com.tencent.gamejoy.ui.circle;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;

class CancelRequestClickListener
  implements View.OnClickListener
{
  final MyCircleOperateView view;

  CancelRequestClickListener(MyCircleOperateView paramMyCircleOperateView)
  {
    this.view = paramMyCircleOperateView;
  }

  @Override
  public void onClick(View paramView)
  {
    MainLogicCtrl.friendManager.cancelRequest(this.view.ownerUin, this.view.messageHandler);
    this.view.showLoadingDialog();
    MainLogicCtrl.statics.reportEventWithValue(2011, 1);
    // The cast needs the view's context to be a TActivity.
    MainLogicCtrl.statics.reportActivityEventFull((TActivity)this.view.context, 1, "", "1229", new String[] { "11" });
  }
}
