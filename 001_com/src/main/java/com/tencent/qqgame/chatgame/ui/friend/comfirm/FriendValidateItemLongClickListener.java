/*
 * Handles a long press on a friend validation row: when the row's view tag is a
 * FriendRequestAdapter holder with a record, it builds a DeleteDialog, stores it on the layout as
 * deleteDialog, and shows it with the record and the layout's ignoreListener as its action.
 */
package com.tencent.qqgame.chatgame.ui.friend.comfirm;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqgame.chatgame.ui.DeleteDialog;

/**
 * 处理好友验证消息长按事件
 */
class FriendValidateItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final FriendValidateLayout layout;

    FriendValidateItemLongClickListener(FriendValidateLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View v, int position,
                                   long id) {
        FriendRequestAdapter.Holder holder = (FriendRequestAdapter.Holder) v.getTag();
        if (holder != null && holder.record != null) {
            layout.deleteDialog = new DeleteDialog.Builder(layout.getContext());
            layout.deleteDialog.createWithAction("提醒", "删除该验证消息",
                    holder.record, layout.ignoreListener).show();
        }
        // Returning true marks the long press as consumed, so the list does not also fire an item
        // click for the same press.
        return true;
    }

}
