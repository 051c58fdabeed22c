/*
 * Pull-to-refresh wrapper around a SectionedGridListView, which it supplies to its parent class
 * through the overridden createGridView hook, with the return type narrowed to that class, and for
 * which it reports no context-menu info.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;

public class PullToRefreshSectionedGridListView extends AbsPullToRefreshGridView {
    private SectionedGridListView gridView;

    @Override
    protected SectionedGridListView createGridView(Context context, AttributeSet attrs) {
        // The grid is built once and cached, so later calls return the same instance.
        if (gridView == null) {
            gridView = newSectionedGridView(context, attrs);
        }
        return gridView;
    }

    public static SectionedGridListView newSectionedGridView(Context context, AttributeSet attrs) {
        SectionedGridListView gv = new SectionedGridListView(context, attrs);

        // With no XML attributes the grid is given layout params that fill its parent.
        if (attrs == null) {
            gv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        return gv;
    }

    public PullToRefreshSectionedGridListView(Context context) {
        super(context);
    }

    public PullToRefreshSectionedGridListView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
    }

    public PullToRefreshSectionedGridListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return null;
    }
}
