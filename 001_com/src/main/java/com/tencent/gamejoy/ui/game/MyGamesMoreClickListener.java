/*
 * Toggles MyGamesActivity's game list between all games and installed games only. Each click
 * updates the toggle text, reports a statistics event and refreshes the header adapter.
 */
package com.tencent.gamejoy.ui.game;

import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;

class MyGamesMoreClickListener implements View.OnClickListener {
    final MyGamesActivity activity;

    MyGamesMoreClickListener(MyGamesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Filter mode 2 switches to showing all games and reports 1003; any other mode switches to
        // installed games only and reports 1063.
        if (activity.gameListAdapter.getFilterMode() == 2) {
            activity.gameListAdapter.showAll();
            activity.loadMoreText.setText(R.string.gamejoy_mygame_hidemore);
            MainLogicCtrl.statics.reportEventWithValue(1003, 1);
        } else {
            activity.gameListAdapter.showInstalled();
            activity.loadMoreText.setText(R.string.gamejoy_mygame_loadmore);
            MainLogicCtrl.statics.reportEventWithValue(1063, 1);
        }

        activity.headerAdapter.notifyDataSetChanged();
    }
}
