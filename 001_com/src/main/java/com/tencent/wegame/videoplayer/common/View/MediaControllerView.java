/*
 * Builds and drives an on-screen video controller as a FrameLayout overlay: a top bar (back,
 * title, more button, battery and clock), a bottom bar (play, times, seek bar, full-screen, danmu
 * and definition buttons), and hidden overlays for volume, seek preview, definition choice and the
 * more panel. handleStateChange tears down and rebuilds the bars whenever size or mode changes, so
 * fields that point at child views change after each rebuild. One Handler, bound to the
 * constructing thread, serialises delayed work such as the 5 s auto-hide and panel close. A Timer
 * started by showControls samples the position each second and posts display updates through that
 * Handler. handleTouch does pinch zoom itself and passes drags to a GestureDetector, which turns
 * vertical scrolls into stream volume and horizontal scrolls into a seek applied on finger lift.
 */
package com.tencent.wegame.videoplayer.common.View;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.DigitalClock;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wegame.videoplayer.common.IVideoController;
import com.tencent.wegame.videoplayer.common.VideoBuilder;
import com.tencent.wegame.videoplayer.common.VideoUtils;
import com.tencent.wegame.videoplayer.common.ViewInterface.IMediaControllerView;
import com.tencent.wegame.videoplayer.common.ViewModel.VideoBatteryViewModel;
import com.tencent.wegame.videoplayer.common.ViewModel.VideoSeekBarViewModel;
import com.tencent.wegame.videoplayer.common.ViewModel.VideoShowMoreViewModel;
import com.tencent.wegame.videoplayer.common.config.UIconfig;
import com.tencent.wegame.videoplayer.common.data.DefnInfoUI;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class MediaControllerView extends FrameLayout implements IMediaControllerView {
    private IVideoController videoController;
    private GestureDetector gestureDetector;
    private AudioManager audioManager;
    /**
     * True while the bars are meant to be on screen; hideControls2 clears it, showControls2 sets
     * it, and single taps read it to decide whether the next tap hides or shows.
     */
    private boolean controlsVisible;
    IMediaControllerView.ScheduleUpdateProgressListener progressListener;
    private ImageView playButton;
    private ImageView fullScreenButton;
    private ImageView backButton;
    private ImageView moreButton;
    /**
     * Background timer created by showControls; it is cancelled and dropped before a new one is
     * made, in hideControls and in release, so at most one sampling task runs through this field.
     */
    private Timer progressTimer;
    private Animation hideAnimation;
    private Animation showAnimation;
    private LinearLayout volumeLayout;
    private LinearLayout seekLayout;
    private ImageView volumeIcon;
    private TextView volumeText;
    private ImageView seekIcon;
    private TextView seekTimeText;
    private LinearLayout screenShotLayout;
    private ImageView screenShotImage;
    private TextView titleText;
    private TextView definitionButton;
    private LinearLayout lockLayout;
    private VideoSeekBarViewModel seekBarViewModel;
    private VideoBatteryViewModel batteryViewModel;
    private VideoShowMoreViewModel showMoreViewModel;
    private TextView currentTimeText;
    private TextView totalTimeText;
    private TextView totalTimeAfterText;
    private TextView writeDanmuButton;
    private TextView danmuButton;
    private LinearLayout topBar;
    private LinearLayout bottomBar;
    private LinearLayout statusLayout;
    private LinearLayout definitionLayout;
    private List<DefnInfoUI> definitionList;
    /**
     * When true the play button is left out of the bottom bar, a lock overlay with a resume button
     * is added instead, and message 1 never hides the controls.
     */
    private boolean isFullScreen;
    /**
     * Taken from the builder's hideTitle flag; when set, a screen-shot image column is built with
     * the bars and shown or hidden with them in landscape.
     */
    private boolean hasScreenShot;
    /**
     * Pinch zoom factor passed to the controller, kept in the range 1.0 to 3.0 by handleTouch.
     */
    private float zoomScale;
    /**
     * Set on a second finger going down (only when the builder forces full screen) and cleared
     * when any non-primary finger lifts; while set, move events update the zoom.
     */
    private boolean isZooming;
    /**
     * True while the definition list or the more panel is open; single taps then close the panels
     * instead of toggling the bars.
     */
    private boolean isPopupShowing;
    private float lastSpan;
    private float currentSpan;
    private boolean isLandscape;
    View.OnClickListener hideDelayClick;
    View.OnClickListener definitionListClick;
    View.OnClickListener moreViewClick;
    private String currentDefinition;
    private Context context;
    /**
     * Size in pixels from onSizeChanged; used as the divisor that turns finger distance into
     * volume steps and seek ratios, so it is zero until the first size change.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Stream volume read at each ACTION_DOWN, so a vertical drag changes volume relative to where
     * the gesture started rather than accumulating.
     */
    private int startVolume;
    private int maxVolume;
    private Handler uiHandler;
    /**
     * Written by the timer thread through setCurrentTime and read on the Handler's thread by
     * message 3 to format the current-time label.
     */
    protected int currentMinute;
    protected int currentSecond;
    /**
     * Guards message 9 so the near-end callback fires once per playback; attachContext clears it
     * for the next start.
     */
    private boolean nearEndNotified;
    /**
     * Set while a definition switch is in progress so hideControls skips its end-of-playback
     * reset; attachContext clears it once playback starts again.
     */
    private boolean isSwitchingDefinition;
    /**
     * Total duration in milliseconds as last given to setTotalTime; a non-zero value is reused
     * when the bottom bar is rebuilt so labels keep their text.
     */
    private int totalTime;
    private VideoBuilder videoBuilder;
    View.OnClickListener fullScreenClick;
    /**
     * 0 until the first onSizeChanged, then 1; only later size changes trigger a layout rebuild.
     */
    private int sizeInitState;
    View.OnClickListener definitionClick;
    View.OnClickListener backClick;
    public boolean isDanmuOn;
    View.OnClickListener danmuClick;
    View.OnClickListener writeDanmuClick;
    View.OnClickListener moreClick;
    private IVideoController.VideoState videoState;
    /**
     * Kind of drag in progress: -1 none, 2 horizontal seek, 3 vertical volume. Once a drag picks
     * one kind the other is locked out until the finger lifts.
     */
    private int gestureType;
    /**
     * Seek position in milliseconds computed by updateSeekPreview during a horizontal drag and
     * sent to the controller when the finger lifts.
     */
    private long seekTarget;
    /**
     * Whether the danmu buttons may be added to the bottom bar; updateDanmuState sets it, and it
     * is read only when the bar is next built.
     */
    private boolean isDanmuAvailable;

    /**
     * Plain LinearLayout subclass used for the top bar, bottom bar and lock overlay; its
     * dispatchTouchEvent only delegates to the parent class.
     */
    private static class MyLinearLayout extends LinearLayout {
        public MyLinearLayout(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Field defaults are assigned before any builder call below, because initBottomBar and
     * initTopBar read videoState, the click listeners, the Handler and the flags. videoBuilder
     * must be non-null, as several of its fields are read unguarded here.
     */
    public MediaControllerView(Context context, IVideoController videoController, Boolean isFullScreen, VideoBuilder videoBuilder) {
        super(context);
        this.videoState = IVideoController.VideoState.PLAY_IDLE;
        this.controlsVisible = true;
        this.zoomScale = 1.0F;
        this.hideDelayClick = new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on a bar restarts the 5 s auto-hide of the controls, replacing any pending
                // hide.
                MediaControllerView.this.sendDelayedMessage(1, 5000L);
            }
        };
        // Tapping the definition panel's background closes it, cancels both the auto-hide (1) and
        // auto-close (8) messages, brings the bars back and starts a fresh 5 s hide.
        this.definitionListClick = new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(MediaControllerView.this.definitionLayout != null && MediaControllerView.this.definitionLayout.getVisibility() == 0) {
                    MediaControllerView.this.definitionLayout.setVisibility(8);
                    MediaControllerView.this.isPopupShowing = false;
                    MediaControllerView.this.uiHandler.removeMessages(1);
                    MediaControllerView.this.uiHandler.removeMessages(8);
                    MediaControllerView.this.showControls2();
                    MediaControllerView.this.uiHandler.sendEmptyMessageDelayed(1, 5000L);
                }

            }
        };
        // Same close sequence as the definition panel, applied to the more panel's view when it is
        // tapped outside its own items.
        this.moreViewClick = new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(MediaControllerView.this.showMoreViewModel != null && MediaControllerView.this.showMoreViewModel.getView().getVisibility() == 0) {
                    MediaControllerView.this.showMoreViewModel.getView().setVisibility(8);
                    MediaControllerView.this.isPopupShowing = false;
                    MediaControllerView.this.uiHandler.removeMessages(1);
                    MediaControllerView.this.uiHandler.removeMessages(8);
                    MediaControllerView.this.showControls2();
                    MediaControllerView.this.uiHandler.sendEmptyMessageDelayed(1, 5000L);
                }

            }
        };
        this.currentDefinition = null;
        // 1 hides the controls, 3 refreshes the current time, 4 rebuilds the layout, 8 closes the panels, 9 reports the near end
        this.uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Each case runs on the Handler's thread, which is how the timer thread gets label
                // changes and the near-end callback onto that thread.
                if(msg != null) {
                    switch(msg.what) {
                        // Auto-hide is skipped while the seek bar is being dragged and in
                        // full-screen mode, so the message is simply consumed and the bars stay.
                        case 1:
                            if(MediaControllerView.this.seekBarViewModel != null && !MediaControllerView.this.seekBarViewModel.isDragging() && !MediaControllerView.this.isFullScreen) {
                                MediaControllerView.this.hideControls2();
                            }
                            break;
                        // Formats the minute and second last stored by the timer, for example 2
                        // and 5 become "02:05"; any exception here is printed and ignored.
                        case 3:
                            try {
                                MediaControllerView.this.currentTimeText.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf(MediaControllerView.this.currentMinute), Integer.valueOf(MediaControllerView.this.currentSecond)}));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 4:
                            MediaControllerView.this.handleStateChange(msg.arg1);
                            break;
                        case 8:
                            MediaControllerView.this.hideAllPanels();
                            break;
                        // Posted once by the timer when playback is within 3 s of the end.
                        case 9:
                            MediaControllerView.this.videoController.onPlayNearEnd();
                    }

                }
            }
        };
        this.nearEndNotified = false;
        this.isSwitchingDefinition = false;
        this.totalTime = 0;
        // Calls play on the controller and marks the view landscape, which later lets the danmu
        // and write-danmu buttons act.
        this.fullScreenClick = new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(MediaControllerView.this.videoController != null) {
                    MediaControllerView.this.videoController.play();
                    MediaControllerView.this.isLandscape = true;
                }

            }
        };
        this.sizeInitState = 0;
        this.isLandscape = false;
        // Ignored while idle. The definition list is built on first use from the controller's
        // video info; if any needed part of that info is missing no panel exists and the click
        // does nothing more.
        this.definitionClick = new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(MediaControllerView.this.videoState != IVideoController.VideoState.PLAY_IDLE) {
                    if(MediaControllerView.this.videoController != null) {
                        MediaControllerView.this.videoController.onUserInteraction();
                    }

                    if(MediaControllerView.this.definitionLayout == null) {
                        if(MediaControllerView.this.videoController != null && MediaControllerView.this.videoController.getVideoInfo() != null && MediaControllerView.this.videoController.getVideoInfo().getDefinitionList() != null && MediaControllerView.this.videoController.getVideoInfo().getCurrentDefinition() != null && MediaControllerView.this.videoController.getVideoInfo().getCurrentDefinition().getDefnCode() != null) {
                            MediaControllerView.this.showDefinitionList(MediaControllerView.this.videoController.getVideoInfo().getDefinitionList(), MediaControllerView.this.videoController.getVideoInfo().getCurrentDefinition().getDefnName());
                        }

                        if(MediaControllerView.this.definitionLayout == null) {
                            return;
                        }
                    }

                    // Opening the panel hides the bars and swaps the pending auto-hide for an
                    // auto-close (message 8) that calls hideAllPanels after 5 s.
                    MediaControllerView.this.definitionLayout.setVisibility(0);
                    MediaControllerView.this.isPopupShowing = true;
                    MediaControllerView.this.hideControls2();
                    MediaControllerView.this.uiHandler.removeMessages(1);
                    MediaControllerView.this.uiHandler.sendEmptyMessageDelayed(8, 5000L);
                }

            }
        };
        // Orientation value 1 is the case the constructor treats as not landscape; there back
        // reports BACK_CLICK only, otherwise it clears the landscape flag, reports the full-screen
        // back and pauses playback.
        this.backClick = new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(VideoUtils.getOrientation(MediaControllerView.this.context) == 1) {
                    if(MediaControllerView.this.videoController != null) {
                        MediaControllerView.this.videoController.setResponseState(UIconfig.RESPANSESTATE.BACK_CLICK);
                    }
                } else if(MediaControllerView.this.videoController != null) {
                    MediaControllerView.this.isLandscape = false;
                    MediaControllerView.this.videoController.setResponseState(UIconfig.RESPANSESTATE.BACK_CLICK_ON_FULLSCREEN);
                    MediaControllerView.this.videoController.pause();
                }

            }
        };
        this.isDanmuOn = false;
        // Toggles the danmu flag and swaps the button background between the on and off images.
        // Hiding always reaches the controller, but showing is passed on only in landscape.
        this.danmuClick = new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(MediaControllerView.this.isDanmuOn) {
                    VideoUtils.setBackground(MediaControllerView.this.danmuButton, VideoUtils.loadDrawable("fullplayer_danmu_off.png", VideoUtils.DIRECTORY.CONTROLLERBASE, MediaControllerView.this.context, VideoUtils.density / 2.0F));
                    MediaControllerView.this.isDanmuOn = false;
                    if(MediaControllerView.this.videoController != null) {
                        MediaControllerView.this.videoController.hideDanmaku();
                    }
                } else {
                    VideoUtils.setBackground(MediaControllerView.this.danmuButton, VideoUtils.loadDrawable("fullplayer_danmu_on.png", VideoUtils.DIRECTORY.CONTROLLERBASE, MediaControllerView.this.context, VideoUtils.density / 2.0F));
                    MediaControllerView.this.isDanmuOn = true;
                    if(MediaControllerView.this.videoController != null && MediaControllerView.this.isLandscape) {
                        MediaControllerView.this.videoController.showDanmaku();
                    }
                }

                MediaControllerView.this.sendDelayedMessage(1, 5000L);
            }
        };
        this.writeDanmuClick = new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(MediaControllerView.this.videoController != null && MediaControllerView.this.isLandscape) {
                    MediaControllerView.this.videoController.writeDanmu();
                }

                MediaControllerView.this.sendDelayedMessage(1, 5000L);
            }
        };
        // Ignored while idle. The bars are hidden first; a builder interceptor that returns true
        // for the more button consumes the click, otherwise the more panel opens.
        this.moreClick = new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(MediaControllerView.this.videoState != IVideoController.VideoState.PLAY_IDLE) {
                    MediaControllerView.this.hideControls2();
                    if(MediaControllerView.this.videoController != null) {
                        MediaControllerView.this.videoController.onUserInteraction();
                    }

                    boolean showPanel = true;
                    if(MediaControllerView.this.videoBuilder.moreClickInterceptor != null && MediaControllerView.this.videoBuilder.moreClickInterceptor.interceptMoreClick(MediaControllerView.this.moreButton)) {
                        showPanel = false;
                    }

                    if(showPanel) {
                        MediaControllerView.this.showMorePanel();
                    }
                }

            }
        };
        this.gestureType = -1;
        this.seekTarget = 0L;
        this.isDanmuAvailable = false;
        this.context = context;
        this.videoController = videoController;
        this.videoBuilder = videoBuilder;
        // The screen-shot column is built only when this flag is set, here and on every later
        // rebuild.
        this.hasScreenShot = this.videoBuilder.hideTitle;
        this.isFullScreen = isFullScreen;
        this.setVideoState(IVideoController.VideoState.PLAY_IDLE);
        // The bottom bar is built before updateDanmuState because that method needs danmuButton to
        // exist; with isDanmuAvailable still false, this first bar never contains the danmu
        // buttons.
        this.initBottomBar();
        if(this.seekBarViewModel != null) {
            this.seekBarViewModel.getSeekBar().setEnabled(false);
        }

        // Marks danmu available for later bar rebuilds when the builder's showCompleteView is set.
        this.updateDanmuState(true);
        this.initTopBar();
        if(this.hasScreenShot) {
            this.initScreenShotView();
        }

        if(VideoUtils.getOrientation(context) == 1) {
            this.isLandscape = false;
        } else {
            this.isLandscape = true;
        }

        // The detector reports single taps and scrolls to GestureListener; handleTouch feeds it
        // every event.
        this.gestureDetector = new GestureDetector(context, new MediaControllerView.GestureListener());
        // Stream 3 is AudioManager.STREAM_MUSIC; its maximum is the top of the range that vertical
        // drags map onto.
        this.audioManager = (AudioManager)context.getSystemService("audio");
        this.maxVolume = this.audioManager.getStreamMaxVolume(3);
        // The volume and seek overlays are added after the bars, so as later FrameLayout children
        // they draw above them.
        this.initVolumeView();
        this.initSeekView();
        this.sizeInitState = 0;
        // Runs after the bottom bar is built, so it affects only the danmu state used by later
        // rebuilds and by the danmu click handler.
        if(this.videoBuilder.enableGesture) {
            this.isDanmuOn = true;
        }

    }

    /**
     * Rebuilds the bottom bar (and screen-shot column) after handleStateChange removed the old
     * ones. A freshly created bar is visible, so the 5 s auto-hide is rescheduled.
     */
    private void refreshLayout() {
        this.initBottomBar();
        this.controlsVisible = true;
        if(this.hasScreenShot) {
            this.initScreenShotView();
        }

        if(this.bottomBar.getVisibility() == 0) {
            this.uiHandler.removeMessages(1);
            this.uiHandler.sendEmptyMessageDelayed(1, 5000L);
        }

    }

    /**
     * Adds a fixed 79 x 60 dp image column to the frame. In orientation 1 it starts gone and its
     * click listener is cleared.
     */
    private void initScreenShotView() {
        this.screenShotLayout = new LinearLayout(this.context);
        this.screenShotLayout.setGravity(21);
        this.screenShotImage = new ImageView(this.context);
        this.screenShotImage.setImageDrawable(VideoUtils.loadDrawable("screen_shot.png", VideoUtils.DIRECTORY.CONTROLLERBASE, this.context, VideoUtils.density / 2.0F));
        LayoutParams screenShotParams = new LayoutParams((int)(79.0F * VideoUtils.density), (int)(60.0F * VideoUtils.density));
        this.screenShotLayout.addView(this.screenShotImage, screenShotParams);
        this.addView(this.screenShotLayout);
        if(VideoUtils.getOrientation(this.context) == 1) {
            this.screenShotLayout.setVisibility(8);
            this.screenShotImage.setOnClickListener(null);
        }

    }

    /**
     * Builds the top bar left to right: back button, title (weight 0.5), more button, then a
     * vertical status column with battery and clock. Each child gets the builder's status bar
     * offset as top padding so content clears the status bar.
     */
    private void initTopBar() {
        this.topBar = new MediaControllerView.MyLinearLayout(this.context);
        this.topBar.setGravity(48);
        this.topBar.setOrientation(0);
        VideoUtils.setBackground(this.topBar, VideoUtils.loadDrawable("ic_player_controller_title_bg.png", VideoUtils.DIRECTORY.CONTROLLERBASE, this.context, VideoUtils.density / 2.0F));
        this.topBar.setOnClickListener(this.hideDelayClick);
        this.backButton = new ImageView(this.context);
        int backPaddingLeft = (int)(16.0F * VideoUtils.density);
        int statusBarOffset = this.videoBuilder.getStatusBarOffset(this.context);
        this.backButton.setPadding(backPaddingLeft, statusBarOffset, 0, 0);
        this.backButton.setImageDrawable(VideoUtils.loadDrawable("ic_back_bg_player.png", VideoUtils.DIRECTORY.CONTROLLERBASE, this.context, VideoUtils.density / 2.0F));
        LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(-2, -1);
        this.backButton.setScaleType(ImageView.ScaleType.CENTER);
        this.topBar.addView(this.backButton, backParams);
        this.backButton.setVisibility(0);
        this.backButton.setOnClickListener(this.backClick);
        this.titleText = new TextView(this.context);
        // The title shows the video id, or an empty string when no id is available yet;
        // attachContext and handleStateChange refresh it later.
        if(this.videoController != null && this.videoController.getVideoInfo() != null && this.videoController.getVideoInfo().getVideoId() != null) {
            this.titleText.setText(this.videoController.getVideoInfo().getVideoId());
        } else {
            this.titleText.setText("");
        }

        this.titleText.setTextColor(-1);
        this.titleText.setSingleLine(true);
        this.titleText.setEllipsize(TextUtils.TruncateAt.END);
        this.titleText.setGravity(17);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-2, -1, 0.5F);
        this.titleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MediaControllerView.this.sendDelayedMessage(1, 5000L);
            }
        });
        this.titleText.setPadding(0, statusBarOffset, 0, 0);
        titleParams.topMargin = statusBarOffset;
        this.topBar.addView(this.titleText, titleParams);
        int morePaddingLeft = (int)(12.0F * VideoUtils.density);
        int morePaddingRight = (int)(12.0F * VideoUtils.density);
        this.moreButton = new ImageView(this.context);
        this.moreButton.setScaleType(ImageView.ScaleType.CENTER);
        this.moreButton.setImageDrawable(VideoUtils.loadDrawable("icon_more_white.png", VideoUtils.DIRECTORY.CONTROLLERBASE, this.context, VideoUtils.density / 2.0F));
        // A configured drawable resource replaces the bundled more icon; -1 means no override was
        // configured.
        int moreImageRes = this.videoBuilder.getDrawableResConfig(this.videoBuilder.configInterface, "image_src");
        if(moreImageRes != -1) {
            this.moreButton.setImageDrawable(this.context.getResources().getDrawable(moreImageRes));
        }

        this.moreButton.setPadding(morePaddingLeft, statusBarOffset, morePaddingRight, 0);
        LinearLayout.LayoutParams moreParams = new LinearLayout.LayoutParams(-2, -1);
        // The more button is gone unless the builder's showOpenPlayer is set, although
        // animateTopBar may change its visibility again.
        if(!this.videoBuilder.showOpenPlayer) {
            this.moreButton.setVisibility(8);
        }

        this.topBar.addView(this.moreButton, moreParams);
        this.moreButton.setOnClickListener(this.moreClick);
        this.statusLayout = new LinearLayout(this.context);
        this.statusLayout.setGravity(17);
        this.statusLayout.setOrientation(1);
        this.batteryViewModel = new VideoBatteryViewModel(this.context, this.videoBuilder, this.videoController);
        this.batteryViewModel.setVideoBuilder(this.videoBuilder);
        LinearLayout.LayoutParams batteryParams = new LinearLayout.LayoutParams(-2, -2, 0.5F);
        this.statusLayout.setGravity(17);
        this.statusLayout.addView(this.batteryViewModel.getView(), batteryParams);
        LinearLayout.LayoutParams clockParams = new LinearLayout.LayoutParams(-2, -2, 0.5F);
        // The clock and battery views only tap through to restart the auto-hide; they keep their
        // own content updated.
        DigitalClock clock = new DigitalClock(this.context);
        clock.setGravity(17);
        clock.setTextSize(1, 10.0F);
        clock.setTextColor(Color.rgb(255, 255, 255));
        this.statusLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MediaControllerView.this.sendDelayedMessage(1, 5000L);
            }
        });
        this.statusLayout.addView(clock, clockParams);
        LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(-2, -2);
        statusParams.leftMargin = (int)(12.0F * VideoUtils.density);
        statusParams.rightMargin = (int)(16.0F * VideoUtils.density);
        statusParams.gravity = 17;
        this.statusLayout.setPadding(0, statusBarOffset, 0, 0);
        this.topBar.addView(this.statusLayout, statusParams);
        // The bar height is getCurrentHeigth(), the same as the bottom bar; it is only attached
        // when enableBrightness is set, and handleStateChange may attach it later.
        LayoutParams topBarParams = new LayoutParams(-1, this.getCurrentHeigth());
        topBarParams.gravity = 48;
        if(this.videoBuilder.enableBrightness) {
            this.addView(this.topBar, topBarParams);
        }

        // Applies the orientation-dependent layout and plays the show animation if the bar is not
        // already visible.
        this.animateTopBar(true);
    }

    /**
     * Reapplies the portrait or landscape arrangement of the title, more button and status column,
     * then slides the bar in or out by 110 px over 100 ms.
     */
    private void animateTopBar(boolean show) {
        if(VideoUtils.getOrientation(this.context) == 1) {
            this.titleText.setTextSize(1, 16.0F);
            this.moreButton.setVisibility(8);
            this.statusLayout.setVisibility(8);
            // In portrait, right padding equal to the back button's measured width keeps the title
            // centred across the whole bar; before a measure pass that width is 0.
            this.titleText.setPadding(0, 0, this.backButton.getMeasuredWidth(), 0);
            this.titleText.setGravity(17);
        } else {
            this.titleText.setPadding(VideoUtils.dip2px(this.context, 8.0F), 0, 0, 0);
            this.titleText.setTextSize(1, 16.0F);
            this.moreButton.setVisibility(0);
            this.statusLayout.setVisibility(0);
            this.titleText.setGravity(19);
        }

        // A "show_more" config value overrides the orientation rule for the more button; a null
        // result leaves the visibility set above.
        Boolean showMore = this.videoBuilder.getBooleanConfig(this.videoBuilder.configInterface, "show_more");
        if(showMore != null) {
            this.moreButton.setVisibility(showMore.booleanValue()?0:8);
        }

        if(show) {
            // Showing is skipped when the bar is already visible, so repeated calls do not restart
            // the slide-in.
            if(this.topBar.getVisibility() != 0) {
                this.showAnimation = new TranslateAnimation(0, 0.0F, 0, 0.0F, 0, -110.0F, 0, 0.0F);
                this.showAnimation.reset();
                this.showAnimation.setDuration(100L);
                this.topBar.setVisibility(0);
                this.topBar.setAnimation(this.showAnimation);
                this.showAnimation.startNow();
            }
        } else {
            this.hideAnimation = new TranslateAnimation(0, 0.0F, 0, 0.0F, 0, 0.0F, 0, -110.0F);
            this.hideAnimation.reset();
            this.hideAnimation.setDuration(100L);
            this.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                // The bar is set gone as the hide animation starts, so it stops taking touches
                // right away while the animation still draws the slide-out.
                @Override
                public void onAnimationStart(Animation animation) {
                    MediaControllerView.this.topBar.setVisibility(8);
                }
            });
            this.topBar.setAnimation(this.hideAnimation);
            this.hideAnimation.startNow();
        }

    }

    /**
     * Builds a selector from two bundled images, scaled at density times 0.4 in orientation 1 and
     * 0.45 otherwise; with density 3 that is 1.2 or 1.35. Focused and pressed states both use the
     * pressed image.
     */
    public StateListDrawable createStateDrawable(String normalImage, String pressedImage, VideoUtils.DIRECTORY directory) {
        StateListDrawable drawable = new StateListDrawable();
        float scale;
        if(VideoUtils.getOrientation(this.context) == 1) {
            scale = VideoUtils.density * 2.0F / 5.0F;
        } else {
            scale = VideoUtils.density * 9.0F / 20.0F;
        }

        Drawable normalDrawable = VideoUtils.loadDrawable(normalImage, directory, this.context, scale);
        Drawable focusedDrawable = VideoUtils.loadDrawable(pressedImage, directory, this.context, scale);
        Drawable pressedDrawable = VideoUtils.loadDrawable(pressedImage, directory, this.context, scale);
        // A StateListDrawable picks the first state set that matches, so the specific combinations
        // come first and EMPTY_STATE_SET last as the catch-all for the normal image.
        drawable.addState(PRESSED_ENABLED_STATE_SET, pressedDrawable);
        drawable.addState(ENABLED_FOCUSED_STATE_SET, focusedDrawable);
        drawable.addState(ENABLED_STATE_SET, normalDrawable);
        drawable.addState(FOCUSED_STATE_SET, focusedDrawable);
        drawable.addState(EMPTY_STATE_SET, normalDrawable);
        return drawable;
    }

    /**
     * Same selector as createStateDrawable but with caller-supplied multipliers; for example 0.5
     * at density 2 loads images at scale 1.0 in both orientations.
     */
    public StateListDrawable createScaledStateDrawable(String normalImage, String pressedImage, VideoUtils.DIRECTORY directory, float portraitScale, float landscapeScale) {
        StateListDrawable drawable = new StateListDrawable();
        float scale;
        if(VideoUtils.getOrientation(this.context) == 1) {
            scale = VideoUtils.density * portraitScale;
        } else {
            scale = VideoUtils.density * landscapeScale;
        }

        Drawable normalDrawable = VideoUtils.loadDrawable(normalImage, directory, this.context, scale);
        Drawable focusedDrawable = VideoUtils.loadDrawable(pressedImage, directory, this.context, scale);
        Drawable pressedDrawable = VideoUtils.loadDrawable(pressedImage, directory, this.context, scale);
        drawable.addState(PRESSED_ENABLED_STATE_SET, pressedDrawable);
        drawable.addState(ENABLED_FOCUSED_STATE_SET, focusedDrawable);
        drawable.addState(ENABLED_STATE_SET, normalDrawable);
        drawable.addState(FOCUSED_STATE_SET, focusedDrawable);
        drawable.addState(EMPTY_STATE_SET, normalDrawable);
        return drawable;
    }

    /**
     * Builds a fresh bottom bar each call. Children added in order: play button (not in full
     * screen), current time, total time, weighted seek bar, remaining-time text, full-screen
     * button, optional danmu buttons, definition button.
     */
    private void initBottomBar() {
        this.bottomBar = new MediaControllerView.MyLinearLayout(this.context);
        this.bottomBar.setGravity(80);
        this.bottomBar.setOrientation(0);
        VideoUtils.setBackground(this.bottomBar, VideoUtils.loadDrawable("ic_player_controller_bar_bg.png", VideoUtils.DIRECTORY.CONTROLLERBASE, this.context, VideoUtils.density / 2.0F));
        this.bottomBar.setOnClickListener(this.hideDelayClick);
        this.playButton = new ImageView(this.context);
        this.playButton = new ImageView(this.context);
        // The icon follows the current state: pause while playing, play otherwise.
        if(this.videoState == IVideoController.VideoState.PLAY_START) {
            this.playButton.setImageDrawable(this.createStateDrawable("control_icon_pause_n.png", "control_icon_pause_n.png", VideoUtils.DIRECTORY.CONTROLLERBASE));
        } else {
            this.playButton.setImageDrawable(this.createStateDrawable("control_icon_play_n.png", "control_icon_play_n.png", VideoUtils.DIRECTORY.CONTROLLERBASE));
        }

        int playPaddingLeft;
        int playPaddingRight;
        // Landscape gives the play button a wider left inset (22.5 dp) and a narrower right one (6
        // dp) than portrait's 12 dp each side.
        if(VideoUtils.getOrientation(this.context) == 1) {
            playPaddingLeft = (int)(12.0F * VideoUtils.density);
            playPaddingRight = (int)(12.0F * VideoUtils.density);
        } else {
            playPaddingLeft = (int)(22.5D * VideoUtils.density);
            playPaddingRight = (int)(6.0F * VideoUtils.density);
        }

        this.playButton.setPadding(playPaddingLeft, 0, playPaddingRight, 0);
        LinearLayout.LayoutParams playParams = new LinearLayout.LayoutParams(-2, -1);
        this.playButton.setScaleType(ImageView.ScaleType.CENTER);
        this.playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // After playback ended a tap hands over to showRecommend at position 0 and returns
                // to idle without scheduling a hide.
                if(MediaControllerView.this.videoState == IVideoController.VideoState.PLAY_END) {
                    MediaControllerView.this.videoController.showRecommend(0, null, null, null);
                    MediaControllerView.this.setVideoState(IVideoController.VideoState.PLAY_IDLE);
                } else {
                    // Playing states toggle to pause and show the play icon; idle or paused toggle
                    // to start and show the pause icon. Both paths also call setFullScreen and
                    // restart the 5 s auto-hide.
                    if(MediaControllerView.this.videoState != IVideoController.VideoState.PLAY_IDLE && MediaControllerView.this.videoState != IVideoController.VideoState.PLAY_PAUSE) {
                        MediaControllerView.this.videoController.setFullScreen(false);
                        MediaControllerView.this.setVideoState(IVideoController.VideoState.PLAY_PAUSE);
                        MediaControllerView.this.playButton.setImageDrawable(MediaControllerView.this.createStateDrawable("control_icon_play_n.png", "control_icon_play_n.png", VideoUtils.DIRECTORY.CONTROLLERBASE));
                    } else {
                        MediaControllerView.this.videoController.setFullScreen(true);
                        MediaControllerView.this.setVideoState(IVideoController.VideoState.PLAY_START);
                        MediaControllerView.this.playButton.setImageDrawable(MediaControllerView.this.createStateDrawable("control_icon_pause_n.png", "control_icon_pause_n.png", VideoUtils.DIRECTORY.CONTROLLERBASE));
                    }

                    MediaControllerView.this.sendDelayedMessage(1, 5000L);
                }
            }
        });
        // In full screen the play button is not added; a full-frame lock layout is added with a
        // resume button that calls setFullScreen(true), hides the lock layout and clears
        // isFullScreen.
        if(!this.isFullScreen) {
            this.bottomBar.addView(this.playButton, playParams);
        } else {
            this.lockLayout = new MediaControllerView.MyLinearLayout(this.context);
            ImageView resumeButton = new ImageView(this.context);
            this.playButton.setImageDrawable(this.createStateDrawable("control_icon_play_n.png", "control_icon_play_n.png", VideoUtils.DIRECTORY.CONTROLLERBASE));
            resumeButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(MediaControllerView.this.videoController != null) {
                        MediaControllerView.this.videoController.setFullScreen(true);
                        MediaControllerView.this.lockLayout.setVisibility(4);
                        MediaControllerView.this.isFullScreen = false;
                    }

                }
            });
            LinearLayout.LayoutParams lockParams = new LinearLayout.LayoutParams(-1, -1);
            this.lockLayout.setGravity(17);
            this.lockLayout.setPadding(0, 0, 0, (int)(10.0F * VideoUtils.density));
            this.lockLayout.addView(resumeButton);
            this.addView(this.lockLayout, lockParams);
        }

        this.currentTimeText = new TextView(this.context);
        LinearLayout.LayoutParams currentTimeParams = new LinearLayout.LayoutParams(-2, -1);
        this.currentTimeText.setGravity(17);
        this.currentTimeText.setText("00:00");
        this.currentTimeText.setTextColor(Color.rgb(255, 255, 255));
        // Full screen has no play button before the current time, so the label gets its own 12 dp
        // left inset.
        if(this.isFullScreen) {
            int currentTimePadding = (int)(12.0F * VideoUtils.density);
            this.currentTimeText.setPadding(currentTimePadding, 0, 0, 0);
        }

        this.currentTimeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MediaControllerView.this.sendDelayedMessage(1, 5000L);
            }
        });
        this.bottomBar.addView(this.currentTimeText, currentTimeParams);
        if(VideoUtils.getOrientation(this.context) == 2) {
            this.currentTimeText.setTextSize(1, 12.0F);
        } else {
            this.currentTimeText.setTextSize(1, 9.0F);
        }

        this.totalTimeText = new TextView(this.context);
        LinearLayout.LayoutParams totalTimeParams = new LinearLayout.LayoutParams(-2, -1);
        this.totalTimeText.setGravity(17);
        long duration;
        // Total time falls back in order: stored totalTime, the controller's duration, play mode
        // value times 1000, then a zero placeholder. Portrait keeps the leading slash so it reads
        // after the current time, for example "00:00/03:05".
        if(this.totalTime != 0) {
            this.setTotalTime(this.totalTime);
        } else {
            duration = 0L;
            if(this.videoController != null) {
                duration = this.videoController.getDuration();
            }

            if(duration != 0L) {
                this.setTotalTime((int)duration);
            } else if(this.videoController != null && this.videoController.getVideoInfo() != null && this.videoController.getVideoInfo().getPlayMode() != 0) {
                this.setTotalTime(this.videoController.getVideoInfo().getPlayMode() * 1000);
            } else if(VideoUtils.getOrientation(this.context) == 2) {
                this.totalTimeText.setText("00:00");
            } else {
                this.totalTimeText.setText("/00:00");
            }
        }

        if(VideoUtils.getOrientation(this.context) == 2) {
            this.totalTimeText.setTextSize(1, 12.0F);
        } else {
            this.totalTimeText.setTextSize(1, 9.0F);
        }

        // In landscape outside full screen the total time is shown instead by the remaining-time
        // text after the seek bar, so this label is gone.
        if(VideoUtils.getOrientation(this.context) == 2 && !this.isFullScreen) {
            this.totalTimeText.setVisibility(8);
        }

        this.totalTimeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MediaControllerView.this.sendDelayedMessage(1, 5000L);
            }
        });
        this.totalTimeText.setTextColor(Color.rgb(255, 255, 255));
        this.bottomBar.addView(this.totalTimeText, totalTimeParams);
        LinearLayout seekBarLayout = new LinearLayout(this.context);
        seekBarLayout.setGravity(17);
        seekBarLayout.setOrientation(0);
        // The previous seek bar model is released before the new one replaces it, so only one
        // model is tied to the controller at a time.
        if(this.seekBarViewModel != null) {
            this.seekBarViewModel.release();
            this.seekBarViewModel = null;
        }

        this.seekBarViewModel = new VideoSeekBarViewModel(this.context, this.videoBuilder, this.videoController);
        this.seekBarViewModel.setVideoBuilder(this.videoBuilder);
        // While idle the seek bar takes no input; attachContext enables it when playback starts.
        if(this.videoState == IVideoController.VideoState.PLAY_IDLE) {
            this.seekBarViewModel.getSeekBar().setEnabled(false);
            this.seekBarViewModel.getSeekBar().setClickable(false);
        }

        int seekPaddingLeft;
        int seekPaddingRight;
        if(VideoUtils.getOrientation(this.context) == 1) {
            seekPaddingLeft = (int)(15.0F * VideoUtils.density);
            seekPaddingRight = (int)(15.0F * VideoUtils.density);
        } else {
            seekPaddingLeft = (int)(20.0F * VideoUtils.density);
            seekPaddingRight = (int)(20.0F * VideoUtils.density);
        }

        this.seekBarViewModel.getView().setPadding(seekPaddingLeft, 0, seekPaddingRight, 0);
        LinearLayout.LayoutParams seekBarParams = new LinearLayout.LayoutParams(-2, -2, 1.0F);
        seekBarLayout.addView(this.seekBarViewModel.getView(), seekBarParams);
        // Base width 200 px with weight 1: the seek bar takes all width left over by the
        // fixed-size children.
        LinearLayout.LayoutParams seekBarLayoutParams = new LinearLayout.LayoutParams(200, -1, 1.0F);
        this.bottomBar.addView(seekBarLayout, seekBarLayoutParams);
        this.totalTimeAfterText = new TextView(this.context);
        LinearLayout.LayoutParams totalTimeAfterParams = new LinearLayout.LayoutParams(-2, -1);
        this.totalTimeAfterText.setGravity(17);
        if(this.totalTime != 0) {
            this.setTotleTimeAfter(this.totalTime);
        } else {
            duration = 0L;
            if(this.videoController != null) {
                duration = this.videoController.getDuration();
            }

            if(duration != 0L) {
                this.setTotleTimeAfter((int)duration);
            } else if(VideoUtils.getOrientation(this.context) == 2) {
                this.totalTimeAfterText.setText("00:00");
            } else {
                this.totalTimeAfterText.setText("/00:00");
            }
        }

        if(VideoUtils.getOrientation(this.context) == 2) {
            this.totalTimeAfterText.setTextSize(1, 12.0F);
        } else {
            this.totalTimeAfterText.setTextSize(1, 9.0F);
        }

        this.totalTimeAfterText.setTextColor(Color.rgb(255, 255, 255));
        int totalTimeAfterPaddingLeft = (int)(10.0F * VideoUtils.density);
        int totalTimeAfterPaddingRight = (int)(10.0F * VideoUtils.density);
        this.totalTimeAfterText.setPadding(totalTimeAfterPaddingLeft, 0, totalTimeAfterPaddingRight, 0);
        this.bottomBar.addView(this.totalTimeAfterText, totalTimeAfterParams);
        // This text is only shown in landscape outside full screen, which is the inverse of where
        // totalTimeText is hidden.
        if(VideoUtils.getOrientation(this.context) == 1 || this.isFullScreen) {
            this.totalTimeAfterText.setVisibility(8);
        }

        this.totalTimeAfterText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MediaControllerView.this.sendDelayedMessage(1, 5000L);
            }
        });
        this.fullScreenButton = new ImageView(this.context);
        this.fullScreenButton.setImageDrawable(this.createScaledStateDrawable("control_icon_full_screen_n.png", "control_icon_full_screen_n.png", VideoUtils.DIRECTORY.CONTROLLERBASE, 0.5F, 0.5F));
        int fullScreenPaddingRight = (int)(12.0F * VideoUtils.density);
        this.fullScreenButton.setPadding(0, 0, fullScreenPaddingRight, 0);
        LinearLayout.LayoutParams fullScreenParams = new LinearLayout.LayoutParams(-2, -1);
        this.fullScreenButton.setScaleType(ImageView.ScaleType.CENTER);
        this.bottomBar.addView(this.fullScreenButton, fullScreenParams);
        this.fullScreenButton.setOnClickListener(this.fullScreenClick);
        // The full-screen button appears only in orientation 1; landscape hides it.
        if(VideoUtils.getOrientation(this.context) == 2) {
            this.fullScreenButton.setVisibility(8);
        }

        this.writeDanmuButton = new TextView(this.context);
        LinearLayout.LayoutParams writeDanmuParams = new LinearLayout.LayoutParams(-2, -2);
        writeDanmuParams.leftMargin = (int)(12.0F * VideoUtils.density);
        writeDanmuParams.rightMargin = (int)(10.0F * VideoUtils.density);
        writeDanmuParams.gravity = 17;
        this.writeDanmuButton.setGravity(17);
        this.writeDanmuButton.setTextSize(1, 14.0F);
        // The danmu buttons are added only when the builder's showCompleteView is set, the
        // orientation is not 1 and updateDanmuState has marked danmu available; otherwise they
        // stay gone and unattached.
        if(this.videoBuilder != null && this.videoBuilder.showCompleteView && VideoUtils.getOrientation(this.context) != 1 && this.isDanmuAvailable) {
            VideoUtils.setBackground(this.writeDanmuButton, VideoUtils.loadDrawable("write_danmu.png", VideoUtils.DIRECTORY.CONTROLLERBASE, this.context, VideoUtils.density / 2.0F));
            this.bottomBar.addView(this.writeDanmuButton, writeDanmuParams);
            this.writeDanmuButton.setOnClickListener(this.writeDanmuClick);
            this.writeDanmuButton.setVisibility(0);
        } else {
            this.writeDanmuButton.setVisibility(8);
        }

        this.danmuButton = new TextView(this.context);
        LinearLayout.LayoutParams danmuParams = new LinearLayout.LayoutParams(-2, -2);
        danmuParams.leftMargin = (int)(10.0F * VideoUtils.density);
        danmuParams.rightMargin = (int)(10.0F * VideoUtils.density);
        danmuParams.gravity = 17;
        this.danmuButton.setGravity(17);
        this.danmuButton.setTextSize(1, 14.0F);
        if(this.videoBuilder != null && this.videoBuilder.showCompleteView && VideoUtils.getOrientation(this.context) != 1 && this.isDanmuAvailable) {
            // The background follows isDanmuOn so a rebuilt bar shows the current on or off state.
            if(!this.isDanmuOn) {
                VideoUtils.setBackground(this.danmuButton, VideoUtils.loadDrawable("fullplayer_danmu_off.png", VideoUtils.DIRECTORY.CONTROLLERBASE, this.context, VideoUtils.density / 2.0F));
            } else {
                VideoUtils.setBackground(this.danmuButton, VideoUtils.loadDrawable("fullplayer_danmu_on.png", VideoUtils.DIRECTORY.CONTROLLERBASE, this.context, VideoUtils.density / 2.0F));
            }

            this.bottomBar.addView(this.danmuButton, danmuParams);
            this.danmuButton.setOnClickListener(this.danmuClick);
            this.danmuButton.setVisibility(0);
        } else {
            this.danmuButton.setVisibility(8);
        }

        // Text colour selector: orange when pressed or focused, white otherwise, with the same
        // first-match order as the drawable selectors.
        int[][] states = new int[][]{PRESSED_ENABLED_STATE_SET, ENABLED_FOCUSED_STATE_SET, ENABLED_STATE_SET, FOCUSED_STATE_SET, EMPTY_STATE_SET};
        int[] colors = new int[]{Color.parseColor("#FF7F00"), Color.parseColor("#FF7F00"), Color.parseColor("#FFFFFF"), Color.parseColor("#FF7F00"), Color.parseColor("#FFFFFF")};
        ColorStateList definitionColors = new ColorStateList(states, colors);
        this.definitionButton = new TextView(this.context);
        int definitionPaddingLeft = (int)(10.0F * VideoUtils.density);
        int definitionPaddingRight = (int)(19.0F * VideoUtils.density);
        this.definitionButton.setPadding(definitionPaddingLeft, 0, definitionPaddingRight, 0);
        LinearLayout.LayoutParams definitionParams = new LinearLayout.LayoutParams(-2, -1);
        // The button shows at most the first two characters of the current definition code, so a
        // code "abcd" shows as "ab".
        if(this.videoController != null && this.videoController.getVideoInfo() != null && this.videoController.getVideoInfo().getCurrentDefinition() != null && this.videoController.getVideoInfo().getCurrentDefinition().getDefnCode() != null) {
            String definitionName = this.videoController.getVideoInfo().getCurrentDefinition().getDefnCode();
            this.definitionButton.setText(definitionName.length() > 2 ? definitionName.substring(0, 2) : definitionName);
        }

        this.definitionButton.setTextColor(definitionColors);
        this.definitionButton.setGravity(17);
        this.bottomBar.addView(this.definitionButton, definitionParams);
        // The definition button is hidden in orientation 1 and whenever the builder's
        // showShareView is false.
        if(VideoUtils.getOrientation(this.context) == 1) {
            this.definitionButton.setVisibility(8);
        }

        if(this.videoBuilder != null && !this.videoBuilder.showShareView) {
            this.definitionButton.setVisibility(8);
        }

        this.definitionButton.setOnClickListener(this.definitionClick);
        if(VideoUtils.getOrientation(this.context) == 1) {
            this.definitionButton.setTextSize(1, 14.0F);
        } else {
            this.definitionButton.setTextSize(1, 15.0F);
        }

        LayoutParams bottomBarParams = new LayoutParams(-1, this.getCurrentHeigth());
        bottomBarParams.gravity = 80;
        // Called before the bar is attached so videos whose info reports duration value 1 start
        // without time or seek widgets.
        this.hideTimeControls();
        this.addView(this.bottomBar, bottomBarParams);
    }

    /**
     * For video info reporting duration value 1, hides both time labels, the seek bar and the
     * remaining-time text as invisible, so they keep their space in the bar.
     */
    public void hideTimeControls() {
        if(this.videoController != null && this.videoController.getVideoInfo() != null && this.videoController.getVideoInfo().getVideoDuration() == 1 && this.currentTimeText != null && this.totalTimeText != null && this.seekBarViewModel != null) {
            this.currentTimeText.setVisibility(4);
            this.totalTimeText.setVisibility(4);
            this.seekBarViewModel.getSeekBar().setVisibility(4);
            this.totalTimeAfterText.setVisibility(4);
        }

    }

    /**
     * Bar height in pixels: 30 dp in orientation 1, 42 dp otherwise, plus the status bar offset.
     * With density 2 and an offset of 50 px that is 110 or 134.
     */
    private int getCurrentHeigth() {
        return (VideoUtils.getOrientation(this.context) == 1?(int)(30.0F * VideoUtils.density):(int)(42.0F * VideoUtils.density)) + this.videoBuilder.getStatusBarOffset(this.context);
    }

    /**
     * Masks the action with 255 to get the pointer-independent action code (0 down, 1 up, 2 move,
     * 5 and 6 extra pointer down and up). Zoom is handled here; single taps and scrolls go to the
     * gesture detector; finger lift commits a seek.
     */
    public boolean handleTouch(MotionEvent event) {
        int centerY = 0;
        int action = event.getAction();
        // Sampling the volume at touch down gives onScroll a fixed base for the whole drag.
        if((action & 255) == 0) {
            this.startVolume = this.audioManager.getStreamVolume(3);
        }

        // A second finger starts a pinch only when the builder forces full screen; the span is the
        // Euclidean distance between the first two pointers.
        if(this.videoBuilder != null && this.videoBuilder.forceFullScreen && (action & 255) == 5) {
            this.isZooming = true;
            this.lastSpan = (float)Math.sqrt((event.getX(0) - event.getX(1)) * (event.getX(0) - event.getX(1)) + (event.getY(0) - event.getY(1)) * (event.getY(0) - event.getY(1)));
        } else if((action & 255) == 6) {
            this.isZooming = false;
        }

        if(this.isZooming && (action & 255) == 2) {
            this.currentSpan = (float)Math.sqrt((event.getX(0) - event.getX(1)) * (event.getX(0) - event.getX(1)) + (event.getY(0) - event.getY(1)) * (event.getY(0) - event.getY(1)));
            // Each move adds the span change divided by 100 px: spreading the fingers 50 px raises
            // the scale by 0.5, then it is clamped to 1.0 to 3.0.
            this.zoomScale += (this.currentSpan - this.lastSpan) / 100.0F;
            if(this.zoomScale < 1.0F) {
                this.zoomScale = 1.0F;
            } else if(this.zoomScale > 3.0F) {
                this.zoomScale = 3.0F;
            }

            int centerX;
            // The centre is the midpoint of the two fingers; the cast applies to the sum before
            // the division. With any other pointer count both coordinates stay 0.
            if(event.getPointerCount() == 2) {
                centerX = (int)(event.getX(0) + event.getX(1)) / 2;
                centerY = (int)(event.getY(0) + event.getY(1)) / 2;
                event.getX(1);
                event.getY(1);
            } else {
                centerX = 0;
            }

            // The zoom is reported with the centre x negated; the span just used becomes the base
            // for the next move.
            this.videoController.onProgressChanged(-centerX, centerY, this.zoomScale);
            this.lastSpan = this.currentSpan;
        }

        // The detector must see every event, including down, to report scrolls and single taps
        // correctly.
        this.gestureDetector.onTouchEvent(event);
        // On finger lift the seek preview is hidden, the seek bar leaves drag mode and the
        // auto-hide is queued; the volume overlay is simply hidden.
        if((action & 255) == 1) {
            if(this.seekLayout != null && this.seekLayout.getVisibility() == 0) {
                this.seekLayout.setVisibility(8);
                this.seekBarViewModel.stopDragging();
                this.uiHandler.sendEmptyMessageDelayed(1, 5000L);
            }

            if(this.volumeLayout != null && this.volumeLayout.getVisibility() == 0) {
                this.volumeLayout.setVisibility(8);
            }

            // A horizontal drag only seeks here, on release, to the target built up by
            // updateSeekPreview; the reset to -1 lets the next drag choose its kind again.
            if(this.videoController != null && this.gestureType == 2) {
                this.videoController.seekTo((int)this.seekTarget);
            }

            this.gestureType = -1;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Always returns true so this view keeps receiving the rest of the gesture after ACTION_DOWN,
     * which the detector and pinch logic need.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.handleTouch(event);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    /**
     * Sets the bottom bar gone immediately, attaches a 110 px slide-down animation, and hides the
     * top bar. In full screen the lock layout is shown, and in landscape the screen-shot column is
     * hidden.
     */
    private void hideControls2() {
        this.controlsVisible = false;
        this.hideAnimation = new TranslateAnimation(0, 0.0F, 0, 0.0F, 0, 0.0F, 0, 110.0F);
        this.hideAnimation.reset();
        this.hideAnimation.setDuration(100L);
        this.bottomBar.setVisibility(8);
        if(this.isFullScreen && this.lockLayout != null) {
            this.lockLayout.setVisibility(0);
        }

        this.bottomBar.setAnimation(this.hideAnimation);
        this.hideAnimation.startNow();
        this.animateTopBar(false);
        if(this.hasScreenShot && this.screenShotLayout != null && VideoUtils.getOrientation(this.context) == 2) {
            this.screenShotLayout.setVisibility(8);
        }

    }

    /**
     * Mirror of hideControls2: the bottom and top bars share a slide-up of 110 px over 100 ms, and
     * in landscape the screen-shot column returns.
     */
    private void showControls2() {
        this.controlsVisible = true;
        this.showAnimation = new TranslateAnimation(0, 0.0F, 0, 0.0F, 0, 110.0F, 0, 0.0F);
        this.showAnimation.reset();
        this.showAnimation.setDuration(100L);
        this.bottomBar.setVisibility(0);
        if(this.isFullScreen && this.lockLayout != null) {
            this.lockLayout.setVisibility(0);
        }

        this.bottomBar.setAnimation(this.showAnimation);
        this.topBar.setAnimation(this.showAnimation);
        this.showAnimation.startNow();
        this.animateTopBar(true);
        if(this.hasScreenShot && VideoUtils.getOrientation(this.context) == 2) {
            this.screenShotLayout.setVisibility(0);
        }

    }

    /**
     * Replaces the controller used by later clicks and gestures; views already built keep the text
     * they were given.
     */
    public void setListener(IVideoController videoController) {
        this.videoController = videoController;
    }

    /**
     * Expects attachContext to have created showMoreViewModel. The panel is opened, the auto-hide
     * cancelled, and an auto-close (message 8) queued for 5 s.
     */
    private void showMorePanel() {
        this.showMoreViewModel.getView().setVisibility(0);
        this.showMoreViewModel.getView().setOnClickListener(this.moreViewClick);
        this.isPopupShowing = true;
        this.uiHandler.removeMessages(1);
        this.uiHandler.sendEmptyMessageDelayed(8, 5000L);
    }

    /**
     * Rebuilds the definition panel from scratch: any old panel is removed, one text item per
     * entry is added to a horizontal scroller, and the new panel is attached to the frame but left
     * gone. A null list leaves the existing panel untouched.
     */
    private void showDefinitionList(List<DefnInfoUI> definitions, String selectedDefinition) {
        if(definitions != null) {
            this.definitionList = definitions;
            if(this.definitionLayout != null) {
                this.definitionLayout.setVisibility(8);
                this.removeView(this.definitionLayout);
                this.definitionLayout = null;
            }

            this.definitionLayout = new LinearLayout(this.context);
            this.definitionLayout.setOnClickListener(this.definitionListClick);
            this.definitionLayout.setGravity(17);
            this.definitionLayout.setOrientation(0);
            VideoUtils.setBackground(this.definitionLayout, VideoUtils.loadDrawable("ic_player_controller_bg_new.9.png", VideoUtils.DIRECTORY.COMMON, this.context, VideoUtils.density / 2.0F));
            HorizontalScrollView scrollView = new HorizontalScrollView(this.context);
            LinearLayout itemLayout = new LinearLayout(this.context);

            // Each item's view id is its list index, so the click listener can look the entry up
            // in definitionList.
            for(int index = 0; index < definitions.size(); ++index) {
                TextView item = new TextView(this.context);
                item.setText(definitions.get(index).getDefnCode());
                item.setPadding((int)(20.0F * VideoUtils.density), 0, (int)(20.0F * VideoUtils.density), 0);
                item.setSingleLine(true);
                item.setGravity(17);
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(-2, -1);
                itemParams.gravity = 17;
                itemParams.leftMargin = (int)(15.0F * VideoUtils.density);
                item.setId(index);
                item.setOnClickListener(this.createDefinitionClickListener(index));
                // The entry whose name equals selectedDefinition gets an orange rounded border, 18
                // sp text and becomes currentDefinition; others use 16 sp white. If no name
                // matches, currentDefinition keeps its old value.
                if(definitions.get(index).getDefnName().equals(selectedDefinition)) {
                    GradientDrawable border = new GradientDrawable();
                    border.setCornerRadius((int)(50.0F * VideoUtils.density));
                    border.setStroke((int)(2.0F * VideoUtils.density), Color.rgb(255, 112, 0));
                    VideoUtils.setBackground(item, border);
                    item.setTextColor(Color.rgb(255, 112, 0));
                    item.setTextSize(2, 18.0F);
                    this.currentDefinition = selectedDefinition;
                } else {
                    item.setTextSize(2, 16.0F);
                    item.setTextColor(-1);
                }

                itemLayout.addView(item, itemParams);
            }

            LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(-2, (int)(30.0F * VideoUtils.density));
            itemLayoutParams.leftMargin = (int)(15.0F * VideoUtils.density);
            scrollView.addView(itemLayout, itemLayoutParams);
            this.definitionLayout.addView(scrollView);
            LayoutParams definitionLayoutParams = new LayoutParams(-1, -1);
            this.addView(this.definitionLayout, definitionLayoutParams);
            this.definitionLayout.setVisibility(8);
        }

    }

    /**
     * Clicks resolve the chosen entry through the clicked view's id against definitionList, the
     * list last given to showDefinitionList.
     */
    private OnClickListener createDefinitionClickListener(final int index) {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(MediaControllerView.this.videoController != null && MediaControllerView.this.videoController.getVideoInfo() != null && MediaControllerView.this.videoController.getVideoInfo().getDefinitionList() != null) {
                    // Choosing the definition already playing (names compared ignoring case)
                    // returns immediately and leaves the panel open.
                    if(MediaControllerView.this.definitionList.get(view.getId()).getDefnName().equalsIgnoreCase(MediaControllerView.this.currentDefinition)) {
                        return;
                    }

                    MediaControllerView.this.showDefinitionList(MediaControllerView.this.videoController.getVideoInfo().getDefinitionList(), MediaControllerView.this.definitionList.get(view.getId()).getDefnName());
                    // The panel is rebuilt with the new selection first, so currentDefinition is
                    // updated before the switch. The flag stops hideControls from resetting to
                    // ended while the controller restarts at the current position with the new
                    // definition.
                    MediaControllerView.this.isSwitchingDefinition = true;
                    MediaControllerView.this.videoController.showRecommend((int)MediaControllerView.this.videoController.getCurrentPosition(), null, MediaControllerView.this.definitionList.get(view.getId()).getDefnName(), null);
                }

                // The panel closes and its pending auto-close is cancelled; the bars are not shown
                // again here.
                if(MediaControllerView.this.definitionLayout != null) {
                    MediaControllerView.this.definitionLayout.setVisibility(8);
                    MediaControllerView.this.uiHandler.removeMessages(8);
                }

            }
        };
    }

    /**
     * Closes whichever panel is open, ends seek dragging, clears both pending messages 8 and 1,
     * then shows the bars with a fresh 5 s hide. Expects both seekBarViewModel and
     * showMoreViewModel to exist.
     */
    public void hideAllPanels() {
        this.seekBarViewModel.setDragging(false);
        if(this.definitionLayout != null && this.definitionLayout.getVisibility() == 0) {
            this.definitionLayout.setVisibility(8);
        }

        if(this.showMoreViewModel.getView().getVisibility() == 0) {
            this.showMoreViewModel.getView().setVisibility(8);
        }

        this.isPopupShowing = false;
        this.uiHandler.removeMessages(8);
        this.uiHandler.removeMessages(1);
        this.showControls2();
        this.uiHandler.sendEmptyMessageDelayed(1, 5000L);
    }

    /**
     * Detaches the bottom bar, lock overlay and screen-shot column before refreshLayout builds and
     * adds new ones, so the old ones are not left in the frame.
     */
    private void handleStateChange(int state) {
        this.removeView(this.bottomBar);
        if(this.lockLayout != null) {
            this.removeView(this.lockLayout);
        }

        if(this.hasScreenShot) {
            this.removeView(this.screenShotLayout);
        }

        this.refreshLayout();
        // With state 103 the existing top bar is kept, its title refreshed, and it is attached or
        // detached depending on orientation and enableBrightness; any other state discards and
        // rebuilds the top bar.
        if(state == 103 && this.topBar != null) {
            if(this.titleText != null && this.videoController != null && this.videoController.getVideoInfo() != null && this.videoController.getVideoInfo().getVideoId() != null) {
                this.titleText.setText(this.videoController.getVideoInfo().getVideoId());
            }

            Boolean showTopBar = true;
            // The top bar is left out only in orientation 1 without enableBrightness; getParent
            // tells whether it is currently attached.
            if(!this.videoBuilder.enableBrightness && VideoUtils.getOrientation(this.context) == 1) {
                showTopBar = false;
            }

            if(showTopBar) {
                if(this.topBar.getParent() == null) {
                    LayoutParams topBarParams = new LayoutParams(-1, this.getCurrentHeigth());
                    topBarParams.gravity = 48;
                    this.addView(this.topBar, topBarParams);
                }
            } else if(this.topBar.getParent() != null) {
                this.removeView(this.topBar);
            }

            this.animateTopBar(true);
        } else {
            this.removeView(this.topBar);
            this.initTopBar();
        }

    }

    @Override
    public void setScheduleUpdateProgressListener(IMediaControllerView.ScheduleUpdateProgressListener listener) {
        this.progressListener = listener;
    }

    /**
     * Called from the timer thread after each sample, so the listener runs on that thread.
     */
    protected void notifyProgress() {
        if(this.progressListener != null) {
            this.progressListener.onProgressUpdate();
        }

    }

    /**
     * Refreshes the total time, then replaces any running timer with one that samples playback
     * immediately and every 1000 ms. Each tick is skipped while the seek bar is being dragged.
     */
    @Override
    public void showControls() {
        if(this.videoController != null) {
            this.setTotalTime((int)this.videoController.getDuration());
            if(this.progressTimer != null) {
                this.progressTimer.cancel();
                this.progressTimer = null;
            }

            this.progressTimer = new Timer();
            this.progressTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if(MediaControllerView.this.videoController != null && MediaControllerView.this.seekBarViewModel != null && !MediaControllerView.this.seekBarViewModel.isDragging()) {
                        double position = MediaControllerView.this.videoController.getCurrentPosition();
                        float duration = MediaControllerView.this.videoController.getDuration();
                        // Near-end fires once per playback, when position passes duration minus 3
                        // s and both values are non-zero. With a 60000 ms duration, 57500 ms
                        // triggers it because 57000 is less.
                        if(duration - 3000.0F < position && position != 0.0D && duration != 0.0F && MediaControllerView.this.videoController != null && !MediaControllerView.this.nearEndNotified) {
                            MediaControllerView.this.nearEndNotified = true;
                            MediaControllerView.this.uiHandler.sendEmptyMessage(9);
                        }

                        try {
                            if(duration == 0.0F) {
                                MediaControllerView.this.seekBarViewModel.getSeekBar().setProgress(0);
                            } else {
                                // The seek bar value is position in thousandths of the duration:
                                // 30000 of 120000 ms gives 250.
                                MediaControllerView.this.seekBarViewModel.getSeekBar().setProgress((int)(1000.0D * position / duration));
                            }
                        } catch (Exception e) {
                            // progress updates are best effort
                        }

                        // Milliseconds are split into whole minutes and seconds: 125400 ms is
                        // 125.4 s, so minute 2 and second 5.
                        double seconds = position / 1000.0D;
                        int minute = (int)seconds / 60;
                        int second = (int)seconds % 60;
                        MediaControllerView.this.setCurrentTime(minute, second);
                        // The label is not touched here; message 3 makes the Handler read the
                        // stored minute and second and set the text.
                        MediaControllerView.this.uiHandler.sendEmptyMessage(3);
                        MediaControllerView.this.notifyProgress();
                    }

                }
            }, 0L, 1000L);
        }

    }

    /**
     * Stores the values for the next message 3; no view is touched, so it is callable from the
     * timer thread.
     */
    private void setCurrentTime(int minute, int second) {
        this.currentSecond = second;
        this.currentMinute = minute;
    }

    /**
     * Stops the timer and disables seeking. Unless a definition switch is underway, it also resets
     * to the ended state: labels back to zero, play icon restored, and the bars shown with a fresh
     * 5 s hide.
     */
    @Override
    public void hideControls() {
        if(this.seekBarViewModel != null) {
            this.seekBarViewModel.getSeekBar().setEnabled(false);
        }

        if(this.progressTimer != null) {
            this.progressTimer.cancel();
            this.progressTimer = null;
        }

        if(!this.isSwitchingDefinition) {
            this.setVideoState(IVideoController.VideoState.PLAY_END);
            if(this.totalTimeText != null) {
                // The placeholder keeps the leading slash in orientation 1, matching setTotalTime.
                if(VideoUtils.getOrientation(this.context) == 1) {
                    this.totalTimeText.setText("/00:00");
                } else {
                    this.totalTimeText.setText("00:00");
                }
            }

            if(this.currentTimeText != null) {
                this.currentTimeText.setText("00:00");
            }

            if(this.seekBarViewModel != null) {
                this.seekBarViewModel.getSeekBar().setProgress(0);
            }

            if(this.playButton != null) {
                this.playButton.setImageDrawable(this.createStateDrawable("control_icon_play_n.png", "control_icon_play_s.png", VideoUtils.DIRECTORY.CONTROLLERBASE));
            }

            this.uiHandler.removeMessages(1);
            this.showControls2();
            this.uiHandler.sendEmptyMessageDelayed(1, 5000L);
        }

    }

    /**
     * Formats milliseconds as mm:ss with minutes not wrapped at 60: 185000 gives "03:05" and
     * 3725000 gives "62:05". Orientation 1 and full screen add a leading slash.
     */
    private void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
        if(VideoUtils.getOrientation(this.context) == 1) {
            this.totalTimeText.setText("/" + String.format("%02d:%02d", new Object[]{Integer.valueOf(totalTime / 1000 / 60), Integer.valueOf(totalTime / 1000 % 60)}));
        } else if(!this.isFullScreen) {
            this.totalTimeText.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf(totalTime / 1000 / 60), Integer.valueOf(totalTime / 1000 % 60)}));
        } else {
            this.totalTimeText.setText("/" + String.format("%02d:%02d", new Object[]{Integer.valueOf(totalTime / 1000 / 60), Integer.valueOf(totalTime / 1000 % 60)}));
        }

    }

    /**
     * Same formatting for the remaining-time text, without the field update; the slash is added
     * only in orientation 1.
     */
    private void setTotleTimeAfter(int time) {
        if(VideoUtils.getOrientation(this.context) == 1) {
            this.totalTimeAfterText.setText("/" + String.format("%02d:%02d", new Object[]{Integer.valueOf(time / 1000 / 60), Integer.valueOf(time / 1000 % 60)}));
        } else {
            this.totalTimeAfterText.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf(time / 1000 / 60), Integer.valueOf(time / 1000 % 60)}));
        }

    }

    /**
     * Prepares the view for playback start: shows the bars if already visible or rebuilds the
     * layout, enables seeking, sets PLAY_START, clears the near-end and definition-switch flags,
     * then refreshes title, definition label and panels.
     */
    @Override
    public void attachContext(Context context) {
        // A visible bottom bar only needs to be shown again; otherwise the full rebuild with state
        // 103 recreates the bars.
        if(this.bottomBar != null && this.bottomBar.getVisibility() == 0) {
            this.showControls2();
        } else {
            this.handleStateChange(103);
        }

        if(this.seekBarViewModel != null) {
            this.seekBarViewModel.getSeekBar().setClickable(true);
        }

        this.hideTimeControls();
        // Resetting nearEndNotified here lets the near-end callback fire again for this playback.
        this.setVideoState(IVideoController.VideoState.PLAY_START);
        this.nearEndNotified = false;
        this.isSwitchingDefinition = false;
        this.playButton.setImageDrawable(this.createStateDrawable("control_icon_pause_n.png", "control_icon_pause_s.png", VideoUtils.DIRECTORY.CONTROLLERBASE));
        if(this.bottomBar.getVisibility() == 0) {
            this.uiHandler.removeMessages(1);
            this.uiHandler.sendEmptyMessageDelayed(1, 5000L);
        }

        if(this.seekBarViewModel != null) {
            this.seekBarViewModel.getSeekBar().setEnabled(true);
        }

        if(this.videoController != null && this.videoController.getVideoInfo() != null && this.videoController.getVideoInfo().getVideoId() != null) {
            this.titleText.setText(this.videoController.getVideoInfo().getVideoId());
        }

        String definitionName;
        if(this.videoController != null && this.videoController.getVideoInfo() != null && this.videoController.getVideoInfo().getCurrentDefinition() != null && !TextUtils.isEmpty(this.videoController.getVideoInfo().getCurrentDefinition().getDefnCode())) {
            definitionName = this.videoController.getVideoInfo().getCurrentDefinition().getDefnCode();
            if(definitionName.length() > 2) {
                this.definitionButton.setText(definitionName.substring(0, 2));
            } else {
                this.definitionButton.setText(definitionName);
            }
        }

        // The definition panel is rebuilt for the new video whenever its list and current
        // definition are both known.
        if(this.videoController != null && this.videoController.getVideoInfo() != null && this.videoController.getVideoInfo().getDefinitionList() != null && this.videoController.getVideoInfo().getCurrentDefinition() != null && this.videoController.getVideoInfo().getCurrentDefinition().getDefnCode() != null) {
            this.showDefinitionList(this.videoController.getVideoInfo().getDefinitionList(), this.videoController.getVideoInfo().getCurrentDefinition().getDefnName());
        }

        // The old more panel is hidden, released and removed before it is replaced.
        if(this.showMoreViewModel != null) {
            this.showMoreViewModel.getView().setVisibility(8);
            this.showMoreViewModel.release();
            this.showMoreViewModel.onDestroy();
            this.removeView(this.showMoreViewModel.getView());
            this.showMoreViewModel = null;
        }

        // The fresh more panel fills the frame, stays gone until showMorePanel, and closes through
        // moreViewClick when its background is tapped.
        this.showMoreViewModel = new VideoShowMoreViewModel(this.context, this.videoBuilder, this.videoController);
        this.showMoreViewModel.setVideoBuilder(this.videoBuilder);
        VideoUtils.setBackground(this.showMoreViewModel.getView(), VideoUtils.loadDrawable("ic_player_controller_bg_new.9.png", VideoUtils.DIRECTORY.COMMON, this.context, VideoUtils.density / 2.0F));
        LayoutParams showMoreParams = new LayoutParams(-1, -1);
        showMoreParams.gravity = 17;
        this.showMoreViewModel.getView().setOnClickListener(this.moreViewClick);
        this.addView(this.showMoreViewModel.getView(), showMoreParams);
        this.showMoreViewModel.getView().setVisibility(8);
    }

    /**
     * Records the size used by the gesture maths and, after the first call, queues a rebuild with
     * state 103 so the bars match the new size and orientation.
     */
    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        this.viewWidth = width;
        this.viewHeight = height;
        // The first size change after construction only moves sizeInitState to 1, as the
        // constructor already built the bars for this layout.
        if(this.sizeInitState != 0) {
            Message message = new Message();
            message.what = 4;
            message.arg1 = 103;
            this.uiHandler.sendMessage(message);
        } else {
            this.sizeInitState = 1;
        }

        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Posts a VideoStateChangeEvent with the old and new state to the default EventBus, only when
     * the state actually changes; setting the same state twice posts nothing.
     */
    private void setVideoState(IVideoController.VideoState state) {
        if(this.videoState != state) {
            IVideoController.VideoState previousState = this.videoState;
            this.videoState = state;
            EventBus.getDefault().post(new IVideoController.VideoStateChangeEvent(previousState, state));
        }

    }

    /**
     * Builds the centred 90 x 80 dp volume overlay with an icon and a percentage label; it starts
     * gone and onScroll fills and shows it.
     */
    private void initVolumeView() {
        this.volumeLayout = new LinearLayout(this.context);
        this.volumeLayout.setGravity(17);
        LinearLayout contentLayout = new LinearLayout(this.context);
        contentLayout.setGravity(17);
        VideoUtils.setBackground(contentLayout, VideoUtils.loadDrawable("ic_player_controller_bg_new.9.png", VideoUtils.DIRECTORY.COMMON, this.context, VideoUtils.density / 2.0F));
        contentLayout.setOrientation(1);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(-2, -2);
        this.volumeIcon = new ImageView(this.context);
        this.volumeIcon.setImageDrawable(VideoUtils.loadDrawable("control_volume_center.png", VideoUtils.DIRECTORY.CONTROLLERBASE, this.context, VideoUtils.density / 2.0F));
        contentLayout.addView(this.volumeIcon, itemParams);
        this.volumeText = new TextView(this.context);
        this.volumeText.setText("8%");
        this.volumeText.setTextColor(-1);
        this.volumeText.setTextSize(14.0F);
        itemParams.topMargin = (int)(4.0F * VideoUtils.density);
        contentLayout.addView(this.volumeText, itemParams);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams((int)(90.0F * VideoUtils.density), (int)(80.0F * VideoUtils.density));
        contentParams.gravity = 17;
        this.volumeLayout.addView(contentLayout, contentParams);
        LinearLayout.LayoutParams volumeParams = new LinearLayout.LayoutParams(-1, -1);
        volumeParams.gravity = 17;
        this.volumeLayout.setVisibility(8);
        this.addView(this.volumeLayout, volumeParams);
    }

    /**
     * Builds the matching seek overlay; its icon is empty until updateSeekPreview picks the
     * forward or back image.
     */
    private void initSeekView() {
        this.seekLayout = new LinearLayout(this.context);
        this.seekLayout.setGravity(17);
        LinearLayout contentLayout = new LinearLayout(this.context);
        contentLayout.setGravity(17);
        VideoUtils.setBackground(contentLayout, VideoUtils.loadDrawable("ic_player_controller_bg_new.9.png", VideoUtils.DIRECTORY.COMMON, this.context, VideoUtils.density / 2.0F));
        contentLayout.setOrientation(1);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(-2, -2);
        this.seekIcon = new ImageView(this.context);
        contentLayout.addView(this.seekIcon, itemParams);
        this.seekTimeText = new TextView(this.context);
        this.seekTimeText.setText("00:00");
        this.seekTimeText.setTextColor(-1);
        this.seekTimeText.setTextSize(14.0F);
        itemParams.topMargin = (int)(4.0F * VideoUtils.density);
        contentLayout.addView(this.seekTimeText, itemParams);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams((int)(90.0F * VideoUtils.density), (int)(80.0F * VideoUtils.density));
        contentParams.gravity = 17;
        this.seekLayout.addView(contentLayout, contentParams);
        LinearLayout.LayoutParams seekParams = new LinearLayout.LayoutParams(-1, -1);
        seekParams.gravity = 17;
        this.seekLayout.setVisibility(8);
        this.addView(this.seekLayout, seekParams);
    }

    /**
     * Turns a horizontal drag ratio (distance over view width) into seekTarget, updates the
     * overlay icon and time, and moves the seek bar as a preview; the actual seek happens on
     * finger lift.
     */
    private void updateSeekPreview(float offsetRatio) {
        if(this.videoController != null) {
            long duration = this.videoController.getDuration();
            // Since && binds tighter than ||, the overlays are hidden when the duration is 0 and
            // either the drag goes backwards while idle or playback has ended.
            if(duration == 0L && (offsetRatio < 0.0F && this.videoState == IVideoController.VideoState.PLAY_IDLE || this.videoState == IVideoController.VideoState.PLAY_END)) {
                if(this.seekLayout.getVisibility() != 8) {
                    this.seekLayout.setVisibility(8);
                }

                if(this.volumeLayout.getVisibility() != 8) {
                    this.volumeLayout.setVisibility(8);
                }
            } else {
                long position = this.videoController.getCurrentPosition();
                if(position < 0L) {
                    position = 0L;
                }

                // Videos longer than 2 minutes move a quarter of the duration (times 1.01) per
                // full-width drag: duration 600000, ratio 0.5 and position 100000 give 175750.
                // Shorter ones move 4 minutes per full width, so a ratio of 0.25 adds 60000 ms.
                if(duration > 120000L) {
                    this.seekTarget = (long)((float)(duration / 4L) * offsetRatio * 1.01F) + position;
                } else {
                    this.seekTarget = (long)(4.0F * offsetRatio * 60.0F * 1000.0F) + position;
                }

                // The direction icon is chosen from the unclamped target, before it is limited
                // below.
                if(this.seekTarget > position) {
                    this.seekIcon.setImageDrawable(VideoUtils.loadDrawable("img_drag_forward.png", VideoUtils.DIRECTORY.CONTROLLERBASE, this.context, VideoUtils.density / 2.0F));
                } else {
                    this.seekIcon.setImageDrawable(VideoUtils.loadDrawable("img_drag_back.png", VideoUtils.DIRECTORY.CONTROLLERBASE, this.context, VideoUtils.density / 2.0F));
                }

                // The target is kept at least 3 s before the end and not below 0.
                if(this.seekTarget > duration - 3000L) {
                    this.seekTarget = duration - 3000L;
                } else if(this.seekTarget < 0L) {
                    this.seekTarget = 0L;
                }

                this.seekTimeText.setText(String.format("%02d:%02d", new Object[]{Long.valueOf(this.seekTarget / 1000L / 60L), Long.valueOf(this.seekTarget / 1000L % 60L)}));
                if(duration > 0L) {
                    // Preview progress uses the same thousandths scale as the timer.
                    this.seekBarViewModel.getSeekBar().setProgress((int)(this.seekTarget * 1000L / duration));
                }

            }
        }
    }

    /**
     * Removing pending messages of the same code first means a repeated tap pushes the deadline
     * back instead of queueing extra hides.
     */
    private void sendDelayedMessage(int what, long delayMillis) {
        if(this.uiHandler != null) {
            this.uiHandler.removeMessages(what);
            this.uiHandler.sendEmptyMessageDelayed(what, delayMillis);
        }

    }

    public void setViewVisibility(int visibility) {
        this.setVisibility(visibility);
    }

    /**
     * Not available makes the danmu button invisible and stops later rebuilds from adding it.
     * Available marks it for rebuilds and, in landscape, shows the button and restarts danmaku if
     * it is switched on.
     */
    public void updateDanmuState(boolean available) {
        if(!available && this.videoBuilder.showCompleteView && this.danmuButton != null) {
            this.danmuButton.setVisibility(4);
            this.isDanmuAvailable = false;
        } else if(this.videoBuilder.showCompleteView && this.danmuButton != null) {
            if(this.isLandscape) {
                this.danmuButton.setVisibility(0);
                if(this.isDanmuOn && this.videoController != null) {
                    this.videoController.showDanmaku();
                }
            }

            this.isDanmuAvailable = true;
        }
    }

    /**
     * Only the icon and state change; the pause itself is left to the caller.
     */
    @Override
    public void onPause() {
        if(this.playButton != null) {
            this.playButton.setImageDrawable(this.createStateDrawable("control_icon_play_n.png", "control_icon_play_s.png", VideoUtils.DIRECTORY.CONTROLLERBASE));
            this.setVideoState(IVideoController.VideoState.PLAY_PAUSE);
        }

    }

    @Override
    public void onResume() {
        if(this.playButton != null) {
            this.playButton.setImageDrawable(this.createStateDrawable("control_icon_pause_n.png", "control_icon_pause_s.png", VideoUtils.DIRECTORY.CONTROLLERBASE));
            this.setVideoState(IVideoController.VideoState.PLAY_START);
        }

    }

    /**
     * Stores the flag as isFullScreen and queues a rebuild (message 4 with state 103), so the
     * bottom bar switches between the play button and the lock overlay.
     */
    @Override
    public void setControlsVisible(boolean visible) {
        this.isFullScreen = visible;
        if(this.uiHandler != null) {
            Message message = new Message();
            message.what = 4;
            message.arg1 = 103;
            this.uiHandler.sendMessage(message);
        }

    }

    @Override
    public boolean isControllerShowing() {
        return this.isDanmuOn;
    }

    /**
     * Stops the timer and releases the three view models; the child views stay attached to the
     * frame.
     */
    @Override
    public void release() {
        if(this.progressTimer != null) {
            this.progressTimer.cancel();
            this.progressTimer = null;
        }

        if(this.seekBarViewModel != null) {
            this.seekBarViewModel.release();
        }

        if(this.batteryViewModel != null) {
            this.batteryViewModel.release();
        }

        if(this.showMoreViewModel != null) {
            this.showMoreViewModel.release();
        }

    }

    /**
     * Receives taps and scrolls from the gesture detector and drives the show or hide toggle, the
     * volume overlay and the seek preview of the enclosing view.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private float distanceX;
        private float distanceY;
        private int targetVolume;
        private float volumePercent;

        private GestureListener() {
        }

        /**
         * With a panel open, a tap closes it through hideAllPanels; otherwise it toggles the bars,
         * scheduling the auto-hide only when they are shown.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            if(!MediaControllerView.this.isPopupShowing) {
                if(MediaControllerView.this.controlsVisible) {
                    MediaControllerView.this.controlsVisible = false;
                    MediaControllerView.this.hideControls2();
                    MediaControllerView.this.uiHandler.removeMessages(1);
                } else {
                    MediaControllerView.this.controlsVisible = true;
                    MediaControllerView.this.showControls2();
                    MediaControllerView.this.uiHandler.sendEmptyMessageDelayed(1, 5000L);
                }
            } else {
                MediaControllerView.this.hideAllPanels();
                MediaControllerView.this.uiHandler.removeMessages(8);
            }

            return true;
        }

        /**
         * Scrolls are ignored while the definition or more panel is visible. The framework's
         * deltaX and deltaY are the change since the previous scroll callback, while distanceX and
         * distanceY below are totals since the finger went down.
         */
        @Override
        public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float deltaX, float deltaY) {
            if(downEvent != null && moveEvent != null && (MediaControllerView.this.definitionLayout == null || MediaControllerView.this.definitionLayout.getVisibility() != 0) && (MediaControllerView.this.showMoreViewModel == null || MediaControllerView.this.showMoreViewModel.getView().getVisibility() != 0)) {
                if(MediaControllerView.this.videoController != null) {
                    MediaControllerView.this.videoController.onUserInteraction();
                }

                // distanceY is down minus current, so it is positive when the finger moves up.
                this.distanceX = moveEvent.getX() - downEvent.getX();
                this.distanceY = downEvent.getY() - moveEvent.getY();
                // A vertical drag needs more than 10 px in total and a mainly vertical latest
                // step, and cannot start once the gesture was taken as a seek.
                if(Math.abs(this.distanceY) > 10.0F && Math.abs(deltaY) > Math.abs(deltaX) && MediaControllerView.this.gestureType != 2) {
                    MediaControllerView.this.gestureType = 3;
                    // Volume scales with drag height: with maximum 15, view height 1000 px, a 500
                    // px upward drag and start volume 3, 1.08 x 500 x 15 / 1000 = 8.1 becomes 8,
                    // giving 11 before clamping to 0 to max.
                    this.targetVolume = (int)(1.08F * this.distanceY * MediaControllerView.this.maxVolume / MediaControllerView.this.viewHeight) + MediaControllerView.this.startVolume;
                    if(this.targetVolume < 0) {
                        this.targetVolume = 0;
                    }

                    if(this.targetVolume > MediaControllerView.this.maxVolume) {
                        this.targetVolume = MediaControllerView.this.maxVolume;
                    }

                    // Percentage of the maximum, truncated for display: 11 of 15 shows "73%". The
                    // volume is set with no flags, so no system volume UI appears.
                    this.volumePercent = (float)this.targetVolume / MediaControllerView.this.maxVolume * 100.0F;
                    MediaControllerView.this.audioManager.setStreamVolume(3, this.targetVolume, 0);
                    if(MediaControllerView.this.volumeLayout.getVisibility() != 0) {
                        MediaControllerView.this.volumeLayout.setVisibility(0);
                    }

                    if(MediaControllerView.this.seekLayout.getVisibility() != 8) {
                        MediaControllerView.this.seekLayout.setVisibility(8);
                    }

                    MediaControllerView.this.volumeText.setText(Integer.toString((int)this.volumePercent) + "%");
                    if(this.targetVolume == 0) {
                        MediaControllerView.this.volumeIcon.setImageDrawable(VideoUtils.loadDrawable("control_volume_center_mute.png", VideoUtils.DIRECTORY.CONTROLLERBASE, MediaControllerView.this.context, VideoUtils.density / 2.0F));
                    } else {
                        MediaControllerView.this.volumeIcon.setImageDrawable(VideoUtils.loadDrawable("control_volume_center.png", VideoUtils.DIRECTORY.CONTROLLERBASE, MediaControllerView.this.context, VideoUtils.density / 2.0F));
                    }
                } else if(Math.abs(this.distanceX) > 10.0F && Math.abs(deltaX) > Math.abs(deltaY) && MediaControllerView.this.gestureType != 3 && MediaControllerView.this.videoController != null && MediaControllerView.this.videoController.getVideoInfo() != null && MediaControllerView.this.videoController.getVideoInfo().getVideoDuration() != 1) {
                    MediaControllerView.this.gestureType = 2;
                    // Entering drag mode once per gesture pauses timer updates and message 1's
                    // auto-hide, and keeps the bars on screen during the seek.
                    if(MediaControllerView.this.seekBarViewModel != null && !MediaControllerView.this.seekBarViewModel.isDragging()) {
                        MediaControllerView.this.seekBarViewModel.startDragging();
                        MediaControllerView.this.controlsVisible = true;
                        MediaControllerView.this.showControls2();
                        MediaControllerView.this.uiHandler.removeMessages(1);
                    }

                    if(MediaControllerView.this.seekLayout.getVisibility() != 0) {
                        MediaControllerView.this.seekLayout.setVisibility(0);
                    }

                    if(MediaControllerView.this.volumeLayout.getVisibility() != 8) {
                        MediaControllerView.this.volumeLayout.setVisibility(8);
                    }

                    // The ratio is total horizontal distance over view width: 250 px on a 1000 px
                    // wide view gives 0.25.
                    MediaControllerView.this.updateSeekPreview(this.distanceX / MediaControllerView.this.viewWidth);
                }
            }

            return true;
        }
    }
}
