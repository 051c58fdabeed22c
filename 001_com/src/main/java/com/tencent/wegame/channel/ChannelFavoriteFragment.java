/*
 * Shows the favorite-channel list in a pull-to-refresh RecyclerView, building a
 * ChannelFavoriteAdapter for the host activity and giving it a full-size empty view.
 */
package com.tencent.wegame.channel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.wegame.common.recyclerview.PullToRefreshRecyclerView;
import com.tencent.wegame.common.ui.WGEmptyView;
import com.tencent.wegame.framework.app.fragment.WGFragment;

public class ChannelFavoriteFragment extends WGFragment {

    private static final String TAG = ChannelFavoriteFragment.class.getSimpleName();

    private PullToRefreshRecyclerView recyclerView;

    private ChannelFavoriteAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the mode is in place before onCreateView builds the list.
        setMtaMode(MtaMode.EI_WITH_DURATION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel_recent_visit, container, false);

        initViews(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void initViews(View view) {
        recyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.pull_recycler);
        adapter = new ChannelFavoriteAdapter(getActivity());

        WGEmptyView empty = new WGEmptyView(getContext());
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT in both dimensions, so the empty view fills
        // the list area.
        empty.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        empty.updateViewMode(1);

        adapter.setEmptyView(empty);
        // Passes true for the header and false for the footer, so an empty list can still show a
        // header beside the empty view but no footer.
        adapter.setHeaderFooterEmpty(true, false);

        recyclerView.initAdapter(adapter);
    }

}
