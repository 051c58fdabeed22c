/*
 * Broadcast receiver that initializes the core plugin manager with the application context before
 * delegating to the plugin proxy receiver, and sends a simulated-start command when the plugin
 * starts.
 */
package com.tencent.qqgamemi;

import android.content.Context;
import android.content.Intent;

import com.tencent.component.plugin.PluginProxyReceiver;

public class QmiPluginTreeReceiver extends PluginProxyReceiver
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
    QmiCorePluginManager.init(context.getApplicationContext());
    super.onReceive(context, intent);
  }

  @Override
  protected boolean onPluginStart(Context context)
  {
    QmiSdkApi.writeCmd("qmi.simulateStartQmi", context);
    return true;
  }
}
