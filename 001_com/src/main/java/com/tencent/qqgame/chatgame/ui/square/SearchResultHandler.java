/*
 * Main-thread handler for recommended-group responses. A non-empty page whose index differs from
 * the layout's pageIndex is saved to the data model and advances pageIndex. It is then indexed on
 * a worker by GroupIndexTask and merged into the adapter by AdapterUpdateTask. An empty or missing
 * page, or one matching the current index, only ends the refresh.
 */
package com.tencent.qqgame.chatgame.ui.square;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.ganggroup.bean.SearchGroupBean;
import com.tencent.qqgame.chatgame.utils.HandlerUtils;

class SearchResultHandler extends Handler {

    SearchResultHandler(SquareListLayout squareListLayout, Looper mainLooper) {
        super(mainLooper);
        layout = squareListLayout;
    }

    final SquareListLayout layout;

    @Override
    public void handleMessage(final Message msg) {
        LogUtil.d("devuser2", "msg=" + msg.what);
        switch (msg.what) {
            case 0: {
                final SearchGroupBean result = (SearchGroupBean) (msg.obj);
                if (result != null && result.groups != null && result.groups.size() > 0) {
                    LogUtil.d("SquareListLayout", "get " + result.groups.size() + " recommend game");

                    // Example: with pageIndex 0 and a result index of 1, the adapter is cleared
                    // and pageIndex becomes 1. A later result that also carries index 1 then only
                    // completes the refresh.
                    if (layout.pageIndex != result.pageIndex) {
                        // A pull refresh resets pageIndex to 0, so the first accepted page after
                        // it replaces the old rows instead of adding to them.
                        if (layout.pageIndex == 0) {
                            layout.adapter.clear();
                        }
                        DataModel.getInstance(layout.getContext()).saveGangGroups(result.groups);
                        layout.pageIndex++;
                        // Indexing happens off the main thread, so the adapter changes arrive
                        // later, posted back through the layout's handler.
                        HandlerUtils.postToWorker(new GroupIndexTask(this, result));

                    } else {
                        layout.listView.completeRefresh(true, false, null);
                    }
                    break;
                } else {
                    // A null result, null groups or an empty list shows the no-content message and
                    // stops the refresh indicator. arg1 is only logged.
                    LogUtil.e("SquareListLayout", "can not get recommend game:" + msg.arg1);
                    layout.listView.setDefaultEmptyMessage(layout.getContext().getString(R.string.chatplug_pull_to_refresh_no_content));
                    layout.listView.completeRefresh(true, false, null);
                    break;
                }

            }

            default:
        }
    }
}
