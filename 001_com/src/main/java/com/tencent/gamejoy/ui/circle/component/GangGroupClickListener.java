/*
 * Handles taps on a gang-group item. The tapped view's tag must hold a GangGroup. The group is
 * opened through the platform factory, with code 1004 when the panel's user type is 0 and 1005 for
 * any other type.
 */
package com.tencent.gamejoy.ui.circle.component;

import android.view.View;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;

class GangGroupClickListener
  implements View.OnClickListener
{
  final QuanZiPanel panel;

  GangGroupClickListener(QuanZiPanel paramQuanZiPanel)
  {
    this.panel = paramQuanZiPanel;
  }

  @Override
  public void onClick(View paramView)
  {
    GangGroup localGangGroup = (GangGroup)paramView.getTag();
    if (this.panel.getUserType() == 0)
    {
      DataModel.getPlatformFactory().openGangGroup(this.panel.getContext2(), localGangGroup.gangGroupId, 1004, localGangGroup, null);
      return;
    }
    DataModel.getPlatformFactory().openGangGroup(this.panel.getContext2(), localGangGroup.gangGroupId, 1005, localGangGroup, null);
  }
}
