/*
 * Pull-to-refresh wrapper around a plain GridView, which it supplies to its parent class through
 * the overridden createGridView hook and for which it reports no context-menu info.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.ViewGroup;
import android.widget.GridView;

import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;

public class PullToRefreshGridView extends AbsPullToRefreshGridView {
    private GridView gridView;

    @Override
    protected GridView createGridView(Context context, AttributeSet attrs) {
        // The grid is built once and cached, so later calls return the same instance.
        if (gridView == null) {
            gridView = newGridView(context, attrs);
        }
        return gridView;
    }

    public static GridView newGridView(Context context, AttributeSet attrs) {
        GridView gv = new GridView(context, attrs);

        // With no XML attributes the grid is given layout params that fill its parent.
        if (attrs == null) {
            gv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        return gv;
    }

    public PullToRefreshGridView(Context context) {
        super(context);
    }

    public PullToRefreshGridView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return null;
    }
}
