/*
 * Keeps a cached list of daily recommended items and refreshes it from the server. The single
 * instance first reads the last server timestamp from shared preferences and the stored items from
 * the "daily_recommend" table, sorted on order_id. Each request carries that timestamp and this
 * manager's handler. handleResponse takes the reply message, always stores the new timestamp, and
 * replaces both the table and the in-memory list only when the reply is flagged as an update and
 * has items. It then calls every registered listener with either the updated list or a failure.
 */
package com.tencent.gamejoy.business.game;

import TelreZo.TBodyDailyRecommendRsp;
import TelreZo.TDailyRecommendInfo;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.protocol.GameJoyProtocolManager;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.cache.db.QQGameEntityManagerFactory;
import com.tencent.gamejoy.model.game.DailyRecommendItem;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;
import com.tencent.gamejoy.protocol.business.DailyRecommendRequest;

import java.util.ArrayList;
import java.util.List;

public class DailyRecommendManager {

    /**
     * Created lazily in getInstance, with a second null check inside the lock so only one instance
     * is built.
     */
    private static DailyRecommendManager instance = null;

    /**
     * getItems hands out this same list. An update assigns a new list here instead of changing the
     * old one, so references taken earlier keep the old items.
     */
    ArrayList recommendItems;

    /**
     * The notify methods loop over this list with for-each, so a listener must not add or remove
     * listeners from inside a callback.
     */
    private ArrayList listeners = new ArrayList();

    /**
     * Passed into every DailyRecommendRequest. It holds a reference back to this manager.
     */
    private Handler handler = new DailyRecommendHandler(this);

    /**
     * Sent with each request. It is 0 until a response has been saved once.
     */
    private long timestamp;

    public static final DailyRecommendManager getInstance() {
        if (instance == null) {
            synchronized ("DailyRecommendManager") {
                if (instance == null) {
                    instance = new DailyRecommendManager();
                }
            }
        }

        return instance;
    }

    private DailyRecommendManager() {
        timestamp = loadTimestamp();

        EntityManager entityManager = getEntityManager();

        Selector selector = Selector.create();
        selector.orderBy("order_id", false);
        recommendItems = new ArrayList(7);
        // If the table returns null or no rows, the list stays empty, and getFirstItem returns
        // null until a response with items arrives.
        List dbRecommend = entityManager.findAll(selector);
        if (dbRecommend != null && dbRecommend.size() != 0) {
            recommendItems.addAll(dbRecommend);
        }
        DLog.debug("chance", "Get Local Recommend Data " + recommendItems.size());
    }

    private long loadTimestamp() {
        SharedPreferences sp = DLApp.getAppContext().getSharedPreferences("com.tencent.gamejoy.qqdownload.settings",
                0);

        return sp.getLong("daily_recommend_timestamp", 0);
    }

    /**
     * The field is set before the preferences write, so the next createRecommendRequest uses the
     * new value. commit() writes synchronously.
     */
    private void saveTimestamp(long newTimestamp) {
        timestamp = newTimestamp;

        SharedPreferences sp = DLApp.getAppContext().getSharedPreferences("com.tencent.gamejoy.qqdownload.settings",
                0);

        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("daily_recommend_timestamp", newTimestamp);
        editor.commit();
    }

    public ArrayList getItems() {
        return recommendItems;
    }

    public DailyRecommendItem getFirstItem() {
        if (recommendItems != null && recommendItems.size() != 0) {
            return (DailyRecommendItem)recommendItems.get(0);
        }
        return null;
    }

    public void sendRecommendRequest() {
        QQGameProtocolRequest request = createRecommendRequest();
        GameJoyProtocolManager.getInstance().sendRequest(request);
    }

    /**
     * Builds the request without sending it. sendRecommendRequest uses this method and then sends
     * the result.
     */
    public QQGameProtocolRequest createRecommendRequest() {
        DLog.debug("chance", "requestDailyRecommendList " + timestamp);
        return new DailyRecommendRequest(handler, timestamp);
    }

    /**
     * The message's obj must be a TBodyDailyRecommendRsp. The timestamp is saved on every
     * response, even when the list is unchanged.
     */
    void handleResponse(Message msg) {
        TBodyDailyRecommendRsp body = (TBodyDailyRecommendRsp)msg.obj;

        saveTimestamp(body.timestamp);

        ArrayList newRecommendItems = null;
        if (body.update && body.list.size() != 0) {
            newRecommendItems = new ArrayList(body.list.size());
            // For example, a reply with update set and three infos produces items at positions 0,
            // 1 and 2. The loop index becomes each item's position.
            for (int i = 0; i < body.list.size(); i++) {
                TDailyRecommendInfo info = (TDailyRecommendInfo)body.list.get(i);
                DailyRecommendItem item = new DailyRecommendItem(info, i);
                newRecommendItems.add(item);
            }

            EntityManager entityManager = getEntityManager();
            // The old rows are deleted before the new ones are saved, so the table holds exactly
            // the latest server list.
            entityManager.deleteAll();
            entityManager.saveAll(newRecommendItems);
            recommendItems = newRecommendItems;
            this.notifyUpdate(true);

        } else {
            // This branch runs when there is no update or the list is empty. Listeners get a
            // failure only when nothing is cached; otherwise they get the cached list with update
            // set to false.
            if (recommendItems.size() == 0) {
                this.notifyFail(msg);
            } else {
                this.notifyUpdate(false);
            }
        }
    }

    /**
     * Each call fetches the entity manager for DailyRecommendItem, bound to the "daily_recommend"
     * table, from the default factory.
     */
    private EntityManager getEntityManager() {
        return QQGameEntityManagerFactory.getDefaultInstance(DLApp.getAppContext(), false)
                .getEntityManager(DailyRecommendItem.class, "daily_recommend");
    }

    void notifyUpdate(boolean update) {
        DLog.debug("chance", "notifyUpdate " + update);

        for (Object object : listeners) {
            DailyRecommendManagerListener listener = (DailyRecommendManagerListener)object;
            listener.onRecommendUpdated(recommendItems, update);
        }
    }

    void notifyFail(Message msg) {
        DLog.debug("chance", "notifyFail");

        for (Object object : listeners) {
            DailyRecommendManagerListener listener = (DailyRecommendManagerListener)object;
            listener.onRecommendFailed(msg);
        }
    }

    public void addListener(DailyRecommendManagerListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DailyRecommendManagerListener listener) {
        listeners.remove(listener);
    }

    /**
     * onRecommendUpdated gets the current list and whether it was just replaced. onRecommendFailed
     * gets the raw response message.
     */
    public static interface DailyRecommendManagerListener {
        void onRecommendUpdated(ArrayList items, boolean update);

        void onRecommendFailed(Message msg);
    }
}
