/*
 * Relays login ticket changes to observers of the mgcTickets event source, but only while enabled.
 * A QQ update with both byte arrays present becomes event 1, carrying uin, key, st and expiry. A
 * WeChat access token with non-empty openid and access_token becomes event 2, and a WeChat error
 * object leads to onTicketFail, which sends event 4 and shows a toast. Logout (event 3) and a
 * direct onTicketFail call are sent even when disabled.
 */
package com.tencent.gamejoy.business.login;

import android.text.TextUtils;

import com.tencent.component.event.Observable;
import com.tencent.component.utils.UITools;
import com.tencent.gamejoy.app.RLog;

import belsaren.wxlogin.WXAcessToken;
import belsaren.wxlogin.WXErr;

public class MGCTicketsManager extends Observable {

    /**
     * Created lazily by getInstance with double-checked locking on the class object.
     */
    private static MGCTicketsManager sInstance;

    /**
     * Starts false, so every ticket update is dropped until enable() is called.
     */
    private boolean enabled = false;

    public MGCTicketsManager() {
        super("mgcTickets");
    }

    public static MGCTicketsManager getInstance() {
        if (sInstance == null) {
            synchronized (MGCTicketsManager.class) {
                if (sInstance == null) {
                    sInstance = new MGCTicketsManager();
                }
            }
        }

        return sInstance;
    }

    public void onQQTicketsUpdated(long uin, byte[] mqqKey, byte[] mqqSt, long mqqTokenExpire) {
        // notifyMGC
        if (!enabled) {
            RLog.info("MGCTicketsManager", "notifyMGC=" + enabled);
            return;
        }

        // Both byte arrays must be non-null; their contents and the expiry are passed on without
        // further checks.
        if (mqqKey == null || mqqSt == null) {
            RLog.info("MGCTicketsManager", "onQQTicketsUpdates :ticket null!");
            return;
        }

        notifyNormal(1, uin, mqqKey, mqqSt, mqqTokenExpire);
        RLog.info("MGCTicketsManager", "onQQTicketsUpdates :MQQGAME_ST:" + mqqSt.length);
    }

    public void onWXTicketsUpdated(Object ticket) {
        // notifyMGC
        if (ticket == null || !enabled) {
            RLog.info("MGCTicketsManager", "onWXTicketsUpdates :ticket=" + ticket + ",notifyMGC=" + enabled);
            return;
        }

        // An object that is neither a token nor an error is ignored with no log.
        if (ticket instanceof WXAcessToken) {
            WXAcessToken token = (WXAcessToken) ticket;
            if (token == null) {
                return;
            }

            if (TextUtils.isEmpty(token.openid) || TextUtils.isEmpty(token.access_token)) {
                RLog.info("MGCTicketsManager", "onWXTicketsUpdates :ticket null!");
                return;
            }

            notifyNormal(2, token.openid, token.access_token);
            RLog.info("MGCTicketsManager", "onWXTicketsUpdates :OPENID:" + token.openid);
        } else if (ticket instanceof WXErr) {
            onTicketFail();
        }
    }

    public void onSybLogout() {
        notifyNormal(3);
        RLog.info("MGCTicketsManager", "onSybLogout");
    }

    /**
     * Unlike the update methods, this does not check enabled.
     */
    public void onTicketFail() {
        notifyNormal(4);
        RLog.info("MGCTicketsManager", "onTicketFail");
        UITools.showToast("异步刷新第三方票据失败，请检查！");
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }

    public static final class MgcTickets {
    }
}
