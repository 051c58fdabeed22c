package com.tencent.wegame.gamehelper;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.wegame.freeplay.AlarmMgr;
import com.tencent.wegame.freeplay.ShieldManager;

/**
 * 游戏启动时打开来电/短信屏蔽（按用户的屏蔽开关），以游戏包名标识这局游戏。
 */
public class PhoneRejectHelper {

    public static void init(Context context, String pkgName) {
        if (context == null || TextUtils.isEmpty(pkgName)) {
            return;
        }
        ShieldManager.getInstance().registerReceiver(AlarmMgr.AlarmReson.GAME_START, pkgName);
    }
}
