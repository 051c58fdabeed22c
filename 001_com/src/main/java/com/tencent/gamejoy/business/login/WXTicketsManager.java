/*
 * Caches the logged-in user's WeChat tickets and stores them in the local database under the name
 * wxtickets, keyed by openid. getCurrentTickets loads from the database only when nothing is
 * cached. When a ticket is cached, it is returned only if its openid equals the user's WeChat
 * openid; otherwise null comes back and the cache is left as it is.
 */
package com.tencent.gamejoy.business.login;

import android.text.TextUtils;

import com.tencent.component.db.EntityManager;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.controller.MainLogicCtrl;

public class WXTicketsManager {

    private static WXTicketsManager sInstance;

    private WXTickets tickets = null;
    private String openId = null;

    public static WXTicketsManager getInstance() {
        if (sInstance == null) {
            synchronized (WXTicketsManager.class) {
                if (sInstance == null) {
                    sInstance = new WXTicketsManager();
                }
            }
        }

        return sInstance;
    }

    private EntityManager<WXTickets> getEntityManager() {
        return QQGameEntityManagerFactory.getDefaultInstance(DLApp.getAppContext(), false).getEntityManager(WXTickets.class, "wxtickets");
    }

    public WXTickets getCurrentTickets() {
        SybUserInfo userInfo = MainLogicCtrl.sybLoginManager.getUserInfo();
        WXTickets ticket = null;
        if (userInfo == null) {
            return ticket;
        }

        if (tickets != null) {
            if (userInfo != null && userInfo.getWechatOpenId() != null
                    && userInfo.getWechatOpenId().equals(tickets.openid)) {
                ticket = tickets;
            }
        } else {
            // Loading goes through setTickets, which accepts null, so a database miss leaves the
            // cache empty and the next call queries again.
            setTickets(loadTickets(userInfo.getWechatOpenId()));
            ticket = tickets;
        }

        return ticket;
    }

    /**
     * Unlike the QQ manager, this accepts null, which clears the cache.
     */
    public void setTickets(WXTickets tickets) {
        this.tickets = tickets;
    }

    public void saveTickets(WXTickets tickets) {
        if (tickets != null) {
            EntityManager<WXTickets> em = getEntityManager();
            if (em != null) {
                em.saveOrUpdate(tickets);
            }
        }
    }

    public WXTickets loadTickets(String openId) {
        WXTickets ticket = null;
        // A null or empty openid returns null without opening the database.
        if (!TextUtils.isEmpty(openId)) {
            EntityManager<WXTickets> em = getEntityManager();
            if (em != null) {
                ticket = em.findById(openId);
            }
        }

        return ticket;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
