/*
 * Base list adapter that turns each item of a list into a row. getView reuses or inflates a row
 * through ViewHolder with the one layoutId, then hands the holder and the item to the subclass's
 * bindData. A null list counts as empty.
 */
package com.tencent.gamemgc.star.home.edit.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 简单适配器
 * 
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> items;
    protected final int layoutId;

    public CommonAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // Returning 0 for a null list means getItem, which reads items directly, is not asked for
        // any position.
        return (items == null) ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder comes first so that bindData always works on views that are already inflated
        // and cached.
        ViewHolder viewHolder = getViewHolder(position, convertView, parent);
        bindData(viewHolder, getItem(position));
        return viewHolder.getRootView();
    }

    private ViewHolder getViewHolder(int position, View convertView,
            ViewGroup parent) {
        return ViewHolder.get(context, convertView, parent, layoutId, position);
    }

    /**
     * 绑定数据
     * 
     * @param holder
     * @param item
     */
    public abstract void bindData(ViewHolder holder, T item);
}
