package com.tencent.qqgamemi.plugin.sweeper.utils;

import java.io.File;
import java.util.Locale;

/**
 * 文件工具
 */
public class FileUtil {

    /** 字节数转为简短的显示，如 1.5M */
    public static String transformShortType(long bytes) {
        if (bytes < 1024L) {
            return bytes + "B";
        }
        if (bytes < 1024L * 1024L) {
            return String.format(Locale.US, "%.1fK", bytes / 1024f);
        }
        return String.format(Locale.US, "%.1fM", bytes / (1024f * 1024f));
    }

    public static boolean isExistFile(String path) {
        return path != null && new File(path).isFile();
    }

    /** 删除目录下的所有文件（目录本身保留） */
    public static void delAllFile(String path) {
        File[] files = path == null ? null : new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                delAllFile(file.getAbsolutePath());
            }
            file.delete();
        }
    }
}
