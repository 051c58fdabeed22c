package com.tencent.bible.biz.reporterlog.upload;

import android.content.Context;

import com.tencent.bible.utils.log.LogUtil;
import com.tencent.wegame.common.utils.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 把日志目录中时间窗内的文件打成 zip，放在应用的缓存目录下
 */
public class PackageLogUtils {

    /**
     * @param startTime 单位 s，与 endTime 任一不大于 0 时取目录下全部文件（见 FileDirUtil.listLogFiles）
     * @return zip 的绝对路径，打包失败时为 null
     */
    public static String packageLogs(Context context, long startTime, long endTime, String logDir, String zipFileName) {
        File[] files = FileDirUtil.getInstance().listLogFiles(logDir, startTime, endTime);
        List<File> logFiles = new ArrayList<File>();
        for (File file : files) {
            if (file.isFile()) {
                logFiles.add(file);
            }
        }
        File zipFile = new File(context.getCacheDir(), zipFileName);
        try {
            return ZipUtils.compressFiles(logFiles, zipFile.getAbsolutePath()) ? zipFile.getAbsolutePath() : null;
        } catch (IOException e) {
            LogUtil.e("Uploader.PackageLogUtils", e.getMessage(), e);
            return null;
        }
    }
}
