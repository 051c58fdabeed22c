package com.tencent.gamemgc.ttxd.sociaty;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamemgc.ttxd.sociaty.bean.GameAcountInfo;
import com.tencent.gamemgc.ttxd.sociaty.bean.GetAcountInfoProxy;

/**
 * 公会基础信息：当前游戏帐号
 */
public class SocaityBaseInfoMgr {
    private static SocaityBaseInfoMgr instance;

    public static synchronized SocaityBaseInfoMgr instance() {
        if (instance == null) {
            instance = new SocaityBaseInfoMgr();
        }
        return instance;
    }

    /**
     * 帐号信息取到之前为 null
     */
    public GameAcountInfo getGameCurrentAccountInfo() {
        return GetAcountInfoProxy.getInstance(DLApp.getAppContext()).getAccountInfo();
    }
}
