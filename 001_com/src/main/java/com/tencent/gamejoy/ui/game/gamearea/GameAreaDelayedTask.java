package com.tencent.gamejoy.ui.game.gamearea;

/**
 * Posted by GameAreaUserInfoDialog.onCreate: asks for the roles of the area the dialog opened with.
 */
class GameAreaDelayedTask implements Runnable {
    final GameAreaUserInfoDialog dialog;

    GameAreaDelayedTask(GameAreaUserInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.requestRoles();
    }
}
