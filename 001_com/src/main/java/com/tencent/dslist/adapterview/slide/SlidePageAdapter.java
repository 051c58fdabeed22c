/*
 * A ViewPager adapter that shows a list of items as pages. It either gives one page per item or,
 * when looping, a very large page count that maps back to the items by modulo. instantiateItem
 * takes a pooled view for the item's view type when there is one, passes it to ViewHolder.obtain,
 * lets the item bind to the holder, tags the view, and adds it to the container. destroyItem finds
 * the child whose holder tag matches, removes it and returns it to the pool. There is one pool per
 * view type index from 0 to viewTypeCount-1; views of other types are never pooled.
 */
package com.tencent.dslist.adapterview.slide;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.dslist.core.Item;
import com.tencent.dslist.core.ViewHolder;
import com.tencent.dslistframework.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * 滑屏列表数据适配器
 */
public class SlidePageAdapter<T extends Item> extends PagerAdapter {

    /**
     * View tag keys. isViewFromObject expects each page view to carry its holder under
     * viewHolderTag, the same key that is passed to ViewHolder.obtain.
     */
    private static final int positionTag = R.id._item_position_tag_;
    private static final int viewHolderTag = R.id._slide_page_view_holder_tag_; // ViewHolder
    private static final int viewTypeTag = R.id._item_view_type_tag_; // ItemViewType

    private final Context context;
    private final List<T> items = new ArrayList<>();
    /**
     * Indexed by view type: entry i holds the detached views of type i that are ready for reuse.
     */
    private final List<Queue<View>> recycledViews = new ArrayList<>();
    private final boolean wrapContentMode;

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list have
     * no effect until setItems is called.
     */
    public SlidePageAdapter(Context context, List<T> items, int viewTypeCount, boolean wrapContentMode) {
        this.context = context;
        if (items != null) {
            this.items.addAll(items);
        }

        recycledViews.clear();
        for (int i = 0; i < viewTypeCount; i++) {
            recycledViews.add(new LinkedList<View>());
        }

        this.wrapContentMode = wrapContentMode;
    }

    public SlidePageAdapter(Context context, List<T> items, int viewTypeCount) {
        this(context, items, viewTypeCount, false);
    }

    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    private T getItemSafe(int pos) {
        // Returns null for any index out of range, including the -1 that toRealPosition gives for
        // an empty list.
        return pos >= 0 && pos < items.size() ? items.get(pos) : null;
    }

    public T getItem(int position) {
        int pos = toRealPosition(position);
        return getItemSafe(pos);
    }

    @Override
    public int getCount() {
        if (wrapContentMode) {
            // 当前页数===实际页数
            return getItemCount();
        } else {
            // 循环滑动时，count=size*n;
            int count = getItemCount();
            // Rounds Integer.MAX_VALUE down to whole cycles of the items. With 3 items that is
            // 715827882 * 3 = 2147483646 pages. With 0 or 1 item there is no looping and the count
            // is the item count.
            return count > 1 ? Integer.MAX_VALUE / count * count : count;
        }
    }

    /**
     * @return the initial page position
     */
    public int getRealCount() {
        // The pager is reset to this page, which maps to item 0. When looping it is a multiple of
        // the item count in the middle of the range, so the pager can move both ways.
        int count = getItemCount();
        // With 3 items: 2147483646 / 3 = 715827882, / 2 = 357913941, * 3 = 1073741823, and
        // 1073741823 % 3 = 0, which is item 0.
        return !wrapContentMode && count > 1 ? getCount() / count / 2 * count : 0;
    }

    /**
     * @return the item count of the list items
     */
    public int getItemCount() {
        return items.size();
    }

    /**
     * 当前页数===>实际页数
     */
    public int toRealPosition(int position) {
        int size = getItemCount();
        // Page 1073741824 with 3 items maps to item 1; an empty list gives -1.
        return size <= 0 ? -1 : position % size;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewHolder holder = null;

        // A do/while(false) block, so any failure can break out and return a null holder.
        do {
            int pos = toRealPosition(position);
            T item = getItemSafe(pos);
            if (item == null) {
                break;
            }

            // This is null when the pool for the type is empty. Whether it is null is passed to
            // convert as the reuse flag.
            View toRecycle = obtainView(item);
            holder = ViewHolder.obtain(context, toRecycle, container, item.getLayoutResId(), position, viewHolderTag);
            if (holder == null) {
                // The holder could not be built, so the pooled view goes back to its pool.
                recycleView(toRecycle);
                break;
            }

            item.convert(holder, pos, getItemCount(), toRecycle != null);

            // 把用于保存ItemViewType信息的Tag设置到渲染后的View上，便于回收时使用
            View contentView = holder.getItemView();
            // recycleView needs the type tag to choose a pool; a view without it is dropped
            // instead of pooled.
            contentView.setTag(viewTypeTag, item.getViewType());
            contentView.setTag(positionTag, position);
            container.addView(contentView);
        } while (false);

        // The holder is the page key that ViewPager later passes to isViewFromObject and
        // destroyItem.
        return holder;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches by equality between the page key and the holder stored on the view.
        return object != null && view != null && object.equals(view.getTag(viewHolderTag));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // destroy view from container(pagerView) by object(viewHolder)
        for (int i = 0; i < container.getChildCount(); i++) {
            View toRemove = container.getChildAt(i);
            if (isViewFromObject(toRemove, object)) {
                container.removeView(toRemove);
                // put the view that has been removed from the container into the recycled pool
                recycleView(toRemove);
                break;
            }
        }
    }

    /**
     * Adds the specified view to the recycled pool.
     */
    private void recycleView(View view) {
        if (view != null) {
            Object obj = view.getTag(viewTypeTag);
            if (obj instanceof Integer) {
                int type = (int) obj;
                if (isValidViewType(type)) {
                    recycledViews.get(type).offer(view);
                }
            }
        }
    }

    /**
     * Takes a recycled view for the item's view type, or null if none can be reused.
     */
    private View obtainView(T item) {
        View view = null;
        if (item != null) {
            int type = item.getViewType();
            if (isValidViewType(type)) {
                view = recycledViews.get(type).poll();
            }
        }
        return view;
    }

    /**
     * Valid types are 0 up to the number of pools minus 1. Types outside that range still render,
     * but their views are created fresh each time.
     */
    private boolean isValidViewType(int viewType) {
        return viewType >= 0 && viewType < recycledViews.size();
    }

}
