/*
 * Item adapter that keeps its list to a single EmptyItem whose binding and click handling do
 * nothing, built from a shared SimpleItemBuilder that uses a zero-height layout.
 */
package com.tencent.dslist.core;

import android.content.Context;
import android.os.Bundle;

import com.tencent.dslistframework.R;

import java.util.List;

public class EmptyItemAdapter extends BaseItemAdapter
{
    public static class EmptyItem extends BaseItem
    {
        public EmptyItem(Context context, Bundle args, Object data, ItemMetaData metaData, int position, String key)
        {
            super(context, args, data, metaData, position, key);
        }

        @Override
        protected void convert2(ViewHolder viewHolder, int position, int itemCount, boolean reUseOk)
        {

        }

        @Override
        public void onClick(Context context)
        {

        }
    }

    /**
     * Maps the builder's single default key to the zero-height layout and EmptyItem, so any
     * non-null data produces an EmptyItem.
     */
    public static final ItemBuilder emptyItemBuilder = SimpleItemBuilder.create(R.layout.layout_zero_height_item, EmptyItem.class);

    public EmptyItemAdapter(Context context, List<BaseItem> items, ItemBuilder itemBuilder, Bundle args, BaseItem.Listener listener)
    {
        super(context, items, itemBuilder, args, listener);
    }

    public EmptyItemAdapter(Context context, ItemBuilder itemBuilder, Bundle args, BaseItem.Listener listener)
    {
        super(context, itemBuilder, args, listener);
    }

    public EmptyItemAdapter(Context context)
    {
        this(context, emptyItemBuilder, null, null);
    }

    // always shows exactly one zero-height item
    @Override
    protected void processItems()
    {
        super.processItems();
        // Whatever the inherited processing left behind is discarded. The Integer 0 only serves as
        // non-null data, which is all SimpleItemBuilder needs to pick its one key, and the item
        // receives null args.
        items.clear();
        items.add(emptyItemBuilder.createItem(context, null, 0));
    }
}
