package com.tencent.gamejoy.ui.game.LiveShow;

import android.view.View;

import com.tencent.gamejoy.ui.game.QQGameDetailActivity;

/**
 * A row's game header of LiveShowGamesAdapter: its tag is {gameId, position}; opens that game's
 * detail page.
 */
class GamesAdapterClickListener implements View.OnClickListener {
    final LiveShowGamesAdapter adapter;

    GamesAdapterClickListener(LiveShowGamesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Object[] tag = (Object[]) v.getTag();
        if (tag == null) {
            return;
        }
        QQGameDetailActivity.start(adapter.activity, ((Number) tag[0]).longValue());
    }
}
