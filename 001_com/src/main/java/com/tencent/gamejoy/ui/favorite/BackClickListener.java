package com.tencent.gamejoy.ui.favorite;

import android.view.View;

/**
 * Titlebar back of the favorites page: closes the page.
 */
class BackClickListener implements View.OnClickListener {

    final MyFavoriteActivity activity;

    BackClickListener(MyFavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
