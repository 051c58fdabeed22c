/*
 * Soft-keyboard helpers: show or hide the input method for a view, detect whether the keyboard is
 * on screen from the visible window frame, and remember the keyboard height. The height is kept in
 * a static field backed by the cache service under one key. getKeybordHeight falls back to the
 * cached value and then to 220dp. getValidPanelHeight clamps that height between 100dp and 1000dp
 * bounds, which are computed once and kept in statics.
 */
package com.tencent.wegame.common.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;

/**
 * 软键盘工具类
 *
 */
public class KpsKeyboardUtil {

    private static final String KEY_KPS_SOFT_KEYBOARD_HEIGHT = "KEY_KPS_SOFT_KEYBOARD_HEIGHT";

    public static void showKeybord(View v) {

        if (v != null) {
            // Focus is requested first because showSoftInput acts on the view that takes input.
            v.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) v.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if(inputManager != null) {
                inputManager.showSoftInput(v, 0);
            }
        }
    }

    public static void hideKeybord(View v) {
        if (v != null) {
            InputMethodManager inputManager = (InputMethodManager) v.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // Hiding uses the view's window token, so the view must be attached to a window.
            v.clearFocus();
            if(inputManager != null) {
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    /**
     * In-memory copy of the keyboard height in pixels; 0 means it has not been loaded or saved
     * yet.
     */
    private static int LAST_SAVE_KEYBOARD_HEIGHT = 0;

    /**
     * @param context:
     * @param height: 键盘高度
     * @return 高度是否变化
     */
    public static boolean saveKeybordHeight(Context context, int height) {
        boolean isHeigthChanged = false;
        // Negative heights and heights equal to the in-memory value are ignored. Otherwise memory
        // and cache are both updated, and true is returned only when the cached value was absent
        // or different. For example, with memory 0, cache 600 and height 600, the result is false
        // but memory is still set to 600.
        if( (LAST_SAVE_KEYBOARD_HEIGHT != height) && (height >= 0) ) {
            LAST_SAVE_KEYBOARD_HEIGHT = height;

            CacheServiceProtocol cacheService = WGServiceManager.getService(CacheServiceProtocol.class);
            Integer oldValue = cacheService.getObject(KEY_KPS_SOFT_KEYBOARD_HEIGHT, Integer.class);
            isHeigthChanged = (oldValue == null) || (oldValue != height);

            cacheService.put(KEY_KPS_SOFT_KEYBOARD_HEIGHT, height);
        }

        return isHeigthChanged;
    }

    /**
     * 获取键盘高度
     *
     * @param context context
     * @return 键盘高度
     */
    public static int getKeybordHeight(Context context) {
        // Loaded only while the in-memory value is 0. A missing cached value, or one of zero or
        // below, is replaced by 220dp in pixels; that fallback is kept in memory but not written
        // to the cache.
        if(LAST_SAVE_KEYBOARD_HEIGHT == 0) {
            CacheServiceProtocol cacheService = WGServiceManager.getService(CacheServiceProtocol.class);
            Integer height = cacheService.getObject(KEY_KPS_SOFT_KEYBOARD_HEIGHT, Integer.class);
            if((height == null) || (height.intValue() <= 0)) {
                LAST_SAVE_KEYBOARD_HEIGHT = (int)DeviceUtils.dp2px(context, 220);
            } else {
                LAST_SAVE_KEYBOARD_HEIGHT = height;
            }
        }

        return LAST_SAVE_KEYBOARD_HEIGHT;
    }


    public static boolean isKeyBoardShown(View contentView) {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = contentView.getResources().getDisplayMetrics();
        // Pixels between the bottom of the visible frame and the full display height; the keyboard
        // counts as shown above 100dp, which is 300px on a density-3 screen.
        int heightDiff = dm.heightPixels - r.bottom;

        boolean isKeybordShown = (heightDiff > (100 * dm.density));

        return isKeybordShown;
    }



    // 最大的高度
    private static int MAX_PANEL_HEIGHT = 0;

    // 最小的高度
    private static int MIN_PANEL_HEIGHT = 0;

    /**
     * 获取有效的输入面板的高度（输入法/表情/分享面板）
     *
     * @param context Context
     * @return 获取有效的输入面板的高度
     */
    public static int getValidPanelHeight(Context context) {
        int maxPH = getMaxPanelHeight(context);
        int minPH = getMinPanelHeight(context);
        int defaultPH = getKeybordHeight(context);

        // Clamps the keyboard height into [min, max]: at density 3, min is 300px and max is
        // 3000px, so a height of 200 yields 300.
        return Math.min(maxPH, Math.max(minPH, defaultPH));
    }

    /**
     * 获取最大的键盘的高度
     *
     * @param context Context
     * @return 键盘可用的最大高度
     */
    public static int getMaxPanelHeight(Context context) {
        // Computed on the first call with that call's context; later calls reuse the value
        // whatever context they pass.
        if (MAX_PANEL_HEIGHT == 0) {
            MAX_PANEL_HEIGHT = (int) DeviceUtils.dp2px(context, 1000);
        }

        return MAX_PANEL_HEIGHT;
    }

    /**
     * 获取最小的键盘的高度
     *
     * @param context Context
     * @return 键盘可用的最小高度
     */
    public static int getMinPanelHeight(Context context) {
        if (MIN_PANEL_HEIGHT == 0) {
            // Computed and cached the same way as the maximum, here from 100dp.
            MIN_PANEL_HEIGHT = (int) DeviceUtils.dp2px(context, 100);
        }

        return MIN_PANEL_HEIGHT;
    }
}
