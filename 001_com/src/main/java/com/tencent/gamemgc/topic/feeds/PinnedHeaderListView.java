/*
 * ListView that draws the current section's header pinned over its top edge, asks for the next
 * page when the end comes into view, and shows an empty view. It registers itself as its own
 * scroll listener and forwards every scroll event to any listener set from outside. On each scroll
 * it finds the section of the first visible adapter row, gets that section's header view from the
 * adapter and lays it out. It also computes an offset so that the next section's header pushes the
 * pinned one up, and dispatchDraw paints the result over the rows. For paging, loadMore marks a
 * request as running; the caller ends it with setLoadMoreResult, which updates hasMore and the
 * footer's loading or error state.
 */
package com.tencent.gamemgc.topic.feeds;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamemgc.common.ui.component.MgcEmptyView;
import com.tencent.gamemgc.framework.log.ALog;

public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {

    private final static ALog.ALogger       LOG                  = new ALog.ALogger("TopicFeeds", "PinnedHeaderListView");

    private PinnedSectionedHeaderAdapter   adapter;
    private View                           pinnedHeader;
    /**
     * Section whose header was last laid out; getHeaderView lays out again only when the section
     * changes.
     */
    private int                            pinnedPosition       = 0;
    /**
     * View type of the header last pinned; the old header view is offered for reuse only when the
     * new section has the same type.
     */
    private int                            pinnedSection        = 0;
    /**
     * Vertical shift for drawing the pinned header, either 0 or negative while the next header
     * pushes it up.
     */
    private float                          pinnedOffset;
    /**
     * Measure mode from the last onMeasure, reused when the pinned header is measured to the
     * list's width.
     */
    private int                            widthMode;
    private int                            heightMode;
    private boolean                        pinHeaders           = true;
    private OnScrollListener               scrollListener;

    private LoadingFooter                  loadingFooter;
    private TextView                       footerLabel;
    private OnLoadMoreItemListener         loadMoreListener;

    /**
     * True from loadMore until setLoadMoreResult, so scroll events in between do not request the
     * same page twice.
     */
    private boolean                        loadingMore;                     //加载更多状态标志
    /**
     * Set by a failed load; automatic loading stays blocked until the footer's error view is
     * tapped.
     */
    private boolean                        loadFailed;                      //加载错误标志
    private boolean                        hasMore;

    private MgcEmptyView                   emptyView;

    private boolean                        emptyEnabled         = false;
    private int                            emptyBackgroundColor = 0x00ffffff;
    private String                         defaultEmptyMessage;

    public PinnedHeaderListView(Context context) {
        super(context);
        // Calls the superclass directly because the overridden setOnScrollListener only stores an
        // outside listener; the list itself must report to this class.
        super.setOnScrollListener(this);
        initFooter();
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
        initFooter();
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
        initFooter();
    }

    private void initFooter() {
        loadingMore = false;
        loadingFooter = new LoadingFooter(getContext());
        footerLabel = (TextView) loadingFooter.findViewById(R.id.tv_loading_more_page_label);
        // Added at construction; setHasMoreItems removes the footer or adds it again as paging
        // state changes.
        addFooterView(loadingFooter);
    }

    public void setPinHeaders(boolean b) {
        pinHeaders = b;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Dropped so that a header view from the old adapter is never drawn or reused.
        pinnedHeader = null;
        // Any adapter that does not implement PinnedSectionedHeaderAdapter fails here with a
        // ClassCastException.
        this.adapter = (PinnedSectionedHeaderAdapter) adapter;
        super.setAdapter(adapter);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        // the last item is visible: request the next page
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            // No new request while one is running, after the last page, or after a failure. A tap
            // on the footer's error view retries, and loadMore clears loadFailed when it does.
            if (!loadingMore && hasMore && !loadFailed) {
                loadMore();
            }
        }

        // Nothing is pinned when the adapter is missing or empty, pinning is off, or a list header
        // view is still the first visible row. In those cases any header hidden earlier is shown
        // again, along with its tag.
        if (adapter == null
                || adapter.getCount() == 0
                || !pinHeaders
                || (firstVisibleItem - getHeaderViewsCount()
                        < 0)) {
            pinnedHeader = null;
            pinnedOffset = 0f;
            for (int x = 0; x < visibleItemCount; x++) {
                View v = getChildAt(x);
                if(v != null) {
                    v.setVisibility(View.VISIBLE);
                    View tag = v.findViewById(R.id.head_tag);
                    if (tag != null)
                        tag.setVisibility(View.VISIBLE);
                }
            }
            return;
        }
        // Converts to an adapter position; for example, with one list header view, list position 5
        // is adapter position 4.
        firstVisibleItem -= getHeaderViewsCount();

        int section = adapter.getSectionForPosition(firstVisibleItem);
        int viewType = adapter.getSectionViewType(section);

        // Passes the previous view for reuse only if its view type matches this section's;
        // otherwise null, so the adapter builds a new one.
        pinnedHeader = getHeaderView(section,
                pinnedSection == viewType ? pinnedHeader : null);
        pinnedHeader.setBackgroundColor(0);
        layoutHeader(pinnedHeader);
        pinnedSection = viewType;
        pinnedOffset = 0f;

        // Scans the visible rows for section headers. When one sits between the top and the pinned
        // header's height, the offset becomes its top minus its own height. For example, a top of
        // 30 and a height of 40 give -10, so the pinned header slides up to meet it.
        for (int x = firstVisibleItem; x < firstVisibleItem + visibleItemCount; x++) {
            if (adapter.isSectionHeader(x)) {
                View header = getChildAt(x - firstVisibleItem);
                float headerTop = header.getTop();
                float pinnedHeaderHeight = pinnedHeader.getMeasuredHeight();
                header.setVisibility(View.VISIBLE);
                // Every section header layout must contain a head_tag view, because this lookup is
                // not checked for null.
                header.findViewById(R.id.head_tag).setVisibility(View.VISIBLE);

                if (pinnedHeaderHeight >= headerTop && headerTop > 0) {
                    pinnedOffset = headerTop - header.getHeight();
                } else if (headerTop < 0) {
                    // The tag of a header that has scrolled partly above the top is hidden,
                    // because the pinned copy is drawn over that spot.
                    header.findViewById(R.id.head_tag)
                            .setVisibility(INVISIBLE);
                }
            }
        }

        // Requests a redraw so dispatchDraw paints the header at its new offset.
        invalidate();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    private View getHeaderView(int section, View oldView) {
        // Layout is needed when the section changed or no old view was passed in, since the
        // adapter then returns a view that has not been measured.
        boolean shouldLayout = (section != pinnedPosition) || (oldView == null);
        View view = adapter.getHeaderView(section, oldView, this);
        if (shouldLayout) {
            layoutHeader(view);
            pinnedPosition = section;
        }
        return view;
    }

    private void layoutHeader(View header) {
        // A header with no pending layout request keeps its current size, so unchanged reused
        // headers are not measured again.
        if(!header.isLayoutRequested()) return;
        int width = getMeasuredWidth();
        ViewGroup.LayoutParams params = header.getLayoutParams();
        int widthSpec = MeasureSpec.makeMeasureSpec(width, widthMode);
        int heightSpec;

        // A positive fixed height in the layout params is measured exactly; otherwise the header
        // is measured with no limit and takes its content height.
        if (params != null && params.height > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(params.height,
                    MeasureSpec.EXACTLY);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
        }

        header.measure(widthSpec, heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(),
                header.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (adapter == null || !pinHeaders || pinnedHeader == null) {
            return;
        }
        // Save and restore keep the translate and clip to the pinned header. The clip stops its
        // drawing at its measured height below the shifted origin.
        int saveCount = canvas.save();
        canvas.translate(0, pinnedOffset);
        canvas.clipRect(0, 0, getWidth(), pinnedHeader.getMeasuredHeight());
        pinnedHeader.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Kept only for later header measuring; the list's own measuring is already done by the
        // superclass.
        widthMode = MeasureSpec.getMode(widthMeasureSpec);
        heightMode = MeasureSpec.getMode(heightMeasureSpec);
    }

    public static abstract class OnItemClickListener implements
            AdapterView.OnItemClickListener {
    }

    /**
     * Listener to run when the bottom of the list is reached.
     */
    public interface OnLoadMoreItemListener {
        void onLoadMore();
    }

    /**
     * Only accepts the nested abstract type; the overload inherited from the superclass still
     * accepts any listener.
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        super.setOnItemClickListener(l);
    }

    public void setLoadingMorePageLabel(String str) {
        if (footerLabel != null) {
            footerLabel.setText(str);
        }
    }

    /**
     * Without a listener nothing changes, so the next scroll to the end tries again. The flags are
     * set before the listener runs, so a scroll event fired during the call makes no second
     * request.
     */
    final void loadMore() {
        if (loadMoreListener != null) {
            loadFailed = false;
            loadingMore = true;
            loadMoreListener.onLoadMore();
        }
    }

    public void setOnLoadMoreItemListener(OnLoadMoreItemListener l) {
        loadMoreListener = l;
    }

    /**
     * Removing the footer when no pages remain swallows any exception. When pages remain, the
     * footer is added again only if findViewById finds no loading_view in the list.
     */
    public void setHasMoreItems(boolean more) {
        hasMore = more;

        if (!hasMore) {
            try {
                if (loadingFooter != null) {
                    removeFooterView(loadingFooter);
                }
            } catch (Exception e) {

            }
        } else {
            if (findViewById(R.id.loading_view) == null) {
                if (getAdapter() != null) {
                }
                addFooterView(loadingFooter);
            }
        }

    }

    /**
     * The running flag is cleared first. loadFailed is set after setHasMoreItems, so a failure
     * leaves the footer on the error view and keeps automatic loading blocked.
     */
    public void setLoadMoreResult(boolean successed, boolean hasMore) {
        loadingMore = false; //加载结束
        setHasMoreItems(hasMore); //设置是否还有更多可加载项
        loadFailed = !successed;
        if (successed) {
            loadingFooter.showLoading();
        } else { //加载失败
            loadingFooter.showError();
        }
    }

    /**
     * A moreFlag of 1 means more pages exist; any other value counts as none.
     */
    public void setLoadMoreResult(boolean successed, int moreFlag) {
        setLoadMoreResult(successed, moreFlag == 1);
    }

    /**
     * An inner, not static, class, because its error listener calls the list's loadMore.
     */
    class LoadingFooter extends FrameLayout {

        private ViewGroup loadingView; //加载中

        private ViewGroup errorView; //加载错误

        public void showError() {
            loadingView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }

        public void showLoading() {
            loadingView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        }

        public LoadingFooter(Context context) {
            super(context);
            initView();
        }

        private void initView() {
            inflate(getContext(), R.layout.mgc_loading_view, this);
            loadingView = (ViewGroup) findViewById(R.id.loading_view);
            errorView = (ViewGroup) findViewById(R.id.ll_error);
            errorView.setOnClickListener(new LoadingErrorClickListener(this));
        }
    }

    /**
     * A tap on the footer's error view shows the loading state again and retries the page.
     */
    class LoadingErrorClickListener implements OnClickListener {
        private final LoadingFooter footer;

        LoadingErrorClickListener(LoadingFooter footer) {
            this.footer = footer;
        }

        @Override
        public void onClick(View v) {
            footer.showLoading();
            loadMore();
        }
    }

    /**
     * A tap on the empty view goes to the listener set with setOnEmptyViewClickListener.
     */
    private static class EmptyViewClickListener implements OnClickListener {
        private final PinnedHeaderListView listView;

        EmptyViewClickListener(PinnedHeaderListView listView) {
            this.listView = listView;
        }

        @Override
        public void onClick(View v) {
            if (listView.emptyClickListener != null) {
                listView.emptyClickListener.onClick(v);
            }
        }
    }

    /**
     * Set by setOnEmptyViewClickListener; may stay null, and the click handler checks for that.
     */
    OnEmptyViewClickListener emptyClickListener;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The empty view is created only on the first attach. Settings made before then are
        // applied here through updateEmptyView.
        if (emptyView == null) {
            emptyView = MgcEmptyView.wrapInEmptyView(this);
            updateEmptyView();
        }
    }

    /**
     * Before the first attach only the flag is stored; updateEmptyView applies it later.
     */
    public void setEmptyEnabled(boolean enabled) {
        emptyEnabled = enabled;
        if (emptyView != null) {
            if (enabled) {
                emptyView.setVisibility(VISIBLE);
                setEmptyView(emptyView);

                emptyView.setOnClickListener(new EmptyViewClickListener(this));
            } else {
                emptyView.setVisibility(GONE);
                setEmptyView(null);
            }
        }
    }

    public void setEmptyBackgroundColor(int color) {
        emptyBackgroundColor = color;

        if (emptyView != null) {
            emptyView.setBackgroundColor(emptyBackgroundColor);
        }
    }

    /**
     * Takes effect on the next updateEmptyView or setRefreshedMessage; a message already shown is
     * not changed.
     */
    public void setDefaultEmptyMessage(String msg) {
        defaultEmptyMessage = msg;
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            emptyView.setAutoSwitch(false);
            emptyView.setBackgroundColor(emptyBackgroundColor);
            emptyView.setMessage(defaultEmptyMessage);
            if (emptyEnabled) {
                emptyView.setVisibility(VISIBLE);
                setEmptyView(emptyView);
                emptyView.setOnClickListener(new EmptyViewClickListener(this));
            }
        }
    }

    /**
     * Changes nothing unless the empty view is visible; a null or empty message falls back to the
     * default.
     */
    private void setRefreshedMessage(String msg) {
        if (emptyView != null && emptyView.getVisibility() == VISIBLE) {
            if (msg == null || msg.length() == 0) {
                msg = defaultEmptyMessage;
            }
            emptyView.setMessage(msg);
        }
    }

    public void setOnEmptyViewClickListener(OnEmptyViewClickListener clickListener) {
        this.emptyClickListener = clickListener;
    }

    public static interface OnEmptyViewClickListener {
        void onClick(View v);
    }

    public interface PinnedSectionedHeaderAdapter {
        View getHeaderView(int section, View convertView, ViewGroup parent);

        boolean isSectionHeader(int position);

        int getSectionForPosition(int position);

        int getSectionViewType(int section);

        int getCount();
    }
}
