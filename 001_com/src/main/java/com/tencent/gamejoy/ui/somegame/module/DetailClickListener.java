package com.tencent.gamejoy.ui.somegame.module;

import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.model.game.GameInfo;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;

/**
 * Detail button click of CompetitiveGameAdapter: opens the detail page of the bound game.
 */
class DetailClickListener implements View.OnClickListener {
    final CompetitiveGameAdapter adapter;
    final GameInfo game;
    final int position;

    DetailClickListener(CompetitiveGameAdapter adapter, GameInfo game, int position) {
        this.adapter = adapter;
        this.game = game;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (game != null) {
            QQGameDetailActivity.start(DLApp.getAppContext(), game.getGameId());
        }
    }
}
