/*
 * Process-wide singleton holding one GestureMonitor that hosts feed touch events to. It routes the
 * single listener into GatherListenersCenter and starts configuration loading through
 * ConfigSource.
 */
package com.tencent.xrecom.xgather;

import android.content.Context;

import com.tencent.xrecom.xgather.core.GatherListenersCenter;
import com.tencent.xrecom.xgather.core.GestureMonitor;
import com.tencent.xrecom.xgather.ui.ConfigSource;

public class XGather {
  private static XGather instance = new XGather();
  public static XGather getInstance() {
    return instance;
  }
  private Monitor monitor = new GestureMonitor();
  private XGather() {}

  /**
   * Replaces any previously set listener rather than adding a second one.
   */
  public void addListener(GatherListener listener) {
    GatherListenersCenter.getInstance().setListener(listener);
  }

  public Monitor getMonitor() {
    return monitor;
  }

  public void init(Context context) {
    ConfigSource.getInstance().loadConfig(true, true, null);
  }
}
