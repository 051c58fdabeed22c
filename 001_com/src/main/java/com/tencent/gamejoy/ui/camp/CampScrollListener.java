package com.tencent.gamejoy.ui.camp;

import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.tencent.gamejoy.ui.base.UIModule;

/**
 * Hands the list's scroll events to the fragment's modules that listen for them.
 */
class CampScrollListener implements AbsListView.OnScrollListener {
    final CampFragment fragment;

    CampScrollListener(CampFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (fragment.getUIModules() == null) {
            return;
        }
        for (UIModule<? extends ListAdapter> module : fragment.getUIModules()) {
            if (module instanceof AbsListView.OnScrollListener) {
                ((AbsListView.OnScrollListener) module).onScrollStateChanged(view, scrollState);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (fragment.getUIModules() == null) {
            return;
        }
        for (UIModule<? extends ListAdapter> module : fragment.getUIModules()) {
            if (module instanceof AbsListView.OnScrollListener) {
                ((AbsListView.OnScrollListener) module).onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
    }
}
