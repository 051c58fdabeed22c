/*
 * Supplies the hot-game title row as a list section whose size is set from outside, 0 or 1 as
 * HotGameTitleUIModule uses it. Callers can also show or hide a divider line in that row.
 */
package com.tencent.gamejoy.ui.camp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;

public class HotGameTitleAdapter extends SafeAdapter {
    private Context context;

    private View line = null;
    private View titleView = null;
    private int count = 0;

    public HotGameTitleAdapter(Context ctx) {
        context = ctx;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        // Only a fresh inflation updates titleView and line, so both point to the most recently
        // inflated row.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.module_hotgame_title, null);
            titleView = view;
            line = titleView.findViewById(R.id.line1);
        } else {
            view = convertView;
        }

        return view;
    }

    @Override
    public int getCount() {
        return count;
    }

    public void setLineVisibility(int visibility) {
        // Before the row is first inflated, line is null and the call has no effect.
        if (line != null) {
            line.setVisibility(visibility);
        }
    }

    public void setCount(int count) {
        this.count = count;
    }
}
