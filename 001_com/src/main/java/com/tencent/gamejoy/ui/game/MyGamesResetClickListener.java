/*
 * Leaves MyGamesActivity's no-data state: it hides the no-data layout, shows the refresh list, and
 * resets the adapter to show all games.
 */
package com.tencent.gamejoy.ui.game;

import android.view.View;

class MyGamesResetClickListener implements View.OnClickListener {
    final MyGamesActivity activity;

    MyGamesResetClickListener(MyGamesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any of these parts may be null; without the list view, the adapter is left alone.
        if (activity.noDataLayout != null) {
            activity.noDataLayout.setVisibility(View.INVISIBLE);
        }
        if (activity.refreshListView != null) {
            activity.refreshListView.setVisibility(View.VISIBLE);
            if (activity.gameListAdapter != null) {
                activity.gameListAdapter.showAll();
                activity.gameListAdapter.notifyDataSetChanged();
            }
        }
    }

}
