package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 分组的网格数据: 每组一个组头和若干格. SectionedGridListAdapterWrapper 把它排成列表的行,
 * 每行 GridListConfig.numColumns 格. getCount 为所有组的格数之和.
 */
public abstract class SectionedGridListAdapter extends BaseAdapter {

    /** 网格行的 tag; 这样的行回收时把格子交给 SectionedGridListView 复用. */
    public static final Integer GRID_ROW_TAG = Integer.valueOf(1);

    /** 组头行的 tag. */
    public static final Integer HEADER_ROW_TAG = Integer.valueOf(0);

    public static class GridListConfig {
        public int horizontalSpacing;
        public int verticalSpacing;
        public int numColumns;

        public GridListConfig(int horizontalSpacing, int verticalSpacing, int numColumns) {
            this.horizontalSpacing = horizontalSpacing;
            this.verticalSpacing = verticalSpacing;
            this.numColumns = numColumns;
        }
    }

    protected Context context;

    public SectionedGridListAdapter(Context context) {
        this.context = context;
    }

    public abstract int getSectionCount();

    public abstract int getCountInSection(int section);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract GridListConfig getGridListConfig();

    @Override
    public int getCount() {
        int count = 0;
        int sectionCount = getSectionCount();
        for (int i = 0; i < sectionCount; i++) {
            count += getCountInSection(i);
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 按所有组连起来的位置取格子.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int sectionCount = getSectionCount();
        for (int i = 0; i < sectionCount; i++) {
            int count = getCountInSection(i);
            if (position < count) {
                return getItemView(i, position, convertView, parent);
            }
            position -= count;
        }
        return null;
    }
}
