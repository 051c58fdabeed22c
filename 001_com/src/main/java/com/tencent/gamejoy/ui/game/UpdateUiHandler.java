package com.tencent.gamejoy.ui.game;

import android.os.Handler;
import android.os.Message;

/**
 * Gets the install observers' messages, the adapter's 3002 (a download started) and the batch
 * download's 3004/3005; each redraws the list from the update manager.
 */
class UpdateUiHandler extends Handler
{
  final UpdateManageActivity activity;

  UpdateUiHandler(UpdateManageActivity paramUpdateManageActivity)
  {
    this.activity = paramUpdateManageActivity;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    if ((this.activity.isFinishing()) || (this.activity.destroyed))
      return;
    this.activity.refreshList();
  }
}
