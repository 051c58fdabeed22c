/*
 * Runs a live TV room screen that pairs a video player fragment with a chat room fragment and
 * switches the player between an inline portrait layout and a full-screen layout. onCreate reads
 * the room id from the launching intent, attaches or reuses both fragments, subscribes to
 * "VideoLive" events and asks for the room info. onNotify then feeds room info, viewer counts and
 * live status into the two fragments; the first room-info reply fixes coverRoomId and loads the
 * cover into the player. onPlayerAttached builds the zoom and setting buttons that
 * toggleScreenMode later shows and restyles, and screenMode is the shared state that the back key,
 * the title bar back icon and onResume read to decide whether full screen is active.
 */
package com.tencent.gamejoy.ui.video.qtlive;

import TelreZo.TGetVideoPlayRoomInfoRsp;
import TelreZo.TLiveVideoStatusRsp;
import TelreZo.TStartInfo;
import TelreZo.TTvPlayBill;
import TelreZo.TUserInfo;
import TelreZo.TUserLiveVideoRoom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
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

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.video.VideoLiveManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.business.start.StartInfoCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.GameJoyCommentPanel;
import com.tencent.gamejoy.ui.video.videoplayer.VideoTXPlayerFragment;
import com.tencent.mgcproto.videogiftsysmsgsvr.GetRoomUserCntRsp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Acts as the click, event, chat and player callback target for both fragments, so every listener
 * interface routes back into the fields of this one activity.
 */
@SuppressLint("NewApi")
public class TVDetailActivity extends TActivity implements View.OnClickListener,
        Observer, ChatRoomFragment.ChatRoomFragmentListener,
        ChatRoomFragment.OnChatMsgToDanmuListener, VideoTXPlayerFragment.OnLivePlayProgressListener,
        VideoTXPlayerFragment.VideoPlayerFragmentListener {

    /**
     * Inflated once in onCreate and installed as the content view.
     */
    public View rootView;

    /**
     * Holds one of the Configuration orientation constants; only toggleScreenMode changes it, and
     * the back key, title bar back icon, onResume and the play bill dialog read it.
     */
    public volatile int screenMode = Configuration.ORIENTATION_PORTRAIT;

    /**
     * Set in onPlayerAttached after the cover check.
     */
    private volatile boolean playerReady;
    /**
     * Gate for toggleScreenMode: until onInviteDismissed sets it, zoom and back clicks cannot
     * enter or leave full screen.
     */
    private volatile boolean playerPrepared;
    /**
     * Set by loadCover only when it actually applies a non-empty coverRoomId; onPlayerAttached
     * checks it to decide whether to try loading again.
     */
    private volatile boolean coverShown;

    // full screen setting button
    private ImageView settingButton;
    // full screen zoom button
    private ImageView zoomButton;

    /**
     * Resized between MATCH_PARENT in full screen and screen width by the fixed player height
     * inline.
     */
    private FrameLayout playerContainer;
    /**
     * Hidden while full screen and shown again on exit.
     */
    private FrameLayout chatContainer;

    private ChatRoomFragment chatFragment;
    VideoTXPlayerFragment playerFragment;
    
    /**
     * Null until the first room-info event; until then the zoom report is skipped and no room
     * title is written into the title bar.
     */
    TUserLiveVideoRoom liveRoom;
    TUserInfo userInfo;

    /**
     * Empty until the first room-info reply sets it to the live room id; while empty, loadCover
     * does nothing.
     */
    String coverRoomId = "";
    private long lastUpdateTime = 0L;

    /**
     * Copied from the start info flag in onCreate; stays false when no start info exists.
     */
    private boolean danmuEnabled = false;
    /**
     * Latest play bill from a room-info reply; passed to TVPlayBillDialog from the menu click and
     * from event code 7.
     */
    private TTvPlayBill playBill;

    /**
     * Static, so the value written by each viewer-count reply is shared by every instance of this
     * activity.
     */
    static int refreshIntervalSec = 3000;
    /**
     * Taken from the intent extra; an empty value makes onCreate finish the activity.
     */
    String roomId = "";

    /**
     * Created lazily the first time setTvMenuVisible(true) runs, so it stays null until full
     * screen is entered once.
     */
    private TextView tvMenu;
    private View tvMenuDivider;

    /**
     * When true, leaving from portrait also moves the task to the background after finishing.
     */
    private boolean finishToBackEnabled = false;

    /**
     * Message code 1 triggers a cover load; onNotify posts it, the handler is handed to
     * requestRoomInfo, and onDestroy drops pending code-1 messages.
     */
    @SuppressLint("HandlerLeak")
    Handler uiHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                loadCover(coverRoomId);
            }
        }
    };

    /**
     * widget events mapping.
     */
    @Override
    public void onClick(View v) {
        // The title bar back icon gets this listener in onPlayerAttached; in full screen it
        // returns to the inline layout instead of closing the activity.
        if (v == playerFragment.getTitleBar().getLeftImageView()) {

            if (screenMode == Configuration.ORIENTATION_LANDSCAPE) {
                toggleScreenMode();
            } else {
                finish();
                if (finishToBackEnabled) {
                    moveTaskToBack(true);
                }
            }
        } else if (v == zoomButton) {
            if (liveRoom != null) {
                // The report is only sent once room info has produced liveRoom.
                MainLogicCtrl.statics.reportActivityEventFull(this, 1, coverRoomId, "200", "06");
            }

            toggleScreenMode();
        } else if (v == tvMenu) {
            // The dialog is told whether the screen is currently inline (portrait) or full screen.
            TVPlayBillDialog.show(this, this.playBill, screenMode == Configuration.ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public boolean isGestureEnabled() {
        return false;
    }

    /**
     * Installed on settingButton only by applyFullScreenLayout when danmu is enabled; it opens the
     * player's danmu setting dialog and hides the chat input.
     */
    private View.OnClickListener fullscreenSettingClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            playerFragment.showDanmuSettingDialog(TVDetailActivity.this);
            chatFragment.getCommentPanel().hideInput();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity's own title bar is off; the player fragment's title bar serves as the
        // header and back button here.
        super.setTitlebarEnabled(false);

        rootView = LayoutInflater.from(this).inflate(
                R.layout.activity_video_live_detail, null);
        setContentView(rootView);

        Intent args = getIntent();
        // A missing or empty room id shows a toast and finishes before any fragment is set up.
        if (args != null) {
            try {
                roomId = args
                        .getStringExtra(TVDetailActivity.PLAYER_ROOM_ID_KEY);
            } catch (Exception e) {
                finish();
            }

            if (TextUtils.isEmpty(roomId)) {
                showToast("直播房间号为空！！！");
                finish();
                return;
            }
        }

        playerContainer = (FrameLayout) findViewById(R.id.video_detail_video_player);
        FragmentManager fragmentManager = getSupportFragmentManager();
        playerFragment = (VideoTXPlayerFragment) fragmentManager
                .findFragmentById(R.id.video_detail_video_player);
        // After a recreation the existing player fragment is reused; only a new one gets the
        // play_type=false argument and is added to the container.
        if (playerFragment == null) {
            playerFragment = new VideoTXPlayerFragment();
            Bundle liveParam = new Bundle();
            liveParam.putBoolean("play_type", false);
            playerFragment.setArguments(liveParam);

            fragmentManager.beginTransaction().add(
                    R.id.video_detail_video_player, playerFragment).commit();

        }
        // Set on both new and reused player fragments so progress callbacks always reach this
        // activity.
        playerFragment.setOnLivePlayProgressListener(TVDetailActivity.this);

        chatContainer = (FrameLayout) findViewById(R.id.layout_fragment_chat_room);
        // The chat fragment is reused if one is already attached to its container. The player
        // fragment is reused the same way.
        chatFragment = (ChatRoomFragment) fragmentManager
                .findFragmentById(R.id.layout_fragment_chat_room);
        // The chat listener is only attached in this branch, when a new chat fragment with
        // live_type=true is created.
        if (chatFragment == null) {
            Bundle args2 = new Bundle();
            args2.putBoolean("live_type", true);
            chatFragment = new ChatRoomFragment();
            chatFragment.setArguments(args2);
            fragmentManager.beginTransaction().add(R.id.layout_fragment_chat_room,
                    chatFragment).commit();
            chatFragment.setListener(this);
        }

        // Danmu use follows the start info flag; with no start info it is forced off.
        TStartInfo startInfo = StartInfoCtrl.getStartInfo();
        if (startInfo != null) {
            this.danmuEnabled = startInfo.startExtInfo.openVideoDanmuFlag;
            playerFragment.setDanmuUsed(this.danmuEnabled);
        } else {
            playerFragment.setDanmuUsed(false);
        }

        if (playerFragment != null) {
            playerFragment
                    .setLiveMode(true);
        }

        // Subscribing comes after both fragments exist because the event handlers call into them.
        subscribeEvents();

        MainLogicCtrl.statics.reportActivityEventFull(this, 1, roomId, "427", "03");

    }
    
    /**
     * Intent extra key written by start() and read in onCreate.
     */
    static final String PLAYER_ROOM_ID_KEY = "VideoLiveDetailActivity.roomId";

    /**
     * Does nothing while coverRoomId is empty and leaves coverShown false, so a later
     * onPlayerAttached or handler message can retry; otherwise it hands the room ids and thumbnail
     * to the player and reveals the title bar icons.
     */
    private void loadCover(String thumbUrl) {
        if (!TextUtils.isEmpty(coverRoomId))
        {
            playerFragment.setLiveRoom(roomId, coverRoomId, thumbUrl);
            
            playerFragment.getTitleBar().getRightImageView()
                    .setVisibility(View.VISIBLE);
            
            playerFragment.getTitleBar().getRightLayout()
            .setVisibility(View.VISIBLE);
            
            playerFragment.getTitleBar().getLeftImageView().setVisibility(View.VISIBLE);
            
            playerFragment
                    .getTitleBar()
                    .getRightImageView()
                    .setOnClickListener(
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View arg0) {
                                }
                            });

            coverShown = true;
        }
    }

    /**
     * play overlay player created.
     */
    @Override
    public void onPlayerAttached(VideoTXPlayerFragment fragment) {
        // Wires the title bar back icon to this.onClick and hides the title text, which only shows
        // in full screen.
        playerFragment.getTitleBar().getLeftImageView().setVisibility(View.VISIBLE);
        playerFragment.getTitleBar().getLeftImageView()
                .setOnClickListener(TVDetailActivity.this);
        playerFragment.getTitleBar().getTitleTextView().setVisibility(View.GONE);

        applySmallScreenLayout();

        playerFragment.getTitleBar().setBackgroundDrawable(null);

        // If room info already arrived, the cover is in place; otherwise loading is tried here and
        // has no effect while coverRoomId is still empty.
        synchronized (TVDetailActivity.class) {
            if (!coverShown) {
                loadCover(coverRoomId);
            }
            playerReady = true;
        }

        // Padding values reused for both the zoom and the setting buttons.
        int rightPadding = (int) getResources().getDimension(
                R.dimen.switch_margin_right);
        int bottomPadding = (int) getResources().getDimension(
                R.dimen.switch_margin_bottom);
        playerFragment
                .setControlBarEnabled(true);
        // Automatic rotation is off; orientation only changes through setRequestedOrientation in
        // toggleScreenMode.
        playerFragment.setRotationEnabled(false);

        // Inserted at index 0 of the player's control bar; kept invisible in portrait until
        // onInviteDismissed makes it visible.
        zoomButton = new ImageView(this);
        zoomButton.setImageResource(R.drawable.gamejoy_video_ic_zoom_in_normal);
        zoomButton.setOnClickListener(TVDetailActivity.this);
        zoomButton.setPadding(0, 0, rightPadding, bottomPadding);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        playerFragment.controlBarLayout.addView(zoomButton, 0, params);
        if (screenMode == Configuration.ORIENTATION_PORTRAIT) {
            zoomButton.setVisibility(View.INVISIBLE);
        }

        // Added hidden to the title bar's right layout; applyFullScreenLayout shows it only when
        // danmu is enabled.
        settingButton = new ImageView(this);
        settingButton
                .setImageResource(R.drawable.gamejoy_selector_video_delete);
        settingButton.setPadding(0, 0, bottomPadding, 0);

        LinearLayout layout = (LinearLayout) playerFragment.getTitleBar()
                .getRightLayout();

        // Shares the same layout params object created for the zoom button.
        layout.addView(settingButton, params);
        settingButton.setVisibility(View.GONE);

        int playerHeigth = getResources().getDimensionPixelOffset(
                R.dimen.video_detail_palyer_height);
        if (playerFragment != null) {
            // Inline size: full screen width by the fixed player height dimension, the same size
            // restored when leaving full screen.
            playerFragment.setPlayerSize(DLApp.screenWidth, playerHeigth);
        }

        ((LinearLayout) playerFragment.getTitleBar().getLeftLayout())
                .setGravity(Gravity.LEFT | Gravity.CENTER);

        playerFragment.getTitleBar().getTitleTextView()
                .setEllipsize(TextUtils.TruncateAt.MARQUEE);

        // The left layout is pinned to the parent's left edge and kept left of the right layout,
        // and the title marquees, so a long title does not run under the right icons.
        RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) playerFragment.getTitleBar()
                .getLeftLayout().getLayoutParams();
        leftParams.addRule(RelativeLayout.LEFT_OF, playerFragment.getTitleBar()
                .getRightLayout().getId());
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        RelativeLayout.LayoutParams centerParams = (RelativeLayout.LayoutParams) playerFragment.getTitleBar()
                .getTitleTextView().getLayoutParams();

        centerParams
                .setMargins(0,
                        0,
                        (int) getResources()
                                .getDimension(
                                        R.dimen.margin_distance_player_left_setting),
                        0);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters from the event center and drops queued cover messages so neither calls into
        // the activity after it is destroyed.
        EventCenter.getInstance().removeObserver(this);
        uiHandler.removeMessages(1);
    }

    @Override
    public void onInviteDismissed() {
        // Enables full-screen toggling and, in portrait, reveals the zoom button that
        // onPlayerAttached hid.
        playerPrepared = true;
        if (screenMode == Configuration.ORIENTATION_PORTRAIT) {
            zoomButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restores inline margins, icons and transparent backgrounds; called from onPlayerAttached
     * before settingButton exists, hence the null check.
     */
    private void applySmallScreenLayout() {
        int marginWidth = getResources().getDimensionPixelSize(
                R.dimen.margin_distance_player_left_right);
        int marginTop = getResources().getDimensionPixelSize(
                R.dimen.margin_distance_player_top);
        playerFragment.getTitleBar().setMarinEdge(
                marginWidth, marginWidth, marginTop);
        playerFragment.getTitleBar().getRightImageView()
                .setPadding(0, 0, 0, 0);
        playerFragment.getTitleBar().getLeftImageView()
                .setPadding(0, 0, 0, 0);
        playerFragment.getTitleBar().getLeftLayout()
                .setBackgroundResource(R.drawable.trans);
        playerFragment
                .getTitleBar()
                .getLeftImageView()
                .setImageResource(
                        R.drawable.selector_player_detail_back);

        playerFragment
                .getTitleBar()
                .getRightLayout()
                .setBackgroundResource(R.drawable.trans);
        playerFragment.getTitleBar().getRightImageView()
                .setImageResource(R.drawable.selector_player_detail_share);

        if (settingButton != null) {
            LinearLayout layout = (LinearLayout) playerFragment.getTitleBar()
                    .getRightLayout();
            // applyFullScreenLayout may have removed the setting button from its parent, so it is
            // added back before being hidden.
            if (settingButton.getParent() == null) {
                layout.addView(settingButton);
            }
            settingButton.setVisibility(View.GONE);
        }
    }

    /**
     * Drops the title bar's right and top margins, pads the share icon, and swaps both icons for
     * their full-screen versions.
     */
    private void applyFullScreenLayout() {

        int marginWidth = getResources().getDimensionPixelSize(
                R.dimen.margin_distance_player_left_right);
        int paddingWidth = getResources()
                .getDimensionPixelSize(
                        R.dimen.margin_distance_player_left_setting_fullscreen);
        playerFragment.getTitleBar().setMarinEdge(marginWidth, 0, 0);
        playerFragment
                .getTitleBar()
                .getRightImageView()
                .setPadding(0, 0, paddingWidth, 0);
        playerFragment
                .getTitleBar()
                .getRightImageView()
                .setImageResource(
                        R.drawable.selector_web_detail_share_fullscreen);
        playerFragment
                .getTitleBar()
                .getLeftImageView()
                .setImageResource(
                        R.drawable.selector_fullscreen_video_player_back_btn);

        // With danmu enabled the setting button is shown and wired to the setting dialog;
        // otherwise it is removed from the layout entirely, and applySmallScreenLayout re-adds it
        // on exit.
        if (settingButton != null && playerFragment.isDanmuEnabled()) {

            settingButton.setVisibility(View.VISIBLE);
            settingButton.setImageResource(R.drawable.gamejoy_video_icon_setting_normal);
            settingButton.setOnClickListener(fullscreenSettingClick);
        } else if (settingButton != null) {
            LinearLayout layout = (LinearLayout) playerFragment.getTitleBar()
                    .getRightLayout();
            layout.removeView(settingButton);
        }

    }

    /**
     * The first true call builds the menu and appends the divider and the menu at the end of the
     * control bar; later calls only toggle visibility, and false before creation does nothing.
     */
    private void setTvMenuVisible(boolean visible) {
        if (visible) {

            if (tvMenu == null) {
                createTvMenu();

                playerFragment.controlBarLayout.addView(tvMenuDivider, playerFragment.controlBarLayout.getChildCount());
                playerFragment.controlBarLayout.addView(tvMenu, playerFragment.controlBarLayout.getChildCount());
                LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams) tvMenuDivider.getLayoutParams();
                dividerParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                // The divider is 1 by 80 pixels with a 32 pixel right margin, centred vertically
                // at the right.
                dividerParams.setMargins(0, 0, 32, 0);
                dividerParams.width = 1;
                dividerParams.height = 80;

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvMenu.getLayoutParams();
                params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;

                Drawable d = getResources().getDrawable(R.drawable.fullscreen_tv_menu);
                d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());

                // The menu icon is drawn above the text.
                tvMenu.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, d, null, null);
                float padding = getResources().getDimension(
                        R.dimen.live_tv_menu_padding);
                tvMenu.setCompoundDrawablePadding((int) padding);

                params.setMargins(0, 0,
                        (int) getResources().getDimension(R.dimen.live_menu_margin_right), 0);
            } else {
                tvMenu.setVisibility(View.VISIBLE);
                tvMenuDivider.setVisibility(View.VISIBLE);
            }

        } else {
            if (tvMenu != null) {
                tvMenu.setVisibility(View.GONE);
                tvMenuDivider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clicks on the menu go to onClick, which opens the play bill dialog.
     */
    private void createTvMenu() {
        tvMenu = new TextView(this);
        tvMenuDivider = new View(this);
        tvMenuDivider.setBackgroundColor(0xFFB2B2B2);
        tvMenu.setText("节目单");
        tvMenu.setOnClickListener(this);
    }

    /**
     * Returns without effect until playerPrepared is set; otherwise flips screenMode and rebuilds
     * the layout for the new mode.
     */
    private void toggleScreenMode() {

        if (playerFragment == null || playerContainer == null
                || !playerPrepared) {
            return;
        }
        boolean landscape;
        VideoTXPlayerFragment.PlayerInfo info = playerFragment.playerInfo;
        // A video wider than tall, such as 1280 by 720, makes landscape true, so the device is
        // rotated; a taller video keeps the device orientation.
        if (info.videoWidth > info.videoHeight) {
            landscape = true;
        } else {
            landscape = false;
        }

        ViewGroup.LayoutParams params = playerContainer.getLayoutParams();
        if (screenMode == Configuration.ORIENTATION_PORTRAIT) {
            screenMode = Configuration.ORIENTATION_LANDSCAPE;

            // 添加全屏flag
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            if (landscape) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // The stored video size is overwritten with screen dimensions, so on exit the
                // comparison uses these values: when DLApp.screenHeight exceeds DLApp.screenWidth,
                // a rotated video still reads as wider than tall and the orientation is set back
                // to portrait.
                info.videoWidth = DLApp.screenHeight;
                info.videoHeight = DLApp.screenWidth;
            } else {
                info.videoWidth = DLApp.screenWidth;
                info.videoHeight = DLApp.screenHeight;
            }

            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            playerContainer.setLayoutParams(params);

            // The chat area is hidden so the player can fill the window.
            chatContainer.setVisibility(View.GONE);

            // player control panel
            zoomButton.setVisibility(View.VISIBLE);
            zoomButton
                    .setImageResource(R.drawable.gamejoy_video_ic_zoom_out_normal);

            playerFragment.getTitleBar().getTitleTextView().setVisibility(View.VISIBLE);
            playerFragment
                    .getTitleBar()
                    .setBackgroundResource(
                            R.color.video_player_bar_bg);
            playerFragment.commentTextView.setText("评论");

            if (liveRoom != null) {
                playerFragment.getTitleBar().getTitleTextView().setText(
                        liveRoom.roomTitle);
            }

            // The title text and bar background are set again here, with null checks around the
            // title view.
            if (playerFragment.getTitleBar() != null) {
                if (playerFragment.getTitleBar().getTitleTextView() != null) {
                    playerFragment.getTitleBar().getTitleTextView()
                            .setVisibility(View.VISIBLE);

                    if (liveRoom != null) {
                        playerFragment.getTitleBar()
                                .getTitleTextView()
                                .setText(liveRoom.roomTitle);
                    }
                }
                playerFragment
                        .getTitleBar()
                        .setBackgroundResource(
                                R.color.video_player_bar_bg);
            }

            // Runs after the title bar is restyled so the full-screen icons and setting button are
            // applied last.
            applyFullScreenLayout();

        } else if (screenMode == Configuration.ORIENTATION_LANDSCAPE) {
            screenMode = Configuration.ORIENTATION_PORTRAIT;

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // The device orientation is only forced back when the entry step had rotated it.
            if (landscape) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            playerFragment.getTitleBar().getTitleTextView().setVisibility(View.GONE);

            playerFragment.getTitleBar().setBackgroundDrawable(null);
            playerFragment.onExitFullscreen();

            // Same inline size as set in onPlayerAttached.
            params.width = DLApp.screenWidth;
            int playerHeigth = getResources().getDimensionPixelOffset(
                    R.dimen.video_detail_palyer_height);
            params.height = playerHeigth;
            playerContainer.setLayoutParams(params);

            // comment panel should be visible again;
            chatContainer.setVisibility(View.VISIBLE);

            // player control panel
            zoomButton.setVisibility(View.VISIBLE);
            zoomButton
                    .setImageResource(R.drawable.gamejoy_video_ic_zoom_in_normal);

            applySmallScreenLayout();
        }

        // The play bill menu is only offered in full screen.
        setTvMenuVisible(screenMode == Configuration.ORIENTATION_LANDSCAPE);

        postToMainThreadDelayed(new Runnable() {

            @Override
            public void run() {
            }
        }, 300L);

        if (playerFragment != null) {
            // The player gets the sizes computed above; on exit these are the screen dimensions
            // stored when full screen was entered.
            playerFragment.changePlayMode(info.videoWidth, info.videoHeight,
                    screenMode == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a full-screen player is refreshed on resume.
        if (screenMode == Configuration.ORIENTATION_LANDSCAPE) {
            playerFragment.refreshFullscreen();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key first leaves full screen, then finishes as usual or sends the task back
        // when finishToBackEnabled is set.
        if (screenMode == Configuration.ORIENTATION_LANDSCAPE) {
            toggleScreenMode();
            return;
        }

        if (finishToBackEnabled) {
            finish();
            moveTaskToBack(true);
            return;
        }

        super.onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch-down gives the player a chance to close the danmu dialog when the touch falls
        // outside the setting button; the event is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (playerFragment != null) {
                playerFragment.dismissDanmuDialogOutside(settingButton, ev.getRawX(), ev.getRawY());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public String getPageId() {
        return "1073";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the player; a returned key_result_content string is sent as a
        // chat message.
        super.onActivityResult(requestCode, resultCode, data);

        if (playerFragment != null) {
            playerFragment.onActivityResult(requestCode, resultCode, data);

            if (data != null) {
                String source = data.getStringExtra("key_result_content");
                if (chatFragment != null) {
                    chatFragment.sendTextMessage(source);
                }

            }
        }
    }

    @Override
    public void onFragmentReady(ChatRoomFragment fragment) {
        // Registers the chat fragment's comment panel as a crumb once that fragment reports it is
        // ready.
        addCrumb(new GameJoyCommentPanel.CommentPanelLogicCrumb(this, fragment
                .getCommentPanel()));
    }

    private void subscribeEvents() {
        // Listens on the VideoLive source for codes 1, 2, 5, 6, 7, 8, 11 and 12, the ones onNotify
        // handles, then requests the room info for roomId with uiHandler.
        EventCenter.getInstance().addUIObserver(this, "VideoLive",
                1, 2, 11, 12, 5, 6, 7, 8);

        VideoLiveManager.getInstance().requestRoomInfo(uiHandler, roomId, 1);
    }

    /**
     * Starts this activity for the given live room id.
     */
    public static void start(Context context, String tag) {
        // A null context is ignored; a non-activity context needs FLAG_ACTIVITY_NEW_TASK for
        // startActivity to work.
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, TVDetailActivity.class);
        intent.putExtra(TVDetailActivity.PLAYER_ROOM_ID_KEY, tag);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onNotify(Event msg) {
        // Events from any other source are ignored; params is read as an Object array with the
        // payload at index 0.
        if (msg == null || !"VideoLive".equalsIgnoreCase(msg.source.name)) {
            return;
        }

        Object[] params = (Object[]) msg.params;
        switch (msg.what) {
            case 12: {
                DLog.debug("VideoLiveActivity", "onNotify event.what:" + msg.what + " received");
                break;
            }
            case 11: {
                // Uses the count of the first entry in the reply and shows it after one second,
                // only while the player is playing.
                GetRoomUserCntRsp rsp = (GetRoomUserCntRsp) params[0];
                if (rsp != null) {
                    if (playerFragment != null) {
                        final int count = rsp.room_cnt_infos.get(0).count;
                        if (playerFragment.player.isPlaying()) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    playerFragment.setOnlineUserNumber(count);
                                }
                            }, 1000);
                        }
                    }

                    // The interval is updated from every non-null reply, whether or not the player
                    // is playing.
                    refreshIntervalSec = rsp.next_timespan;
                }
                break;
            }
            case 7: {
                TVPlayBillDialog.show(this, playBill, screenMode == Configuration.ORIENTATION_PORTRAIT);
                break;
            }
            case 6: {

                DLog.debug("VideoLiveActivity", "onNotify event.what:" + msg.what + " received");
                break;
            }
            case 8: {
                DLog.debug("VideoLiveActivity", "onNotify event.what:" + msg.what + " received");
                break;
            }
            case 2: {
                DLog.debug("VideoLiveActivity", "onNotify event.what:" + msg.what + " received");
                if (playerFragment != null) {
                    playerFragment.refreshLive();
                    playerFragment.getControlView();
                }
                break;
            }
            case 1: {
                // Each room-info reply is rebroadcast as a play bill event, then rebuilds liveRoom
                // and refreshes the chat room.
                TGetVideoPlayRoomInfoRsp rsp = (TGetVideoPlayRoomInfoRsp) params[0];
                if (rsp != null) {

                    Event tempMessage = Event.obtain(1,
                            new EventSource("TVPlayBillEvent"));

                    tempMessage.params = new Object[] { rsp.playBill };

                    EventCenter.getInstance().notify(tempMessage);

                    playBill = rsp.playBill;

                    liveRoom = new TUserLiveVideoRoom();
                    liveRoom.roomSharePicUrl = rsp.gamePictureUrl;
                    liveRoom.roomCoverPicUrl = rsp.gamePictureUrl;
                    // roomId has to be numeric here; parseInt throws on any other string.
                    liveRoom.roomId = Integer.parseInt(roomId);

                    if (chatFragment != null) {
                        // The welcome text defaults to the greeting and is replaced by the start
                        // time of the first entry marked as currently playing.
                        String welcomeMSG = "欢迎来到直播间，发送消息和主播互动吧！";
                        if (playBill != null && playBill.anchorOnlineList != null) {
                            for (int i = 0; i < playBill.anchorOnlineList.size(); i++) {
                                if (playBill.anchorOnlineList.get(i).ifCurrentPlay != 0) {
                                    welcomeMSG = formatTime(playBill.anchorOnlineList.get(i).beginTime) + "开始直播";
                                    break;
                                }
                            }

                            // This second scan runs even after an anchor match, so a currently
                            // playing match review entry replaces the anchor's start time.
                            for (int i = 0; i < playBill.matchReviewList.size(); i++) {
                                if (playBill.matchReviewList.get(i).ifCurrentPlay != 0) {
                                    welcomeMSG = formatTime(playBill.matchReviewList.get(i).beginTime) + "开始直播";
                                    break;
                                }
                            }
                        }

                        chatFragment.onVideoRoomInfoMessage(rsp, welcomeMSG);
                        chatFragment.setFollowText("节目单");
                        // The chat fragment gets the room id, live room id, anchor id and the
                        // numeric chat room id parsed from its string form.
                        chatFragment.setRoomInfo(Long
                                .parseLong(roomId),
                                rsp.liveRoomId, rsp.anchorId,
                                Long.parseLong(rsp.chatRoomId));
                    }

                    // Only the first reply sets coverRoomId; the cover is loaded right away with
                    // the cover picture URL and the queued code-1 message loads it again.
                    if (TextUtils.isEmpty(coverRoomId)) {
                        coverRoomId = String.valueOf(rsp.liveRoomId);

                        // A fresh user info object is created, so the anchor info passed on holds
                        // only its default uid and nickname.
                        userInfo = new TUserInfo();
                        if (playerFragment != null) {
                            playerFragment
                                    .setAnchorInfo(userInfo.uid, userInfo.nickName);
                        }

                        if (rsp.liveRoomId > 0) {
                            uiHandler.sendEmptyMessage(1);

                            if (liveRoom != null) {
                                loadCover(liveRoom.roomCoverPicUrl);
                            }
                        }
                    } else if (coverRoomId != null && !coverRoomId.equals(String.valueOf(rsp.liveRoomId))) {
                        coverRoomId = String.valueOf(rsp.liveRoomId);

                        if (liveRoom != null) {
                            loadCover(liveRoom.roomCoverPicUrl);
                        }
                    }
                }

                break;
            }
            case 5: {
                // A null status reply is skipped; otherwise the player is prepared, then given the
                // status and the played minutes.
                TLiveVideoStatusRsp rsp = (TLiveVideoStatusRsp) params[0];
                if (rsp == null) {
                    break;
                }
                if(playerFragment != null){
                    playerFragment.prepareLiveStatus();
                    playerFragment.setLiveStatus(rsp.status);
                    // Played time is divided by 60 and truncated, so a value of 150 gives 2
                    // minutes.
                    playerFragment.setPlayedMinutes((long) (rsp.livePlayedTm/60));
                }
                break;
            }
        }
    }

    /**
     * Shared by formatTime; the pattern uses the device's default time zone.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    @Override
    public void onMsgsToDanmu(ArrayList<ChatMsg> msg) {
        if (playerFragment != null) {
            playerFragment.addDanmuMessages(msg);
        }
    }

    /**
     * @param beginTime seconds since the epoch
     * @return the time as HH:mm
     */
    private String formatTime(long beginTime) {
        String tempDateTimeStr = "";
        // Seconds are multiplied by 1000 for Date; a beginTime of 3600 gives 3,600,000 ms, which
        // formats as 01:00 in UTC and shifts by the local zone offset.
        Date tempD = new Date(beginTime * 1000);
        tempDateTimeStr = timeFormat.format(tempD);
        return tempDateTimeStr;
    }
}
