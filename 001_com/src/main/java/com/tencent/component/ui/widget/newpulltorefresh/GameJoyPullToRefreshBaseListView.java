/*
 * Wraps a ListView built by a subclass in the pull-to-refresh container and adds a
 * click-to-load-more footer and an empty-state header to it. createRefreshableView asks the
 * subclass for the list, then configureListView attaches the footer, a blank placeholder header
 * and a scroll listener, and makes the footer the inherited onRefreshListener. hideLoadMoreFooter
 * and showLoadMoreFooter change the footer flag and that listener together. refreshEmptyView adds
 * the custom or default empty view as the only header while the adapter is empty. Each
 * finishRefresh variant ends in refreshComplete on the base class and may show a short error
 * toast.
 */
package com.tencent.component.ui.widget.newpulltorefresh;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.tencent.component.utils.PlatformUtil;

public abstract class GameJoyPullToRefreshBaseListView<T extends ListView> extends PullToRefreshBase
{

    /**
     * True while the load-more footer is attached; it guards hideLoadMoreFooter and
     * showLoadMoreFooter so each removes or adds the footer at most once in a row.
     */
    private boolean loadMoreEnabled = true;
    /**
     * When false, refreshEmptyView and hideEmptyView leave both empty views alone.
     */
    private boolean emptyViewEnabled = true;
    private BaseAdapter adapter;
    AbsListView.OnScrollListener onScrollListener;
    /**
     * Blank header added at setup and removed by the first refreshEmptyView or by disabling the
     * empty view; it is null once removed.
     */
    private View placeholderHeader;
    private EmptyView defaultEmptyView;
    private View loadMoreFooter;
    /**
     * A non-null custom emptyView takes priority over defaultEmptyView wherever one of them is
     * added or removed as a header.
     */
    private View emptyView = null;

    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        return createListView(context, attrs);
    }

    public GameJoyPullToRefreshBaseListView(Context context) {
        super(context);
    }

    public GameJoyPullToRefreshBaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameJoyPullToRefreshBaseListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Final, so every subclass list gets the footer, header and scroll listener; subclasses only
     * supply the instance through instantiateListView.
     */
    protected final T createListView(Context context, AttributeSet attrs) {
        T view = instantiateListView(context, attrs);
        configureListView(view, context, attrs);
        return view;
    }

    protected void configureListView(T view, Context context, AttributeSet attrs) {
        if (view == null) {
            return;
        }

        // Header and footer are attached here, before any setAdapter call, and the footer starts
        // attached to match loadMoreEnabled being true.
        loadMoreFooter = new LoadMoreDefaultFooterView(context, attrs);
        loadMoreFooter.setOnClickListener(new LoadMoreClickListener(this));
        if (loadMoreFooter instanceof OnRefreshListener)
            onRefreshListener = ((OnRefreshListener) loadMoreFooter);
        view.addFooterView(loadMoreFooter);
        this.loadMoreEnabled = true;

        this.defaultEmptyView = new EmptyView(context);
        this.placeholderHeader = new View(context);
        view.addHeaderView(this.placeholderHeader);
        // android.R.id.list
        view.setId(16908298);
        view.setOnScrollListener(new ListScrollListener(this));
    }

    protected abstract T instantiateListView(Context paramContext, AttributeSet paramAttributeSet);

    @Override
    protected boolean isLastItemVisible() {
        // Adds a data check on top of the base test, preferring the adapter given to setAdapter
        // over the list's own adapter. With 5 items the last visible position must be at least 4;
        // with no items or no adapter the result is false.
        if (super.isLastItemVisible()) {
            int adapterCount = 0;
            if (this.adapter != null)
                adapterCount = this.adapter.getCount();
            else if (((ListView) this.refreshableView).getAdapter() != null) {
                adapterCount = ((ListView) this.refreshableView).getAdapter().getCount();
            }
            return (adapterCount != 0) && (((ListView) this.refreshableView).getLastVisiblePosition() >= adapterCount - 1);
        }
        return false;
    }

    @Override
    public void hideLoadMoreFooter() {
        if (this.loadMoreFooter == null)
            return;
        if ((this.loadMoreEnabled) && (this.refreshableView != null)) {
            this.loadMoreEnabled = false;
            ((ListView) this.refreshableView).removeFooterView(this.loadMoreFooter);
            // Dropping the listener stops the detached footer from getting refresh callbacks;
            // notifyDataSetChanged then lays the rows out again.
            this.onRefreshListener = null;
            if (this.adapter != null)
                this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadMoreFooter() {
        if (this.loadMoreFooter == null)
            return;
        // Re-adds the footer only while no adapter is set on the list; once setAdapter has run,
        // this call changes nothing and the flag stays false.
        if ((!this.loadMoreEnabled) && (this.refreshableView != null) && (((ListView) this.refreshableView).getAdapter() == null)) {
            this.loadMoreEnabled = true;
            ((ListView) this.refreshableView).addFooterView(this.loadMoreFooter);
            if ((this.loadMoreFooter instanceof OnRefreshListener)) {
                this.onRefreshListener = ((OnRefreshListener) this.loadMoreFooter);
            }
            if (this.adapter != null)
                this.adapter.notifyDataSetChanged();
        }
    }

    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        this.onScrollListener = l;
    }

    public void setAdapter(BaseAdapter adapter) {
        ((ListView) this.refreshableView).setAdapter(adapter);
        this.adapter = adapter;
    }

    @Override
    public void setRefreshComplete(boolean success) {
        // Same as finishRefresh with no message, which treats more data as loadable and data as
        // requested.
        finishRefresh(success, null);
    }

    public void finishRefresh(boolean success, String errorMessage) {
        finishRefreshWithLoadMore(success, true, errorMessage);
    }

    /**
     * Unlike finishRefreshFull, this leaves the load-more state untouched; the toast shows only on
     * failure with non-empty text, at short length (0).
     */
    public void finishRefreshWithToast(boolean success, String errorTips, boolean hadRequestData) {
        super.refreshComplete(success, hadRequestData);
        if ((!success) && (!TextUtils.isEmpty(errorTips)))
            Toast.makeText(getContext(), errorTips, 0).show();
    }

    public void finishRefreshWithLoadMore(boolean success, boolean loadMore, String errorMsg) {
        finishRefreshFull(success, loadMore, errorMsg, true);
    }

    public void finishRefreshFull(boolean success, boolean loadMore, String errorTips, boolean hadRequestData) {
        // Ends the refresh on the base first, then passes success and loadMore to
        // updateLoadMoreState, then shows the failure toast if there is text.
        super.refreshComplete(success, hadRequestData);
        updateLoadMoreState(success, loadMore);
        if ((!success) && (!TextUtils.isEmpty(errorTips)))
            Toast.makeText(getContext(), errorTips, 0).show();
    }

    @Override
    public T getRefreshableView()
    {
        return (T) this.refreshableView;
    }

    public void setDefaultEmptyMessage(String text) {
        // Creates the default view when it is null, so a message can be set before or after setup.
        if (this.defaultEmptyView == null) {
            this.defaultEmptyView = new EmptyView(getContext());
        }
        this.defaultEmptyView.setMessage(text);
    }

    public void setDefaultEmptyMessage(int resId) {
        if (this.defaultEmptyView == null) {
            this.defaultEmptyView = new EmptyView(getContext());
        }
        this.defaultEmptyView.setMessage(resId);
    }

    public void setEmptyView(View view) {
        if (view == null) {
            return;
        }

        // Any header present here is treated as the current empty view and removed before the new
        // one is stored; the new view is not added here, refreshEmptyView does that.
        if (((ListView) this.refreshableView).getHeaderViewsCount() > 0) {
            if (this.emptyView != null)
                ((ListView) this.refreshableView).removeHeaderView(this.emptyView);
            else {
                ((ListView) this.refreshableView).removeHeaderView(this.defaultEmptyView);
            }
        }
        // MATCH_PARENT in both directions, so the empty view fills the list when shown as its
        // header.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(-1, -1);
        view.setLayoutParams(params);

        // An EmptyView becomes the new default and clears any custom view, so the default is the
        // one used from then on.
        if ((view instanceof EmptyView)) {
            this.defaultEmptyView = ((EmptyView) view);
            this.emptyView = null;
        } else {
            this.emptyView = view;
        }
    }

    public void setEmptyViewMode(int mode) {
        // Needs defaultEmptyView, which configureListView or setDefaultEmptyMessage creates.
        this.defaultEmptyView.setEmptyMode(mode);
    }

    public void setEmptyViewEnable(boolean enable) {
        this.emptyViewEnabled = enable;
        // Disabling removes the placeholder and both empty views; enabling again re-adds nothing
        // here, only a later refreshEmptyView call can add an empty view.
        if ((!enable) && (this.refreshableView != null)) {
            ((ListView) this.refreshableView).removeHeaderView(this.placeholderHeader);
            this.placeholderHeader = null;
            if (this.emptyView != null) {
                ((ListView) this.refreshableView).removeHeaderView(this.emptyView);
            }
            if (this.defaultEmptyView != null)
                ((ListView) this.refreshableView).removeHeaderView(this.defaultEmptyView);
        }
    }

    @Override
    @TargetApi(18)
    protected void refreshEmptyView() {
        // The placeholder goes first, so the header count checked below only sees the empty view.
        if (this.placeholderHeader != null) {
            ((ListView) this.refreshableView).removeHeaderView(this.placeholderHeader);
            this.placeholderHeader = null;
        }
        if (this.emptyViewEnabled) {
            if (this.emptyView != null) {
                this.emptyView.setVisibility(View.VISIBLE);
            }
            if (this.defaultEmptyView != null) {
                this.defaultEmptyView.setVisibility(View.VISIBLE);
            }
            // Empty when either the stored adapter or the list's own adapter reports 0 items; with
            // no adapter at all neither holds and the removal branch runs.
            if (((this.adapter != null) && (this.adapter.getCount() == 0))
                    || ((((ListView) this.refreshableView).getAdapter() != null) && (((ListView) this.refreshableView).getAdapter().getCount() == 0))) {
                // A header count of 0 means no empty view is in place yet, so adding only here
                // keeps a single copy.
                if (((ListView) this.refreshableView).getHeaderViewsCount() == 0) {
                    if (this.emptyView != null)
                        ((ListView) this.refreshableView).addHeaderView(this.emptyView);
                    else
                        ((ListView) this.refreshableView).addHeaderView(this.defaultEmptyView);
                }
            }
            else if (((ListView) this.refreshableView).getHeaderViewsCount() != 0)
                if (this.emptyView != null)
                    ((ListView) this.refreshableView).removeHeaderView(this.emptyView);
                else
                    ((ListView) this.refreshableView).removeHeaderView(this.defaultEmptyView);
        }
    }

    public void setDefEmptyImage(int res) {
        this.defaultEmptyView.setIcon(res);
    }

    @Override
    protected void hideEmptyView() {
        // Only visibility changes; the header stays attached and keeps its space in the list.
        if (this.emptyViewEnabled) {
            if (this.emptyView != null)
                this.emptyView.setVisibility(View.INVISIBLE);
            if (this.defaultEmptyView != null)
                this.defaultEmptyView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets the list's current adapter on it again before selecting.
     */
    @Override
    public void scrollToPosition(int position) {
        ((ListView) this.refreshableView).setAdapter(((ListView) this.refreshableView).getAdapter());
        ((ListView) this.refreshableView).setSelection(position + ((ListView) this.refreshableView).getHeaderViewsCount());
        // Selection adds the header count so position counts data rows, e.g. position 3 with one
        // header selects row 4. When PlatformUtil reports 8 or higher the list is nudged 10
        // pixels, then scrollTo resets this container's horizontal scroll to 0 and keeps its
        // vertical offset.
        if (PlatformUtil.version() >= 8)
            ((ListView) this.refreshableView).smoothScrollBy(0, 10);
        scrollTo(0, getScrollY());
    }
}
