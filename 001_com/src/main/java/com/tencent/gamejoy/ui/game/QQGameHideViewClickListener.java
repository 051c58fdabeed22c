/*
 * Retry action for QQGameDetailActivity: it shows loading, hides the view given at construction,
 * and requests the game's detail again through the activity's UI handler.
 */
package com.tencent.gamejoy.ui.game;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class QQGameHideViewClickListener implements View.OnClickListener {
    final QQGameDetailActivity activity;
    final View view;

    QQGameHideViewClickListener(QQGameDetailActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        activity.showLoading();
        view.setVisibility(View.GONE);
        MainLogicCtrl.protocolSend.requestSoftDetail(activity.uiHandler, activity.gameId);
    }

}
