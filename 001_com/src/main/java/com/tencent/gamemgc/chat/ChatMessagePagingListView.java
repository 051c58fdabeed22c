/*
 * Extends ListView with upward paging: an internal scroll listener starts a load when the top of
 * the list comes into view, more pages exist and no load is running. The caller registers an
 * OnTriggerLoadMoreListener, fetches the page, gives it to the adapter, then calls
 * setFinishLoading, which clears the loading flag and adds or removes the loading header;
 * setSelectionWithHeader can then keep the scroll position. hasMore starts false, so nothing loads
 * and no header shows until setFinishLoading(true) is first called.
 */
package com.tencent.gamemgc.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tencent.gamejoy.R;

import java.util.LinkedList;
import java.util.List;

public class ChatMessagePagingListView extends ListView {
    static final String TAG = ChatMessagePagingListView.class.getSimpleName();


    AbsListView.OnScrollListener userScrollListener;

    boolean loading;
    boolean hasMore;
    private int pageIndex = 0;
    private OnTriggerLoadMoreListener loadMoreListener;
    private View loadingView;

    private AbsListView.OnScrollListener pagingScrollListener = new PagingScrollListener(this);

    public ChatMessagePagingListView(Context context) {
        super(context);
        init();
    }

    public ChatMessagePagingListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ChatMessagePagingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("NewApi")
    public ChatMessagePagingListView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        init();
    }

    private void init() {
        loadingView = new LoadingView(getContext());
        // The paging listener is installed through super because the override below only records
        // the caller's listener; going through the override would leave paging without its
        // listener.
        super.setOnScrollListener(pagingScrollListener);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Stores the caller's listener, which PagingScrollListener forwards every callback to, so
        // the paging listener stays installed.
        userScrollListener = l;
    }

    final void startLoading() {
        // Setting loading before notifying stops onScroll from firing more loads until
        // setFinishLoading runs.
        loading = true;
        if (loadMoreListener != null) {
            loadMoreListener.onTriggerLoadMore();
        }
    }

    public void setFinishLoading(boolean hasMore) {
        loading = false;
        setHasMore(hasMore);
    }

    public void setSelectionWithHeader(final int position) {
        if (hasMore) {
            // While the header is attached it occupies list position 0, so adapter position 5
            // becomes list position 6; the header height is used as the offset from the top.
            setSelectionFromTop(position + 1, loadingView.getHeight());
        } else {
            setSelectionFromTop(position, loadingView.getHeight());
        }
    }

    private void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        if (!this.hasMore) {
            removeHeaderView(loadingView);
        } else {
            // The header is added only when no view with R.id.loading_view is found in the list,
            // which keeps repeated setFinishLoading(true) calls from adding it again.
            View lv = findViewById(R.id.loading_view);
            if (lv == null) {
                addHeaderView(loadingView);
            }
        }
    }

    public void setOnTriggerLoadMoreListener(OnTriggerLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    interface OnTriggerLoadMoreListener {
        void onTriggerLoadMore();
    }

    /**
     * Passes every scroll callback on to the caller's listener and starts loading the next older
     * page when the loading header at the top comes into view.
     */
    private static class PagingScrollListener implements AbsListView.OnScrollListener {
        private final ChatMessagePagingListView listView;

        PagingScrollListener(ChatMessagePagingListView listView) {
            this.listView = listView;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (listView.userScrollListener != null) {
                listView.userScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (listView.userScrollListener != null) {
                listView.userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            // firstVisibleItem 0 means the header or the first row is on screen; visibleItemCount
            // > 0 skips layout passes where nothing is shown.
            if (listView.hasMore && !listView.loading && firstVisibleItem == 0 && visibleItemCount > 0) {
                listView.startLoading();
            }
        }
    }

    private static class LoadingView extends LinearLayout {
        public LoadingView(Context context) {
            super(context);
            init();
        }

        private void init() {
            inflate(getContext(), R.layout.mgc_progress_loading_view, this);
        }
    }

    abstract static class PagingAdapter<T> extends BaseAdapter {
        protected List<T> items;

        public PagingAdapter() {
            // Subclasses read and index items directly; each method below notifies the list once
            // per call, even when given an empty list.
            items = new LinkedList<T>();
        }

        public void prependItems(List<T> items) {
            // Inserts the whole batch at index 0 and keeps its order.
            this.items.addAll(0, items);
            this.notifyDataSetChanged();
        }

        public void appendItems(List<T> items) {
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }

        public void addItem(T item) {
            this.items.add(item);
            this.notifyDataSetChanged();
        }
    }
}
