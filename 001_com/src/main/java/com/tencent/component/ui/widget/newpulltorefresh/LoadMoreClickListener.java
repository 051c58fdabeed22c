package com.tencent.component.ui.widget.newpulltorefresh;

import android.view.View;

/**
 * Click on the load-more footer: starts loading the next page.
 */
class LoadMoreClickListener implements View.OnClickListener {
    final GameJoyPullToRefreshBaseListView view;

    LoadMoreClickListener(GameJoyPullToRefreshBaseListView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.startLoadMore();
    }
}
