/*
 * Requests related games for QQGameDetailActivity's game, showing the loading view and hiding the
 * error view.
 */
package com.tencent.gamejoy.ui.game;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class QQGameFollowClickListener implements View.OnClickListener {
    final QQGameDetailActivity activity;

    QQGameFollowClickListener(QQGameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // paused blocks repeat requests; it stays true until the handler receives message 1700.
        if (!activity.paused) {
            MainLogicCtrl.protocolSend.requestRelatedGame(activity.uiHandler, activity.gameId);
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.errorLayout.setVisibility(View.GONE);
            activity.paused = true;
        }
    }

}
