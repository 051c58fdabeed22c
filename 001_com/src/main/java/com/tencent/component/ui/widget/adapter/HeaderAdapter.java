package com.tencent.component.ui.widget.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * Wraps a list adapter with header views before its items and footer views after them. Headers
 * and footers can be added and removed at any time; whether they show while the wrapped adapter is
 * empty is set by setHeaderFooterVisibleWhenEmpty.
 *
 * @param <T> type of the wrapped adapter
 */
public class HeaderAdapter<T extends ListAdapter> extends BaseAdapter {

    private static class FixedView {
        View view;
        Object data;
        boolean selectable;
    }

    private final T adapter;

    private final ArrayList<FixedView> headers = new ArrayList<FixedView>();

    private final ArrayList<FixedView> footers = new ArrayList<FixedView>();

    private boolean visibleWhenEmpty = true;

    public HeaderAdapter(T adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    public T getWrappedAdapter() {
        return adapter;
    }

    public void setHeaderFooterVisibleWhenEmpty(boolean visible) {
        if (visibleWhenEmpty != visible) {
            visibleWhenEmpty = visible;
            notifyDataSetChanged();
        }
    }

    public void addHeader(View view) {
        addHeader(view, null, false, true, headers.size());
    }

    /**
     * Adds a header view at index among the headers.
     *
     * @param data the item the header stands for (getItem of its position)
     * @param selectable whether the header can be clicked as an item
     * @param notify whether the list is told of the change now
     */
    public void addHeader(View view, Object data, boolean selectable, boolean notify, int index) {
        headers.add(Math.max(0, Math.min(index, headers.size())), fixedView(view, data, selectable));
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void addFooter(View view) {
        footers.add(fixedView(view, null, false));
        notifyDataSetChanged();
    }

    public boolean removeHeader(View view) {
        return remove(headers, view);
    }

    public boolean removeFooter(View view) {
        return remove(footers, view);
    }

    public boolean isHeaderExists(View view) {
        return indexOf(headers, view) >= 0;
    }

    public boolean isFooterExists(View view) {
        return indexOf(footers, view) >= 0;
    }

    private static FixedView fixedView(View view, Object data, boolean selectable) {
        FixedView fixed = new FixedView();
        fixed.view = view;
        fixed.data = data;
        fixed.selectable = selectable;
        return fixed;
    }

    private boolean remove(ArrayList<FixedView> views, View view) {
        int index = indexOf(views, view);
        if (index < 0) {
            return false;
        }
        views.remove(index);
        notifyDataSetChanged();
        return true;
    }

    private static int indexOf(ArrayList<FixedView> views, View view) {
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i).view == view) {
                return i;
            }
        }
        return -1;
    }

    private boolean fixedViewsShown() {
        return visibleWhenEmpty || !adapter.isEmpty();
    }

    private int headerCount() {
        return fixedViewsShown() ? headers.size() : 0;
    }

    private int footerCount() {
        return fixedViewsShown() ? footers.size() : 0;
    }

    /**
     * The header or footer at position, or null when an item of the wrapped adapter is there.
     */
    private FixedView fixedViewAt(int position) {
        int headerCount = headerCount();
        if (position < headerCount) {
            return headers.get(position);
        }
        int footerIndex = position - headerCount - adapter.getCount();
        return footerIndex >= 0 ? footers.get(footerIndex) : null;
    }

    @Override
    public int getCount() {
        return headerCount() + adapter.getCount() + footerCount();
    }

    @Override
    public Object getItem(int position) {
        FixedView fixed = fixedViewAt(position);
        return fixed != null ? fixed.data : adapter.getItem(position - headerCount());
    }

    @Override
    public long getItemId(int position) {
        FixedView fixed = fixedViewAt(position);
        return fixed != null ? -1 : adapter.getItemId(position - headerCount());
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        FixedView fixed = fixedViewAt(position);
        return fixed != null ? fixed.selectable : adapter.isEnabled(position - headerCount());
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Headers and footers are never recycled into other positions.
        FixedView fixed = fixedViewAt(position);
        return fixed != null ? IGNORE_ITEM_VIEW_TYPE : adapter.getItemViewType(position - headerCount());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FixedView fixed = fixedViewAt(position);
        return fixed != null ? fixed.view : adapter.getView(position - headerCount(), convertView, parent);
    }
}
