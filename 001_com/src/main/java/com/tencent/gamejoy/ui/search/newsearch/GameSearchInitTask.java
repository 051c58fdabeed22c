package com.tencent.gamejoy.ui.search.newsearch;

/**
 * The first search of the screen, for everything of its game: like the search button with an
 * empty box, it searches a single space.
 */
class GameSearchInitTask implements Runnable {
    final GameSearchActivity activity;

    GameSearchInitTask(GameSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.doSearch(activity.searchHandler, " ", activity.gameId);
        }
    }
}
