/*
 * Drives one chat conversation inside a dialog: it inflates the message list and input bar, loads
 * stored and history messages into a ChatAdapter, and sends text and recorded voice messages
 * through the shared DataModel singleton. Switching to a chat, dialog or friend clears the
 * adapter, stores the new dialogId and chat type, and rebuilds the input panel, which reloads
 * messages for that id. When a one-to-one chat has no dialogId yet, outgoing messages wait in
 * pendingMessages until ChatInfoObserver receives the created dialog and flushes them, or marks
 * them failed. Observers registered with DataModel during setup must be removed through release().
 */
package com.tencent.qqgame.chatgame.ui.msg;

import DalbeRio.TVoiceDescMsg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.chatgame.audio.AudioRecordManager;
import com.tencent.chatgame.audio.IAmplitudeCallback;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.constant.UtilTool;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfo;
import com.tencent.qqgame.chatgame.core.data.bean.MessageInfo;
import com.tencent.qqgame.chatgame.core.data.bean.SimpleUserInfo;
import com.tencent.qqgame.chatgame.core.data.observer.ChatInfoDataObserver;
import com.tencent.qqgame.chatgame.core.data.observer.DataObserver;
import com.tencent.qqgame.chatgame.core.net.NetworkMonitorReceiver;
import com.tencent.qqgame.chatgame.ui.friend.PersonCenterLayout;
import com.tencent.qqgame.chatgame.ui.square.QQGamePullToRefreshListView;
import com.tencent.qqgame.chatgame.ui.widget.ChatplugEditText;
import com.tencent.qqgame.chatgame.ui.widget.DotView;
import com.tencent.qqgame.chatgame.ui.widget.MMFlipper;
import com.tencent.qqgame.chatgame.ui.widget.QQSmileyManager;
import com.tencent.qqgame.chatgame.ui.widget.SmileyGrid;
import com.tencent.qqgame.chatgame.ui.widget.VoiceValum;
import com.tencent.component.ui.widget.pulltorefresh.PullToRefreshBase;
import com.tencent.qqgame.chatgame.utils.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The view owns three DataModel observers plus a main-looper handler, so callers must call
 * release() when the chat closes.
 */
@SuppressLint("NewApi")
public class ChatView extends FrameLayout implements
        View.OnClickListener {

    protected static final String TAG = ChatView.class.getSimpleName();

    /**
     * Host dialog; the constructor and many methods use it without a null check (title, report
     * ids, finish), so it must be non-null except during the first report.
     */
    public ChatDialog chatDialog;
    ChatAdapter chatAdapter;

    ChatplugEditText inputEditText;
    QQGamePullToRefreshListView refreshListView;

    private InputMethodManager inputMethodManager;
    /**
     * 表情输入码库
     */
    private MMFlipper smileyFlipper;
    private ArrayList smileyGrids;
    /**
     * 表情Bar
     */
    private ImageView faceIconButton;
    /**
     * 发送按钮
     */
    Button sendButton;

    /**
     * Starts at Long.MAX_VALUE.
     */
    long oldestSeqId = Long.MAX_VALUE;
    /** Time of the last message of the latest history page loaded. */
    long lastMessageTime;
    /**
     * 字体大小表情大小
     */
    static int emojiSize = 0;

    /**
     * 点阵
     */
    DotView dotView;
    /**
     * 标题栏图标
     */
    ImageView titleFaceButton;

    /**
     * 切换聊天按钮
     */
    ImageView voiceButton;
    /**
     * 表情按钮和语音按钮的容器
     */
    View extendPanel;
    /**
     * 表情面板
     */
    View facePanel;

    /**
     * 语音面板
     */
    View voicePanel;

    /**
     * 语音录制按钮
     */
    private ImageButton recordButton;
    /**
     * 语音时间
     */
    TextView recordTimeText;
    /**
     * 取消录音的提示信息
     */
    private TextView voiceCancelText;
    VoiceValum voiceValumRight;
    VoiceValum voiceValumLeft;

    /**
     * 聊天对象信息
     */
    ChatInfo chatInfo;

    private final int typeOne = 1;
    private final int typeOther = 1;
    private final int typeTwo = 2;

    /**
     * 聊天的对象类型
     */
    private int chatType;
    /**
     * 聊天的对象信息
     */
    String dialogId;

    /**
     * 是否正在录制语音
     */
    boolean isRecording = false;

    /**
     * 语音临时文件
     */
    String voiceFilePath;
    /**
     * 当前模式
     */
    int mode;

    /**
     * 当前聊天对象的uin
     */
    private long friendUin = 0;

    /**
     * Messages sent before a dialogId exists; read and cleared only while holding pendingLock,
     * from sendMessage and ChatInfoObserver.
     */
    private List pendingMessages = new ArrayList<MessageInfo>();
    /**
     * 是否从服务器获取
     */
    boolean needLoadFromNetwork = true;

    /**
     * Zero length byte array used only as the monitor guarding pendingMessages.
     */
    long voiceStartTime = 0;
    /**
     * 语音是否结束
     */
    boolean voiceFinished = false;
    private byte[] pendingLock = new byte[0];

    /**
     * Bound to the main looper, so runnables posted from observer callbacks run on the UI thread.
     */
    Handler uiHandler = new ChatViewHandler(this, Looper.getMainLooper());

    /**
     * 语音取消提示
     */
    Runnable hideTipRunnable = new StartRecordRunnable(this);
    /**
     * Removed from the handler in hideVoiceText, so a pending tip callback cannot run after the
     * tip is hidden.
     */
    AudioManager audioManager;

    /**
     * 数据变更监听器
     */
    private DataObserver dataObserver;
    /**
     * 消息发送异常监听器
     */
    private DataObserver friendObserver;
    private ChatInfoObserver chatInfoObserver = new ChatInfoObserver();

    IAmplitudeCallback amplitudeCallback = new AmplitudeCallback(this);

    /**
     * 点击表情按钮的监听器
     */
    private View.OnClickListener faceClickListener = new SendButtonClickListener(this);

    /**
     * Order matters: emojiSize is read before initViews, and initViews must run before any
     * switchTo call because it creates titleFaceButton that updateFaceIcon dereferences.
     */
    public ChatView(Context context, ChatDialog dialog) {
        super(context);
        chatDialog = dialog;
        if (dialog != null) {
            // 首次进入时需要上报
            ReportAgent.reportNewDopAction(dialog.title, dialog.getReportId(), "04", 1, "100", "");
        }
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        emojiSize = (int) context.getResources().getDimension(R.dimen.chatplug_msg_chat_emoji_size);
        initViews();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Re-posts message code 3 after 200 ms on every resize; showFacePanel posts the same
        // delayed message.
        uiHandler.sendEmptyMessageDelayed(3, 200);
    }

    final void refreshChatInfo() {
        loadChatInfo();
    }

    private void initViews() {
        ((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.chatplug_msg_for_person_layout, this);
        dataObserver = new ChatMessageObserver(this);
        // Registering both observers here ties them to this view's lifetime; release() unregisters
        // them, each in its own try block.
        DataModel.getInstance(getContext()).registerObserver(dataObserver);
        friendObserver = new ChatSendResultObserver(this);
        DataModel.getInstance(getContext()).registerObserver(friendObserver);
        initFaceButton();
    }

    private void initFaceButton() {
        // Called from the constructor while chatType still has its default 0, so the condition
        // holds and the title button is always created there.
        if (chatType != 1
                || chatType == 0
                || chatType == 2) {
            titleFaceButton = new ImageView(getContext());
            // Picks a clickable selector background or a static one depending on Util.isEnabled().
            if (Util.isEnabled()) {
                titleFaceButton.setBackgroundResource(R.drawable.chatplug_title_layout_click_selector);
            } else {
                titleFaceButton.setBackgroundResource(R.drawable.chatplug_title_field_bg_nocorners);
            }
            titleFaceButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.chatDialog.addTitleButton(titleFaceButton, new ChatViewClickListener(this));
        }
    }

    /**
     * Only request code 1 is handled: a result code of 1 from that activity closes the whole chat
     * dialog; any other result is ignored.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 1:
                if (resultCode == 1) {
                    this.chatDialog.finish();
                }
                break;
        }
    }

    /**
     * Leaves chatInfo unchanged when the model has no entry for dialogId, so an older value and
     * title stay in place.
     */
    private void loadChatInfo() {

        ChatInfo info = DataModel.getInstance(getContext()).getChatInfoById(dialogId);
        if (info != null) {
            chatInfo = info;
            settitle(info.dialogName);
        }
    }

    /**
     * 设置标题栏内容
     */
    public void settitle(String str) {
        // Nothing happens while chatInfo is null. For chat type 0 the passed string is ignored and
        // the nickname of the chat's user is used instead; other types use the string, or a member
        // count such as "会话(3)" when it is empty.
        if (chatInfo != null) {
            if (chatInfo.chatType == 0) {
                SimpleUserInfo info = DataModel.getInstance(getContext()).getChatUserInfo(chatInfo);
                if (info != null) {
                    this.chatDialog.setTitle(info.nickName);
                    if (chatAdapter != null) {
                        chatAdapter.setExtraText(info.nickName);
                    }
                }
            } else {
                if (TextUtils.isEmpty(str)) {
                    // The joined names are not used; the title falls back to the member count.
                    UtilTool.joinNickNames(this.chatInfo.chatMember);
                    this.chatDialog.setTitle("会话(" + this.chatInfo.chatMember.size() + ")");
                    if (chatAdapter != null) {
                        chatAdapter.setExtraText("会话(" + this.chatInfo.chatMember.size() + ")");
                    }
                } else {
                    this.chatDialog.setTitle(str);
                    if (chatAdapter != null) {
                        chatAdapter.setExtraText(str);
                    }
                }
            }
        }
    }

    /**
     * The close button in the title bar gets ChatViewFocusClickListener; this runs on each
     * initInputPanel, so the listener is simply replaced.
     */
    private void bindCloseButton() {
        View title = this.chatDialog.getTitleView().findViewById(R.id.chatplug_title_close);

        title.setOnClickListener(new ChatViewFocusClickListener(this));
    }

    /**
     * 清除当前回话信息
     */
    public void release() {
        // Clearing focus first releases the edit field before the chat state is torn down.
        if (this.inputEditText != null) {
            this.inputEditText.clearFocus();
        }

        // Resets the static report code that ChatInfoObserver sets to 1133 or 1134 for group chat
        // types.
        PersonCenterLayout.reportCode = -1;

        DataModel.getInstance(getContext()).clearChat(dialogId);

        // 删除聊天窗口相关消息
        DataModel.getInstance(getContext()).deleteMessages(dialogId);

        if (chatAdapter != null) {
            MessageInfo info = chatAdapter.getLastMessage();
            // Zero when the adapter holds no message, so setChatState receives 0 as the last seen
            // sequence id.
            long msgSeqId = 0;
            if (info != null) {
                msgSeqId = info.msgSeqId;
            }
            if (chatAdapter != null) {
                // Voice playback is stopped before the chat is marked inactive.
                chatAdapter.stopPlaying();
            }
            DataModel.getInstance(getContext()).setChatState(dialogId, false, msgSeqId);
        }

        // Each unregister is wrapped separately so a failure removing one observer still lets the
        // others be removed.
        try {
            DataModel.getInstance(getContext()).unregisterObserver(dataObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            DataModel.getInstance(getContext()).unregisterObserver(chatInfoObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            DataModel.getInstance(getContext()).unregisterObserver(friendObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * chatInfo is refreshed from the model only when one was already set; a null chatInfo stays
     * null until loadChatInfo or the observer fills it.
     */
    private void setDialogIdAndType(String dialogId, int type) {
        this.dialogId = dialogId;
        setChatType(type);
        if (chatInfo != null) {
            chatInfo = DataModel.getInstance(getContext()).getChatInfoById(dialogId);
        }
    }

    /**
     * 清除当前会话信息
     */
    public void clearCurrentChat() {
        // An empty dialogId makes reloadMessages return early and routes sendMessage into the
        // pending path.
        dialogId = "";
        if (chatAdapter != null) {
            chatAdapter.clear();
        }
    }

    /**
     * 切换到另一个会话
     */
    public void switchToChat(ChatInfo info) {
        // Order: the adapter is cleared and the id set before initInputPanel, because
        // initInputPanel builds a new adapter for the current dialogId and reloads its messages.
        clearCurrentChat();
        chatInfo = info;
        this.setDialogIdAndType(chatInfo.dialogId, chatInfo.chatType);

        initInputPanel();
        // clearChat and deleteChatInfo run after the reload so the messages are read before the
        // model clears them.
        DataModel.getInstance(getContext()).clearChat(dialogId);
        loadChatInfo();
        DataModel.getInstance(getContext()).deleteChatInfo(chatInfo.dialogId);
    }

    /**
     * Has an effect only when chatInfo is set; it asks the model to drop the stored info for the
     * current dialog.
     */
    public void refreshDialogInfo() {
        if (this.chatInfo != null) {
            DataModel.getInstance(getContext()).deleteChatInfo(chatInfo.dialogId);
        }
    }

    /**
     * Same sequence as switchToChat, but chatInfo comes only from loadChatInfo, so it stays
     * unchanged if the model has no entry for the id.
     */
    public void switchToDialog(String dialogId, int chatType) {
        clearCurrentChat();
        this.setDialogIdAndType(dialogId, chatType);
        initInputPanel();
        DataModel.getInstance(getContext()).clearChat(dialogId);
        loadChatInfo();
        DataModel.getInstance(getContext()).deleteChatInfo(dialogId);
    }

    /**
     * 切换当前聊天对象到另一个好友
     */
    public void switchToFriend(long friendUin) {
        // friendUin is stored so sendMessage can request a dialog for it while dialogId is still
        // empty.
        clearCurrentChat();
        this.friendUin = friendUin;
        chatInfo = DataModel.getInstance(getContext()).getChatInfo(friendUin);
        if (chatInfo != null) {
            dialogId = chatInfo.dialogId;
            setChatType(chatInfo.chatType);
            if (this.chatAdapter != null) {
                this.chatAdapter.setChatType(chatType);
            }
            DataModel.getInstance(getContext()).deleteChatInfo(chatInfo.dialogId);
        } else {
            setChatType(0);
            final ArrayList<Long> friendUins = new ArrayList<Long>();
            friendUins.add(this.friendUin);
            DataModel.getInstance(getContext()).setChatInfos(friendUins);
        }

        // The uin is shown as the title first so something is visible before a nickname is known.
        this.chatDialog.setTitle(String.valueOf(friendUin));
        if (chatAdapter != null) {
            chatAdapter.setExtraText(String.valueOf(friendUin));
        }
        initInputPanel();
        FriendInfo friend = DataModel.getInstance(getContext()).getFriend(friendUin);
        if (friend != null) {
            updateFaceIcon();
            this.chatDialog.setTitle(friend.nickName);
            if (chatAdapter != null) {
                chatAdapter.setExtraText(friend.nickName);
            }
        } else {
            this.chatDialog.setTitle(String.valueOf(friendUin));
            if (chatAdapter != null) {
                chatAdapter.setExtraText(String.valueOf(friendUin));
            }
            // When the friend list has no entry, a cached simple profile is used;
            // NickNameUpdateCallback is handed over for a later result.
            SimpleUserInfo info = DataModel.getInstance(getContext()).getSimpleUserInfo(friendUin, new NickNameUpdateCallback(this));
            if (info != null) {
                this.chatDialog.setTitle(info.nickName);
                if (chatAdapter != null) {
                    chatAdapter.setExtraText(info.nickName);
                }
            }
        }
    }

    /**
     * 设置聊天窗口身份
     *
     * @param type 聊天窗口类型
     */
    public void setChatType(final int type) {
        // Sets the type before refreshing the icon, since updateFaceIcon chooses the image from
        // chatType.
        chatType = type;
        updateFaceIcon();
    }

    private void updateFaceIcon() {
        // Shown by default, then hidden for type -1; example: version 1 and type 2 show the joy
        // group icon, version 0 and type 0 show the plain single icon, and any type other than 0,
        // 1 or 2 hides it. For a version other than 0 or 1 the button stays visible with its
        // current image.
        titleFaceButton.setVisibility(View.VISIBLE);
        if (chatType == -1) {
            titleFaceButton.setVisibility(View.GONE);
        } else if (DataModel.getPlatformFactory().getVersion() == 1) {
            if (this.chatType == 1 || this.chatType == 2) {

                titleFaceButton.setImageResource(R.drawable.chatplug_joy_icon_group);

            } else {
                if (this.chatType == 0) {

                    titleFaceButton.setImageResource(R.drawable.chatplug_joy_icon_single);

                } else {
                    titleFaceButton.setVisibility(GONE);
                }
            }
        } else if (DataModel.getPlatformFactory().getVersion() == 0) {
            if (this.chatType == 1 || this.chatType == 2) {

                titleFaceButton.setImageResource(R.drawable.chatplug_icon_group);

            } else {
                if (this.chatType == 0) {

                    titleFaceButton.setImageResource(R.drawable.chatplug_icon_single);

                } else {
                    titleFaceButton.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * 重新加载消息记录
     */
    private void reloadMessages() {
        // Returns before touching the model when no dialog is selected, such as right after
        // clearCurrentChat.
        LogUtil.d("ChatView", "clear data");
        if (TextUtils.isEmpty(dialogId)) {
            return;
        }
        // Messages are read before clearChat and deleteMessages run on the same dialog.
        final List<MessageInfo> list = DataModel.getInstance(getContext()).getMessageList(this.dialogId);
        DataModel.getInstance(getContext()).clearChat(this.dialogId);

        // 删除聊天窗口相关消息
        DataModel.getInstance(getContext()).deleteMessages(dialogId);

        this.chatAdapter.addNewMessages(list);
        // Local history is fetched only when the new batch is short: with maxListSize 20 and 5 new
        // messages, history older than the adapter's earliest time is added; if any is found,
        // later pulls read locally.
        if (list.size() < PluginConstant.maxListSize) {
            final List<MessageInfo> listMsg = DataModel.getInstance(getContext()).getMessages(dialogId, chatAdapter.getEarliestTime());
            this.chatAdapter.addHistoryMessages(listMsg);

            if (listMsg.size() != 0) {
                needLoadFromNetwork = false;
            }
        }
        this.scrollToBottom();
    }

    /**
     * 初始化输入栏
     */
    private void initInputPanel() {
        refreshListView = (QQGamePullToRefreshListView) this.findViewById(R.id.list);
        refreshListView.setShowViewWhilePull(true);
        refreshListView.setShowViewWhileRefreshing(true);
        refreshListView.setRefreshingLabel("加载中");
        refreshListView.setPullLabel("下拉可以加载历史");
        refreshListView.setPullAnimationEnabled(false);
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        refreshListView.setEmptyEnabled(false);

        inputEditText = (ChatplugEditText) this.findViewById(R.id.editText01);
        inputEditText.clearFocus();
        // The edit field starts unfocusable; showFacePanel and toggleKeyboard make it focusable
        // again.
        inputEditText.setFocusable(false);

        sendButton = (Button) this.findViewById(R.id.sendbutton);
        sendButton.setOnClickListener(this);

        // 发送按钮初始化disable,当输入字符时enable
        if (TextUtils.isEmpty(this.inputEditText.getEditableText().toString().trim())) {
            sendButton.setEnabled(false);
        } else {
            sendButton.setEnabled(true);
        }

        // A fresh adapter is bound to the current dialogId and chatType, which replaces the
        // messages of the previous chat.
        chatAdapter = new ChatAdapter(this.getContext(), this.dialogId, chatType, this);
        this.refreshListView.getRefreshableView().setAdapter(chatAdapter);
        reloadMessages();

        // 添加输入监听器
        inputEditText.addTextChangedListener(new InputTextWatcher(this));
        inputEditText.setOnFocusChangeListener(new InputFocusChangeListener(this));
        inputEditText.setOnClickListener(new InputBoxClickListener(this));
        this.refreshListView.getRefreshableView().setOnTouchListener(new InputTouchListener(this));

        refreshListView.setOnRefreshListener(new PullRefreshListener());

        this.initSmileyPanel();

        // 准备接收语音
        voiceButton = (ImageView) this.findViewById(R.id.voice_button);

        extendPanel = this.findViewById(R.id.panel_extends);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.extendPanel.getLayoutParams();
        // In landscape the extension panel is fixed at 200 dp high.
        if (Util.isLandscape(getContext())) {
            lp.height = Util.dpToPx(200.0F, getContext());
            this.extendPanel.setLayoutParams(lp);
        }

        voicePanel = this.findViewById(R.id.panel_voice);
        // Tag 1 is the voice button's starting state, read by VoiceToggleClickListener.
        voiceButton.setTag(1);
        voiceButton.setOnClickListener(new VoiceToggleClickListener(this));

        facePanel = this.findViewById(R.id.panel_emotion);

        recordButton = (ImageButton) this.findViewById(R.id.record_button);
        recordButton.setOnTouchListener(new VoiceRecordTouchListener(this));

        recordTimeText = (TextView) this.findViewById(R.id.record_time);
        recordTimeText.setVisibility(INVISIBLE);
        voiceValumRight = (VoiceValum) this.findViewById(R.id.voice_val_right);
        voiceValumLeft = (VoiceValum) this.findViewById(R.id.voice_val_left);

        // Each array has nine frames, the transparent one first, for the left and right level
        // bars.
        voiceValumLeft.setProgressImageResource(new int[]{R.drawable.chatplug_tran, R.drawable.chatplug_dian_l_1, R.drawable.chatplug_dian_l_2, R.drawable.chatplug_dian_l_3, R.drawable.chatplug_dian_l_4, R.drawable.chatplug_dian_l_5, R.drawable.chatplug_dian_l_6, R.drawable.chatplug_dian_l_7, R.drawable.chatplug_dian_l_8});
        voiceValumRight.setProgressImageResource(new int[]{R.drawable.chatplug_tran, R.drawable.chatplug_dian_r_1, R.drawable.chatplug_dian_r_2, R.drawable.chatplug_dian_r_3, R.drawable.chatplug_dian_r_4, R.drawable.chatplug_dian_r_5, R.drawable.chatplug_dian_r_6, R.drawable.chatplug_dian_r_7, R.drawable.chatplug_dian_r_8});

        voiceCancelText = (TextView) this.findViewById(R.id.voice_cancel_imply);

        this.bindCloseButton();

        // Registered again on each call.
        DataModel.getInstance(getContext()).registerObserver(chatInfoObserver);

        // When the network is down, NetworkErrorRunnable runs on the UI thread after 200 ms.
        if (!NetworkMonitorReceiver.isNetworkAvailable()) {
            uiHandler.postDelayed(new NetworkErrorRunnable(this),
                    200);
        }
    }

    /**
     * 取消静音
     */
    private void unmuteStream() {
        // Stream 3 is AudioManager.STREAM_MUSIC; both the finish and cancel paths of recording
        // call this.
        audioManager.setStreamMute(3, false);
    }

    /**
     * 显示松开发送
     */
    final void showSendText() {
        this.voiceCancelText.setVisibility(View.VISIBLE);
        // Semi-transparent black tip (alpha 0xaa) that tells the user to slide up to cancel.
        this.voiceCancelText.setBackgroundColor(0xaa000000);
        this.voiceCancelText.setText(R.string.chatplug_move_up_cancel_send_voice);
        LogUtil.d(TAG, "voiceShowSendText");
    }

    /**
     * 显示向上滑动取消
     */
    final void showCancelStyle() {
        this.voiceCancelText.setVisibility(View.VISIBLE);
        // Same alpha with a dark red colour marks the cancel state while the finger is moved up.
        this.voiceCancelText.setBackgroundColor(0xaa790000);
        this.voiceCancelText.setText(R.string.chatplug_cancel_send_voice);
        LogUtil.d(TAG, "voiceShowCancelStyle");
    }

    /**
     * 隐藏语音提示
     */
    final void hideVoiceText() {
        // Removing the pending callback first keeps a delayed tip from reappearing after it is
        // hidden.
        uiHandler.removeCallbacks(hideTipRunnable);
        this.voiceCancelText.setVisibility(View.GONE);
        this.voiceCancelText.setBackgroundColor(Color.TRANSPARENT);
        this.voiceCancelText.setText("");
        LogUtil.d(TAG, "voiceHideSendText");
    }

    /**
     * 重置声音大小
     */
    final void resetVoiceAmplitude() {
        // Both level bars go back to frame 0, the transparent image, and the timer text is hidden.
        voiceValumLeft.setProgress(0);
        voiceValumRight.setProgress(0);
        LogUtil.d(TAG, "onVoiceAmplitudereset");
        recordTimeText.setVisibility(INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while a voice message is being recorded.
        if (!isRecording) {
            switch (v.getId()) {
                case R.id.sendbutton:
                    String text = this.inputEditText.getEditableText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        this.sendTextMessage(text);
                    }
                    // The field is cleared even when nothing was sent, and each click is reported.
                    this.inputEditText.getEditableText().clear();

                    ReportAgent.init(1094, getContext());
                    ReportAgent.reportAction(this.chatDialog.title, this.chatDialog.reportId, 0, "", "1212", new String[]{"05"});
                    break;
            }
        }
    }

    /**
     * 更新数据模型和UI
     */
    private void sendTextMessage(String str) {
        // The chatInfo summary is updated locally so the time and preview text match the message
        // just sent.
        MessageInfo msg = MessageInfo.packageMsg(str, dialogId, chatType);
        if (chatInfo != null) {
            chatInfo.time = System.currentTimeMillis();
            chatInfo.lastMessageNotify = str;
        }

        sendMessage(msg);
    }

    /**
     * 拦截messageInfo，更新模型
     */
    private void sendMessage(MessageInfo msg) {
        // With no dialogId, a one-to-one chat with a known uin (uin > 0, type 0) queues the
        // message and asks the model to create the dialog; in other empty-id cases the message is
        // only added to the list. With a dialogId the model stores and sends it.
        if (TextUtils.isEmpty(this.dialogId)) {
            LogUtil.d("sendMessageInfo","sendMessageInfo : dialogId is "+ this.dialogId+";friendUin = "+this.friendUin+"; chattype = "+chatType);
            if (friendUin > 0 && chatType == 0) {
                synchronized (pendingLock) {
                    this.pendingMessages.add(msg);
                }
                ArrayList<Long> friendUins = new ArrayList<Long>();
                friendUins.add(this.friendUin);
                LogUtil.d("sendMessageInfo","sendCreateDialog ");
                DataModel.getInstance(getContext()).setChatInfos(friendUins);
            }
        } else {
            DataModel.getInstance(getContext()).updateMessage(msg);
        }

        // The message is shown right away in every case, before the model reports any result.
        this.chatAdapter.addMessage(msg);
        this.scrollToBottom();
    }

    /**
     * 滚到列表底部
     */
    final void scrollToBottom() {
        // Selects the last row, the newest message.
        refreshListView.getRefreshableView().setSelection(chatAdapter.getCount() - 1);
    }

    /**
     * 发送语音消息
     */
    private void sendVoiceMessage(TVoiceDescMsg msg) {
        // Does nothing without chatInfo; the chat type comes from chatInfo rather than the view's
        // chatType field.
        if (chatInfo != null) {
            MessageInfo message = MessageInfo.packageMsg(msg, dialogId, chatInfo.chatType);
            chatInfo.time = System.currentTimeMillis();
            chatInfo.lastMessageNotify = "[语音]";
            this.sendMessage(message);
        }
    }

    /**
     * 初始化表情
     */
    private void initSmileyPanel() {
        faceIconButton = (ImageView) this.findViewById(R.id.tweet_detail_foot_face);
        faceIconButton.setOnClickListener(faceClickListener);

        smileyFlipper = (MMFlipper) this
                .findViewById(R.id.smiley_panel_flipper);
        dotView = (DotView) this.findViewById(R.id.smiley_panel_dot);
        smileyFlipper.setOnScreenChangedListener(new ScreenChangedListener(this));

        // Grids are created only once per view, so later calls to initInputPanel keep the existing
        // pages.
        if (smileyGrids == null) {
            createSmileyGrids();
            setToGrid(smileyGrids);
        }
    }

    /**
     * 设置到表情到列表中
     */
    private void setToGrid(ArrayList l) {
        // Each grid fills the whole flipper page.
        Iterator it = l.iterator();
        while (it.hasNext()) {
            SmileyGrid grid = (SmileyGrid) it.next();
            smileyFlipper.addView(grid, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.FILL_PARENT,
                    FrameLayout.LayoutParams.FILL_PARENT));
        }
        // One page or less needs no page dots; otherwise one dot per page, with the first
        // selected.
        if (l.size() <= 1) {
            dotView.setVisibility(View.INVISIBLE);
        } else {
            dotView.setVisibility(View.VISIBLE);
            dotView.setDotCount(l.size());
            dotView.setSelectedDot(0);
        }
    }

    /**
     * 创建表情列表
     */
    private void createSmileyGrids() {
        smileyGrids = new ArrayList();

        List smileyV = QQSmileyManager.getSmileyValues(this.getContext());
        int needLast = 7;

        // The page count is the ceiling of all / 20: for 105 smileys the remainder goes 85, 65,
        // 45, 25, 5, -15, giving 6 pages, and 0 smileys give 0 pages.
        int all = smileyV.size();
        int remaining = all;
        int pageCount = 0;

        int column = 21 - 1;

        while (remaining > 0) {
            remaining = remaining - column;
            pageCount++;
        }

        for (int i = 0; i < pageCount; i++) {
            SmileyGrid grid = (SmileyGrid) this.inflate(this.getContext(),
                    R.layout.smiley_grid, null);

            // Each grid gets its page index i, the total count, 21 and the page count, together
            // with needLast 7.
            grid.setup(0, i, all, 21, pageCount,
                    needLast);

            smileyGrids.add(grid);
        }

        if (smileyGrids != null) {
            Iterator it = smileyGrids.iterator();
            while (it.hasNext()) {
                SmileyGrid grid = (SmileyGrid) it
                        .next();
                // Every grid shares the same handling of a picked smiley through
                // SmileySelectedListener.
                grid.setOnSmileySelected(new SmileySelectedListener(this));
            }
        }
    }

    public ChatInfo getChatInfo() {
        return this.chatInfo;
    }

    public void setChatInfo(ChatInfo info) {
        this.chatInfo = info;
    }

    /**
     * 隐藏表情面板
     */
    final void hideFacePanel() {
        // A null tag marks the face panel as closed; toggleKeyboard reads this tag to pick a path.
        faceIconButton.setImageResource(R.drawable.face_hide);
        faceIconButton.setTag(null);
        facePanel.setVisibility(GONE);
        extendPanel.setVisibility(GONE);
        voicePanel.setVisibility(GONE);

        // In landscape the title bar hidden by showFacePanel is shown again.
        if (Util.isLandscape(getContext())) {
            this.chatDialog.setTitleVisible(true);
        }

    }

    /**
     * 显示表情面板
     */
    final void showFacePanel() {
        faceIconButton.setImageResource(R.drawable.face_show);
        // Tag 1 marks the panel as open.
        faceIconButton.setTag(1);
        inputEditText.setFocusable(true);
        facePanel.setVisibility(VISIBLE);
        extendPanel.setVisibility(VISIBLE);
        voicePanel.setVisibility(GONE);
        // Relayout lets the list shrink above the now visible extension panel.
        refreshListView.requestLayout();

        if (Util.isLandscape(getContext())) {
            this.chatDialog.setTitleVisible(false);
        }

        uiHandler.sendEmptyMessageDelayed(3, 200);

        ReportAgent.reportAction(this.chatDialog.title, this.chatDialog.reportId, 0, "", "1206", new String[]{"05"});
    }

    /**
     * 转换Keyboard
     */
    final void toggleKeyboard() {
        // Panel closed: the keyboard is hidden and VoiceSentRunnable runs 50 ms later. Panel open:
        // focus and the keyboard return to the edit field and the panel is hidden.
        if (faceIconButton.getTag() == null) {
            inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
            uiHandler.postDelayed(new VoiceSentRunnable(this), 50);
        } else {
            inputEditText.setFocusable(true);
            inputEditText.setFocusableInTouchMode(true);
            inputEditText.requestFocus();
            inputEditText.requestFocusFromTouch();
            inputMethodManager.showSoftInput(inputEditText, 0);
            this.hideFacePanel();
        }
    }

    /**
     * 发送语音
     */
    final void finishVoiceRecord() {
        // isRecording is cleared first so send clicks work again; only the first call after
        // voiceFinished is cleared stops the recorder and sends.
        isRecording = false;
        if (!voiceFinished) {
            voiceFinished = true;
            long voiceTime = AudioRecordManager.getInstance().stopRecord();
            // Recordings under 800 ms are dropped with a toast. Otherwise the duration rounds up
            // to whole seconds: 1200 ms gives 1.2, then 2.
            if (voiceTime < 800) {
                DataModel.getPlatformFactory().openByName("录音时间太短",
                        getContext());
            } else {
                TVoiceDescMsg voiceDesc = new TVoiceDescMsg();
                File file = new File(voiceFilePath);
                // The size is read from the temporary file the recorder wrote to voiceFilePath.
                voiceDesc.size = (int) file.length();
                voiceDesc.localFilePath = voiceFilePath;
                double d = voiceTime / 1000.0;
                voiceDesc.duration = (int) Math.ceil(d);
                voiceDesc.voiceid = "";

                this.sendVoiceMessage(voiceDesc);
            }
            // Removes handler message 2 and resets the levels; the tip is hidden and the stream
            // unmuted even when the recording had already finished.
            uiHandler.removeMessages(2);
            resetVoiceAmplitude();
        }
        hideVoiceText();
        unmuteStream();
    }

    /**
     * 取消语音
     */
    final void cancelVoiceRecord() {
        // Unmute and reset run every time; stopping the recorder and deleting the temporary file
        // happen only when no finish has occurred yet.
        isRecording = false;
        unmuteStream();
        resetVoiceAmplitude();
        if (!voiceFinished) {
            AudioRecordManager.getInstance().stopRecord();
            if (!TextUtils.isEmpty(voiceFilePath)) {
                File file = new File(voiceFilePath);
                file.delete();
            }
            uiHandler.removeMessages(2);
            voiceValumLeft.setProgress(0);
        }
    }

    /**
     * 停止语音输入
     */
    public void stopVoiceInput() {
        // Cancels any recording and also hides the tip, so the recording UI is reset.
        cancelVoiceRecord();
        hideVoiceText();
    }

    /**
     * A profile opened from an avatar covers the chat: the keyboard goes down first.
     */
    final void onProfileOpened() {
        hideKeyboard();
    }

    public void hideKeyboard() {
        // Looks the manager up again instead of using the field; either way the keyboard is closed
        // for the edit field's window.
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
    }

    final class PullRefreshListener implements PullToRefreshBase.OnRefreshListener {
        final ChatView chatView = ChatView.this;

        private PullRefreshListener() {

        }

        @Override
        public void onRefresh(PullToRefreshBase refreshView) {
            LogUtil.d("refreshdev", "onRefresh needLoadFromNetwork = " + needLoadFromNetwork);
            if (needLoadFromNetwork) {
                DataModel.getInstance(getContext()).hasMessage(dialogId, chatAdapter.getEarliestTime());
            } else {
                ThreadPool.runOnNonUIThread(new LoadMessagesRunnable(this));
            }
        }

        @Override
        public void onRefreshComplete(PullToRefreshBase refreshView) {
            LogUtil.d("refreshdev", "onRefreshComplete");
        }
    }

    /**
     * Answers from the model about chat info, keyed by message code: 3 is the result of a dialog
     * request, 4 a refreshed dialog, 8 a deleted chat.
     */
    public final class ChatInfoObserver extends ChatInfoDataObserver {
        final ChatView chatView = ChatView.this;
        @Override
        public void onDataUpdate(Object data) {
            super.onDataUpdate(data);
            // The payload is treated as an android.os.Message; a null payload is ignored.
            Message msg = (Message) data;

            if (msg != null) {
                if (msg.what == 3) {
                    // On success (arg1 0) the new dialog id and type are applied and messages
                    // reloaded, then every queued message gets the new id and is passed to the
                    // model in the order it was queued.
                    if (msg.arg1 == 0) {
                        final ChatInfo info = (ChatInfo) msg.obj;
                        if (info != null) {
                            chatInfo = info;
                            dialogId = info.dialogId;
                            setChatType(info.chatType);
                            ChatView.this.setChatInfo(info);
                            if (chatAdapter != null) {
                                chatAdapter.setChatType(chatType);
                            }
                            chatDialog.setDialogId(dialogId);
                            reloadMessages();

                            synchronized (pendingLock) {
                                for (int i = 0; i < pendingMessages.size(); i++) {
                                    MessageInfo messageInfo = (MessageInfo) pendingMessages.get(i);
                                    messageInfo.dialogId = dialogId;
                                    LogUtil.d("ChatInfoObserver", "ChatInfoObserver dialogId = " + dialogId);
                                    DataModel.getInstance(getContext()).updateMessage(messageInfo);
                                }
                                pendingMessages.clear();
                            }
                            ChatView.this.settitle(info.dialogName);
                        }
                    } else {
                        // On failure a toast is shown if any message was waiting; each one gets
                        // isSent -2 and the queue is emptied so the list can redraw them.
                        synchronized (pendingLock) {
                            if (pendingMessages != null && pendingMessages.size() > 0) {
                                DataModel.getPlatformFactory().openByName("获取用户dialogId失败，请退出当前界面重试", getContext());
                            }
                            for (int i = 0; i < pendingMessages.size(); i++) {
                                MessageInfo messageInfo = (MessageInfo) pendingMessages.get(i);
                                LogUtil.d("ChatInfoObserver", "ChatInfoObserver dialogId = " + dialogId);
                                messageInfo.isSent = -2;
                            }
                            pendingMessages.clear();
                        }
                        if (chatAdapter != null) {
                            chatAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (msg.what == 4) {
                    final ChatInfo info = (ChatInfo) msg.obj;
                    if (info != null) {
                        // Applied only when it matches the dialog already open; updates for other
                        // dialogs are ignored.
                        if (ChatView.this.getChatInfo() != null && info.dialogId.equals(getChatInfo().dialogId)) {
                            ChatView.this.setChatInfo(info);
                            ChatView.this.settitle(info.dialogName);
                            chatDialog.setDialogId(dialogId);
                            chatAdapter.clearMemberCache();
                            updateFaceIcon();
                            LogUtil.d(TAG, "getDialogInfo");

                            // Chat types 1 and 2 set the static report codes 1133 and 1134;
                            // release() resets them to -1.
                            if(info.chatType == 1) {
                                PersonCenterLayout.reportCode = 1133;
                            }else if(info.chatType == 2) {
                                PersonCenterLayout.reportCode = 1134;
                            }
                        }
                    }
                } else if (msg.what == 8) {
                    LogUtil.d(TAG, "WHAT_DELETE_CHATINFO");
                    // A deleted chat closes the screen; FinishActivityRunnable is posted so it
                    // runs on the main thread.
                    uiHandler.post(new FinishActivityRunnable(this));
                }
            }
        }
    }
}
