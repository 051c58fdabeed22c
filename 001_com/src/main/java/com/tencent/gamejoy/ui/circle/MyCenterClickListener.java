/*
 * Opens MyCenterActivity from the owner view's context, then reports statistics event 1014 with
 * value 1 through MainLogicCtrl.statics.
 */
package com.tencent.gamejoy.ui.circle;

import android.content.Intent;
import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class MyCenterClickListener implements android.view.View.OnClickListener {
    final MyGameCircleMainView view;

    MyCenterClickListener(MyGameCircleMainView owner) {
        view = owner;
    }

    @Override
    public void onClick(View view1) {
        Intent intent = new Intent(view.context, MyCenterActivity.class);
        view.context.startActivity(intent);
        // The report follows startActivity, so each click logs the event once.
        MainLogicCtrl.statics.reportEventWithValue(1014, 1);
    }
}
