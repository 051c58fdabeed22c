/*
 * Click handler that opens the picture locus page and records a full activity event tagged "03",
 * then a value event of 1.
 */
package com.tencent.gamejoy.ui.someone;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.piclocus.PictureLocusActivity;

class PictureLocusClickListener implements View.OnClickListener {

    final NearbyModule module;

    PictureLocusClickListener(NearbyModule module) {
        this.module = module;
    }

    @Override
    public void onClick(View v) {
        PictureLocusActivity.launch(module.getActivity());
        // As in the other module listeners, the cast needs the module's activity to be a
        // TActivity.
        MainLogicCtrl.statics.reportActivityEventFull((TActivity) module.getActivity(),
                2, "", "200",
                new String[] {
                    "03"
                });
        MainLogicCtrl.statics.reportEventWithValue(2170, 1);
    }

}
