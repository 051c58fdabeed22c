/*
 * Handles recommended-group search replies for a GroupListLayout on the thread whose Looper it was
 * built on, and does nothing once the layout is finished. For message 0 it hides loading and the
 * progress bar and restores the change-another icon. It then branches on arg1: it appends a
 * non-null result, shows a no-content notice for a null result or code 101, and shows a network
 * error for any other code.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.SearchGroupBean;
import com.tencent.qqgame.chatgame.utils.Util;

class SearchResultHandler extends Handler {

    final GroupListLayout layout;

    SearchResultHandler(GroupListLayout layout) {
        this.layout = layout;
    }

    /**
     * 刷新
     */
    @Override
    public void handleMessage(Message msg) {
        // activity已结束
        if (layout.isFinished()) {
            return;
        }

        // Only what 0 is handled; any other message falls through the switch with no effect.
        switch (msg.what) {
            case 0:
                layout.hideLoading();
                if (layout.progressBar != null) {
                    layout.progressBar.setVisibility(View.GONE);
                }
                if (layout.changeAnotherText != null) {
                    layout.changeAnotherText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.chatplug_gang_group_search_icon_chance, 0, 0, 0);
                    layout.changeAnotherText.setCompoundDrawablePadding(Util.dpToPx(6.0F, layout.context));
                }

                if (msg.arg1 == 0) {
                    SearchGroupBean result = (SearchGroupBean) msg.obj;

                    if (result != null) {
                        // 已经没有数据请求了
                        if (result.lastPage == layout.curPage) {
                            layout.curPage = 0;
                        }
                        // saveGangGroups is run on the groups (as in the search handlers) before they are appended.
                        DataModel.getInstance(layout.context).saveGangGroups(result.groups);
                        // Appending runs after the groups are stored and after curPage may have
                        // been reset, so appendRecommend sees the updated page.
                        layout.appendRecommend(result);
                    } else {
                        DataModel.getPlatformFactory().showPanel(
                                R.string.chatplug_pull_to_refresh_no_content, layout.context);
                    }
                } else if (msg.arg1 == 101) {
                    DataModel.getPlatformFactory().showPanel(
                            R.string.chatplug_pull_to_refresh_no_content, layout.context);

                    // Code 101 gets the same notice as an empty result, but unlike that case it is
                    // also logged as an error with its code.
                    LogUtil.e("GroupListLayout", "no recommend game data:" + msg.arg1);
                } else {
                    DataModel.getPlatformFactory().showPanel(R.string.chatplug_network_error,
                            layout.context);

                    LogUtil.e("GroupListLayout", "can not get game:" + msg.arg1);
                }
                break;
        }
    }

}
