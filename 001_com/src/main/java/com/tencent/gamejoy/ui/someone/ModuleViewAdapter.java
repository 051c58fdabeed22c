package com.tencent.gamejoy.ui.someone;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A module's content as one list row holding the module's view; no view gives no row.
 */
class ModuleViewAdapter extends BaseAdapter {

    private final View view;

    ModuleViewAdapter(View view) {
        this.view = view;
    }

    @Override
    public int getCount() {
        return view != null ? 1 : 0;
    }

    @Override
    public Object getItem(int position) {
        return view;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return view;
    }
}
