package com.tencent.gamejoy.ui.game;

import android.os.Handler;
import android.os.Message;

class UpdateRefreshHandler extends Handler
{
  final UpdateManageActivity activity;

  UpdateRefreshHandler(UpdateManageActivity paramUpdateManageActivity)
  {
    this.activity = paramUpdateManageActivity;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    if ((this.activity.isFinishing()) || (this.activity.destroyed))
      return;
    this.activity.refresh();
  }
}
