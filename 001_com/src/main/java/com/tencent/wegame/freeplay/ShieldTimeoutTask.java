/*
 * Ends the shielding session with reason TIME_OUT when the manager's lastUpdateTime is over 5000
 * ms old; at 6000 ms it unregisters, and at exactly 5000 ms it does not.
 */
package com.tencent.wegame.freeplay;

import com.tencent.common.log.TLog;

class ShieldTimeoutTask implements Runnable
{
  ShieldManager manager;
  String gameId;

  public void run()
  {
    long delta = System.currentTimeMillis() - this.manager.lastUpdateTime;
    TLog.i("ShieldManager", "last update until now, delta:" + delta);
    if (delta > 5000L)
      this.manager.unregisterReceiver(AlarmMgr.AlarmReson.TIME_OUT, this.gameId);
  }
}
