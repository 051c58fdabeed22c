/*
 * Static helpers that map a medal archive URL to local paths under the external-storage folder
 * DownLoad/GameJoy/Medal/, then fetch or unpack the archive. getFileName takes the URL's last path
 * segment, and the path helpers append it to getMedalDir. The index helpers drop the extension to
 * point at index.html inside the unpacked folder. downloadMedal first checks FileDownload for an
 * existing task. Otherwise it downloads the archive, or unzips one already on disk into a folder
 * beside it.
 */
package com.tencent.gamejoy.ui.channel.information.common;

import android.os.Environment;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.tencent.component.net.download.multiplex.FileDownload;
import com.tencent.component.net.download.multiplex.download.DownloadTask;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.global.utils.zippatch.Tools;

import java.io.File;
import java.io.IOException;

public class DownLoadMedalUtil {

    static final String TAG = DownLoadMedalUtil.class.getSimpleName();

    /**
     * Returns "" when external storage is not mounted, so callers then get bare relative names.
     * Otherwise it creates the folder and a .nomedia entry in it when they are missing.
     */
    public static String getMedalDir() {
        String path = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DownLoad/" + "GameJoy/"
                    + "Medal/";
            File dirFile = new File(path);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
                DLog.debug(TAG, "path>>>>" + path);
            }
            File nmfile = new File(path + ".nomedia");
            if (!nmfile.exists()) {
                nmfile.mkdir();
            }
        }
        return path;
    }

    /**
     * 获取勋章压缩包路径
     */
    public static String getMedalPath(String url) {
        if (!TextUtils.isEmpty(url))
            return getMedalDir() + getFileName(url);
        else
            return "";
    }

    /**
     * 获取文件名
     */
    public static String getFileName(String url) {
        if (URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url))
            return url.substring(url.lastIndexOf("/") + 1, url.length());
        else
            return "";
    }

    /**
     * 获取index.html链接
     */
    public static String getIndexUrl(String url) {
        if (!TextUtils.isEmpty(url))
        {
            return "file://" + getMedalDir() + getFileName(url).substring(0, getFileName(url).lastIndexOf("."))
                    + "/index.html";
        }
        else
            return "";
    }

    /**
     * 获取index.html路径
     */
    public static String getIndexPath(String url) {
        if (!TextUtils.isEmpty(url))
        {
            return getMedalDir() + getFileName(url).substring(0, getFileName(url).lastIndexOf(".")) + "/index.html";
        }
        else
            return "";
    }

    /**
     * 下载勋章压缩包；已有下载任务时按状态重新启动，已下载但未解压时解压
     */
    public static void downloadMedal(final String url, final String path) {
        DownloadTask task = FileDownload.getTask(url);
        if (task != null) {
            // An existing task is restarted only in states 4, 5 and 6; in any other state it is
            // left alone and nothing else happens.
            switch (task.status) {
                case 4:
                case 5:
                case 6:
                    FileDownload.restartTask(task);
                    break;
            }
        } else {
            try {
                File medalFile = new File(path);
                if (!medalFile.exists())
                {
                    // The archive is saved into its path's parent folder under its own name; what
                    // happens after completion is up to MedalDownloadCallback.
                    FileDownload.download(url, medalFile.getParentFile().getAbsolutePath(), medalFile.getName(),
                            new MedalDownloadCallback(path));
                }
                else
                {
                    // The unpack target is the archive path without its extension, the same folder
                    // getIndexPath points into.
                    File unZipFile = new File(path.substring(0, path.lastIndexOf(".")));
                    if (!(unZipFile.exists() && unZipFile.isDirectory()))
                    {
                        try {
                            Tools.unzipFile(path, path.substring(0, path.lastIndexOf(".")));
                        } catch (Exception e) {
                            DLog.error(TAG, "ZipUtils.unCompress error");
                            e.printStackTrace();
                        }
                        // unzipFile only logs a bad archive; without its folder it is deleted,
                        // so the next call downloads it again.
                        if (!unZipFile.isDirectory()) {
                            medalFile.delete();
                        }
                    }
                }
            } catch (Exception e) {
                // Logs any failure, for example a bare relative path whose getParentFile returns
                // null.
                LogUtil.e(TAG, e.getMessage(), e);
            }

        }

    }

    /**
     * Archive URLs, each an http address ending in a .zip name, so getFileName and the index
     * helpers can derive a file and folder name from every entry.
     */
    public final static String[] MEDAL_URLS = new String[] {
            "http://cdn.example/static/mobile/img/medals/medals_canvas_js.zip",
            "http://cdn.example/static/mobile/img/medals/sofa1.zip",
            "http://cdn.example/static/mobile/img/medals/likded1.zip",
            "http://cdn.example/static/mobile/img/medals/like1.zip",
            "http://cdn.example/static/mobile/img/medals/pinglun1.zip",
            "http://cdn.example/static/mobile/img/medals/write1.zip",
            "http://cdn.example/static/mobile/img/medals/sofa10.zip",
            "http://cdn.example/static/mobile/img/medals/likded10.zip",
            "http://cdn.example/static/mobile/img/medals/likded100.zip",
            "http://cdn.example/static/mobile/img/medals/likded1000.zip",
            "http://cdn.example/static/mobile/img/medals/like10.zip",
            "http://cdn.example/static/mobile/img/medals/like100.zip",
            "http://cdn.example/static/mobile/img/medals/like1000.zip",
            "http://cdn.example/static/mobile/img/medals/pinglun10.zip",
            "http://cdn.example/static/mobile/img/medals/pinglun100.zip",
            "http://cdn.example/static/mobile/img/medals/pinglun1000.zip",
            "http://cdn.example/static/mobile/img/medals/write10.zip",
            "http://cdn.example/static/mobile/img/medals/write100.zip",
            "http://cdn.example/static/mobile/img/medals/write1000.zip", };
}
