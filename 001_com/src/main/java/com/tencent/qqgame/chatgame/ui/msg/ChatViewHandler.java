/*
 * Main-looper handler for ChatView that switches on msg.what. Code 1 delivers loaded history
 * messages, 2 is a once-per-second recording timer tick, and 3 cancels voice recording; any other
 * code is ignored.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.tencent.qqgame.chatgame.core.data.bean.MessageInfo;

import java.util.List;

class ChatViewHandler extends Handler {
    final ChatView chatView;

    ChatViewHandler(ChatView chatView, Looper mainLooper) {
        super(mainLooper);
        this.chatView = chatView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Marks the pull-to-refresh as done before checking the list, so it ends even when
                // no history came back.
                chatView.refreshListView.setRefreshComplete(true);
                List<MessageInfo> list = (List<MessageInfo>) msg.obj;
                if (list != null && list.size() > 0) {

                    chatView.chatAdapter.addHistoryMessages(list);

                    // 已经获取到了历史记录为list,取出最后一条数据的timestamp
                    chatView.lastMessageTime = list.get(list.size() - 1).time;
                    ListView lv = chatView.refreshListView.getRefreshableView();
                    // Selects the row at index list.size(), the position just past the newly added
                    // batch.
                    lv.setSelection(list.size());
                    chatView.refreshListView.setRefreshComplete(true);
                }

                break;

            case 2:
                // Whole seconds since recording started; for example, 52300 ms elapsed gives 52.
                long record = (System.currentTimeMillis() - chatView.voiceStartTime) / 1000;
                if (record >= 50) {
                    chatView.recordTimeText.setVisibility(View.VISIBLE);
                    // Shows the seconds left out of 59; at record 52 the text reads 7 followed by
                    // a double quote.
                    chatView.recordTimeText.setText((60 - 1 - record) + "\"");
                }
                // Reposts message 2 so this tick repeats every second.
                chatView.uiHandler.sendEmptyMessageDelayed(2, 1000);
                // 计时到59秒时触发超时处理
                if (record >= 59) {
                    chatView.finishVoiceRecord();
                }
                break;

            case 3:
                chatView.cancelVoiceRecord();
                break;

            default:
                break;
        }
    }
}
