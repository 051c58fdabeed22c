/*
 * Shows a draggable floating bubble for the voice channel the user has joined, on top of the
 * current activity's window, and opens the chat screen when the bubble is tapped. A single lazily
 * created FloatingLayer builds its view, window parameters and touch handling once, then registers
 * itself with EventBus and as the FloatingLayerProtocol service. showWithRecovery checks the
 * channel in props against the live voice room, binds a VoiceChatPresenter, and attaches the view
 * using the activity's window token. If that token is not ready yet, GetTokenRunnable retries on
 * the main thread. destroy detaches everything and clears the singleton, so the next getInstance
 * builds a fresh layer.
 */
package com.tencent.wegame.gamevoice.floatinglayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.ChatProps;
import com.tencent.wegame.bean.JoinChannelBean;
import com.tencent.wegame.bean.MicStatusItem;
import com.tencent.wegame.bean.MicUserInfosBean;
import com.tencent.wegame.bean.MusicListBean;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.event.ChannelInfoChangedEvent;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.FloatingLayerProtocol;
import com.tencent.wegame.framework.services.business.KeepLiveServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.base.BaseChatPresenter;
import com.tencent.wegame.gamevoice.chat.base.ChatActivity;
import com.tencent.wegame.gamevoice.chat.entity.extra.PraiseExt;
import com.tencent.wegame.gamevoice.chat.entity.extra.QuickBattleExt;
import com.tencent.wegame.gamevoice.chat.props.ChatContext;
import com.tencent.wegame.gamevoice.chat.scene.VoiceChatPresenter;
import com.tencent.wegame.gamevoice.chat.scene.VoiceRoomInterface;
import com.tencent.wegame.greendao.model.Msg;
import com.tencent.wgroom.RoomProxyV2;
import com.tencent.wgroom.Service.WGRoomServerInstance;
import com.tencent.wgroom.sdk.WGRoomUserItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FloatingLayer implements VoiceRoomInterface {
    private static final String TAG = "FLOATINGLAYER";

    /**
     * Shared singleton; destroy resets it to null, and getInstance then builds a new layer that
     * registers again with EventBus and the service manager.
     */
    private static FloatingLayer instance;

    /**
     * Main-thread handler that paces GetTokenRunnable's retries, so those retries always touch
     * views on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private WindowManager.LayoutParams layoutParams;
    private View rootView;
    private TextView titleView;
    private View closeView;
    private ImageView heroHeadView;
    private WindowManager windowManager;

    private int screenWidth;
    private int screenHeight;

    /**
     * lastRawX/lastRawY keep the ACTION_DOWN position for the whole gesture, while
     * touchDownRawX/touchDownRawY are moved to the latest point on each ACTION_MOVE.
     */
    private float lastRawX;
    private float lastRawY;
    private float touchDownRawX;
    private float touchDownRawY;
    private BigDecimal touchDownTime;

    private boolean hasMoved = false;

    private ChatProps props;
    private GetTokenRunnable getTokenRunnable;
    private Context appContext;
    private VoiceChatPresenter chatPresenter;

    /**
     * When false, hideContentIfNeeded hides the bubble's content view for any activity.
     */
    public static boolean isVoiceChatFragmentFinishing = true;





    /**
     * Only the first call's context matters, and only its application context is kept; later calls
     * return the existing layer and ignore their argument.
     */
    public static FloatingLayer getInstance(Context context) {
        if (instance == null) {
            synchronized (FloatingLayer.class) {
                if (instance == null) {
                    instance = new FloatingLayer(context);
                }
            }
        }
        return instance;
    }

    /**
     * Service that other modules reach through WGServiceManager; each method checks
     * isInstanceCreated first, so a call never creates the layer.
     */
    private static FloatingLayerProtocol serviceProtocol = new FloatingLayerProtocol() {
        @Override
        public long getLayerId() {

            // Returns the joined channel's id, or -1 when there is no layer, no channel bean or no
            // base info.
            if (isInstanceCreated()) {
                JoinChannelBean joinChannelBean = getInstance(ContextHolder.getApplication()).getChannelBean();
                if (joinChannelBean != null && joinChannelBean.channel_base_info != null) {
                    return joinChannelBean.channel_base_info.channel_id;
                }
            }
            return -1;
        }

        @Override
        public boolean isLayerShowing(long channelid) {
            if (isInstanceCreated()) {
                JoinChannelBean joinChannelBean = getInstance(ContextHolder.getApplication()).getChannelBean();
                // A match needs a positive id equal to the current channel; the method then opens
                // the chat screen through triggerChatClick and returns its result, not just a
                // visibility flag.
                if (joinChannelBean != null && joinChannelBean.channel_base_info != null && channelid > 0 && joinChannelBean.channel_base_info.channel_id == channelid) {
                    return getInstance(ContextHolder.getApplication()).triggerChatClick();
                }
            }
            return false;
        }

        @Override
        public void dismiss() {
            if (isInstanceCreated() && instance != null) {
                // Goes through the close button, so it gets the same voice-room-connecting check
                // and quitChannel path as a user tap.
                instance.performCloseClick();
            }
        }
    };

    private FloatingLayer(Context context) {
        appContext = context.getApplicationContext();
        initView();
        initWindowManager();
        initLayoutParams();
        initTouchListener();
        EventBus.getDefault().register(FloatingLayer.this);
        // Unregistering first replaces any protocol left behind by an earlier, destroyed instance
        // with this one.
        WGServiceManager.getInstance().unregisterService(FloatingLayerProtocol.class);
        WGServiceManager.getInstance().registerService(FloatingLayerProtocol.class, serviceProtocol);

    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Does nothing until showWithRecovery has set up props and a presenter.
            if (props != null && chatPresenter != null) {
                ChatContext chatContext = new ChatContext();

                chatContext.context = appContext;

                // Hands the presenter's current chat items to the chat screen through props, so it
                // opens with the messages already loaded.
                props.setExtraData((ArrayList) chatPresenter.getChatItems());
                chatContext.props = props;

                ChatActivity.launch(chatContext);
                StatisticUtils.report(600, 23975);
            }
        }
    };

    /**
     * Runs the tap action directly; returns false only when the listener or root view is missing,
     * which never happens once the constructor has finished.
     */
    public boolean triggerChatClick() {
        if (clickListener != null && rootView != null) {
            clickListener.onClick(rootView);
            return true;
        }
        return false;
    }

    public static boolean isInstanceCreated() {
        return instance != null;
    }

    public void setProps(ChatProps props) {
        this.props = props;
        // Only logs the channel bean derived from the new props.
        TLog.e("FLOATINGLAYER", "setProps getChannelBean = " + new Gson().toJson(getChannelBean()));
    }

    public ChatProps getProps() {
        return props;
    }

    private void initView() {
        rootView = LayoutInflater.from(appContext).inflate(R.layout.layout_floatinglayer, null);
        titleView = (TextView) rootView.findViewById(R.id.title);
        closeView = rootView.findViewById(R.id.close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a GVOICE room is still connecting (ready state 1), closing is refused and
                // a waiting toast is shown instead, so the channel is not quit mid-join.
                if (WGRoomServerInstance.getInstance().isVoiceRoomReady() == 1 && WGRoomServerInstance.getInstance().getVoiceEngineType() == RoomProxyV2.VoiceEngine.GVOICE.getCode()) {
                    TLog.i(TAG, "mClose click 正在连接语音房间，请稍后...");
                    WGToast.showToast(ContextHolder.getApplication(), ContextHolder.getApplication().getString(R.string.waiting_join_room));
                } else {
                    if (chatPresenter != null) {
                        TLog.i(TAG, "下麦原因 点击app内悬浮球关闭按钮");
                        // Quitting is left to the presenter; the view itself is removed later
                        // through destroy.
                        chatPresenter.quitChannel(true);
                        StatisticUtils.report(600, 23976);
                    }
                }
            }
        });
        heroHeadView = (ImageView) rootView.findViewById(R.id.hero_head_view);
    }

    private void performCloseClick() {
        if (closeView != null) {
            closeView.performClick();
        }
    }

    private void initWindowManager() {
        windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
    }

    private void initLayoutParams() {
        screenWidth = appContext.getResources().getDisplayMetrics().widthPixels;
        screenHeight = appContext.getResources().getDisplayMetrics().heightPixels;
        // An attached-dialog window type has to carry the parent activity's window token, which is
        // why showWithRecovery and GetTokenRunnable set layoutParams.token before addView.
        // NOT_FOCUSABLE leaves key input with the activity underneath.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,

                PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.x = 0;
        // Integer math puts the bubble at two thirds of the height, e.g. 1920 / 6 * 4 = 1280 px
        // from the top, at the left edge.
        layoutParams.y = appContext.getResources().getDisplayMetrics().heightPixels / 6 * 4;
    }

    private void initTouchListener() {
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownRawX = event.getRawX();
                        touchDownRawY = event.getRawY();
                        lastRawX = touchDownRawX;
                        lastRawY = touchDownRawY;

                        touchDownTime = BigDecimal.valueOf(System.currentTimeMillis());

                        hasMoved = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Measured from the ACTION_DOWN point, because lastRawX/lastRawY are not
                        // updated during moves, so this is the total drag distance.
                        float xOffsetMidMove = event.getRawX() - lastRawX;
                        float yOffsetMidMove = event.getRawY() - lastRawY;

                        // Delta since the previous move event; adding it to the window position
                        // makes the bubble follow the finger step by step.
                        float xOffset = event.getRawX() - touchDownRawX;
                        float yOffset = event.getRawY() - touchDownRawY;

                        layoutParams.x += xOffset;
                        layoutParams.y += yOffset;

                        touchDownRawX = event.getRawX();
                        touchDownRawY = event.getRawY();

                        if (layoutParams.x < 0) {
                            layoutParams.x = 0;
                        }
                        // Clamps the bubble inside the screen; the bottom limit keeps two bubble
                        // heights free, e.g. screen 1920 and view 120 gives a maximum y of 1680.
                        if (layoutParams.x > screenWidth - rootView.getWidth()) {
                            layoutParams.x = screenWidth - rootView.getWidth();
                        }
                        if (layoutParams.y < 0) {
                            layoutParams.y = 0;
                        }
                        if (layoutParams.y > screenHeight - rootView.getHeight() * 2) {
                            layoutParams.y = screenHeight - rootView.getHeight() * 2;
                        }

                        try {
                            // Can fail if the view is not attached at that moment; the failure is
                            // only logged and the drag continues.
                            windowManager.updateViewLayout(rootView, layoutParams);
                        } catch (Exception e) {
                            Log.d(TAG, e.toString());
                        }

                        // Once the finger has gone more than 30 px in either axis from where it
                        // went down, the gesture can no longer count as a tap, even if the finger
                        // comes back.
                        if ((Math.abs(xOffsetMidMove) > 30) || (Math.abs(yOffsetMidMove) > 30)) {
                            hasMoved = true;
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:

                        // CANCEL is handled like UP, so a cancelled touch can still trigger the
                        // tap action.
                        BigDecimal touchUpTime = BigDecimal.valueOf(System.currentTimeMillis());

                        // a short touch without dragging counts as a click
                        if (hasMoved) {

                        } else {
                            // Only presses shorter than 150 ms count, e.g. down at 1000 and up at
                            // 1120 gives 120 and opens the chat; 200 ms does not.
                            if (Math.abs(touchUpTime.subtract(touchDownTime).floatValue()) < 150) {
                                if (clickListener != null) {
                                    clickListener.onClick(rootView);
                                }
                            }
                        }
                        break;
                }
                // Returning false lets the view's own touch handling run as well; taps are
                // dispatched by hand above.
                return false;
            }
        });
    }

    public void show(Activity activity) {
        // Same as showWithRecovery with no self-heal and one allowed retry.
        showWithRecovery(activity, false, true);
    }

    public void showWithRecovery(final Activity activity, final boolean selfheal, boolean retry) {
        TLog.e(TAG, "show activity = " + activity + " selfheal = " + selfheal + " retry = " + retry + " isVoiceChatFragmentFinishing = " + isVoiceChatFragmentFinishing);

        // Removing first means the addView below never meets a view that is still attached, so
        // calling show again just moves the bubble to the new activity.
        removeFromWindow();

        JoinChannelBean jb = getChannelBean();
        if (jb == null) {
            TLog.e(TAG, "jb == null");
            destroy();
        } else if (activity == null || activity.isDestroyed()) {
            TLog.e(TAG, "activity == null || activity.isDestroyed()");
            destroy();
        } else {
            final long roomId = WGRoomServerInstance.getInstance().getRoomId();

            // Without self-heal, the bubble is shown only while the voice SDK is in the same room
            // as the stored channel.
            if ((!selfheal && jb.channel_base_info.voice_room_id != roomId)) {
                TLog.e(TAG, "!selfheal && jb.channel_base_info.voice_room_id(" + jb.channel_base_info.voice_room_id + ") != roomId(" + roomId + ")");
                // A room id of -1 is given one second and one more try (retry false); any other
                // mismatch, or a second -1, tears the layer down.
                if (roomId == -1 && retry) {
                    TLog.e(TAG, "roomId == -1 && retry");
                    MainLooper.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWithRecovery(activity, selfheal, false);
                        }
                    }, 1000);
                } else {
                    destroy();
                }
            } else {
                ChatContext chatContext = new ChatContext();
                chatContext.context = activity;

                if (chatPresenter != null && props != null && chatPresenter.getChatItems() != null) {
                    // Saves a copy of the old presenter's items before rebinding, so the chat
                    // history travels with the bubble to the new activity.
                    props.setExtraData(new ArrayList(chatPresenter.getChatItems()));
                }

                chatContext.props = props;

                if (chatPresenter == null) {
                    chatPresenter = new VoiceChatPresenter(FloatingLayer.this);
                }
                chatPresenter.bindContext(chatContext);

                IBinder token = null;
                try {
                    token = activity.getWindow().getDecorView().getWindowToken();
                } catch (Exception ignored) {
                }

                // If the decor view has no token yet, the previous poller drops its activity and a
                // new one starts in 300 ms. The addView below still runs with a null token, and
                // its failure is only logged.
                if (token == null) {
                    if (getTokenRunnable != null) {
                        getTokenRunnable.clearActivity();
                    }
                    mainHandler.removeCallbacks(getTokenRunnable);
                    getTokenRunnable = new GetTokenRunnable(activity);
                    mainHandler.postDelayed(getTokenRunnable, 300);
                }

                try {
                    layoutParams.token = token;
                    windowManager.addView(rootView, layoutParams);
                    rootView.findViewById(R.id.content).setVisibility(View.VISIBLE);
                    if (hideContentIfNeeded(activity)) {
                        rootView.findViewById(R.id.content).setVisibility(View.GONE);
                    }
                    rootView.setKeepScreenOn(true);
                } catch (Exception e) {
                    TLog.printStackTrace(e);
                }
                // Title and icon come from the presenter's parsed bean and are skipped when it
                // returns null.
                JoinChannelBean jb2 = chatPresenter.parseJoinChannelBean();
                if (jb2 != null) {
                    titleView.setText(jb2.channel_base_info.channel_name);
                    WGImageLoader.displayImage(jb2.channel_base_info.channel_icon, heroHeadView, R.drawable.common_default_head);
                }
                StatisticUtils.report(600, 23974);
            }
        }
    }

    private void removeFromWindow() {
        try {
            // Exceptions are swallowed so it can be called when the view was never added.
            windowManager.removeViewImmediate(rootView);
        } catch (Exception ignored) {
        }
    }

    /**
     * After this the object is unusable: its listeners are detached and the next getInstance
     * builds a new one.
     */
    public void destroy() {
        TLog.e(TAG, "destroy");
        removeFromWindow();

        if (chatPresenter != null) {
            chatPresenter.release();
        }

        chatPresenter = null;
        props = null;
        instance = null;

        if (getTokenRunnable != null) {
            // A poller that is still pending finds no activity and does nothing when it runs.
            getTokenRunnable.clearActivity();
        }

        EventBus.getDefault().unregister(FloatingLayer.this);

        if (rootView != null) {
            rootView.setOnTouchListener(null);
        }
        if (closeView != null) {
            closeView.setOnClickListener(null);
        }
    }





    /**
     * Polls up to 10 times, 300 ms apart, for the activity's window token and attaches the bubble
     * as soon as the token is available.
     */
    class GetTokenRunnable implements Runnable {
        private Activity activity;
        int retryCount = 0;

        public GetTokenRunnable(Activity activity) {
            this.activity = activity;
        }

        public void clearActivity() {
            activity = null;
        }

        @Override
        public void run() {
            // Removes any duplicate pending posts so only one poll is queued at a time.
            mainHandler.removeCallbacks(getTokenRunnable);
            mainHandler.removeCallbacks(this);
            if (activity != null) {
                //如果activity被finish了，那就算了吧
                if (activity.isFinishing() || activity.isDestroyed()) {
                    clearActivity();
                    return;
                }
                IBinder token = null;
                try {
                    token = activity.getWindow().getDecorView().getWindowToken();
                } catch (Exception ignored) {
                }
                TLog.e(TAG, "token = " + token);
                //这次拿到了
                if (token != null) {
                    try {
                        layoutParams.token = token;
                        // Removes the view first, because showWithRecovery may already have added
                        // it with a null token.
                        removeFromWindow();
                        windowManager.addView(rootView, layoutParams);
                        rootView.findViewById(R.id.content).setVisibility(View.VISIBLE);
                        if (hideContentIfNeeded(activity)) {
                            rootView.findViewById(R.id.content).setVisibility(View.GONE);
                        }
                        rootView.setKeepScreenOn(true);
                        clearActivity();
                        return;
                    } catch (Exception e) {
                        TLog.printStackTrace(e);
                    }
                }
                //拿失败了，继续
                retryCount++;
                //清掉下次获取也一样失败
                layoutParams.token = null;
                if (retryCount < 10 && layoutParams != null) {
                    mainHandler.removeCallbacks(getTokenRunnable);
                    mainHandler.removeCallbacks(this);
                    // Posts whatever runnable the field holds at this moment, which is this one
                    // unless showWithRecovery has replaced it.
                    mainHandler.postDelayed(getTokenRunnable, 300);
                } else {
                    clearActivity();
                }
            }
        }
    }

    @Override
    public void onStart2() {
        destroy();
    }

    /**
     * This and the callbacks below have empty bodies, so room, mic and message updates from the
     * presenter never change the bubble.
     */
    @Override
    public void onResume2() {

    }

    @Override
    public void onStop2() {

    }

    @Override
    public void setChatPresenter(BaseChatPresenter presenter) {

    }

    @Override
    public void onMsgReceived(Msg msg) {

    }

    @Override
    public void onMsgRemoved(Msg msg) {

    }

    @Override
    public void onMicStatusUpdated(final List<MicUserInfosBean> micUsers, List<MicStatusItem> micStatusList, final boolean isMicListAvaliable, final int micSerNpm) {

    }

    @Override
    public void onRoomUsersUpdated(List<WGRoomUserItem> infoList) {

    }

    @Override
    public void onCountChanged(int count) {

    }

    @Override
    public void onItemsInserted(int pre, int cur, boolean isSameChannel) {

    }

    @Override
    public void scrollToItem(int status, boolean isSpeaker) {

    }

    @Override
    public void onTimeUpdated(long time) {

    }

    @Override
    public void onModeChanged(int mode) {

    }

    @Override
    public void notifyDataChanged(boolean isSpeaker) {

    }

    @Override
    public void setControlsEnabled(boolean controlsEnabled, boolean isSpeaker) {

    }

    @Override
    public void onPraiseReceived(PraiseExt ext) {

    }

    @Override
    public void onMusicListUpdated(MusicListBean result) {

    }

    @Override
    public void onQuickBattleReceived(QuickBattleExt ext) {

    }


    /**
     * Hides the content view itself, for launch, share-to-channel, chat or keep-alive activities,
     * or whenever isVoiceChatFragmentFinishing is false. It always returns false, so the callers'
     * own GONE branch never runs.
     */
    private boolean hideContentIfNeeded(Activity activity) {
        if (activity != null) {
            KeepLiveServiceProtocol protocol = WGServiceManager.getService(KeepLiveServiceProtocol.class);
            // No registered keep-alive service counts as not keep-alive.
            boolean isKeep = protocol != null ? protocol.isKeepLiveActivity(activity) : false;

            if (activity.getClass().getSimpleName().contains("LaunchActivity")
                    || activity.getClass().getSimpleName().contains("ShareToChannelActivity")
                    || activity instanceof ChatActivity || isKeep) {
                rootView.findViewById(R.id.content).setVisibility(View.GONE);
            } else if (!isVoiceChatFragmentFinishing) {
                rootView.findViewById(R.id.content).setVisibility(View.GONE);
            }
        }
        return false;
    }

    @Nullable
    public JoinChannelBean getChannelBean() {
        // Returns a bean only when props holds a JoinChannelBean that has base info; callers treat
        // null as "no channel joined".
        if (props != null && props.data != null && props.data instanceof JoinChannelBean) {
            JoinChannelBean result = (JoinChannelBean) props.data;
            if (result.channel_base_info != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * Runs on the main thread, so it can write to the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 5)
    public void onChannelInfoChanged(ChannelInfoChangedEvent event) {
        final JoinChannelBean jb = getChannelBean();
        // Events that arrive before a channel is set, or after destroy, are ignored.
        if (event == null || jb == null || jb.channel_base_info == null) {
            return;
        }

        jb.channel_base_info.channel_icon = event.channelName;
        jb.channel_base_info.channel_name = event.channelIcon;
        // The null checks cover events that arrive before the views exist.
        if (titleView != null) {
            titleView.setText(jb.channel_base_info.channel_name);
        }
        if (heroHeadView != null) {
            WGImageLoader.displayImage(jb.channel_base_info.channel_icon, heroHeadView, R.drawable.common_default_head);
        }
    }


}
