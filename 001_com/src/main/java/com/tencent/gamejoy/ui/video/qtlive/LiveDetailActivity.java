/*
 * Runs the screen for one live room: a video player fragment on top, a chat room fragment below, a
 * flower button and a gift panel. onCreate reads the room id from the intent that start builds,
 * then adds both fragments and the gift manager. Once the player attaches, onPlayerAttached
 * registers event observers and requests the room data. The replies come through receive into
 * onNotify, which fills roomInfo, followState and the chat header, sets the player cover and
 * starts LiveDetailHandler's repeating audience-count requests. toggleFullscreen moves the flower
 * button between the small-screen container and the player overlay; follow clicks change counts at
 * once and later events settle them.
 */
package com.tencent.gamejoy.ui.video.qtlive;

import TelreZo.TGetVideoPlayRoomInfoRsp;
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
import android.os.Message;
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
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.video.VideoLiveManager;
import com.tencent.gamejoy.chat.core.ChatManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.business.start.StartInfoCtrl;
import com.tencent.gamejoy.protocol.business.FollowRequest;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.game.LiveShow.LiveShowGamesActivity;
import com.tencent.gamejoy.ui.share.ShareActivity;
import com.tencent.gamejoy.ui.global.widget.FlowerButton;
import com.tencent.gamejoy.ui.global.widget.GameJoyCommentPanel;
import com.tencent.gamejoy.ui.video.videoplayer.VideoTXPlayerFragment;
import com.tencent.gamemgc.framework.dataaccess.pb.ProtoUtils;
import com.tencent.mgcproto.videogiftsysmsgsvr.AttrInfo;
import com.tencent.mgcproto.videogiftsysmsgsvr.GetRoomUserCntRsp;
import com.tencent.mgcproto.videogiftsysmsgsvr.GetSybRoomInfoRsp;
import com.tencent.mgcproto.videogiftsysmsgsvr.RoomInfoTidDefine;
import com.tencent.mgcproto.videogiftsysmsgsvr.bussiness_context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@SuppressLint("NewApi")
public class LiveDetailActivity extends TActivity implements View.OnClickListener, Observer,
        ChatRoomFragment.ChatRoomFragmentListener, ChatRoomFragment.OnChatMsgToDanmuListener,
        VideoTXPlayerFragment.OnLivePlayProgressListener, VideoTXPlayerFragment.VideoPlayerFragmentListener
{

    /**
     * Root view inflated in onCreate from the live detail layout and set as the content view.
     */
    public ViewGroup contentView;

    // 1 为小屏模式, 2 为全屏模式
    public volatile int screenMode = 1;

    /**
     * Copied from the start info's video danmu flag in onCreate; without start info the player's
     * danmu is turned off and this stays false.
     */
    private boolean danmuEnabled = false;

    /**
     * Room id from the intent. Integer.parseInt is applied to it for the gift manager, the room
     * info requests and the audience polling, so it must hold a decimal int.
     */
    String roomId = "";
    /**
     * Stays empty until the first room-info event (code 1) fills it. The emptiness check makes
     * event 1's body run only once, and setupPlayerCover does nothing while it is empty.
     */
    String liveRoomIdStr = "";

    /**
     * Filled from event 15's snapshot attribute, with null turned into "". Event 1 copies it into
     * userLiveRoom.roomSharePicUrl, so only a value that arrives before event 1 is used there.
     */
    String roomSnapshotUrl = "";

    /**
     * Read from the intent; when true, finish also opens LiveShowGamesActivity.
     */
    private boolean backToLiveShow = false;

    /**
     * Latch for follow clicks. Event 7 clears it before it sends a follow request, and events 9
     * and 10 set it again, so further taps are ignored while a request is pending.
     */
    private boolean followClickable = true;

    /**
     * When true, leaving from the small screen by the back key or the close button also moves the
     * task to the back after finish.
     */
    private boolean moveToBackOnExit = false;

    /**
     * Delay in ms between audience-count requests. It starts at 3000, each event 11 reply replaces
     * it with next_timespan, and being static it is shared by every instance.
     */
    static int userNumTimespan = 3 * 1000;

    /**
     * Created by applyFullscreenStyle; onClick uses it when the fullscreen follow text is tapped,
     * so the fullscreen style must have been applied first.
     */
    private OperObservable operObservable;

    /**
     * 0 means not following and any other value means following. It is set from roomInfo.ifListen
     * at event 1 and changed by events 9, 10, 17, 18 and 19.
     */
    private int followState = 0;

    /**
     * Taken from roomInfo.lAnchorSybId at event 1; it is the target id that event 7 passes to
     * requestFollow.
     */
    private long anchorSybId;

    /**
     * Set from event 15's room-name attribute; in fullscreen it is shown as the left title text
     * when it is non-empty.
     */
    private String roomName = null;

    /**
     * Frame that holds the player fragment. toggleFullscreen resizes it either to match-parent or
     * to the screen width by the player height dimension.
     */
    private FrameLayout playerContainer;

    private RelativeLayout parentLayout;

    /**
     * A single FlowerButton instance that is moved between flowerContainer (small screen) and the
     * player's flowerLayout (fullscreen). The chat fragment and the gift manager also get it.
     */
    FlowerButton flowerButton;

    private RelativeLayout flowerContainer;

    /**
     * Built in onCreate with the parsed room id; events 8 and the gift button reset its panel
     * layout, and onDestroy unregisters its events.
     */
    private LiveGiftManager giftManager;

    private LiveGiftPanel giftPanel;

    /**
     * Set by the share click; the next onResume clears it and refreshes the gift category once.
     */
    boolean needsGiftRefresh;

    /**
     * Created in onPlayerAttached and appended to the player's control bar, so it is null before
     * the player attaches.
     */
    private ImageView zoomButton;

    VideoTXPlayerFragment videoPlayerFragment;

    private ChatRoomFragment chatRoomFragment;

    private FrameLayout chatContainer;

    /**
     * Built in event 1 with only roomSharePicUrl and roomId set here. Its roomTitle is shown in
     * fullscreen and used in the share text.
     */
    TUserLiveVideoRoom userLiveRoom;

    /**
     * Created in event 1 with no fields set here; its uid and nickName go to the player's
     * setAnchorInfo.
     */
    TUserInfo userInfo;

    /**
     * Latest room info from event 1; follow events change its followNum locally to match what the
     * user sees.
     */
    private TGetVideoPlayRoomInfoRsp roomInfo;

    /**
     * Set by onInviteDismissed; until then toggleFullscreen returns without doing anything.
     */
    private volatile boolean playerReady;

    /**
     * True once setupPlayerCover has run with a known live room id. onPlayerAttached checks it so
     * the cover is not set a second time.
     */
    private volatile boolean coverSetUp;

    @Override
    public boolean hasTitlebar()
    {
        // No base title bar is shown; the screen's back and share controls are on the player
        // fragment's title bar.
        return false;
    }

    @Override
    public void receive(Event event)
    {
        // Every event the observer receives goes to onNotify, which filters by source and code.
        onNotify(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitlebarEnabled(false);
        contentView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_video_live_detail, null);
        setContentView(contentView);

        ChatManager.instance.initAsync(DLApp.getAppContext());

        Intent intent = getIntent();

        if (intent != null)
        {
            // If reading the extras throws, finish is called but the code goes on. roomId then
            // keeps its initial "", so the empty check below finishes again and returns.
            try
            {
                this.roomId = intent.getStringExtra(KEY_ROOM_STR_ID);

                backToLiveShow = intent.getBooleanExtra(KEY_BACK_TO_LIVE_SHOW, false);
            }
            catch (Exception e)
            {

                finish();
            }

            // A missing or empty room id shows a toast and closes the screen before any view or
            // fragment is set up.
            if (TextUtils.isEmpty(roomId))
            {
                showToast("直播房间号为空！！！");
                finish();
                return;
            }
        }
        playerContainer = (FrameLayout) findViewById(R.id.video_detail_video_player);
        parentLayout = (RelativeLayout) findViewById(R.id.layout_parent);
        // This must run before the chat fragment and the gift manager are wired, because both get
        // flowerButton.
        initFlowerButton();

        final FragmentManager fragmentManager = getSupportFragmentManager();
        /* 添加视频播放器到布局 */
        videoPlayerFragment = (VideoTXPlayerFragment) fragmentManager.findFragmentById(R.id.video_detail_video_player);
        if (videoPlayerFragment == null)
        {
            videoPlayerFragment = new VideoTXPlayerFragment();
            videoPlayerFragment.setHostActivity(this);
            Bundle bundle = new Bundle();
            bundle.putBoolean("play_type", false);
            bundle.putBoolean("have_right", true);
            videoPlayerFragment.setArguments(bundle);
            DLog.debug("corvin", "livedetailactivity:: init mVideoPlayerFragment 1");
            // The commit is asynchronous; the player-dependent setup waits for the
            // onPlayerAttached callback.
            fragmentManager.beginTransaction().add(R.id.video_detail_video_player, videoPlayerFragment).commit();
            DLog.debug("corvin", "livedetailactivity:: init mVideoPlayerFragment 2");
        }
        // The listener is set on both the reused and the new fragment.
        videoPlayerFragment.setOnLivePlayProgressListener(this);

        chatContainer = (FrameLayout) this.findViewById(R.id.layout_fragment_chat_room);
        chatRoomFragment = (ChatRoomFragment) fragmentManager.findFragmentById(R.id.layout_fragment_chat_room);
        if (chatRoomFragment == null)
        {
            Bundle args = new Bundle();
            args.putBoolean("live_type", false);
            chatRoomFragment = new ChatRoomFragment();
            chatRoomFragment.setArguments(args);
            fragmentManager.beginTransaction().add(R.id.layout_fragment_chat_room, chatRoomFragment).commit();
            chatRoomFragment.setListener(this);

        }
        // These are set on every create, so a restored chat fragment also gets the flower listener
        // and button.
        chatRoomFragment.sendFlowListener = new LiveSendFlowerListener(this);
        chatRoomFragment.flowerButton = flowerButton;
        TStartInfo info = StartInfoCtrl.getStartInfo();
        // With no start info, danmu is turned off.
        if (info != null)
        {
            danmuEnabled = info.startExtInfo.openVideoDanmuFlag;
            videoPlayerFragment.setDanmuUsed(danmuEnabled);
        }
        else
        {
            videoPlayerFragment.setDanmuUsed(false);
        }

        if (videoPlayerFragment != null)
        {
            videoPlayerFragment.setLiveMode(true);
        }

        giftPanel = (LiveGiftPanel) findViewById(R.id.layout_gift);
        // The room id is parsed as an int here; a non-numeric id throws NumberFormatException.
        giftManager = new LiveGiftManager(this, null, giftPanel, flowerButton, Integer.parseInt(roomId), chatRoomFragment);
        chatRoomFragment.setGiftManager(giftManager);

        MainLogicCtrl.statics.reportActivityEventFull(this, 1, roomId, "427", "03");
    }

    private static final String KEY_ROOM_STR_ID = "VideoLiveDetailActivity.roomId";

    private static final String KEY_BACK_TO_LIVE_SHOW = "VideoLiveDetailActivity.back.flag";

    /**
     * Does nothing until liveRoomIdStr is known. It then passes the room id, the live room id and
     * picUrl to the player, shows the title bar's back and share controls, wires share clicks and
     * records coverSetUp.
     */
    private void setupPlayerCover(String picUrl)
    {
        if (!TextUtils.isEmpty(liveRoomIdStr))
        {
            videoPlayerFragment.setLiveRoom(this.roomId, liveRoomIdStr, picUrl);
            videoPlayerFragment.getTitleBar().getRightImageView().setVisibility(View.VISIBLE);
            videoPlayerFragment.getTitleBar().getRightLayout().setVisibility(View.VISIBLE);
            videoPlayerFragment.getTitleBar().getLeftImageView().setVisibility(View.VISIBLE);
            videoPlayerFragment.getTitleBar().getRightImageView().setOnClickListener(new PlayerShareClickListener(this));

            coverSetUp = true;
        }
    }

    // start 播放器的回调方法集
    @Override
    public void onPlayerAttached(VideoTXPlayerFragment fragment)
    {
        // Observers are registered and room data is requested only after the player exists, so the
        // room-info handling in onNotify finds the player's title bar in place.
        initRoomData();
        videoPlayerFragment.getTitleBar().getLeftImageView().setVisibility(View.VISIBLE);// 打开返回按钮
        videoPlayerFragment.getTitleBar().getLeftImageView().setOnClickListener(this);
        videoPlayerFragment.getTitleBar().getTitleTextView().setOnClickListener(this);
        videoPlayerFragment.getTitleBar().getTitleTextView().setVisibility(View.INVISIBLE);
        // 设置bar的配色
        applyPlayerBarStyle();
        videoPlayerFragment.getTitleBar().setBackgroundDrawable(null);
        // Event 1 may already have set the cover; the class-object lock and the coverSetUp check
        // keep it from being set twice. If liveRoomIdStr is still empty, the call does nothing and
        // event 1 sets the cover later.
        synchronized (LiveDetailActivity.class)
        {
            if (!coverSetUp)
            {
                setupPlayerCover(this.liveRoomIdStr);
            }
        }

        int paddingRight = (int) this.getResources().getDimension(R.dimen.switch_margin_right);
        int paddingBot = (int) this.getResources().getDimension(R.dimen.switch_margin_bottom);
        videoPlayerFragment.setControlBarEnabled(true);
        videoPlayerFragment.setSeekBarEnabled(false);
        // The zoom button is added as the last child of the player's control bar, aligned right
        // and centred.
        zoomButton = new ImageView(this);
        zoomButton.setImageResource(R.drawable.gamejoy_video_ic_zoom_in_normal); // 全屏按钮
        zoomButton.setOnClickListener(this);
        zoomButton.setPadding(0, 0, paddingRight, 0);

        LinearLayout.LayoutParams zoomBtnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        zoomBtnParams.gravity = Gravity.RIGHT | Gravity.CENTER;
        videoPlayerFragment.controlBarLayout.addView(zoomButton, videoPlayerFragment.controlBarLayout.getChildCount(), zoomBtnParams);

        // In the small screen the button stays hidden until onInviteDismissed shows it and marks
        // the player ready.
        if (screenMode == 1)
        {
            zoomButton.setVisibility(View.INVISIBLE);
        }
        // The player is sized to the screen width by the fixed player height dimension; leaving
        // fullscreen restores this same size.
        int height = (this.getResources().getDimensionPixelOffset(R.dimen.video_detail_palyer_height));
        if (videoPlayerFragment != null)
        {
            videoPlayerFragment.setPlayerSize(DLApp.screenWidth, height);
        }
        ((LinearLayout) videoPlayerFragment.getTitleBar().getLeftLayout()).setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // 设置跑马灯
        videoPlayerFragment.getTitleBar().getTitleTextView().setEllipsize(TextUtils.TruncateAt.MARQUEE);

        // The left title layout is kept to the left of the right layout and aligned to the
        // parent's left edge, so a long marquee title does not run under the share button.
        RelativeLayout.LayoutParams mLeftParams = (RelativeLayout.LayoutParams) videoPlayerFragment.getTitleBar().getLeftLayout().getLayoutParams();
        mLeftParams.addRule(RelativeLayout.LEFT_OF, videoPlayerFragment.getTitleBar().getRightLayout().getId());
        mLeftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        RelativeLayout.LayoutParams mTilteParams = (RelativeLayout.LayoutParams) videoPlayerFragment.getTitleBar().getTitleTextView().getLayoutParams();
        mTilteParams.setMargins(
                0,
                0,
                (int) getResources()
                        .getDimension(R.dimen.margin_distance_player_left_setting), 0);
        // Gift button taps go to onClick, which resets the gift panel layout.
        videoPlayerFragment.giftButton.setOnClickListener(this);
    }

    /**
     * Marks the player ready so toggleFullscreen may run, and in the small screen reveals the zoom
     * button hidden in onPlayerAttached.
     */
    @Override
    public void onInviteDismissed()
    {
        playerReady = true;

        if (screenMode == 1)
        {
            zoomButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy()
    {
        // Removing the observer stops onNotify calls; removing message 1 ends the
        // LiveDetailHandler loop, which would otherwise post itself again.
        super.onDestroy();
        EventCenter.getInstance().removeObserver(this);
        handler.removeMessages(1);
        VideoLiveManager.getInstance().cancelRoomUserNumRequest();

        if (giftManager != null)
        {
            giftManager.unregisterEvents();
        }
    }

    /**
     * Small-screen title bar style: both text views are hidden, margins come from dimensions, the
     * backgrounds are transparent and the back and share selectors are set. It runs from
     * onPlayerAttached and when fullscreen is left.
     */
    private void applyPlayerBarStyle()
    {
        videoPlayerFragment.getTitleBar().getRightTextView().setVisibility(View.GONE);
        videoPlayerFragment.getTitleBar().getLeftTextView().setVisibility(View.GONE);
        int LR = this.getResources().getDimensionPixelSize(R.dimen.margin_distance_player_left_right);
        int T = getResources().getDimensionPixelSize(R.dimen.margin_distance_player_top);
        videoPlayerFragment.getTitleBar().setMarinEdge(LR, LR, T);
        videoPlayerFragment.getTitleBar().getRightImageView().setPadding(0, 0, 0, 0);
        videoPlayerFragment.getTitleBar().getLeftImageView().setPadding(0, 0, 0, 0);
        videoPlayerFragment.getTitleBar().getLeftLayout().setBackgroundResource(R.drawable.trans);
        videoPlayerFragment.getTitleBar().getLeftImageView().setImageResource(R.drawable.selector_player_detail_back);
        videoPlayerFragment.getTitleBar().getRightLayout().setBackgroundResource(R.drawable.trans);
        videoPlayerFragment.getTitleBar().getRightImageView().setImageResource(R.drawable.selector_player_detail_share);
    }

    /**
     * Fullscreen title bar style. It reads roomInfo.followNum, so roomInfo must have come from
     * event 1 first. For example, with followState 0 and followNum 12 the right text reads "关注 12"
     * in the unfollowed style; any other state reads "已关注 12". A new OperObservable is made on
     * each call.
     */
    private void applyFullscreenStyle()
    {

        TextView mRightTextView = videoPlayerFragment.getTitleBar().getRightTextView();
        mRightTextView.setVisibility(View.VISIBLE);
        if (followState == 0)
        {
            mRightTextView.setText("关注 " + roomInfo.followNum);
            mRightTextView.setTextColor(getResources().getColor(R.color.CT0));
            mRightTextView.setBackgroundResource(R.drawable.bg_live_header_fullscreen_fellow_btn);
        }
        else
        {
            mRightTextView.setText("已关注 " + roomInfo.followNum);
            mRightTextView.setTextColor(getResources().getColor(R.color.CT3));
            mRightTextView.setBackgroundResource(R.drawable.bg_live_header_fullscreen_fellowed_btn);
        }
        mRightTextView.setOnClickListener(this);
        operObservable = new OperObservable();
        int LR = this.getResources().getDimensionPixelSize(R.dimen.margin_distance_player_left_right);
        int paddingRight = this.getResources().getDimensionPixelSize(R.dimen.margin_distance_player_left_setting_fullscreen);
        videoPlayerFragment.getTitleBar().setMarinEdge(LR, 0, 0);
        videoPlayerFragment.getTitleBar().getRightImageView().setPadding(0, 0, paddingRight, 0);
        videoPlayerFragment.getTitleBar().getRightImageView().setImageResource(R.drawable.selector_web_detail_share_fullscreen);
        videoPlayerFragment.getTitleBar().getLeftImageView().setImageResource(R.drawable.selector_fullscreen_video_player_back_btn);
        if (roomName != null && roomName.length() > 0)
        {
            videoPlayerFragment.getTitleBar().getLeftTextView().setVisibility(View.VISIBLE);
            videoPlayerFragment.getTitleBar().getLeftTextView().setText(roomName);
            videoPlayerFragment.getTitleBar().getLeftTextView().setTextColor(getResources().getColor(R.color.white));
        }
    }

    // end 播放器的回调方法集

    /**
     * 在小屏与全屏之间切换
     */
    private void toggleFullscreen()
    {
        // Nothing happens until onInviteDismissed has set playerReady.
        if (videoPlayerFragment == null || playerContainer == null || !playerReady)
        {
            return;
        }
        VideoTXPlayerFragment.PlayerInfo info = videoPlayerFragment.playerInfo;

        // Check the video resolution to decide a fixed screen orientation for
        // LANDSCAPE video
        boolean playingLandscape = info.videoWidth > info.videoHeight;

        ViewGroup.LayoutParams mLayoutParams = playerContainer.getLayoutParams();
        if (screenMode == 1)
        {
            screenMode = 2;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // For landscape video, info's size becomes the screen's swapped size. On a 1080x1920
            // screen it becomes 1920x1080, and portrait video gets 1080x1920. Equal width and
            // height count as portrait.
            if (playingLandscape)
            {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                info.videoWidth = DLApp.screenHeight;
                info.videoHeight = DLApp.screenWidth;
            }
            else
            {
                info.videoWidth = DLApp.screenWidth;
                info.videoHeight = DLApp.screenHeight;
            }

            // -1 is MATCH_PARENT, so the player fills the window while the chat is hidden.
            mLayoutParams.width = -1;
            mLayoutParams.height = -1;
            playerContainer.setLayoutParams(mLayoutParams);
            chatContainer.setVisibility(View.GONE);

            zoomButton.setVisibility(View.GONE);
            videoPlayerFragment.getTitleBar().getTitleTextView().setVisibility(View.VISIBLE);
            videoPlayerFragment.getTitleBar().setBackgroundResource(R.color.video_player_bar_bg);// 设置顶部黑色
            // The button is removed from the small-screen container before it is added to the
            // player's layout, because a view with a parent cannot be added to another one.
            videoPlayerFragment.flowerButton = flowerButton;
            videoPlayerFragment.onEnterFullscreen();
            flowerContainer.removeView(flowerButton);
            flowerButton.showFullscreenStyle();
            videoPlayerFragment.flowerLayout.addView(flowerButton);
            // The margins are set after the add, on the layout params that the new parent
            // supplied.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flowerButton.getLayoutParams();
            params.setMargins(0, 1, 1, 1);

            videoPlayerFragment.giftButton.setVisibility(View.VISIBLE);
            videoPlayerFragment.flowerLayout.setVisibility(View.VISIBLE);
            flowerContainer.setVisibility(View.GONE);

            if (videoPlayerFragment.commentTextView != null)
            {
                videoPlayerFragment.commentTextView.setText("评论");
            }

            if (userLiveRoom != null)
            {
                videoPlayerFragment.getTitleBar().getTitleTextView().setText(userLiveRoom.roomTitle);
            }
            if (videoPlayerFragment.getTitleBar() != null)
            {
                if (videoPlayerFragment.getTitleBar().getTitleTextView() != null)
                {
                    videoPlayerFragment.getTitleBar().getTitleTextView().setVisibility(View.VISIBLE);
                    if (userLiveRoom != null)
                    {
                        videoPlayerFragment.getTitleBar().getTitleTextView().setText(userLiveRoom.roomTitle);
                    }
                }
                videoPlayerFragment.getTitleBar().setBackgroundResource(R.color.video_player_bar_bg);
            }
            // The fullscreen style runs last, after the title text and background are set.
            applyFullscreenStyle();
        }
        else if (screenMode == 2)
        {
            // These steps undo the fullscreen branch in reverse: flags, orientation, title bar,
            // gift button, then the flower button goes back to its container.
            screenMode = 1;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // clear fullscreen flag

            if (playingLandscape)
            {
                // Only landscape playback had its orientation forced, so only landscape playback
                // is turned back to portrait.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            videoPlayerFragment.getTitleBar().getTitleTextView().setVisibility(View.GONE);
            videoPlayerFragment.getTitleBar().setBackgroundDrawable(null);
            videoPlayerFragment.overlayView.setVisibility(View.GONE);
            videoPlayerFragment.giftButton.setVisibility(View.GONE);

            videoPlayerFragment.flowerLayout.setVisibility(View.GONE);
            // The flower button must leave the player's layout before flowerContainer can take it
            // again.
            videoPlayerFragment.flowerLayout.removeView(flowerButton);
            videoPlayerFragment.onExitFullscreen();
            // 恢复小屏流程
            flowerContainer.setVisibility(View.VISIBLE);
            flowerButton.showNormalStyle();
            flowerContainer.addView(flowerButton);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flowerButton.getLayoutParams();
            params.setMargins(1, 1, 1, 1);

            // Width and height are the same ones onPlayerAttached used through setPlayerSize.
            mLayoutParams.width = DLApp.screenWidth;
            mLayoutParams.height = (getResources().getDimensionPixelOffset(R.dimen.video_detail_palyer_height));
            playerContainer.setLayoutParams(mLayoutParams);
            chatContainer.setVisibility(View.VISIBLE);
            zoomButton.setVisibility(View.VISIBLE);
            zoomButton.setImageResource(R.drawable.gamejoy_video_ic_zoom_in_normal);

            applyPlayerBarStyle();
        }
        // About 300 ms after the switch, the gift panel is closed through
        // ScreenModeChangedRunnable.
        handler.postDelayed(new ScreenModeChangedRunnable(this), 300L);

        if (videoPlayerFragment != null)
        {
            // The player receives info's current size and whether the new mode is fullscreen.
            videoPlayerFragment.changePlayMode(info.videoWidth, info.videoHeight, screenMode == 2);
        }
    }

    /**
     * Shows a system prompt in the chat.
     */
    public void showSystemMessage(String msg, int type)
    {
        if (chatRoomFragment != null)
        {
            chatRoomFragment.showNotifyMessage(msg);
        }
    }

    /**
     * Called from finish; opens the games list only when the screen was started with backFlag
     * true.
     */
    public void returnToLiveShowGames()
    {
        if (backToLiveShow)
        {
            LiveShowGamesActivity.start(this);
        }

    }

    @Override
    protected void onResume()
    {
        // In fullscreen the player's fullscreen layout is refreshed on return, and the follow
        // state is pushed to the chat each time the screen is resumed.
        super.onResume();
        if (screenMode == 2)
        {
            videoPlayerFragment.refreshFullscreen();
        }
        DLog.error("onResume",
                "  " + (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));

        // The flag set by a share click is consumed here, so the gift category is set once per
        // share.
        if (needsGiftRefresh)
        {
            needsGiftRefresh = false;

            if (giftManager != null)
            {
                giftManager.setGiftCategory(2);
            }
        }
        syncChatFollowState();
    }

    /**
     * Copies roomInfo.followNum and followState to the chat header; it does nothing before event 1
     * has set roomInfo.
     */
    private void syncChatFollowState()
    {
        if (roomInfo != null && chatRoomFragment != null)
        {
            chatRoomFragment.headerPanel.setFellowCount(roomInfo.followNum);
            chatRoomFragment.setFollowState(this.followState != 0);
        }
    }

    /**
     * In fullscreen the back key only leaves fullscreen; otherwise it closes the screen, and when
     * moveToBackOnExit is set the task is also sent to the back.
     */
    @Override
    public void onBackPressed()
    {
        if (screenMode == 2)
        {
            toggleFullscreen();
        }
        else if (moveToBackOnExit)
        {
            finish();
            moveTaskToBack(true);
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && videoPlayerFragment != null)
        {
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The button starts in the small-screen container; toggleFullscreen moves it later.
     */
    public void initFlowerButton()
    {
        flowerButton = new FlowerButton(this);
        flowerContainer = (RelativeLayout) findViewById(R.id.send_flower_con);
        flowerContainer.addView(flowerButton);
        flowerButton.setVisibility(View.VISIBLE);
        flowerContainer.setVisibility(View.VISIBLE);
    }

    /**
     * LiveDetailHandler keeps only a weak reference to this screen. It runs the audience polling,
     * the 300 ms post after a mode switch, and it is passed to requestFollow.
     */
    Handler handler = new LiveDetailHandler(this);

    /**
     * The clicked view is matched by identity against the title bar's back image, the zoom button,
     * the player's gift button and the fullscreen follow text.
     */
    @Override
    public void onClick(View v)
    {
        if (v == videoPlayerFragment.getTitleBar().getLeftImageView())
        {
            // The back image behaves like the back key: in fullscreen it leaves fullscreen, and
            // otherwise it closes the screen.
            if (screenMode == 2)
            { // 全屏下点返回退出全屏
                toggleFullscreen();
            }
            else
            {
                finish();
                if (moveToBackOnExit)
                {
                    moveTaskToBack(true);
                }// 非全屏下点叉叉返回前一层
            }
        }
        else if (v == zoomButton)
        {
            // The fullscreen follow text is hidden before either branch runs.
            videoPlayerFragment.getTitleBar().getRightTextView().setVisibility(View.GONE);
            if (screenMode == 2)
            {
                giftManager.resetPanelLayout();
                MainLogicCtrl.statics.reportActivityEventFull(LiveDetailActivity.this, 1, "" + screenMode, "200", "8");
            }
            else
            {
                if (userLiveRoom != null)
                {
                    MainLogicCtrl.statics.reportActivityEventFull(this, 1, liveRoomIdStr, "200", "06");
                }
                toggleFullscreen();
                MainLogicCtrl.statics.reportActivityEventFull(LiveDetailActivity.this, 1, "", "200", "2");
            }

        }
        else if (v == videoPlayerFragment.giftButton)
        {
            giftManager.resetPanelLayout();
            MainLogicCtrl.statics.reportActivityEventFull(LiveDetailActivity.this, 1, "" + screenMode, "200", "8");
        }
        else if (v == videoPlayerFragment.getTitleBar().getRightTextView())
        {
            // The follow text sends code 7, the same code that onNotify's follow branch handles.
            operObservable.notifyNormal(7);
        }
    }

    @Override
    public String getPageId()
    {
        return "2054";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results are forwarded to the player. Any returned data's key_result_content text is sent
        // to the chat as a message.
        super.onActivityResult(requestCode, resultCode, data);

        if (videoPlayerFragment != null)
        {
            videoPlayerFragment.onActivityResult(requestCode, resultCode, data);

            if (data != null)
            {
                String text = data.getStringExtra("key_result_content");

                if (chatRoomFragment != null)
                {
                    chatRoomFragment.sendTextMessage(text);
                }

            }
        }
    }

    /**
     * Adds crumbs for the chat's comment panel and for the gift panel once the chat fragment
     * reports it is ready.
     */
    @Override
    public void onFragmentReady(ChatRoomFragment fragment)
    {
        addCrumb(new GameJoyCommentPanel.CommentPanelLogicCrumb(this, fragment.getCommentPanel()));
        addCrumb(new LiveGiftPanel.LiveGiftPanelLogicCrumb(this, giftPanel));
    }

    /**
     * Registers for VideoLive codes 1, 2, 5 to 12, 15 and 16 and for friend codes 17 to 19, which
     * onNotify handles. It then sends the room info request and the room-info-by-id request built
     * from the parsed room id.
     */
    private void initRoomData()
    {
        EventCenter.getInstance().addUIObserver(this, "VideoLive", 1, 2, 11, 12, 5, 6, 7, 8, 10, 9, 15, 16);
        EventCenter.getInstance().addUIObserver(this, "friend", 17);
        EventCenter.getInstance().addUIObserver(this, "friend", 18);
        EventCenter.getInstance().addUIObserver(this, "friend", 19);

        VideoLiveManager.getInstance().requestRoomInfo(null, roomId, 2);

        VideoLiveManager.getInstance().buildRoomInfoRequest(Integer.parseInt(roomId),
                bussiness_context.BUSSINESS_CONTEXT_GET_SYB_ROOM_INFO.getValue());

    }

    public static void start(Context context, String roomId)
    {
        start(context, roomId, false);
    }

    /**
     * A null context does nothing. A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an
     * activity.
     */
    public static void start(Context context, String roomId, boolean backFlag)
    {
        if (context != null)
        {
            Intent intent = new Intent(context, LiveDetailActivity.class);
            intent.putExtra(KEY_ROOM_STR_ID, roomId);
            intent.putExtra(KEY_BACK_TO_LIVE_SHOW, backFlag);
            if (!(context instanceof Activity))
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);
        }

    }

    /**
     * Handles the VideoLive and friend events; params is treated as an Object[] whose first
     * element carries the reply.
     */
    @Override
    public void onNotify(Event event)
    {
        if (event != null && "VideoLive".equalsIgnoreCase(event.source.name) || "friend".equalsIgnoreCase(event.source.name))
        {
            Object[] params = (Object[]) event.params;
            switch (event.what)
            {
            // Friend code 17 adds one follower and marks the anchor as followed.
            case 17:
            {

                if (roomInfo != null)
                {
                    roomInfo.followNum++;
                }

                followState = 1;
                break;
            }
            // Friend code 18 removes one follower and marks the anchor as not followed.
            case 18:
            {

                if (roomInfo != null)
                {
                    roomInfo.followNum--;
                }

                followState = 0;
                break;
            }
            // Friend code 19 toggles. For example, followState 0 with followNum 5 becomes 1 with
            // 6, and a second event 19 brings it back to 0 with 5.
            case 19:
            {
                if (followState == 0)
                {
                    followState = 1;
                    if (roomInfo != null)
                    {
                        roomInfo.followNum++;
                    }
                }
                else
                {
                    followState = 0;
                    if (roomInfo != null)
                    {
                        roomInfo.followNum--;
                    }
                }
                break;
            }
            // roomInfo is replaced by every reply, but the body runs only while liveRoomIdStr is
            // empty, that is, for the first reply.
            case 1:
            {
                roomInfo = (TGetVideoPlayRoomInfoRsp) params[0];
                if (roomInfo != null && TextUtils.isEmpty(liveRoomIdStr))
                {
                    anchorSybId = roomInfo.lAnchorSybId;
                    followState = roomInfo.ifListen;
                    // Filling liveRoomIdStr here lets setupPlayerCover act, whether it is called
                    // just below or later from onPlayerAttached.
                    liveRoomIdStr = String.valueOf(roomInfo.liveRoomId);

                    userLiveRoom = new TUserLiveVideoRoom();
                    userLiveRoom.roomSharePicUrl = roomSnapshotUrl;
                    userLiveRoom.roomId = Integer.parseInt(roomId);
                    userInfo = new TUserInfo();

                    if (userLiveRoom != null)
                    {
                        setupPlayerCover(userLiveRoom.roomCoverPicUrl);
                    }
                    if (chatRoomFragment != null)
                    {
                        chatRoomFragment.onVideoRoomInfo(roomInfo);
                        chatRoomFragment.setFollowState(roomInfo.ifListen != 0);
                        // chatRoomId is parsed with Long.parseLong, so a non-numeric value throws
                        // here.
                        chatRoomFragment.setRoomInfo(Long.parseLong(roomId), roomInfo.liveRoomId, roomInfo.anchorId,
                                Long.parseLong(roomInfo.chatRoomId));
                        chatRoomFragment.headerPanel.setFellowCount(roomInfo.followNum);
                    }

                    if (videoPlayerFragment != null)
                    {
                        videoPlayerFragment.setAnchorInfo(userInfo.uid, userInfo.nickName);
                    }

                    if (giftManager != null)
                    {
                        giftManager.setRoomAndAnchorIds(roomInfo.lAnchorSybId, roomInfo.gameId);
                    }

                    // Audience polling starts only for a positive live room id; message 1 makes
                    // LiveDetailHandler request the count and post itself again.
                    if (roomInfo.liveRoomId > 0)
                    {
                        handler.sendEmptyMessage(1);
                    }
                }
                break;
            }
            // Live status reply: the played time is divided by 60 and truncated, so 150 becomes 2
            // minutes.
            case 5:
            {
                TLiveVideoStatusRsp rsp = (TLiveVideoStatusRsp) params[0];
                if (rsp != null && videoPlayerFragment != null)
                {
                    videoPlayerFragment.prepareLiveStatus();
                    videoPlayerFragment.setLiveStatus(rsp.status);
                    videoPlayerFragment.setPlayedMinutes((long) (rsp.livePlayedTm / 60)); // 转化为分钟
                }

                break;
            }
            // Follow reply. Event 7 sends operate 0 to follow and 1 to unfollow, so operate 0
            // means the anchor is now followed. The latch is reopened and a success toast is
            // shown.
            case 9:
            {
                DLog.debug("VideoLiveActivity",
                        "onNotify event.what:" + event.what + " received");
                followClickable = true;
                if (((FollowRequest) params[0]).operate == 0)
                {
                    followState = 1;
                }
                else
                {
                    followState = 0;
                }
                String toast = followState == 0 ? "取消关注成功" : "关注成功";
                chatRoomFragment.setFollowState(followState != 0);
                Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
                break;
            }
            case 6:
                DLog.debug("VideoLiveActivity",
                        "onNotify event.what:" + event.what + " received");
                break;
            case 10:
            {
                if (roomInfo != null)
                {
                    String toast;
                    // Reopens the follow button latched by event 7, whose pre-click followState
                    // is kept, as the request failed.
                    followClickable = true;
                    // Event 7 changed followNum but not followState, so followState still shows
                    // which request failed. With 0, a follow failed and event 7's +1 is undone,
                    // for example 13 back to 12.
                    if (followState == 0)
                    {
                        toast = "关注失败";
                        roomInfo.followNum--;
                        followState = 0;
                    }
                    else
                    {
                        toast = "取消关注失败";
                        roomInfo.followNum++;
                        followState = 1;
                    }
                    chatRoomFragment.headerPanel.setFellowCount(roomInfo.followNum);

                    TextView mRightTextView = videoPlayerFragment.getTitleBar().getRightTextView();
                    mRightTextView.setVisibility(View.VISIBLE);
                    mRightTextView.setText((followState == 0 ? "关注 " : "已关注 ") + roomInfo.followNum);
                    mRightTextView.setTextColor(0xFFFB8931);
                    chatRoomFragment.setFollowState(followState != 0);
                    Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();

                }
                break;
            }
            // Room info failure: the player's loading view is swapped for the failed view and a
            // long toast is shown.
            case 2:
            {

                DLog.debug("VideoLiveActivity",
                        "onNotify event.what:" + event.what + " received");
                if (videoPlayerFragment != null)
                {
                    videoPlayerFragment.hideLoading();
                    videoPlayerFragment.showLoadFailed();
                }
                Toast.makeText(this, "获取详情失败", Toast.LENGTH_LONG).show();

                break;
            }
            case 12:
            {
                DLog.debug("VideoLiveActivity",
                        "tamsin--onNotify event.what:" + event.what + " received");

                break;
            }
            // Audience count reply. The first entry's count is shown one second later if the
            // player displays audience numbers. next_timespan becomes the poll delay, so 5000 puts
            // the next request 5 s later.
            case 11:
            {
                GetRoomUserCntRsp rsp = (GetRoomUserCntRsp) params[0];
                if (rsp != null && videoPlayerFragment != null)
                {
                    if (rsp.room_cnt_infos.size() > 0)
                    {
                        final int audienceNum = rsp.room_cnt_infos.get(0).count;
                        if (videoPlayerFragment.audienceNumVisible)
                        {
                            new Handler().postDelayed(new AudienceNumRunnable(this, audienceNum), 1 * 1000);
                        }
                        userNumTimespan = rsp.next_timespan;
                    }

                }

                break;
            }
            case 16:
            {
                int status = (Integer) params[0];
                break;
            }
            // Scans the room attributes for the room name and the snapshot URL; the scan runs only
            // when the chat fragment exists.
            case 15:
            {
                if (params != null && params.length > 0)
                {
                    GetSybRoomInfoRsp rsp = (GetSybRoomInfoRsp) params[0];
                    if (chatRoomFragment != null)
                    {
                        chatRoomFragment.onRoomInfo(rsp);
                        for (AttrInfo item : rsp.attr_list)
                        {
                            if (item.tid.longValue() == RoomInfoTidDefine.TID_RoomName.getValue())
                            {
                                roomName = ProtoUtils.decodeString(item.str_value);
                            }
                            else if (item.tid.longValue() == RoomInfoTidDefine.TID_RoomSnapShot.getValue())
                            {
                                roomSnapshotUrl = ProtoUtils.decodeString(item.str_value);
                                if (roomSnapshotUrl == null)
                                {
                                    roomSnapshotUrl = "";
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Follow click. The count changes by one at once and the request is sent, with 1 to
            // unfollow and 0 to follow. followState itself does not change until event 9 or 10
            // arrives.
            case 7:
            {
                if (followClickable)
                {
                    followClickable = false;
                    // Fullscreen also rewrites the player's follow text. For example, followState
                    // 0 with followNum 12 shows "已关注 13", adds one to the header and sends
                    // requestFollow with 0.
                    if (screenMode == 2)
                    { // 全屏下需要更新播放器上的关注
                        if (followState != 0)
                        {
                            // 处理取消关注
                            if (chatRoomFragment != null)
                            {
                                roomInfo.followNum--;
                                TextView mRightTextView = videoPlayerFragment.getTitleBar().getRightTextView();
                                mRightTextView.setVisibility(View.VISIBLE);
                                mRightTextView.setText("关注 " + roomInfo.followNum);
                                mRightTextView.setTextColor(getResources().getColor(R.color.CT0));
                                mRightTextView.setBackgroundResource(R.drawable.bg_live_header_fullscreen_fellow_btn);
                                chatRoomFragment.headerPanel.updateFellowCount(-1);
                            }
                            VideoLiveManager.getInstance().requestFollow(handler,
                                    anchorSybId, 1, new Object[] {});

                        }
                        else
                        {
                            if (chatRoomFragment != null)
                            {
                                roomInfo.followNum++;
                                TextView mRightTextView = videoPlayerFragment.getTitleBar().getRightTextView();
                                mRightTextView.setVisibility(View.VISIBLE);
                                mRightTextView.setText("已关注 " + roomInfo.followNum);
                                mRightTextView.setTextColor(getResources().getColor(R.color.CT3));
                                mRightTextView.setBackgroundResource(R.drawable.bg_live_header_fullscreen_fellowed_btn);
                                chatRoomFragment.headerPanel.updateFellowCount(1);
                            }
                            VideoLiveManager.getInstance().requestFollow(handler,
                                    anchorSybId, 0, new Object[] {});

                        }
                    }
                    else
                    {
                        if (followState != 0)
                        {
                            if (chatRoomFragment != null)
                            {
                                roomInfo.followNum--;
                                chatRoomFragment.headerPanel.updateFellowCount(-1);
                            }
                            VideoLiveManager.getInstance().requestFollow(handler,
                                    anchorSybId, 1, new Object[] {});
                        }
                        else
                        {
                            if (chatRoomFragment != null)
                            {
                                roomInfo.followNum++;
                                chatRoomFragment.headerPanel.updateFellowCount(1);
                            }
                            VideoLiveManager.getInstance().requestFollow(handler,
                                    anchorSybId, 0, new Object[] {});
                        }
                    }
                    // The chat already shows the new state, the opposite of the unchanged
                    // followState, before the reply comes.
                    chatRoomFragment.setFollowState(followState == 0);
                    MainLogicCtrl.statics.reportActivityEventFull(this, 1,
                            "" + followState, "200", "10");
                }
                break;
            }
            // Same handling as the player's gift button: the gift panel layout is reset and the
            // click reported.
            case 8:
                giftManager.resetPanelLayout();
                MainLogicCtrl.statics.reportActivityEventFull(this, 1, "" + screenMode, "200", "8");
                break;
            default:
                break;
            }
        }
    }

    /**
     * Every path that closes the screen, including the empty-id check in onCreate, goes through
     * here and may open the games list.
     */
    @Override
    public void finish()
    {
        super.finish();
        returnToLiveShowGames();
    }

    /**
     * Chat messages chosen for danmu are handed to the player when it exists.
     */
    @Override
    public void onMsgsToDanmu(ArrayList<ChatMsg> msgs)
    {
        if (videoPlayerFragment != null)
        {
            videoPlayerFragment.addDanmuMessages(msgs);
        }
    }

    /**
     * A flower was sent from the chat panel.
     */
    static class LiveSendFlowerListener implements ChatRoomFragment.SendFlowListener
    {
        /**
         * Kept so the log line can include the room id.
         */
        final LiveDetailActivity activity;

        LiveSendFlowerListener(LiveDetailActivity activity)
        {
            this.activity = activity;
        }

        /**
         * Only logs the room id and the flower count.
         */
        @Override
        public void onFlowSent(int flowNum)
        {
            DLog.debug("LiveDetailActivity", "flower sent in room " + activity.roomId + ": " + flowNum);
        }
    }

    /**
     * The player's share button: shares the room, and a share earns a flower, asked for when the
     * screen is back (onResume).
     */
    static class PlayerShareClickListener implements View.OnClickListener
    {
        final LiveDetailActivity activity;

        PlayerShareClickListener(LiveDetailActivity activity)
        {
            this.activity = activity;
        }

        /**
         * Builds the share text from the room title ("" without userLiveRoom) and the room id.
         * needsGiftRefresh is set before leaving so onResume refreshes the gifts on return.
         */
        @Override
        public void onClick(View v)
        {
            String title = activity.userLiveRoom != null ? activity.userLiveRoom.roomTitle : "";
            activity.needsGiftRefresh = true;
            ShareActivity.startShareText(activity, "我在看直播：" + title + " (房间号 " + activity.roomId + ")");
            MainLogicCtrl.statics.reportActivityEventFull(activity, 1, activity.roomId, "200", "5");
        }
    }

    /**
     * After the switch between small screen and fullscreen has settled: the gift panel, laid
     * out for the other mode, is closed.
     */
    static class ScreenModeChangedRunnable implements Runnable
    {
        final LiveDetailActivity activity;

        ScreenModeChangedRunnable(LiveDetailActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void run()
        {
            // Runs 300 ms after toggleFullscreen; closes the gift panel if there is one.
            if (activity.giftPanel != null)
            {
                activity.giftPanel.hidePanel();
            }
        }
    }

    /**
     * Shows the audience number on the player.
     */
    static class AudienceNumRunnable implements Runnable
    {
        final LiveDetailActivity activity;
        /**
         * The count is taken when event 11 arrives and shown one second later.
         */
        final int audienceNum;

        AudienceNumRunnable(LiveDetailActivity activity, int audienceNum)
        {
            this.activity = activity;
            this.audienceNum = audienceNum;
        }

        @Override
        public void run()
        {
            // Skipped when the player fragment is gone.
            if (activity.videoPlayerFragment != null)
            {
                activity.videoPlayerFragment.setOnlineUserNumber(audienceNum);
            }
        }
    }

    /**
     * Message 1 (the room is live): asks for the room's audience number, again every
     * userNumTimespan while the screen lives.
     */
    static class LiveDetailHandler extends Handler
    {
        /**
         * The weak reference lets a closed screen be collected even while a delayed message 1 is
         * still queued.
         */
        private final WeakReference<LiveDetailActivity> activityRef;

        LiveDetailHandler(LiveDetailActivity activity)
        {
            activityRef = new WeakReference<LiveDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg)
        {
            LiveDetailActivity activity = activityRef.get();
            // The loop stops once the screen is gone or finishing; messages other than 1 are
            // ignored.
            if (activity == null || activity.isFinishing() || msg.what != 1)
            {
                return;
            }
            // Requests first, then schedules the next tick; userNumTimespan is read on each tick,
            // so a new value from event 11 applies to the next delay. It starts at 3000 ms.
            VideoLiveManager.getInstance().requestRoomUserNum(this, Integer.parseInt(activity.roomId), 2);
            sendEmptyMessageDelayed(1, userNumTimespan);
        }
    }
}
