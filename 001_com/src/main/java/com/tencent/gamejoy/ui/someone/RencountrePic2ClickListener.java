/*
 * Handles a click on the second picture of one encounter row. After logging and reporting event
 * 2148, it opens SubSexyGoddessActivity over the adapter's cached pictures at this picture's
 * imgId, then reports the click with a 1-based picture index.
 */
package com.tencent.gamejoy.ui.someone;

import android.view.View;

import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;

class RencountrePic2ClickListener implements View.OnClickListener {

    final RencountreAdapter adapter;
    final GoddessData data;
    final int position;

    RencountrePic2ClickListener(RencountreAdapter adapter, GoddessData data, int position) {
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
        // Rows hold three pictures, so the second picture's index is position*3+2: row 0 gives 2
        // and row 3 gives 11.
        MainLogicCtrl.statics.reportActivityEventCode((TActivity) adapter.context, position * 3 + 2,
                data.secondImage.imgItem.imgId, new String[] {"04"});
    }
}
