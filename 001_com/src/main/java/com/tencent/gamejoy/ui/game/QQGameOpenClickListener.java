/*
 * Click handler in QQGameDetailActivity that calls fillSnapshots with true, then reports
 * statistics event 1005 and an activity event code carrying the single code "05".
 */
package com.tencent.gamejoy.ui.game;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class QQGameOpenClickListener implements View.OnClickListener {
    final QQGameDetailActivity activity;

    QQGameOpenClickListener(QQGameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fillSnapshots(true);
        MainLogicCtrl.statics.reportEventWithValue(1005, 1);
        MainLogicCtrl.statics.reportActivityEventCode(activity, 1, "", new String[] {
            "05"
        });
    }

}
