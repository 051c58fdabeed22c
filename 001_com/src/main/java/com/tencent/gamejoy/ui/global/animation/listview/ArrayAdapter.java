/*
 * Abstract adapter with its own backing list; the items of a given list are copied in, and null
 * leaves it empty.
 */
package com.tencent.gamejoy.ui.global.animation.listview;

import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class ArrayAdapter extends BaseAdapter {

    private ArrayList mItems = new ArrayList();

    public ArrayAdapter() {
        this(null);
    }

    public ArrayAdapter(ArrayList items) {
        if (items != null) {
            mItems.addAll(items);
        }
    }
}
