/*
 * Decides whether a callback object belongs to a screen that has already gone away. It walks
 * outward through the hidden outer-instance references of inner and anonymous classes.
 * findEnclosingUIComponent starts at the given object and asks findOuterThis for the next
 * enclosing instance. It stops at a WGFragment or WGActivity, when no outer instance exists, or
 * after 20 hops. Only a fragment is then asked whether its activity is destroyed; everything else
 * counts as alive.
 */
package com.tencent.wegame.common.protocol;

import com.tencent.common.log.TLog;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.fragment.WGFragment;

import java.lang.reflect.Field;

public class SafeCallbackHelper {

    private static final String TAG = "SafeCallbackHelper";

    private static final String OUTER_THIS_FIELD_NAME_PATTERN = "this$"; // 内部类持有外部类的引用，隐藏成员命名规则：this$0
    /**
     * Caps the outward walk at 20 hops; if the cap is reached, the walk ends with no component
     * found.
     */
    private static final int MAX_LOOP_COUNT = 20; // 循环次数上限

    private static boolean isUIComponent(Object obj) {
        return obj instanceof WGFragment || obj instanceof WGActivity;
    }

    /**
     * 逐层往外找包围类的UI容器对象。如果发现容器对象是Activity或者Fragment，则直接返回
     * @return 找到则返回该容器对象，否则返回null
     */
    private static Object findEnclosingUIComponent(Object obj, boolean debug) {
        Object inspectObj = obj;
        int loopCount = 0;

        // The loop also ends when findOuterThis returns null, which happens for a class with no
        // outer-instance field, or when reflection fails.
        while (loopCount < MAX_LOOP_COUNT && inspectObj != null) {
            boolean found = isUIComponent(inspectObj);

            if (debug) {
                TLog.i(TAG, String.format("[findEnclosingUIComponent] [%s] "
                        + "inspectObj=%s is %s ui-component", loopCount, inspectObj, found ? "" : "NOT"));
            }

            if (found) {
                return inspectObj;
            }

            // 继续往外查找
            inspectObj = findOuterThis(inspectObj, debug);
            loopCount++;
        }

        return null;
    }

    /**
     * 查找obj的包围实例对象
     * @return 返回包围对象，如果未找到则返回null
     */
    private static Object findOuterThis(Object obj, boolean debug) {
        Object found = null;

        try {
            if (obj != null) {
                Class clazz = obj.getClass();
                if (clazz != null) {
                    // getDeclaredFields covers only the object's own class, so an outer reference
                    // declared in a superclass is not followed.
                    Field[] fields = clazz.getDeclaredFields();
                    if (fields != null) {
                        for (final Field field : fields) {
                            if (debug && field != null) {
                                boolean isOuter = field.getName().contains(OUTER_THIS_FIELD_NAME_PATTERN);
                                TLog.i(TAG, String.format("[findOuterThis] obj=%s, "
                                        + "fieldName=%s, result=%s", obj, field.getName(), isOuter ? "MATCH" : "mismatch"));
                            }

                            // The first field whose name contains "this$" wins. A match can sit
                            // anywhere in the name, and the order of getDeclaredFields is not
                            // specified.
                            if (field != null && field.getName() != null && field.getName().contains(OUTER_THIS_FIELD_NAME_PATTERN)) {
                                // Needed because the outer-instance field is not public, so
                                // reading it without this would throw IllegalAccessException.
                                field.setAccessible(true);
                                Object outerThisObj = field.get(obj);
                                found = outerThisObj;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (final Exception e) {
            // Any reflection error is only printed, and null is returned, which ends the walk as
            // if there were no outer instance.
            e.printStackTrace();
        }

        return found;
    }

    /**
     * 判断回调所在的UI容器是否已结束生命周期，目前只有Fragment会被判定为已结束
     *
     * @return true:已结束生命周期,false:生命周期尚未结束
     */
    public static boolean isEnclosingUIComponentDestroyed(Object obj) {
        return isEnclosingUIComponentDestroyed(obj, false);
    }

    public static boolean isEnclosingUIComponentDestroyed(Object obj, boolean debug) {
        // The cost of the reflective walk is logged at debug level on every call.
        long start = System.currentTimeMillis();
        Object uiObj = findEnclosingUIComponent(obj, debug);
        TLog.d(TAG, String.format("[isEnclosingUIComponentDestroyed] findEnclosingUIComponent cost %s(ms)", System.currentTimeMillis() - start));
        // Example: an anonymous callback created inside a fragment method holds that fragment in
        // this$0, one hop away, so the fragment's isActivityDestroyed decides. An enclosing
        // WGActivity, or no UI component at all, always gives false.
        return (uiObj instanceof WGFragment) ? ((WGFragment)uiObj).isActivityDestroyed() : false;
    }
}
