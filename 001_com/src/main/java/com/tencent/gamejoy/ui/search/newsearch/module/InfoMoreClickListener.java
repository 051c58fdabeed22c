package com.tencent.gamejoy.ui.search.newsearch.module;

import android.view.View;

/**
 * The info section's "more" footer: asks the game search screen for its info tab (code 1).
 */
class InfoMoreClickListener implements View.OnClickListener {
    final InfoResultUIModule module;

    InfoMoreClickListener(InfoResultUIModule module) {
        this.module = module;
    }

    @Override
    public void onClick(View v) {
        module.gameSearchTitleObservable.notifyNormal(1);
    }
}
