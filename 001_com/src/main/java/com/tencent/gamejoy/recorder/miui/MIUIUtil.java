/*
 * Detects MIUI V5 or V6 by reading the ro.miui.ui.version.name property through the hidden
 * SystemProperties class. isMiui records the version it saw in static flags, so isMiuiV6 is true
 * only after isMiui has run on a V6 system. miuiVersion is not written here.
 */
package com.tencent.gamejoy.recorder.miui;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MIUIUtil {
	private static boolean v6Detected = false;
	private static boolean v5Detected = false;

	public static int miuiVersion = -1;

	public static boolean isMiuiV6() {
		return v6Detected;
	}

	public static boolean isMiui() {

		String systemName = null;
		try {
			@SuppressWarnings("rawtypes")
			Class propClass = Class.forName("android.os.SystemProperties");

			Method method = propClass.getDeclaredMethod("get", String.class,
					String.class);

			// get is static, so the receiver argument is ignored; the empty default comes back
			// when the property is absent.
			systemName = (String) method.invoke(propClass,
					"ro.miui.ui.version.name", "");

		} catch (ClassNotFoundException e) {

			e.printStackTrace();

		} catch (SecurityException e) {

			e.printStackTrace();

		} catch (NoSuchMethodException e) {

			e.printStackTrace();

		} catch (IllegalArgumentException e) {

			e.printStackTrace();

		} catch (IllegalAccessException e) {

			e.printStackTrace();

		} catch (InvocationTargetException e) {

			e.printStackTrace();

		}
		// If any reflection step failed, systemName is still null and the check below returns
		// false.
		Log.d("MiuiUtil", "systemName:" + systemName);
		// Other names such as V7 return false. The flags are only ever set to true, never cleared.
		if (systemName != null
				&& (systemName.equals("V5") || systemName.equals("V6"))) {
			if (systemName.equals("V6"))
				v6Detected = true;
			if (systemName.equals("V5"))
				v5Detected = true;
			return true;
		}
		return false;
	}

}
