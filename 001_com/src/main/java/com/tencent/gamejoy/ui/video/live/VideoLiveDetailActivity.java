/*
 * Runs the live room screen: it reads a room id from the launching intent, adds a player fragment
 * and a chat room fragment, subscribes to "VideoLive" events and requests the room info. The first
 * room reply that has a live id fills liveVideoId, liveRoom and liveUser, which then feed the
 * share button, the chat room header and the anchor shown on the player. Player chrome is built in
 * onPlayerAttached, and toggleFullscreen only works after onInviteDismissed has set
 * playerPrepared. It switches between a small portrait layout that shows the chat and a
 * full-screen layout that hides it. Chat messages go to the player as danmu, and text returned
 * through onActivityResult is sent to the chat.
 */
package com.tencent.gamejoy.ui.video.live;

import TelreZo.TGetLiveRoomInfoRsp;
import TelreZo.TGetVideoLiveInfoRsp;
import TelreZo.TGetVideoPlayRoomInfoRsp;
import TelreZo.TLiveVideoInfo;
import TelreZo.TLiveVideoStatusRsp;
import TelreZo.TStartInfo;
import TelreZo.TUserInfo;
import TelreZo.TUserLiveVideoRoom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.video.VideoLiveManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.business.start.StartInfoCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.GameJoyCommentPanel;
import com.tencent.gamejoy.ui.video.qtlive.ChatMsg;
import com.tencent.gamejoy.ui.video.videoplayer.VideoTXPlayerFragment;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class VideoLiveDetailActivity extends TActivity implements View.OnClickListener,
        Observer, ChatRoomFragment.ChatRoomFragmentListener, ChatRoomFragment.OnChatMsgToDanmuListener,
        VideoTXPlayerFragment.OnLivePlayProgressListener,
        VideoTXPlayerFragment.VideoPlayerFragmentListener {

    public static final String ROOM_ID = "VideoLiveDetailActivity.roomId";
    private static final String TAG = "VideoLiveActivity";

    /**
     * Does nothing for a null context. FLAG_ACTIVITY_NEW_TASK is added only when the context is
     * not an Activity, because Android requires a new task when an activity is started from a
     * non-activity context.
     */
    public static void start(Context context, String roomId) {
        if (context != null) {
            Intent intent = new Intent(context, VideoLiveDetailActivity.class);
            // This key has the same value as ROOM_ID, which onCreate reads back.
            intent.putExtra("VideoLiveDetailActivity.roomId", roomId);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public View rootView;

    // 屏幕状态
    public volatile int screenMode = SCREEN_MODE_SMALL;
    /**
     * screenMode starts as SMALL, and toggleFullscreen moves it between these two values only.
     */
    public static final int SCREEN_MODE_SMALL = 1;// 小屏模式
    public static final int SCREEN_MODE_FULL = 2;// 全屏模式

    private FrameLayout playerContainer;
    private FrameLayout chatContainer;
    /**
     * On recreation this is the fragment the fragment manager already holds; most methods below
     * use it without a null check.
     */
    VideoTXPlayerFragment playerFragment;
    private ChatRoomFragment chatRoomFragment;

    private ImageView zoomInButton;
    private ImageView settingButton;

    // 直播视频id, 由房间信息返回
    String liveVideoId = "";
    /**
     * Comes from the intent extra ROOM_ID; onCreate finishes the activity when it is empty.
     */
    String roomId = "";
    // 直播房间
    TUserLiveVideoRoom liveRoom;

    // 主播个人信息
    TUserInfo liveUser;
    /**
     * Copied from the start info's openVideoDanmuFlag; it stays false when there is no start info.
     */
    private boolean danmuEnabled = false;

    // 是否已经初始化分享按钮了. 分享按钮是依赖于playerFragment和videoid的.
    private volatile boolean shareInitialized;
    /**
     * Set in onPlayerAttached under the class lock, together with the share setup.
     */
    private volatile boolean playerReady;
    /**
     * Set in onInviteDismissed. Until then toggleFullscreen ignores every call.
     */
    private volatile boolean playerPrepared;

    /**
     * When true, leaving in small mode also moves the task to the back.
     */
    private boolean backgroundOnBack = false;

    /**
     * Message 1 is sent once a room reply carries a non-empty live id, and onDestroy removes any
     * pending message 1.
     */
    Handler handler = new VideoLiveDetailHandler(VideoLiveDetailActivity.this);

    // 设置显示到全屏模式
    private void applyFullscreenPlayerStyle() {
        // Keeps the same left and right edge margin as portrait but uses a zero top margin and the
        // full-screen drawables. The setting button is shown only when the player has danmu
        // enabled; otherwise it is detached from the right layout, and applyPortraitPlayerStyle
        // adds it back.
        int marginEdge = getResources().getDimensionPixelSize(
                R.dimen.margin_distance_player_left_right);
        int marginRight = getResources().getDimensionPixelSize(
                R.dimen.margin_distance_player_left_setting_fullscreen);
        playerFragment.getTitleBar().setMarinEdge(marginEdge, marginEdge, 0);
        playerFragment.getTitleBar().getRightImageView().setPadding(0, 0, marginRight, 0);
        playerFragment.getTitleBar().getRightImageView()
                .setImageResource(R.drawable.selector_web_detail_share_fullscreen);
        playerFragment.getTitleBar().getLeftImageView()
                .setImageResource(R.drawable.selector_fullscreen_video_player_back_btn);

        if (settingButton != null && playerFragment.isDanmuEnabled()) {
            settingButton.setVisibility(View.VISIBLE);
            settingButton.setImageResource(R.drawable.gamejoy_video_icon_setting_normal);
            settingButton.setOnClickListener(settingClickListener);
        } else if (settingButton != null) {
            ((LinearLayout) playerFragment.getTitleBar().getRightLayout()).removeView(settingButton);
        }

    }

    // 应用竖屏模式样式
    private void applyPortraitPlayerStyle() {
        // Unlike the full-screen style, this also applies a top margin and uses the portrait back
        // and share drawables.
        int marginEdge = getResources().getDimensionPixelSize(
                R.dimen.margin_distance_player_left_right);
        int marginTop = getResources().getDimensionPixelSize(R.dimen.margin_distance_player_top);
        playerFragment.getTitleBar().setMarinEdge(marginEdge, marginEdge, marginTop);
        int marginRight = getResources().getDimensionPixelSize(
                R.dimen.margin_distance_player_left_setting);
        playerFragment.getTitleBar().getRightImageView().setPadding(0, 0, marginRight, 0);

        // 返回按钮
        playerFragment.getTitleBar().getLeftLayout().setBackgroundResource(R.drawable.trans);
        playerFragment.getTitleBar().getLeftImageView().setImageResource(R.drawable.selector_player_detail_back);

        // 右侧匹配按钮 --分享
        playerFragment.getTitleBar().getRightLayout().setBackgroundResource(R.drawable.trans);
        // 分享按钮
        playerFragment.getTitleBar().getRightImageView()
                .setImageResource(R.drawable.selector_player_detail_share);

        // settingButton is still null on the first call from onPlayerAttached, which runs this before
        // creating it. The parent check keeps the button from being added twice, since addView
        // throws for a view that already has a parent.
        if (settingButton != null) {
            LinearLayout rightLayout = (LinearLayout) playerFragment.getTitleBar().getRightLayout();
            if (settingButton.getParent() == null) {
                rightLayout.addView(settingButton);
            }
            settingButton.setVisibility(View.GONE);
        }
    }

    // 添加分享按钮
    private void setupShareButton(String imageUrl) {
        // Without a live video id nothing is set up and shareInitialized stays false, so a later
        // call can still do it. It is called from onPlayerAttached with no cover and from the room
        // response with the cover URL.
        if (!TextUtils.isEmpty(liveVideoId)) {
            // imageUrl is null on the call from onPlayerAttached and is the room cover URL on the
            // call from the room reply.
            playerFragment.setLiveRoom(roomId, liveVideoId, imageUrl);
            // 分享按钮 依据状态显示
            playerFragment.getTitleBar().getRightImageView().setVisibility(View.VISIBLE);
            playerFragment.getTitleBar().getRightLayout().setVisibility(View.VISIBLE);
            playerFragment.getTitleBar().getLeftImageView().setVisibility(View.VISIBLE);
            // 点击右侧按钮
            playerFragment.getTitleBar().getRightImageView()
                    .setOnClickListener(new ShareClickListener(VideoLiveDetailActivity.this));

            shareInitialized = true;
        }
    }

    /**
     * Created once when the activity is built; applyFullscreenPlayerStyle attaches it only when
     * the setting button is shown.
     */
    private View.OnClickListener settingClickListener = new FullscreenSettingClickListener(
            VideoLiveDetailActivity.this);

    /**
     * Observer registration comes before the request, so the room reply (what 1) reaches onNotify.
     * Case 11 in onNotify can call this method again.
     */
    private void requestLiveRoomInfo() {
        // 注册uiNotify
        EventCenter.getInstance().addUIObserver(this, "VideoLive", 1, 2, 11, 12, 5, 6);

        // 请求房间基本信息
        VideoLiveManager.getInstance().requestRoomInfo(null, roomId, 2);
    }

    @Override
    public void receive(Event event) {
        // Every event from the event center goes through onNotify.
        this.onNotify(event);
    }

    @Override
    public String getPageId() {
        return "1073";
    }

    @Override
    public boolean hasTitlebar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitlebarEnabled(false);
        // Inflated with no parent, so the root view's layout params come from setContentView.
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_video_live_detail, null);
        setContentView(rootView);

        Intent it = getIntent();
        if (it != null) {
            // If reading the extra throws, roomId keeps its initial value, and the emptiness check
            // below also ends onCreate.
            try {
                roomId = it.getStringExtra(ROOM_ID);
            } catch (Exception e) {
                finish();
            }

            // A null intent skips this check.
            if (TextUtils.isEmpty(roomId)) {
                showToast("直播房间号为空！！！");
                finish();
                return;
            }
        }

        playerContainer = (FrameLayout) findViewById(R.id.video_detail_video_player);
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the existing fragment is reused, and only a newly created fragment gets
        // the progress listener set here.
        playerFragment = (VideoTXPlayerFragment) fm.findFragmentById(R.id.video_detail_video_player);
        if (playerFragment == null) {
            playerFragment = new VideoTXPlayerFragment();
            fm.beginTransaction().add(R.id.video_detail_video_player, playerFragment).commit();
            playerFragment.setOnLivePlayProgressListener((VideoTXPlayerFragment.OnLivePlayProgressListener) this);
        }

        chatContainer = (FrameLayout) findViewById(R.id.layout_fragment_chat_room);
        // As with the player, the room id and the danmu listener are set only on a fragment
        // created here.
        chatRoomFragment = ((ChatRoomFragment) fm.findFragmentById(R.id.layout_fragment_chat_room));
        if (chatRoomFragment == null) {
            chatRoomFragment = new ChatRoomFragment();
            fm.beginTransaction().add(R.id.layout_fragment_chat_room, chatRoomFragment).commit();
            chatRoomFragment.setRoomId(roomId);
            chatRoomFragment.setDanmuListener(this);
        }

        // 根据startinfo设置弹幕开关
        TStartInfo startInfo = StartInfoCtrl.getStartInfo();

        // Without start info, danmu is turned off on the player.
        if (startInfo != null) {
            danmuEnabled = startInfo.startExtInfo.openVideoDanmuFlag;
            playerFragment.setDanmuUsed(danmuEnabled);
        } else {
            playerFragment.setDanmuUsed(false);
        }

        if (playerFragment != null) {
            playerFragment.setLiveMode(true);
        }
        // Runs after both fragments are added, so room replies can reach them.
        requestLiveRoomInfo();

        // 进入直播间VV
        MainLogicCtrl.statics.reportActivityEventFull(this, 1, roomId, "427", "03");
    }

    /**
     * Builds the player chrome. The portrait style is applied first, while settingButton is still
     * null, and the zoom and setting buttons are created afterwards. The share button is set up
     * here, without a cover, only if the room reply has not set it up already.
     */
    @Override
    public void onPlayerAttached(VideoTXPlayerFragment fragment) {
        // 显示返回按钮
        playerFragment.getTitleBar().getLeftImageView().setVisibility(View.VISIBLE);
        playerFragment.getTitleBar().getLeftImageView().setOnClickListener(this);

        // 小屏不显示标题
        playerFragment.getTitleBar().getTitleTextView().setVisibility(View.GONE);
        applyPortraitPlayerStyle();

        // 去掉播放器默认的背景
        playerFragment.getTitleBar().setBackgroundDrawable(null);

        // The check of shareInitialized and the setting of playerReady happen under a lock on the
        // class object.
        synchronized (VideoLiveDetailActivity.class) {
            if (!shareInitialized) {
                setupShareButton(null);
            }
            playerReady = true;
        }
        // 设置全屏按钮
        int padding = (int) getResources().getDimension(R.dimen.switch_margin_right);
        int paddingtop = (int) getResources().getDimension(R.dimen.switch_margin_bottom);
        playerFragment.setControlBarEnabled(true);
        playerFragment.setRotationEnabled(false);

        zoomInButton = new ImageView(this);
        zoomInButton.setImageResource(R.drawable.gamejoy_video_ic_zoom_in_normal);
        zoomInButton.setOnClickListener(this);
        zoomInButton.setPadding(0, 0, padding, paddingtop);
        // The same params object is used for the zoom button and the setting button.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;

        // The zoom button is inserted at index 0 and stays invisible until onInviteDismissed, since
        // taps before that are ignored by toggleFullscreen.
        playerFragment.controlBarLayout.addView(zoomInButton, 0, layoutParams);
        zoomInButton.setVisibility(View.INVISIBLE);

        // 分辨率切换按钮, 默认设置为不可见
        settingButton = new ImageView(this);
        settingButton.setImageResource(R.drawable.gamejoy_selector_video_delete);
        settingButton.setPadding(0, 0, paddingtop, 0);

        ((LinearLayout) playerFragment.getTitleBar().getRightLayout()).addView(settingButton,
                layoutParams);
        settingButton.setVisibility(View.GONE);

        // 设置播放区域
        int playerHeight = getResources().getDimensionPixelOffset(
                R.dimen.video_detail_palyer_height);
        if (playerFragment != null) {
            playerFragment.setPlayerSize(DLApp.screenWidth, playerHeight);
        }

        // 重新设置布局排版方式
        ((LinearLayout) playerFragment.getTitleBar().getLeftLayout())
                .setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        // 标题 设置走马灯形式
        playerFragment.getTitleBar().getTitleTextView().setEllipsize(TextUtils.TruncateAt.MARQUEE);
        RelativeLayout.LayoutParams leftParam = (RelativeLayout.LayoutParams) playerFragment
                .getTitleBar().getLeftLayout().getLayoutParams();
        // The left layout ends at the right layout, so the marquee title does not run under the
        // share button.
        leftParam.addRule(RelativeLayout.LEFT_OF, playerFragment.getTitleBar().getRightLayout().getId());
        leftParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // 标题 设置走马灯形式 左侧空白区
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerFragment.getTitleBar()
                .getTitleTextView().getLayoutParams();
        // The title's right margin reuses the portrait setting padding dimension.
        params.setMargins(0, 0,
                (int) getResources().getDimension(R.dimen.margin_distance_player_left_setting), 0);
    }

    @Override
    protected void onDestroy() {
        // Removing the observer and pending message 1 keeps events and the handler from acting on
        // a destroyed activity.
        super.onDestroy();
        EventCenter.getInstance().removeObserver(this);
        handler.removeMessages(1);
    }

    // 界面回调
    @Override
    public void onNotify(Event event) {
        if (event == null) {
            return;
        }

        // The source name is matched without regard to case; events from other sources are
        // ignored.
        if ("VideoLive".equalsIgnoreCase(event.source.name)) {
            // For every handled code, the payload is the first element of params.
            Object[] params = (Object[]) event.params;
            switch (event.what) {
                // 0x0001 拉取房间信息
                case 1: {
                    // The room answer (command 5017) is a TGetVideoPlayRoomInfoRsp: its live room id,
                    // title and anchor fill the room info read below.
                    TGetVideoPlayRoomInfoRsp playRoom = (TGetVideoPlayRoomInfoRsp) params[0];
                    // A live room reply is built from the play room fields. It stays null when the
                    // payload is null, and then nothing below runs.
                    TGetLiveRoomInfoRsp rsp = null;
                    if (playRoom != null) {
                        rsp = new TGetLiveRoomInfoRsp();
                        rsp.liveVideoInfo = new TLiveVideoInfo();
                        rsp.liveVideoInfo.liveId = String.valueOf(playRoom.liveRoomId);
                        rsp.roomInfo = new TUserLiveVideoRoom();
                        rsp.roomInfo.roomTitle = playRoom.videoTitle;
                        rsp.liveUserInfo = new TUserInfo();
                        rsp.liveUserInfo.uid = playRoom.lAnchorSybId;
                        rsp.liveUserInfo.nickName = playRoom.anchorName;
                    }
                    // Only the first reply that arrives while liveVideoId is still empty is used.
                    // After, for example, liveId "123" is stored, later what 1 events leave the
                    // room state unchanged.
                    if ((rsp != null && rsp.liveVideoInfo != null && TextUtils
                            .isEmpty(liveVideoId))) {
                        liveVideoId = rsp.liveVideoInfo.liveId;
                        liveRoom = rsp.roomInfo;
                        liveUser = rsp.liveUserInfo;

                        DLog.debug(TAG, "onNotify get data roomId:" + roomId + " videoID:"
                                + liveVideoId);

                        if (liveRoom != null) {
                            setupShareButton(liveRoom.roomCoverPicUrl);

                        }

                        if (chatRoomFragment != null) {
                            chatRoomFragment.showRoomInfo(rsp);
                        }
                        if (playerFragment != null) {
                            // Passes the anchor's uid and nickname from the reply.
                            playerFragment.setAnchorInfo(liveUser.uid, liveUser.nickName);
                        }

                        if (!TextUtils.isEmpty(rsp.liveVideoInfo.liveId)) {

                            // Sent only when the live id is non-empty.
                            handler.sendEmptyMessage(1);
                        }
                    }
                }
                    break;

                case 2: {
                    DLog.debug(TAG, "onNotify event.what:" + event.what + " received");
                    if (playerFragment != null) {
                        // What 2 hides the player's loading state and refreshes the live stream.
                        playerFragment.hideLoading();
                        playerFragment.refreshLive();
                    }
                }
                    break;

                // 0x0005 直播状态
                case 5: {
                    // livePlayedTm is converted to minutes, and the cast drops the remainder: 125
                    // becomes 2.
                    TLiveVideoStatusRsp liveVideoStatusRsp = (TLiveVideoStatusRsp) params[0];
                    if (liveVideoStatusRsp != null) {
                        if (playerFragment != null) {
                            playerFragment.prepareLiveStatus();
                            playerFragment.setLiveStatus(liveVideoStatusRsp.status);
                            playerFragment
                                    .setPlayedMinutes((long) (liveVideoStatusRsp.livePlayedTm / 60));
                        }
                    }
                }
                    break;

                // What 6 and what 12 are only logged.
                case 6: {
                    DLog.debug(TAG, "onNotify event.what:" + event.what + " received");
                }
                    break;

                // 0x000B 直播相关信息回调
                case 11: {
                    // The online user count is sent to the player.
                    TGetVideoLiveInfoRsp rsp = (TGetVideoLiveInfoRsp) params[0];
                    if (rsp != null) {
                        if (playerFragment != null) {
                            playerFragment.setOnlineUserNumber(rsp.onlineUserNumber);
                        }
                        if (roomId.equals(String.valueOf(rsp.onlineUserNumber))) {
                            requestLiveRoomInfo();
                        }
                    }
                }
                    break;

                case 12: {
                    DLog.debug(TAG, "onNotify event.what:" + event.what + " received");

                }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onInviteDismissed() {
        // Enables toggleFullscreen and shows the zoom button that onPlayerAttached left invisible.
        playerPrepared = true;
        zoomInButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back while in full screen asks the player to refresh its full-screen state.
        if (screenMode == SCREEN_MODE_FULL) {
            playerFragment.refreshFullscreen();
        }
    }

    @Override
    public void onBackPressed() {
        // In full screen, back returns to small mode instead of leaving.
        if (screenMode == SCREEN_MODE_FULL) {
            toggleFullscreen();
        } else {
            if (backgroundOnBack) {
                finish();
                moveTaskToBack(true);
            } else {
                super.onBackPressed();
            }
        }

    }

    // 切换全屏和小屏
    private void toggleFullscreen() {

        // Nothing happens until onInviteDismissed has run and both the player fragment and its
        // container exist.
        if (playerFragment != null && playerContainer != null && playerPrepared) {
            // 当视频播放的是横屏视频时，进入视频详情需要显示横屏模式。
            VideoTXPlayerFragment.PlayerInfo playerInfo = playerFragment.playerInfo;
            // The video counts as landscape only when its width is greater than its height:
            // 1280x720 is landscape, while 720x1280 and a square video are not.
            boolean isVideoLandscape = playerInfo.videoWidth > playerInfo.videoHeight;
            ViewGroup.LayoutParams p = playerContainer.getLayoutParams();
            if (screenMode == SCREEN_MODE_SMALL) {// sm变full
                screenMode = SCREEN_MODE_FULL;
                // Activity切换全屏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // playerInfo is overwritten with screen dimensions. With screenWidth 1080 and
                // screenHeight 1920, a landscape video becomes 1920x1080, so the next toggle sees
                // it as landscape again and restores portrait. A portrait video becomes 1080x1920.
                if (isVideoLandscape) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    playerInfo.videoWidth = DLApp.screenHeight;
                    playerInfo.videoHeight = DLApp.screenWidth;
                } else {
                    playerInfo.videoWidth = DLApp.screenWidth;
                    playerInfo.videoHeight = DLApp.screenHeight;
                }

                // 播放器切换到全屏
                p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                p.height = ViewGroup.LayoutParams.MATCH_PARENT;
                playerContainer.setLayoutParams(p);

                // 隐藏聊天面板
                chatContainer.setVisibility(View.GONE);
                zoomInButton.setImageResource(R.drawable.gamejoy_video_ic_zoom_out_normal);

                // 全屏时才显示标题
                playerFragment.getTitleBar().getTitleTextView().setVisibility(View.VISIBLE);
                playerFragment.getTitleBar().setBackgroundResource(R.color.video_player_bar_bg);
                if (liveRoom != null) {
                    playerFragment.getTitleBar().getTitleTextView().setText(liveRoom.roomTitle);
                }

                if (playerFragment.getTitleBar() != null) {
                    if (playerFragment.getTitleBar().getTitleTextView() != null) {
                        playerFragment.getTitleBar().getTitleTextView().setVisibility(View.VISIBLE);
                        if (liveRoom != null) {
                            playerFragment.getTitleBar().getTitleTextView().setText(liveRoom.roomTitle);
                        }
                    }
                    playerFragment.getTitleBar().setBackgroundResource(R.color.video_player_bar_bg);
                }

                applyFullscreenPlayerStyle();
            } else if (screenMode == SCREEN_MODE_FULL) {// full变sm
                screenMode = SCREEN_MODE_SMALL;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (isVideoLandscape)
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // 全屏时才显示标题
                playerFragment.getTitleBar().getTitleTextView().setVisibility(View.GONE);
                playerFragment.getTitleBar().setBackgroundDrawable(null);
                // Restores the small-mode size that onPlayerAttached set.
                p.width = DLApp.screenWidth;
                p.height = getResources().getDimensionPixelOffset(R.dimen.video_detail_palyer_height);
                playerContainer.setLayoutParams(p);
                // 显示聊天面板
                chatContainer.setVisibility(View.VISIBLE);
                zoomInButton.setImageResource(R.drawable.gamejoy_video_ic_zoom_in_normal);
                applyPortraitPlayerStyle();
            }
            // Posts a follow-up runnable 300 ms later, then passes the new dimensions and the
            // full-screen flag to the player.
            postToMainThreadDelayed(new FullscreenToggleRunnable(this), 300);
            if (playerFragment != null) {
                playerFragment.changePlayMode(playerInfo.videoWidth, playerInfo.videoHeight,
                        (screenMode == SCREEN_MODE_FULL) ? true : false);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each ACTION_DOWN, the touch point and the setting button are passed to the player to
        // dismiss its danmu dialog. The event always continues to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (playerFragment != null) {
                playerFragment.dismissDanmuDialogOutside(settingButton, ev.getX(), ev.getY());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        // The title bar back image leaves full screen when in full screen, and otherwise finishes
        // the activity.
        if (v == playerFragment.getTitleBar().getLeftImageView()) {
            if (screenMode == SCREEN_MODE_FULL) {
                toggleFullscreen();
            } else {
                finish();
                if (backgroundOnBack) {
                    moveTaskToBack(true);
                }
            }
        } else if (v == zoomInButton) {
            // The zoom report is sent only after room info has loaded; the toggle runs either way.
            if (liveRoom != null) {
                // 放大转成全屏VV
                MainLogicCtrl.statics.reportActivityEventFull(this, 1, liveVideoId, "200", "06");
            }
            toggleFullscreen();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result is always forwarded to the player first. Any non-null data then has its
        // "key_result_content" extra sent to the chat, even when that extra is absent.
        if (playerFragment != null) {
            playerFragment.onActivityResult(requestCode, resultCode, data);
            // 将返回的内容发送到聊天室
            if (data != null) {
                String text = data.getStringExtra("key_result_content");
                if (chatRoomFragment != null) {
                    chatRoomFragment.sendTextMsg(text);
                }
            }
        }
    }

    @Override
    public void onFragmentReady(ChatRoomFragment in) {
        // Registers the chat fragment's comment panel as a crumb once the fragment is ready.
        addCrumb(new GameJoyCommentPanel.CommentPanelLogicCrumb(this, in.getCommentPanel()));
    }

    @Override
    public void onMsgsReceived(ArrayList<ChatMsg> messages) {
        // 将直播间里面的消息发给播放器调用弹幕功能显示
        if (playerFragment != null) {
            // Chat messages from the room are passed to the player for danmu display.
            playerFragment.addDanmuMessages(messages);
        }

    }
}
