/*
 * Opens SuggestFriendsActivity from the owning MyGameCircleMainView's context, then reports
 * statistics event 1073 with value 1; the clicked view is not used.
 */
package com.tencent.gamejoy.ui.circle;

import android.content.Intent;
import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class SuggestFriendsClickListener implements android.view.View.OnClickListener {
    final MyGameCircleMainView view;

    SuggestFriendsClickListener(MyGameCircleMainView owner) {
        view = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(view.getContext(), SuggestFriendsActivity.class);
        view.getContext().startActivity(intent);
        // 统计，推荐好友，进入
        MainLogicCtrl.statics.reportEventWithValue(1073, 1);
    }
}
