/*
 * Spaces the items of a horizontal RecyclerView. The first item gets the edge gap on its left,
 * later items get the normal gap on their left, and the last item also gets the edge gap on its
 * right. With spacing 8, edge 16 and three items, the left offsets are 16, 8 and 8, and the last
 * right offset is 16.
 */
package com.tencent.wegame.channel;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int edgeSpacing;

    public HorizontalItemDecoration(int spacing, int edgeSpacing) {
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
    }

    public HorizontalItemDecoration(@NonNull Context context, @DimenRes int spacingId, @DimenRes int edgeId) {
        // The spacing is read with getDimensionPixelSize, which rounds, and the edge with
        // getDimensionPixelOffset, which truncates.
        this(context.getResources().getDimensionPixelSize(spacingId), context.getResources().getDimensionPixelOffset(edgeId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Uses the adapter position and the state's item count, so the last item is checked
        // against the current data set.
        int index = parent.getChildViewHolder(view).getAdapterPosition();
        int itemCount = state.getItemCount();
        setOffsets(outRect, index, itemCount);
    }

    private void setOffsets(Rect outRect, int index, int itemCount) {
        if (index == 0) {
            outRect.left = edgeSpacing;
        } else if (index == itemCount - 1) {
            outRect.left = spacing;
            outRect.right = edgeSpacing;
        } else {
            outRect.left = spacing;
        }
    }


}
