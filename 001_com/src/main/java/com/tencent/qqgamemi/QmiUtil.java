/*
 * Reads the MIUI version name by reflection on the hidden SystemProperties class and records in
 * static flags whether it is V5 or V6. isV6 only reflects an earlier checkMiuiVersion call.
 */
package com.tencent.qqgamemi;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class QmiUtil
{
  private static boolean v6 = false;
  private static boolean v5 = false;

  public static boolean isV6()
  {
    return v6;
  }

  public static boolean checkMiuiVersion()
  {
    String systemName = null;
    try
    {
      Class systemProperties = Class.forName("android.os.SystemProperties");
      Method getMethod = systemProperties.getDeclaredMethod("get", new Class[] { String.class, String.class });
      // The static get ignores its receiver; an unset property returns the second argument as its
      // default.
      systemName = (String)getMethod.invoke(systemProperties, new Object[] { "ro.miui.ui.version.name", "" });
    }
    catch (ClassNotFoundException e)
    {
      e.printStackTrace();
    }
    catch (SecurityException e)
    {
      e.printStackTrace();
    }
    catch (NoSuchMethodException e)
    {
      e.printStackTrace();
    }
    catch (IllegalArgumentException e)
    {
      e.printStackTrace();
    }
    catch (IllegalAccessException e)
    {
      e.printStackTrace();
    }
    catch (InvocationTargetException e)
    {
      e.printStackTrace();
    }
    Log.d("QmiUtil", "systemName:" + systemName);
    // Any reflection failure leaves systemName null and returns false; later calls can set the
    // flags but never clear them.
    if ((systemName != null) && ((systemName.equals("V5")) || (systemName.equals("V6"))))
    {
      if (systemName.equals("V6"))
        v6 = true;
      if (systemName.equals("V5"))
        v5 = true;
      return true;
    }
    return false;
  }
}
