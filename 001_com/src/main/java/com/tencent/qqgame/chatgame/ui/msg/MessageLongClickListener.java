/*
 * Long-click handler that opens a copy-or-delete dialog for the MessageInfo stored as the view's
 * tag, with its buttons labelled copy and delete.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import android.view.View;

import com.tencent.qqgame.chatgame.core.data.bean.MessageInfo;
import com.tencent.qqgame.chatgame.ui.CopyOrDeleteDialog;

class MessageLongClickListener implements View.OnLongClickListener {
    final ChatAdapter adapter;

    MessageLongClickListener(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        MessageInfo msgInfo = (MessageInfo) v.getTag();
        CopyOrDeleteDialog.Builder builder = new CopyOrDeleteDialog.Builder(adapter.context, adapter, msgInfo, adapter.extraText);
        builder.setLabels("复制", "删除");
        builder.build().show();
        // Returning true consumes the long press, so the view's ordinary click does not also fire.
        return true;
    }
}
