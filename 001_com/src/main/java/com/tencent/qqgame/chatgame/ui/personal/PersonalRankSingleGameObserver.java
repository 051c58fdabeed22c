/*
 * Applies single-game ranking responses to the list of PersonalRankSingleGameListLayout: it ends
 * the refresh and load-more states, keeps the paging cursor, and fills both the list and the
 * per-mode cache. A first page replaces the list and is cached. Later pages are appended both to
 * the list and to the cached response, so switching back to a mode shows every page loaded so far.
 */
package com.tencent.qqgame.chatgame.ui.personal;

import android.text.TextUtils;

import com.tencent.qqgame.chatgame.core.data.observer.PersonalRankObserver;
import com.tencent.qqgame.chatgame.ui.personal.bean.GetPersonalRankSingleGameListRsp;

class PersonalRankSingleGameObserver extends PersonalRankObserver  {


    final PersonalRankSingleGameListLayout layout;

    PersonalRankSingleGameObserver(PersonalRankSingleGameListLayout obj) {
        super();
        layout = obj;
    }

    @Override
    public void onDataUpdate(Object object) {
        if (object instanceof GetPersonalRankSingleGameListRsp) {
            layout.hideLoading();
            GetPersonalRankSingleGameListRsp rsp = (GetPersonalRankSingleGameListRsp) object;
            // A response without a body counts as a failure.
            boolean flag;
            if (rsp.mRsp == null) {
                flag = false;
            } else {
                flag = true;
            }

            // Responses for a mode other than the selected one only end the spinners, and show the
            // empty view if the list has no rows; their data is neither shown nor cached.
            if (rsp.mGameModeId != layout.gameBean.gameModel.modeId) {
                layout.listView.setLoadMoreComplete(flag);
                layout.listView.setRefreshComplete(flag);
                if (layout.listView.getDataCount() == 0) {
                    layout.listView.setEmptyEnabled(true);
                    return;
                }
                return;
            }

            layout.listView.setRefreshComplete(flag);
            layout.listView.setLoadMoreComplete(flag);
            if (flag) {
                // Paging stops when the server returns no page context, or the same one that was
                // sent as the cursor.
                if ((TextUtils.isEmpty(rsp.mRsqPageContext)) || (rsp.mRsqPageContext.equals(layout.cursor))) {
                    layout.listView.setLoadMoreEnabled(false);
                } else {
                    layout.listView.setLoadMoreEnabled(true);
                }
                layout.cursor = rsp.mRsqPageContext;

                if( rsp.mRsp.personalRankSingleGameList == null || rsp.mRsp.personalRankSingleGameList.size() <= 0){
                    return;
                }

                layout.listView.setEmptyEnabled(false);

                if (layout.listView.getDataCount() == 0) {
                    layout.listView.setData(rsp.mRsp.personalRankSingleGameList);
                    layout.modelCache.put(rsp.mGameModeId, rsp);
                } else {
                    layout.listView.addData(rsp.mRsp.personalRankSingleGameList);
                    // Assumes the cache still holds the first-page response for this mode, since
                    // the new rows are appended to that object's list.
                    GetPersonalRankSingleGameListRsp updated = (GetPersonalRankSingleGameListRsp) layout.modelCache.get(rsp.mGameModeId);
                    updated.mRsp.personalRankSingleGameList.addAll(rsp.mRsp.personalRankSingleGameList);
                }
            } else {
                layout.listView.setEmptyEnabled(true);
            }
        }
    }
}
