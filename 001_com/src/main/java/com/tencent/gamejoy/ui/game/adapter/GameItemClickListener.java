/*
 * Opens the game detail screen when a game item view is tapped, using the TUnitBaseInfo stored as
 * the view's tag, and reports the click.
 */
package com.tencent.gamejoy.ui.game.adapter;

import TelreZo.TUnitBaseInfo;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.game.QQGameDetailActivity;

class GameItemClickListener implements View.OnClickListener {
    final GeneralSoftwareAdapter adapter;

    GameItemClickListener(GeneralSoftwareAdapter root) {
        adapter = root;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped so that one gesture does not start the detail activity
        // twice.
        if (Tools.isFastDoubleClick()) {
            return;
        }

        Object tag = v.getTag();
        if (tag != null && tag instanceof TUnitBaseInfo) {
            TUnitBaseInfo configFile = (TUnitBaseInfo) tag;
            QQGameDetailActivity.start(adapter.activity,
                    configFile.gameId, configFile);
            MainLogicCtrl.statics.reportEventWithValue(1004,
                    1);
        }
    }

}
