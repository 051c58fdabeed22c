package com.tencent.gamejoy.ui.somegame.module;

import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;

/**
 * Row click of NewGameAdapter: opens the detail page of the game in the view's tag
 * (a NewGameAdapter.NewGameInfo).
 */
class GameItemClickListener implements View.OnClickListener {
    final NewGameAdapter adapter;

    GameItemClickListener(NewGameAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        NewGameAdapter.NewGameInfo info = (NewGameAdapter.NewGameInfo) v.getTag();
        if (info != null && info.gameInfo != null && info.gameInfo.stGameInfo != null) {
            QQGameDetailActivity.start(DLApp.getAppContext(), info.gameInfo.stGameInfo.gameId);
        }
    }
}
