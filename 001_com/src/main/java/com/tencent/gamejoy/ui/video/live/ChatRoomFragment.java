/*
 * Live room chat page: a list with a room info header and the chat messages, plus a bottom input
 * panel. onCreateView builds the views and tells the host activity the fragment is ready; onAttach
 * requires that activity to implement ChatRoomFragmentListener. It then registers an InfoObserver
 * and enters the room if setRoomId was called earlier. Sent text is appended locally as type 2
 * with a time-based msgId and sent through the room provider with the same id, so updateMsgState
 * can later find it and set its sendState. Received batches drop the user's own messages, are
 * appended as type 1 and are also passed to the danmu listener. onDestroy exits the room and
 * unregisters the observer.
 */
package com.tencent.gamejoy.ui.video.live;

import DalbeRio.TChatRoomMsg;

import TelreZo.TGetLiveRoomInfoRsp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.ui.base.GameJoyFragment;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.GameJoyCommentPanel;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;
import com.tencent.gamejoy.ui.video.detail.EnterLengthFileter;
import com.tencent.gamejoy.ui.video.qtlive.ChatMsg;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.LiveChatRoomProvider;
import com.tencent.qqgame.chatgame.core.data.observer.LiveChatInfoDataObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间Fragment页面
 */
public class ChatRoomFragment extends GameJoyFragment implements GameJoyCommentPanel.CommentPanelListener {
    private View rootView;

    QQGamePullToRefreshListView listView; // 中间聊天窗口

    private VideoLiveDetailHeaderPanel headerPanel;

    private GameJoyCommentPanel commentPanel;

    private ChatMsgAdapter msgAdapter; // 中间聊天窗口适配器

    private LiveChatRoomProvider chatRoomProvider;

    private LiveChatInfoDataObserver infoObserver;

    private ChatRoomFragmentListener listener;

    private String roomId;

    private OnChatMsgToDanmuListener danmuListener;

    public int lastPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_live_chat_room, container, false);
        initViews();
        // Called before joinRoom, so a room id set from onFragmentReady is already in place when
        // the room is entered.
        if (listener != null) {
            listener.onFragmentReady(this);
        }
        chatRoomProvider = DataModel.getInstance(getActivity()).getLiveChatRoomProvider();
        joinRoom();

        return rootView;
    }

    /**
     * 初始化聊天列表和底部输入面板
     */
    private void initViews() {
        listView = (QQGamePullToRefreshListView) rootView.findViewById(R.id.lv_chats);
        ListView mListView = listView.getRefreshableView();
        mListView.setSelector(android.R.color.transparent);
        listView.setPullToRefreshEnabled(false);
        // Always-scroll transcript mode keeps the list at the newest row as messages are appended.
        listView.getRefreshableView().setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        setScrollListener();

        View listHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.item_video_live_detail_header, null);
        headerPanel = new VideoLiveDetailHeaderPanel(getActivity(), listHeaderView);
        // The header is added before setAdapter, which older platform versions require for list
        // header views.
        listView.getRefreshableView().addHeaderView(listHeaderView);

        FrameLayout videoDetailLayout = (FrameLayout) rootView.findViewById(R.id.layout_live_detail);

        msgAdapter = new ChatMsgAdapter(getActivity());
        listView.getRefreshableView().setAdapter(msgAdapter);

        commentPanel = (GameJoyCommentPanel) rootView.findViewById(R.id.view_comment_panel);
        commentPanel.listener = this;
        InputFilter[] filters = { new EnterLengthFileter(100) };
        commentPanel.inputEditText.setFilters(filters);
        commentPanel.inputEditText.setHint("我也说两句...");
        commentPanel.inputEditText.setHintTextColor(getResources().getColor(R.color.gamejoy_videocomment_inputColorHint));
        commentPanel.sendButton.setText("发送");

    }

    private void setScrollListener() {
        listView.getRefreshableView().setOnScrollListener(new ScrollListener(this));
    }

    private void joinRoom() {
        infoObserver = new InfoObserver(this);
        // The observer is registered even without a room id; entering the room needs both a
        // provider and a non-empty roomId.
        DataModel.getInstance(getActivity()).registerLiveChatObserver(infoObserver);
        if (chatRoomProvider != null) {
            if (!TextUtils.isEmpty(roomId)) {
                chatRoomProvider.enterRoom(roomId);
            }
        }
    }

    @Override
    public void onCommentSend(String content) {
        sendTextMsg(content);
        // 点击直播页聊天发送的按钮， btn值：1207, opertype值：03
        if (getActivity() instanceof TActivity) {
            MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), 1, roomId, "1207",
                    "03");
        }
    }

    @SuppressLint("NewApi")
    public void sendTextMsg(String content) {
        // Without a room id nothing is shown or sent, so text typed before setRoomId is dropped.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        if (msgAdapter != null) {
            // count + 1 targets the last position once the list header is counted.
            listView.getRefreshableView().smoothScrollToPosition(msgAdapter.getCount() + 1);
        }
        TextChatMsg chatMsg = new TextChatMsg();
        // The current time in milliseconds becomes the local id and is also passed to sendMsg,
        // which lets the provider's later result reach this row through updateMsgState.
        chatMsg.msgId = String.valueOf(System.currentTimeMillis());
        chatMsg.type = 2;
        chatMsg.text = content;
        long selfUin = MainLogicCtrl.sybLoginManager.getCurrentUin();
        BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getCachedUserInfo(selfUin);
        if (userInfo != null) {
            chatMsg.senderUin = userInfo.getUin();
            chatMsg.senderNick = userInfo.getNickName();
        } else {
            // Without a cached profile, the row shows an empty nick and uin 0.
            chatMsg.senderUin = 0;
            chatMsg.senderNick = "";
        }
        msgAdapter.appendMsg(chatMsg);

        TChatRoomMsg chatRoomMsg = new TChatRoomMsg();
        chatRoomMsg.msgContent = content;
        chatRoomProvider.sendMsg(roomId, chatRoomMsg, chatMsg.msgId);
    }

    /**
     * Searches by msgId, updates only the first match and then redraws the list. An id not found
     * in the list changes nothing.
     */
    final void updateMsgState(final String msgId, final int state) {
        if (msgId == null) {
            DLog.error("ChatRoomFragment", "handleReceiveSendMsg msg is null");
            return;
        }
        if (msgAdapter != null) {
            List<BaseChatMsg> items = msgAdapter.getDatas();

            for (int i = 0; i < items.size(); ++i) {
                if (msgId.equals(items.get(i).msgId)) {
                    items.get(i).sendState = state;
                    msgAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    void handleReceivedMsgs(Object data) {
        ArrayList<ChatMsg> chatMsgList = (ArrayList<ChatMsg>) data;
        if (chatMsgList == null) {
            DLog.error("ChatRoomFragment", "handleReceiveMsgList list is empty");
            return;
        }
        ArrayList<BaseChatMsg> msgList = new ArrayList<BaseChatMsg>();
        long myUin = MainLogicCtrl.sybLoginManager.getCurrentUin();
        for (int i = 0; i < chatMsgList.size(); i++) {
            // 自己发的消息已在本地添加，跳过
            if (myUin == chatMsgList.get(i).senderUin) {
                continue;
            }
            // Incoming rows carry no msgId, so updateMsgState never matches them.
            BaseChatMsg chatMsg = new TextChatMsg();
            chatMsg.timestamp = chatMsgList.get(i).timestamp;
            chatMsg.type = 1;
            chatMsg.text = chatMsgList.get(i).content;
            chatMsg.senderUin = chatMsgList.get(i).senderUin;
            chatMsg.senderNick = chatMsgList.get(i).senderNick;
            msgList.add(chatMsg);
        }
        if (msgAdapter != null) {
            msgAdapter.addMsgs(msgList);
        }
        if (danmuListener != null) {
            // The danmu listener gets the whole batch as received, including messages the loop
            // above skipped.
            danmuListener.onMsgsReceived(chatMsgList);
        }
    }

    @Override
    public void onInputHidden() {
    }

    public void setRoomId(String id) {
        roomId = id;
    }

    public void showRoomInfo(TGetLiveRoomInfoRsp info) {
        headerPanel.bindRoomInfo(info);
        // headerPanel is given even a null info. The welcome prompt and host uin are set only when
        // the room has live user info, and each such call prepends another prompt.
        if (info != null && msgAdapter != null) {
            if (info.liveUserInfo != null) {
                BaseChatMsg promptMsg = new TextChatMsg();
                promptMsg.type = 3;
                promptMsg.msgId = String.valueOf(System.currentTimeMillis());
                promptMsg.text = "欢迎来到直播间，发送消息和主播互动吧！";
                msgAdapter.prependMsg(promptMsg);

                msgAdapter.setHostUin(info.liveUserInfo.uid);
            }
        }
    }

    public void setDanmuListener(OnChatMsgToDanmuListener l) {
        danmuListener = l;
    }

    public GameJoyCommentPanel getCommentPanel() {
        return commentPanel;
    }

    public static interface ChatRoomFragmentListener {
        public void onFragmentReady(ChatRoomFragment chatroomFragment);
    }

    public static interface OnChatMsgToDanmuListener {
        public void onMsgsReceived(ArrayList<ChatMsg> chatMsgs);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ChatRoomFragmentListener, or attaching throws
        // ClassCastException.
        try {
            listener = (ChatRoomFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "must implement VideoPlayerFragmentListener");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The room is exited only if a room id was set; the observer is unregistered either way.
        if (!TextUtils.isEmpty(roomId)) {
            chatRoomProvider.exitRoom(roomId);
        }
        DataModel.getInstance(getActivity()).unregisterLiveChatObserver(infoObserver);
    }
}
