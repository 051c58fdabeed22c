/*
 * Click handler that passes the panel's title field as the URL argument of a web page with an
 * empty heading, then reports two events. Clicks do nothing while that title is null or empty.
 */
package com.tencent.gamejoy.ui.game.panel;

import android.text.TextUtils;
import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;

class GameTalkLinkListener
  implements View.OnClickListener
{
  final GameTalkPanel panel;

  GameTalkLinkListener(GameTalkPanel panel)
  {
    this.panel = panel;
  }

  @Override
  public void onClick(View view)
  {
    if (!TextUtils.isEmpty(this.panel.title))
    {
      SubWebViewActivity.startWithTitle(this.panel.context, this.panel.title, "");
      MainLogicCtrl.statics.reportEvent(313);
      MainLogicCtrl.statics.reportEventWithValue(2017, 1);
    }
  }
}
