/*
 * Switches the GameGroupChartLayout to the tapped sub-chart: a cached, non-empty page is shown at
 * once, while a missing or empty one clears the list, shows the refreshing state and requests the
 * first page for that mode.
 */
package com.tencent.qqgame.chatgame.ui.groupchart;

import com.tencent.qqgame.chatgame.ui.groupchart.bean.GetGroupChartResponse;

class HeaderItemClickAdapter implements GroupChartModelHeader.HeaderItemClickListener {
    final GameGroupChartLayout layout;

    HeaderItemClickAdapter(GameGroupChartLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemClick(int index) {
        int gameId = this.layout.getGameId(index);
        // Tapping the mode that is already selected does nothing.
        if (gameId != this.layout.selectedGameId) {
            // selectedGameId is updated before the request, so GameGroupChartObserver accepts the
            // reply for this mode.
            this.layout.selectedGameId = gameId;
            GetGroupChartResponse response = (GetGroupChartResponse) this.layout.itemCache.get(gameId, null);
            if (response == null || response.mRsp.groupInfos == null || response.mRsp.groupInfos.size() == 0) {
                this.layout.listView.setData(null);
                this.layout.listView.setRefreshing();
                // An empty context marks the request as the first page.
                this.layout.listView.setNextPageContext("");
                this.layout.requestChart(this.layout.selectedGameId, "");
            } else {
                this.layout.listView.setData(response.mRsp.groupInfos);
                this.layout.listView.setNextPageContext(response.mRsp.context);
                this.layout.listView.setEmptyEnabled(false);
            }
        }

    }
}
