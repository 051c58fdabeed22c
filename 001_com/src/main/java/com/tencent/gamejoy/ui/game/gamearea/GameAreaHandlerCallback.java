package com.tencent.gamejoy.ui.game.gamearea;

import android.os.Message;
import android.widget.Toast;

import com.tencent.component.utils.WeakHandler;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.generalgame.userinfo.UserRoleInfo;

import java.util.List;

/**
 * Main-thread side of GameAreaUserInfosListener: 1 keeps the new role list (the first role is
 * taken when none is chosen or the chosen one is not in it) and shows it; 2 shows the error.
 */
class GameAreaHandlerCallback implements WeakHandler.IHandlerCallBack {
    final GameAreaUserInfoDialog dialog;

    GameAreaHandlerCallback(GameAreaUserInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case 1:
                List<UserRoleInfo> roles = (List<UserRoleInfo>) msg.obj;
                dialog.roles = roles;
                if (roles != null && !roles.isEmpty() && !roles.contains(dialog.role)) {
                    dialog.role = roles.get(0);
                }
                dialog.refreshInfo();
                break;
            case 2:
                BaseError error = (BaseError) msg.obj;
                if (error != null) {
                    Toast.makeText(dialog.getContext(), error.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
