/*
 * List page fragment that plugs its list into a floating header supplied by its parent fragment.
 * When header views are added, it first asks a parent that implements FloatingHeaderHost to create
 * the header for this page's "_page_key" argument. It then attaches the header and records its
 * height, and a global layout listener keeps that height current. A parent that implements
 * OnPullScrollListener also receives the list's pull-scroll events. Visibility hints turn
 * floating-header scrolling on only while the page is visible to the user. Two helpers move the
 * list to the top or to an offset relative to row 1.
 */
package com.tencent.wegame.common.floatingheaderfragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewTreeObserver;

import com.handmark.pulltorefresh.floating_header.FloatingHeader;
import com.handmark.pulltorefresh.floating_header.FloatingHeaderHost;
import com.handmark.pulltorefresh.floating_header.FloatingHeaderScrollView;
import com.handmark.pulltorefresh.floating_header.FloatingHeaderScrollViewHost;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.dslist.core.BaseItemListFragment;
import com.tencent.localdslist.DSFloatingHeaderPullToRefreshListView;
import com.tencent.wegame.common.ui.ResetScrollAble;

/**
 * Page基类
 */
public class FloatingHeaderBaseListPageFragment extends BaseItemListFragment implements FloatingHeaderScrollViewHost, ResetScrollAble {
    /**
     * Last known header height, set in setupFloatingHeader and re-read on each global layout.
     */
    protected int floatingHeaderFullHeight;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skipped while adapterView is null, for example when the hint arrives before the view
        // exists.
        if (adapterView != null) {
            FloatingHeaderScrollView.Helper.setFloatingHeaderScrollEnabled(adapterView.getDSView(), getUserVisibleHint());
        }
    }

    @Override
    public FloatingHeaderScrollView getFloatingHeaderScrollView() {
        // Unchecked cast: it throws ClassCastException if adapterView is another type, and returns
        // null when adapterView is null.
        return (FloatingHeaderScrollView) adapterView;
    }

    /**
     * 恢复到初始位置
     */
    @Override
    public void resetScroll() {
        // Acts only on the floating-header list type and does nothing otherwise.
        if (adapterView instanceof DSFloatingHeaderPullToRefreshListView) {
            DSFloatingHeaderPullToRefreshListView floatingHeaderPullToRefreshListView = (DSFloatingHeaderPullToRefreshListView) adapterView;
            if(floatingHeaderPullToRefreshListView.getRefreshableView() != null) {
                floatingHeaderPullToRefreshListView.getRefreshableView().setSelection(0);
            }
        }
    }

    /**
     * 调整列表到正常位置
     */
    public void adjustScroll(int top) {
        if (adapterView instanceof DSFloatingHeaderPullToRefreshListView) {
            DSFloatingHeaderPullToRefreshListView floatingHeaderPullToRefreshListView = (DSFloatingHeaderPullToRefreshListView) adapterView;
            if(floatingHeaderPullToRefreshListView.getRefreshableView() != null) {
                // With top 0, the list moves only when its first visible position is below 1, so a
                // list already scrolled past row 1 is left alone. For example, top=0 with first
                // visible 3 makes no change, while top=50 places row 1 50px from the top.
                if(top != 0 || floatingHeaderPullToRefreshListView.getRefreshableView().getFirstVisiblePosition() < 1) {
                    floatingHeaderPullToRefreshListView.getRefreshableView().setSelectionFromTop(1,top);
                }
            }
        }
    }

    @Override
    protected void addHeaderViews() {
        // Sets up the floating header before the superclass adds its own header views.
        setupFloatingHeader();
        super.addHeaderViews();
    }

    protected void setupFloatingHeader() {
        PullToRefreshBase.OnPullScrollListener hostOnPullScrollListener = getHostOnPullScrollListener();
        // Unchecked cast: assumes adapterView is a DSFloatingHeaderPullToRefreshListView whenever
        // the parent listens for pull scroll.
        if (hostOnPullScrollListener != null)
            ((DSFloatingHeaderPullToRefreshListView) adapterView).setOnPullScrollListener(hostOnPullScrollListener);
        FloatingHeaderHost floatingHeaderHost = getFloatingHeaderHost();
        if (floatingHeaderHost != null && adapterView instanceof FloatingHeaderScrollView) {
            FloatingHeaderScrollView adapterViewFH = (FloatingHeaderScrollView) adapterView;
            // getArguments() must be non-null here. The host builds the header for this page's
            // key.
            FloatingHeader headerContainer = floatingHeaderHost.createFloatingHeader(adapterViewFH, getArguments().getString("_page_key"));
            adapterViewFH.setupFloatHeader(headerContainer);
            // May read 0 if the header has not been laid out yet; the layout listener in initView
            // later updates this value.
            floatingHeaderFullHeight = headerContainer.getHeight();
        }
    }

    /**
     * Asks the host to create the header again just to read its height. It returns 0 when there is
     * no host or the list is not a floating-header list.
     */
    protected int getFloatingHeaderHeight(){
        FloatingHeaderHost floatingHeaderHost = getFloatingHeaderHost();
        if (floatingHeaderHost != null && adapterView instanceof FloatingHeaderScrollView) {
            FloatingHeaderScrollView adapterViewFH = (FloatingHeaderScrollView) adapterView;
            FloatingHeader headerContainer = floatingHeaderHost.createFloatingHeader(adapterViewFH, getArguments().getString("_page_key"));
            return headerContainer.getHeight();
        }
        return 0;
    }

    protected PullToRefreshBase.OnPullScrollListener getHostOnPullScrollListener() {
        // Both capabilities come from the parent fragment; each getter returns null when there is
        // no parent or the parent lacks the interface.
        Fragment parent = getParentFragment();
        if (parent instanceof PullToRefreshBase.OnPullScrollListener)
            return (PullToRefreshBase.OnPullScrollListener) parent;
        return null;
    }

    protected FloatingHeaderHost getFloatingHeaderHost() {
        Fragment parent = getParentFragment();
        if (parent instanceof FloatingHeaderHost)
            return (FloatingHeaderHost) parent;
        return null;
    }


    @Override
    protected void initView(View view) {
        super.initView(view);

        // Fires after every layout pass of this view tree and re-reads the header height, so
        // floatingHeaderFullHeight follows later size changes.
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        final int height = getFloatingHeaderHeight();
                        if(height != floatingHeaderFullHeight){
                            floatingHeaderFullHeight = height;
                        }
                    }
                }
        );

    }
}
