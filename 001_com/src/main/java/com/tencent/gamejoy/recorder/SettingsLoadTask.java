package com.tencent.gamejoy.recorder;

import java.util.ArrayList;

/**
 * Off the UI thread: loads the selectable games, restores the last game chosen for recording
 * (operate type 2) and shows it.
 */
class SettingsLoadTask implements Runnable {
    final RecorderActivity activity;

    SettingsLoadTask(RecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ApkInstalledManager manager = activity.installedAppManager;
        final ArrayList<GameApp> games = manager.restoreSelection(2, manager.loadGameList());
        final GameApp selected = manager.getSelectedGame(games);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.gameList = games;
                activity.onGameSelected(selected);
            }
        });
    }
}
