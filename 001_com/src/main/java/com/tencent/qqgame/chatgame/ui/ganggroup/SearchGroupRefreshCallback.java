/*
 * Search adapter listener for the search page: a row click sends a join update for the group while
 * a waiting dialog shows and reports the action, and the keyword and hint getters supply the
 * report labels from the layout.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;

class SearchGroupRefreshCallback implements SearchGroupAdapter.OnSearchGroupRresh {
    final SearchGroupLayout layout;

    SearchGroupRefreshCallback(SearchGroupLayout searchGroupLayout) {
        layout = searchGroupLayout;
    }

    @Override
    public void onItemClick(int position, long gangGroupId) {
        DataModel.getPlatformFactory().openWithFlag(layout.getContext(), "正在发送请求，请稍候",
                "", true);
        // Uses the same 1001 tag as SearchGroupAdapterCallback, so SearchGroupDataObserver handles
        // this join reply too.
        DataModel.getInstance(layout.getContext()).updateGangGroup(gangGroupId,
                false, "", 1001);
        
        ReportAgent.reportNewDopAction(layout.title,
                layout.getReportId(), "06",
                position + 1, "200", String.valueOf(gangGroupId));
    }

    @Override
    public String getKeyword() {
        // Returns the page title rather than typed text, so reports use the page name as the
        // keyword label.
        return layout.title;
    }

    @Override
    public String getSearchHint() {
        return layout.getReportId();
    }
}
