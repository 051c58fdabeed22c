/*
 * Connects a pull-to-refresh ListView to the floating header logic. Every constructor creates the
 * shared implementation and installs a scroll listener that recomputes the header offset on each
 * scroll event. setupFloatHeader registers this view for height changes and adds the placeholder
 * row as a list header. The pull state callbacks run the base behaviour first and then mirror the
 * state into the placeholder row. scrollToHeader places the first list item so it lines up with
 * the header's current offset.
 */
package com.handmark.pulltorefresh.floating_header;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * Pull Refresh ListView with float header.
 *
 * <p>
 *     Simple extension based on {@link PullToRefreshListView}. Automatically adds one empty
 *     {@link View} as header. Then listen on list view change event, find and calculates
 *     offset of the header.
 * </p>
 *
 * <p>
 *     Developer should call {@link #setupFloatHeader(FloatingHeader)} and provide
 *     header instance.
 * </p>
 */
public class FloatingHeaderPullRefreshListView extends PullToRefreshListView implements
        FloatingHeader.OnHeaderHeightChangedListener,
        FloatingHeaderFollowable,
        FloatingHeaderScrollView {

    private FloatingHeaderPullRefreshImpl headerImpl;
    private List<AbsListView.OnScrollListener> scrollListeners;

    public FloatingHeaderPullRefreshListView(Context context) {
        super(context);
        initScrollListener(null);
    }

    public FloatingHeaderPullRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScrollListener(attrs);
    }

    public FloatingHeaderPullRefreshListView(Context context, Mode mode) {
        super(context, mode);
        initScrollListener(null);
    }

    public FloatingHeaderPullRefreshListView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
        initScrollListener(null);
    }

    /**
     * Runs after super in every constructor, so headerImpl exists before any scroll callback
     * arrives. This becomes the list's OnScrollListener; setting another one on the list later
     * would replace it and stop the header updates.
     */
    private void initScrollListener(AttributeSet attrs) {
        headerImpl = new FloatingHeaderPullRefreshImpl(this, attrs);
        getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                notifyFloatingHeader();
                if (scrollListeners != null) {
                    for(AbsListView.OnScrollListener l : scrollListeners) {
                        l.onScrollStateChanged(view, scrollState);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                notifyFloatingHeader();
                if (scrollListeners != null) {
                    for(AbsListView.OnScrollListener l : scrollListeners) {
                        l.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                    }
                }
            }

            private void notifyFloatingHeader() {
                if (headerImpl != null) {
                    headerImpl.onScrolled();
                }
            }
        });
    }

    /**
     * Registers for height changes before building the row, so the placeholder follows later
     * resizes. The loading layout from getHeaderLayout supplies the image and background that are
     * copied. Each call adds another header row.
     */
    @Override
    public void setupFloatHeader(@NonNull FloatingHeader header) {
        header.addHeightListener(this);
        View headerView = headerImpl.attachHeader(header, this.getHeaderLayout());
        if (headerView != null) {
            getRefreshableView().addHeaderView(headerView);
        }
    }

    @Override
    public void setEnableFloatingHeaderScroll(boolean scrollable) {
        headerImpl.setEnabled(scrollable);
    }

    /**
     * Returns the offset computed from the current layout, not the last value applied to the
     * header.
     */
    public int getScroll() {
        return headerImpl.getScrollOffset();
    }

    /**
     * The header's offset is the negated scroll, so the list is placed to match it. Example: after
     * setOffset(50) the header reports -50, and item 0's top is placed at -50, scrolling the list
     * up by 50.
     */
    @Override
    public void scrollToHeader(boolean animate) {
        int offset = headerImpl.getHeader().getOffset();
        if (animate) {
            throw new UnsupportedOperationException("not ok yet !");
        } else {
            selectFromTop(0, offset);
        }
    }

    private void selectFromTop(int index, int offset) {
        ListView v = getRefreshableView();
        v.setSelectionFromTop(index, offset);
    }

    /**
     * The base behaviour runs first, then the placeholder row mirrors the new state.
     */
    @Override
    protected void onPullToRefresh() {
        super.onPullToRefresh();
        if (headerImpl != null) {
            headerImpl.onPull();
        }
    }

    @Override
    protected void onRefreshing(boolean override) {
        super.onRefreshing(override);
        if (headerImpl != null) {
            headerImpl.onRefresh();
        }
    }

    @Override
    protected void onReleaseToRefresh() {
        super.onReleaseToRefresh();
        if (headerImpl != null) {
            headerImpl.onRelease();
        }
    }

    @Override
    protected void onReset() {
        super.onReset();
        if (headerImpl != null) {
            headerImpl.onReset();
        }
    }

    /**
     * Forwards height changes from the floating header so the placeholder is resized.
     */
    @Override
    public void onHeightChanged() {
        if (headerImpl != null) {
            headerImpl.onHeightChanged();
        }
    }

    @Override
    public void setHeaderBackground(int background) {
        super.setHeaderBackground(background);
        if (headerImpl != null) {
            headerImpl.setHeaderBackground(background);
        }
    }

    /**
     * The implementation's hook runs after the base class has saved its own state.
     */
    @Override
    protected void onPtrSaveInstanceState(Bundle outState) {
        super.onPtrSaveInstanceState(outState);
        headerImpl.saveState(outState);
    }

    @Override
    protected void onPtrRestoreInstanceState(Bundle savedInstanceState) {
        super.onPtrRestoreInstanceState(savedInstanceState);
        headerImpl.restoreState(savedInstanceState);
    }

    /**
     * Colours both the loading layout and the placeholder. Before setupFloatHeader it only logs an
     * error and returns.
     */
    public void setFloatingHeaderBgColor(int color) {
        headerImpl.setLoadingBackground(color);
    }

}
