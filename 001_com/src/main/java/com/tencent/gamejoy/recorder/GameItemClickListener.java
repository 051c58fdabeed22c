package com.tencent.gamejoy.recorder;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a game of SelectGameView selects that game alone.
 */
class GameItemClickListener implements AdapterView.OnItemClickListener {
    final SelectGameView view;

    GameItemClickListener(SelectGameView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        if (view.games == null) {
            return;
        }
        for (int i = 0; i < view.games.size(); i++) {
            view.games.get(i).selected = (i == position);
        }
        view.gameAdapter.notifyDataSetChanged();
    }
}
