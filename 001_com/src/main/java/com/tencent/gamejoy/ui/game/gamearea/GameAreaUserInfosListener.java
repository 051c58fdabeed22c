package com.tencent.gamejoy.ui.game.gamearea;

import android.os.Message;

import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.generalgame.userinfo.UserInfoManager;
import com.tencent.gamemgc.generalgame.userinfo.UserRoleInfo;

import java.util.List;

/**
 * Roles of the chosen area for GameAreaUserInfoDialog: hands them (message 1) or the error
 * (message 2) to the dialog's main-thread handler.
 */
class GameAreaUserInfosListener implements UserInfoManager.OnUserInfosRequestListener {
    final GameAreaUserInfoDialog dialog;

    GameAreaUserInfosListener(GameAreaUserInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(List<UserRoleInfo> roles) {
        Message.obtain(dialog.handler, 1, roles).sendToTarget();
    }

    @Override
    public void onError(BaseError error) {
        Message.obtain(dialog.handler, 2, error).sendToTarget();
    }
}
