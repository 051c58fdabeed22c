/*
 * Callbacks for tap, long press and touch-down, delivered on the main thread by
 * GatherListenersCenter.
 */
package com.tencent.xrecom.xgather;

public interface GatherListener {
  void onClick(ClickView clickView);
  void onLongClick(ClickView clickView);
  void onPress();
}
