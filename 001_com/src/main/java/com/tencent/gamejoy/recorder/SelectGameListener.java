package com.tencent.gamejoy.recorder;

/**
 * The choice of the game dialog of RecorderActivity: an installed game becomes the game to record,
 * one not installed opens its download page.
 */
class SelectGameListener implements SelectGameView.OnOperateListener {
    final RecorderActivity activity;

    SelectGameListener(RecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOperate(GameApp game) {
        if (activity.selectGameDialog != null) {
            activity.selectGameDialog.dismiss();
        }
        if (game != null && !game.installed) {
            ApkInstalledManager.launchGame(activity, false, game.packageName, game.downloadUrl);
            return;
        }
        activity.onGameSelected(game);
    }
}
