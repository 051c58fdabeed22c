/*
 * Builds a zip archive of log folders covering a time window so it can be attached to feedback
 * mail. zipLog normalizes the archive name and asks getLogFolders which per-day folders from
 * LogUtil cover the window. It then writes the archive to external storage when that is mounted,
 * or to the app's private files directory otherwise. The returned path is null when zipping fails.
 */
package com.tencent.gamejoy.plugin.feedback.mail;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.plugin.feedback.util.FileUtil;

import java.io.File;
import java.util.HashSet;

public class MailLogUtils {

    private static final String TAG = MailLogUtils.class.getSimpleName();

    /** 默认日志文件夹路径 **/
    public static final String LOG_DIR = Environment.getExternalStorageDirectory() + "/Tencent/shouyoubao/";

    /**
     * One day in milliseconds, the step getLogFolders uses to walk from the start time to the end
     * time.
     */
    private static final long DAY = 24 * 60 * 60 * 1000;

    /**
     * Arguments may come in either order, since min/max sort them. If both are zero or negative,
     * only the current worker folder is returned. Otherwise the folder for each day from start is
     * collected, capped at seven steps and skipping non-positive times, plus the folder for end.
     * The HashSet drops repeats when two times map to the same folder, and the array order is not
     * fixed. Example: start T and end T plus 2.5 days give folders for T, T+1d, T+2d and end.
     */
    private static File[] getLogFolders(long logBeginTime, long logEndTime) {
        long start = Math.min(logBeginTime, logEndTime);
        long end = Math.max(logBeginTime, logEndTime);
        File[] dirs;
        if (start > 0 || end > 0) {
            HashSet<File> folderList = new HashSet<File>();
            long nextTime = start;
            int dayCount = 0;
            while (nextTime < end) {
                dayCount++;
                if (dayCount > 7)
                    break;
                if (nextTime > 0) {
                    File folderName = LogUtil.getWorkerFolder(nextTime);
                    folderList.add(folderName);
                }
                nextTime += DAY;
            }
            folderList.add(LogUtil.getWorkerFolder(end));
            dirs = folderList.toArray(new File[folderList.size()]);
        } else {
            File logDir = LogUtil.getWorkerFolder();
            dirs = new File[] {
                    logDir
            };
        }

        return dirs;
    }

    /**
     * 指定返回某段时间内的zip化的日志
     */
    public static String zipLog(Context context, long logBeginTime, long logEndTime, String zipFileName) {
        if (TextUtils.isEmpty(zipFileName)) {
            zipFileName = "log";
        }
        if (zipFileName.endsWith(".zip")) {
            zipFileName = zipFileName.substring(0, zipFileName.length() - 4);
        }
        String zipPath = null;
        File[] logFolders = getLogFolders(logBeginTime, logEndTime);

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            zipPath = LOG_DIR + zipFileName + ".zip";
            File f = new File(zipPath);
            try {
                if (!f.getParentFile().exists()) {
                    f.getParentFile().mkdirs();
                }
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage(), e);
            }
            if (f.exists()) {
                f.delete();
            }
            if (logFolders != null) {
                try {
                    FileUtil.zip(logFolders, f);
                } catch (Exception e) {
                    LogUtil.e(TAG, "crash when getting log", e);
                    zipPath = null;
                }
            }
        } else {
            if (logFolders != null) {
                try {
                    // Without mounted external storage the archive always goes to the private
                    // files dir as log.zip, whatever zipFileName was.
                    FileUtil.zip(logFolders, context.openFileOutput("log.zip", Context.MODE_PRIVATE));
                    // the archive is written by openFileOutput into the files dir as "log.zip"
                    zipPath = new File(context.getFilesDir(), "log.zip").getPath();
                } catch (Exception e) {
                    LogUtil.e(TAG, "crash when getting log", e);
                }
            }
        }
        // Null when zipping fails.
        return zipPath;
    }
}
