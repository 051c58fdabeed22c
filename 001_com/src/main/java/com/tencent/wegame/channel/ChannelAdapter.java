/*
 * Drives a paged list of recommended channels through the PullToRefreshAdapter hooks.
 * getProtocolWrapper builds each request, updateParam advances the paging state from each result,
 * isScrollFinish reports the end from if_end, and resolveData returns the page's channels for
 * convert to bind. The paging state is needRefresh, a count of handled pages and a list of channel
 * ids already received, which is sent back as exclude_channels; resetParam restores all three.
 * updateParam can also show a guide once the third page has been handled, and tapping a row opens
 * that channel's chat screen.
 */
package com.tencent.wegame.channel;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.channel.protocol.ChannelGetRecommChannelListProtocol;
import com.tencent.wegame.common.recyclerview.ProtocolWrapper;
import com.tencent.wegame.common.recyclerview.PullToRefreshAdapter;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.GuideServiceProtocol;
import com.tencent.wegame.framework.services.business.HallServiceProtocol;
import com.tencent.wegame.util.ActivityOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends PullToRefreshAdapter {

    /**
     * True only until the first result is handled, so the first request after a reset asks for a
     * refresh and later ones do not.
     */
    private boolean needRefresh = true;
    private List<Long> excludedChannelIds = new ArrayList<>();
    private int refreshCount;

    private Activity activity;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a ChannelBean, since the cast throws otherwise.
        bindChannelView(helper, (ChannelBean) item);
    }

    public ChannelAdapter(Activity activity) {
        super(R.layout.layout_channel_item_v2);
        this.activity = activity;

        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChannelBean channel = (ChannelBean) getItem(position);
                if (channel != null) {
                    ActivityOpenHelper.openChatLauncherDefault(ChannelAdapter.this.activity, channel.channel_id);
                }
            }
        });
    }

    /**
     * Returns true only for a child of this adapter's RecyclerView at layout position 0 whose top
     * edge lies within 5 pixels of zero; for example, a top of -3 counts and -6 does not.
     */
    public boolean isViewAtTop(View view) {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null || view == null || view.getLayoutParams() == null ||
                recyclerView.getChildViewHolder(view) == null) {
            return false;
        }
        if (recyclerView.getChildCount() <= 0) {
            return false;
        }

        // The RecyclerView must use a LinearLayoutManager or a subclass, or this cast throws a
        // ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        if (layoutManager.getPosition(view) > 0) {
            return false;
        }

        return Math.abs(view.getTop()) <= 5;
    }

    public boolean isRecyclerAtTop() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) {
            return false;
        }

        // This compares the RecyclerView's own top edge within its parent, not the scroll offset
        // of its content.
        return recyclerView.getTop() <= 0;
    }

    @Override
    protected void resetParam() {
        needRefresh = true;
        refreshCount = 0;
        excludedChannelIds.clear();
    }

    @Override
    protected ProtocolWrapper getProtocolWrapper() {
        ChannelGetRecommChannelListProtocol protocol = new ChannelGetRecommChannelListProtocol();
        ChannelGetRecommChannelListProtocol.Param param = new ChannelGetRecommChannelListProtocol.Param();
        param.mobile_id = DeviceUtils.getImei();
        param.need_refresh = needRefresh;
        // The param holds the current list object, so the request carries whatever
        // recordExcludedChannels has stored by the time it is built.
        param.exclude_channels = excludedChannelIds;

        return new ProtocolWrapper(param, protocol);
    }

    @Override
    protected void updateParam(Object data) {
        ChannelGetRecommChannelListProtocol.Result result = (ChannelGetRecommChannelListProtocol.Result) data;
        needRefresh = false;

        recordExcludedChannels(result);

        refreshCount++;

        // Checking for exactly 3 means the guide is offered at most once per reset, on the third
        // page, while the hall's drawer is hidden.
        if (refreshCount == 3 && WGServiceManager.findService(HallServiceProtocol.class).reportPageStart()) {
            WGServiceManager.getInstance();
            WGServiceManager.findService(GuideServiceProtocol.class).showGuide(mContext, "guide_channel_quick?display", 1);
        }
    }

    @Override
    protected boolean isScrollFinish(Object data) {
        ChannelGetRecommChannelListProtocol.Result result = (ChannelGetRecommChannelListProtocol.Result) data;

        return result.if_end;
    }

    @Override
    protected List<ChannelBean> resolveData(Object data) {
        ChannelGetRecommChannelListProtocol.Result result = (ChannelGetRecommChannelListProtocol.Result) data;

        StatisticUtils.report(600, 23406);

        return result.channel_base_info_list;
    }

    protected void bindChannelView(BaseViewHolder helper, ChannelBean channel) {
        ChannelViewHelper.bindChannelItem(helper, channel);
    }

    private void recordExcludedChannels(ChannelGetRecommChannelListProtocol.Result result) {

        // Nothing is recorded for an empty page, or when the page alone reaches the limit (for
        // example, limit 10 and 10 channels); in that case the earlier ids are kept.
        if (result.channel_base_info_list == null || result.channel_base_info_list.size() == 0 || result.exclude_channel_limit <= result.channel_base_info_list.size()) {
            return;
        }

        // drop the oldest ids so the list stays within the server's limit
        int remain = result.exclude_channel_limit - excludedChannelIds.size();
        // Example: limit 20, 15 stored ids and a page of 10 give remain 5 and remove_count 5, so
        // the five oldest ids are dropped and the list ends at 20.
        int remove_count = Math.max(0, result.channel_base_info_list.size() - remain);

        if (remove_count > 0) {
            excludedChannelIds = excludedChannelIds.subList(remove_count, excludedChannelIds.size());
        }

        for (int i = 0; i < result.channel_base_info_list.size(); i++) {
            excludedChannelIds.add(result.channel_base_info_list.get(i).channel_id);
        }
    }
}
