/*
 * Shows a two-column staggered list of ding items for a channel, using the channel id and identity
 * taken from the host activity's intent. onViewCreated first builds a DingContext from the intent
 * and reports a statistic. Only if that succeeds does it set up the recycler, adapter, decoration
 * and empty view; otherwise it finishes the activity. The fragment stays registered on the event
 * bus from onCreateView to onDestroyView and refreshes one message per type 1 event.
 */
package com.tencent.wegame.gamevoice.ding;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.recyclerview.GridItemDecoration;
import com.tencent.wegame.common.recyclerview.PullToRefreshRecyclerView;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.app.fragment.WGFragment;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.Identity;

import java.util.Properties;

import org.greenrobot.eventbus.Subscribe;

public class DingFragment extends WGFragment {
    private PullToRefreshRecyclerView recyclerView;
    private DingAdapter adapter;
    private DingContext dingContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ding, container, false);
        WGEventBus.getDefault().register(this);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // reportPageEnd has to run first because it sets dingContext, which reportPageStart hands
        // to the adapter.
        if (reportPageEnd()) {
            reportPageStart();
        } else {
            getActivity().finish();
        }
    }

    private void reportPageStart() {
        recyclerView = (PullToRefreshRecyclerView) getView().findViewById(R.id.pull_recycler);

        // Two spans in vertical orientation lay items out in two columns scrolling downward.
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new DingAdapter(dingContext);
        recyclerView.initAdapter(adapter);

        GridItemDecoration decoration = new GridItemDecoration(getActivity(),
                R.dimen.ding_decor_horizontal, R.dimen.ding_decor_vertical);
        recyclerView.addItemDecoration(decoration);

        // Inflated without a parent so the adapter can hold it as its empty view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_ding_empty, null);
        adapter.setEmptyView(view);
    }

    // Reads the channel and identity from the intent; returns false when they are missing.
    private boolean reportPageEnd() {
        boolean ret = false;

        Intent intent = getActivity().getIntent();
        // Zero is the default, so an absent channel id fails the check below.
        int channelId = intent.getIntExtra("channelId", 0);
        Identity identity = (Identity) intent.getSerializableExtra("identity");
        if ((identity != null && channelId != 0) || getActivity() == null) {
            dingContext = DingContext.create(channelId, identity);

            Properties appParam = new Properties();
            appParam.put("channelId", channelId);
            // The channel id is the only property sent, and only after the context has been built.
            StatisticUtils.report(600, 23903, appParam);

            ret = true;
        }

        return ret;
    }

    @Subscribe
    public void onDingEvent(DingEvent ev) {
        // Events can arrive between registration in onCreateView and adapter setup, or after a
        // failed intent check; they are dropped.
        if (adapter == null) {
            return;
        }

        switch (ev.type) {
            // Type 1 carries a PraiseChange payload, so only the message with that id is
            // refreshed; other types are ignored.
            case 1:
                DingEvent.PraiseChange praiseChange = (DingEvent.PraiseChange) ev.data;
                adapter.notifyMsgChanged(praiseChange.msgId);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so each view lifetime holds exactly one
        // subscription.
        WGEventBus.getDefault().unregister(this);
    }

}
