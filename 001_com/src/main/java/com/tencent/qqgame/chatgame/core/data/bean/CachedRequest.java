/*
 * Stores raw request bytes with a sequence value as rows of the "CachedRequest" table. Instances
 * save themselves, while loading and deleting go through static methods. All of them share one
 * EntityManager that is created when the class is first initialized.
 */
package com.tencent.qqgame.chatgame.core.data.bean;

import com.tencent.component.db.EntityManager;
import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.QMiEntityManagerFactory;

import java.util.List;

/**
 * @description 缓存的请求
 */
@Table(name = "CachedRequest", version = 3)
public class CachedRequest {

    @Id(strategy = 3)
    public int Tid;

    @Column
    public byte[] rquestData;

    @Column
    public long timeSeq;

    public CachedRequest() {
    }

    /**
     * Keeps the given array reference rather than a copy, so later changes to the caller's array
     * show up in the saved row.
     */
    public CachedRequest( byte[] data, long seq ) {
        rquestData = data;
        timeSeq = seq;
    }

    public void save() {
        mEntityManager.save(this);
    }

    public static List<CachedRequest> loadAll() {
        return mEntityManager.findAll();
    }

    public static void delete(CachedRequest r) {
        // A null argument is ignored instead of being passed to the entity manager.
        if (null != r) {
            mEntityManager.delete(r);
        }
    }

    public static void deleteAll() {
        mEntityManager.deleteAll();
    }

    /**
     * Built in the static initializer, so PluginConstant.context must already be set before
     * CachedRequest is first used, or the manager is created from whatever context is there at
     * that moment.
     */
    private static EntityManager mEntityManager = QMiEntityManagerFactory
            .getInstance(PluginConstant.context)
            .getEntityManager2(CachedRequest.class, "");
}
