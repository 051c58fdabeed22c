/*
 * Pull-to-refresh list adapter that pages through the user's channel visit history with
 * ChannelHistoryProtocol. nextIndex is a cursor: each request sends it, each result replaces it
 * with next_index, and a refresh resets it to 0. A negative next_index marks the last page.
 */
package com.tencent.wegame.channel;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.channel.protocol.ChannelHistoryProtocol;
import com.tencent.wegame.common.recyclerview.ProtocolWrapper;
import com.tencent.wegame.common.recyclerview.PullToRefreshAdapter;
import com.tencent.wegame.util.GamejoyUtils;

import java.util.List;

public class ChannelRecentVisitAdapter extends PullToRefreshAdapter {
    private Activity activity;
    /**
     * Cursor sent with the next history request.
     */
    private int nextIndex = 0;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (ChannelBean) item);
    }

    public ChannelRecentVisitAdapter(Activity activity) {
        super(R.layout.layout_channel_item_v2);
        this.activity = activity;
    }

    @Override
    protected void resetParam() {
        // A refresh starts again from the first page.
        nextIndex = 0;
    }

    @Override
    protected ProtocolWrapper getProtocolWrapper() {
        ChannelHistoryProtocol protocol = new ChannelHistoryProtocol();
        String userId = GamejoyUtils.getCurrentUserId();
        // For example, the first request after a reset asks for the current user's history from
        // index 0.
        ChannelHistoryProtocol.Param param = new ChannelHistoryProtocol.Param(userId, nextIndex);
        return new ProtocolWrapper(param, protocol);
    }

    @Override
    protected void updateParam(Object result) {
        ChannelHistoryProtocol.Result rs = (ChannelHistoryProtocol.Result) result;
        // The server's next_index becomes the start of the following page.
        nextIndex = rs.next_index;

    }

    @Override
    protected boolean isScrollFinish(Object result) {
        ChannelHistoryProtocol.Result rs = (ChannelHistoryProtocol.Result) result;
        // For example, a next_index of -1 ends paging.
        return rs.next_index < 0;
    }

    @Override
    protected List<ChannelBean> resolveData(Object result) {
        ChannelHistoryProtocol.Result rs = (ChannelHistoryProtocol.Result) result;
        return rs.channel_base_info_list;
    }

    @Override
    public boolean isCorrectRequest(ProtocolWrapper protocolWrapper) {
        // Every response is accepted, whichever request it answers.
        return true;
    }

    protected void bindItem(BaseViewHolder helper, ChannelBean channel) {
        ChannelViewHelper.bindChannelItem(helper, channel);
    }
}
