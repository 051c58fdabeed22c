/*
 * Lists the do-not-disturb rows, each with a numeric type and a display label, and derives the row
 * icon and system support from that type.
 */
package com.tencent.wegame.gamehelper;

import android.content.Context;
import android.os.Build;

import com.tencent.wegame.gamelauncher.R;

public enum AuxiliaryItem {

    TYPE_SHIELD_SMS(1, "屏蔽短信"),
    TYPE_SHIELD_APP_NOTI(2, "屏蔽通知"),
    ;

    private int type;
    private String name;

    AuxiliaryItem(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        // Types 0 and 1 and any unknown type map to the message icon; only type 2 uses the notice
        // icon.
        switch (type) {
            case 0:
                return R.drawable.ic_shield_msg;
            case 1:
                return R.drawable.ic_shield_msg;
            case 2:
                return R.drawable.ic_shield_notice;
            default:
                return R.drawable.ic_shield_msg;
        }
    }

    public static AuxiliaryItem getItem(int type) {
        // Type 1 gives the SMS row; every other value, including unknown ones, gives the
        // notification row.
        return type == TYPE_SHIELD_SMS.type ? TYPE_SHIELD_SMS : TYPE_SHIELD_APP_NOTI;
    }


    public boolean isException(Context context) {
        return false;
    }

    public boolean sysOk() {
        // True for every row except notification shielding, which needs API 18 or newer.
        return TYPE_SHIELD_APP_NOTI.getType() != type || Build.VERSION.SDK_INT >= 18;
    }
}
