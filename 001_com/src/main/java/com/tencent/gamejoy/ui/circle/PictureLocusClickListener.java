/*
 * Opens PictureLocusActivity from the owning MyGameCircleMainView's context and then reports
 * statistics event 1014 with value 1; the clicked view is not used.
 */
package com.tencent.gamejoy.ui.circle;

import android.content.Intent;
import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.piclocus.PictureLocusActivity;

class PictureLocusClickListener implements android.view.View.OnClickListener {
    final MyGameCircleMainView view;

    PictureLocusClickListener(MyGameCircleMainView owner) {
        view = owner;
    }

    @Override
    public void onClick(View view1) {
        Intent intent = new Intent(view.context, PictureLocusActivity.class);
        view.context.startActivity(intent);
        MainLogicCtrl.statics.reportEventWithValue(1014, 1);
    }
}
