/*
 * Entry point the host feeds with raw touch events from an activity or a dialog, so gestures are
 * detected against that window.
 */
package com.tencent.xrecom.xgather;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;

public interface Monitor {
  void dispatchActivityTouch(Activity activity, MotionEvent ev);
  void dispatchDialogTouch(Dialog dialog, MotionEvent ev);
}
