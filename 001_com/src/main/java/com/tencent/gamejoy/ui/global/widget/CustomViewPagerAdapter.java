/*
 * A ViewPager adapter that keeps at most three page views, keyed by position % 3, and reuses them.
 * instantiateItem fetches or creates the view for the slot, adds it to the container and asks the
 * subclass to bind it. destroyItem removes nothing, so views stay in the container and are bound
 * again when their slot comes back.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

abstract public class CustomViewPagerAdapter extends PagerAdapter {

    protected SparseArray viewCache = new SparseArray();

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are the views themselves, so an identity check is enough.
        if (view == object) {
            return true;
        }
        return false;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Positions with the same remainder share one view. Example: position 4 uses slot 1, the
        // same view as positions 1 and 7.
        View view = getCachedView(position);
        if (view == null) {
            view = createView(container.getContext());
            viewCache.put(position % 3, view);
        }
        try {
            // A reused view may already be in the container; the exception from adding it again is
            // ignored so binding still happens.
            container.addView(view);
        } catch (Exception e) {
            //维护问题，被加多次
        }
        bindView(view, position);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Cached views are reused, so nothing is removed here.
    }

    /**
     * Returns null until createView has filled the slot for this index.
     */
    public View getCachedView(int index) {
        index = index % 3;
        return (View) viewCache.get(index);
    }

    abstract public View createView(Context context);

    abstract public void bindView(View view, int position);
}
