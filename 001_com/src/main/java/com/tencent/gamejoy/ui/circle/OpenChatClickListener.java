/*
 * Opens ChatMainEntryActivity for a result and reports statistics event 1013 with value 1.
 */
package com.tencent.gamejoy.ui.circle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tencent.gamejoy.chat.ui.ChatMainEntryActivity;
import com.tencent.gamejoy.controller.MainLogicCtrl;

class OpenChatClickListener implements android.view.View.OnClickListener {
    final MyGameCircleMainView view;

    OpenChatClickListener(MyGameCircleMainView owner) {
        view = owner;
    }

    @Override
    public void onClick(View view1) {
        // The start uses request code 510 on the owner's context cast to Activity, so that context
        // must be an Activity or the cast throws.
        Intent intent = new Intent(view.getContext(), ChatMainEntryActivity.class);
        ((Activity) view.context).startActivityForResult(intent, 510);
        MainLogicCtrl.statics.reportEventWithValue(1013, 1);
    }
}
