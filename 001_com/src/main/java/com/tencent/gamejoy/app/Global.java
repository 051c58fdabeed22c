/*
 * Reads build and version configuration once at start and keeps it in static fields.
 * DLApp.onCreate calls initConfigs, which first records whether the app is debuggable. It then
 * reads the version name and code, splits the name into a base version and suffix, and picks a
 * channel id from an asset file or from a property stored in the installed package. It passes the
 * channel and version code to JceCommonData and QmiProxyApi. The user agent and channel key are
 * cached under a lock on Const, and both rely on initConst having run first.
 */
package com.tencent.gamejoy.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.wegame.module.report.mta.ApkExternalInfoTool;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.qqgamemi.startup.QmiProxyApi;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;

public class Global {
    public static void initConfigs(Context context) {
        BuildConfig.initBuildConfig(context);
        Const.initConst(context);
    }
    
    public static final class BuildConfig {
        public static boolean isDebuggable() {
            return debuggable;
        }
        
        private static boolean debuggable;
        
        public static void initBuildConfig(Context context) {
            ApplicationInfo appInfo = context.getApplicationInfo();
            // True only when ApplicationInfo carries FLAG_DEBUGGABLE; a null info gives false.
            debuggable = appInfo != null && (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
    }
    
    public static final class Const {
        private static String protocolVersion = "V1";
        private static String platform = "AND";
        private static String appName = "GAMEJOY";
        public static int versionCode;
        public static String versionName;
        public static String versionSuffix;
        private static String cachedUserAgent;
        private static String baseVersion;
        private static String cachedChannelKey;
        
        /**
         * 网页插件的页面标识：应用名
         */
        public static String getPageTag() {
            return appName;
        }

        /**
         * The new value is stored and also passed to the protocol manager and QmiProxyApi, so all
         * three stay in step.
         */
        public static void setEnvironment(int environment) {
            Const.environment = environment;
            GameJoyProtocolManager.getInstance().setEnvironment(environment);
            QmiProxyApi.getInstance().sendFlag(environment);
        }
        
        /**
         * Default value, used until setEnvironment changes it.
         */
        public static int environment = 1;
        
        public static void initConst(Context context) {
            try {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                // The suffix is the part after the last dot and the base the part before it, so
                // "1.2.3" gives "3" and "1.2". A name with no dot makes the base substring throw,
                // which the catch below logs, leaving the channel and channel key unset.
                versionSuffix = versionName.substring(versionName.lastIndexOf(".") + 1, versionName.length());
                baseVersion = versionName.substring(0, versionName.lastIndexOf('.'));
                String channel = readChannelId(context);
                // The package property is tried only when channel.ini yields nothing or "0", and
                // it replaces the channel only if it is non-empty.
                if (TextUtils.isEmpty(channel) || channel.equals("0")) {
                    String readApkChannel = readApkChannel(context);
                    if(!TextUtils.isEmpty(readApkChannel)) {
                        channel = readApkChannel;
                    }
                }
                
                Log.i("Global", "cochannel:" + channel);
                
                JceCommonData.setChannel(channel);
                QmiProxyApi.getInstance().sendTag(channel);
                // Setting the key here, for example "AND_GAMEJOY_1.2", means getChannelKey returns
                // it as is. Its own branch, which can add "_RDM", runs only when initConst did not
                // reach this line.
                cachedChannelKey = platform + "_" + appName + "_" + baseVersion;
                JceCommonData.setVersionCode(versionCode);
            } catch (Exception e) {
                // Any failure is logged, and every field not yet assigned keeps its previous
                // value.
                RLog.errorWithThrowable("Const", e.getMessage(), e);
            }
        }
        
        public static String getUserAgent() {
            if (cachedUserAgent == null) {
                synchronized (Const.class) {
                    if (cachedUserAgent == null) {
                        // Built on the first call and reused after; with base "1.2" and suffix "3"
                        // the result is "V1_AND_GAMEJOY_1.2_3_" followed by JceCommonData's build
                        // version and build number joined by a dot.
                        String buildNumber = JceCommonData.getBuildVersion() + "." + JceCommonData.getBuildNumber();
                        cachedUserAgent = protocolVersion + "_" + platform + "_" + appName + "_" + baseVersion + "_" + versionSuffix + "_" + buildNumber;
                    }
                }
            }
            return cachedUserAgent;
        }
        
        public static String getChannelKey() {
            //渠道ID
            //Android手机渠道统一填写：AND 
            //产品KEY默认为：GAMEJOY 
            //测试版追加：RDM
            
            if (cachedChannelKey == null) {
                synchronized (Const.class) {
                    if (cachedChannelKey == null) {
                        cachedChannelKey = platform + "_" + appName;
                        if(baseVersion != null) {
                            cachedChannelKey = cachedChannelKey + "_" + baseVersion;
                        }
                        // A debuggable build or an unknown base version gets "_RDM", so with no
                        // base the key is "AND_GAMEJOY_RDM".
                        if(BuildConfig.isDebuggable() || baseVersion == null) {
                            cachedChannelKey = cachedChannelKey + "_" + "RDM";
                        }
                    }
                }
            }
            return cachedChannelKey;
        }
    }
    
    /**
     * The buffer is sized from available() and filled with readFully; any IOException, including a
     * missing asset, returns null.
     */
    public static byte[] readAssetBytes(String fileName, Context context) {
        byte[] buffer = null;
        AssetManager assetMan = context.getAssets();
        try {
            DataInputStream dis = new DataInputStream(assetMan.open(fileName));
            buffer = new byte[dis.available()];
            dis.readFully(buffer);
            dis.close();
        } catch (IOException ioe) {
            buffer = null;
        }
        return buffer;
    }
    
    /**
     * Takes everything after the first "=" in the trimmed channel.ini, so "channel=1001" gives
     * "1001". A missing file or a text without "=" gives null, and the bytes are decoded with the
     * platform default charset.
     */
    private static String readChannelId(Context context) {
        String channelId = null;
        byte[] bytes = Global.readAssetBytes("channel.ini", context);
        if (bytes != null) {
            String str = new String(bytes);
            str = str.trim();
            int index = str.indexOf("=");
            if (index != -1) {
                index += 1;
                try {
                    channelId = str.substring(index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Log.i("Global", "getGPChannelID:" + channelId);
        return channelId;
    }

    /**
     * Reads the "cChannelId" property from the installed package file at getPackageCodePath;
     * returns null when the value is empty or reading fails.
     */
    @SuppressLint("NewApi")
    private static String readApkChannel(Context context) {
        // 应用安装包的文件路径
        String filePath = context.getPackageCodePath();
        try {
            String channel = ApkExternalInfoTool.readApkProperty(new File(filePath), "cChannelId");
            Log.i("Global", "getCommentCoChannel: " + channel);
            if(!TextUtils.isEmpty(channel)) {
                return channel;
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("Global", "Read apk file for channelId Error");
        }
        return null;
    }
}
