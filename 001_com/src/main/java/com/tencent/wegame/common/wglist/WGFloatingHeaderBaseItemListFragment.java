package com.tencent.wegame.common.wglist;

import android.support.v4.app.Fragment;

import com.handmark.pulltorefresh.floating_header.FloatingHeaderHost;
import com.handmark.pulltorefresh.floating_header.FloatingHeaderScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.localdslist.DSFloatingHeaderPullToRefreshListView;

/**
 * WGItemListFragment whose list carries the floating header of its parent fragment: the parent, when it
 * is a FloatingHeaderHost, creates the header, and when it listens for pull scrolls it gets them.
 */
public class WGFloatingHeaderBaseItemListFragment extends WGItemListFragment {

    @Override
    protected void addHeaderViews() {
        // The floating header's placeholder goes in before the other header views.
        setupFloatingHeader();
        super.addHeaderViews();
    }

    protected void setupFloatingHeader() {
        Fragment parent = getParentFragment();
        if (parent instanceof PullToRefreshBase.OnPullScrollListener && adapterView instanceof DSFloatingHeaderPullToRefreshListView) {
            ((DSFloatingHeaderPullToRefreshListView) adapterView).setOnPullScrollListener((PullToRefreshBase.OnPullScrollListener) parent);
        }
        if (parent instanceof FloatingHeaderHost && adapterView instanceof FloatingHeaderScrollView) {
            FloatingHeaderScrollView scrollView = (FloatingHeaderScrollView) adapterView;
            scrollView.setupFloatHeader(((FloatingHeaderHost) parent).createFloatingHeader(scrollView, adapterView));
        }
    }
}
