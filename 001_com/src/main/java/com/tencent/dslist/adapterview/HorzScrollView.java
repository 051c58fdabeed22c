package com.tencent.dslist.adapterview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out every view of its adapter in one horizontal row that scrolls; the row is rebuilt when
 * the adapter's data changes.
 */
public class HorzScrollView extends HorizontalScrollView {

    private final LinearLayout container;
    private final List<View> itemViews = new ArrayList<>();
    private Adapter adapter;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            fillViews();
        }
    };

    public HorzScrollView(Context context) {
        this(context, null);
    }

    public HorzScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillViews();
    }

    /**
     * The item views in adapter order.
     */
    public List<View> getItemViews() {
        return itemViews;
    }

    private void fillViews() {
        container.removeAllViews();
        itemViews.clear();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, container);
            if (view != null) {
                container.addView(view);
                itemViews.add(view);
            }
        }
    }
}
