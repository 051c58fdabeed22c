/*
 * Inflates a row layout once and stores itself as the row's tag, so a recycled row gives its
 * holder back. It also caches child views by id, so findViewById runs once per id per row.
 */
package com.tencent.gamemgc.star.home.edit.common;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 简单ViewHolder，简化findViewById
 * 
 */
public class ViewHolder {
    private int position;
    private final SparseArray<View> views;
    private View convertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId,
            int position) {
        this.position = position;
        this.views = new SparseArray<View>();

        convertView = LayoutInflater.from(context).inflate(layoutId, parent,
                false);
        // The tag is how get finds this holder again when the view comes back as convertView.
        convertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView,
            ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // A convertView must be one inflated here, since its tag is cast to ViewHolder; the stored
        // position stays the one given at inflation.
        return (ViewHolder) convertView.getTag();
    }

    public View getRootView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            // A null lookup is cached too, but since get then returns null again, the search
            // repeats on the next call.
            views.put(viewId, view);
        }
        return (T) view;
    }
}
