/*
 * Inflates views from a layout through ViewHolder, tags each view with a holder under a fixed tag
 * id, and lets subclasses fill views in onBindHolder. Views passed to add, or created by
 * obtainView with track set, go into a set. clear first calls onClear and then rebinds every view
 * in that set with create set to true. Subclasses may also override bindHolder to make use of the
 * layout id.
 */
package com.tencent.dslist.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.dslistframework.R;

import java.util.HashSet;
import java.util.Set;

public abstract class ViewAdapter {

    protected final Context context;
    protected final int layoutId;
    /**
     * A set, so a view added twice is stored once.
     */
    protected Set<View> views = new HashSet<>();

    public ViewAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    protected void onClear() {
        // do nothing
    }

    public void clear() {
        onClear();

        for (View view : views) {
            release(view);
        }
    }

    public Context getContext() {
        return context;
    }

    public View obtainView(ViewGroup parent, boolean track) {
        return obtainView(parent, track, layoutId);
    }

    public View obtainView(ViewGroup parent, boolean track, int layoutId) {
        // The convert view is null, so this always inflates a fresh view, and bindHolder receives
        // create as false.
        View view = inflateView(null, parent, layoutId);
        if (track) {
            // skipRelease is true because inflateView has just bound this view.
            add(view, true);
        }
        return view;
    }

    public void add(View view) {
        add(view, false);
    }

    /**
     * Null views are ignored; without skipRelease the view is bound at once with create set to
     * true.
     */
    protected void add(View view, boolean skipRelease) {
        if (null != view) {
            views.add(view);
            if (!skipRelease) {
                release(view);
            }
        }
    }

    protected abstract void onBindHolder(ViewHolder holder, boolean create);

    protected void release(View view) {
        // Views added from outside may carry no holder yet, so one is attached at position 0
        // before binding.
        if (!ViewHolder.hasHolder(view, R.id._view_adapter_view_holder_tag_)) {
            ViewHolder.attachHolder(view, 0, R.id._view_adapter_view_holder_tag_);
        }
        ViewHolder holder = ViewHolder.getHolder(view, R.id._view_adapter_view_holder_tag_);
        if (null != holder) {
            // Passes layoutId 0 because the layout of an externally added view is unknown here.
            bindHolder(holder, true, 0);
        }
    }

    protected View inflateView(View view, ViewGroup parent, int layoutId) {
        View ret = null;
        ViewHolder holder = ViewHolder.obtain(context, view, parent, layoutId, 0,
                R.id._view_adapter_view_holder_tag_);
        if (null != holder) {
            // create is true only when an existing view is reused; a newly inflated view is bound
            // with false.
            bindHolder(holder, null != view, layoutId);
            ret = holder.getItemView();
        }
        return ret;
    }

    /**
     * The default ignores layoutId and forwards only the holder and flag.
     */
    protected void bindHolder(ViewHolder holder, boolean create, int layoutId) {
        onBindHolder(holder, create);
    }
}
