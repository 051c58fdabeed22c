/*
 * Static helpers that make the status bar transparent and set light or dark status bar icons
 * across Android releases and vendor systems. setStatusBarMode is the entry point. On 6.0 and
 * later without MIUI it uses the platform light-status-bar flag; otherwise it tries MIUI, then
 * Flyme, through reflection, and falls back to a fixed bar colour. Each path first calls
 * setTransparentStatusBar, whose visibility call replaces earlier UI flags, so the icon flags must
 * be set after it. Reflection failures are caught and logged, and the helper returns false.
 */
package com.tencent.wegame.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.tencent.common.log.TLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarCompat {

    /**
     * 设置透明状态栏
     */
    @TargetApi(19)
    public static void setTransparentStatusBar(Activity activity) {
        // On 5.0 and later, the translucent flag is swapped for a transparent bar colour with
        // content laid out beneath the bar. On 4.4 only the translucent flag is used, and below
        // 4.4 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Clear translucent status bar flag
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 设置系统界面可见性
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // Draw behind status bar.
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置透明的状态栏
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 对非魅族手机和非Miui手机，设置状态栏颜色
     */
    private static void setStatusBarColorRes(Activity activity, int statusColor) {
        // statusColor is a colour resource id, not a colour value. On 4.4, SystemBarTintManager
        // draws a tinted view behind the translucent bar that the call above set.
        StatusBarCompat.setTransparentStatusBar(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.setStatusBarColor(activity.getResources().getColor(statusColor));
            TLog.d("StatusBarCompat", "setStatusBarColor, windows.setStatusBarColor()");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(statusColor);
            TLog.d("StatusBarCompat", "setMIUIStatusBarMode, tintManager.setStatusBarTintResource()");
        }
    }

    public static void setStatusBarMode(Activity activity, boolean darkMode) {
        // Every later branch needs 4.4 or newer, so older releases only log and return.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            TLog.d("StatusBarCompat", "setStatusBarMode, dark=" + darkMode + ", sdk < kitkat, return");
            return;
        }

        // Devices with MIUI skip this branch even on 6.0 and later, so their own dark-mode flag is
        // also set, in setMIUIStatusBarMode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isMiuiStatusBarSupported()) {
            // android 6.0以上版本的系统可以直接调用系统函数
            StatusBarCompat.setTransparentStatusBar(activity);
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            // Read after setTransparentStatusBar replaced the flags, so its layout flags are kept
            // and only the light bit changes. darkMode true sets the bit, which gives dark icons.
            int oldSystemUiVisibility = decorView.getSystemUiVisibility();
            if (!darkMode) {
                decorView.setSystemUiVisibility(oldSystemUiVisibility & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
            } else {
                decorView.setSystemUiVisibility(oldSystemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

            WindowManager.LayoutParams localLayoutParams = window.getAttributes();
            // The light-status-bar flag needs the window to draw system bar backgrounds, so that
            // flag is ORed into the current attributes.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | localLayoutParams.flags);
            window.setAttributes(localLayoutParams);

            TLog.d("StatusBarCompat", "version >= 6.0, isMIUI = false, dark=" + darkMode);
            return;
        }

        // 如果是小米，走 miui 逻辑
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Reached on 4.4 to 5.1, or on 6.0+ when MIUI is detected. The colour fallback ignores
            // darkMode, and the helpers' boolean results are not used.
            if (isMiuiStatusBarSupported()) {
                setMIUIStatusBarMode(activity, darkMode);
            } else if (isFlymeStatusBarSupported()) {
                setFlymeStatusBarMode(activity, darkMode);
            } else {
                setStatusBarColorRes(activity, R.color.status_bar_color);
            }
        }
    }

    /**
     * @param darkmode 是否把statusbar文字及图标颜色设置为深色
     * @function 设置flyme(魅族手机) 状态栏字体及图标颜色
     */
    private static boolean setFlymeStatusBarMode(Activity activity, boolean darkmode) {
        // Stays false unless both hidden fields are found and the changed attributes are applied.
        boolean result = false;
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                try {
                    // This runs inside the try, before the lookups, so transparency is applied
                    // even on devices without the Flyme fields.
                    setTransparentStatusBar(activity);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    Field darkFlag = WindowManager.LayoutParams.class
                            .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlags = WindowManager.LayoutParams.class
                            .getDeclaredField("meizuFlags");
                    darkFlag.setAccessible(true);
                    meizuFlags.setAccessible(true);
                    // The flag bit is a static constant, read with a null receiver. meizuFlags
                    // belongs to the LayoutParams copy, which is changed and then written back
                    // with setAttributes.
                    int bit = darkFlag.getInt(null);
                    int value = meizuFlags.getInt(lp);
                    if (darkmode) {
                        value |= bit;
                    } else {
                        value &= ~bit;
                    }
                    meizuFlags.setInt(lp, value);
                    window.setAttributes(lp);
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            TLog.d("StatusBarCompat", "setFlymeStatusBarMode, result=" + result + " dark=" + darkmode);
        }
        return result;
    }

    /**
     * Support depends only on whether the class and public field can be found. getField throws
     * rather than returning null, so a missing class or field ends in the catch with false.
     */
    private static boolean isMiuiStatusBarSupported() {
        try {
            Class<?> miuiBarChangeMode = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field extraFlagField = miuiBarChangeMode.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            return extraFlagField != null;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Same check for Flyme's hidden LayoutParams fields. On devices without them, the failure is
     * logged as an error on every call.
     */
    private static boolean isFlymeStatusBarSupported() {
        boolean result = false;
        try {
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            result = darkFlag != null && meizuFlags != null;
        } catch (Throwable tr) {
            TLog.e("StatusBarCompat", "", tr);
        }
        return result;
    }

    /**
     * @param darkmode 是否把statusbar文字及图标颜色设置为深色
     * @function 设置小米手机状态栏字体和图标颜色（miui）
     */
    private static boolean setMIUIStatusBarMode(Activity activity, boolean darkmode) {
        boolean result = false;
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                Class<? extends Window> clazz = window.getClass();
                try {
                    setTransparentStatusBar(activity);

                    Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                    // The field is static, so the object passed to getInt is ignored.
                    int darkModeFlag = field.getInt(layoutParams);
                    // setExtraFlags is looked up on the runtime Window class. The second argument
                    // is always the flag; the first is the flag for dark icons or 0 for light
                    // ones.
                    Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                    if (darkmode) {
                        extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                    } else {
                        extraFlagField.invoke(window, 0, darkModeFlag);
                    }

                    // MIUI 标志已设置成功，后续系统标志设置失败不影响结果
                    result = true;

                    // android 6.0以上同时设置系统浅色状态栏标志
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        View decorView = window.getDecorView();
                        // Read after setTransparentStatusBar reset the visibility flags at the top
                        // of the try, so only the light bit is changed here.
                        int oldSystemUiVisibility = decorView.getSystemUiVisibility();
                        if (!darkmode) {
                            decorView.setSystemUiVisibility(oldSystemUiVisibility & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
                        } else {
                            decorView.setSystemUiVisibility(oldSystemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        }

                        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                        localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | localLayoutParams.flags);
                        window.setAttributes(localLayoutParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            TLog.d("StatusBarCompat", "setMIUIStatusBarMode, result=" + result + " dark=" + darkmode);
        }
        return result;
    }
}
