/*
 * Reacts to message-data events for one ChatView by switching on Message.what: 0 delivers new
 * messages, 1 delivers a page of older history, and 2 only asks the adapter to redraw. It has no
 * state of its own and reads and writes the view's package-visible fields directly: adapter, list
 * view, dialogId, oldestSeqId, needLoadFromNetwork and chatInfo.
 */
package com.tencent.qqgame.chatgame.ui.msg;

import android.os.Message;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.MessageInfo;
import com.tencent.qqgame.chatgame.core.data.observer.MessageInfoDataObserver;

import java.util.ArrayList;
import java.util.List;

class ChatMessageObserver extends MessageInfoDataObserver {
    final ChatView chatView;

    ChatMessageObserver(ChatView paramChatView) {
        this.chatView = paramChatView;
    }

    @Override
    public void onDataUpdate(Object paramObject) {
        Message message = (Message) paramObject;
        if (message.what == 0) {
            if (this.chatView.chatAdapter != null) {
                // i and j are compared after appending: if the last visible row was already the
                // adapter's last row beforehand (e.g. 19 >= 19 with 20 items), the list follows
                // the new messages to the bottom; otherwise the user's scroll position is kept.
                int i = this.chatView.refreshListView.getRefreshableView().getLastVisiblePosition();
                int j = this.chatView.chatAdapter.getCount() - 1;
                List localList;
                // A null or non-List payload becomes an empty list, so the block below is skipped
                // instead of failing on a cast.
                if ((message.obj == null) || (!(message.obj instanceof List))) {
                    localList = new ArrayList();
                } else {
                    localList = (List) message.obj;
                }
                if (localList.size() != 0) {
                    LogUtil.d("getNewMsg", "New:" + ((MessageInfo) localList.get(0)).getMsgContent());
                    this.chatView.chatAdapter.addNewMessages(localList);
                    if (i >= j) {
                        this.chatView.scrollToBottom();
                    }
                    // Once new messages are shown, the dialog's chat and stored messages are
                    // cleared through DataModel, and then chatInfo is read again and the header
                    // refreshed from it.
                    DataModel.getInstance(this.chatView.getContext()).clearChat(this.chatView.dialogId);
                    DataModel.getInstance(this.chatView.getContext()).deleteMessages(this.chatView.dialogId);
                    this.chatView.chatInfo = DataModel.getInstance(this.chatView.getContext()).getChatInfoById(this.chatView.dialogId);
                    this.chatView.refreshChatInfo();
                }
            }
        } else if (message.what == 1) {
            List localList = (List) message.obj;
            // The refresh indicator is stopped before the null check, so it ends even when no
            // history list arrives.
            this.chatView.refreshListView.setRefreshComplete(true);
            if (localList != null) {
                if (localList.size() != 0) {
                    LogUtil.d("getNewMsg", "History:" + ((MessageInfo) localList.get(0)).getMsgContent());
                }
                this.chatView.chatAdapter.addHistoryMessages(localList);
                if (localList.size() != 0) {
                    // The last element's time becomes oldestSeqId, the position the next history
                    // request starts from.
                    this.chatView.oldestSeqId = ((MessageInfo) localList.get(localList.size() - 1)).time;
                }
                // Selecting index size keeps the row that was on top before the prepend in view;
                // e.g. 30 prepended rows put the old first row at index 30.
                this.chatView.refreshListView.getRefreshableView().setSelection(localList.size());
                // a page shorter than 30 messages means there is no more history
                if (localList.size() != 30) {
                    this.chatView.needLoadFromNetwork = false;
                }
            }
        } else if ((message.what == 2) && (this.chatView.chatAdapter != null)) {
            this.chatView.chatAdapter.notifyDataSetChanged();
        }
    }
}
