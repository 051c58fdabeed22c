/*
 * Handles a tap on a forced pop-up message's action area. The message type only picks which debug
 * line is logged. Every type, including unlisted ones, is then dispatched with the application
 * instance as context, and the pop-up activity is closed.
 */
package com.tencent.gamejoy.ui.message;

import android.view.View;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.message.MsgUtil;
import com.tencent.gamejoy.model.message.MsgEntity;
import com.tencent.gamejoy.qqdownloader.GameJoy;

class ForcePopActionClickListener implements View.OnClickListener {

    final ForcePopActivity activity;
    final MsgEntity        entity;

    ForcePopActionClickListener(ForcePopActivity activity, MsgEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {

        short msgType = entity.getMsgInfo().msgType;
        if (msgType == 3) {
            RLog.debug("Billy", "[ForcePopActivity onClick]game action");
        } else if (msgType == 5) {
            RLog.debug("Billy", "[ForcePopActivity onClick]gift action");
        } else if (msgType == 4) {
            RLog.debug("Billy", "[ForcePopActivity onClick]subject action");
        }
        MsgUtil.dispatchMsgAction(GameJoy.instance, entity);
        activity.finish();
    }

}
