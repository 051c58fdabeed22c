/*
 * List adapter with exactly one row, inflated from the "my channel" category layout, with a
 * double-click-guarded listener on its content view.
 */
package com.tencent.gamejoy.ui.channel.module;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.PreventFastDoubleClickListener;

public class ChannelCategoryAdapter extends SafeAdapter {
    private PreventFastDoubleClickListener clickListener = new PreventFastDoubleClickListener() {
        @Override
        public void onSingleClick(View v) {
        }
    };

    Activity activity;

    public ChannelCategoryAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The listener is attached only when a row is inflated; a recycled view already has it.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.module_mychannel_category,
                    null);
            View contentView = convertView.findViewById(R.id.content);
            contentView.setOnClickListener(clickListener);
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // The count is fixed, so the single row shows whatever data the adapter holds.
        return 1;
    }
}
