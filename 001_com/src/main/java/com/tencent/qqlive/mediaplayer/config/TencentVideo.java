/*
 * Holds app and device identity in static fields and builds two GET URLs that send it to
 * configuration endpoints. init must run with a non-null Context before either builder, because
 * the builders pass the stored Context to VcSystemInfo; until then getContext returns null and the
 * string fields hold empty defaults. Each builder puts its parameters in a HashMap, URL-encodes
 * every key and value as UTF-8, joins the pairs with '&' and appends them to a fixed base URL.
 * selfGuid is the one field that changes after init, through setSelfGuid, which buildFormatUrl
 * calls.
 */
package com.tencent.qqlive.mediaplayer.config;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.qqlive.mediaplayer.logic.VcSystemInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;

import pi.Log;

public class TencentVideo {
    private static long installTime = 0;
    private static String appId = "";
    private static String selfGuid = "";
    /**
     * Holds the Context exactly as passed to init, next to its application Context; getContext and
     * so both builders use this one.
     */
    private static Context context = null;
    private static Context appContext = null;
    private static int marketId = 0;
    private static String guid = "";
    private static String appVersion = "";
    private static String packageName = "";
    private static short serverPort = (short) 1863;
    private static int defaultTimeout = 3000;
    private static int defaultFlag = 0;

    public static class UrlBuilder {
        /**
         * Parameter order in the result follows HashMap iteration, not the order of the put calls.
         * randnum gets a fresh Math.random value on each call, so consecutive URLs almost always
         * differ. selfguid is read as stored, so it is empty until buildFormatUrl or setSelfGuid
         * has run with a non-empty value.
         */
        public static String buildPlayerConfigUrl() {
            HashMap map = new HashMap();
            map.put("cmd", "36");
            map.put("os", "2");
            map.put("os_version", new StringBuilder(String.valueOf(Build.VERSION.SDK_INT)).toString());
            map.put("device_id", VcSystemInfo.getImei(TencentVideo.getContext()));
            map.put("device_type", Build.MODEL);
            map.put("qqlog", TencentVideo.getAppId());
            map.put("appver", TencentVideo.getAppVersion());
            map.put("market_id", new StringBuilder(String.valueOf(TencentVideo.getMarketId())).toString());
            map.put("install_time", new StringBuilder(String.valueOf(TencentVideo.getInstallTime())).toString());
            map.put("guid", TencentVideo.getGuid());
            map.put("selfguid", TencentVideo.getSelfGuid());
            map.put("sysver", Build.VERSION.RELEASE);
            map.put("device", Build.MODEL);
            map.put("lang", Locale.getDefault().getLanguage());
            map.put("platform", "2");
            map.put("randnum", String.valueOf(Math.random()));
            StringBuilder sb = new StringBuilder();
            // A null value is sent as the key with an empty value, not left out. UTF-8 is a
            // charset every Java runtime must support, so the catch below is not expected to run.
            for (Object key : map.keySet()) {
                if (sb.length() != 0) {
                    sb.append('&');
                }
                Object value = map.get(key);
                if (value == null) {
                    value = "";
                }
                try {
                    sb.append(URLEncoder.encode(key.toString(), "UTF-8")).append('=').append(URLEncoder.encode(value.toString(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    Log.printTag("SdkConfigHelper.java", 0, 40, "MediaPlayerMgr", "[makeGetPlayerConfigUrl] " + e.toString());
                }
            }
            StringBuilder buf = new StringBuilder("http://data.media.example/commdatav2?");
            buf.append(sb.toString());
            return buf.toString();
        }

        public static String buildFormatUrl() {
            // Refreshes selfGuid first, so this request and any later buildPlayerConfigUrl call
            // carry it; an empty value from VcSystemInfo leaves the earlier one in place.
            TencentVideo.setSelfGuid(VcSystemInfo.getSelfGuid(TencentVideo.getContext()));
            HashMap map = new HashMap();
            // A fixed string, unlike the appVersion that init reads and buildPlayerConfigUrl
            // sends.
            map.put("appver", "V2.3.116.0141");
            map.put("platform", "aphone");
            map.put("cmd", "get_android_fomat");
            map.put("uin", TencentVideo.getAppId());
            map.put("model", Build.MODEL);
            map.put("sysver", Build.VERSION.RELEASE);
            map.put("osver", Build.VERSION.RELEASE);
            map.put("otype", "json");
            map.put("width", Integer.toString(VcSystemInfo.getScreenWidth(TencentVideo.getContext())));
            map.put("height", Integer.toString(VcSystemInfo.getScreenHeight(TencentVideo.getContext())));
            // In this request guid carries selfGuid, while device_id below carries the guid read
            // by init.
            map.put("guid", TencentVideo.getSelfGuid());
            map.put("qqlog", TencentVideo.getAppId());
            map.put("install_time", new StringBuilder(String.valueOf(TencentVideo.getInstallTime())).toString());
            map.put("market_id", String.valueOf(TencentVideo.getMarketId()));
            map.put("network_type", Integer.toString(VcSystemInfo.getNetworkType(TencentVideo.getContext())));
            // buildPlayerConfigUrl sends the IMEI as device_id, whereas here device_id is the
            // stored guid and the IMEI goes out separately as imei.
            map.put("device_id", TencentVideo.getGuid());
            map.put("imei", VcSystemInfo.getImei(TencentVideo.getContext()));
            map.put("imsi", VcSystemInfo.getImsi(TencentVideo.getContext()));
            map.put("mac", VcSystemInfo.getMacAddress(TencentVideo.getContext()));
            map.put("numofcpucore", String.valueOf(VcSystemInfo.getNumCores()));
            // Integer division by 1000L drops the remainder.
            map.put("cpufreq", String.valueOf(VcSystemInfo.getMaxCpuFreq() / 1000L));
            map.put("cpuarch", String.valueOf(VcSystemInfo.getCpuArch()));
            map.put("randnum", String.valueOf(Math.random()));
            StringBuilder sbUrl = new StringBuilder();
            // Built the same way as in buildPlayerConfigUrl, so ordering and null handling match.
            for (Object key : map.keySet()) {
                if (sbUrl.length() != 0) {
                    sbUrl.append('&');
                }
                Object value = map.get(key);
                if (value == null) {
                    value = "";
                }
                try {
                    sbUrl.append(URLEncoder.encode(key.toString(), "UTF-8")).append('=').append(URLEncoder.encode(value.toString(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    Log.printTag("SdkConfigHelper.java", 0, 40, "MediaPlayerMgr", "[makeGetPlayerConfigUrl] " + e.toString());
                }
            }
            StringBuilder jsonBuf = new StringBuilder("http://config.media.example/getmfomat?");
            jsonBuf.append(sbUrl.toString());
            return jsonBuf.toString();
        }
    }

    public static class PlatformForPlayer {
    }

    public static class PlatformForOZ {
    }

    /**
     * A null context is only logged and leaves every field as it was, so the builders keep earlier
     * values or defaults. A null or empty appId is stored as an empty string. Each value is read
     * once from VcSystemInfo or the Context, so they are snapshots that change only when init is
     * called again.
     */
    public static synchronized void init(Context context, String appId) {
        if (context == null) {
            Log.printTag("SdkConfigHelper.java", 0, 20, "MediaPlayerMgr", "context is null");
        } else {
            TencentVideo.context = context;
            appContext = context.getApplicationContext();
            marketId = VcSystemInfo.getMarketId(context);
            if (TextUtils.isEmpty(appId)) {
                TencentVideo.appId = "";
            } else {
                TencentVideo.appId = appId;
            }
            installTime = VcSystemInfo.getInstallTime(context);
            guid = VcSystemInfo.getGuid(context);
            appVersion = VcSystemInfo.getAppVersion(context);
            packageName = context.getPackageName();
        }
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppId() {
        return appId;
    }

    /**
     * Ignores null or empty input so that a failed lookup cannot clear a guid obtained earlier.
     */
    public static void setSelfGuid(String selfGuid) {
        if (!TextUtils.isEmpty(selfGuid)) {
            TencentVideo.selfGuid = selfGuid;
        }
    }

    public static String getSelfGuid() {
        return selfGuid;
    }

    public static long getInstallTime() {
        return installTime;
    }

    public static int getMarketId() {
        return marketId;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static String getGuid() {
        return guid;
    }
}
