/*
 * Closes the search activity when a broadcast with action action_sendtowx_finish arrives; every
 * action is first logged at verbose level under SearchActivity.TAG8, and other actions have no
 * further effect.
 */
package com.tencent.gamejoy.ui.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.gamejoy.app.RLog;

class SearchFinishReceiver extends BroadcastReceiver {

    final SearchActivity activity;

    SearchFinishReceiver(SearchActivity activity) {
        this.activity = activity;
    }
    public void onReceive(Context context, Intent intent) {

        RLog.verbose(SearchActivity.TAG8,
                "mReceiver, onReceive, action="
                        + intent.getAction());

        if ("action_sendtowx_finish".equals(intent
                .getAction())) {
            // 已经登录到微信并尝试发送消息，关闭自己
            activity.finish();

        }
    }

};
