/*
 * Backs an Android list with an owned list of items and one layout, and leaves subclasses to bind
 * each item in convert. getView gets a ViewHolder for the position's layout and passes convert the
 * item, the position, the count and whether a recycled view was supplied. Each
 * notifyDataSetChanged first runs processItems over every item, so replaceItems and appendItems
 * feed the same per-item hook before views refresh.
 */
package com.tencent.dslist.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.dslistframework.R;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter
{
    /**
     * The adapter's own copy of the data: constructors and replaceItems copy elements in, so later
     * changes to a caller's list are not seen.
     */
    protected final List<T> items = new ArrayList<>();

    protected final Context context;
    protected final int layoutResId;

    public CommonAdapter(Context context, List<T> items, int layoutResId)
    {
        super();
        this.context = context;
        if (items != null) this.items.addAll(items);
        this.layoutResId = layoutResId;
    }

    public CommonAdapter(Context context, int layoutResId)
    {
        this(context, new ArrayList<T>(), layoutResId);
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    public int getItemCount()
    {
        return getCount();
    }

    public boolean hasNoItems()
    {
        return isEmpty();
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public T getItem(int position)
    {
        // Out-of-range positions give null instead of throwing; with 3 items, position 3 or -1
        // gives null.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void replaceItems(List<T> items)
    {
        this.items.clear();
        if (items != null)
        {
            this.items.addAll(items);
        }
        // Notifies even when the new list is null, which leaves the adapter empty.
        notifyDataSetChanged();
    }

    public void appendItems(List<T> items)
    {
        if (items != null)
        {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live backing list; edits made through it show only after notifyDataSetChanged.
     */
    public List<T> getItems()
    {
        return items;
    }

    protected void processItems()
    {
        for (T item : items)
        {
            processItem(item);
        }
    }

    protected void processItem(T item)
    {

    }

    @Override
    public void notifyDataSetChanged()
    {
        // The hook runs before observers are told. Items passed to a constructor are not processed
        // until the first notify.
        processItems();
        super.notifyDataSetChanged();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        final ViewHolder viewHolder = ViewHolder.obtain(context, convertView, parent, getLayoutResId(position), position, R.id._common_adapter_view_holder_tag_);
        if (viewHolder == null) return null;

        final T item = getItem(position);
        final int itemCount = getItemCount();
        final boolean reUseOk = convertView != null;
        convert(viewHolder, item, position, itemCount, reUseOk);

        return viewHolder.getItemView();
    }

    /**
     * Per-position hook; by default every position uses the constructor's layout.
     */
    protected int getLayoutResId(int position)
    {
        return layoutResId;
    }

    public abstract void convert(ViewHolder viewHolder, T item, int position, int itemCount, boolean reUseOk);
}
