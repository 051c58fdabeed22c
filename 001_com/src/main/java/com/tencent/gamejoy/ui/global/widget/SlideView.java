/*
 * A FrameLayout that lays a dot indicator over an auto-scrolling pager, for a carousel of pages
 * built from a list of items. SlideView owns the pager and dot view, and passes one adapter to the
 * pager while registering its own data set observer on it. SlideViewAdapter holds the item list,
 * builds and binds a page view per position, and sends list replacements and change notifications
 * onto the main looper. After each change it records the item count so that the next
 * getItemPosition calls report those pages as changed.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.component.ui.widget.AutoScrollViewPager;
import com.tencent.component.ui.widget.RecyclingPagerAdapter;
import com.tencent.gamejoy.global.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动轮播类
 */
public class SlideView extends FrameLayout {
    private AutoScrollViewPager viewPager;
    DotNumberView dotView;

    SlideViewAdapter adapter;
    /**
     * Created once per view, so setAdapter can unregister from the old adapter the same instance
     * it registered.
     */
    private DataSetObserver dataSetObserver = new AdapterDataObserver(this);

    /**
     * 构造函数，此控件的设定在此设置。
     * 
     * @param context
     */
    public SlideView(Context context) {
        super(context);
        initViews(context);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SlideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * The pager is added first and fills the frame; the dot view is added second, so it draws over
     * the pager's bottom edge. Auto scroll starts here with a 5000 ms interval, before any adapter
     * is set.
     */
    private void initViews(Context context) {
        viewPager = new AutoScrollViewPager(context);
        addView(viewPager, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);

        dotView = new DotNumberView(context);
        FrameLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // 8dp is converted to pixels through Tools so the gap scales with screen density.
        lp.bottomMargin = Tools.getPixFromDip(8f, context);
        addView(dotView, lp);
        // 设置间隔
        viewPager.setInterval(5000L);
        // 启动
        viewPager.startAutoScroll();
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
    }

    public DotNumberView getDotView() {
        return dotView;
    }

    public void setAdapter(SlideViewAdapter _adapter) {
        // Setting the same adapter again does nothing. Passing null unregisters the observer from
        // the old adapter and clears the pager's adapter.
        if (this.adapter != _adapter) {
            if (adapter != null) {
                adapter.unregisterDataSetObserver(dataSetObserver);
            }

            this.adapter = _adapter;

            if (adapter != null) {
                adapter.registerDataSetObserver(dataSetObserver);
            }

            viewPager.setAdapter(adapter);
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        refreshDots();
    }

    /**
     * Clamps the pager's current item to the last valid index before updating the dots. For
     * example, with 3 items and current item 5 the dots get position 2 of 3; with no adapter or no
     * items the count is 0 and the position passed is -1.
     */
    final void refreshDots() {
        int count = 0;
        if (adapter != null) {
            count = adapter.getCount();
        }

        int actionPos = viewPager.getCurrentItem();
        if (actionPos >= count) {
            actionPos = count - 1;
        }

        dotView.update(actionPos, count);
    }

    /**
     * Items are kept in the adapter's own list, which never holds null elements. A null list
     * counts as zero items.
     */
    public static abstract class SlideViewAdapter<T> extends RecyclingPagerAdapter {
        List<T> items;
        private Handler mainHandler = new Handler(Looper.getMainLooper());
        /**
         * Number of getItemPosition calls that will still report a change; reset to the item count
         * on each notification.
         */
        private int cachedCount = 0;

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        public T getItem(int index) {
            // An index at or past the end, or a null list, gives null rather than throwing.
            return items == null || items.size() <= index ? null : items.get(index);
        }

        /** Builds the page view of one item; bindView fills it. */
        protected abstract View newView(T data, int position);

        public abstract void bindView(View view, T data, int position);

        /** Maps a pager position to an item index: by default it wraps around the item count. */
        protected int wrapItemIndex(int index) {
            int count = getCount();
            // With 3 items, position 7 maps to item 1; with no items the position is returned
            // unchanged.
            return count > 0 ? index % count : index;
        }

        /**
         * A recycled page is bound again; a new one is built for the item first.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int index = wrapItemIndex(position);
            T data = getItem(index);
            // newView runs only when there is no recycled view, but bindView runs on every call.
            View view = convertView != null ? convertView : newView(data, index);
            bindView(view, data, index);
            return view;
        }

        /**
         * Copies the list and drops null elements, so later changes to the caller's list do not
         * affect the adapter.
         */
        public void setItems(List<T> items_) {
            final List<T> items;
            if (items_ != null) {
                items = new ArrayList<T>();
                for (T item_ : items_) {
                    if (item_ != null) {
                        items.add(item_);
                    }
                }
            } else {
                items = null;
            }

            // Off the main thread the new list is posted to the main looper instead of being
            // assigned directly.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                this.items = items;
                updateCachedCount();
            } else {
                mainHandler.post(new SetItemsRunnable(this, items));
            }
        }

        final void updateCachedCount() {
            this.cachedCount = getCount();
            // Calls the superclass method because this class's notifyDataSetChanged calls
            // updateCachedCount, which would recurse.
            super.notifyDataSetChanged();
        }

        @Override
        public void notifyDataSetChanged() {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                updateCachedCount();
            } else {
                this.mainHandler.post(new NotifyRunnable(this));
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE (-2) is returned for as many calls as there were items at the last
            // change, so the pager rebuilds those pages. With 3 items, the first three calls after
            // a change return -2 and later calls use the superclass result.
            if (cachedCount > 0) {
                cachedCount--;
                return -2;
            } else {
                return super.getItemPosition(object);
            }
        }
    }
}
