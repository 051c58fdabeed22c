/*
 * Opens the filter popup anchored to the clicked view. Each click builds a new LocusFilterPopup,
 * shows it as a drop-down, attaches a dismiss listener that refreshes the filter icon, and reports
 * a statistic event.
 */
package com.tencent.gamejoy.ui.piclocus;

import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;

class PictureLocusBaseMenuClickListener implements View.OnClickListener {

    final PictureLocusBaseActivity activity;

    PictureLocusBaseMenuClickListener(PictureLocusBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PictureLocusBaseActivity.LocusFilterPopup pop = activity.new LocusFilterPopup(v);
        pop.showLikePopDownMenu();
        pop.setOnDismissListener(new PictureLocusBaseMenuDismissListener(this));

        // 统计事件
        MainLogicCtrl.statics.reportEventFull("1007", "100701", 1, "", "100", "07");
    }

}
