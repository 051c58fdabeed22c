/*
 * Exposes a PersonInfoPicPanel's handler, its empty-view visibility setter and its loading view
 * through PersonInfoInterface. showLoading needs the panel's context to be a
 * BasePersonCenterActivity, or the cast fails.
 */
package com.tencent.gamejoy.ui.circle.component;

import android.os.Handler;

import com.tencent.gamejoy.ui.circle.BasePersonCenterActivity;

class PersonInfoCallback
  implements PersonInfoPicPanel.PersonInfoInterface
{
  final PersonInfoPicPanel panel;

  PersonInfoCallback(PersonInfoPicPanel paramPersonInfoPicPanel)
  {
    this.panel = paramPersonInfoPicPanel;
  }

  @Override
  public Handler getHandler()
  {
    return this.panel.handler;
  }

  @Override
  public void updateEmptyVisibility(int paramInt)
  {
    this.panel.setEmptyVisibility(paramInt);
  }

  @Override
  public void showLoading()
  {
    ((BasePersonCenterActivity)this.panel.context).showLoadingView();
  }
}
