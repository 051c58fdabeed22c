package com.tencent.gamejoy.ui.search.newsearch.module;

import android.view.View;

/**
 * The video section's "more" footer: asks the game search screen for its video tab (code 2).
 */
class VideoMoreClickListener implements View.OnClickListener {
    final GameVideoResultUIModule module;

    VideoMoreClickListener(GameVideoResultUIModule module) {
        this.module = module;
    }

    @Override
    public void onClick(View v) {
        module.gameSearchTitleObservable.notifyNormal(2);
    }
}
