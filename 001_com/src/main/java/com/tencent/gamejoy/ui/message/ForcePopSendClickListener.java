/*
 * Handles a tap on a forced pop-up's link area: it logs, dispatches the held message, then closes
 * the activity.
 */
package com.tencent.gamejoy.ui.message;

import android.view.View;

import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.business.message.MsgUtil;
import com.tencent.gamejoy.model.message.MsgEntity;
import com.tencent.gamejoy.qqdownloader.GameJoy;

/**
 *@description 强制弹出消息链接区域点击事件
 */
class ForcePopSendClickListener implements View.OnClickListener {

    final ForcePopActivity activity;
    final MsgEntity        entity;

    ForcePopSendClickListener(ForcePopActivity activity, MsgEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        RLog.debug("Billy", "[ForcePopActivity onClick]进入链接区域..");
        // The application instance serves as context here, since the activity finishes immediately
        // afterwards.
        MsgUtil.dispatchMsgAction(GameJoy.instance, entity);
        activity.finish();
    }

}
