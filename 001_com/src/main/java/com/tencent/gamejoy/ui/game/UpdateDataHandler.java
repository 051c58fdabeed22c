package com.tencent.gamejoy.ui.game;

import android.os.Handler;
import android.os.Message;

/**
 * 1500: the installed apps are loaded (ApkInstalledManager), so the update check is sent.
 * 1010: the check answered (CheckUpdateRequest); 3102: it failed. Both end the refresh and redraw.
 */
class UpdateDataHandler extends Handler
{
  final UpdateManageActivity activity;

  UpdateDataHandler(UpdateManageActivity paramUpdateManageActivity)
  {
    this.activity = paramUpdateManageActivity;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    if ((this.activity.isFinishing()) || (this.activity.destroyed))
      return;
    switch (paramMessage.what)
    {
    default:
      break;
    case 1500:
      this.activity.refresh();
      break;
    case 1010:
      this.activity.lastCheckTime = System.currentTimeMillis();
      this.activity.refreshing = false;
      this.activity.refreshList();
      break;
    case 3102:
      this.activity.refreshing = false;
      this.activity.refreshList();
      break;
    }
  }
}
