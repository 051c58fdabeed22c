/*
 * Adapter callback for the search page: refresh asks the data model for another batch of
 * recommended groups starting at the layout's current page, a join request sends an update for the
 * chosen group while a waiting dialog shows, and the report labels come from the layout. Each user
 * action is also sent as an action report.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.utils.Util;

class SearchGroupAdapterCallback implements RecommmendGroupAdapter.RecommendCallback {
    final SearchGroupLayout layout;

    SearchGroupAdapterCallback(SearchGroupLayout searchGroupLayout) {
        layout = searchGroupLayout;
    }

    @Override
    public void onRefresh() {
        
        // The platform token is sent only when Util.isEnabled() is false; otherwise the request
        // carries an empty token.
        String token = "";
        if (!Util.isEnabled()) {
            token = PluginConstant.getPlatformToken();
        }
        
        // Results go to layout.dataHandler; curPage selects where the batch starts, and
        // SearchGroupHandler resets it to 0 once a reply comes back at that offset.
        DataModel.getInstance(layout.context).getRecommendGangGroup(layout.dataHandler,
                3, token,
                layout.curPage, 0, 0);
        ReportAgent.reportNewDopAction(layout.title, layout.getReportId(),
                "04", 1, "200", "");
    }

    @Override
    public void onApplyJoin(int position, long groupId) {
        // Shows a blocking progress dialog with the text "sending request, please wait" until the
        // join result arrives.
        DataModel.getPlatformFactory().openWithFlag(layout.getContext(), "正在发送请求，请稍候",
                "", true);
        // The 1001 passed here is the arg2 value SearchGroupDataObserver waits for before closing
        // the dialog and handling the join result.
        DataModel.getInstance(layout.getContext()).updateGangGroup(groupId,
                false, "", 1001);
        
        // The position is reported as given, while SearchGroupRefreshCallback reports position +
        // 1.
        ReportAgent.reportNewDopAction(layout.title,
                layout.getReportId(), "06",
                position, "200", String.valueOf(groupId));
    }

    @Override
    public String getReportPage() {
        return layout.title;
    }

    @Override
    public String getReportSource() {
        return layout.getReportId();
    }

}
