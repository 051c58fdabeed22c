/*
 * Builds the app's folder layout under external storage: a base tencent/mgc folder with cache and
 * image subfolders. Paths are fixed once at class load. getCacheDir and getImageDir create their
 * folder on demand, while makeAllDirs creates the whole set when storage is mounted.
 */
package com.tencent.gamemgc.common;

import android.os.Environment;

import com.tencent.gamemgc.framework.log.ALog;

import java.io.File;

public class DirManager {
    /**
     * sdcard的绝对路径
     */
    private static final String externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * mgc目录的绝对路径
     */
    private static final String mgcDir = externalStorageDir + File.separator + "tencent" + File.separator + "mgc" + File.separator;

    /**
     * 其他缓存
     */
    private static final String cacheDirPath = mgcDir + "cache";
    /**
     * 图片缓存
     */
    private static final String imageDirPath = mgcDir + "image";

    /**
     * Listed parent first. mkdirs also creates missing parents, so the order only affects how far
     * makeAllDirs gets before a failure.
     */
    private static final File[] allDirs = {
            new File(mgcDir),
            new File(cacheDirPath),
            new File(imageDirPath)
    };

    /**
     * 返回mgc internal cache dir, internal cache eg: sdcard/tencent/mgc/cache
     */
    public static String getCacheDir() {
        return ensureDir(cacheDirPath);
    }

    /**
     * 返回mgc 图片缓存目录 eg: sdcard/tencent/mgc/image
     */
    public static String getImageDir() {
        return ensureDir(imageDirPath);
    }

    /**
     * Returns the path even when creation fails, only logging the error, so a caller may receive a
     * folder that does not exist.
     */
    private static String ensureDir(String path) {
        File f = new File(path);
        if (!f.exists()) {
            if (!f.mkdirs()) {
                ALog.e("DirMandger","创建目录失败：" + path);
            }
        }
        return path;
    }

    public static void makeAllDirs() {
        ALog.i("DirMandger", "mkAllDirs："
                + Environment.getExternalStorageState()
                + ", android.os.Environment.MEDIA_MOUNTED="
                + Environment.MEDIA_MOUNTED);
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // Stops silently at the first folder that cannot be created, leaving the later ones
            // unattempted.
            for (File file : allDirs) {
                if (!file.exists()) {
                    if (!file.mkdirs()) {
                        return;
                    }

                }

            }
        }
    }
}
