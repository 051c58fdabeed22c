/*
 * Supplies one EntertainmentItem row per entertainment picture showcase. It reuses a recycled row
 * when one is given and always binds that position's showcase and the shared click listener.
 */
package com.tencent.gamejoy.ui.ric.module;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.model.ric.EntertainmentPicShowcase;
import com.tencent.gamejoy.ui.ric.EntertainmentItem;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;

public class EntertainmentAdapter extends SafeAdapter {
    private OnShowcaseElementClickListener listener;

    public EntertainmentAdapter(OnShowcaseElementClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EntertainmentItem itemView;
        // A non-null convertView is cast to EntertainmentItem, so any recycled view handed back
        // must be a row this adapter created.
        if (convertView == null)
            itemView = new EntertainmentItem(DLApp.getAppContext());
        else
            itemView = (EntertainmentItem) convertView;

        itemView.bindShowcase((EntertainmentPicShowcase) getItem(position), listener);
        return itemView;
    }
}
