/*
 * Handles a tap on the first image of a ranking row. It opens SubSexyGoddessActivity over the
 * adapter's cached items, starting at that image's id, and reports the click under a position code
 * derived from the row.
 */
package com.tencent.gamejoy.ui.someone;

import android.view.View;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;

class RankingPicOneClickListener implements View.OnClickListener {

    final RankingAdapter adapter;

    /**
     * The row's data; only firstImage is read here.
     */
    final GoddessData data;

    /**
     * The row position, used to build the report code.
     */
    final int position;

    RankingPicOneClickListener(RankingAdapter adapter, GoddessData data, int position) {
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DLog.debug("RankingAdapter", "rankingAdapter pic1 onclick");
        MainLogicCtrl.statics.reportEvent(2148);
        SubSexyGoddessActivity.start(adapter.context, adapter.cachedItems,
                data.firstImage.imgItem.imgId);
        // The code is position * 3 + 1, so row 2 reports 7. The second-image listener uses + 2 for
        // the same row, which keeps the codes of the two images in a row apart.
        MainLogicCtrl.statics.reportActivityEventCode((TActivity) adapter.context, position * 3 + 1,
                data.firstImage.imgItem.imgId, new String[] {
                    "04"
                });
    }

}
