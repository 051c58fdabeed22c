/*
 * Adapter over BaseItem objects built on CommonExAdapter, which also receives
 * ItemBuilder.getItemCount. It attaches the shared listener to each item as the item is fetched,
 * so every item returned by getItem or getItemAt reports interactions to that listener.
 */
package com.tencent.dslist.core;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/RecyclerView的Adapter、ViewType处理的基类<br>
 */
public class BaseItemAdapter extends CommonExAdapter {

    protected final Bundle extras;

    protected final BaseItem.Listener listener;

    protected final ItemBuilder itemBuilder;

    public BaseItemAdapter(Context context, List<BaseItem> versionList,
                           ItemBuilder itemBuilder,
                           Bundle extras, BaseItem.Listener listener) {
        super(context, versionList, itemBuilder.getItemCount());
        this.extras = extras;
        this.listener = listener;
        this.itemBuilder = itemBuilder;
    }

    public BaseItemAdapter(Context context,
                           ItemBuilder itemBuilder,
                           Bundle extras, BaseItem.Listener listener) {
        // Starts with an empty list; BaseItemListFragment looks up exactly this four-parameter
        // signature by reflection, so subclasses must declare it too.
        this(context, (List) (new ArrayList<BaseItem>()), itemBuilder, extras, listener);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public BaseItem getItemAt(int position) {
        // The listener is reassigned on every lookup, so items added later get it as well.
        BaseItem baseItem = (BaseItem) super.getItem(position);
        if (baseItem != null) {
            baseItem.setListener(listener);
        }
        return baseItem;
    }

}
