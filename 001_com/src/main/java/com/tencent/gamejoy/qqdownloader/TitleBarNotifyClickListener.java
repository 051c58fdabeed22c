package com.tencent.gamejoy.qqdownloader;

import android.app.Activity;
import android.view.View;

import com.tencent.gamejoy.ui.messagecenter.MessageCenterActivity;

/**
 * The notice bell of a main-screen title bar opens the message center on its first tab.
 */
class TitleBarNotifyClickListener implements View.OnClickListener
{
  final GameJoyMainTitleBarLogic logic;
  final Activity activity;

  TitleBarNotifyClickListener(GameJoyMainTitleBarLogic logic, Activity activity)
  {
    this.logic = logic;
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    MessageCenterActivity.startWithType(0, this.activity);
  }
}
