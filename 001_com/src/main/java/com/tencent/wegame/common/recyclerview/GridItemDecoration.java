/*
 * Adds spacing between items of a grid or staggered-grid RecyclerView so that each gap between
 * neighbouring items equals the configured space and the outer edges get none. getItemOffsets
 * reads the span count from the layout manager and works out the columns and rows in use from the
 * adapter's item count. It then splits each gap across the two items beside it, so every item
 * loses the same total width or height. Vertical spacing is set only for GridLayoutManager;
 * staggered grids get left and right only.
 */
package com.tencent.wegame.common.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * GridLayoutManager, StaggeredGridLayoutManager 布局 RecyclerView 的 Item 之间的间隔
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    public static final String TAG = "GridItemDecoration";

    private int horizontalSpace;   // 水平间隔
    private int verticalSpace;      // 垂直间隔

    private static final int LAYOUT_GRID = 1;
    private static final int LAYOUT_STAGGERED = 2;
    /**
     * Rewritten on every getItemOffsets call from the current layout manager, so it only reflects
     * the last call.
     */
    private int mLayoutType;

    /**
     * Resource ids are resolved once, to whole-pixel offsets, so later dimension changes are not
     * picked up.
     */
    public GridItemDecoration(Context context, @DimenRes int horizontalSpaceId, @DimenRes int verticalSpaceId) {
        horizontalSpace = context.getResources().getDimensionPixelOffset(horizontalSpaceId);
        verticalSpace = context.getResources().getDimensionPixelOffset(verticalSpaceId);
    }

    public GridItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager mLayoutManager = parent.getLayoutManager();
        int spanCount;        // 布局的列数
        if(mLayoutManager instanceof GridLayoutManager) {       // Grid
            mLayoutType = LAYOUT_GRID;
            spanCount = ((GridLayoutManager) mLayoutManager).getSpanCount();
        } else if(mLayoutManager instanceof StaggeredGridLayoutManager) {
            mLayoutType = LAYOUT_STAGGERED;
            spanCount = ((StaggeredGridLayoutManager) mLayoutManager).getSpanCount();
        } else{
            // Any other layout manager, such as a plain LinearLayoutManager, is rejected here.
            throw new ClassCastException("LayoutManager is not GridLayoutManager or StaggeredGridLayoutManager");
        }
        int childCount = parent.getAdapter().getItemCount();    // item 个数
        // Fewer items than spans means only the filled columns count: 2 items with span 4 give
        // column 2. Row is a ceiling division: 7 items with span 3 give (7+2)/3 = 3.
        int column = childCount <= spanCount ? childCount : spanCount;  // 列数   col number , lowest 1
        int row = childCount <= spanCount ? 1 : (childCount + spanCount - 1) / spanCount;     // 行数  row number , lowest 1

        int position = parent.getChildAdapterPosition(view);    // item position
        if(column <= 1) {   // 如果只有一列，左右间隔为 0
            outRect.left = 0;
            outRect.right = 0;
        } else {
            // 每个 item 分摊到的水平间隔
            float cellHorizontalSpace = ((column-1)*(horizontalSpace * 1.0F))/column;   //  水平间距 horizontalSpace
            int spanIndex;
            if(mLayoutType == LAYOUT_GRID) {
                // Column comes from the adapter position alone, so every item is counted as
                // spanning exactly one column.
                spanIndex = position % column;        // 列号 0~(column-1)
            } else {
                StaggeredGridLayoutManager.LayoutParams layoutParams =
                        (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                spanIndex = layoutParams.getSpanIndex();
            }
            if(spanIndex == 0) {
                outRect.left = 0;   // 最左列
                outRect.right = (int)( cellHorizontalSpace*(spanIndex+1) - spanIndex*horizontalSpace);
            } else if(spanIndex==(column-1)) {
                outRect.right = 0;  // 最右列
                outRect.left = (int)( spanIndex*(horizontalSpace-cellHorizontalSpace));
            } else {
                outRect.left = (int)( spanIndex*(horizontalSpace-cellHorizontalSpace));
                outRect.right = (int)( cellHorizontalSpace*(spanIndex+1) - spanIndex*horizontalSpace);
            }
        }
        // Staggered grids stop here and leave top and bottom untouched.
        if(mLayoutType != LAYOUT_GRID) {
            return;
        }
        if(row <= 1) {  // 如果只有一行，上下间隔为 0
            outRect.top = 0;
            outRect.bottom = 0;
        } else {
            // Same split as horizontally: with 3 rows and verticalSpace 30, top/bottom are 0/20,
            // 10/10 and 20/0 for rows 0, 1 and 2.
            float cellVerticalSpace = ((row-1)*(verticalSpace * 1.0F))/row; //  垂直间隔
            int rowIndex = position / column;
            if(rowIndex==0) {       // 最上行
                outRect.top = 0;
                outRect.bottom = (int)( cellVerticalSpace*(rowIndex+1) - rowIndex*verticalSpace);
            } else if(rowIndex==(row-1)) {      // 最下行
                outRect.top = (int)( rowIndex*(verticalSpace-cellVerticalSpace));
                outRect.bottom = 0;
            } else {        // 中部
                outRect.top = (int)( rowIndex*(verticalSpace-cellVerticalSpace));
                outRect.bottom = (int)( cellVerticalSpace*(rowIndex+1) - rowIndex*verticalSpace);
            }
        }
    }
}
