package com.tencent.component.ui.widget.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of data that is safe to ask anything: a null list counts as empty and
 * an item out of range is null.
 *
 * @param <T> type of the items
 */
public abstract class SafeAdapter<T> extends BaseAdapter {

    private List<T> datas;

    /**
     * The adapter's list; null when no data was set.
     */
    public List<T> getDatas() {
        return datas;
    }

    /**
     * Shows the given list (kept, not copied); null empties the adapter.
     */
    public void setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Adds the item at the end.
     */
    public void add(T item) {
        if (datas == null) {
            datas = new ArrayList<T>();
        }
        datas.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        if (datas == null || position < 0 || position >= datas.size()) {
            return null;
        }
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
