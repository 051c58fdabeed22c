/*
 * Supplies the recent-game title row as a list section of zero or one items. The count is set from
 * outside, and getView returns the same title layout for any position.
 */
package com.tencent.gamejoy.ui.camp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;

public class RecentGameTitleAdapter extends SafeAdapter {
    private Context context;
    
    private View titleView = null;
    private int count = 0;

    public RecentGameTitleAdapter(Context ctx) {
        context = ctx;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        // Inflates only when the list has no view to reuse; a recycled view is returned as is.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.module_recentgame_title, null);
            titleView = view;
        } else {
            view = convertView;
        }

        return view;
    }

    @Override
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
