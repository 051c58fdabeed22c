/*
 * Wraps a RecyclerView in a pull-down refresh layout and drives paging through the adapter's
 * ProtocolWrapper. initAdapter must run first. It wires the adapter's load-more callback to
 * loadMore and the pull gesture to refresh, then starts a first refresh. Both refresh and loadMore
 * turn a response into a list and a finished flag through the adapter and pass them to setData.
 * setData replaces or appends the items and updates the load-more footer. The shared mRefreshSeq
 * lets a load-more response that arrives after a newer refresh be dropped.
 */
package com.tencent.wegame.common.recyclerview;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.wegame.common.R;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.common.utils.NetworkStateUtils;

import java.util.List;

/**
 * 下拉刷新RecyclerView
 */
public class PullToRefreshRecyclerView extends FrameLayout {

    private RecyclerView mRecyclerView;
    protected RecyclerHeaderRefreshLayout mRefreshLayout;
    private PullToRefreshAdapter mAdapter;

    private OnPullRefreshListener mOnPullRefreshListener;

    /**
     * Counts refresh calls. loadMore captures the count and discards its result if it has changed,
     * so page data from before a refresh is never appended to the new items.
     */
    private int mRefreshSeq;


    public PullToRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PullToRefreshAdapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        mRecyclerView.addItemDecoration(decor);
    }

    /**
     * Must be called before refresh or loadMore, because both use mAdapter without a null check.
     * The pull listener is only installed here, so pulling does nothing before this call. The
     * final refresh loads the first page right away.
     */
    public void initAdapter(final PullToRefreshAdapter adapter) {
        this.mAdapter = adapter;
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, this);
        mAdapter.closeLoadAnimation();
        mRecyclerView.setAdapter(mAdapter);
        initRefreshLayout();
        refresh();
    }

    public void setBackgroundColor(@ColorInt int refreshColor, @ColorInt int recyclerColor) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(refreshColor);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setBackgroundColor(recyclerColor);
        }
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        mOnPullRefreshListener = listener;
    }

    public void setRefreshView(View view, ViewGroup.LayoutParams params) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshView(view, params);
        }

    }

    /**
     * A null view is ignored. Otherwise the header spans the full width and wraps its height.
     */
    public void setHeaderRefreshView(View view){
        if (view != null){
            mRefreshLayout.setHeaderRefreshView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Lets the refresh layout recompute its measurements, then requests a layout pass so the new
     * sizes take effect.
     */
    public void resetViewMeasure(){
        mRefreshLayout.resetViewMeasure();
        requestLayout();
    }

    /**
     * Inflates the layout into this FrameLayout. It installs PullLinearLayoutManager as the
     * default, which setLayoutManager can replace, and an 80dp RefreshLoadingView as the default
     * refresh view.
     */
    private void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_pulltorefresh_recyclerview_gj, this);
        mRefreshLayout = (RecyclerHeaderRefreshLayout) findViewById(R.id.refresh_layout);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_list);
        mRecyclerView.setLayoutManager(new PullLinearLayoutManager(context));
        initDefaultRefreshView(context);
    }

    private void initDefaultRefreshView(Context context) {
        this.setRefreshView(new RefreshLoadingView(context), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) DeviceUtils.dp2px(context, 80)));
    }

    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshListener(new RecyclerHeaderRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starts the reload first and then notifies the outside listener, so the listener
                // runs with the request already in flight.
                refresh();
                if (mOnPullRefreshListener != null) {
                    mOnPullRefreshListener.onRefresh();
                }
            }
        });
    }

    public void refresh() {
        // Params are reset before the request so it asks for the first page. Load-more is disabled
        // so a footer request cannot run alongside the refresh.
        mAdapter.resetParam();
        mRefreshSeq++;
        mAdapter.setEnableLoadMore(false);
        final ProtocolWrapper protocolWrapper = mAdapter.getProtocolWrapper();
        if (protocolWrapper != null) {
            protocolWrapper.request(new ProtocolCallback() {
                @Override
                public void onSuccess(Object data) {
                    // Results are applied only if the adapter still accepts this wrapper.
                    // Otherwise nothing changes here, including the spinner.
                    if (mAdapter.isCorrectRequest(protocolWrapper)) {
                        mAdapter.resetParam();
                        List list = mAdapter.resolveData(data);
                        boolean finish = mAdapter.isScrollFinish(data);
                        setData(true, finish, list);
                        mRefreshLayout.setRefreshing(false);
                        // Runs after setData so the next load-more request is built from this
                        // response.
                        mAdapter.updateParam(data);
                    }
                }

                @Override
                public void onFail(int errCode, String errString, Object data) {
                    // On failure the old items stay, load-more is re-enabled and the spinner
                    // stops. When offline a network-error toast is shown; otherwise errString is
                    // shown if it is non-empty, and nothing is shown if it is empty.
                    mAdapter.refreshFail();
                    if (!NetworkStateUtils.isNetworkAvailable(getContext())) {
                        WGToast.showNetworkErrorToast(getContext());
                    } else {
                        if (!TextUtils.isEmpty(errString)) {
                            WGToast.showToast(errString);
                        }
                    }
                    mAdapter.setEnableLoadMore(true);
                    mRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    public void loadMore() {
        ProtocolWrapper protocolWrapper = mAdapter.getProtocolWrapper();
        // Snapshot of the refresh count at the moment this page was requested.
        final int seq = mRefreshSeq;
        if (protocolWrapper != null) {
            protocolWrapper.request(new ProtocolCallback() {
                @Override
                public void onSuccess(Object data) {
                    // If a refresh started while this page was loading, the counter has moved on,
                    // so the page belongs to replaced data and is dropped.
                    if (seq != mRefreshSeq) {
                        return;
                    }
                    List list = mAdapter.resolveData(data);
                    boolean finish = mAdapter.isScrollFinish(data);
                    setData(false, finish, list);
                    mAdapter.updateParam(data);
                }

                @Override
                public void onFail(int errCode, String errString, Object data) {
                    // Unlike the success path, the failure is reported to the adapter even if a
                    // refresh has started since.
                    mAdapter.loadMoreFail();
                    if (!NetworkStateUtils.isNetworkAvailable(getContext())) {
                        WGToast.showNetworkErrorToast(getContext());
                    } else {
                        if (!TextUtils.isEmpty(errString)) {
                            WGToast.showToast(errString);
                        }
                    }
                }
            });
        }
    }

    /**
     * A null list counts as size 0. Example: a refresh that returns 20 items with finish false
     * replaces the data and calls loadMoreComplete. A load-more that returns 0 items appends
     * nothing and calls loadMoreEnd(false).
     */
    private void setData(boolean isRefresh, boolean isScrollFinish, List list) {
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mAdapter.addData(list);
            }
        }
        // An empty page ends paging even when the response is not flagged as finished.
        if (isScrollFinish || size == 0) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Called only after a pull gesture has started a refresh. It is not called for the refresh
     * started by initAdapter or for direct refresh calls.
     */
    public interface OnPullRefreshListener {
        void onRefresh();
    }
}
