/*
 * Screen that lists today's popular channels. onCreate wires up the pull-to-refresh list, creates
 * the manager and an adapter over the shared channels list, and requests ten channels with a
 * loading indicator. It also registers an observer for "ChannelInfo" events, which onDestroy
 * removes. Results are applied through showChannels and onRequestFailed. showChannels changes the
 * same list the adapter and observer hold, so they see the new data without being rebuilt. The
 * adapter shows the first three channels as a medal header and the rest as ordinary rows.
 */
package com.tencent.gamejoy.ui.channel.top;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.event.EventCenter;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.channel.home.ChannelHomeActivity;
import com.tencent.gamejoy.ui.channel.home.ChannelHomeManager;
import com.tencent.gamejoy.ui.global.widget.ChannelIconImageView;
import com.tencent.gamemgc.common.ui.component.LoadingUtils;
import com.tencent.gamemgc.common.ui.component.pulltorefresh.IPullToRefresh;
import com.tencent.gamemgc.common.ui.component.pulltorefresh.MGCPullToRefreshPagingListView;

import java.util.ArrayList;
import java.util.List;

public class TopChannelActivity extends TActivity {

    static final String TAG = TopChannelActivity.class.getSimpleName();

    MGCPullToRefreshPagingListView listView;

    private TopChannelAdapter adapter;

    /**
     * Shared by reference with the adapter and the observer, so it must only be changed in place
     * (clear/addAll) and never replaced.
     */
    private List<TopChannel> channels = new ArrayList<TopChannel>();

    private TopChannelManager manager;

    private View loadErrorView;

    /**
     * Field initializers run before onCreate, so this listener is ready when requestChannels first
     * runs.
     */
    private TopChannelManager.OnRequestTopChannelListener requestListener = new TopChannelRequestListener(this);

    private ChannelInfoObserver channelInfoObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_channel);
        setTitleText("今日人气频道");
        listView = (MGCPullToRefreshPagingListView)findViewById(R.id.list);
        listView.getRefreshableView().setDividerHeight(0);
        listView.setMode(1);
        listView.setOnRefreshListener(refreshListener);
        // Only a single page is ever requested, so paging is switched off.
        listView.setHasMoreItems(false);

        manager = new TopChannelManager();
        adapter = new TopChannelAdapter(this, channels);
        listView.getRefreshableView().setAdapter(adapter);

        requestChannels(true);

        // Gets the same list and adapter instances the screen uses.
        channelInfoObserver = new ChannelInfoObserver(channels, adapter);

        registerObserver();
    }

    @Override
    public String hasBaseApplication() {
        return "4028";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with registerObserver in onCreate, so the observer does not outlive the screen.
        unregisterObserver();
    }

    /**
     * Declared after onCreate but set at construction, so it is non-null when onCreate passes it
     * to the list.
     */
    private IPullToRefresh.OnRefreshListener refreshListener =
            new TopChannelRefreshListener(this);

    final void requestChannels(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        // Always asks for ten channels; the manager always starts at index 0.
        int pageSize = 10;
        manager.requestTopChannels(pageSize, requestListener);
    }

    public void showLoading() {
        LoadingUtils.showLoading(this, "");
    }

    public final void hideLoading() {
        LoadingUtils.dismissLoading();
    }

    /**
     * The parameter shadows the field; this.channels is the shared list the adapter reads.
     */
    final void showChannels(List<TopChannel> channels) {
        // Brings the list back after showLoadError made it invisible.
        if (listView.getVisibility() != View.VISIBLE) {
            listView.setVisibility(View.VISIBLE);
        }
        hideLoadError();
        this.channels.clear();
        this.channels.addAll(channels);
        // An empty result shows the empty tip through the error view instead of refreshing the
        // adapter.
        if (this.channels.size() > 0) {
            adapter.refresh();
        } else {
            showEmptyTip();
        }
    }

    private void showEmptyTip() {
        String emptyTip = "列表为空！";
        showLoadError(emptyTip);
    }

    /**
     * The result code and message are ignored; an empty string keeps the label's current text.
     */
    final void onRequestFailed(int resultCode, String errMsg) {
        showLoadError("");
    }

    /**
     * On the first call it makes vs_load_error visible, then looks up ll_load_error and keeps that
     * view, adding a click listener to it. Later calls only change visibility and text.
     */
    private void showLoadError(String error) {
        listView.setVisibility(View.INVISIBLE);
        if (loadErrorView == null) {
            loadErrorView = findViewById(R.id.vs_load_error);
            loadErrorView.setVisibility(View.VISIBLE);
            loadErrorView = findViewById(R.id.ll_load_error);
            loadErrorView.setOnClickListener(new LoadErrorClickListener(this));
        }
        loadErrorView.setVisibility(View.VISIBLE);
        TextView tips = (TextView)findViewById(R.id.tv_label);
        // An empty error leaves the label as it is. For example, after the empty tip, a later
        // failure keeps showing the empty-tip text.
        if (!TextUtils.isEmpty(error)) {
            tips.setText(error);
        }
    }

    final void hideLoadError() {
        // Does nothing if the error view was never created or is already hidden.
        if (loadErrorView == null || loadErrorView.getVisibility() == View.GONE) {
            return;
        }
        loadErrorView.setVisibility(View.GONE);
    }

    private void registerObserver() {
        // Registers for "ChannelInfo" with the two codes given here; unregisterObserver removes
        // the observer by reference.
        EventCenter.getInstance().addUIObserver(channelInfoObserver, "ChannelInfo", 13, 15);
    }

    private void unregisterObserver() {
        EventCenter.getInstance().removeObserver(channelInfoObserver);
    }

    /**
     * Splits dataList into a medal header for the first three channels and ordinary rows for the
     * rest.
     */
    static class TopChannelAdapter extends TopChannelBaseAdapter {

        static final String TAG = TopChannelAdapter.class.getSimpleName();

        /**
         * Both lists are derived from dataList. The inner list adapter holds the others instance,
         * so it is refilled in place and never replaced.
         */
        private List<TopChannel> topThree = new ArrayList<TopChannel>();
        private List<TopChannel> others = new ArrayList<TopChannel>();

        private View headerView;

        TopChannelAdapter(Context context, List<TopChannel> dataList) {
            super(context, dataList, 2);
            // The header adapter wraps a plain list adapter over others; the header rows are added
            // to it separately.
            headerAdapter = new HeaderAdapter(new TopChannelListAdapter(this.context, others, 2));
            // At construction the activity's list is still empty, so no header is added until
            // refresh().
            rebuildHeader();
        }

        @Override
        public void refresh() {
            // Splits the data again before notifying, so the header and rows match the current
            // dataList.
            rebuildHeader();
            headerAdapter.notifyDataSetChanged();
        }

        private void rebuildHeader() {
            if (dataList != null) {
                // 前3个频道作为Header
                topThree.clear();
                others.clear();
                // Example: five channels put items 0–2 in topThree and 3–4 in others; two channels
                // put both in topThree and leave others empty.
                for (int i = 0; i < dataList.size() && i < 3; i++) {
                    topThree.add(dataList.get(i));
                }
                if (dataList.size() > 3) {
                    for (int i = 3; i < dataList.size(); i++) {
                        others.add(dataList.get(i));
                    }
                }
            }

            // The old header is removed before a new one is inflated, so refreshes do not stack
            // headers.
            if (null != headerView) {
                headerAdapter.removeHeader(headerView);
            }
            // Empty data adds no header.
            if (topThree.size() > 0) {
                headerView = createHeaderView();
                headerAdapter.addHeader(headerView);
            }
        }

        private View createHeaderView() {
            View view = View.inflate(context, R.layout.item_three_top_channel, null);
            List<View> rankings = new ArrayList<View>();
            rankings.add(view.findViewById(R.id.ll_top_channel_ranking_1));
            rankings.add(view.findViewById(R.id.ll_top_channel_ranking_2));
            rankings.add(view.findViewById(R.id.ll_top_channel_ranking_3));
            // Only the filled slots are made visible; slots beyond topThree.size() keep their
            // layout visibility.
            for (int i = 0; i < topThree.size(); i++) {
                View ranking = rankings.get(i);
                ranking.setVisibility(View.VISIBLE);
                bindHeaderItem(ranking, topThree.get(i), i);
            }
            return view;
        }

        private void bindHeaderItem(View view, TopChannel channel, int rank) {
            ImageView medal = (ImageView)view.findViewById(R.id.iv_medal);
            ChannelIconImageView icon = (ChannelIconImageView)view.findViewById(R.id.iv_channel_icon);
            TextView channelName = (TextView)view.findViewById(R.id.tv_name);
            View btnJoin = view.findViewById(R.id.btn_join);
            View tvHasJoined = view.findViewById(R.id.tv_has_joined);
            TextView label = (TextView)view.findViewById(R.id.tv_channel_leader_label);
            TextView leader = (TextView)view.findViewById(R.id.tv_channel_leader);

            // Rank 0 gets the gold crown, rank 1 silver and rank 2 copper; other ranks are never
            // passed here.
            switch (rank) {
                case 0:
                    medal.setImageResource(R.drawable.ic_crown_gold_big);
                    break;
                case 1:
                    medal.setImageResource(R.drawable.ic_crown_silver_big);
                    break;
                case 2:
                    medal.setImageResource(R.drawable.ic_crown_copper_big);
                    break;
            }

            channelName.setText(channel.getChannelName());
            icon.setAsyncImageUrl(channel.getChannelIconUrl());

            // INVISIBLE keeps the layout's space; a channel already joined gets no join listener.
            if (channel.isHasJoin()) {
                btnJoin.setVisibility(View.INVISIBLE);
                tvHasJoined.setVisibility(View.VISIBLE);
            } else {
                btnJoin.setVisibility(View.VISIBLE);
                tvHasJoined.setVisibility(View.INVISIBLE);
                btnJoin.setOnClickListener(new JoinClickListener(this, channel));
            }
            label.setText("频道主:");
            leader.setText(channel.getChannelCreatorName());

            // The icon gets a listener bound to this particular channel.
            icon.setOnClickListener(new ChannelIconClickListener(this, channel));

        }

        /**
         * Sends the follow request using the shared joinCallback and reports the tap at once, with
         * type "2", without waiting for the result.
         */
        final void joinChannel(TopChannel channel) {
            long channelId = channel.getChannelId();
            ChannelHomeManager.getInstance().followChannel(channelId, joinCallback);
            MainLogicCtrl.statics.reportActivityEventCode((TActivity)getActivity(),0, String.valueOf(channel.getChannelId()),"2");
        }

        /**
         * Opens the channel home by id and reports the tap with type "1".
         */
        final void openChannel(TopChannel channel) {
            long channelId = channel.getChannelId();
            ChannelHomeActivity.startChannelHome(context, channelId);
            MainLogicCtrl.statics.reportActivityEventCode((TActivity)getActivity(),0,String.valueOf(channel.getChannelId()),"1");
        }

        /**
         * One callback instance serves every join tap.
         */
        private BaseModuleManager.ManagerCallback joinCallback = new JoinChannelCallback(this);
    }

}
