/*
 * Runs the guild group chat screen. launch packs the game identity, area id, platform id, account
 * type, guild id and ruid into the intent. onCreate sets up the views and the adapter and
 * registers a message listener with ChatManager. parseArgs then reads the extras back, fails fast
 * if any is missing, and requests the game area list. From there the steps run as callbacks:
 * onGameAreaResult picks the matching area and queries the session, and onSessionReady uses
 * chatSession to load user info, the newest messages and the notice fragment. Sending adds a
 * pending row to the adapter whose flags a SendCallback updates, and inputMode tracks whether the
 * keyboard, the face panel or neither is active.
 */
package com.tencent.gamemgc.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;

import com.tencent.component.ui.widget.qqface.QQFaceCompoundView;
import com.tencent.component.ui.widget.qqface.SupportFaceEditText;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamemgc.chat.model.ChatManager;
import com.tencent.gamemgc.chat.model.db.ChatMessage;
import com.tencent.gamemgc.chat.model.db.ChatSession;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.gamemgc.common.mta.MGCMTAEvent;
import com.tencent.gamemgc.common.mta.MtaHelper;
import com.tencent.gamemgc.common.ui.base.ActionBarActivity;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.gamearea.GameArea;
import com.tencent.gamemgc.gamearea.GameAreaManager;
import com.tencent.gamemgc.generalgame.userinfo.UserInfoManager;
import com.tencent.gamemgc.model.SybUserInfoManager;

import java.util.List;
import java.util.Properties;

/**
 * 聊天界面
 */
public class ChatActivity extends ActionBarActivity implements View.OnClickListener, View.OnTouchListener {
    final static String TAG = ChatActivity.class.getSimpleName();
    final static ALog.ALogger LOG = new ALog.ALogger(TAG);

    GameIdentity gameIdentity;
    private ChatManager chatManager;
    private GameArea gameArea;
    private String ruid;
    private String guildId;
    /**
     * These three ids come from the intent extras and are -1 when an extra is absent.
     */
    private int gameAreaId;
    private int platId;
    private int accountType;

    private String sybId;
    private String gameOpenId;
    private String avatarUrl;
    private String nickName;
    String userLevel;
    String userTag;

    /**
     * Read by onSessionReady, loadMessages, resendItem and sendTextMessage. sendTextMessage does
     * nothing while it is null.
     */
    ChatSession chatSession;
    /**
     * Local sequence for outgoing messages, starting at 0 and incremented per send. On success
     * SendCallback overwrites it with the sequence the server returns.
     */
    private int messageSeqCounter;
    ChatMessagePagingListView chatListView;
    ChatMessageAdapter chatAdapter;
    ChatInputEditText inputEditText;
    private ImageView faceButton;
    private Button sendButton;
    ViewGroup faceContainer;
    QQFaceCompoundView facePanel;

    private InputMethodManager inputMethodManager;
    /**
     * Bound to the main looper, so every delayed step posted here runs on the UI thread. This
     * covers panel switches, scrolling and prepending messages.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    private final int INPUT_MODE_NONE = 0;
    private final int INPUT_MODE_KEYBOARD = 1;
    private final int INPUT_MODE_FACE = 2;
    /**
     * Starts at INPUT_MODE_NONE. onClick and onKeyDown branch on whether it equals
     * INPUT_MODE_FACE.
     */
    private int inputMode = INPUT_MODE_NONE;

    private GameAreaManager.OnRequestGameAreaListener gameAreaListener = new ChatGameAreaListener(this);
    private ChatManager.QueryChatSessionCallback sessionCallback = new ChatSessionCallback(this);

    /**
     * The extra keys written here must match those read in parseArgs. That method throws if any
     * object extra is missing or any int extra is -1.
     */
    public static void launch(Context context, GameIdentity gameIdentity, int gameAreaId, int platId, int accountType, String guildId, String ruid) {
        Intent chatIntent = new Intent(context, ChatActivity.class);
        chatIntent.putExtra(Params.GAME_IDENTITY, gameIdentity);
        chatIntent.putExtra(Params.GAME_AREA_ID, gameAreaId);
        chatIntent.putExtra(Params.PLAT_ID, platId);
        chatIntent.putExtra(Params.ACCOUNT_TYPE, accountType);
        chatIntent.putExtra(Params.GUILD_ID, guildId);
        chatIntent.putExtra(Params.RUID, ruid);
        LOG.debug("launch:" + gameIdentity + ", ruid:" + ruid + ", guildId:" + guildId + ", gameAreaId:" + gameAreaId + ", platId:" + platId + ", accountType:" + accountType);
        context.startActivity(chatIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        setContentView(R.layout.mgc_activity_chat);
        initViews();
        chatAdapter = new ChatMessageAdapter(this);
        chatAdapter.setOnClickResendListener(resendListener);
        chatListView.setAdapter(chatAdapter);
        chatListView.setOnTriggerLoadMoreListener(loadMoreListener);

        // chatManager must be set before parseArgs, which passes it the chat parameters.
        // reportEnterGroupChat comes last because it reads gameIdentity and guildId, which
        // parseArgs fills in.
        chatManager = ChatManager.getInstance(this);
        chatManager.addChatMessageListener(messageChangeListener);
        parseArgs();
        reportEnterGroupChat();
    }

    private void reportEnterGroupChat() {
        Properties prop = new Properties();
        prop.setProperty("gameId", gameIdentity.getGameId() + "");
        prop.setProperty("guildId", guildId);
        MtaHelper.trackEventWithProps(MGCMTAEvent.Chat.CHAT_ENTER_GROUP_CHAT_ROOM.name(), prop);
    }

    private void parseArgs() {
        gameIdentity = (GameIdentity) getIntent().getSerializableExtra(Params.GAME_IDENTITY);
        ruid = getIntent().getStringExtra(Params.RUID);
        guildId = getIntent().getStringExtra(Params.GUILD_ID);
        gameAreaId = getIntent().getIntExtra(Params.GAME_AREA_ID, -1);
        platId = getIntent().getIntExtra(Params.PLAT_ID, -1);
        accountType = getIntent().getIntExtra(Params.ACCOUNT_TYPE, -1);
        // Each int extra defaults to -1, so a missing extra and a real value of -1 are both
        // rejected, as is any missing object extra. The RuntimeException propagates out of
        // onCreate.
        if (gameIdentity == null || ruid == null || guildId == null || (gameAreaId == -1) || platId == -1 || accountType == -1) {
            LOG.e("gameIdentity:" + gameIdentity + ", ruid:" + ruid + ", guildId:" + guildId + ", gameAreaId:" + gameAreaId + ", platId:" + platId + ", accountType:" + accountType);
            throw new RuntimeException("You should set params: gameIdentity, ruid, guidId, gameAreaId, platId, accountType");
        }
        LOG.debug("parseArgs gameIdentity:" + gameIdentity + ", ruid:" + ruid + ", guildId:" + guildId + ", gameAreaId:" + gameAreaId + ", platId:" + platId + ", accountType:" + accountType);
        chatManager.setParams(ruid, gameAreaId, guildId, platId, accountType);
        requestGameArea();
    }

    private void requestGameArea() {
        boolean refresh = false;
        GameAreaManager.getInstance(this).requestGameAreaList(gameIdentity, refresh, gameAreaListener);
    }

    /**
     * Takes the first area whose area id, platform value and account value all match the extras.
     * If none matches, gameArea keeps its earlier value, and the session is queried only when that
     * value is non-null. A null list does nothing.
     */
    void onGameAreaResult(List<GameArea> gameAreaList) {
        if (gameAreaList != null) {
            for (int i = 0; i < gameAreaList.size(); i++) {
                GameArea area = gameAreaList.get(i);
                if (area.getGameAreaId() == gameAreaId && area.getPlatId().getValue() == platId && area.getAccountId().getValue() == accountType) {
                    this.gameArea = area;
                    break;
                }
            }
            LOG.debug("onGetGameArea:" + gameArea);
            if (gameArea != null) {
                querySession();
            }
        }
    }

    private void querySession() {
        // The session is looked up by the open id that the chosen area carries.
        String senderGameOpenId = gameArea.getGameOpenId();
        chatManager.querySession(senderGameOpenId, sessionCallback);
    }

    /**
     * The steps run in a set order. The current session is marked read first. loadUserInfo must
     * fill sybId before the adapter is told which sender is the current user. The notice fragment
     * is bound last, once gameArea and the ids are known.
     */
    final void onSessionReady() {
        leaveSession();
        loadUserInfo();
        setActionBarTitle(chatSession.getSessionName());
        chatAdapter.setSelfSybId(sybId);
        loadMessages(false);
        bindCdrNoticeFragment();
    }

    private void loadUserInfo() {
        // 加载用户信息
        BusinessUserInfo info = SybUserInfoManager.getInstance().getBusinessUserInfo(true);
        if (info != null) {
            String headImg = info.getAvatarUrl();
            String nickName = info.getNickName();
            // sybId comes from the context uuid, not from the business info. It is set only when
            // that info exists and otherwise keeps its previous value.
            sybId = MGCContext.getInstance().getUuid();
            // Only values starting with "http" become the avatar URL. Anything else leaves
            // avatarUrl unchanged, which is null until first set.
            if (headImg.startsWith("http")) {
                avatarUrl = headImg;
            }
            this.nickName = nickName;
            LOG.debug("sybId:" + sybId + ", avateUrl:" + avatarUrl + ", " + this.nickName + ", openId:" + MGCContext.getInstance().getOpenId() + ", uuid:" + MGCContext.getInstance().getUuid());
        }
        // Outgoing messages use the chosen area's open id, the same one used to query the session.
        gameOpenId = gameArea.getGameOpenId();
        // The role request receives a ChatUserRoleListener built with this activity, so its result
        // comes back later and asynchronously.
        UserInfoManager.getInstance().requestUserInfoWithRole(gameIdentity.getGameId(), gameArea, ruid, new ChatUserRoleListener(this));
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so that ChatManager no longer reports message changes to
        // this activity.
        chatManager.removeChatMessageListener(messageChangeListener);
        super.onDestroy();
    }

    private ChatMessageAdapter.OnClickResendListener resendListener = new ChatResendListener(this);

    void resendItem(ChatMessageAdapter.ChatMessageItem item) {
        // A resend reuses the same message object. The flags are reset to sending and the list is
        // redrawn, then a new SendCallback bound to this item updates it when the result returns.
        item.sendError = false;
        item.sending = true;
        Log.i(TAG, "isSending:" + item.sending + ", sendError:" + item.sendError);
        chatAdapter.notifyDataSetChanged();
        chatManager.sendMessage(chatSession.getSessionId(), item.message, new SendCallback(item));
    }

    private ChatMessagePagingListView.OnTriggerLoadMoreListener loadMoreListener = new ChatLoadMoreListener(this);

    private ChatManager.OnChatMessageChangeListener messageChangeListener = new ChatMessageChangeListener(this);

    /**
     * bind CDR's notice controller fragment
     */
    private void bindCdrNoticeFragment() {
        CDRNoticeFragment cdrNoticeFragment = (CDRNoticeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_cdr_notice);
        cdrNoticeFragment.init(gameIdentity, gameArea, guildId, ruid);
        cdrNoticeFragment.queryGuildMessage();
        cdrNoticeFragment.setStateChangeListener(new ChatNoticeStateListener(this));
    }

    final void leaveSession() {
        // Does nothing before a session is known. Otherwise ChatManager marks that session read.
        if (chatSession != null) {
            chatManager.markSessionRead(chatSession.getSessionId());
        }
    }

    void loadMessages(boolean initialLoad) {
        int firstMessageSeq;
        // The sequence of the oldest shown message decides which page to load. If the first row
        // has viewType 0 and another row follows, the second row is used instead. With no rows, or
        // no message on the chosen row, the sequence is 0.
        if (chatAdapter.getCount() > 0) {
            ChatMessageAdapter.ChatMessageItem firstItem = chatAdapter.getItemAt(0);
            if (firstItem != null && firstItem.viewType == 0 && chatAdapter.getCount() > 1) {
                firstItem = chatAdapter.getItemAt(1);
            }
            if (firstItem != null && firstItem.message != null) {
                firstMessageSeq = firstItem.message.getMessageSeq();
            } else {
                firstMessageSeq = 0;
            }
        } else {
            firstMessageSeq = 0;
        }
        ChatManager.GetChatMessage chatMessages;
        // Sequence 0 means nothing is loaded yet, so the most recent messages are fetched.
        // Otherwise a page is fetched relative to that sequence.
        if (firstMessageSeq == 0) {
            chatMessages = chatManager.getRecentMessages(chatSession.getSessionId(), 0);
        } else {
            chatMessages = chatManager.getMessagesPage(chatSession.getSessionId(), firstMessageSeq);
        }
        final boolean hasMore = chatMessages.hasMore;
        final List<ChatMessage> messageList = chatMessages.messages;
        LOG.debug("chatMessages:" + messageList);
        // The adapter is changed on the main thread after 300 ms for an initial load, and at once
        // otherwise. onSessionReady passes false.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // prependMessages returns how many rows were inserted at the top, so the row that
                // was first before the insert now sits at that index. For example, after 20 rows
                // are prepended it is at 20, and that index is selected.
                int prepended = chatAdapter.prependMessages(messageList);
                if (messageList != null && !messageList.isEmpty()) {
                    chatListView.setSelectionWithHeader(prepended);
                }
                // setFinishLoading runs even when no messages came back, and it receives whether
                // more pages exist.
                chatListView.setFinishLoading(hasMore);
            }
        }, initialLoad ? 300 : 0);
    }

    private void initViews() {
        chatListView = (ChatMessagePagingListView) findViewById(R.id.lv_chat);
        chatListView.setOnTouchListener(this);
        inputEditText = (ChatInputEditText) findViewById(R.id.et_input);
        inputEditText.setOnClickListener(this);
        // Caps the input with a LengthFilter at 50 units, where a bracket tag or an emoji counts
        // as one.
        inputEditText.setMaxLength(50);
        faceButton = (ImageView) findViewById(R.id.iv_face);
        faceButton.setOnClickListener(this);
        sendButton = (Button) findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);
        faceContainer = (ViewGroup) findViewById(R.id.ll_face_container);
        facePanel = (QQFaceCompoundView) findViewById(R.id.face_panel);
        // The face container starts hidden while the face panel itself is set visible.
        faceContainer.setVisibility(View.GONE);
        facePanel.setVisibility(View.VISIBLE);
        facePanel.setOnFaceClickListener(new ChatFaceClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_input:
                showKeyboard();
                MtaHelper.trackEvent(MGCMTAEvent.Chat.CHAT_CLICK_EDIT_TEXT.name());
                break;
            case R.id.iv_face:
                // The face button toggles between modes. In face mode it returns to the keyboard,
                // and in any other mode it opens the faces.
                if (inputMode == INPUT_MODE_FACE) {
                    showKeyboard();
                } else {
                    showFacePanel();
                }
                MtaHelper.trackEvent(MGCMTAEvent.Chat.CHAT_CLICK_FACE.name());
                break;
            case R.id.btn_send:
                sendTextMessage();
                MtaHelper.trackEvent(MGCMTAEvent.Chat.CHAT_CLICK_SEND_BTN.name());
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Back closes the face panel only in face mode. In every other mode the key goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && inputMode == INPUT_MODE_FACE) {
            hideAllPanels();
            handled = true;
        }
        return handled ? true : super.onKeyDown(keyCode, event);
    }

    private void sendTextMessage() {
        String textContent = inputEditText.getText().toString();
        // Empty text, or no session yet, sends nothing and leaves the input as it is.
        if (TextUtils.isEmpty(textContent) || chatSession == null) {
            return;
        }
        // The sequence and send time set here are local values. onSendSuccess overwrites both with
        // what the server reports.
        ChatMessage message = new ChatMessage(chatSession.getSessionId(),
                messageSeqCounter++, sybId, gameOpenId, nickName, avatarUrl, userLevel, userTag, 301,
                0, textContent, System.currentTimeMillis());
        LOG.debug("sendMessage:" + message);
        ChatMessageAdapter.ChatMessageItem item = chatAdapter.addSendingMessage(message);
        // If the adapter returns no item, nothing is sent, the list is not scrolled and the input
        // is kept.
        if (item != null) {
            Log.i(TAG, "isSending:" + item.sending + ", sendError:" + item.sendError);
            chatManager.sendMessage(chatSession.getSessionId(), message, new SendCallback(item));
            scrollToBottom();
            clearInput();
        }
    }

    /**
     * Each callback holds one adapter item, so a result updates that row's flags in place and
     * redraws the list.
     */
    private class SendCallback implements ChatManager.SendChatMessageCallback {
        private ChatMessageAdapter.ChatMessageItem item;

        public SendCallback(ChatMessageAdapter.ChatMessageItem item) {
            this.item = item;
        }

        @Override
        public void onSendSuccess(int newMsgSeq, long sendTime) {
            Log.i(TAG, "onSendSuccess, msgSeq:" + newMsgSeq + ", sendTime:" + sendTime);
            item.sending = false;
            // The item object stays where it is in the adapter; only its message's sequence and
            // time change.
            item.message.setMessageSeq(newMsgSeq);
            item.message.setSendTime(sendTime);
            chatAdapter.notifyDataSetChanged();
        }

        @Override
        public void onSendError(int errorCode, String errorMsg) {
            Log.i(TAG, "onSendError");
            item.sending = false;
            // The item stays in the adapter flagged as failed. resendItem clears that flag when it
            // retries.
            item.sendError = true;
            chatAdapter.notifyDataSetChanged();
        }
    }

    private void clearInput() {
        inputEditText.setText("");
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.lv_chat:
                switch (event.getAction()) {
                    // A touch down on the message list closes the keyboard and the face panel.
                    // Every path returns false, so the list still receives the touch.
                    case MotionEvent.ACTION_DOWN:
                        hideAllPanels();
                        break;
                    default:
                }
                break;

            default:
                return false;
        }
        return false;
    }

    private void showFacePanel() {
        // The mode is set first. The face runnable is posted for 100 ms later, the soft keyboard
        // is hidden at once, and scrolling follows after 200 ms.
        inputMode = INPUT_MODE_FACE;
        faceButton.setSelected(true);
        scheduleShowFace();
        hideSoftInput();
        scrollToBottom();
    }

    private void showKeyboard() {
        inputMode = INPUT_MODE_KEYBOARD;
        faceButton.setSelected(false);
        scheduleShowKeyboard();
        showSoftInput();
        scrollToBottom();
    }

    private void hideAllPanels() {
        faceButton.setSelected(false);
        inputMode = INPUT_MODE_NONE;
        // Closing everything also posts the same keyboard runnable that showKeyboard uses, 100 ms
        // later.
        scheduleShowKeyboard();
        hideSoftInput();
    }

    private void showSoftInput() {
        inputMethodManager.showSoftInput(inputEditText, 0);
    }

    private void hideSoftInput() {
        inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
    }

    private void scheduleShowFace() {
        uiHandler.postDelayed(new ShowFacePanelRunnable(this), 100);
    }

    private void scheduleShowKeyboard() {
        uiHandler.postDelayed(new ShowKeyboardPanelRunnable(this), 100);
    }

    /**
     * Scroll to the last view
     */
    final void scrollToBottom() {
        // The 200 ms delay is longer than the 100 ms panel switches posted on the same handler, so
        // when both are posted together the scroll runs after the switch.
        uiHandler.postDelayed(new ScrollToBottomRunnable(this), 200);
    }

    static void insertFace(SupportFaceEditText editor, int index, String faceName, Drawable faceDrawable) {
        editor.insertFace(index, faceName, faceDrawable);
    }

    private static void clearFaces(SupportFaceEditText editor) {
        editor.clearInput();
    }

    /**
     * Intent extra keys written by launch and read by parseArgs.
     */
    public static class Params {
        public final static String GAME_IDENTITY = "gemeIdentity";
        public final static String RUID = "ruid";
        public final static String GUILD_ID = "guildId";
        public final static String GAME_AREA_ID = "gameAreaId";
        public final static String PLAT_ID = "platId";
        public final static String ACCOUNT_TYPE = "accountType";
    }
}
