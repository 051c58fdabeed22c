package com.tencent.gamejoy.ui.somegame.module;

import android.app.Activity;
import android.view.View;

import com.tencent.gamejoy.ui.somegame.activity.RecentPlayedGameActivity;

/**
 * The "more" link of the recently played section opens the full list of recently played games.
 */
class MoreClickListener implements View.OnClickListener {
    final UserPlayedGameUIModule module;

    MoreClickListener(UserPlayedGameUIModule module) {
        this.module = module;
    }

    @Override
    public void onClick(View v) {
        Activity activity = module.getActivity();
        if (activity != null) {
            RecentPlayedGameActivity.start(activity);
        }
    }
}
