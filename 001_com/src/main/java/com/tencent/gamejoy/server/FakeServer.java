/*
 * Logs a start message and, when DebugUtil reports a debug build, installs a new
 * FakeRequestListener as the protocol manager's fake server.
 */
package com.tencent.gamejoy.server;

import android.util.Log;

import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.component.utils.DebugUtil;

public class FakeServer
{
  public static void startFakeServer()
  {
    Log.i("FakeServer", "star fakeserver...");
    // Fake responses are only installed in debug builds
    if (DebugUtil.isDebug())
      GameJoyProtocolManager.getInstance().setFakeServer(new FakeRequestListener());
  }
}
