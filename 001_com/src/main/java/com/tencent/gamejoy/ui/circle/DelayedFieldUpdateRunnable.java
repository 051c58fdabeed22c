/*
 * Runnable that, when run, calls the activity's toggleSoftInput for moodEditText with true; the
 * code that posts it decides when it runs.
 */
package com.tencent.gamejoy.ui.circle;

class DelayedFieldUpdateRunnable
  implements Runnable
{
  final EditUserInfoActivity activity;

  DelayedFieldUpdateRunnable(EditUserInfoActivity paramEditUserInfoActivity)
  {
    this.activity = paramEditUserInfoActivity;
  }

  @Override
  public void run()
  {
    this.activity.toggleSoftInput(this.activity.moodEditText, true);
  }
}
