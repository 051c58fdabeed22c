/*
 * Stores and reads a per-user on/off flag for the barrage in a shared-preferences file. The key
 * carries the current user's uin, so each account keeps its own setting; setSwitchOn writes the
 * flag as a "true"/"false" string and isSwitchOn parses it back.
 */
package com.tencent.gamemgc.comment.barrage.v2;

import android.content.SharedPreferences;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamemgc.core.MGCContext;

public class BarrageCfg {
    private static String getSwitchKey() {
        // The key is the fixed prefix followed directly by the uin, so uin 12345 gives
        // "barrageSwitchOn12345".
        return String.format("%s%s", "barrageSwitchOn", MGCContext.getInstance().getUin());
    }

    public static void setSwitchOn(boolean on) {
        try {
            SharedPreferences.Editor editor = DLApp.getAppContext()
                    .getSharedPreferences("barrageSwitchOn", 0).edit();
            editor.putString(getSwitchKey(), Boolean.toString(on));
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isSwitchOn() {
        // The true fallback survives only when an exception is thrown. A missing key yields null,
        // and Boolean.parseBoolean(null) is false, so a switch never set reads as off.
        boolean ret = true;
        try {
            SharedPreferences prefs = DLApp.getAppContext().getSharedPreferences("barrageSwitchOn", 0);
            String value = prefs.getString(getSwitchKey(), null);
            ret = Boolean.parseBoolean(value);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }
}
