package com.tencent.gamejoy.ui.global.widget;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * 把 SectionedGridListAdapter 排成列表的行: 先是 addHeader 加入的头部, 然后每组一行组头,
 * 再是每行 numColumns 格的网格行.
 */
public class SectionedGridListAdapterWrapper extends BaseAdapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_SECTION = 1;
    private static final int TYPE_GRID = 2;

    private final SectionedGridListAdapter adapter;

    private final ArrayList<View> headers = new ArrayList<View>();

    public SectionedGridListAdapterWrapper(SectionedGridListAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    public void addHeader(View header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    public void removeHeader(View header) {
        if (headers.remove(header)) {
            notifyDataSetChanged();
        }
    }

    private int columns() {
        int n = adapter.getGridListConfig().numColumns;
        return n > 0 ? n : 1;
    }

    private int rowsInSection(int section) {
        int count = adapter.getCountInSection(section);
        return 1 + (count + columns() - 1) / columns();
    }

    @Override
    public int getCount() {
        int count = headers.size();
        int sectionCount = adapter.getSectionCount();
        for (int i = 0; i < sectionCount; i++) {
            count += rowsInSection(i);
        }
        return count;
    }

    /**
     * 行对应的 {组, 组内行号}; 组头为行号 0, 网格行从 1 起; 头部的组为 -1.
     */
    private int[] locate(int position) {
        if (position < headers.size()) {
            return new int[] {-1, position};
        }
        position -= headers.size();
        int sectionCount = adapter.getSectionCount();
        for (int i = 0; i < sectionCount; i++) {
            int rows = rowsInSection(i);
            if (position < rows) {
                return new int[] {i, position};
            }
            position -= rows;
        }
        return new int[] {-1, -1};
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        int[] p = locate(position);
        if (p[0] < 0) {
            return TYPE_HEADER;
        }
        return p[1] == 0 ? TYPE_SECTION : TYPE_GRID;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] p = locate(position);
        if (p[0] < 0) {
            return headers.get(p[1]);
        }
        if (p[1] == 0) {
            View header = adapter.getSectionHeaderView(p[0], convertView, parent);
            header.setTag(SectionedGridListAdapter.HEADER_ROW_TAG);
            return header;
        }
        return getGridRow(p[0], p[1] - 1, convertView, parent);
    }

    private View getGridRow(int section, int row, View convertView, ViewGroup parent) {
        SectionedGridListAdapter.GridListConfig config = adapter.getGridListConfig();
        int columns = columns();
        LinearLayout rowView;
        if (convertView instanceof LinearLayout) {
            rowView = (LinearLayout) convertView;
        } else {
            rowView = new LinearLayout(parent.getContext());
            rowView.setOrientation(LinearLayout.HORIZONTAL);
            rowView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
        }
        rowView.setTag(SectionedGridListAdapter.GRID_ROW_TAG);
        rowView.setPadding(config.horizontalSpacing, config.verticalSpacing, 0, 0);
        int count = adapter.getCountInSection(section);
        int first = row * columns;
        for (int i = 0; i < columns; i++) {
            View old = i < rowView.getChildCount() ? rowView.getChildAt(i) : null;
            View cell;
            if (first + i < count) {
                View recycled = old;
                if (recycled == null && parent instanceof SectionedGridListView) {
                    recycled = ((SectionedGridListView) parent).getRecycledView();
                }
                cell = adapter.getItemView(section, first + i, recycled, rowView);
                cell.setVisibility(View.VISIBLE);
            } else {
                cell = old != null ? old : new View(parent.getContext());
                cell.setVisibility(View.INVISIBLE);
            }
            if (cell != old) {
                if (old != null) {
                    rowView.removeViewAt(i);
                }
                if (cell.getParent() instanceof ViewGroup) {
                    ((ViewGroup) cell.getParent()).removeView(cell);
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                lp.rightMargin = config.horizontalSpacing;
                rowView.addView(cell, i, lp);
            }
        }
        return rowView;
    }
}
