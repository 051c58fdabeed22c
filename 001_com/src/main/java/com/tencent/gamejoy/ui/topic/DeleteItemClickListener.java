package com.tencent.gamejoy.ui.topic;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.gamejoy.camp.ui.item.data.InfoFlowData;

/**
 * The delete dialog's one entry ("删除"): closes the dialog and takes the pressed item off the
 * adapter's list.
 */
class DeleteItemClickListener implements AdapterView.OnItemClickListener {
    final TopicUIModuleAdapter adapter;
    final InfoFlowData data;

    DeleteItemClickListener(TopicUIModuleAdapter adapter, InfoFlowData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter.dialog != null) {
            adapter.dialog.dismiss();
        }
        if (adapter.getDatas() != null && adapter.getDatas().remove(data)) {
            adapter.notifyDataSetChanged();
        }
    }
}
