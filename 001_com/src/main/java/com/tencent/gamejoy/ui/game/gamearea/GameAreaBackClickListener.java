package com.tencent.gamejoy.ui.game.gamearea;

import android.view.View;

/**
 * The back area of GameAreaUserInfoDialog closes it without a choice.
 */
class GameAreaBackClickListener implements View.OnClickListener {
    final GameAreaUserInfoDialog dialog;

    GameAreaBackClickListener(GameAreaUserInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
