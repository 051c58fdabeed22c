/*
 * Flattens sections of rows into one adapter list: each section yields a header position followed
 * by one position per row. The position map is built lazily on first use and rebuilt on every
 * notifyDataSetChanged or notifyDataSetInvalidated, so subclasses must call one of these after
 * their data changes, or counts and lookups stay stale. View types keep headers and items apart:
 * header types run from 0 to the largest header span, and item types start above that.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 
 * 抽象的带section的adapter
 * 
 */
public abstract class SectionListAdapter extends BaseAdapter {
    /**
     * Maps each flat position to its SectionEntry; null until the first lookup.
     */
    private SparseArray indexMap;
    int entryCount;
    /**
     * Replaced by the first rebuildIndex, which getViewTypeCount triggers before returning this
     * value.
     */
    private int viewTypeTotal = 2;

    public int getItemSpan(int section, int row) {
        return 0;
    }

    public int getHeaderSpan(int section) {
        return 0;
    }

    protected abstract int getSectionCount();

    protected abstract int getRowCount(int sectionIndex);

    @Override
    public int getCount() {
        ensureIndexed();
        return entryCount;
    }

    @Override
    public Object getItem(int position) {
        ensureIndexed();
        SectionEntry entry = (SectionEntry) indexMap.get(position);
        // Header positions, whose rowIndex is -1, and unmapped positions both give null.
        if (entry == null || entry.rowIndex == -1) {
            return null;
        }

        return getSectionItem(entry.sectionIndex, entry.rowIndex);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        ensureIndexed();
        SectionEntry entry = (SectionEntry) indexMap.get(position);
        // Unmapped positions get type 0.
        return entry != null ? entry.span : 0;
    }

    @Override
    public int getViewTypeCount() {
        ensureIndexed();
        return viewTypeTotal;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ensureIndexed();
        SectionEntry entry = (SectionEntry) indexMap.get(position);

        return entry.rowIndex == -1 ? getHeaderView(entry.sectionIndex,
                convertView, parent) : getItemView(entry.sectionIndex,
                entry.rowIndex, convertView, parent);
    }

    @Override
    public void notifyDataSetChanged() {
        rebuildIndex();
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        rebuildIndex();
        super.notifyDataSetInvalidated();
    }

    public abstract Object getSectionItem(int section, int row);

    protected abstract View getHeaderView(int section, View convertView,
            ViewGroup parent);

    protected abstract View getItemView(int section, int row,
            View convertView, ViewGroup parent);

    private final void ensureIndexed() {
        if (indexMap == null) {
            indexMap = new SparseArray();
            rebuildIndex();
        }
    }

    private final void rebuildIndex() {
        if (indexMap == null) {
            indexMap = new SparseArray();
        }
        indexMap.clear();
        int count = getSectionCount();

        int headerSpanMax = 0;
        for (int section = 0; section < count; section++) {
            headerSpanMax = Math.max(getHeaderSpan(section), headerSpanMax);
        }

        int itemSpanMax = 0;

        int entryIndex = 0;
        for (int section = 0; section < count; section++) {
            int headerSpan = getHeaderSpan(section);
            SectionEntry header = new SectionEntry(section, -1, headerSpan);
            indexMap.put(entryIndex++, header);

            int rows = getRowCount(section);
            for (int row = 0; row < rows; row++) {
                // Offsetting by headerSpanMax + 1 keeps every item type above every header type.
                int itemSpan = headerSpanMax + 1 + getItemSpan(section, row);
                itemSpanMax = Math.max(itemSpan, itemSpanMax);
                SectionEntry item = new SectionEntry(section, row, itemSpan);
                indexMap.put(entryIndex++, item);
            }
        }

        entryCount = entryIndex;
        // Example: two sections with 3 and 0 rows and all spans 0 give positions header, 3 rows,
        // header, so entryCount is 5; headerSpanMax is 0, each item type is 1, itemSpanMax is 1,
        // and the total is 0 + 1 + 1 + 1 = 3.
        viewTypeTotal = headerSpanMax + 1 + itemSpanMax + 1;
    }

    /**
     * One flat position: its section, its row (-1 for the header) and the view type to report.
     */
    private final class SectionEntry {
        int sectionIndex;
        int rowIndex;
        int span;

        public SectionEntry(int section, int row, int span) {
            this.sectionIndex = section;
            this.rowIndex = row;
            this.span = span;
        }
    }
}
