/*
 * Builder with one fixed key, so every non-null data object maps to the single registered item
 * type.
 */
package com.tencent.dslist.core;

import android.support.annotation.LayoutRes;

import java.util.Map;

public class SimpleItemBuilder extends ItemBuilder
{
    protected static final String KEY = "_default_";

    public SimpleItemBuilder(Map<String, ItemMetaData> metaDataByKey)
    {
        super(metaDataByKey);
    }

    @Override
    protected String getKey(Object data)
    {
        return data == null ? null : KEY;
    }

    /**
     * Registers the layout and item class under that key; build returns null if the builder cannot
     * be constructed.
     */
    public static ItemBuilder create(@LayoutRes int layoutResId, Class<? extends BaseItem> itemClass)
    {
        return new Factory(SimpleItemBuilder.class)
                .withItem(KEY, layoutResId, itemClass)
                .build();
    }
}
