/*
 * Behaves like the forward listener: a tap dispatches the detail activity's message entity with
 * the activity as context and leaves the activity open.
 */
package com.tencent.gamejoy.ui.message;

import android.view.View;

import com.tencent.gamejoy.business.message.MsgUtil;

class MsgDetailShareClickListener implements View.OnClickListener {

    final MsgDetailActivity activity;

    MsgDetailShareClickListener(MsgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        MsgUtil.dispatchMsgAction(activity, activity.msgEntity);
    }
}
