package com.tencent.gamejoy.ui.search.newsearch;

/**
 * Runs on the thread pool; shortly after an answer, it takes the loading view away (on the main thread).
 */
class GameSearchResetTask implements Runnable {
    final GameSearchActivity activity;

    GameSearchResetTask(GameSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.resultsLoading = false;
                activity.hideLoading();
            }
        });
    }
}
