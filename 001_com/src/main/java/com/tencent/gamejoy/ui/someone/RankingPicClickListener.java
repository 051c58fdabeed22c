/*
 * Handles a click on the third picture of one ranking row. It logs, reports event 2148, opens
 * SubSexyGoddessActivity over the adapter's cached items at this picture's imgId, and reports the
 * click.
 */
package com.tencent.gamejoy.ui.someone;

import android.view.View;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;

class RankingPicClickListener implements View.OnClickListener {

    final RankingAdapter adapter;
    final GoddessData data;
    final int position;

    RankingPicClickListener(RankingAdapter adapter, GoddessData data, int position) {
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DLog.debug("RankingAdapter", "rankingAdapter pic3 onclick");
        MainLogicCtrl.statics.reportEvent(2148);
        SubSexyGoddessActivity.start(adapter.context, adapter.cachedItems,
                data.thirdImage.imgItem.imgId);
        // Rows hold three pictures, so the third picture of row 2 reports index 2*3+3 = 9.
        MainLogicCtrl.statics.reportActivityEventCode((TActivity) adapter.context, position * 3 + 3,
                data.thirdImage.imgItem.imgId, new String[] {"04"});
    }

}
