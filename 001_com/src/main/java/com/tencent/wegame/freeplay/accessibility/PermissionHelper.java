/*
 * Reports permission state in two ways: four getters read config flags that default to false, and
 * the other checks ask AppOpsManager whether an operation is allowed for this app. For overlays on
 * API 23 and above the public checkOp is used. Otherwise, and always for notifications, checkAppOp
 * looks up the named constant and checkOpNoThrow by reflection.
 */
package com.tencent.wegame.freeplay.accessibility;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Binder;
import android.os.Build;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.config.ConfigManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PermissionHelper
{
  public static boolean isFloatingWindowEnabled()
  {
    return ConfigManager.getInstance().getBooleanConfig("floating_window_enable", false);
  }

  public static boolean isShieldPhoneEnabled() {
    return ConfigManager.getInstance().getBooleanConfig("shield_phone_enable", false);
  }

  public static boolean isAutoRunEnabled() {
    return ConfigManager.getInstance().getBooleanConfig("auto_run_enable", false);
  }

  public static boolean isBindStartupEnabled() {
    return ConfigManager.getInstance().getBooleanConfig("bind_startup_enable", false);
  }

  /**
   * Uses only the reflective path, on every API level.
   */
  public static boolean canPostNotification(Context context) {
    return checkAppOp(context, "OP_POST_NOTIFICATION");
  }

  /**
   * Ignores the context and any system state; the result is just the floating_window_enable flag.
   */
  public static boolean canShowFloatingWindow(Context context) {
    return isFloatingWindowEnabled();
  }
  
   public static boolean canDrawOverlays(Context context) {
  
  if (Build.VERSION.SDK_INT >= 23) {
     AppOpsManager appOpsManager=(AppOpsManager)context.getSystemService(Context.APP_OPS_SERVICE);
	 
		
      // Only MODE_ALLOWED counts as allowed; every other mode returns false.
      return appOpsManager.checkOp(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Binder.getCallingUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    } else {
      return checkAppOp(context, "OP_SYSTEM_ALERT_WINDOW");
    }
 }

  // checkOpNoThrow and the OP_* constants are hidden, so they are reached by reflection
  @TargetApi(19)
  private static boolean checkAppOp(Context context, String opName) {
    // Any reflective failure, such as the named field or method being absent, is logged and leaves
    // the result false.
    boolean allowed = false;

    ApplicationInfo applicationInfo = context.getApplicationInfo();
    String packageName = context.getApplicationContext().getPackageName();
    int uid = applicationInfo.uid;
    try
    {
      AppOpsManager app = (AppOpsManager)context.getSystemService(Context.APP_OPS_SERVICE);

      Class appOpsClass = app.getClass();
      Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", new Class[] { Integer.TYPE, Integer.TYPE, String.class });

      Field opValue = appOpsClass.getDeclaredField(opName);
      // The op constant is a static field, so the receiver argument passed to get is ignored.
      int op = ((Integer)opValue.get(Integer.class)).intValue();
      int status = ((Integer)checkOpNoThrowMethod.invoke(app, new Object[] { Integer.valueOf(op), Integer.valueOf(uid), packageName })).intValue();

      // A status of 0 counts as allowed; any other value is false.
      allowed = status == 0;
    }
    catch (Throwable e) {
      TLog.e("PermissionHelper", "", e);
    }

    return allowed;
  }
}
