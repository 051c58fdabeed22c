package com.tencent.gamejoy.ui.circle;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.model.profile.BusinessUserInfo;

/**
 * Gives a later user info result (message 5319) to the recent visitor list's adapter and redraws the list.
 */
class RecentVistorHandler extends Handler {
    final RecentVistorActivity activity;

    RecentVistorHandler(RecentVistorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 5319 && msg.obj instanceof BusinessUserInfo) {
            activity.adapter.setUserInfo((BusinessUserInfo) msg.obj);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
