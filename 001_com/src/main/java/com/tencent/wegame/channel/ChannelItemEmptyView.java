/*
 * Blank list item that can stretch its measured height to fill the space below the rows above it.
 * This only happens when it sits directly in a RecyclerView with a LinearLayoutManager, position 0
 * is the first visible item, and that item is scrolled by less than its first child's layout
 * height. In every other case it measures like a plain View.
 */
package com.tencent.wegame.channel;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;


public class ChannelItemEmptyView extends View {

    public ChannelItemEmptyView(Context context) {
        this(context, null);
    }

    public ChannelItemEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewParent parent = this.getParent();
        if (parent != null && parent instanceof RecyclerView) {
            RecyclerView recyclerView = ((RecyclerView) parent);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int index = layoutManager.findFirstVisibleItemPosition();
            if (index == 0) {
                //让空视图填满列表剩余的高度
                ViewGroup viewGroup = (ViewGroup) layoutManager.findViewByPosition(index);
                // topHeight is the layout height of child 0 of the position-0 item, and top is how
                // far that item has scrolled off the top.
                int topHeight = ((LinearLayout.LayoutParams) viewGroup.getChildAt(index).getLayoutParams()).height;
                int top = Math.abs(viewGroup.getTop());
                if (top < topHeight) {
                    View temp;
                    index = layoutManager.getPosition(this) - 1;
                    if (index >= 0) {
                        temp = layoutManager.findViewByPosition(index);
                        if (temp != null) {
                            // Before its first layout the view's own top is 0, so the bottom of
                            // the preceding item is used instead. Example: list height 1000, top
                            // 0, selfTop 400 and topHeight 200 give a measured height of 200 +
                            // (1000 - 0 - 400) = 800, still subject to the height spec.
                            int selfTop = getTop() > 0 ? getTop() : temp.getBottom();
                            topHeight += (recyclerView.getHeight() - top - selfTop);
                            this.setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getDefaultSize(topHeight, heightMeasureSpec));
                        }
                    }
                }
            }
        }
    }
}
