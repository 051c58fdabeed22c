/*
 * Serves simple user info for batches of uins by checking a 20-entry LRU cache first and then the
 * database. It can also send a server request, which is given a handler on the worker looper.
 * saveUserInfos writes entries to the database and then to the cache. Reads hold the cache read
 * lock and writes hold the write lock. dispatchMessage wraps a message with this provider and
 * posts it to the main thread, and observable collects observers added through addObserver.
 */
package com.tencent.qqgame.chatgame.core.data;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.sqlite.Selector;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.core.data.bean.GangUserInfo;
import com.tencent.qqgame.chatgame.core.data.observer.DataObservable;
import com.tencent.qqgame.chatgame.core.data.observer.DataObserver;
import com.tencent.qqgame.chatgame.core.http.GetBatchSimpleUserInfoRequest;
import com.tencent.qqgame.chatgame.core.http.HttpProtocolManager;
import com.tencent.qqgame.chatgame.utils.HandlerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BatchSimpleUserInfoProvider {
    static final String TAG = BatchSimpleUserInfoProvider.class.getSimpleName();
    final DataObservable observable = new DataObservable();
    private EntityManager entityManager;
    /**
     * Keyed by uin as a boxed Long, it holds at most 20 entries and evicts the least recently used
     * first.
     */
    private LruCache cache = new LruCache(20);
    private ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    private Handler handler = new BatchUserInfoHandler(this, HandlerUtils.getWorkerLooper());

    public BatchSimpleUserInfoProvider(Context context) {
        entityManager = QMiEntityManagerFactory.getInstance(context)
                .getEntityManager2(GangUserInfo.class, "");
    }

    /**
     * Returns infos in the order of uins, skipping any uin found in neither the cache nor the
     * database; e.g. uins [5, 7, 9] with 5 cached, 7 only in the database and 9 nowhere gives
     * [info5, info7]. A database hit is not added to the cache here.
     */
    private List<GangUserInfo> loadUserInfos(ArrayList<Long> uins) {
        try{
            cacheLock.readLock().lock();
            List<GangUserInfo> res = new ArrayList<GangUserInfo>();
            for (Long uin : uins) {
                GangUserInfo userInfo = (GangUserInfo)cache.get(uin);
                if(userInfo != null) {
                    res.add(userInfo);
                }
                else {
                    userInfo = queryUserInfo(uin);
                    if(userInfo != null)
                        res.add(userInfo);
                }
            }
            return res;
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    /**
     * An entry with the same uin is replaced, and once more than 20 entries are held the least
     * recently used is pushed out.
     */
    private void cacheUserInfos(List<GangUserInfo> userInfos) {
        try{
            cacheLock.writeLock().lock();
            for (GangUserInfo userInfo : userInfos) {
                cache.put(userInfo.uin, userInfo);
            }
        } finally {
            cacheLock.writeLock().unlock();
        }
    }

    /**
     * Looks up the first stored row whose uin column equals the given uin.
     */
    private GangUserInfo queryUserInfo(long uin) {
        Selector selector = Selector.create();
        selector.where("uin", "=", uin);
        return (GangUserInfo) entityManager.findFirst(selector);
    }

    /**
     * Returns null for a null or empty list; otherwise it returns a new list holding
     * loadUserInfos' results.
     */
    private List<GangUserInfo> getUserInfos(final ArrayList<Long> uins) {
        if (uins != null && uins.size() > 0) {
            final List<GangUserInfo> userInfos = new ArrayList<GangUserInfo>();
            userInfos.addAll(loadUserInfos(uins));
            return userInfos;
        }
        return null;
    }

    /**
     * A null list is ignored; otherwise each info is saved or updated in the database and then
     * cached under its uin.
     */
    public void saveUserInfos(ArrayList<GangUserInfo> userInfos) {
        if (userInfos != null) {
            entityManager.saveOrUpdateAll(userInfos);
            cacheUserInfos(userInfos);
        }
    }

    /**
     * The message is not handled here; it is wrapped with this provider in a BatchUserInfoNotifier
     * and run on the main thread.
     */
    public void dispatchMessage(Message msg) {
        HandlerUtils.postToMain(new BatchUserInfoNotifier(this, msg));
    }

    // Optionally sends a server request; always returns the infos known locally.
    public List<GangUserInfo> requestUserInfos(ArrayList<Long> uins, boolean force) {
        LogUtil.w(TAG,"get gang group info bach send");
        LogUtil.d(TAG, "sendGetBatchSimpleUserInfos");
        List<GangUserInfo> userInfos = null;
        // With null or empty uins, both the request and the lookup are skipped and null is
        // returned.
        if (uins != null && uins.size() > 0) {
            if (force) {
                // This call does not wait for the request, so the list returned below holds only
                // data already stored locally.
                GetBatchSimpleUserInfoRequest r = new GetBatchSimpleUserInfoRequest(handler,
                        1, uins);
                HttpProtocolManager.sendRequest(r);
            }
            userInfos = getUserInfos(uins);
        }
        return userInfos;
    }

    public void addObserver(DataObserver observer) {
        observable.registerObserver(observer);
    }
}
