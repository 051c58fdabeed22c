/*
 * Runs the voice-room chat screen. It takes channel details from the JoinChannelBean held in
 * chatContext.props.data and shows the title, online count, favorite state, mic seats, music,
 * quick-battle and praise effects. Room state arrives through the VoiceRoomInterface callbacks,
 * and user actions go back out through presenter2. Lifecycle methods handle several shared pieces
 * of state: the keep-screen-on window flag, event-bus registration, and the static FloatingLayer
 * finishing flag and props. The FloatingLayer work runs only when the running package matches the
 * hard-coded package name. In initViews, loadChannelBase must run before the mic layout is chosen,
 * because that choice reads channelBean.mic_pos_num.
 */
package com.tencent.wegame.gamevoice.chat.scene;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tencent.common.log.TLog;
import com.tencent.gamejoy.photopicker.SelectPictureDialog;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.bean.JoinChannelBean;
import com.tencent.wegame.bean.MicStatusItem;
import com.tencent.wegame.bean.MicUserInfosBean;
import com.tencent.wegame.bean.MusicListBean;
import com.tencent.wegame.bean.Scene;
import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.eventbus.TopicSubscribe;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.imageloader.WGImageLoader;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.sharex.ShareData;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.ui.dialog.SimpleInputComponent;
import com.tencent.wegame.common.ui.dialog.SimpleInputView;
import com.tencent.wegame.common.ui.dialog.WGDialogHelper;
import com.tencent.wegame.common.utils.Callback;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.common.utils.StringUtils;
import com.tencent.wegame.danmu.DanmuItem;
import com.tencent.wegame.event.ChannelInfoChangedEvent;
import com.tencent.wegame.event.ChannelQuickGuideEvent;
import com.tencent.wegame.framework.app.activity.StatusBarHelper;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.AppConfigServiceProtocol;
import com.tencent.wegame.framework.services.business.CacheServiceProtocol;
import com.tencent.wegame.framework.services.business.KeepLiveServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.framework.services.business.WebServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.adapter.ChatRecyclerAdapter;
import com.tencent.wegame.gamevoice.chat.base.BaseChatFragment;
import com.tencent.wegame.gamevoice.chat.base.BaseChatPresenter;
import com.tencent.wegame.gamevoice.chat.entity.Identity;
import com.tencent.wegame.gamevoice.chat.entity.extra.PraiseExt;
import com.tencent.wegame.gamevoice.chat.entity.extra.QuickBattleExt;
import com.tencent.wegame.gamevoice.chat.tools.ViewTransformHelper;
import com.tencent.wegame.gamevoice.chat.view.SpeakerDisplayView;
import com.tencent.wegame.gamevoice.chat.view.dialog.FirstShowAudioSignDialog;
import com.tencent.wegame.gamevoice.chat.view.dialog.GameLaunchDialog;
import com.tencent.wegame.gamevoice.chat.view.dialog.MicGuideDialog;
import com.tencent.wegame.gamevoice.chat.view.floatview.ChatFloatView;
import com.tencent.wegame.gamevoice.components.MicDescView;
import com.tencent.wegame.gamevoice.ding.DingActivity;
import com.tencent.wegame.gamevoice.floatinglayer.FloatingLayer;
import com.tencent.wegame.gamevoice.music.MusicListActivity;
import com.tencent.wegame.gamevoice.music.PlayingMusicManager;
import com.tencent.wegame.gamevoice.protocol.CancelCollectChannelProtocol;
import com.tencent.wegame.gamevoice.protocol.CollectChannelProtocol;
import com.tencent.wegame.greendao.model.Msg;
import com.tencent.wegame.statusbar.StatusBarCompat;
import com.tencent.wegame.util.ActivityOpenHelper;
import com.tencent.wegame.util.GamejoyUtils;
import com.tencent.wegame.util.SetUtils;
import com.tencent.wgroom.Service.WGRoomServerInstance;
import com.tencent.wgroom.WGRoomConst;
import com.tencent.wgroom.sdk.WGRoomUserItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;

/**
 * One onClick dispatches, by view id, for the title bar, tabs, game, music, favorite and the
 * operation entry. The VoiceRoomInterface methods take room events such as mic status, praise,
 * music and message counts and turn them into view updates.
 */
public class VoiceChatFragment
    extends BaseChatFragment
    implements View.OnClickListener, VoiceRoomInterface {
    private static final String TAG = "VoiceChatFragment";

    /**
     * These fields are assigned only by ButterKnife.bind in initViews. If the root view was null
     * there, they stay null.
     */
    @BindView(R.id.play_music_frame)
    View mMusicFrame;
    @BindView(R.id.game_frame)
    View mGameFrame;
    @BindView(R.id.speaker)
    SpeakerDisplayView mSpeakerDisplayView;
    @BindView(R.id.on_line_num)
    TextView mOnlineNum;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.desc)
    TextView mDesc;
    @BindView(R.id.title_container)
    ViewGroup mTitleContainer;
    @BindView(R.id.member_entrance)
    View mMemberEntrance;
    @BindView(R.id.flit_heart)
    ChatFloatView mChatFloatView;
    @BindView(R.id.channel_operate)
    View mChannelOperate;
    @BindView(R.id.favorite)
    ImageView mFavorite;
    @BindView(R.id.music_info_container)
    View mMusicInfoContainer;
    @BindView(R.id.music_play_info)
    TextView mMusicInfo;
    @BindView(R.id.music_play_icon)
    ImageView mMusicIcon;
    @BindView(R.id.tv_music)
    TextView mTvMusic;
    @BindView(R.id.tv_play)
    TextView mTvPlay;
    @BindView(R.id.quick_battle_icon)
    ImageView mQuickBattleIcon;
    @BindView(R.id.tv_new_msg)
    TextView tvNewMsg;
    @BindView(R.id.tab_chat)
    TextView mTabChat;
    @BindView(R.id.tab_wall)
    TextView mTabWall;
    @BindView(R.id.operation_activity)
    View mOperationActivity;
    @BindView(R.id.operation_text)
    TextView mOperationText;
    @BindView(R.id.bang)
    View mBang;

    /**
     * Built on the first onMsgClick and reused afterwards, so the typed draft and its settings
     * survive between openings.
     */
    private SimpleInputComponent inputComponent;
    /**
     * Holds the concrete presenter that createPresenter also hands to the base class, so
     * voice-specific calls need no cast.
     */
    private VoiceChatPresenter presenter2;

    /**
     * The channel base info from props data. It is set by loadChannelBase and refreshChannelInfo
     * and stays null when props data is not a JoinChannelBean. Many readers check it for null
     * before use.
     */
    private ChannelBean channelBean;
    /**
     * Created in initViews over the root view. Its updateMode result decides whether
     * onMicStatusUpdated scrolls the list to its last item.
     */
    private ViewTransformHelper viewTransformHelper;
    /**
     * Set to true just before this screen finishes the activity itself. Once set,
     * saveFloatingState stops handing chat items and props to the FloatingLayer.
     */
    private boolean exitRequested = false;

    @Override
    protected void reportPageStart() {
        if (getActivity() != null) {
            exitRequested = true;
            getActivity().finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_voice;
    }

    @Override
    protected int getRecyclerViewId() {
        return R.id.chat_list;
    }

    @Override
    protected int getFunctionViewId() {
        return R.id.chat_function;
    }

    @Override
    protected BaseChatPresenter createPresenter() {
        // The same instance is kept here and returned to the base class, so both share one
        // presenter.
        this.presenter2 = new VoiceChatPresenter(this);
        return presenter2;
    }

    @Override
    public String getChatSceneId() {
        return Scene.CHAT_VOICE_ROOM.toString();
    }

    @Override
    protected void initViews() {
        // Runs the base setup first, then binds fields. A null root returns early and leaves every
        // bound field null.
        super.initViews();

        View rootView = getView();
        if (rootView == null) return;
        ButterKnife.bind(this, rootView);

        View titleView = rootView.findViewById(R.id.chat_title);

        Context context = getContext();
        // The cast requires the title's parent to give MarginLayoutParams. The margin is the
        // status bar height plus 5dp, truncated to int. For example, at density 3 a 72px status
        // bar plus 15px gives topMargin 87.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
        float statusBarHeight = StatusBarHelper.getStatusBarHeight(context);
        params.topMargin = (int) (statusBarHeight + DeviceUtils.dp2px(context, 5));
        titleView.setLayoutParams(params);

        rootView.findViewById(R.id.function_l).setOnClickListener(this);
        mGameFrame.setOnClickListener(this);
        mFavorite.setOnClickListener(this);
        mChannelOperate.setOnClickListener(this);
        // The speaker display reports mic taps straight to the presenter, not through this
        // fragment.
        mSpeakerDisplayView.setMicCallback(this.presenter2);
        mTabChat.setOnClickListener(this);
        mTabWall.setOnClickListener(this);
        // Marks the chat tab selected at once. The selectTab call at the end also applies the
        // matching text sizes.
        mTabChat.setSelected(true);
        mBang.setOnClickListener(this);

        // Tapping the new-message pill hides it and scrolls to the unread offset when that offset
        // is positive, otherwise to position 0. It then clears the presenter's new-message count.
        // For example, offset 12 scrolls to 12, and offsets 0 or -1 scroll to 0.
        tvNewMsg.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                tvNewMsg.setVisibility(View.GONE);
                chatList.getRecyclerView().smoothScrollToPosition(presenter2.getUnreadOffset() > 0 ? presenter2.getUnreadOffset() : 0);
                StatisticUtils.report(600, 23902);
                presenter2.clearNewMsgCount();
            }
        });

        // Hides the pill once the list reaches the unread position. With offset 8, a first visible
        // item of 5 hides it and 10 leaves it shown. A negative offset never hides it here.
        chatList.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (presenter2.getUnreadOffset() >= 0
                        && layoutManager.findFirstVisibleItemPosition() <= presenter2.getUnreadOffset()) {
                    tvNewMsg.setVisibility(View.GONE);
                }
            }
        });

        mMemberEntrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // parseJoinChannelBean is called again when opening the list. A null result on the
                // first check means the tap does nothing.
                if (presenter2 == null || presenter2.parseJoinChannelBean() == null) {
                    return;
                }
                StatisticUtils.report(600, 23961);
                ActivityOpenHelper.openChannelMemberList(getActivity(), presenter2.parseJoinChannelBean(), true);
            }
        });

        // Must come before updateMode, which reads channelBean.mic_pos_num and falls back to 5
        // when channelBean is null. The callback shows the mic guide once the layout transform
        // reports back.
        loadChannelBase();

        viewTransformHelper = new ViewTransformHelper(getActivity(), (ViewGroup) rootView);
        viewTransformHelper.updateMode(channelBean != null ? channelBean.mic_pos_num : 5, true, new Callback() {
            @Override public void callback(Object o) {
                showMicGuide();
            }
        });

        // Fills the title, private icon and online count from the same props data that
        // loadChannelBase read.
        refreshChannelInfo();

        // Depends on channelBean from loadChannelBase. If the channel bean is missing, no dialog
        // appears.
        showFirstAudioSignDialog();

        selectTab(R.id.tab_chat);

        // With a null text, this shows only the operation entry, and only if the cached app config
        // has an activity URL.
        showOperationActivity(null);
    }

    /**
     * Shows the dialog only when both show_tips and status equal 1. It then sets show_tips to 0 on
     * the in-memory bean, so later calls on the same bean do not show it again.
     */
    private void showFirstAudioSignDialog() {
        if (channelBean != null &&
                channelBean.voice_sign != null &&
                channelBean.voice_sign.show_tips == 1 &&
                channelBean.voice_sign.status == 1) {
            FirstShowAudioSignDialog dialog = new FirstShowAudioSignDialog(getActivity());
            dialog.setData(channelBean.owner_info, channelBean.voice_sign, channelBean.channel_id);
            dialog.show();
            channelBean.voice_sign.show_tips = 0;
        }
    }

    @Override
    protected void initData() {
        // Passes the chat context to the presenter. The null guard covers the case where
        // createPresenter has not run yet.
        if (this.presenter2 != null) {
            this.presenter2.bindContext(this.chatContext);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keep-screen-on is added here and cleared in onDestroyView. Event-bus registration here
        // is likewise paired with unregister there, and that pairing keeps the two balanced.
        StatusBarCompat.setStatusBarMode(getActivity(), false);

        if (getActivity() != null && getActivity().getWindow() != null) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        WGEventBus.getDefault().register(this);

        registerDuplicateReceiver();
        // Sends this screen's scene id after its own receiver is registered.
        sendCloseDuplicateBroadcast(getChatSceneId());

        mChatFloatView.init(getView(), channelBean);

        this.functionView.bindPresenter(this.presenter2);

        // An is_favorite of 0 shows the not-favorite icon, and any other value shows the favorite
        // icon. Without a join bean, the icon keeps its layout default.
        JoinChannelBean joinChannelBean = presenter2.parseJoinChannelBean();
        if(joinChannelBean != null){
            updateFavoriteIcon(joinChannelBean.is_favorite);
        }

        TLog.i(TAG, "onViewCreated called ");

        // Builds text such as "ID:" plus the display id, and adds " | " with the processed
        // favorite count and its suffix when base info exists. With no channelBean, the ID part is
        // empty.
        String idText = "ID:"+(channelBean != null ? channelBean.channel_display_id : "");
        if(joinChannelBean != null && joinChannelBean.channel_base_info != null){
            idText += " | " + StringUtils.processUpNum2(joinChannelBean.channel_base_info.favorite_num) + "人收藏";
        }

        mDesc.setText(idText);
    }

    /**
     * Reads the share payload cached under the fixed key and removes it right away, so it is used
     * at most once even when nothing gets sent. Type 1 sends text through canSend. Type 2 wraps
     * one string path in a list. Type 3 treats data as a list of strings. Any other type is
     * dropped.
     */
    private void handleShareData() {
        CacheServiceProtocol cacheServiceProtocol = WGServiceManager.getService(CacheServiceProtocol.class);
        ShareData shareData = cacheServiceProtocol.getObject("KEY_VOICECHAT_SHARE_DATA", ShareData.class);
        cacheServiceProtocol.remove("KEY_VOICECHAT_SHARE_DATA");
        if(shareData != null) {
            if (shareData.type == 1 && shareData.data != null && presenter2 != null) {
                presenter2.canSend("" + shareData.data);
            } else if (shareData.type == 2 && shareData.data != null && presenter2 != null) {
                presenter2.sendImages(Arrays.asList("" + shareData.data));
            } else if (shareData.type == 3 && shareData.data != null && presenter2 != null) {
                presenter2.sendImages((List<String>) shareData.data);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Float animations run only while the screen is resumed. onStop stops them.
        mChatFloatView.startPeriscope();

        // In the matching package, resuming clears the finishing flag, starts the voice ball
        // service and destroys any existing FloatingLayer instance.
        if (isGamejoyApp()) {
            FloatingLayer.isVoiceChatFragmentFinishing = false;
            startVoiceBallService();
            if (FloatingLayer.isInstanceCreated()) {
                FloatingLayer.getInstance(getActivity()).destroy();
            }
        }

        // Stops the quick battle each time the screen resumes.
        presenter2.stopQuickBattle();

        // Reuses onStop2 to refresh the function bar from the current identity, mic status and
        // room open states.
        onStop2();

        StatisticUtils.reportDau();
    }

    private boolean isGamejoyApp() {
        return TextUtils.equals(ContextHolder.getApplicationContext().getPackageName(), "com.tencent.gamejoy");
    }

    @Override
    public void onPause() {
        super.onPause();

        if (isGamejoyApp()) {
            if (getActivity() != null) {
                // Records whether the activity is finishing in the static flag. onDestroyView
                // reads that flag to decide whether to save again.
                FloatingLayer.isVoiceChatFragmentFinishing = getActivity().isFinishing();
            }
            saveFloatingState();
        }

        StatisticUtils.reportDau();
    }

    /**
     * Does nothing after an explicit exit or without a presenter and context. Otherwise it copies
     * the chat items into props and marks them as no longer a first entry. The raw ArrayList cast
     * requires getChatItems to return an ArrayList.
     */
    private void saveFloatingState() {
        if (!exitRequested && presenter2 != null && chatContext != null) {
            if (chatContext.props != null) {
                chatContext.props.setExtraData((ArrayList) presenter2.getChatItems());
                chatContext.props.onFistCreateEnter = false;
                FloatingLayer.getInstance(getActivity()).setProps(chatContext.props);
            }
        }
    }

    @Override public void onStop() {
        super.onStop();

        StatisticUtils.reportDau();

        mChatFloatView.stopPeriscope();
    }

    @Override
    public void onDestroyView() {
        if (isGamejoyApp()) {
            // A flag still false means onPause did not see the activity finishing. It is set here,
            // and state is saved once more before the views go away.
            if (FloatingLayer.isVoiceChatFragmentFinishing == false) {
                FloatingLayer.isVoiceChatFragmentFinishing = true;
                saveFloatingState();
            }
        }

        // Stops a playing music GIF before the icon's view is destroyed.
        Drawable drawable = mMusicIcon.getDrawable();
        if(drawable != null && drawable instanceof GifDrawable){
            ((GifDrawable) drawable).stop();
        }

        WGEventBus.getDefault().unregister(this);

        Activity activity = getActivity();
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Music force-close, float-view release and the channel quit all run after the base
        // teardown.
        super.onDestroyView();

        if (PlayingMusicManager.isInitialized()) {
            PlayingMusicManager.getInstance().postForceClose();
        }

        mChatFloatView.release();

        if (!isGamejoyApp() && presenter2 != null) {
            // 非掌玩的udp退出，由这里主动发起
            presenter2.quitChannel(true);
        }
    }

    @Override
    public boolean consumeBackPressed() {
        // Reports the back press, then leaves the decision to the base class.
        StatisticUtils.report(600, 23422);
        return super.consumeBackPressed();
    }

    /**
     * Copies the event's changes into the base info inside props data, the same object channelBean
     * was taken from, then redraws the title and count. Nothing happens when props data is not a
     * JoinChannelBean.
     */
    @Subscribe
    public void onChannelInfoChanged(ChannelInfoChangedEvent event) {
        ChannelBean base = null;

        if (this.chatContext != null &&
                this.chatContext.props.data != null &&
                JoinChannelBean.class.isInstance(this.chatContext.props.data)) {
            JoinChannelBean data = (JoinChannelBean) this.chatContext.props.data;
            base = data.channel_base_info;
        }

        if (base != null) {
            base.copyFromEvent(event, false);
            refreshChannelInfo();
        }
    }

    @Override
    public void onMsgClick() {
        if (inputComponent == null) {
            inputComponent = new SimpleInputComponent(getActivity());
            // Input is limited to 500 characters. Clear-after-send is off, so text is cleared and
            // the dialog closed only when canSend accepts it. Rejected text stays for editing, and
            // every send attempt is reported.
            inputComponent.getInputView().setMaxLength(500);
            inputComponent.getInputView().setClearAfterSend(false);
            inputComponent.getInputView().setCallback(new SimpleInputView.SimpleInputCallback() {
                @Override
                public void actionSend(String text) {
                    if (presenter2.canSend(text)) {
                        inputComponent.getInputView().setText("");
                        inputComponent.dismiss();
                    }
                    StatisticUtils.report(600, 23992);
                }

            });
        }

        inputComponent.show();
        Properties properties = new Properties();
        // The channel id is reported as 0L when channelBean is null.
        properties.put("channelId", this.channelBean != null ? this.channelBean.channel_id : 0l);
        properties.put("userType", Identity.identity2UserType(this.presenter2.getIdentity()));
        StatisticUtils.report(600, 23426, properties);
    }

    @Override
    public void onMoreClick() {
        // The base call prepares pictureDialog. The menu callback is attached afterwards, and only
        // when the dialog exists.
        super.onMoreClick();

        if (pictureDialog != null) {
            pictureDialog.setSelectMenuCallback(new SelectPictureDialog.SelectMenuCallback() {
                @Override
                public void onMenuItemSelected(int i) {

                    int reportID = 0;
                    // Item 1 maps to 23909 and item 2 to 23907. Any other index is reported with
                    // id 0.
                    switch (i) {
                        case 1:
                            reportID = 23909;
                            break;
                        case 2:
                            reportID = 23907;
                            break;
                    }
                    Properties properties = new Properties();
                    properties.put("channelId", channelBean != null ? channelBean.channel_id : 0l);
                    properties.put("userType", Identity.identity2UserType(presenter2.getIdentity()));
                    StatisticUtils.report(600, reportID, properties);
                }
            });
        }
    }

    /**
     * Passes the tapped mic seat position to the presenter's speaker-volume dialog. onMicClick
     * does the same for the capture-volume dialog.
     */
    @Override public void onVoiceClick(int position) {
        this.presenter2.showSpeakerVolumeDialog(position);
    }

    @Override public void onMicClick(int position) {
        this.presenter2.showCaptureVolumeDialog(position);
    }

    @Override public void onReqMicClick() {
        this.presenter2.onReqMicClick();
    }

    /**
     * Passes the online number given with the praise straight to the float view's praise effect.
     */
    @Override public void onPraise(int onlineNum) {
        mChatFloatView.addPraise(onlineNum);
    }

    @Override public void onMicStatusUpdated(List<MicUserInfosBean> micUserList, List<MicStatusItem> list, boolean inMic, int status) {
        if (mSpeakerDisplayView != null) {
            mSpeakerDisplayView.bindData(micUserList, list, inMic, status);
        }
        // Scrolls to the last adapter item without animation only when updateMode returns true for
        // the new status.
        if (viewTransformHelper != null && viewTransformHelper.updateMode(status, false, null) && adapter != null) {
            scrollToItem(adapter.getItemCount() - 1, false);
        }
    }

    /**
     * Clears all mic highlights, then lights up each user in the list by id string. A null list
     * leaves every mic cleared.
     */
    @Override
    public void onRoomUsersUpdated(List<WGRoomUserItem> users) {
        if (mSpeakerDisplayView != null) {
            mSpeakerDisplayView.resetMics();
            if (users != null) {
                for (WGRoomUserItem user : users) {
                    mSpeakerDisplayView.highlightUser("" + user.userId);
                }
            }
        }
    }

    /**
     * Sets exitRequested before finishing, so the pause and destroy paths skip saving floating
     * state. It also posts the quick-guide event.
     */
    @Override
    public void onStart2() {
        if (getActivity() != null) {
            exitRequested = true;
            ChannelQuickGuideEvent event = new ChannelQuickGuideEvent();
            WGEventBus.getDefault().postObject(event);
            getActivity().finish();
        }
    }

    @Override
    public void onStop2() {
        // Returns early before the function view or presenter exist. Each open state counts as
        // open only when it equals the Open code.
        if (functionView == null || presenter2 == null) {
            return;
        }
        functionView.updateState(getActivity(),
                presenter2.getIdentity(),
                presenter2.getMicStatus(),
                WGRoomServerInstance.getInstance().getMicOpenState() == WGRoomConst.OpenState.Open.getCode(),
                WGRoomServerInstance.getInstance().getVoiceOpenState() == WGRoomConst.OpenState.Open.getCode(),
                presenter2.getChannelFlags());
    }

    @Override
    public void onMsgReceived(Msg msg) {

    }

    /**
     * Stores the count on channelBean and shows it through processUpNum. The update is ignored
     * while channelBean is null.
     */
    @Override
    public void onModeChanged(int onlineNumber) {
        if (channelBean != null) {
            channelBean.online_number = onlineNumber;
            mOnlineNum.setText(StringUtils.processUpNum(onlineNumber));
        }
    }

    @Override
    public void onQuickBattleReceived(@Nullable QuickBattleExt quickBattleExt) {
        Activity activity = getActivity();
        // Skips view work once the activity is finishing or destroyed, since the result can arrive
        // late.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // A null extension or empty link restores the default game icon and hides the play label.
        // Otherwise the game icon loads and the label shows.
        if (quickBattleExt == null || TextUtils.isEmpty(quickBattleExt.link)) {
            mQuickBattleIcon.setImageResource(R.drawable.chat_play_game);
            mTvPlay.setVisibility(View.GONE);
        } else {
            WGImageLoader.displayImage(quickBattleExt.game_icon, mQuickBattleIcon);
            mTvPlay.setVisibility(View.VISIBLE);
        }
    }

    @Override public void onPraiseReceived(PraiseExt praise) {
        if (praise == null) {
            return;
        }
        // Every non-null praise shows a danmu. The heart effect needs further checks below.
        DanmuItem item = new DanmuItem();
        item.data = praise;
        mChatFloatView.showDanmu(item);

        // A heart plays only when the praised user holds a seat position above 0. The current user
        // must also be known and must not be the one who praised.
        int pos = presenter2.getMicPosByUserId(praise.be_praise_user_id);
        if (pos <= 0) {
            return;
        }

        String uid = WGServiceManager.getService(SessionServiceProtocol.class).getUserName();
        if (TextUtils.isEmpty(uid) || TextUtils.equals(uid, praise.user_id)) {
            return;
        }

        // Fewer than 10 praises plays heart style 1, and 10 or more plays style 2. For example, 9
        // gives 1 and 10 gives 2.
        if (praise.praise_num < 10) {
            mChatFloatView.playHeart(1, pos);
        } else {
            mChatFloatView.playHeart(2, pos);
        }
    }

    @Override public void onMusicListUpdated(MusicListBean bean) {
        if (getActivity() == null) {
            return;
        }

        TLog.e(TAG, "onPlayingMusicUpdate bean = " + new Gson().toJson(bean));

        // Any running GIF is stopped before the icon is replaced, so no old animation keeps
        // running.
        final Class<GifDrawable> drawableClass = GifDrawable.class;
        Drawable drawable = mMusicIcon.getDrawable();
        if (drawableClass.isInstance(drawable)) {
            ((GifDrawable) drawable).stop();
        }

        // The music frame becomes clickable only after the first music update arrives.
        mMusicFrame.setOnClickListener(this);

        // A null bean resets to the default label and icon and hides the sharer info. Otherwise it
        // shows the song, the sharer and the playing GIF from assets. If the asset fails to load,
        // the icon stays as it was.
        if (bean == null) {
            mTvMusic.setText(getActivity().getString(R.string.play_music));
            mMusicIcon.setImageResource(R.drawable.chat_play_music);
            mMusicInfoContainer.setVisibility(View.GONE);
        } else {
            mMusicInfoContainer.setVisibility(View.VISIBLE);
            mTvMusic.setText(bean.music_name);
            mMusicInfo.setText(bean.user_nick + "分享");
            try {
                GifDrawable gifFromAssets = new GifDrawable(getActivity().getAssets(), "room_music_playing.gif");
                mMusicIcon.setImageDrawable(gifFromAssets);
            } catch (IOException e) {
            }
        }
    }

    @Override
    public void onTimeUpdated(long time) {
        // Passes the mic-request countdown to the function view while the presenter exists.
        if (functionView != null && this.presenter2 != null) {
            functionView.setReqMicCountdown(time);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.function_l) {
            exitWithKeepAliveGuide();
        } else if (id == R.id.function_r) {
            try {
                // Builds a URI such as "<scheme>://channel_info_v2?channelId=123" and passes the
                // join bean as an extra. Any exception on this path ends the click quietly.
                Intent intent = ActivityOpenHelper.buildIntent(String.format("%s://channel_info_v2?channelId=%d",
                        getString(R.string.app_page_scheme),
                        channelBean.channel_id));
                intent.putExtra("JoinChannelBean", presenter2.parseJoinChannelBean());
                startActivity(intent);
                StatisticUtils.report(600, 23983);
            } catch (Exception e) {
            }
        } else if (id == R.id.favorite) {
            toggleFavorite();
        } else if (id == R.id.game_frame) {
            QuickBattleExt quickBattleExt = presenter2.getQuickBattleExt();
            // The web page opens only while a team is forming and the quick-battle link is
            // non-empty. Otherwise the game launch dialog opens with the join bean.
            if (presenter2.isTeamForming() && quickBattleExt != null && !TextUtils.isEmpty(quickBattleExt.link)) {
                Context context = ContextHolder.getApplicationContext();
                WebServiceProtocol service = WGServiceManager.getService(WebServiceProtocol.class);
                if (service != null) {
                    service.openWebPage(context, context.getString(R.string.quick_battle_together), quickBattleExt.link);
                }
                StatisticUtils.report(600, 23449);
            } else {
                GameLaunchDialog dialog = new GameLaunchDialog(getActivity());
                dialog.setChannelBean(presenter2.parseJoinChannelBean());
                dialog.show();
                StatisticUtils.report(600, 23411);
            }
        } else if (id == R.id.play_music_frame) {
            // Needs the activity, channel and presenter, because the music list is opened with the
            // current music, identity and mic status.
            if (getActivity() == null || channelBean == null || presenter2 == null) {
                return;
            }
            MusicListActivity.enterMusicList(getActivity(),
                    presenter2.getCurrentMusic(),
                    channelBean,
                    presenter2.getIdentity(),
                    presenter2.getMicStatus());
            StatisticUtils.report(600, 23450);
        } else if (id == R.id.tab_chat || id == R.id.tab_wall) {
            selectTab(id);
        } else if (id == R.id.bang) {
            // Opens the activity URL from the cached app config only when it is non-empty. The
            // click is reported either way.
            AppConfigServiceProtocol.AppConfig appConfig = WGServiceManager.getService(CacheServiceProtocol.class).getObject("native_conf_app", AppConfigServiceProtocol.AppConfig.class);
            if (appConfig != null && appConfig.channelConf != null && !TextUtils.isEmpty(appConfig.channelConf.c_pos_activity_url)) {
                WebServiceProtocol service = WGServiceManager.getService(WebServiceProtocol.class);
                if (service != null) {
                    service.openWebPage(getActivity(), "", appConfig.channelConf.c_pos_activity_url);
                }
            }
            StatisticUtils.report(600, 23982, null);
        }
    }

    private void startVoiceBallService() {
        if (chatContext != null && chatContext.context != null) {
            Intent intent = new Intent(getResources().getString(R.string.voiceballservice_action));
            // Limits the intent to this package, since the action string alone would be an
            // implicit service intent. The call is skipped when the chat context has no context.
            intent.setPackage(chatContext.context.getPackageName());
            intent.putExtra("ACTION_KEY", 99999);
            chatContext.context.startService(intent);
        }
    }

    /**
     * Requires a logged-in user id and join bean base info. An is_favorite of 0 sends a collect
     * request, and any other value sends a cancel request. The report is sent when the request is
     * issued, not when it succeeds.
     */
    private void toggleFavorite() {
        String userId = WGServiceManager.getService(SessionServiceProtocol.class).getUserName();
        final JoinChannelBean bean = presenter2.parseJoinChannelBean();

        if (!TextUtils.isEmpty(userId) && bean != null && bean.channel_base_info != null) {
            if(bean.is_favorite == 0) {//收藏频道
                CollectChannelProtocol.Param parm = new CollectChannelProtocol.Param();
                parm.user_id = userId;
                parm.channel_id = channelBean.channel_id;
                new CollectChannelProtocol().postReq(false, parm, new ProtocolCallback<CollectChannelProtocol.Result>() {
                    @Override public void onSuccess(CollectChannelProtocol.Result result) {
                        handleCollectSuccess(result);
                    }

                    private void handleCollectSuccess(@Nullable CollectChannelProtocol.Result result) {
                        // The flag flips only on success: 1 - 0 gives 1, and 1 - 1 gives 0. The
                        // icon follows the new value. On failure, only the server message is
                        // shown.
                        bean.is_favorite = 1 - bean.is_favorite;
                        updateFavoriteIcon(bean.is_favorite);
                        WGToast.showToast(ContextHolder.getApplicationContext(), "收藏频道成功！");
                    }

                    @Override public void onFail(int errType, String errMsg, @Nullable CollectChannelProtocol.Result result) {
                        handleCollectFail(errType, errMsg, result);
                    }

                    private void handleCollectFail(int errType, String errMsg, @Nullable CollectChannelProtocol.Result result) {
                        WGToast.showToast(errMsg);
                    }
                });
                StatisticUtils.report(600, 23480);
            }else{//取消收藏频道
                CancelCollectChannelProtocol.Param parm = new CancelCollectChannelProtocol.Param();
                parm.user_id = userId;
                parm.channel_id = channelBean.channel_id;
                new CancelCollectChannelProtocol().postReq(false, parm, new ProtocolCallback<CancelCollectChannelProtocol.Result>() {
                    @Override public void onSuccess(CancelCollectChannelProtocol.Result result) {
                        handleCancelSuccess(result);
                    }

                    private void handleCancelSuccess(@Nullable CancelCollectChannelProtocol.Result result) {
                        // Flips the flag back the same way (1 - 1 = 0) and updates the icon.
                        bean.is_favorite = 1 - bean.is_favorite;
                        updateFavoriteIcon(bean.is_favorite);
                        WGToast.showToast(ContextHolder.getApplicationContext(), "取消收藏频道！");
                    }

                    @Override public void onFail(int errType, String errMsg, @Nullable CancelCollectChannelProtocol.Result result) {
                        handleCancelFail(errType, errMsg, result);
                    }

                    private void handleCancelFail(int errType, String errMsg, @Nullable CancelCollectChannelProtocol.Result result) {
                        WGToast.showToast(errMsg);
                    }
                });
                StatisticUtils.report(600, 23481);
            }
        }
    }

    /**
     * Replaces channelBean only when props data is a JoinChannelBean with base info. Otherwise the
     * previous value is kept.
     */
    private void loadChannelBase() {
        if (chatContext != null && chatContext.props != null && JoinChannelBean.class.isInstance(chatContext.props.data)) {
            JoinChannelBean data = (JoinChannelBean) this.chatContext.props.data;
            if (data.channel_base_info != null) {
                channelBean = data.channel_base_info;
            }
        }
    }

    private void refreshChannelInfo() {
        if (chatContext != null && chatContext.props != null && JoinChannelBean.class.isInstance(chatContext.props.data)) {
            JoinChannelBean data = (JoinChannelBean) this.chatContext.props.data;
            if (data.channel_base_info != null) {
                channelBean = data.channel_base_info;
                mTitle.setText(channelBean.channel_name);
                mTitle.setOnClickListener(this);
                // A "private" channel state adds the private drawable with 5dp padding. Any other
                // state clears both the drawable and the padding.
                if ("private".equals(channelBean.channel_state)) {
                    mTitle.setCompoundDrawablePadding((int) DeviceUtils.dp2px(ContextHolder.getApplicationContext(), 5f));
                    mTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.channel_private, 0, 0, 0);
                } else {
                    mTitle.setCompoundDrawablePadding(0);
                    mTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }

                // Routes the stored online number through onModeChanged, so channelBean and the
                // count label stay in step.
                onModeChanged(channelBean.online_number);
            }
        }
    }

    /**
     * Only identities that pass canVerify see the permission dialog, and only until the cache flag
     * is stored. The flag is written after either button, so the dialog appears at most once. All
     * other users post the quick-guide event and finish at once.
     */
    private void exitWithKeepAliveGuide() {
        final ChannelQuickGuideEvent event = new ChannelQuickGuideEvent();

        Identity identity = this.presenter2.getIdentity();

        if (identity != null && identity.canVerify()) {//管理员才提示
            final CacheServiceProtocol cache = WGServiceManager.getService(CacheServiceProtocol.class);
            Boolean isSetted = cache.getObject("voice_chat_alive_first_set", Boolean.class);
            if (isSetted != null && isSetted) {
                WGEventBus.getDefault().postObject(event);
                getActivity().finish();
            } else {
                WGDialogHelper.showSelectDialog(getActivity(), "授权提示",
                        "想要频道不掉麦？想要持续挂电量？~\n你可以授权手游宝\"锁屏后保持运行\"",
                        "忽略", "设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The positive button opens the whitelist page directly on models
                                // matching both hard-coded substrings. On other models it opens
                                // the page only if the keep-live service allows it, treating a
                                // missing service as allowed. This path does not finish the
                                // activity. Any other button posts the event and finishes.
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    if (Build.MODEL.toLowerCase().contains("oppo") && Build.MODEL.toLowerCase().contains("r11")) {
                                        String url = EnvConfig.getHostUrl() + "/syb/helper/whiteList";
                                        WebServiceProtocol service = WGServiceManager.getService(WebServiceProtocol.class);
                                        if (service != null) {
                                            service.openWebPage(getActivity(), "设置页面", SetUtils.appendCommonParams(url));
                                        }
                                    } else {
                                        KeepLiveServiceProtocol service = WGServiceManager.getService(KeepLiveServiceProtocol.class);

                                        boolean result = true;
                                        if (service != null) {
                                            result = service.isKeepLiveAllowed(getActivity());
                                        }
                                        if (result) {
                                            String url = EnvConfig.getHostUrl() + "/syb/helper/whiteList";
                                            WebServiceProtocol service2 = WGServiceManager.getService(WebServiceProtocol.class);
                                            if (service2 != null) {
                                                service2.openWebPage(getActivity(), "设置页面", SetUtils.appendCommonParams(url));
                                            }
                                        }
                                    }
                                } else {
                                    WGEventBus.getDefault().postObject(event);
                                    getActivity().finish();
                                }
                                cache.put("voice_chat_alive_first_set", true);
                            }
                        });
            }
        } else {
            WGEventBus.getDefault().postObject(event);
            getActivity().finish();
        }
    }

    private void updateFavoriteIcon(int isFavorite) {
        // Any value other than 0 counts as favorited, matching the flip in toggleFavorite.
        if(isFavorite == 0){
            mFavorite.setImageResource(R.drawable.channel_not_favorite);
        }else{
            mFavorite.setImageResource(R.drawable.channel_favorite);
        }
    }

    @Override
    public void setControlsEnabled(boolean enabled, boolean scrollToBottom) {
        // Re-enables or disables pull-to-refresh and always ends any running refresh. The optional
        // scroll uses the same unread-offset rule as the new-message pill.
        if (chatList != null) {
            chatList.setRefreshEnabled(enabled);
            chatList.completeRefresh();
            if (scrollToBottom) {
                chatList.getRecyclerView().smoothScrollToPosition(presenter2.getUnreadOffset() > 0 ? presenter2.getUnreadOffset() : 0);
            }
        }
    }

    @Override
    public void onResume2() {
        // Posts to the main looper, so the share payload is handled after the current callback
        // returns.
        MainLooper.getInstance().post(new Runnable() {
            @Override
            public void run() {
                handleShareData();
            }
        });
    }

    @Override public void onMsgRemoved(Msg msg) {
        // Only messages of type -1015 with content are considered. Their JSON must name the
        // current channel and carry non-empty text. optLong gives 0 for a missing id, so such
        // messages match only channel 0. Parse errors are ignored.
        if (msg != null && msg.getType() == -1015 &&
                !TextUtils.isEmpty(msg.getContent())) {
            TLog.i(TAG, "updateCPosActivity msg = " + new Gson().toJson(msg));

            try {
                JSONObject jsonObject = new JSONObject(msg.getContent());
                long channelId = jsonObject.optLong("channel_id");
                String content = jsonObject.optString("content");
                if (channelBean != null && channelId == channelBean.channel_id && !TextUtils.isEmpty(content)) {
                    showOperationActivity(content);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override public void onCountChanged(int count) {
        if (tvNewMsg != null) {
            // The pill shows only when count is above 0 and the unread offset is above the first
            // visible item. For example, count 150 reads "99+" and count 7 reads "7" plus the
            // suffix. The report fires for any positive count, even when the pill stays hidden.
            int last = layoutManager.findFirstVisibleItemPosition();
            boolean showNewMsg = count > 0
                    && presenter2 != null && presenter2.getUnreadOffset() < last;
            tvNewMsg.setVisibility(showNewMsg ? View.VISIBLE : View.GONE);
            tvNewMsg.setText(count > 99 ? "99+条新消息" : count + "条新消息");
            if (count > 0) {
                StatisticUtils.report(600, 23901);
            }
        }
    }

    @TopicSubscribe(topic = "toggle_list_mode")
    public void notifyUIModeChange(int chatMode) {
        // Returns when the mode is unchanged. Otherwise it notes the first visible position and
        // installs a fresh adapter in the new mode. The position is restored only if it is 0 or
        // more, so a non-linear layout manager or an empty list skips restoring.
        if (chatMode != ((ChatRecyclerAdapter) this.adapter).getChatMode()) {
            RecyclerView recyclerView = chatList.getRecyclerView();
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int firstVisibleItemPosition = -1;
            if (layoutManager instanceof LinearLayoutManager) {
                firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            }

            ChatRecyclerAdapter adapter = (ChatRecyclerAdapter) super.createAdapter();
            adapter.setChatMode(chatMode);
            chatList.initAdapter(adapter);

            if (firstVisibleItemPosition >= 0) {
                recyclerView.scrollToPosition(firstVisibleItemPosition);
            }
        }
    }

    @TopicSubscribe(topic = "ding_page_close")
    public void onDingPageClosed(Object object) {
        // The wall opens as a separate activity, so its close event sets the chat tab back as
        // selected.
        selectTab(R.id.tab_chat);
    }

    private void selectTab(int tab) {
        Activity activity = getActivity();
        if (activity != null) {
            // The wall tab launches the wall activity with channel_id cast to int. Both branches
            // give the selected tab size T2 and the other tab T3, and only the wall tab is
            // reported.
            if (tab == R.id.tab_wall) {
                Identity identity = presenter2.getIdentity();
                DingActivity.launch(getActivity(), (int) channelBean.channel_id, identity, true);
                mTabWall.setSelected(true);
                mTabWall.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.T2_GJ));
                mTabChat.setSelected(false);
                mTabChat.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.T3_GJ));

                StatisticUtils.report("600", "23900");
            } else if (tab == R.id.tab_chat) {
                mTabWall.setSelected(false);
                mTabWall.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.T3_GJ));
                mTabChat.setSelected(true);
                mTabChat.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.T2_GJ));
            }
        }
    }

    /**
     * Kept as one instance so removeCallbacks in showOperationActivity can cancel a pending hide.
     */
    private final Runnable hideOperationTask = new Runnable() {
        @Override public void run() {
            showOperationActivity(null);
        }
    };

    public void showOperationActivity(String content) {
        // Each call cancels any pending hide and starts from a hidden entry. The entry shows only
        // when the cached config has an activity URL.
        MainLooper.getInstance().removeCallbacks(hideOperationTask);

        mOperationActivity.setVisibility(View.GONE);

        AppConfigServiceProtocol.AppConfig appConfig = WGServiceManager.getService(CacheServiceProtocol.class).getObject("native_conf_app", AppConfigServiceProtocol.AppConfig.class);
        if (appConfig != null && appConfig.channelConf != null && !TextUtils.isEmpty(appConfig.channelConf.c_pos_activity_url)) {
            StatisticUtils.report(600, 23981, null);

            mOperationActivity.setVisibility(View.VISIBLE);
            mOperationText.setVisibility(View.GONE);

            // Non-empty text shows in the bubble for 3000 ms. The delayed call then passes null,
            // which keeps the entry but hides the text. A new call restarts the 3 seconds.
            if (!TextUtils.isEmpty(content)) {
                mOperationText.setVisibility(View.VISIBLE);
                mOperationText.setText(content);

                MainLooper.getInstance().postDelayed(hideOperationTask, 3000l);
            }
        }
    }

    private void showMicGuide() {
        // 只有主播自己在的情况下才提示
        if (channelBean != null && channelBean.owner_info != null &&
                TextUtils.equals(GamejoyUtils.getCurrentUserId(), channelBean.owner_info.user_id)) {
            // Chooses which seat to point at: mic_pos_num 5 uses speaker_1, and any other value,
            // such as 9, uses speaker_6. MicGuideDialog.showIfNeeded decides whether the guide
            // actually appears.
            int micViewId = R.id.speaker_6;
            if (channelBean.mic_pos_num == 5) {
                micViewId = R.id.speaker_1;
            }

            MicDescView micDescView = (MicDescView) mSpeakerDisplayView.findViewById(micViewId);
            MicGuideDialog.showIfNeeded(getActivity(), micDescView);
        }
    }

}
