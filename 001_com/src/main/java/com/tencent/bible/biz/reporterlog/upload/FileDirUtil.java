/*
 * Lazily created singleton that lists one folder's files, leaving out names ending in .apk. It can
 * keep only files modified inside a time window given in seconds.
 */
package com.tencent.bible.biz.reporterlog.upload;

import com.tencent.bible.utils.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileDirUtil {

    private static volatile FileDirUtil instance = null;

    private final static String logTag = FileDirUtil.class.getSimpleName();

    public static FileDirUtil getInstance() {
        if (instance == null) {
            synchronized (FileUtil.class) {
                if (instance == null) {
                    instance = new FileDirUtil();
                }
            }
        }
        return instance;
    }


    public static long ONE_DAY_MILLIS = 86400000L;

    /**
     * fromTime and toTime may come in either order and are compared with lastModified divided by
     * 1000, so both are epoch seconds. If either bound is zero or negative, every non-.apk file is
     * returned. Example: bounds 2000 and 1000 keep a file modified at 1,500,000 ms, which is 1500
     * s.
     */
    public File[] listLogFiles(String folderPath, long fromTime, long toTime) {
        long minTime = Math.min(fromTime, toTime);
        long maxTime = Math.max(fromTime, toTime);
        File dir = new File(folderPath);
        List<File> files = new ArrayList<File>();
        if (minTime > 0 && maxTime > 0) {
            if (dir.exists()) {
                for (File file : dir.listFiles()) {
                    long lastModifiedTime = file.lastModified() / 1000;
                    if (minTime <= lastModifiedTime && lastModifiedTime <= maxTime && !file.getName().endsWith(".apk")) {
                        files.add(file);
                    }
                }
            }
        } else {
            // listFiles returns null for a missing or unreadable folder, and that yields an empty
            // array.
            File[] allFiles = dir.listFiles();
            if (allFiles != null) {
                for (File file : allFiles) {
                    if (!file.getName().endsWith(".apk")) {
                        files.add(file);
                    }
                }
            }
        }
        return files.toArray(new File[files.size()]);
    }


}
