package com.tencent.bible.utils;

import java.io.File;

public class FileUtil {

    /**
     * 删除文件；目录连同其中的文件一起删除
     */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        com.tencent.component.utils.FileUtil.delete(file);
        return !file.exists();
    }
}
