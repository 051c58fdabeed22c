/*
 * Resolves a channel id for the running app. getChannel first tries the cChannelId property in the
 * installed APK's ZIP comment through ApkExternalInfoTool; if that is null or empty it reads
 * CHANNEL from the asset channel.ini and looks that value up as a key in channel_mapping.ini. A
 * non-empty mapped value wins, then the raw CHANNEL value, and "default" when both are empty.
 */
package com.tencent.wegame.module.report.mta;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class ChannelHelper {

    // 从apk的zip注释读
    private static String readChannelFromApk(Context ctx) {
        String channel = "";
        try {
            String apk = ctx.getPackageCodePath();
            channel = ApkExternalInfoTool.readApkProperty(new File(apk), "cChannelId");
        } catch (Exception e) {
        }
        return channel;
    }

    //从assets 文件读
    private static String readChannelFromAssets(Context context) {
        String channel = null;
        String channelFromCfg = null;
        AssetManager assets = context.getAssets();
        //读取渠道id
        InputStream fis = null;
        try {
            fis = assets.open("channel.ini");
            Properties properties = new Properties();
            properties.load(fis);
            channelFromCfg = properties.getProperty("CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fis);
        }

        //读取渠道号
        InputStreamReader isr = null;
        try {
            InputStream is = assets.open("channel_mapping.ini");
            // The mapping file is read through a UTF-8 Reader, unlike channel.ini, which
            // Properties reads as ISO 8859-1 bytes.
            isr = new InputStreamReader(is, "UTF-8");
            Properties props = new Properties();
            props.load(isr);
            // Without a CHANNEL value no lookup is made, so channel stays null.
            if (channelFromCfg != null) {
                channel = props.getProperty(channelFromCfg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(isr);
        }

        // For example, CHANNEL=abc with the mapping abc=xyz returns xyz; with no abc entry, abc
        // itself is returned.
        if (!TextUtils.isEmpty(channel)) {
            channelFromCfg = channel;
        } else {
            if (TextUtils.isEmpty(channelFromCfg)) {
                channelFromCfg = "default";
            }
        }

        return channelFromCfg;
    }

    /**
     * 获取渠道id
     *
     * @return 获取一个渠道ＩＤ ，　如果异常或者渠道ＩＤ不存在返回 default
     */
    public static String getChannel(Context context) {
        //先读写在apk zip注释中的渠道
        String channelId = readChannelFromApk(context);
        Log.e("ChannelHelper", "readChannelAPK channel = " + channelId);
        if (TextUtils.isEmpty(channelId)) {
            //如果没读到，则读assets中的文件配置
            channelId = readChannelFromAssets(context);
            Log.e("ChannelHelper", "readChannelAsset channel = " + channelId);
        }

        return channelId;
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
