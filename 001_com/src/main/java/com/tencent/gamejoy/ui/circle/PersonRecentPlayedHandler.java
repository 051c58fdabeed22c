package com.tencent.gamejoy.ui.circle;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.model.profile.BusinessUserInfo;

/**
 * Hands the user info of a 5319 message (user info returned) to the list of recently played games.
 */
class PersonRecentPlayedHandler extends Handler {

    final PersonRecentPlayedgameActivity activity;

    PersonRecentPlayedHandler(PersonRecentPlayedgameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 5319:
                if (msg.obj instanceof BusinessUserInfo) {
                    activity.adapter.setUserInfo((BusinessUserInfo) msg.obj);
                    activity.adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }
}
