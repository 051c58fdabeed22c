/*
 * Click handler for one recommended game row: it opens a new QQGameDetailActivity for the game id
 * in the recommendation info captured at construction.
 */
package com.tencent.gamejoy.ui.game;

import TelreZo.TRecommendGameInfo;

import android.view.View;

class QQGameRecommendClickListener implements View.OnClickListener {

    final QQGameDetailActivity activity;
    final TRecommendGameInfo info;

    QQGameRecommendClickListener(QQGameDetailActivity activity, TRecommendGameInfo info) {
        this.activity = activity;
        this.info = info;

    }

    @Override
    public void onClick(View v) {
        QQGameDetailActivity.start(activity, info.gameId);
    }

}
