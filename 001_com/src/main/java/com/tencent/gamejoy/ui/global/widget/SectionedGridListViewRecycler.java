/*
 * Runs when a list row moves to the scrap heap. It first forwards the event to the view's own
 * recycler listener, then strips grid rows of their cells into recycledViews.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

class SectionedGridListViewRecycler implements AbsListView.RecyclerListener {
    final SectionedGridListView view;

    SectionedGridListViewRecycler(SectionedGridListView gridListView) {
        this.view = gridListView;
    }

    @Override
    public void onMovedToScrapHeap(View v) {
        if (this.view.recyclerListener != null) {
            this.view.recyclerListener.onMovedToScrapHeap(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup row = (ViewGroup) v;
            // Only rows tagged GRID_ROW_TAG are stripped; other rows and non-ViewGroup views keep
            // their children. The tag must be an Integer or null for this cast.
            Integer rowType = (Integer) row.getTag();
            // grid rows give their cells back to the pool for reuse
            if (rowType != null && rowType.equals(SectionedGridListAdapter.GRID_ROW_TAG)) {
                for (int i = 0; i < row.getChildCount(); i++) {
                    this.view.recycledViews.add(row.getChildAt(i));
                }
                // The cells are collected first, then detached, so each pooled cell has no parent
                // and can be added to another row.
                row.removeAllViews();
            }
        }
    }
}
