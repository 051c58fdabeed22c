/*
 * Fetches named text files from two fixed remote folders and reports their content through
 * OnConfigListener; it also reads this app's version code and name from PackageManager.
 * getConfigByName and getSdsByName follow the same path. Each builds a local File under a
 * DirManager folder and a URL from the same file name, creates a Downloader for that URL, and
 * starts downloadAsText with a callback that acts only in its finish handler. Neither method
 * returns the data; it arrives later through the listener.
 */
package com.tencent.wegame.common.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.wegame.common.dir.DirManager;
import com.tencent.wegame.common.downloader.Downloader;

import java.io.File;

/**
 * 动态配置
 */
public class AppConfig {
    public static void getConfigByName(final String configTxtFileName, final AppConfig.OnConfigListener listener) {
        File f = new File(DirManager.configDirectory(), configTxtFileName);
        String url = "https://downloads.example/app/config/" + configTxtFileName;
        Downloader.Callback<String> callback = new Downloader.Callback<String>() {
            @Override
            public void onStartDownload(String content) {

            }

            @Override
            public void onDownloadProgressChanged(String content, float progress) {

            }

            @Override
            public void onDownloadFinished(String content, Downloader.ResultCode resultCode, String netTxtdata) {
                // Only the finish event is acted on: the text is handed on as is, resultCode is
                // not consulted, and a null listener simply drops it.
                if (listener != null) {
                    listener.onData(netTxtdata);
                }
            }
        };

        Downloader downloader = Downloader.Factory.create(url, true);
        downloader.downloadAsText(callback, f);

    }

    public interface OnConfigListener {
        void onData(String config);
    }

    /**********下面是动态文件更新方法**************/

    public static void getSdsByName(final String sdsTxtFileName, final AppConfig.OnConfigListener listener) {
        // Same flow as getConfigByName, but the local file lives under the sds directory and the
        // URL under the sds path.
        File f = new File(DirManager.sdsDirectory(), sdsTxtFileName);
        String url = "https://downloads.example/app/sds/" + sdsTxtFileName;
        Downloader.Callback<String> callback = new Downloader.Callback<String>() {
            @Override
            public void onStartDownload(String content) {

            }

            @Override
            public void onDownloadProgressChanged(String content, float progress) {

            }

            @Override
            public void onDownloadFinished(String content, Downloader.ResultCode resultCode, String netTxtdata) {
                if (listener != null) {
                    listener.onData(netTxtdata);
                }
            }
        };

        Downloader downloader = Downloader.Factory.create(url, true);
        downloader.downloadAsText(callback, f);

    }

    /**
     * 返回当前程序版本号
     */
    public static long getVersionCode(Context context) {
        // Stays 0 when the package lookup fails, so callers get 0 rather than an exception; the
        // int versionCode is widened to long.
        long versionCode = 0;
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        // Returned as the empty string when the package lookup fails.
        String versionName = "";
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


}
