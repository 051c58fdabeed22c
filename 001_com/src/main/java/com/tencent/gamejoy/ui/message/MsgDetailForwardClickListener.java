/*
 * On tap, dispatches the detail activity's current message entity with the activity as context.
 * The activity stays open, unlike with the forced pop-up listeners.
 */
package com.tencent.gamejoy.ui.message;

import android.view.View;

import com.tencent.gamejoy.business.message.MsgUtil;

class MsgDetailForwardClickListener implements View.OnClickListener {

    final MsgDetailActivity activity;

    MsgDetailForwardClickListener(MsgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        MsgUtil.dispatchMsgAction(activity, activity.msgEntity);
    }

}
