/*
 * Runs the chat side of a live room: a chat list and summary tab, a header panel, a comment input
 * bar and gift animations drawn over the layout. onAttach takes the host activity as the readiness
 * listener, and onCreateView builds the views before telling it. setRoomInfo stores the room ids
 * and opens a LiveChatManager, whose callbacks come back through chatListener. Those callbacks
 * carry room info, send results and batches of received messages. Outgoing text and gifts are
 * appended as local echoes at once. A text echo keeps the object returned by the send call, so a
 * later send result can find it by reference and update its state.
 */
package com.tencent.gamejoy.ui.video.qtlive;

import TelreZo.TGetVideoPlayRoomInfoRsp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.ui.base.GameJoyFragment;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.FlowerButton;
import com.tencent.gamejoy.ui.global.widget.GameJoyCommentPanel;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;
import com.tencent.gamejoy.ui.global.widget.TotalTabLayout;
import com.tencent.gamejoy.ui.video.animation.GiftAnimation;
import com.tencent.gamejoy.ui.video.videoplayer.VideoNetManager;
import com.tencent.gamemgc.framework.dataaccess.pb.ProtoUtils;
import com.tencent.mgcproto.videogiftsysmsgsvr.AttrInfo;
import com.tencent.mgcproto.videogiftsysmsgsvr.GetSybRoomInfoRsp;
import com.tencent.mgcproto.videogiftsysmsgsvr.RoomInfoTidDefine;

import com.tencent.gamemgc.qtlive.QTLiveRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ChatRoomFragment extends GameJoyFragment implements View.OnClickListener,
        GameJoyCommentPanel.CommentPanelListener {
    private static final String TAG = "ChatRoomFragment";

    /**
     * Set in onAttach by casting the host activity, or later by setListener; onCreateView calls it
     * once the views exist.
     */
    private ChatRoomFragmentListener listener;

    /**
     * Auto-scroll on this list is switched on and off by bindScrollListener, sendTextMessage and
     * addGiftMessage.
     */
    QQGamePullToRefreshListView chatListView;

    public VideoLiveDetailHeaderPanel headerPanel;

    public LiveDetailCommentPanel commentPanel;

    public FlowerButton flowerButton;

    private ChatMsgAdapter chatAdapter;

    public LiveGiftManager giftManager;

    private LiveChatManager chatManager;

    private TotalTabLayout tabLayout;

    private View summaryView;

    private TextView summaryText;

    private long channelId;
    /**
     * -1 means no room yet. sendTextMessage and addGiftMessage refuse to act until setRoomInfo
     * stores a real id.
     */
    private long roomId = -1L;
    private long groupId;
    private long sessionId;

    public int counter = 0;
    /**
     * Created by the first show*Animation call; onConfigurationChanged and onDestroy cancel its
     * animations.
     */
    private GiftAnimation giftAnimation;
    /**
     * Supplies seq for messages built here; the values are random, not ordered.
     */
    private Random random = new Random();

    private View rootView;
    /**
     * Read from the arguments in setArguments, and passed to the header and comment panels in
     * initViews. It must therefore be set before onCreateView.
     */
    private boolean isTvLive = true;

    /**
     * Index 0 is the chat tab and 1 the summary tab; showTab and the tab tags depend on this order
     * and length.
     */
    private int[] tabNameResIds = new int[] {R.string.live_room_tab_name_chat, R.string.live_room_tab_name_summery};

    /**
     * First visible row at the last scroll-state change; onScroll compares against it to decide on
     * auto-scroll.
     */
    int prePosition = 0;
    // Y offset of the received-gift animation, measured from the header view
    int headerHeight = 0;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        isTvLive = args.getBoolean("live_type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_chat_room, container, false);
        initViews();
        if (listener != null) {
            listener.onFragmentReady(this);
        }
        return rootView;
    }

    @SuppressLint("NewApi")
    private void initViews() {
        chatListView = (QQGamePullToRefreshListView) rootView.findViewById(R.id.lv_chats);
        chatListView.getRefreshableView().setSelector(android.R.color.transparent);
        chatListView.setPullToRefreshEnabled(false);
        // New rows scroll into view by default; bindScrollListener turns this off once the user
        // scrolls away.
        chatListView.getRefreshableView().setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        bindScrollListener();

        // Inflated without a parent; it is added to the layout container only after its layout
        // listener is registered.
        final View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_video_live_detail_header, null);
        headerPanel = new VideoLiveDetailHeaderPanel(getActivity(), headerView, isTvLive);
        tabLayout = (TotalTabLayout) rootView.findViewById(R.id.lv_roon_tab);
        tabLayout.initTabs((TActivity)getActivity(), new String[] {getString(tabNameResIds[0]), getString(tabNameResIds[1])});
        // Each tab's index is stored as its tag, which mTabClickListener reads back to pick the
        // tab.
        for(int index = 0; index < tabNameResIds.length; index++) {
            View tab = tabLayout.getTabView(index);
            if (tab != null) {
                tab.setTag(index);
                tab.setOnClickListener(mTabClickListener);
            }
        }

        summaryView = rootView.findViewById(R.id.lv_summery);
        summaryText = (TextView) rootView.findViewById(R.id.summary_txt);

        // A one-shot listener records the header height after the first layout. It removes itself
        // first, so later layouts don't overwrite the value. API 16 and up use
        // removeOnGlobalLayoutListener; older levels use the deprecated name.
        ViewTreeObserver vto = headerView.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @SuppressWarnings("deprecation")
                @SuppressLint("NewApi")
                @Override
                public void onGlobalLayout() {
                    ViewTreeObserver observer = headerView.getViewTreeObserver();
                    if (observer.isAlive()){
                        if (Build.VERSION.SDK_INT > 15) {
                            observer.removeOnGlobalLayoutListener(this);
                        }else{
                            observer.removeGlobalOnLayoutListener(this);
                        }
                        headerHeight = headerView.getHeight();
                    }

                }
            });
        }

        FrameLayout container = (FrameLayout) rootView.findViewById(R.id.layout_live_detail);
        container.addView(headerView);

        chatAdapter = new ChatMsgAdapter(getActivity());
        chatListView.getRefreshableView().setAdapter(chatAdapter);

        commentPanel = (LiveDetailCommentPanel) rootView.findViewById(R.id.view_comment_panel);
        // Makes onCommentSend and onInputHidden receive the panel's events.
        commentPanel.listener = this;
        commentPanel.setMaxLength(50);
        commentPanel.inputEditText.setHint("我来说说");
        commentPanel.inputEditText.setHintTextColor(getResources().getColor(R.color.gamejoy_videocomment_inputColorHint));
        commentPanel.sendButton.setText("发送");
        // Focusing the input reports event "7" with the host's room id string; the host is cast to
        // LiveDetailActivity for that id.
        commentPanel.inputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 输入框获取焦点
                    if (getActivity() instanceof TActivity) {
                        MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), 1, "" + ((LiveDetailActivity) getActivity()).liveRoomIdStr, "200",
                                        "7");
                    }
                }
            }
        });
        
        // Must exist before the gift button can be clicked, because onClick forwards through it.
        operObservable = new OperObservable();
        commentPanel.giftView.setOnClickListener(this);

        commentPanel.setIsTV(isTvLive);
    }

    public void setGiftManager(LiveGiftManager manager) {
        this.giftManager = manager;
    }

    @Override
    public void onClick(View v) {
        if (v == commentPanel.giftView) {
            operObservable.notifyNormal(8);
        }
    }
    
    private void bindScrollListener() {
        // Keeps auto-scroll only while the first visible row matches the one seen at the last
        // state change. For example, the state changes at row 10 and the user drags to row 7:
        // onScroll sees 7 ≠ 10 and disables transcript mode, so incoming messages no longer jump
        // the list.
        chatListView.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                prePosition = view.getFirstVisiblePosition();
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (prePosition == view.getFirstVisiblePosition()) {
                    chatListView.getRefreshableView().setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                } else {
                    chatListView.getRefreshableView().setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
                }
            }
        });
    }

    private void showTab(int tabIndex) {
        // Out-of-range indices are ignored and the current tab stays.
        if(tabIndex<0||tabIndex>=tabNameResIds.length){
            return;
        }
        if (tabIndex == 0) {
            chatListView.setVisibility(View.VISIBLE);
            summaryView.setVisibility(View.GONE);
        } else if (tabIndex == 1) {
            chatListView.setVisibility(View.GONE);
            summaryView.setVisibility(View.VISIBLE);
        }

        // All tabs are cleared before the chosen one is marked, so exactly one shows as selected.
        for (int index = 0; index < tabNameResIds.length; index++) {
            tabLayout.setTabSelected(index, false);
        }

        tabLayout.setTabSelected(tabIndex, true);
    }

    private void connectChat() {
        // Uses whatever ids setRoomInfo stored; chatListener receives every callback from this
        // manager.
        chatManager = new LiveChatManager(channelId, roomId, groupId, sessionId, chatListener);
        if (chatManager != null) {
            chatManager.enterRoom();
        }
    }

    private void updateRoomIntro(final GetSybRoomInfoRsp rspBody) {
        // Scans the attribute list and decodes the first TID_RoomIntro entry into the summary
        // text. With no such entry the summary text stays as it was.
        if (rspBody == null) {
            return;
        }
        for (AttrInfo attr : rspBody.attr_list) {
            if (attr.tid.longValue() == RoomInfoTidDefine.TID_RoomIntro.getValue()) {
                summaryText.setText(ProtoUtils.decodeString(attr.str_value));
                break;
            }
        }
    }

    @Override
    public void onCommentSend(String comment) {
        sendTextMessage(comment);
        if (getActivity() instanceof TActivity) {
            MainLogicCtrl.statics.reportActivityEventFull((TActivity) getActivity(), 1, "" + ((LiveDetailActivity) getActivity()).liveRoomIdStr, "200",
                            "6");
        }
    }

    @Override
    public void onInputHidden() {

    }

    /**
     * Stores the ids and connects at once, so the manager always sees the values from this call.
     */
    public void setRoomInfo(long channelId, long roomId, long groupId, long sessionId) {
        this.channelId = channelId;
        this.roomId = roomId;
        this.groupId = groupId;
        this.sessionId = sessionId;
        connectChat();
    }

    public void onRoomInfo(final GetSybRoomInfoRsp rspBody) {
        // updateRoomIntro returns on null; the header panel is handed the body as is.
        updateRoomIntro(rspBody);
        headerPanel.updateRoomNameFromAttrs(rspBody);
    }

    public void onVideoRoomInfo(TGetVideoPlayRoomInfoRsp rspBody) {
        headerPanel.bindRoomInfo(rspBody);
        // Each non-null response inserts another welcome line of type 3 and makes the anchor's
        // lAnchorSybId the adapter's self uin.
        if (rspBody != null && chatAdapter != null) {
            BaseChatMsg welcomeMsg = new TextChatMsg();
            welcomeMsg.msgType = 3;
            welcomeMsg.seq = random.nextInt();
            welcomeMsg.content = "欢迎来到直播间，发送消息和主播互动吧！";
            chatAdapter.insertMessage(welcomeMsg);
            chatAdapter.setSelfUin(rspBody.lAnchorSybId);
        }
    }

    /**
     * Holds the single welcome line kept by onVideoRoomInfoMessage between calls.
     */
    BaseChatMsg welcomeMsg ;
    /**
     * The first non-null response inserts the welcome line and sets the self uin from anchorId.
     * Later calls only swap its content and refresh, so the list never holds two of them.
     */
    public void onVideoRoomInfoMessage(TGetVideoPlayRoomInfoRsp rspBody, String content) {
        headerPanel.bindRoomInfo(rspBody);
        if (rspBody != null && chatAdapter != null) {
            if(welcomeMsg ==null){
                welcomeMsg = new TextChatMsg();
                welcomeMsg.msgType = 3;
                welcomeMsg.seq = random.nextInt();
                welcomeMsg.content = content;
                chatAdapter.insertMessage(welcomeMsg);
                chatAdapter.setSelfUin(rspBody.anchorId);
            }else{
                welcomeMsg.content = content;
                chatAdapter.refreshData();
            }

        }
    }
    public void setFollowState(boolean isFollowed) {
        // With no header or button nothing changes, and the button stays in whatever visibility it
        // had.
        if (headerPanel == null || null == headerPanel.roomOperButton) {
            return;
        }

        headerPanel.roomOperButton.setVisibility(View.VISIBLE);
        // Followed uses the default style and CT3 colour; not followed uses the primary style and
        // CT0 for both the button and the follower count.
        if (isFollowed) {
            // 默认态(已关注)
            headerPanel.roomOperButton.setBackgroundResource(R.drawable.ui_button_live_header_default);
            headerPanel.roomOperButton.setTextColor(getResources().getColor(R.color.CT3));
            headerPanel.roomOperButton.setText("已关注");
            headerPanel.setFellowNumColor(getResources().getColor(R.color.CT3));
        } else {
            headerPanel.roomOperButton.setBackgroundResource(R.drawable.ui_button_live_header_primary);
            headerPanel.roomOperButton.setTextColor(getResources().getColor(R.color.CT0));
            headerPanel.roomOperButton.setText("关注");
            headerPanel.setFellowNumColor(getResources().getColor(R.color.CT0));
        }
    }
    public void setFollowText(String  text) {
        // Shows the button and sets free text, leaving the styling from setFollowState in place.
        if (headerPanel == null || null == headerPanel.roomOperButton) {
            return;
        }

        headerPanel.roomOperButton.setVisibility(View.VISIBLE);
        headerPanel.roomOperButton.setText(text);
    }
    public void setListener(ChatRoomFragmentListener listener) {
        this.listener = listener;
    }

    public void setDanmuListener(OnChatMsgToDanmuListener listener) {
        danmuListener = listener;
    }

    public GameJoyCommentPanel getCommentPanel() {
        return commentPanel;
    }

    @SuppressLint("NewApi")
    public void sendTextMessage(String msg) {
        if (chatManager == null) {
            // Do nothing here.
            return;
        }
        if (roomId == -1) {
            Toast.makeText(getActivity(), "获取房间信息失败，请重试", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!VideoNetManager.isAnyNetworkConnected(getActivity())) {
            Toast.makeText(getActivity(), "网络异常，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (chatListView != null) {
            // Turns auto-scroll back on so the user's own message is visible even after scrolling
            // up.
            chatListView.getRefreshableView().setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        }
        TextChatMsg sendMsg = new TextChatMsg();
        sendMsg.seq = random.nextInt();
        sendMsg.msgType = 2;
        sendMsg.content = msg;
        // The sender comes from the cached profile of the logged-in uin; without a cached profile
        // it falls back to uin 0 and an empty nick.
        long uin = MainLogicCtrl.sybLoginManager.getUin();
        BusinessUserInfo user = MainLogicCtrl.userInfoService.getCachedUserInfo(uin);
        if(user != null){
            sendMsg.senderUin = user.getUin();
            sendMsg.senderNick = user.getNickName();
        }else{
            sendMsg.senderUin = 0;
            sendMsg.senderNick = "";
        }

        // Keeps the object returned by sendTextMsg; updateSentMsgStatus finds this message by
        // comparing that reference with the object passed to the result callback.
        sendMsg.payload = chatManager.sendTextMsg(sendMsg);
        chatAdapter.appendMessage(sendMsg);
    }

    /**
     * 显示禁言提示
     */
    final void showMutedMessage(){
        // Local only: it appends a type 13 line with the user's identity and sends nothing.
        TextChatMsg sendMsg = new TextChatMsg();
        sendMsg.seq = random.nextInt();
        sendMsg.msgType = 13;
        sendMsg.content = "抱歉，您当前已被禁言";
        long uin = MainLogicCtrl.sybLoginManager.getUin();
        BusinessUserInfo user = MainLogicCtrl.userInfoService.getCachedUserInfo(uin);
        if(user != null){
            sendMsg.senderUin = user.getUin();
            sendMsg.senderNick = user.getNickName();
        }else{
            sendMsg.senderUin = 0;
            sendMsg.senderNick = "";
        }

        chatAdapter.appendMessage(sendMsg);
    }
    /**
     * 显示系统提示
     */
    public void showNotifyMessage(String msg) {
        // Appends a type 3 line with no sender; it does nothing before initViews has created the
        // adapter.
        if (chatAdapter == null) {
            return;
        }
        TextChatMsg notifyMsg = new TextChatMsg();
        notifyMsg.seq = random.nextInt();
        notifyMsg.msgType = 3;
        notifyMsg.content = msg;
        notifyMsg.senderNick = "";
        chatAdapter.appendMessage(notifyMsg);
    }
    /**
     * Told the count when a locally sent flower's image finishes loading in addGiftMessage.
     */
    public interface SendFlowListener {

        void onFlowSent(int flowNum);
    }
    public SendFlowListener sendFlowListener;

    @SuppressLint("NewApi")
    public void addGiftMessage(final int flag, final int giftId, final int giftNum) {
        if (roomId == -1) {
            return;
        }
        if (chatListView != null) {
            chatListView.getRefreshableView().setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        }
        GiftChatMsg sendMsg = new GiftChatMsg();
        sendMsg.seq = random.nextInt();
        sendMsg.msgType = 15;
        long uin = MainLogicCtrl.sybLoginManager.getUin();
        BusinessUserInfo user = MainLogicCtrl.userInfoService.getCachedUserInfo(uin);
        if(user != null){
            sendMsg.senderUin = user.getUin();
            sendMsg.senderNick = user.getNickName();
        }else{
            sendMsg.senderUin = 0;
            sendMsg.senderNick = "";
        }

        sendMsg.giftNum = giftNum;
        sendMsg.giftId = giftId;
        if(flag == 1){
            sendMsg.isSendGift = true;
        }else{
            sendMsg.isSendGift = false;
        }
        sendMsg.isLocalEcho = true;
        // The image URL is returned at once; the listener fires later with the URL used for the
        // animation.
        sendMsg.giftImageUrl = giftManager.notifyGiftSelected(0, flag, "", giftId, giftNum, new GiftImageLoadListener() {
            @Override
            public void onGiftImageLoaded(final String giftUrl) {
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Flag 1 plays the send-gift animation. Flag 2 first notifies
                        // sendFlowListener and then plays the flower animation. Any other flag
                        // plays nothing.
                        if (flag == 1) {
                            showSendGiftAnimation(giftUrl, giftNum);
                        } else if(flag == 2){
                            sendFlowListener.onFlowSent(giftNum);
                            showFlowerAnimation(giftUrl, giftNum);
                        }
                    }
                });

            }
        }, null);
        chatAdapter.appendMessage(sendMsg);

    }

    /**
     * Finds the first adapter row whose payload is the same object as obj and sets its sendState.
     * When called from chatListener the state is 2 on success and 3 on failure. No match leaves
     * the list unchanged.
     */
    private void updateSentMsgStatus(Object obj, int status) {
        if (obj == null) {
            DLog.error(TAG, "handleReceiveSendMsg msg is null");
            return;
        }
        if(chatAdapter != null){
            List<BaseChatMsg> tmpDatas = chatAdapter.getDatas();
            for(int i = 0; i < tmpDatas.size(); i++){
                if(obj == tmpDatas.get(i).payload){
                    tmpDatas.get(i).sendState = status;
                    chatAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Type 2 animation; it returns early if the activity is gone or finishing.
     */
    public void showRecvGiftAnimation(String senderNick, String giftUrl, int giftNum, int giftId) {

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (giftAnimation == null) {
            giftAnimation = new GiftAnimation(getActivity());
        }
        Log.d(TAG, "showRecvGiftAnimation, giftNum: " + giftNum);
        Bundle extra = new Bundle();
        extra.putInt("KEY_ANIMATION_TYPE", 2);
        extra.putString("KEY_GIFT_SENDER_NAME", senderNick);
        extra.putString("KEY_GIFT_IMAGE_URL", giftUrl);
        extra.putInt("KEY_GIFT_NUM", giftNum);
        extra.putInt("KEY_GIFT_LEVEL", giftId);
        ViewGroup viewGroup = (ViewGroup)rootView;
        ViewGroup root = (ViewGroup)getActivity().findViewById(R.id.video_detail_video_player);
        int[] location = new int[2];
        chatListView.getLocationInWindow(location);
        // Starts at the chat list's window x and 4dp below the header. For example, density 3
        // gives dpToPx(4) = (int)12.5 = 12, so a 300px header yields y = 312.
        extra.putParcelable("KEY_ANIMATION_START_POINT", new Point(location[0], headerHeight + dpToPx(4)));
        giftAnimation.playAnimation(extra, viewGroup, root);
    }

    /**
     * Type 1 animation from the gift button, given by getGiftAnchorPoint, to a point that centres
     * a 60dp box.
     */
    public void showSendGiftAnimation(String giftUrl, int giftNum) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (giftAnimation == null) {
            giftAnimation = new GiftAnimation(getActivity());
        }
        Log.d(TAG, "showSendGiftAnimation, giftNum: " + giftNum);
        Bundle extra = new Bundle();
        extra.putInt("KEY_ANIMATION_TYPE", 1);
        extra.putString("KEY_GIFT_IMAGE_URL", giftUrl);
        extra.putInt("KEY_GIFT_NUM", giftNum);
        extra.putParcelable("KEY_ANIMATION_START_POINT", getGiftAnchorPoint());

        DisplayMetrics dm = getResources().getDisplayMetrics();

        Point end;
        // Landscape centres the box on the screen. Portrait centres it on a 203.5dp band at the
        // top. For example, density 2 gives 60dp → 120 and 203.5dp → 407, so on a 1080px-wide
        // screen the end is (540−60, 203−60) = (480, 143).
        if(isLandscape()) {
            end = new Point(dm.widthPixels/2 - dpToPx(60)/2, dm.heightPixels/2 - dpToPx(60)/2);
        } else {
            end = new Point(dm.widthPixels/2 - dpToPx(60)/2, dpToPx(203.5f)/2 - dpToPx(60)/2);
        }
        extra.putParcelable("KEY_ANIMATION_FINISH_POINT", end);

        giftAnimation.playAnimation(extra, null, null);
    }

    /**
     * Portrait uses the comment panel's gift button; landscape uses send_gift inside the player.
     * Returns null if the player or the button is not found.
     */
    private Point getGiftAnchorPoint() {
        Point point = null;

        if (!isLandscape()) {
            int[] location = new int[2];
            commentPanel.giftView.getLocationInWindow(location);
            point = new Point(location[0], location[1]);
        } else {
            ViewGroup viewGroup = (ViewGroup)getActivity().findViewById(R.id.video_detail_video_player);
            if (viewGroup != null) {
                View sendGift = viewGroup.findViewById(R.id.send_gift);
                if (sendGift != null) {
                    int [] location = new int[2];
                    sendGift.getLocationInWindow(location);
                    point = new Point(location[0], location[1]);
                }
            }
        }
        return point;
    }

    /**
     * Type 4 animation from the screen centre, offset by half of 60dp, toward the gift anchor.
     */
    public void showGiftBurstAnimation(String giftUrl, int giftNum) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (giftAnimation == null) {
            giftAnimation = new GiftAnimation(getActivity());
        }

        Bundle extra = new Bundle();
        extra.putInt("KEY_ANIMATION_TYPE", 4);
        extra.putString("KEY_GIFT_IMAGE_URL", giftUrl);
        extra.putInt("KEY_GIFT_NUM", giftNum);
        // compute x & y
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Point start = new Point(dm.widthPixels/2 - dpToPx(60)/2, dm.heightPixels/2 - dpToPx(60)/2);
        extra.putParcelable("KEY_ANIMATION_START_POINT", start);
        extra.putParcelable("KEY_ANIMATION_FINISH_POINT", getGiftAnchorPoint());

        giftAnimation.playAnimation(extra, null, null);
    }

    /**
     * Type 3 animation with the same centre-to-anchor path as the burst; received flowers (type
     * 12) use it.
     */
    public void showGiftPopAnimation(String giftUrl, int giftNum) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (giftAnimation == null) {
            giftAnimation = new GiftAnimation(getActivity());
        }

        Bundle extra = new Bundle();
        extra.putInt("KEY_ANIMATION_TYPE", 3);
        extra.putString("KEY_GIFT_IMAGE_URL", giftUrl);
        extra.putInt("KEY_GIFT_NUM", giftNum);
        // compute x & y
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Point start = new Point(dm.widthPixels/2 - dpToPx(60)/2, dm.heightPixels/2 - dpToPx(60)/2);
        extra.putParcelable("KEY_ANIMATION_START_POINT", start);
        extra.putParcelable("KEY_ANIMATION_FINISH_POINT", getGiftAnchorPoint());

        giftAnimation.playAnimation(extra, null, null);
    }

    /**
     * Type 5 animation from the flower button to the gift anchor. The start is null when no button
     * is found for the current orientation.
     */
    public void showFlowerAnimation(String giftUrl, int giftNum) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (giftAnimation == null) {
            giftAnimation = new GiftAnimation(getActivity());
        }

        Bundle extra = new Bundle();
        extra.putInt("KEY_ANIMATION_TYPE", 5);
        extra.putString("KEY_GIFT_IMAGE_URL", giftUrl);
        extra.putInt("KEY_GIFT_NUM", giftNum);
        // compute x & y
        Point start = null;
        if (!isLandscape()) {
            if (flowerButton != null) {
                int[] location = new int[2];
                flowerButton.getLocationInWindow(location);
                start = new Point(location[0], location[1]);
            }
        } else {
            ViewGroup viewGroup = (ViewGroup)getActivity().findViewById(R.id.video_detail_video_player);
            if (viewGroup != null) {
                // This local view shadows the flowerButton field only inside this branch.
                View flowerButton = viewGroup.findViewById(R.id.send_flower_con);
                if (flowerButton != null) {
                    int[] location = new int[2];
                    flowerButton.getLocationInWindow(location);
                    start = new Point(location[0], location[1]);
                }
            }
        }

        extra.putParcelable("KEY_ANIMATION_START_POINT", start);
        extra.putParcelable("KEY_ANIMATION_FINISH_POINT", getGiftAnchorPoint());

        giftAnimation.playAnimation(extra, null, null);
    }

    /**
     * Types 13 and 14 are appended at once with their own type. Type 10 becomes a chat line of
     * type 1 and is also queued for danmu. Types 11 and 12 become gift rows and request an image
     * and animation. Every other type is dropped.
     */
    private void handleReceivedMsgs(ArrayList<ChatMsg> msgList, int tvId) {
        if(msgList == null){
            DLog.error(TAG, "handleReceiveMsgList list is empty");
            return;
        }

        ArrayList<ChatMsg> danmuMsgList = new ArrayList<ChatMsg>();
        ArrayList<BaseChatMsg> chatMsgList = new ArrayList<BaseChatMsg>();
        long uin = MainLogicCtrl.sybLoginManager.getUin();
        for (int i = 0; i < msgList.size(); i++) {
            if(msgList.get(i).msgType != 13 && msgList.get(i).msgType != 14){
                BaseChatMsg chatMsg = null;
                switch (msgList.get(i).msgType) {
                    case 10:
                        chatMsg = new TextChatMsg();
                        // 弹幕
                        danmuMsgList.add(msgList.get(i));
                        chatMsg.msgType = 1;
                        break;
                    case 11:

                        chatMsg = new GiftChatMsg();
                        chatMsg.senderNick = msgList.get(i).senderNick;
                        ((GiftChatMsg) chatMsg).isSendGift = true;
                        ((GiftChatMsg) chatMsg).giftId = msgList.get(i).giftId;
                        ((GiftChatMsg) chatMsg).giftNum = msgList.get(i).giftNum;
                        final GiftChatMsg recvGiftMsg = (GiftChatMsg) chatMsg;

                        ((GiftChatMsg) chatMsg).giftImageUrl = giftManager.notifyGiftSelected(tvId, 1, chatMsg.senderNick, ((GiftChatMsg) chatMsg).giftId, ((GiftChatMsg) chatMsg).giftNum, new GiftImageLoadListener() {

                            @Override
                            public void onGiftImageLoaded(final String giftImageUrl) {
                                // Show gift animation;
                                final Activity activity = getActivity();
                                if (activity == null) {
                                    return;
                                }
                                activity.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        showRecvGiftAnimation(recvGiftMsg.senderNick, giftImageUrl, recvGiftMsg.giftNum, recvGiftMsg.giftId);
                                    }
                                });
                            }
                        }, null);
                     
                        chatMsg.msgType = 11;
                        // Messages sent by the logged-in uin are not listed, since addGiftMessage
                        // already appended a local copy.
                        if(uin == msgList.get(i).senderUin)
                        {
                            continue;
                        }
                        break;
                    case 12:
                        chatMsg = new GiftChatMsg();
                        chatMsg.senderNick = msgList.get(i).senderNick;

                        ((GiftChatMsg) chatMsg).isSendGift = false;
                        ((GiftChatMsg) chatMsg).giftId = msgList.get(i).giftId;
                        ((GiftChatMsg) chatMsg).giftNum = msgList.get(i).giftNum;
                        final GiftChatMsg flowerMsg = (GiftChatMsg) chatMsg;

                        ((GiftChatMsg) chatMsg).giftImageUrl = giftManager.notifyGiftSelected(tvId, 0, chatMsg.senderNick, ((GiftChatMsg) chatMsg).giftId, ((GiftChatMsg) chatMsg).giftNum, new GiftImageLoadListener() {

                            @Override
                            public void onGiftImageLoaded(final String giftImageUrl) {
                                // Show gift animation;
                                final Activity activity = getActivity();
                                if (activity == null) {
                                    return;
                                }
                                activity.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        showGiftPopAnimation(giftImageUrl, flowerMsg.giftNum);
                                    }
                                });
                            }
                        }, null);

                        chatMsg.msgType = 12;
                        if(uin == msgList.get(i).senderUin)
                        {
                            continue;
                        }
                        break;
                    default:

                        continue;

                }
                // Fields shared by every kept type are copied after the switch; for gifts this
                // sets senderNick a second time.
                chatMsg.timestamp = msgList.get(i).timestamp;
                chatMsg.content = msgList.get(i).content;
                chatMsg.senderUin = msgList.get(i).senderUin;
                chatMsg.userType = msgList.get(i).senderUin;
                chatMsg.senderNick = msgList.get(i).senderNick;
                chatMsgList.add(chatMsg);
            } else {
                TextChatMsg txtChatMsg = new TextChatMsg();
                txtChatMsg.msgType = msgList.get(i).msgType;
                txtChatMsg.seq = random.nextInt();
                txtChatMsg.content = msgList.get(i).content;
                // Goes to the list before this call's batch is added below, so these lines come
                // first.
                chatAdapter.appendMessage(txtChatMsg);
            }
        }
        if(chatAdapter != null){
            // The whole batch is added in one call once the loop finishes.
            chatAdapter.addMessages(chatMsgList);
        }
        if(danmuListener != null && danmuMsgList != null){
            // The danmu list is passed on even when empty.
            danmuListener.onMsgsToDanmu(danmuMsgList);
        }

    }

    private View.OnClickListener mTabClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Reads the index stored on each tab in initViews.
            if (v.getTag() instanceof Integer) {
                showTab((Integer)v.getTag());
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement ChatRoomFragmentListener; otherwise this rethrows a
            // ClassCastException with the activity in the message.
            listener = (ChatRoomFragmentListener)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "must implement VideoPlayerFragmentListener");
        }

    }

    @Override
    public void onDestroy() {
        // Queued animations are cleared and running ones cancelled before super.onDestroy.
        if (giftAnimation != null) {
            giftAnimation.clearPendingAnimations();
            giftAnimation.cancelAllAnimations();
        }
        super.onDestroy();
        // Leaves the room and detaches the listener so no chat callback reaches the destroyed
        // fragment.
        if (chatManager != null) {
            chatManager.exitRoom();
            chatManager.clearListener();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        DLog.debug(TAG, "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
        // Running animations use points computed for the old orientation, so they are cancelled
        // rather than left to finish.
        if (giftAnimation != null) {
            giftAnimation.cancelAllAnimations();
        }

    }

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel: density 1.5 and 203.5dp give
     * 305.25 + 0.5 = 305.75 → 305. It needs an attached activity.
     */
    private int dpToPx(float dp) {
        final Resources r = getActivity().getResources();
        return (int) (r.getDisplayMetrics().density * dp + 0.5f);
    }

    private OnChatMsgToDanmuListener danmuListener;

    private boolean isLandscape() {
        // Returns false when detached, so callers then take the portrait path.
        if (getActivity() != null) {
            Configuration config = getResources().getConfiguration();
            return config.orientation == Configuration.ORIENTATION_LANDSCAPE;
        } else {
            return false;
        }
    }

    public interface ChatRoomFragmentListener {

        public void onFragmentReady(ChatRoomFragment fragment);
    }

    public interface OnChatMsgToDanmuListener {

        public void onMsgsToDanmu(ArrayList<ChatMsg> danmuMsgList);
    }

    /**
     * Adapts LiveChatManager callbacks to this fragment. onRequestResult maps success to state 2
     * and failure to 3, and onChatMsgs reuses the received-batch path with tvid 0.
     */
    private LiveChatListener chatListener = new LiveChatListener() {

        @Override
        public void onVideoRoomInfo(TGetVideoPlayRoomInfoRsp rspBody) {
            ChatRoomFragment.this.onVideoRoomInfo(rspBody);
        }

        @Override
        public void onSybRoomInfo(GetSybRoomInfoRsp rspBody) {
            ChatRoomFragment.this.onRoomInfo(rspBody);
        }

        @Override
        public void onSendMsg(Object msgObj, int result) {
            updateSentMsgStatus(msgObj, result);
        }

        @Override
        public void onRecvMsgList(ArrayList<ChatMsg> msgList, int tvid) {
            handleReceivedMsgs(msgList, tvid);
        }

        @Override
        public void onRecvMsg(Integer msgType, byte[] payload) {
        }

        @Override
        public void onEnterRoom() {
            DLog.debug(TAG, "LiveChatManager---Entered room");
        }

        @Override
        public void onDisconnectChat() {
        }

        @Override
        public void onConnectChat() {
            DLog.debug(TAG, "LiveChatManager---connected room,begin to loading room info");
        }

        @Override
        public void onRequestSent(QTLiveRoom.Request request) {
        }

        @Override
        public void onRequestResult(QTLiveRoom.Request request, boolean success) {
            onSendMsg(request, success ? 2 : 3);
        }

        @Override
        public void onChatMsgs(ArrayList<ChatMsg> msgs) {
            onRecvMsgList(msgs, 0);
        }

    };

    private OperObservable operObservable;

    @Override
    protected boolean isReportEnabled() {
        // Turns off whatever reporting the base fragment gates on this flag.
        return false;
    }
}
