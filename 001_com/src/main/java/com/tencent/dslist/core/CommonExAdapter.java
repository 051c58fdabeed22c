/*
 * Adapter whose Item elements choose their own view type and layout for each position and bind
 * themselves in convert; the layout 0 passed up is never read because getLayoutResId is
 * overridden.
 */
package com.tencent.dslist.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CommonExAdapter<T extends Item> extends CommonAdapter<T>
{
    /**
     * Must be greater than every item's getViewType, since Android expects view types from 0 to
     * count minus one.
     */
    protected final int viewTypeCount;

    public CommonExAdapter(Context context, List<T> items, int viewTypeCount)
    {
        super(context, items, 0);
        this.viewTypeCount = viewTypeCount;
    }

    public CommonExAdapter(Context context, int viewTypeCount)
    {
        this(context, new ArrayList<T>(), viewTypeCount);
    }

    @Override
    public int getItemViewType(int position)
    {
        final Item item = getItem(position);
        // Positions with no item report type 0, and getLayoutResId gives layout 0 for them.
        return (item == null ? 0 : item.getViewType());
    }

    @Override
    public int getViewTypeCount()
    {
        return viewTypeCount;
    }

    @Override
    protected int getLayoutResId(int position)
    {
        final Item item = getItem(position);
        return (item == null ? 0 : item.getLayoutResId());
    }

    @Override
    public void convert(ViewHolder viewHolder, T item, int position, int itemCount, boolean reUseOk)
    {
        item.convert(viewHolder, position, itemCount, reUseOk);
    }
}
