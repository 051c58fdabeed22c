/*
 * Lazily creates one shared DaoManager that holds a greenDAO DaoSession opened on a writable
 * database. The session is set only by the private init method, which returns without effect on an
 * empty name or null context. getDaoSession throws until a session exists.
 */
package com.tencent.wegame.greendao;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.wegame.greendao.gendao.DaoMaster;
import com.tencent.wegame.greendao.gendao.DaoSession;

/**
 * 数据库操作入口
 */
public class DaoManager {
    private static final String TAG = "DaoManager";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance, and
     * the second null check inside the lock stops two threads from each creating one.
     */
    private static volatile DaoManager sInstance = null;

    public static DaoManager getInstance(){
        if(sInstance == null){
            synchronized (DaoManager.class){
                if(sInstance == null) {
                    sInstance = new DaoManager();
                }
            }
        }
        return sInstance;
    }

    private DaoSession mDaoSession;

    private void init(Context context, String databaseName){
        if (TextUtils.isEmpty(databaseName)) {
            return;
        }
        if (context == null) {
            return;
        }
        // A base name such as "voice" opens the file "voice.db".
        String databaseNameEx = databaseName + ".db";
        DaoMaster.OpenHelper helper = new DaoOpenHelper(context, databaseNameEx, null);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
        mDaoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        // Throws NullPointerException instead of returning null whenever init has not set a
        // session.
        if (mDaoSession == null) {
            throw new NullPointerException("DaoSession is null");
        }
        return mDaoSession;
    }
}
