/*
 * Accessibility service that passes every non-null event to two settings managers and, in shield
 * mode 3, hands content-change events to the notification shield. The shield mode is static state
 * set through setShieldMode, and onStartCommand attaches the notification shield to the running
 * service. isAccessibilityEnabled checks secure settings for this service's id, and
 * PollBackReceiver presses Back through whatever service it has been given.
 */
package com.tencent.wegame.freeplay.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;

import com.tencent.common.log.TLog;
import com.tencent.wegame.freeplay.accessibility.v2.SettingManager;
import com.tencent.wegame.freeplay.accessibility.v3.SettingManagerV3;

@TargetApi(14)
public class MyAccessibilityService extends AccessibilityService
{
  /**
   * Package-visible so GameStateRunnable can write it; nothing in this file reads it.
   */
  static boolean gameState;
  /**
   * Static, so it is shared by all instances. It is zero until setShieldMode is called, and only
   * the value 3 causes dispatch in handleEvent.
   */
  private static int shieldMode;
  public static int defaultMode = 1;

  public static void setShieldMode(int modeType)
  {
    shieldMode = modeType;
  }

  public int onStartCommand(Intent intent, int flags, int startId)
  {
    TLog.i("MyAccessibilityService", "onStartCommand");
    ShieldNotificationManager.attachToService(this);
    return super.onStartCommand(intent, flags, startId);
  }

  public void onDestroy()
  {
    super.onDestroy();
    TLog.i("MyAccessibilityService", "onDestroy");
  }

  /**
   * Catches Throwable so that a failure in any handler is logged rather than thrown into the
   * system callback.
   */
  public void onAccessibilityEvent(AccessibilityEvent event)
  {
    try
    {
      handleEvent(event);
    } catch (Throwable e) {
      TLog.e("MyAccessibilityService", "", e);
    }
  }

  public void onInterrupt()
  {
  }

  /**
   * Both settings managers see each event before the type filter; in mode 3, other event types
   * dispatch nothing.
   */
  private void handleEvent(AccessibilityEvent event)
  {
    if (event == null)
    {
      TLog.i("MyAccessibilityService", "event is null");
      return;
    }

    event.getSource();
    SettingManager.getInstance().onAccessibilityEvent(event);
    SettingManagerV3.getInstance().onEvent(event);
    switch (event.getEventType())
    {
    // 2048: AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED
    case 2048:
      if (shieldMode == 3)
      {
        ShieldNotificationManager.dispatchEvent(event);
      }
      break;
    }
  }

  /**
   * The id is the package name plus the canonical class name, matched case-insensitively against
   * the colon-separated list of enabled services. A missing accessibility_enabled setting leaves
   * the value 0, so the result is false.
   */
  public static boolean isAccessibilityEnabled(Context context)
  {
    String serviceId = context.getPackageName() + "/" + MyAccessibilityService.class.getCanonicalName();
    int accessibilityEnabled = 0;
    try
    {
      accessibilityEnabled = Settings.Secure.getInt(context.getApplicationContext().getContentResolver(), "accessibility_enabled");

      TLog.v("MyAccessibilityService", "accessibilityEnabled = " + accessibilityEnabled);
    }
    catch (android.provider.Settings.SettingNotFoundException e)
    {
      TLog.e("MyAccessibilityService", "Error finding setting, default accessibility to not found: " + e.getMessage());
    }
    TextUtils.SimpleStringSplitter simpleStringSplitter = new TextUtils.SimpleStringSplitter(':');

    if (accessibilityEnabled == 1) {
      String settingValue = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), "enabled_accessibility_services");

      TLog.v("MyAccessibilityService", "***ACCESSIBILITY IS ENABLED*** -----------------\nsetting string:" + settingValue);

      if (settingValue != null) {
        simpleStringSplitter.setString(settingValue);
        while (simpleStringSplitter.hasNext()) {
          String enabledService = simpleStringSplitter.next();
          TLog.v("MyAccessibilityService", "-------------- > accessibilityService :: " + enabledService + " " + serviceId);

          if (enabledService.equalsIgnoreCase(serviceId)) {
            TLog.v("MyAccessibilityService", "We've found the correct setting - accessibility is switched on!");

            return true;
          }
        }
      }
    }
    else {
      TLog.v("MyAccessibilityService", "***ACCESSIBILITY IS DISABLED***");
    }

    return false;
  }

  public static class PollBackReceiver extends BroadcastReceiver
  {
    public MyAccessibilityService service;

    /**
     * Does nothing until service is assigned; exceptions from performGlobalAction are printed and
     * swallowed.
     */
    public void onReceive(Context context, Intent intent)
    {
      try {
        if (this.service != null) {
          this.service.performGlobalAction(GLOBAL_ACTION_BACK);
        } } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }
}
