/*
 * Applies each total brief ranking response to the chart view of its type in
 * PersonalRankTotalBriefListLayout. On success it stores the server timestamp for the next
 * request, ends the refresh, sets the empty view and hands the rows to the adapter: grouped by
 * game for the score chart, and unchanged for the money chart. On failure it ends the refresh and
 * keeps any rows already shown.
 */
package com.tencent.qqgame.chatgame.ui.personal;

import android.widget.HeaderViewListAdapter;

import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.PersonalRankObserver;
import com.tencent.qqgame.chatgame.ui.groupchart.GroupChartListView;
import com.tencent.qqgame.chatgame.ui.personal.bean.GetPersonalRankTotalBriefListRsp;

import java.util.ArrayList;

/**
 * 数据监听
 */
class PersonalRankTotalBriefObserver extends PersonalRankObserver  {

    final PersonalRankTotalBriefListLayout layout;

    PersonalRankTotalBriefObserver(PersonalRankTotalBriefListLayout obj) {
        super();
        this.layout = obj;
    }


    /**
     * 数据刷新
     */
    @Override
    public void onDataUpdate(Object object) {
        if (object instanceof GetPersonalRankTotalBriefListRsp) {
            // The platform pause runs for every total brief response, whether it succeeded or not.
            DataModel.getPlatformFactory().pause(layout.getContext());

            GetPersonalRankTotalBriefListRsp rsp = (GetPersonalRankTotalBriefListRsp) object;
            GroupChartListView listView = (GroupChartListView) layout.chartViews.get(rsp.mType);

            boolean flag;
            if (rsp.mRsp == null) {
                flag = false;
            } else {
                flag = true;
            }

            if (flag) {
                layout.timestamps.put(rsp.mType, rsp.mRsp.timestamp);
                listView.setRefreshComplete(flag);
                HeaderViewListAdapter adapter = (HeaderViewListAdapter) listView.getRefreshableView().getAdapter();

                ArrayList data = rsp.mRsp.personalRankTotalBriefList;
                // For the score chart the empty check uses the rows before they are filtered by
                // showFlag, so it can stay off even when no row is shown.
                if (data != null && data.size() > 0) {
                    listView.setEmptyEnabled(false);
                } else {
                    listView.setEmptyEnabled(true);
                }

                PersonalBriefAdapter persionalAdapter;
                if (rsp.mType == 0) {//得分类型为0
                    persionalAdapter = (PersonalBriefAdapter) adapter.getWrappedAdapter();
                    persionalAdapter.updateData(layout.groupInfosByGame(data), layout.gameModelsByPackage);
                } else if (rsp.mType == 1) {//收入类型的
                    persionalAdapter =  (PersonalBriefAdapter) adapter.getWrappedAdapter();
                    persionalAdapter.updateData(data, null);
                }

            } else {
                listView.setRefreshComplete(flag);
                // Existing rows stay visible after a failed response; the empty view appears only
                // when there were none.
                if (listView.getDataCount() == 0) {
                    listView.setEmptyEnabled(true);
                }
            }
        }

    }
}
