/*
 * Forwards event 240, with no bundle, to the shared QmiProxyApi instance when the device is
 * unlocked or network connectivity changes; other broadcast actions are ignored.
 */
package com.tencent.qqgamemi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgamemi.startup.QmiProxyApi;

public class WakeUpReceiver extends BroadcastReceiver
{
  private static final String TAG = WakeUpReceiver.class.getSimpleName();

  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    String str = paramIntent.getAction();
    boolean bool = false;
    if (str.equals("android.intent.action.USER_PRESENT"))
    {
      bool = true;
      LogUtil.d(TAG, "In the Name of the Father! user present");
    }
    else if (str.equals("android.net.conn.CONNECTIVITY_CHANGE"))
    {
      bool = true;
      LogUtil.d(TAG, "In the Name of the Father again! network change");
    }
    // Both matched actions share this one send, so a new action only needs a branch that sets the
    // flag.
    if (bool)
      QmiProxyApi.getInstance().sendEvent(240, null);
  }
}
