package com.tencent.component.ui.widget.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * One list adapter made of several: their items follow each other in the order the adapters were
 * added, and a change in any of them is a change of the whole.
 */
public class MergeAdapter extends BaseAdapter {

    private final ArrayList<ListAdapter> pieces = new ArrayList<ListAdapter>();

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    };

    public void add(ListAdapter adapter) {
        pieces.add(adapter);
        adapter.registerDataSetObserver(observer);
        notifyDataSetChanged();
    }

    public void remove(ListAdapter adapter) {
        if (pieces.remove(adapter)) {
            adapter.unregisterDataSetObserver(observer);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        int count = 0;
        for (ListAdapter piece : pieces) {
            count += piece.getCount();
        }
        return count;
    }

    /**
     * Index of the adapter holding position in pieces; position is made relative to it in
     * offset[0].
     */
    private int pieceAt(int position, int[] offset) {
        for (int i = 0; i < pieces.size(); i++) {
            int size = pieces.get(i).getCount();
            if (position < size) {
                offset[0] = position;
                return i;
            }
            position -= size;
        }
        return -1;
    }

    @Override
    public Object getItem(int position) {
        int[] offset = new int[1];
        int piece = pieceAt(position, offset);
        return piece < 0 ? null : pieces.get(piece).getItem(offset[0]);
    }

    @Override
    public long getItemId(int position) {
        int[] offset = new int[1];
        int piece = pieceAt(position, offset);
        return piece < 0 ? -1 : pieces.get(piece).getItemId(offset[0]);
    }

    @Override
    public int getViewTypeCount() {
        int count = 0;
        for (ListAdapter piece : pieces) {
            count += piece.getViewTypeCount();
        }
        return Math.max(count, 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Each adapter's view types follow those of the adapters before it.
        int[] offset = new int[1];
        int piece = pieceAt(position, offset);
        if (piece < 0) {
            return IGNORE_ITEM_VIEW_TYPE;
        }
        int type = pieces.get(piece).getItemViewType(offset[0]);
        if (type < 0) {
            return type;
        }
        for (int i = 0; i < piece; i++) {
            type += pieces.get(i).getViewTypeCount();
        }
        return type;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        int[] offset = new int[1];
        int piece = pieceAt(position, offset);
        return piece >= 0 && pieces.get(piece).isEnabled(offset[0]);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] offset = new int[1];
        int piece = pieceAt(position, offset);
        return pieces.get(piece).getView(offset[0], convertView, parent);
    }
}
