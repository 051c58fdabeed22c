package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * 显示 SectionedGridListAdapterWrapper 的列表: 网格行回收时, 它们的格子留在 recycledViews 中,
 * 供新的网格行复用.
 */
public class SectionedGridListView extends ListView {

    RecyclerListener recyclerListener;

    final ArrayList<View> recycledViews = new ArrayList<View>();

    public SectionedGridListView(Context context) {
        this(context, null);
    }

    public SectionedGridListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setRecyclerListener(new SectionedGridListViewRecycler(this));
    }

    /**
     * 调用者的监听者在格子入池之前收到通知.
     */
    @Override
    public void setRecyclerListener(RecyclerListener listener) {
        recyclerListener = listener;
    }

    View getRecycledView() {
        return recycledViews.isEmpty() ? null : recycledViews.remove(recycledViews.size() - 1);
    }
}
