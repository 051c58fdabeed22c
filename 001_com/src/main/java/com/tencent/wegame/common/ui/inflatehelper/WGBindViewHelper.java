package com.tencent.wegame.common.ui.inflatehelper;

import android.util.SparseArray;
import android.view.View;

/**
 * Holds an inflated root view and finds its child views by id, keeping each one found.
 */
public class WGBindViewHelper {
    private final View rootView;
    private final SparseArray<View> views = new SparseArray<>();

    public WGBindViewHelper(View rootView) {
        this.rootView = rootView;
    }

    public View getRootView() {
        return rootView;
    }

    public <T extends View> T getView(int id, Class<T> viewClass) {
        View view = views.get(id);
        if (view == null) {
            view = rootView.findViewById(id);
            views.put(id, view);
        }
        return viewClass.cast(view);
    }
}
