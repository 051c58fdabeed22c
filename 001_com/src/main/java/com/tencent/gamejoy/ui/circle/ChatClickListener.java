/*
 * Click handler that opens the chat float panel for a MyCircleOperateView's owner. It records
 * three kinds of statistics: one fixed event, one chosen by the hosting page, and one activity
 * event.
 */
package com.tencent.gamejoy.ui.circle;

import android.view.View;

import com.tencent.gamejoy.chat.core.ChatManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.qqgame.chatgame.core.data.DataModel;

class ChatClickListener
  implements View.OnClickListener
{
  final MyCircleOperateView view;

  ChatClickListener(MyCircleOperateView paramMyCircleOperateView)
  {
    this.view = paramMyCircleOperateView;
  }

  @Override
  public void onClick(View paramView)
  {
    // The chat manager is re-initialized with the view's context before the float panel is shown
    // for the owner uin, with null as the last argument.
    ChatManager.instance.reinit(this.view.context);
    DataModel.getPlatformFactory().showFloatPanel(this.view.ownerUin, this.view.context, null);
    MainLogicCtrl.statics.reportEventWithValue(2012, 1);
    // The extra event depends on pageSize: 11 reports 1082, 12 reports 1085 and 13 reports 1089.
    // Any other value, or a context that is not a BasePersonCenterActivity, adds no extra event.
    if ((this.view.context instanceof BasePersonCenterActivity))
    {
      BasePersonCenterActivity localBasePersonCenterActivity = (BasePersonCenterActivity)this.view.context;
      if (localBasePersonCenterActivity.pageSize == 11)
        MainLogicCtrl.statics.reportEventWithValue(1082, 1);
      else if (localBasePersonCenterActivity.pageSize == 12)
        MainLogicCtrl.statics.reportEventWithValue(1085, 1);
      else if (localBasePersonCenterActivity.pageSize == 13)
        MainLogicCtrl.statics.reportEventWithValue(1089, 1);
    }
    MainLogicCtrl.statics.reportActivityEventFull((TActivity)this.view.context, 1, "", "200", new String[] { "07" });
  }
}
