/*
 * Empty-page view based on the pull-to-refresh EmptyView. wrapInEmptyView inserts a hidden
 * instance into an existing view's parent and gives it that view as its content.
 * getMsgLinearLayout returns the first child when it is a LinearLayout.
 */
package com.tencent.gamemgc.common.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.tencent.component.ui.widget.newpulltorefresh.EmptyView;

/**
 * MGC的空白页
 */
public class MgcEmptyView extends EmptyView {
    public MgcEmptyView(Context context) {
        super(context);
    }

    public MgcEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MgcEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * 把一个已有的view包装成emptyview
     *
     * @param view
     * @return 包装成的emptyview，如果指定的view没有合适的父view封装，或者指定的view为null，返回null；否则返回非null对象
     */
    public static MgcEmptyView wrapInEmptyView(View view) {
        // A null view and a parent that is not a ViewGroup both give null, so callers have to
        // check the result.
        if(view == null){
            return null;
        }
        ViewParent parent = view.getParent();
        if (parent == null || !(parent instanceof ViewGroup)){
            return  null;
        }

        MgcEmptyView emptyView = new MgcEmptyView(view.getContext());
        // Starts hidden, so wrapping alone does not change what is shown.
        emptyView.setVisibility(View.GONE);
        ViewGroup parent2 = (ViewGroup) parent;
        // This is the view's own LayoutParams object. Setting it to MATCH_PARENT in both
        // directions also resizes the wrapped view before the same object is reused for the empty
        // view.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        parent2.addView(emptyView, layoutParams);
        emptyView.setContentView(view);
        return emptyView;
    }


    /**
     * @return 图标和提示文字所在的布局，没有时为null
     */
    public LinearLayout getMsgLinearLayout() {
        // Only the first child is checked; no children, or a first child that is not a
        // LinearLayout, gives null.
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        return child instanceof LinearLayout ? (LinearLayout) child : null;
    }
}
