/*
 * LinearLayoutManager whose smoothScrollToPosition builds a new LinearSmoothScroller from the
 * RecyclerView's context on each call and starts it toward the given position.
 */
package com.tencent.wegame.common.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

public class PullLinearLayoutManager extends LinearLayoutManager {

    public PullLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext());
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

}
