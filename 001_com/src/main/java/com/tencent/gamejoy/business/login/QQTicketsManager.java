/*
 * Keeps the QQ login tickets of the current user in memory and in the local database under the
 * name qqtickets. getCurrentTickets compares the cached ticket's qqUin with the logged-in user's
 * uin. On a mismatch or an empty cache it reloads by that uin and caches the result, which may be
 * null. saveTickets writes through the entity manager, while setTickets only changes the cache and
 * ignores null.
 */
package com.tencent.gamejoy.business.login;

import android.text.TextUtils;

import com.tencent.component.db.EntityManager;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.controller.MainLogicCtrl;

public class QQTicketsManager {

    private static QQTicketsManager sInstance;

    private QQTickets tickets = null;
    private String qqUin = null;

    public static QQTicketsManager getInstance() {
        if (sInstance == null) {
            synchronized (QQTicketsManager.class) {
                if (sInstance == null) {
                    sInstance = new QQTicketsManager();
                }
            }
        }

        return sInstance;
    }

    private EntityManager<QQTickets> getEntityManager() {
        // Looks up the entity manager again on every call; callers check the result for null
        // before use.
        return QQGameEntityManagerFactory.getDefaultInstance(DLApp.getAppContext(), false).getEntityManager(QQTickets.class, "qqtickets");
    }

    public void setTickets(QQTickets tickets) {
        if (tickets != null) {
            this.tickets = tickets;
        }
    }

    public QQTickets getCurrentTickets() {
        SybUserInfo userInfo = MainLogicCtrl.sybLoginManager.getUserInfo();
        QQTickets ticket = null;
        if (userInfo == null) {
            return ticket;
        }

        if (tickets != null) {
            // Uins are compared as numbers; a mismatch replaces the cache with the database copy
            // for the current uin, which may be null.
            if (userInfo != null && userInfo.getQQUin() == tickets.qqUin) {
                ticket = tickets;
            } else {
                tickets = loadTickets(userInfo.getQQUin());
                ticket = tickets;
            }
        } else {
            tickets = loadTickets(userInfo.getQQUin());
            ticket = tickets;
        }

        return ticket;
    }

    public void saveTickets(QQTickets tickets) {
        if (tickets != null) {
            EntityManager<QQTickets> em = getEntityManager();
            if (em != null) {
                em.saveOrUpdate(tickets);
            }
        }
    }

    /**
     * An id of 0 or below skips the database and returns null.
     */
    public QQTickets loadTickets(long id) {
        QQTickets ticket = null;
        if (id > 0) {
            EntityManager<QQTickets> em = getEntityManager();
            if (em != null) {
                ticket = em.findById(id);
            }
        }

        return ticket;
    }

    public QQTickets loadTicketsByUin(String uin) {
        QQTickets ticket = null;
        if (!TextUtils.isEmpty(uin)) {
            long longUin = 0;
            try {
                // A non-numeric uin leaves longUin at 0 and falls back to the login manager's
                // tickets; for example "abc" gives those tickets and "12345" the database row
                // 12345. A null or empty uin returns null.
                longUin = Long.parseLong(uin);
            } catch (Exception e) {
            }
            if (longUin > 0) {
                ticket = QQTicketsManager.getInstance().loadTickets(longUin);
            } else {
                ticket = MainLogicCtrl.sybLoginManager.getQQTickets();
            }
        }

        return ticket;
    }

    public void setUin(String uin) {
        qqUin = uin;
    }
}
