/*
 * Handles a tap on a chart row. It reads the TGroupUserInfo4Chart at that position from the list's
 * adapter and passes the user's uid, true and the view's context to the platform factory's
 * setGroupMuted.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import BelbeRa.TGroupUserInfo4Chart;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.tencent.qqgame.chatgame.core.data.DataModel;

/**
 * 查看资料卡
 */
class ChartItemClickListener implements AdapterView.OnItemClickListener {

    final GroupMemberGameChartListView view;

    ChartItemClickListener(GroupMemberGameChartListView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Any exception here, such as a null item or a failed cast, is caught and discarded, so
        // the tap simply does nothing.
        try {
            ListAdapter adapter = view.getRefreshableView().getAdapter();
            TGroupUserInfo4Chart info = (TGroupUserInfo4Chart) adapter.getItem(position);
            DataModel.getPlatformFactory().setGroupMuted(
                    info.groupUserInfo.uid, true,
                    view.getContext());
        } catch (Exception e) {
        }

    }

}
