package com.tencent.gamejoy.ui.search.newsearch;

class HideKeyboardTask implements Runnable {
    final ForumSearchActivity activity;

    HideKeyboardTask(ForumSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideKeyboard();
    }
}
