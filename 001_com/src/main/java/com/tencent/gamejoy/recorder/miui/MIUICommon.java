/*
 * Reports whether the app holds the permission checked by op 24. From KitKat on it asks
 * AppOpsManager through reflection; earlier it tests one bit of the application info flags.
 */
package com.tencent.gamejoy.recorder.miui;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

import com.tencent.component.utils.log.LogUtil;

import java.lang.reflect.Method;

public class MIUICommon {
	private static final String TAG = MIUICommon.class.getSimpleName();

	public static boolean checkMiuiPermission(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// 24: system alert window op
			return checkAppOp(context, 24);
		} else {
			// 0x8000000 is 134217728, so this is true only when that single flag bit is set.
			return (context.getApplicationInfo().flags & 0x8000000)
					== 134217728;
		}
	}

	@SuppressLint("InlinedApi")
	public static boolean checkAppOp(Context cxt, int op) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			AppOpsManager appOpsManager = (AppOpsManager) cxt.getSystemService(Context.APP_OPS_SERVICE);
			try {
				Class<?>[] paramsType = new Class<?>[3];
				paramsType[0] = int.class;
				paramsType[1] = int.class;
				paramsType[2] = String.class;

				// checkOp is hidden, so it is called through reflection
				Method method = appOpsManager.getClass().getMethod("checkOp", paramsType);
				method.setAccessible(true);

				// Outside an incoming binder call, Binder.getCallingUid returns this process's own
				// uid.
				Object result = method.invoke(appOpsManager, op, Binder.getCallingUid(), cxt.getPackageName());
				// Only MODE_ALLOWED counts; ignored, errored or default modes all give false.
				return (Integer) result == AppOpsManager.MODE_ALLOWED;
			} catch (Exception e) {
				// Any reflection or invocation failure is logged and falls through to return
				// false.
				LogUtil.e(TAG, e.getMessage());
			}
		} else {
			// Only reached when called directly below API 19, since checkMiuiPermission branches
			// on the same version first.
			LogUtil.e(TAG, "Below API 19 cannot invoke!");
		}

		return false;
	}
}
