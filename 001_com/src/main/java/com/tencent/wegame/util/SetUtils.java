/*
 * Adds device, ROM and OS query parameters to a URL, using AppUtil for the ROM and security
 * versions.
 */
package com.tencent.wegame.util;

import android.net.Uri;
import android.os.Build;

public class SetUtils {

    /**
     * New parameters go after any existing query; on any exception, such as a null URL, the input
     * is returned unchanged.
     */
    public static String appendCommonParams(String url) {
        try {
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter("brand", Build.MANUFACTURER);
            builder.appendQueryParameter("rom", AppUtil.getRomVersion());
            builder.appendQueryParameter("sec_ver", AppUtil.getSecurityVersion());
            // The game id and app version code are fixed strings, whatever the device.
            builder.appendQueryParameter("gameid", "20001");

            builder.appendQueryParameter("model", Build.MODEL);
            builder.appendQueryParameter("os_ver_code", "" + Build.VERSION.SDK_INT);
            builder.appendQueryParameter("os_ver_name", Build.VERSION.RELEASE);

            builder.appendQueryParameter("app_ver_code", "" + 0);

            // The system id joins "android" with the release string, so release "9" gives
            // "android9".
            builder.appendQueryParameter("systemid", "android" + Build.VERSION.RELEASE);

            String realUrl = builder.build().toString();
            builder.build().toString();

            url = realUrl;
        } catch (Exception e) {
        }

        return url;
    }
}
