/*
 * Eager singleton that keeps the recorder's user settings in the private SharedPreferences file
 * "qmi.srp.setting", bound to the application context when the class loads. Each setter commits
 * synchronously, so the value is on disk when the call returns. Video quality falls back to a
 * device-derived default. The server device config wins when it gives 1 to 3; otherwise a CPU
 * score of core count times maximum frequency picks the level. The class also resolves the video
 * folder on external storage and reads the screen size from an Activity.
 */
package com.tencent.gamejoy.recorder;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.tencent.component.utils.PerformanceUtil;
import com.tencent.gamejoy.app.DLApp;

import java.io.File;

public class RecordSettings {

    /**
     * Created at class load, so DLApp.getAppContext must already return a context by then.
     */
    private static RecordSettings instance = new RecordSettings();
    private SharedPreferences prefs;
    private Context context;

    private RecordSettings() {
        init(DLApp.getAppContext());
    };

    public static RecordSettings getInstance() {
        return instance;
    }

    public void init(Context c) {
        context = c;
        // Mode 0 is MODE_PRIVATE. Calling init again moves all later reads and writes to the file
        // of the new context.
        prefs = c.getSharedPreferences("qmi.srp.setting", 0);
    }

    public void setGamePkgName(String name) {
        // A null name is ignored, which leaves the previous package stored.
        if (name != null) {
            prefs.edit().putString("game_pkg", name).commit();
        }
    }

    public String getGamePkgName() {
        return prefs.getString("game_pkg", null);
    }

    public void setVideoQuality(VideoQualityType type) {
        if (type != null) {
            prefs.edit().putInt("video_quality_type", type.value).commit();
        }
    }

    /**
     * 获取是否录制声音
     */
    public int getAudioOpen() {
        // Defaults to 1, audio on, when never set.
        return prefs.getInt("is_open_audio", 1);
    }

    /**
     * 获取是否录制摄像头
     */
    public boolean isCameraOpen() {
        return prefs.getBoolean("is_open_camera", false);
    }

    
    public int getVideoQualityType() {
        // The default is computed on every call, even when a stored value exists, because Java
        // evaluates the argument before getInt runs.
        return prefs.getInt("video_quality_type", getDefaultQualityType());
    }

    public void setCurGameName(String gameName) {
        prefs.edit().putString("key_cur_game_name",gameName).commit();
    }
    
    private int getDefaultQualityType() {
        int type = 3;
        SCRConfig.DeviceConfig config = SCRConfig.getInstance().getDeviceConfig();
        // Only a server default in the range 1 to 3 is used.
        if (config != null && 1 <= config.defaultQuality && config.defaultQuality <= 3) {
            type = config.defaultQuality;
        } else {
            // The score is core count times maximum CPU frequency. Below 2,200,000 gives 1, from
            // 2,200,000 up to but not including 6,000,000 gives 2, and 6,000,000 or more keeps 3.
            // Example: 4 cores at 1,000,000 score 4,000,000, so the type is 2.
            long value = PerformanceUtil.getCpuCoreCount() * PerformanceUtil.getCpuMaxFreq();
            if (value < 6000000L) {
                type = value >= 2200000L ? 2 : 1;
            }
        }
        return type;
    }

    public boolean isAutoUpload() {
        return prefs.getBoolean("is_auto_upload", false);
    }

    public void setAutoUpload(boolean isAutoUpload) {
        prefs.edit().putBoolean("is_auto_upload", isAutoUpload).commit();
    }

    public boolean isAutoPlayPreview() {
        return prefs.getBoolean("auto_play_preview", false);
    }

    public void setAutoPlayPreview(boolean isAutoPlay) {
        prefs.edit().putBoolean("auto_play_preview", isAutoPlay).commit();
    }

    public final String getVideoLocation() {
        String path = null;
        try {
            // The path ends with a slash, and the folder is created when missing. Any exception,
            // such as unavailable external storage, yields null.
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Tencent/ScreenLive/ScreenRecord/";
            File pathFile = new File(path);
            if (pathFile != null && !pathFile.exists())
                pathFile.mkdirs();
        } catch (Exception e) {
            path = null;
        }
        return path;
    }


    public void setAudioOpen(boolean isOpen) {
        int audioOpen = isOpen ? 1 : 0;
        prefs.edit().putInt("is_open_audio", audioOpen).commit();
    }

    public void setCameraOpen(boolean isOpen) {
        prefs.edit().putBoolean("is_open_camera", isOpen).commit();
    }

    /**
     * @return the deviceLevel 3 high level 2 middle level 1 low level
     */
    public static int getDeviceLevel() {
        // Uses the same thresholds as getDefaultQualityType but ignores the server config. For
        // example, 8 cores at 800,000 score 6,400,000, which gives level 3.
        int deviceLevel = 0;
        long cpuNum = PerformanceUtil.getCpuCoreCount();
        long maxFreq = PerformanceUtil.getCpuMaxFreq();
        long value = cpuNum * maxFreq;
        if (value >= 6000000L) {
            deviceLevel = 3;
        } else if (value >= 2200000L) {
            deviceLevel = 2;
        } else {
            deviceLevel = 1;
        }
        return deviceLevel;
    }
    
    /**
     * Needs an Activity for its window manager; returns the width of the default display in
     * pixels.
     */
    public static int getScreenWidth(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
}
