package com.tencent.gamejoy.ui.search.newsearch;

import com.tencent.gamejoy.global.utils.Tools;

class ShowKeyboardTask implements Runnable {
    final ForumSearchActivity activity;

    ShowKeyboardTask(ForumSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Focuses the search box and opens the keyboard. Does nothing if the box is not there.
        if (activity.searchTitleView != null && activity.searchTitleView.getEdittextView() != null) {
            activity.searchTitleView.getEdittextView().requestFocus();
            Tools.showSoftKeyBroad(activity, activity.searchTitleView.getEdittextView());
        }
    }
}
