/*
 * When run, logs its state and copies it into the service's static gameState; an unset state
 * copies false.
 */
package com.tencent.wegame.freeplay.accessibility;

import com.tencent.common.log.TLog;

final class GameStateRunnable
  implements Runnable
{
  boolean state;

  public void run()
  {
    TLog.i("MyAccessibilityService", "delay setGameState " + this.state);
    MyAccessibilityService.gameState = this.state;
  }
}
