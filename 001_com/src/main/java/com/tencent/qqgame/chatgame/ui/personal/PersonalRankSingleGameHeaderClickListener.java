/*
 * Handles taps on the game mode header of the single-game ranking. Switching to another mode shows
 * that mode's cached rows at once, or else clears the list, shows loading and requests the first
 * page.
 */
package com.tencent.qqgame.chatgame.ui.personal;

import com.tencent.qqgame.chatgame.ui.groupchart.GroupChartModelHeader;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GameModelBean;
import com.tencent.qqgame.chatgame.ui.personal.bean.GetPersonalRankSingleGameListRsp;

class PersonalRankSingleGameHeaderClickListener
        implements GroupChartModelHeader.HeaderItemClickListener {

    final PersonalRankSingleGameListLayout layout;

    PersonalRankSingleGameHeaderClickListener(PersonalRankSingleGameListLayout obj) {
        layout = obj;
    }

    @Override
    public void onItemClick(int position) {
        GameModelBean modelBean = layout.getModelBean(position);
        // A tap on the mode already selected does nothing, so the current list and cursor stay as
        // they are.
        if (modelBean.modeId == layout.gameBean.gameModel.modeId) {
            return;
        }
        layout.gameBean.gameModel = modelBean;

        GetPersonalRankSingleGameListRsp rsp = (GetPersonalRankSingleGameListRsp) layout.modelCache.get(modelBean.modeId, null);
        // Only a cached response with at least one row counts as a hit; an empty cached list
        // triggers a fresh request.
        if (rsp != null && rsp.mRsp.personalRankSingleGameList != null && rsp.mRsp.personalRankSingleGameList.size() != 0) {
            layout.listView.setData(rsp.mRsp.personalRankSingleGameList);
            layout.listView.setEmptyEnabled(false);
        } else {
            layout.showLoading();
            layout.listView.setData(null);
            layout.requestRank(layout.gameBean.gameModel.modeId, "");
        }
    }
}
