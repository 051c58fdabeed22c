/*
 * Keeps a list of SysShareHandler instances in one shared dispatcher and forwards each system
 * share to all of them in registration order.
 */
package com.tencent.wegame.common.sharex;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统弹出分享功能分发器，该类用于
 * 1. 分发系统分享事件
 * 2. 用来注册SysShareHandler，及取消注册
 */

public class SysShareDispather {

    private List<SysShareHandler> list = new ArrayList<SysShareHandler>();

    /**
     * The holder class builds the dispatcher on the first instance() call.
     */
    private static class Instance {
        static SysShareDispather instance = new SysShareDispather();
    }

    public static SysShareDispather instance() {
        return Instance.instance;
    }

    public boolean register(SysShareHandler handler) {
        boolean ret = false;
        // Null and already registered handlers (by equals) are refused, and the call returns
        // false.
        if (handler != null && !list.contains(handler)) {
            list.add(handler);
            ret = true;
        }
        return ret;
    }

    public boolean unRegister(SysShareHandler handler) {
        boolean ret = false;
        if (handler != null) {
            ret = list.remove(handler);
        }
        return ret;
    }

    public void dispatchShare(Intent orginIntent, ShareData shareData) {
        // A null ShareData reaches no handler.
        if (shareData != null) {
            for (SysShareHandler handler : list) {
                handler.handleEvent(orginIntent, shareData);
            }
        }
    }
 }
