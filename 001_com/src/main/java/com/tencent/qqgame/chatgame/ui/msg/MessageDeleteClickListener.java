/*
 * Click handler for a message row. It finds the message by the position tag on the view, then
 * either flags it with isSent -2 when there is no dialog id or hands it to DataModel's
 * updateMessage.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import android.text.TextUtils;
import android.view.View;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.MessageInfo;
import com.tencent.qqgame.chatgame.core.data.bean.MessageRecorder;

class MessageDeleteClickListener implements View.OnClickListener {
    final ChatAdapter adapter;

    MessageDeleteClickListener(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The view must carry an Integer under chatplug_tag_position; a missing tag fails when it
        // is unboxed.
        int pos = (Integer) v.getTag(R.id.chatplug_tag_position);
        MessageInfo info = ((MessageRecorder) adapter.getItem(pos)).message;
        if (TextUtils.isEmpty(adapter.dialogId)) {
            info.isSent = -2;
        } else {
            DataModel.getInstance(adapter.context).updateMessage(info);
        }
        // Redraws the list after either branch.
        adapter.notifyDataSetChanged();
    }
}
