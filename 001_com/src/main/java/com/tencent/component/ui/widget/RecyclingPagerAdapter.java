package com.tencent.component.ui.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * A PagerAdapter that keeps destroyed page views in a {@link RecycleBin} and hands them
 * back to {@link #getView(int, View, android.view.ViewGroup)} for reuse.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    /**
     * Stores pages removed by destroyItem and supplies them as convertView in instantiateItem.
     */
    private final RecycleBin recycleBin;

    public RecyclingPagerAdapter() {
        this(new RecycleBin());
    }

    RecyclingPagerAdapter(RecycleBin recycleBin) {
        this.recycleBin = recycleBin;
        // This calls an overridable method from the base constructor, so an override must not read
        // subclass fields that are not yet initialised. The type count is fixed from here on.
        recycleBin.setViewTypeCount(getViewTypeCount());
    }

    @Override
    public void notifyDataSetChanged() {
        // Active views are scrapped before the pager re-queries its items.
        recycleBin.scrapActiveViews();
        super.notifyDataSetChanged();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        final int viewType = getItemViewType(position);
        // Views of type ITEM_VIEW_TYPE_IGNORE never receive a recycled convertView.
        View view = getView(position, viewType != AdapterView.ITEM_VIEW_TYPE_IGNORE ? recycleBin.getScrapView(position, viewType) : null, container);
        // getView must return a view without a parent, or addView throws IllegalStateException.
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // object is the View returned by instantiateItem, because isViewFromObject compares the
        // two by identity.
        View view = (View) object;
        container.removeView(view);
        // The type is looked up again by position. getItemViewType must return the same value as
        // at instantiation, or the view is filed in the wrong heap.
        final int viewType = getItemViewType(position);
        // Views of the ignored type are removed but never kept for reuse.
        if (viewType != AdapterView.ITEM_VIEW_TYPE_IGNORE) {
            recycleBin.addScrapView(view, position, viewType);
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Get a View that displays the data at the specified position in the data set. You can either
     * create a View manually or inflate it from an XML layout file.
     *
     * @param position    The position of the item within the adapter's data set whose view we want
     * @param convertView The old view to reuse, if possible. Note: You should check that this view
     *                    is non-null and of an appropriate type before using. If it is not possible
     *                    to convert this view to display the correct data, this method can create a
     *                    new view. Heterogeneous pagers can specify their number of view types, so
     *                    that this View is always of the right type (see {@link #getViewTypeCount()} and {@link #getItemViewType(int)}).
     * @param parent      The parent that this view will eventually be attached to
     * @return A View corresponding to the data at the specified position.
     */
    public abstract View getView(int position, View convertView, ViewGroup parent);

    /**
     * Returns the number of types of Views that will be created by {@link #getView}.
     * Each type represents a set of views that can be converted in {@link #getView}.
     * If the adapter always returns the same type of View for all items, this method
     * should return 1.
     *
     * @return The number of types of Views that will be created by this adapter
     * @see #getItemViewType(int)
     */
    public int getViewTypeCount() {
        // The default is a single type, so every view shares one heap.
        return 1;
    }

    /**
     * Get the type of View that will be created by {@link #getView} for the specified item.
     *
     * @param position The position of the item within the adapter's data set whose view type we
     *                 want
     * @return An integer representing the type of View. Two views should share the same type if one
     * can be converted to the other in {@link #getView}. Note: Integers must be in the range 0 to
     * {@link #getViewTypeCount} - 1. {@link android.widget.AdapterView#ITEM_VIEW_TYPE_IGNORE} can also be returned.
     * @see #getViewTypeCount
     */
    public int getItemViewType(int position) {
        // Must stay within 0..getViewTypeCount()-1, or be ITEM_VIEW_TYPE_IGNORE. Other values make
        // destroyItem index outside the heaps.
        return 0;
    }

}
