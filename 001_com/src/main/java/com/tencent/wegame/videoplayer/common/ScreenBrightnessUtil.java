/*
 * Sets screen brightness on a 0–255 scale for an activity's window. Below Android M it also
 * switches the system brightness mode to manual and writes the system brightness setting. From M
 * on it changes only the window and caches the value in a static field and in SharedPreferences,
 * so getBrightness and restoreBrightness can apply it again.
 */
package com.tencent.wegame.videoplayer.common;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.common.log.TLog;

public class ScreenBrightnessUtil {

    /**
     * -1 means no brightness has been set in this process yet.
     */
    private static int currentBrightness=-1;

    /**
     * The last mode read; it keeps its old value, 0 at first, when the setting cannot be found.
     */
    private static int brightnessMode=0;

    public static int loadBrightnessMode(Context c) {
        try {
            brightnessMode=Settings.System.getInt(c.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);

        }catch (Settings.SettingNotFoundException e){
            e.printStackTrace();
        }
        return brightnessMode;
    }

    public static void setBrightness(Activity activity, int brightness) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                int state = loadBrightnessMode(activity);
                if(state==Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC){//是否自动调节
                    Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                            Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                }
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                if(brightnessMode==Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC){//是否自动调节
                    Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                            Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                }
                // Maps 0–255 to the window's 0..1 range, e.g. 128 / 255 ≈ 0.502.
                lp.screenBrightness = ((float) brightness) / 255.0f;
                activity.getWindow().setAttributes(lp);
                Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS,
                                brightness);
                // Skips the window-only path; if any step above throws, control falls through to
                // it instead.
                return;
            } catch (Throwable t) {
                TLog.printStackTrace(t);
            }
        }

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = ((float) brightness) / 255.0f;
        activity.getWindow().setAttributes(lp);

        // Preferences are written only when the value differs from the last one set in this
        // process.
        if(currentBrightness!=brightness) {
            currentBrightness = brightness;

            try {
                SharedPreferences sharedPreferences = activity.getSharedPreferences(
                        "screenbrightness_setting", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();

                editor.putInt("screenbrightness_new_key", brightness);

                editor.apply();
            } catch (Throwable t) {
                TLog.printStackTrace(t);
            }
        }

    }

    public static int getBrightness(Activity activity) {
        int brightness;
        try {
            // Below M the system setting holds the value set by setBrightness, so it is read
            // directly.
            if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M) {
                brightness = getSystemBrightness(activity);
            }else {
                // The static cache wins, then the stored preference, then the system setting as
                // that preference's default.
                if(currentBrightness!=-1){
                    brightness = currentBrightness;
                }else {
                    SharedPreferences sharedPreferences = activity.getSharedPreferences(
                            "screenbrightness_setting", Context.MODE_PRIVATE);

                    brightness = sharedPreferences.getInt("screenbrightness_new_key", getSystemBrightness(activity));
                }
            }
        } catch (Throwable t) {
            TLog.printStackTrace(t);
            // Any failure yields the mid value 128.
            brightness = 128; //TODO 可以取当前亮度值
        }
        return brightness;
    }

    private static int getSystemBrightness(Activity activity) {
        ContentResolver contentResolver = activity.getContentResolver();
        int defVal = 128;
        try {
            return Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            return defVal;
        }
    }

    /**
     * 恢复初始亮度
     *
     * @param activity
     */
    public static void restoreBrightness(Activity activity) {
        // Only from M on, where the value lives in the cache and preferences instead of the system
        // setting.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            int brightness = getBrightness(activity);
            setBrightness(activity,brightness);
        }
    }

}
