/*
 * A GatherListener whose press, click and long-click callbacks all do nothing, so gathered events
 * are ignored.
 */
package com.tencent.xrecom.xgather.ui;

import com.tencent.xrecom.xgather.ClickView;
import com.tencent.xrecom.xgather.GatherListener;

public class ReportGatherListener implements GatherListener {
    @Override
    public void onPress() {

    }

    @Override
    public void onClick(ClickView clickView) {

    }

    @Override
    public void onLongClick(ClickView clickView) {
    }
}
