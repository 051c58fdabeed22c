package com.tencent.gamejoy.ui.circle;

import android.view.View;

import com.tencent.gamejoy.ui.search.SearchActivity;

/**
 * The hot game icon above the suggested friends: opens the search page on its hot games.
 */
class SuggestHotGameClickListener implements View.OnClickListener {
    final SuggestFriendsActivity activity;

    SuggestHotGameClickListener(SuggestFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SearchActivity.start(activity, false, null, 0);
    }
}
