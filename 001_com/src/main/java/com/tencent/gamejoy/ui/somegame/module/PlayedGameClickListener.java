package com.tencent.gamejoy.ui.somegame.module;

import android.view.View;

import com.tencent.gamejoy.ui.camp.data.RecentGameDbData;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;

/**
 * A row of UserPlayedGameUIAdapter: its tag is the row's RecentGameDbData; opens the game's
 * detail page.
 */
class PlayedGameClickListener implements View.OnClickListener {
    final UserPlayedGameUIAdapter adapter;

    PlayedGameClickListener(UserPlayedGameUIAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        RecentGameDbData item = (RecentGameDbData) v.getTag();
        if (item == null || item.gameInfo == null || adapter.context == null) {
            return;
        }
        QQGameDetailActivity.start(adapter.context, item.gameInfo.gameId);
    }
}
