package com.tencent.wegame.freeplay.storage;

import android.annotation.SuppressLint;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.freeplay.event.EventCenter;
import com.tencent.wegame.freeplay.event.EventId;
import com.tencent.wegame.freeplay.event.IEventHandler;

/**
 * Holds one database per account, named by getCurrentUin plus ".db", and switches helpers on login
 * and logout events.
 */
public class StorageManager implements IEventHandler {

    private static volatile StorageManager instance = null;

    private StorageDbHelper dbHelper;
    private String dbName;

    /**
     * Double-checked locking; volatile makes the fully built instance visible to other threads.
     */
    public static StorageManager getInstance() {
        if (instance == null) {
            synchronized (StorageManager.class) {
                if (instance == null) {
                    instance = new StorageManager();
                }
            }
        }

        return instance;
    }

    private StorageManager() {
        EventCenter.getInstance().registerHandler(
                EventId.ON_PLATFORM_ACCOUNT_LOGIN, this);
        EventCenter.getInstance().registerHandler(
                EventId.ON_PLATFORM_ACCOUNT_LOGOUT, this);
    }

    @Override
    public void onEvent(EventId eventId, Object data) {
        switch (eventId) {
        case ON_PLATFORM_ACCOUNT_LOGIN: {
            onAccountLogin();
        }
            break;
        case ON_PLATFORM_ACCOUNT_LOGOUT: {
            onAccountLogout();
        }
            break;
        }

    }

    synchronized private void onAccountLogout() {
        // Closes and drops the helper; the next getWritableDatabase2 opens the database for whatever
        // getCurrentUin returns at that time.
        if (dbHelper != null) {
            dbHelper.close();
        }
        dbHelper = null;
        dbName = null;
        EventCenter.getInstance().dispatchEvent(
                EventId.ON_PLATFORM_ACCOUNT_LOGOUT_DB_READY, (Object) null);
    }

    synchronized private void onAccountLogin() {
        openDatabase();
        TLog.d("StorageManager", "dbName:" + dbName);

        EventCenter.getInstance().dispatchEvent(
                EventId.ON_PLATFORM_ACCOUNT_LOGIN_DB_READY, (Object) null);
    }

    public synchronized void openDatabase() {
        String dbName = getCurrentUin() + ".db";

        // A new helper is built only when none exists or the account name changed; otherwise the
        // existing one is reused.
        if (dbHelper == null || !dbName.equals(this.dbName)) {
            if (dbHelper != null) {
                dbHelper.close();
            }
            dbHelper = new StorageDbHelper(ContextHolder.getApplicationContext(), dbName);
            this.dbName = dbName;
        }

        dbHelper.openDatabase();
    }

    @SuppressLint("NewApi")
    public SQLiteDatabase getWritableDatabase2() {
        // Opens lazily on first use, such as a write before any login event.
        SQLiteDatabase db;
        synchronized (this) {
            if (dbHelper == null) {
                openDatabase();
            }

            db = dbHelper.getWritableDatabase();
        }
        // WAL is enabled on every call on API 11 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            db.enableWriteAheadLogging();
        }
        return db;
    }

    private String getCurrentUin() {
        SessionServiceProtocol sessionService = WGServiceManager.getInstance().getService(SessionServiceProtocol.class);
        SessionServiceProtocol.SessionState state = sessionService.getSessionState().getValue();
        // Any state other than TICKET_SUCCESS or GUEST_SUCCESS, including null, uses the fixed
        // name "456", so all such sessions share 456.db.
        if ((state == null || state != SessionServiceProtocol.SessionState.TICKET_SUCCESS)
                && state != SessionServiceProtocol.SessionState.GUEST_SUCCESS) {
            return "456";
        }

        return sessionService.getUserName();
    }
}
