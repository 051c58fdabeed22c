/*
 * Handler for the search page's requests: what 1 is a join result, what 2 a keyword search result
 * and what 3 a recommend batch. For results, arg1 0 with a SearchGroupBean means success, 101
 * means no data and any other code is a network error. Each failure shows a panel and stops the
 * list's refresh animation with false. Only what 1 success closes the page.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.os.Handler;
import android.os.Message;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.SearchGroupBean;

class SearchGroupHandler extends Handler {
    final SearchGroupLayout layout;

    /**
     * Uses Handler's no-argument constructor, so it is bound to the looper of the thread that
     * creates it.
     */
    SearchGroupHandler(SearchGroupLayout searchGroupLayout) {
        layout = searchGroupLayout;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        // 加入帮派
        case 1:
            // On success a "joined" message is shown and the page finishes; on failure a "join
            // failed" message is shown and the page stays open.
            if (msg.arg1 == 0) {
                DataModel.getPlatformFactory().openByName("加入成功", layout.getContext());
                layout.finish();
            } else {
                DataModel.getPlatformFactory().openByName("加入失败", layout.getContext());
            }
            break;

        case 2:

            // The waiting indicator is closed before any branch runs, so it ends for success,
            // empty and error replies alike.
            DataModel.getPlatformFactory().pause(layout.context);
            if (msg.arg1 == 0) {
                SearchGroupBean rlt = (SearchGroupBean) msg.obj;
                // A success code without a bean is treated the same as an empty result.
                if (rlt != null) {
                    LogUtil.d(
                            SearchGroupLayout.TAG,
                            "get " + rlt.groups.size() + " recommend game");
                    layout.onSearchResult(rlt);
                    // Load-more is enabled only after a search page arrives.
                    layout.resultList.setLoadMoreEnabled(true);
                } else {
                    DataModel.getPlatformFactory().showPanel(
                            R.string.chatplug_pull_to_refresh_no_content,
                            layout.context);
                    layout.resultList.setRefreshComplete(false);
                    LogUtil.e(SearchGroupLayout.TAG,
                            "can not get game:" + msg.arg1);
                }

            } else if (msg.arg1 == 101) {
                DataModel.getPlatformFactory().showPanel(
                        R.string.chatplug_pull_to_refresh_no_content,
                        layout.context);
                layout.resultList.setRefreshComplete(false);
                LogUtil.e(SearchGroupLayout.TAG,
                        "no recommend game data:" + msg.arg1);

            } else {
                LogUtil.e(SearchGroupLayout.TAG,
                        "can not get game:" + msg.arg1);
                DataModel.getPlatformFactory().showPanel(
                        R.string.chatplug_network_error, layout.context);
                layout.resultList.setRefreshComplete(false);
            }
            break;

        case 3:
            // Error handling matches case 2, but a recommend result does not touch load-more.
            DataModel.getPlatformFactory().pause(layout.context);
            if (msg.arg1 == 0) {
                SearchGroupBean rlt = (SearchGroupBean) msg.obj;
                if (rlt != null) {
                    LogUtil.d(SearchGroupLayout.TAG,
                            "get " + rlt.groups.size() + " recommend game");

                    // Example: if curPage is 20 and the reply's offset is 20, curPage drops to 0,
                    // so the next onRefresh asks for the batch from the start.
                    if (rlt.offset == layout.curPage) {
                        layout.curPage = 0;
                    }
                    // The batch is stored in the data model before the layout displays it.
                    DataModel.getInstance(layout.context).saveGangGroups(rlt.groups);

                    layout.onRecommendResult(rlt);

                } else {
                    DataModel.getPlatformFactory().showPanel(
                            R.string.chatplug_pull_to_refresh_no_content,
                            layout.context);
                    layout.resultList.setRefreshComplete(false);
                    LogUtil.e(SearchGroupLayout.TAG,
                            "can not get game:" + msg.arg1);
                }

            } else if (msg.arg1 == 101) {
                DataModel.getPlatformFactory().showPanel(
                        R.string.chatplug_pull_to_refresh_no_content,
                        layout.context);
                layout.resultList.setRefreshComplete(false);
                LogUtil.e(SearchGroupLayout.TAG,
                        "no recommend game data:" + msg.arg1);

            } else {
                LogUtil.e(SearchGroupLayout.TAG,
                        "can not get game:" + msg.arg1);
                DataModel.getPlatformFactory().showPanel(
                        R.string.chatplug_network_error, layout.context);
                layout.resultList.setRefreshComplete(false);
            }
            break;
        }
    }
}
