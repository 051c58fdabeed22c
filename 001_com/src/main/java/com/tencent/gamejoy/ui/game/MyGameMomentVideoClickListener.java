/*
 * Opens the local video screen for the current game package, sets the moment share target on
 * ShareVideoActivity through a static call, and logs event 2079 with value 1.
 */
package com.tencent.gamejoy.ui.game;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.video.LocalVideoActivity;
import com.tencent.gamejoy.ui.video.ShareVideoActivity;

class MyGameMomentVideoClickListener
  implements View.OnClickListener
{
  final MyGameMomentActivity activity;

  MyGameMomentVideoClickListener(MyGameMomentActivity paramMyGameMomentActivity)
  {
    this.activity = paramMyGameMomentActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    LocalVideoActivity.start(this.activity, this.activity.gamePackageName);
    ShareVideoActivity.setShareTarget(ShareVideoActivity.TARGET_MOMENT);
    MainLogicCtrl.statics.reportEventWithValue(2079, 1);
  }
}
