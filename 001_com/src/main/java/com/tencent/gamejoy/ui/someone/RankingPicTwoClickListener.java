/*
 * Handles a tap on the second image of a ranking row. It opens SubSexyGoddessActivity over the
 * adapter's cached items, starting at that image's id, and reports the click under a position code
 * derived from the row.
 */
package com.tencent.gamejoy.ui.someone;

import android.view.View;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;

class RankingPicTwoClickListener implements View.OnClickListener {

    final RankingAdapter adapter;

    /**
     * The row's data; only secondImage is read here.
     */
    final GoddessData data;

    /**
     * The row position, used to build the report code.
     */
    final int position;

    RankingPicTwoClickListener(RankingAdapter adapter, GoddessData data, int position) {
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DLog.debug("RankingAdapter", "rankingAdapter pic2 onclick");
        MainLogicCtrl.statics.reportEvent(2148);
        SubSexyGoddessActivity.start(adapter.context, adapter.cachedItems,
                data.secondImage.imgItem.imgId);
        // The code is position * 3 + 2, so row 2 reports 8, one more than the first image of the
        // same row.
        MainLogicCtrl.statics.reportActivityEventCode((TActivity) adapter.context, position * 3 + 2,
                data.secondImage.imgItem.imgId, new String[] {
                    "04"
                });
    }

}
