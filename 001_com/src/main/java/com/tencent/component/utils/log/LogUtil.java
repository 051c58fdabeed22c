package com.tencent.component.utils.log;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志工具：按级别掩码输出到 logcat。
 * 掩码的第 n 位对应 android.util.Log 的级别 n+1（VERBOSE=2 ... ERROR=6）。
 * 同时写入外部存储上按天分的日志目录（getWorkerFolder），反馈插件从那里取日志。
 */
public class LogUtil {

    private static volatile int logMask = 0xFFFFFFFF;

    private LogUtil() {
    }

    public static void setLogMask(int mask) {
        logMask = mask;
    }

    private static boolean enabled(int priority) {
        return (logMask & (1 << (priority - 1))) != 0;
    }

    private static void print(int priority, String tag, String msg, Throwable t) {
        if (!enabled(priority)) {
            return;
        }
        String text = msg == null ? "null" : msg;
        if (t != null) {
            text = text + '\n' + Log.getStackTraceString(t);
        }
        Log.println(priority, tag, text);
        writeToFile(priority, tag, text);
    }

    private static synchronized void writeToFile(int priority, String tag, String text) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return;
        }
        File folder = getWorkerFolder();
        folder.mkdirs();
        FileWriter writer = null;
        try {
            writer = new FileWriter(new File(folder, "log.txt"), true);
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date()) + " " + priority + "/" + tag + ": " + text + "\n");
        } catch (IOException e) {
            Log.w("LogUtil", "log file not written", e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    Log.w("LogUtil", "log file not written", e);
                }
            }
        }
    }

    /** 当天的日志目录 */
    public static File getWorkerFolder() {
        return getWorkerFolder(System.currentTimeMillis());
    }

    /** 某个时间所在那天的日志目录：<外部存储>/Tencent/shouyoubao/log/yyyy-MM-dd */
    public static File getWorkerFolder(long time) {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
        return new File(Environment.getExternalStorageDirectory(), "Tencent/shouyoubao/log/" + day);
    }

    public static void v(String tag, String msg) {
        print(Log.VERBOSE, tag, msg, null);
    }

    public static void v(String tag, String msg, Throwable t) {
        print(Log.VERBOSE, tag, msg, t);
    }

    /** 只在调试时关心的详细日志 */
    public static void vb(String tag, String msg) {
        print(Log.VERBOSE, tag, msg, null);
    }

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg, null);
    }

    public static void d(String tag, String msg, Throwable t) {
        print(Log.DEBUG, tag, msg, t);
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg, null);
    }

    public static void i(String tag, String msg, Throwable t) {
        print(Log.INFO, tag, msg, t);
    }

    public static void w(String tag, String msg) {
        print(Log.WARN, tag, msg, null);
    }

    public static void w(String tag, String msg, Throwable t) {
        print(Log.WARN, tag, msg, t);
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable t) {
        print(Log.ERROR, tag, msg, t);
    }

    /** logcat 与日志文件都不缓存，无需刷新 */
    public static void flush() {
    }
}
