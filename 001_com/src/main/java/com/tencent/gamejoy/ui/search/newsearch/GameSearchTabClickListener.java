package com.tencent.gamejoy.ui.search.newsearch;

import android.view.View;

class GameSearchTabClickListener implements View.OnClickListener {
    final GameSearchActivity activity;

    GameSearchTabClickListener(GameSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tag is the tab index set in initView; switchTab ignores values outside 0..2.
        Integer index = (Integer) v.getTag();
        activity.switchTab(index, false);
    }
}
