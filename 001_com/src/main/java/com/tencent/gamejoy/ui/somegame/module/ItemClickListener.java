package com.tencent.gamejoy.ui.somegame.module;

import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.model.game.GameInfo;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;

/**
 * Row click of CompetitiveGameAdapter: opens the detail page of the game at position.
 */
class ItemClickListener implements View.OnClickListener {
    final CompetitiveGameAdapter adapter;
    final int position;

    ItemClickListener(CompetitiveGameAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        GameInfo game = adapter.getItem(position);
        if (game != null) {
            QQGameDetailActivity.start(DLApp.getAppContext(), game.getGameId());
        }
    }
}
