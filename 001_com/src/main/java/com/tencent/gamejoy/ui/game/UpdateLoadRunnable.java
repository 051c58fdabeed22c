package com.tencent.gamejoy.ui.game;

class UpdateLoadRunnable
  implements Runnable
{
  final UpdateManageActivity activity;

  UpdateLoadRunnable(UpdateManageActivity paramUpdateManageActivity)
  {
    this.activity = paramUpdateManageActivity;
  }

  @Override
  public void run()
  {
    if (!this.activity.destroyed)
      this.activity.refreshList();
  }
}
