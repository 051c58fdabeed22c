/*
 * Ties network-data and battery tracking to a lifecycle owner. While resumed, it listens to the
 * session state and, whenever a ticket succeeds, tells NetDataInfoManager the user is back on the
 * main screen. On destroy, it reports the game stop. The session observer is added in onResume and
 * removed in onPause, so it only receives changes between those two events. The same Context is
 * handed to every NetDataInfoManager call.
 */
package com.tencent.wegame.mangod.collectdata;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.annotation.Nullable;

import com.tencent.common.log.TLog;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol.SessionState;
import com.tencent.wegame.gamehelper.battery.BatteryInfoManager;
import com.tencent.wegame.gamehelper.battery.NetDataInfoManager;

public class CollectDataObserver implements LifecycleObserver {

    /**
     * Held for the observer's whole life and passed to each onBackToMain call.
     */
    Context mContext;

    final static String TAG="CollectDataObserver";


    public CollectDataObserver(Context  context) {
        this.mContext = context;
        TLog.i(TAG, "CollectDataObserver mContext  = " + mContext);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // The service may return null, so both the subscription and the immediate state check
        // below are skipped in that case.
        LiveData<SessionState> sessionState = WGServiceManager.getService(SessionServiceProtocol.class).getSessionState();
        if (sessionState != null) {
            sessionState.observeForever(mSessionStateObserver);
        }

        // Covers a session that already reached TICKET_SUCCESS before this resume, without waiting
        // for a later change.
        if (sessionState != null && sessionState.getValue() == SessionState.TICKET_SUCCESS) {
            NetDataInfoManager.getInstance().onBackToMain(mContext);
        }

        // Battery recording is stopped on every resume, whatever the session state is.
        BatteryInfoManager.getInstance().stopRecording();

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void  onPause() {
        LiveData<SessionState> sessionState = WGServiceManager.getService(SessionServiceProtocol.class).getSessionState();
        if (sessionState != null) {
            sessionState.removeObserver(mSessionStateObserver);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void  onDestroy() {
        NetDataInfoManager.getInstance().onGameStop();
    }

    /**
     * Raw Observer, so each value is cast to SessionState; any state other than TICKET_SUCCESS is
     * only logged.
     */
    private Observer<SessionState> mSessionStateObserver = new Observer() {
        @Override
        public void onChanged(@Nullable Object value) {
            handleSessionState((SessionState) value);
        }

        public void handleSessionState(@Nullable SessionState state) {
            TLog.i(TAG, "session state changed ；current state  = " + state);

            if (state == SessionState.TICKET_SUCCESS) {
                TLog.i(TAG, "SessionStateObserver  onChanged mContext  = " + mContext);

                NetDataInfoManager.getInstance().onBackToMain(mContext);
            }
        }
    };
}
