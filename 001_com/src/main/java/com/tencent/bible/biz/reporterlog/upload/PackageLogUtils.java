package com.tencent.bible.biz.reporterlog.upload;

import android.content.Context;

import com.tencent.bible.utils.log.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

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
        File zipFile = new File(context.getCacheDir(), zipFileName);
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(zipFile));
            byte[] buffer = new byte[8192];
            for (File file : files) {
                if (!file.isFile()) {
                    continue;
                }
                zos.putNextEntry(new ZipEntry(file.getName()));
                InputStream in = new FileInputStream(file);
                try {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        zos.write(buffer, 0, len);
                    }
                } finally {
                    in.close();
                }
                zos.closeEntry();
            }
            zos.close();
            return zipFile.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.e("Uploader.PackageLogUtils", e.getMessage(), e);
            if (zos != null) {
                try {
                    zos.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }
}
