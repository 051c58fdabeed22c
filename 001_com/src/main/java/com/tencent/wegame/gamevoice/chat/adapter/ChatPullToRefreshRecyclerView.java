/*
 * Pull-to-refresh recycler view for chat. It turns off load-more, keeps pull-down refresh on with
 * a chat-specific header, and lets callers switch refresh on or off or end it through the refresh
 * layout.
 */
package com.tencent.wegame.gamevoice.chat.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.tencent.wegame.common.recyclerview.PullToRefreshAdapter;
import com.tencent.wegame.common.recyclerview.PullToRefreshRecyclerView;
import com.tencent.wegame.common.recyclerview.RecyclerHeaderRefreshLayout;
import com.tencent.wegame.common.utils.DeviceUtils;

public class ChatPullToRefreshRecyclerView extends PullToRefreshRecyclerView {

    public ChatPullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public ChatPullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initAdapter(PullToRefreshAdapter adapter) {
        super.initAdapter(adapter);

        // Load-more is switched off on the adapter after the base setup, leaving only the
        // pull-down gesture active.
        PullToRefreshAdapter disableAdapter = getAdapter();
        disableAdapter.setEnableLoadMore(false);
        setRefreshEnabled(true);
        // The header is a ChatRefreshView, full width and 80 dp tall, with the height converted to
        // pixels for the device.
        mRefreshLayout.setRefreshView(new ChatRefreshView(getContext()), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DeviceUtils.dp2px(getContext(), 80f)));
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void refresh() {

    }

    public void setRefreshEnabled(boolean enable) {
        mRefreshLayout.setEnabled(enable);
    }

    /**
     * Same effect as stopRefresh: it clears the layout's refreshing state.
     */
    public void completeRefresh() {
        stopRefresh();
    }

    public void stopRefresh() {
        mRefreshLayout.setRefreshing(false);
    }

    public RecyclerHeaderRefreshLayout getRefreshLayout(){
        return this.mRefreshLayout;
    }

}
