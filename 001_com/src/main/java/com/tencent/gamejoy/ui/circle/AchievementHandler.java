/*
 * Handler that reacts only to message code 5319, passing the message object to the owning
 * PersonAchievementActivity's showAchievement; every other code is ignored.
 */
package com.tencent.gamejoy.ui.circle;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.model.profile.BusinessUserInfo;

class AchievementHandler extends Handler {

    final PersonAchievementActivity activity;

    AchievementHandler(PersonAchievementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 5319:
                // msg.obj must be a BusinessUserInfo or null, otherwise this cast throws
                // ClassCastException.
                activity.showAchievement((BusinessUserInfo) msg.obj);
                break;
            default:
                break;
        }
    }
}
