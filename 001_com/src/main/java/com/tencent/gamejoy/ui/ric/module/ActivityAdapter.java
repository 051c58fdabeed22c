/*
 * Supplies one ActivityItem row per activity showcase, reusing the recycled row when one is given
 * and binding that position's showcase and the shared click listener into it.
 */
package com.tencent.gamejoy.ui.ric.module;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.model.ric.ActivityShowcase;
import com.tencent.gamejoy.ui.ric.ActivityItem;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;

public class ActivityAdapter extends SafeAdapter {
    private OnShowcaseElementClickListener listener;

    public ActivityAdapter(OnShowcaseElementClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ActivityItem itemView;
        // A non-null convertView is cast to ActivityItem. Binding runs on every call, so a reused
        // row shows the data of its new position.
        if (convertView == null)
            itemView = new ActivityItem(DLApp.getAppContext());
        else
            itemView = (ActivityItem) convertView;

        itemView.bindShowcase((ActivityShowcase) getItem(position), listener);
        return itemView;
    }
}
