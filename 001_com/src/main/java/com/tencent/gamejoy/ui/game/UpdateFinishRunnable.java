package com.tencent.gamejoy.ui.game;

/**
 * Posted by finish() after it started GameJoy; finishes the screen itself this time.
 */
class UpdateFinishRunnable
  implements Runnable
{
  final UpdateManageActivity activity;

  UpdateFinishRunnable(UpdateManageActivity paramUpdateManageActivity)
  {
    this.activity = paramUpdateManageActivity;
  }

  @Override
  public void run()
  {
    this.activity.fromNotify = false;
    this.activity.finish();
  }
}
