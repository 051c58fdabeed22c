package com.tencent.gamejoy.ui.search.newsearch.module;

import android.view.View;

/**
 * The channel section's "more" footer: asks the search screen for its channel tab (code 6, after
 * the game, video, group, post and user codes 1-5).
 */
class ChannelMoreClickListener implements View.OnClickListener {
    final ChannelResultUIModule module;

    ChannelMoreClickListener(ChannelResultUIModule module) {
        this.module = module;
    }

    @Override
    public void onClick(View v) {
        module.searchTitleObservable.notifyNormal(6);
    }
}
