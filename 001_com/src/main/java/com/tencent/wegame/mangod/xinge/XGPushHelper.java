/*
 * Starts and stops the push service and, once registration succeeds, sends the device's push token
 * to the backend for the logged-in or guest user. registerPush registers with the push SDK, and
 * its success callback reads the token and then watches the session state LiveData with no
 * lifecycle owner, so the upload waits for a login. When the session reaches a ticket or guest
 * success state, the user name is bound as the push account and SetTokenProtocol posts it with the
 * token. Only a successful upload detaches the watcher.
 */
package com.tencent.wegame.mangod.xinge;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.common.log.TLog;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;

/**
 * 信鸽推送帮助类，用于实现推送注册等功能
 */
public class XGPushHelper {


    static final String TAG = XGPushHelper.class.getSimpleName();

    /**
     * 启动信鸽推送服务，并获取客户端标识值token
     */
    public static void registerPush() {


        XGPushManager.registerPush(ContextHolder.getApplicationContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(final Object data, int flag) {
                TLog.i(TAG, "startPushService.onSuccess:" + data + " " + flag);
                // The token is read once here and captured by the observer, so this observer
                // always uploads this same value.
                final String token = XGPushConfig.getToken(ContextHolder.getApplicationContext());
                final SessionServiceProtocol protocol = WGServiceManager.getService(SessionServiceProtocol.class);
                final LiveData<SessionServiceProtocol.SessionState> data1 = protocol.getSessionState();
                // observeForever delivers the current state immediately if one is already set, so
                // an existing session triggers the upload without waiting for a change.
                data1.observeForever(observer = new Observer<SessionServiceProtocol.SessionState>() {
                    @Override
                    public void onChanged(@Nullable SessionServiceProtocol.SessionState sessionState) {
                        // Other states are ignored, and the observer stays attached to react to
                        // the next change.
                        if (sessionState == SessionServiceProtocol.SessionState.TICKET_SUCCESS ||
                                sessionState == SessionServiceProtocol.SessionState.GUEST_SUCCESS) {
                            final SetTokenProtocol.Param param = new SetTokenProtocol.Param();
                            param.userId = protocol.getUserName();
                            param.token = token;
                            TLog.i(TAG, "PushService token:" + token + ",userid:" + protocol.getUserName());
                            XGPushManager.bindAccount(ContextHolder.getApplicationContext(), protocol.getUserName());
                            new SetTokenProtocol().postReq(param, new ProtocolCallback<ProtocolResult>() {
                                @Override
                                public void onSuccess(ProtocolResult result) {
                                    TLog.v(TAG, "update token success;token = " + token);
                                    // This is the only place the observer detaches. After a failed
                                    // upload it stays registered, so the next qualifying state
                                    // change retries.
                                    data1.removeObserver(observer);
                                }

                                @Override
                                public void onFail(int errorCode, String errorMsg, ProtocolResult result) {
                                    TLog.v(TAG, "update token fail");
                                }
                            });
                        }
                    }
                });
            }

            // Held in the callback object so the observer can remove itself from inside its own
            // upload callback.
            Observer<SessionServiceProtocol.SessionState> observer = null;

            @Override
            public void onFail(Object data, int errCode, String msg) {
                TLog.e(TAG, "startPushService.onFail:" + data + " " + errCode + " " + msg);
            }
        });

        // Read right after registerPush returns, independent of the asynchronous callback; its
        // value is only logged.
        String token = XGPushConfig.getToken(ContextHolder.getApplicationContext());
        if (TextUtils.isEmpty(token)) {
            TLog.e(TAG, "XGPushConfig.getToken failed");
        } else {
            TLog.i(TAG, "XGPushConfig.getToken:token=" + token);
        }
    }

    /**
     * 停止信鸽推送服务
     */
    public static void unregisterPush() {
        XGPushManager.unregisterPush(ContextHolder.getApplicationContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                TLog.i(TAG, "stopPushService.onSuccess:" + data + " " + flag);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                TLog.e(TAG, "stopPushService.onFail:" + data + " " + errCode + " " + msg);
            }
        });
    }


}
