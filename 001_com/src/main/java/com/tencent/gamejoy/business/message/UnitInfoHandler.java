package com.tencent.gamejoy.business.message;

import TelreZo.TUnitBaseInfo;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.business.game.SoftActionHelper;
import com.tencent.gamejoy.controller.MainLogicCtrl;

/**
 * Runs on the Looper that MsgUtil's static handler was created on. It acts only on what == 6006
 * when obj is a TUnitBaseInfo.
 */
final class UnitInfoHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        int cmdId = msg.what;
        Object obj = msg.obj;

        if (cmdId == 6006
                && obj instanceof TUnitBaseInfo) {
            final TUnitBaseInfo bi = (TUnitBaseInfo) obj;
            // Cached even when no activity is waiting, so a later openUnitDetail for this unit
            // starts at once.
            MainLogicCtrl.commonSoftData.saveGameInfo(bi);
            // arg1 is matched against the request ids that openUnitDetail stored.
            int reqId = msg.arg1;
            if (MsgUtil.pendingActivities.containsKey(reqId)) {
                SoftActionHelper.startGame(bi, -1, -1,
                        (Activity) MsgUtil.pendingActivities.get(reqId));
            }
        }
    }
}
