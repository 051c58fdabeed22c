/*
 * Maps the device's active network to an integer APN code and a lowercase APN name, and reads the
 * proxy of the current APN from the telephony carriers table. getJceApnType picks the code from
 * the network type and the prefix of the network's extra info. For CDMA "#777" networks, it
 * consults getApnProxy to choose between two codes. updateApnInfo runs getJceApnType, getApnName
 * and getApnExtra in turn and stores their results in JceCommonData.
 */
package com.tencent.gamejoy.global.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.protocol.JceCommonData;

public class APNUtil {
    /**
     * Content URI that getApnProxy queries; per the telephony provider it selects the current
     * APN's row.
     */
    private static Uri carriersUri = Uri.parse("content://telephony/carriers/current");

    public static int getJceApnType(Context ctx) {
        try {

            ConnectivityManager cm = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            RLog.debug("APNUtil", "getJceApnType cm:" + cm);

            // Without a connectivity service or an active network the code falls back to 1, the
            // same value the catch path reaches.
            if (cm == null) {
                return 1;
            }

            NetworkInfo networkInfo = cm.getActiveNetworkInfo();

            if (networkInfo == null) {
                return 1;
            }

            String typeName = networkInfo.getTypeName();

            RLog.debug("APNUtil", "getJceApnType typeName:" + typeName);

            // WiFi is matched case-insensitively on the type name and yields 8, before extra info
            // is read.
            if (typeName.toUpperCase().equals("WIFI")) {
                return 8;
            } else {
                // Each prefix below maps to its own power of two, and an unmatched prefix drops
                // through to 1. Any exception here, including one from reading the extra info, is
                // logged and also ends in 1.
                String extraInfo = networkInfo.getExtraInfo().toLowerCase();
                RLog.debug("APNUtil", "getJceApnType extraInfo:" + extraInfo);

                if (extraInfo.startsWith("cmwap")) {
                    return 4;
                } else if (extraInfo.startsWith("cmnet") || extraInfo.startsWith("epc.tmobile.com")) {
                    return 2;
                } else if (extraInfo.startsWith("uniwap")) {
                    return 32;
                } else if (extraInfo.startsWith("uninet")) {
                    return 16;
                } else if (extraInfo.startsWith("wap")) {
                    return 128;
                } else if (extraInfo.startsWith("net")) {
                    return 64;
                } else if (extraInfo.startsWith("#777")) {
                    // CDMA: a configured proxy means the WAP access point
                    String proxy = getApnProxy(ctx);

                    if (proxy != null && proxy.length() > 0) {
                        return 512;
                    } else {
                        return 256;
                    }
                } else if (extraInfo.startsWith("ctwap")) {
                    return 512;
                } else if (extraInfo.startsWith("ctnet")) {
                    return 256;
                }
            }

        } catch (Exception e) {
            RLog.errorWithThrowable("APNUtil", "", e);
        }
        return 1;
    }

    public static String getApnProxy(Context ctx) {
        String proxy = null;
        Cursor cursor = ctx.getContentResolver().query(carriersUri, null, null, null, null);

        // On an empty result moveToFirst leaves the cursor after the last row, so the check below
        // returns null without reading a column.
        cursor.moveToFirst();

        if (cursor.isAfterLast()) {
            cursor.close();
            return proxy;
        }
        // Only the first row's proxy column is read; the cursor is closed on both paths.
        proxy = cursor.getString(cursor.getColumnIndex("proxy"));

        cursor.close();

        return proxy;
    }

    public static String getNetworkTypeName(Context ctx) {
        // Defaults to "MOBILE" when there is no connectivity service or no active network;
        // otherwise the platform's type name is passed through as is.
        String typeName = "MOBILE";
        ConnectivityManager cm = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return typeName;
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null) {
            typeName = networkInfo.getTypeName();
        }
        return typeName;
    }

    public static String getApnName(Context ctx) {
        // "none" is returned for no service, no active network, WiFi, or any exception, since
        // apnName is only reassigned on the mobile path.
        String apnName = "none";

        try {

            ConnectivityManager cm = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            RLog.debug("APNUtil", "getJceApnType cm:" + cm);

            if (cm == null) {
                return apnName;
            }

            NetworkInfo networkInfo = cm.getActiveNetworkInfo();

            if (networkInfo == null) {
                return apnName;
            }

            String typeName = networkInfo.getTypeName();

            RLog.debug("APNUtil", "getJceApnType typeName:" + typeName);

            if (typeName.toUpperCase().equals("WIFI")) {
                return apnName;
            } else {
                apnName = networkInfo.getExtraInfo().toLowerCase();
            }

        } catch (Exception e) {
        }
        return apnName;
    }

    /**
     * Refreshes the APN type, name and extra info kept in JceCommonData.
     */
    public static void updateApnInfo(Context ctx) {
        // Each getter queries the system on its own. In the "#777" case both getJceApnType and
        // getApnExtra read the carriers table.
        JceCommonData.setApnType(getJceApnType(ctx));
        JceCommonData.setApnName(getApnName(ctx));
        JceCommonData.setApnExtra(getApnExtra(ctx));
    }

    /**
     * The proxy of the current APN, or "" when there is none or the APN table cannot be read
     * (getApnProxy throws then, as getJceApnType's catch expects).
     */
    public static String getApnExtra(Context ctx) {
        try {
            String proxy = getApnProxy(ctx);
            // A null proxy, from an empty carriers result, is normalised to "".
            return proxy == null ? "" : proxy;
        } catch (Exception e) {
            RLog.errorWithThrowable("APNUtil", "", e);
            return "";
        }
    }
}
