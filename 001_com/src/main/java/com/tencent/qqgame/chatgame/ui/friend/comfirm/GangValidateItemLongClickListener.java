/*
 * Handles a long press on a gang validation row: when the row's tag is a GanggroupRequestAdapter
 * holder with a record, it builds a DeleteDialog, stores it on the layout as deleteDialog, and
 * shows it with the record and the layout's ignoreListener.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqgame.chatgame.ui.DeleteDialog;

/**
 * 处理帮会验证消息长按事件
 */
class GangValidateItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final GangValidateLayout layout;

    GangValidateItemLongClickListener(GangValidateLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View v, int position,
                                   long id) {
        GanggroupRequestAdapter.Holder holder = (GanggroupRequestAdapter.Holder) v.getTag();
        if (holder != null && holder.record != null) {
            layout.deleteDialog = new DeleteDialog.Builder(layout.getContext());
            layout.deleteDialog.createWithAction("提醒", "删除该验证消息",
                    holder.record, layout.ignoreListener).show();
        }
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

}
