/*
 * Runnable that, when run, calls the activity's toggleSoftInput for inputEditText with true; the
 * code that posts it decides when it runs.
 */
package com.tencent.gamejoy.ui.circle;

class DelayedFieldCheckRunnable
  implements Runnable
{
  final EditUserInfoActivity activity;

  DelayedFieldCheckRunnable(EditUserInfoActivity paramEditUserInfoActivity)
  {
    this.activity = paramEditUserInfoActivity;
  }

  @Override
  public void run()
  {
    this.activity.toggleSoftInput(this.activity.inputEditText, true);
  }
}
