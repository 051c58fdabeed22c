/*
 * Reflection helpers that load classes, find fields and read system properties, logging failures
 * and returning null or an empty string instead of throwing. getField walks up the superclass
 * chain, and both field-value readers build on it, so private and inherited fields can be read.
 */
package com.tencent.wegame.common.utils;

import android.text.TextUtils;

import com.tencent.common.log.TLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtil {
	private static final String TAG = "ReflectUtil";

	private static final String TYPE_NAME_PREFIX = "class ";

	public static Class<?> getClass(String className) {
		Class<?> classtype = null;
		try {
			// A null or empty name returns null without trying to load; an unknown class is logged
			// and also gives null.
			if (!TextUtils.isEmpty(className)) {
				classtype = Class.forName(className);
			}
		} catch (Exception e) {
			TLog.e(TAG, "", e);
		}
		return classtype;
	}

	public static Field getField(Class cls, String fieldName) {
		Field field = null;
		Class superClass = cls;
		// Checks declared fields of any visibility, starting at cls and moving up to Object; the
		// first match wins, so a subclass field hides a same-named superclass field. A null cls
		// returns null.
		while (field == null && superClass != null) {
			try {
				field = superClass.getDeclaredField(fieldName);
			} catch (NoSuchFieldException e) {
			} catch (SecurityException e) {
			}
			superClass = superClass.getSuperclass();
		}
		return field;
	}

	public static String getBuildPropInfo(String key) {
		String value = "";
		try {
			Class<?> systemProperties = getClass("android.os.SystemProperties");
			if (systemProperties == null) {
				return "";
			}
			Method get = systemProperties.getMethod("get", String.class, String.class);
			get.setAccessible(true);
			// "unknown" serves as the default, so a missing property and one whose value is
			// literally "unknown" both yield "".
			String val  = (String) get.invoke(null, key, "unknown");
			if (val != null && !"unknown".equals(val)){
				value = val;
			}
		} catch (Exception e) {
			TLog.e(TAG, "", e);
		}
		return value;
	}
    public static Object getStaticFieldValue(Class cls, String fieldName) {
        Object ret = null;
        Field field = getField(cls, fieldName);
        if (field != null) {
            try {
                field.setAccessible(true);
                // get(null) reads static fields only; an instance field makes it throw
                // NullPointerException, which this catch does not handle.
                ret = field.get(null);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public static Object getObjectFildValue(Object target, String fieldName) {
        Object ret = null;
        if (target == null || fieldName == null) {
            return ret;
        }
        // The search starts at the runtime class of target, not at a declared type.
        Field field = getField(target.getClass(), fieldName);
        if (field != null) {
            field.setAccessible(true);
            try {
                ret = field.get(target);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }
}
