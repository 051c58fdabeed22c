/*
 * Main-looper handler that advances the panel's rotating entry and posts message 1234 again
 * through panel.handler. Once paused is set, the chain ends because nothing is re-posted.
 */
package com.tencent.gamejoy.ui.game.panel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class GameTalkRefreshHandler extends Handler
{
  final GameTalkPanel panel;

  GameTalkRefreshHandler(GameTalkPanel panel, Looper looper)
  {
    super(looper);
    this.panel = panel;
  }

  @Override
  public void handleMessage(Message msg)
  {
    // rotate to the next entry every three seconds until paused
    if (!this.panel.paused)
    {
      this.panel.showNextInfo();
      this.panel.handler.sendEmptyMessageDelayed(1234, 3000L);
    }
  }
}
