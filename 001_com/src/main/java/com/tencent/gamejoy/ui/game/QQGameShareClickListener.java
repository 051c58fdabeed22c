/*
 * Opens the share screen for the game shown in QQGameDetailActivity and reports statistics event
 * 1011 and activity code "03". While no game info is known, it shows a toast asking the user to
 * try again later.
 */
package com.tencent.gamejoy.ui.game;

import TelreZo.TUnitBaseInfo;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.share.ShareActivity;

class QQGameShareClickListener implements View.OnClickListener {
    final QQGameDetailActivity activity;

    QQGameShareClickListener(QQGameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TUnitBaseInfo newInfo = null;
        // The activity's own base info is used first; the static currentBaseInfo is the fallback
        // while the instance's info is still null.
        if (activity.baseInfo != null) {
            newInfo = activity.baseInfo;
        } else if (QQGameDetailActivity.currentBaseInfo != null) {
            newInfo = QQGameDetailActivity.currentBaseInfo;
        }
        if (newInfo != null) {
            ShareActivity.startShareUnit(activity, newInfo);
            MainLogicCtrl.statics.reportEventWithValue(1011, 1);
            MainLogicCtrl.statics.reportActivityEventCode(activity, 1, "", new String[] {
                "03"
            });

        } else {
            activity.showToast("游戏加载中，请稍后再试");
        }

    }

}
