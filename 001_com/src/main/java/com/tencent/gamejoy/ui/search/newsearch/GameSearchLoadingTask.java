package com.tencent.gamejoy.ui.search.newsearch;

/**
 * Runs on the thread pool; 5 s after a search began, it takes the loading view away even if no answer came (on the main thread).
 */
class GameSearchLoadingTask implements Runnable {
    final GameSearchActivity activity;

    GameSearchLoadingTask(GameSearchActivity activity) {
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
