/*
 * Detects the MIUI version and whether the app may show floating windows. The version name is read
 * from the system property reader through reflection, and the V5 and V6 checks compare it exactly.
 * On API 19 and above the permission check asks AppOpsManager through reflection; below that it
 * reads an application flag.
 */
package com.tencent.qqgamemi;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.component.utils.log.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MIUICommon
{
    private static final String logTag = MIUICommon.class.getSimpleName();

	//判断是否是 miui v5
	public static boolean isMiuiV5()
	{
		// This is an exact, case-sensitive match, so a value such as "v5" or "V6" returns false
		// here.
		return getMiuiVersionName().equals("V5");
	}
	
	//判断是否是 miui v6
	public static boolean isMiuiV6()
	{
		return getMiuiVersionName().equals("V6");
	}
	
	//获取小米操作系统的版本号
	private static String getMiuiVersionName()
	{
		// This stays null if any reflective step throws, and the empty check below then turns it
		// into "UNKNOW".
		String miuiVersion = null;
        try
        {
        	Class<?> forName = Class.forName("android.os.SystemProperties");
			Method method = forName.getDeclaredMethod("get", new Class<?>[] {String.class, String.class });
			// The receiver is ignored because get is static, and the empty default means a missing
			// property also yields "UNKNOW".
			miuiVersion = (String) method.invoke(forName, new Object[] {"ro.miui.ui.version.name", ""});
        }
        catch (ClassNotFoundException e) {           
            e.printStackTrace();
        }
        catch (SecurityException e) {           
            e.printStackTrace();
        }
        catch (NoSuchMethodException e) {           
            e.printStackTrace();
        }
        catch (IllegalArgumentException e) {           
            e.printStackTrace();
        }
        catch (IllegalAccessException e) {           
            e.printStackTrace();
        }
        catch (InvocationTargetException e) {           
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(miuiVersion))
        {
			return "UNKNOW";
		}
        else
        {
			return miuiVersion;
		}
	}

	/**
	 * 是否具有悬浮窗权限
	 */
	public static boolean hasFloatWindowPermission(Context context)
	{
		// 24: app op code for system alert window
		return Build.VERSION.SDK_INT >= 19 ?
				checkOpAllowed(context, 24) :
				(context.getApplicationInfo().flags & 0x8000000) == 0x8000000;
	}

	/**
	 * 检查操作权限
	 */
	@SuppressLint("InlinedApi")
	public static boolean checkOpAllowed(Context context, int op)
	{
		if (Build.VERSION.SDK_INT >= 19)
		{
			Method method;
			AppOpsManager obj = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
			try
			{
				method = obj.getClass().getMethod("checkOp", new Class[] { Integer.TYPE, Integer.TYPE, String.class });
				method.setAccessible(true);
				// Only a result of 0, the allowed mode, counts as granted, so a denied or
				// otherwise restricted op returns false.
				return 0 == (Integer)method.invoke(obj, new Object[] { op, Binder.getCallingUid(), context.getPackageName()});
			}
			catch(Exception e)
			{
				LogUtil.e(logTag, e.getMessage());
			}
		}
		else
		{
			LogUtil.e(logTag, "Below API 19 cannot invoke!");
		}

		// This is reached after any caught exception or below API 19, so any failure reads as not
		// allowed.
		return false;
	}
}
