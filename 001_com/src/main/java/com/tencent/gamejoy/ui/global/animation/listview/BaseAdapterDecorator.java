/*
 * Wraps another BaseAdapter and passes each overridden call straight to it, including change
 * notifications and observer registration, so a list view bound to the decorator sees the wrapped
 * adapter's data, view types and enabled states. Subclasses can override single calls to change
 * behaviour while the rest keeps delegating.
 */
package com.tencent.gamejoy.ui.global.animation.listview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class BaseAdapterDecorator extends BaseAdapter {

    /**
     * Must be assigned before the decorator is used, because every override below dereferences it
     * without a null check.
     */
    protected BaseAdapter adapter;

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return adapter.getView(position, convertView, parent);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return adapter.getDropDownView(position, convertView, parent);
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public void notifyDataSetChanged() {
        // Observers registered through this decorator sit on the wrapped adapter, so the
        // notification is sent there for them to receive it.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        adapter.notifyDataSetInvalidated();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver o) {
        // Observers attach to the wrapped adapter, not to this object, so they are notified
        // through the wrapped adapter's own notify calls.
        adapter.registerDataSetObserver(o);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver o) {
        adapter.unregisterDataSetObserver(o);
    }
}
