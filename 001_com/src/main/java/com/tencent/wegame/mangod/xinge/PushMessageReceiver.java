/*
 * Receives the push SDK's callbacks for registration, unregistration, tag changes, pass-through
 * text messages and notification clicks and displays, and handles every one of them by writing a
 * single info line to TLog under this class's tag. No state is kept and nothing is forwarded
 * elsewhere, so any behaviour beyond logging would have to be added in these overrides.
 */
package com.tencent.wegame.mangod.xinge;

import android.content.Context;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.tencent.common.log.TLog;

public class PushMessageReceiver extends XGPushBaseReceiver {

    private static final String TAG = PushMessageReceiver.class.getSimpleName();

    public PushMessageReceiver() {
    }

    /**
     * errorCode is not inspected here or in the other result callbacks, so a failed registration
     * produces the same log line as a successful one apart from the message text.
     */
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        TLog.i(TAG, "PushMessageReceiver.onRegisterResult:" + message);

    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        TLog.i(TAG, "PushMessageReceiver.onUnregisterResult");
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        TLog.i(TAG, "PushMessageReceiver.onSetTagResult:" + tagName);
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        TLog.i(TAG, "PushMessageReceiver.onDeleteTagResult:" + tagName);
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        TLog.i(TAG, "PushMessageReceiver.onTextMessage:" + message);
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        TLog.i(TAG, "PushMessageReceiver.onNotifactionClickedResult:" + message);
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult message) {
        TLog.i(TAG, "PushMessageReceiver.onNotifactionShowedResult:" + message);
    }
}
