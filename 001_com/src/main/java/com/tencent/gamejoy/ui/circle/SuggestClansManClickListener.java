package com.tencent.gamejoy.ui.circle;

import android.view.View;

/**
 * The clansmen icon above the suggested friends: opens the clansmen list.
 */
class SuggestClansManClickListener implements View.OnClickListener {
    final SuggestFriendsActivity activity;

    SuggestClansManClickListener(SuggestFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClansmanListActivity.start(activity, 0);
    }
}
