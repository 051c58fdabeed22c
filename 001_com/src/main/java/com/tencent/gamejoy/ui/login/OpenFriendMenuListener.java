/*
 * Opens the avatar menu screen in mode 1, with the activity's menuListener handling item clicks,
 * then reports statistics event 1054 with value 2.
 */
package com.tencent.gamejoy.ui.login;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.circle.FriendAllMenuActivity;

class OpenFriendMenuListener implements View.OnClickListener {
    final AccountSetupActivity activity;

    OpenFriendMenuListener(AccountSetupActivity activity) {
        this.activity = activity;
    }

    @Override
     public void onClick(View v) {
        FriendAllMenuActivity.show(activity, 1, activity.menuListener);
        MainLogicCtrl.statics.reportEventWithValue(1054, 2);
    }
}
