package com.tencent.gamejoy.ui.somegame.module;

import android.view.View;

import com.tencent.gamejoy.business.somegame.NewGameReserveManager;

/**
 * Reserve button of NewGameAdapter: sends the reservation of the game in the view's tag (a
 * NewGameAdapter.NewGameInfo) and shows the row as reserved at once.
 */
class ReserveClickListener implements View.OnClickListener {
    final NewGameAdapter adapter;

    ReserveClickListener(NewGameAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        NewGameAdapter.NewGameInfo info = (NewGameAdapter.NewGameInfo) v.getTag();
        if (info == null || info.gameInfo == null || info.gameInfo.stGameInfo == null) {
            return;
        }
        long gameId = info.gameInfo.stGameInfo.gameId;
        NewGameReserveManager.getInstance().reserveGame(gameId);
        if (!adapter.reservedIds.contains(gameId)) {
            adapter.reservedIds.add(gameId);
        }
        adapter.notifyDataSetChanged();
    }
}
