/*
 * Shows one HotThreadCard per BBS thread, reusing a recycled card when one is given and rebinding
 * its data on every call.
 */
package com.tencent.gamejoy.ui.ric.module;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.model.ric.BBSThread;
import com.tencent.gamejoy.ui.ric.HotThreadCard;
import com.tencent.gamejoy.ui.ric.OnShowcaseElementClickListener;

public class HotThreadAdapter extends SafeAdapter {
    private OnShowcaseElementClickListener listener;

    public HotThreadAdapter(OnShowcaseElementClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        if (convertView == null)
            itemView = new HotThreadCard(DLApp.getAppContext());
        else
            itemView = convertView;

        BBSThread bbsThread = (BBSThread) getItem(position);
        // The list index is written into the thread itself, so click handling in HotThreadUIModule
        // can report the row. For example, the thread at index 0 is reported as 1.
        bbsThread.position = position;
        HotThreadCard hotThreadCard = (HotThreadCard) itemView;
        // Every card shares the single listener passed to the constructor, and it is set before
        // setData runs.
        hotThreadCard.clickListener = listener;
        hotThreadCard.setData(bbsThread);
        return itemView;
    }
}
