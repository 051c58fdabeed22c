package com.tencent.gamejoy.qqdownloader;

import android.view.View;

import com.tencent.gamejoy.ui.search.newsearch.CommSearchActivity;

/**
 * The search icon of a main-screen title bar opens search from the bar's activity.
 */
class TitleBarSearchClickListener implements View.OnClickListener
{
  final GameJoyMainTitleBarLogic logic;

  TitleBarSearchClickListener(GameJoyMainTitleBarLogic logic)
  {
    this.logic = logic;
  }

  @Override
  public void onClick(View view)
  {
    if (this.logic.activity != null)
      CommSearchActivity.start(this.logic.activity);
  }
}
