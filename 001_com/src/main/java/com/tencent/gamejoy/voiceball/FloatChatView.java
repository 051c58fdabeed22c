/*
 * Shows the voice room as a full-screen overlay window, with speaker seats on top, the chat list
 * below and a function bar at the bottom. bindProps creates a fresh ChatContext and
 * VoiceChatPresenter, inflates and sizes the layout for the current orientation, builds the chat
 * adapter over the presenter's items, and binds the presenter last. The presenter then drives the
 * view through the VoiceRoomInterface callbacks, which update mic seats, highlighted users, the
 * online count and the chat list. Every close path goes through closeFloat, which takes the window
 * down, releases the presenter and restarts the floating ball with the current chat items. The
 * home and recent-apps callbacks are registered in addToWindow and unregistered in
 * removeFromWindow.
 */
package com.tencent.gamejoy.voiceball;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.bean.ChatProps;
import com.tencent.wegame.bean.JoinChannelBean;
import com.tencent.wegame.bean.MicStatusItem;
import com.tencent.wegame.bean.MicUserInfosBean;
import com.tencent.wegame.bean.MusicListBean;
import com.tencent.wegame.common.eventbus.WGEventBus;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.utils.Callback;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.common.utils.VirtualKeyUtil;
import com.tencent.wegame.gamevoice.chat.adapter.ChatRecyclerAdapter;
import com.tencent.wegame.gamevoice.chat.base.BaseChatPresenter;
import com.tencent.wegame.gamevoice.chat.entity.ChatItem;
import com.tencent.wegame.gamevoice.chat.entity.extra.PraiseExt;
import com.tencent.wegame.gamevoice.chat.entity.extra.QuickBattleExt;
import com.tencent.wegame.gamevoice.chat.props.ChatContext;
import com.tencent.wegame.gamevoice.chat.props.ChatWrapper;
import com.tencent.wegame.gamevoice.chat.scene.VoiceChatPresenter;
import com.tencent.wegame.gamevoice.chat.scene.VoiceRoomInterface;
import com.tencent.wegame.gamevoice.chat.tools.FixedLinearLayoutManager;
import com.tencent.wegame.gamevoice.chat.tools.IViewAction;
import com.tencent.wegame.gamevoice.chat.tools.ViewTransformHelper;
import com.tencent.wegame.gamevoice.chat.view.ChatFunctionView;
import com.tencent.wegame.gamevoice.chat.view.SpeakerDisplayView;
import com.tencent.wegame.greendao.model.Msg;
import com.tencent.wegame.voiceball.R;
import com.tencent.wgroom.Service.WGRoomServerInstance;
import com.tencent.wgroom.WGRoomConst;
import com.tencent.wgroom.sdk.WGRoomUserItem;

import java.util.ArrayList;
import java.util.List;

public class FloatChatView extends BaseFloatingView implements VoiceRoomInterface, ChatFunctionView.ChatFunctionCallback {
    private RecyclerView chatListView;
    /**
     * Wraps the presenter's chat item list. It stays null when no presenter exists, and every list
     * method checks for that.
     */
    private RecyclerView.Adapter chatAdapter;
    private ChatFunctionView functionView;
    private VoiceChatPresenter presenter;
    private ChatContext chatContext;
    private SpeakerDisplayView speakerView;
    private TextView titleView;
    private TextView descView;
    private ChannelBean channelBean;
    /**
     * Set only when both the adapter and the list view exist, so scrollToBottom does nothing
     * without them.
     */
    private LinearLayoutManager layoutManager;
    private FloatInputView inputView;
    private ViewTransformHelper transformHelper;
    /**
     * Registered under both the "homekey" and "recentapps" names, so pressing either key closes
     * the overlay the same way the back key does.
     */
    private Callback homeKeyCallback = new Callback() {
        @Override
        public void callback(Object arg) {
            if ("homekey".equals(arg) || "recentapps".equals(arg)) {
                closeFloat();
            }
        }
    };

    public FloatChatView(Context context, ChatProps props) {
        super(context, props);
    }

    @Override
    protected void bindProps(ChatProps props) {
        chatContext = new ChatContext();
        chatContext.props = props;
        chatContext.context = getContext();
        presenter = new VoiceChatPresenter(this);

        // Clears any earlier layout so a repeated bind does not stack a second copy of the tree.
        removeAllViews();

        // Inflated without a parent, so the root's own size comes from the explicit MATCH_PARENT
        // params in addView below, while the children keep their XML params and are resized next.
        View rootView = LayoutInflater.from(context).inflate(R.layout.floating_chat_land, null);

        View outerContent = rootView.findViewById(R.id.float_outer_content);
        ViewGroup.LayoutParams outerContentParam = outerContent.getLayoutParams();
        View content = rootView.findViewById(R.id.float_content);
        ViewGroup.LayoutParams contentParam = content.getLayoutParams();
        View speakerContentParam = rootView.findViewById(R.id.speaker_content);
        ViewGroup.LayoutParams speakerContent = speakerContentParam.getLayoutParams();

        functionView = (ChatFunctionView) rootView.findViewById(R.id.chat_function);
        if (functionView != null) {
            functionView.setCallback(FloatChatView.this);
        }

        chatListView = (RecyclerView) rootView.findViewById(R.id.chat_list);
        ViewGroup.MarginLayoutParams chatListLP = (ViewGroup.MarginLayoutParams) chatListView.getLayoutParams();

        // In portrait the content has a fixed height and full width; the speaker area is 263dp
        // tall and the list starts at 247dp, so the two overlap by 16dp. In landscape the content
        // is a fixed-width, full-height column, and the list starts exactly where the 230dp
        // speaker area ends.
        int orientation = getOrientation();
        Resources res = context.getResources();
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            contentParam.height = (int) res.getDimension(R.dimen.float_portrait_height);
            contentParam.width = ViewGroup.LayoutParams.MATCH_PARENT;

            outerContentParam.width = ViewGroup.LayoutParams.MATCH_PARENT;

            speakerContent.width = ViewGroup.LayoutParams.MATCH_PARENT;
            speakerContent.height = (int) DeviceUtils.dp2px(context, 263);

            chatListLP.topMargin = (int) DeviceUtils.dp2px(context, 247);
        } else {
            int width = (int) res.getDimension(R.dimen.float_land_width);
            contentParam.height = ViewGroup.LayoutParams.MATCH_PARENT;
            contentParam.width = width;

            outerContentParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;

            speakerContent.width = width;
            speakerContent.height = (int) DeviceUtils.dp2px(context, 230);

            chatListLP.topMargin = (int) DeviceUtils.dp2px(context, 230);
        }
        content.setLayoutParams(contentParam);
        outerContent.setLayoutParams(outerContentParam);
        speakerContentParam.setLayoutParams(speakerContent);

        // keep the chat list above the function bar, measuring it if it has not been laid out yet
        int funcBtnHeight = functionView.getHeight();
        // A zero height means the bar has not been laid out yet. measure(0, 0) passes UNSPECIFIED
        // specs, so the bar reports its natural height, and its margins are added to that. For
        // example, 48px with 8px top and bottom margins gives a 64px bottom margin for the list.
        if (funcBtnHeight == 0) {
            functionView.measure(0, 0);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) functionView.getLayoutParams();
            funcBtnHeight = functionView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        chatListLP.bottomMargin = funcBtnHeight;
        chatListView.setLayoutParams(chatListLP);

        addView(rootView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // These lookups search this view's tree, so they only find the views after rootView has
        // been added.
        speakerView = (SpeakerDisplayView) findViewById(R.id.chat_speaker_group);

        titleView = (TextView) findViewById(R.id.title);
        descView = (TextView) findViewById(R.id.desc);

        chatAdapter = getChatAdapter();
        // Without an adapter the list gets no layout manager, and the scroll helpers become
        // no-ops.
        if (chatAdapter != null && chatListView != null) {
            layoutManager = new FixedLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
            itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(),
                    com.tencent.wegame.gamevoice.R.drawable.chat_voice_item_divider));
            chatListView.addItemDecoration(itemDecoration);

            chatListView.setLayoutManager(layoutManager);
            chatListView.setAdapter(chatAdapter);
        }
        speakerView.setMicCallback(presenter);
        // The title and online count are filled in only when props.data is a JoinChannelBean with
        // channel_base_info. Otherwise channelBean stays null, and later onModeChanged calls
        // change nothing.
        if (chatContext != null) {
            if (chatContext.props != null) {
                if (chatContext.props.data != null) {
                    if (JoinChannelBean.class.isInstance(chatContext.props.data)) {
                        JoinChannelBean bean = (JoinChannelBean) chatContext.props.data;
                        if (bean.channel_base_info != null) {
                            channelBean = bean.channel_base_info;
                            titleView.setText(channelBean.channel_name);
                            onModeChanged(channelBean.online_number);
                        }
                    }
                }
            }
        }

        transformHelper = new ViewTransformHelper(context, (ViewGroup) rootView);
        // The seat layout uses the channel's mic_pos_num, or 5 when there is no channel. This
        // first call passes true, while onMicStatusUpdated passes false.
        int mode = channelBean == null ? 5 : channelBean.mic_pos_num;
        transformHelper.updateFloating(mode, true);
        // Each orientation has its own empty area and dismiss button. The pair for the other
        // orientation is hidden, and touching either visible one closes the overlay. The listeners
        // return false, so the touch is not marked as handled.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById(R.id.empty_vertical).setVisibility(GONE);
            findViewById(R.id.dismiss_btn_vertical).setVisibility(GONE);
            findViewById(R.id.empty).setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    closeFloat();
                    return false;
                }
            });
            findViewById(R.id.dismiss_btn).setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    closeFloat();
                    return false;
                }
            });
        } else {
            findViewById(R.id.empty).setVisibility(GONE);
            findViewById(R.id.dismiss_btn).setVisibility(GONE);
            findViewById(R.id.empty_vertical).setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    closeFloat();
                    return false;
                }
            });
            findViewById(R.id.dismiss_btn_vertical).setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    closeFloat();
                    return false;
                }
            });
        }

        // Each touch event delivered here builds and shows a new settings dialog and reports a
        // statistic.
        findViewById(R.id.float_setting).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                (new FloatChatSettingDialog(context)).show();
                StatisticUtils.report(600, 23962);
                return false;
            }
        });

        // Lets this container take focus so key events, including back, reach onKeyDown.
        setFocusableInTouchMode(true);

        // The presenter is bound only after the views and adapter exist, because its callbacks
        // write to them.
        presenter.bindContext(chatContext);
        setKeepScreenOn(true);
    }

    @Override
    protected void prepareView() {
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = android.R.attr.level;
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    protected ChatProps getChatProps() {
        ChatProps props = null;
        if (presenter != null && chatContext != null) {
            chatContext.props.setExtraData((ArrayList<ChatItem>) presenter.getChatItems());
            props = chatContext.props;
        }
        return props;
    }

    @Override
    protected boolean canDisplay() {
        boolean canDisplay = true;
        if (presenter != null) {
            TLog.e("FloatChatView", "onServiceKilled mVoiceChatPresenter.quitChannel");
            presenter.quitChannel(true);
        } else {
            canDisplay = false;
        }
        return canDisplay;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyUtil) {
        boolean result = true;
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            closeFloat();
        } else {
            result = super.onKeyDown(keyCode, keyUtil);
        }
        return result;
    }

    /**
     * Synchronized, because close can be triggered from touches, keys, key callbacks and
     * configuration changes. isShowing is read before removeFromWindow, so the close event and the
     * statistic are sent only when the view was showing at entry.
     */
    private synchronized void closeFloat() {
        boolean isShow = isShowing();
        removeFromWindow();

        // hand the current chat items over to the floating ball
        if (presenter != null && chatContext != null) {
            chatContext.props.setExtraData((ArrayList<ChatItem>) presenter.getChatItems());

            VoiceBallService.startFloatBall(context, chatContext.props);
        }

        if (isShow) {
            WGEventBus.getDefault().post("float_view_close_dialog");
            StatisticUtils.report("600", "23929");
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        closeFloat();
    }

    @Override
    protected void addToWindow() {
        super.addToWindow();

        VirtualKeyUtil.register("homekey", homeKeyCallback);
        VirtualKeyUtil.register("recentapps", homeKeyCallback);
    }

    @Override
    protected void removeFromWindow() {
        super.removeFromWindow();

        if (presenter != null) {
            presenter.release();
        }

        try {
            VirtualKeyUtil.unRegister("homekey", homeKeyCallback);
            VirtualKeyUtil.unRegister("recentapps", homeKeyCallback);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Only detaches and releases the function bar; the window and presenter are handled in
     * removeFromWindow.
     */
    public void release() {
        if (functionView != null) {
            functionView.setCallback(null);
            functionView.release();
        }
    }

    @Override
    public void onMicStatusUpdated(List<MicUserInfosBean> mics, List<MicStatusItem> microphones, boolean iSpeaker, int mode) {
        if (speakerView != null) {
            speakerView.bindData(mics, microphones, iSpeaker, mode);
        }
        if (transformHelper != null) {
            boolean changed = transformHelper.updateFloating(mode, false);
            if (changed && chatAdapter != null) {
                scrollToItem(chatAdapter.getItemCount() - 1, false);
            }
        }
    }

    @Override
    public void onRoomUsersUpdated(List<WGRoomUserItem> users) {
        if (speakerView != null) {
            speakerView.resetMics();
            if (users != null) {
                for (WGRoomUserItem user : users) {
                    speakerView.highlightUser("" + user.userId);
                }
            }
        }
    }

    @Override
    public void onStart2() {
        Intent intent = new Intent(context, VoiceBallService.class);
        intent.putExtra("ACTION_KEY", 99999);
        context.startService(intent);
    }

    @Override
    public void onStop2() {
        if (functionView != null && presenter != null) {
            functionView.updateState(context, presenter.getIdentity(), presenter.getMicStatus(),
                    WGRoomServerInstance.getInstance().getMicOpenState() == WGRoomConst.OpenState.Open.getCode(),
                    WGRoomServerInstance.getInstance().getVoiceOpenState() == WGRoomConst.OpenState.Open.getCode(),
                    presenter.getChannelFlags());
        }
    }

    @Override
    public void onResume2() {

    }

    @Override
    public void onMsgReceived(Msg msg) {

    }

    @Override
    public void onMsgRemoved(Msg msg) {

    }

    @Override
    public void onModeChanged(int mode) {
        if (channelBean != null) {
            channelBean.online_number = mode;
            descView.setText(context.getString(com.tencent.wegame.gamevoice.R.string.voice_title_desc,
                    channelBean.channel_display_id, mode));
        }
    }

    @Override
    public void onQuickBattleReceived(QuickBattleExt quickBattleExt) {

    }

    @Override
    public void onPraiseReceived(PraiseExt praiseExt) {

    }

    @Override
    public void onMusicListUpdated(MusicListBean musicListBean) {

    }

    @Override
    public void onTimeUpdated(long time) {
        if (functionView != null && presenter != null) {
            functionView.setReqMicCountdown(time);
        }
    }

    @Override
    public void onCountChanged(int count) {

    }

    @Override
    public void scrollToItem(int position, boolean force) {
        if (chatAdapter != null && chatListView != null) {
            if (position >= 0 && chatAdapter.getItemCount() > position) {
                if (force) {
                    chatListView.smoothScrollToPosition(position);
                } else {
                    chatListView.scrollToPosition(position);
                }
            }
        }
    }

    @Override
    public void setChatPresenter(BaseChatPresenter chatPresenter) {

    }

    @Override
    public void notifyDataChanged(final boolean bottom) {
        if (chatAdapter != null && chatListView != null) {
            MainLooper.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    chatAdapter.notifyDataSetChanged();
                    scrollToBottom(bottom);
                }
            });
        }
    }

    @Override
    public void onItemsInserted(final int position, final int insertSize, final boolean scrollToBottom) {
        if (chatAdapter != null && chatListView != null) {
            MainLooper.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    RecyclerView.LayoutManager lm = chatListView.getLayoutManager();
                    int firstVisibleIndex = -1;
                    int resumeIndex = -1;
                    if (lm instanceof LinearLayoutManager) {
                        LinearLayoutManager llm = (LinearLayoutManager) lm;
                        // Despite its name, the variable holds the last visible position. When the
                        // insert lands at or before it, that item's new index is kept. For
                        // example, last visible 10 and 3 items inserted at 5 gives a resumeIndex
                        // of 13.
                        firstVisibleIndex = llm.findLastVisibleItemPosition();
                        if (position <= firstVisibleIndex) {
                            resumeIndex = firstVisibleIndex + insertSize;
                            TLog.d("FloatChatView", "firstVisibleIndex " + firstVisibleIndex + " resumeIndex " + resumeIndex + " insertSize " + insertSize);
                        }
                    }
                    // Refreshes the whole data set rather than notifying only the inserted range.
                    chatAdapter.notifyDataSetChanged();
                    // if not jumped to the bottom, keep the previously visible items in place
                    boolean scrolled = scrollToBottom(scrollToBottom);
                    // The old position is restored only when no bottom scroll happened and the
                    // insert landed at or before the last visible row.
                    if (!scrolled && resumeIndex >= 0 && resumeIndex <= chatAdapter.getItemCount()) {
                        chatListView.scrollToPosition(resumeIndex);
                    }
                }
            });
        }
    }

    /**
     * The list counts as at the bottom when the last visible position is within the last two
     * items. For example, with 20 items, a last visible position of 18 scrolls to 19 and returns
     * true, while 10 returns false unless force is set. It returns false with no items or no
     * layout manager.
     */
    private boolean scrollToBottom(boolean force) {
        boolean result = false;
        if (layoutManager != null) {
            int totalItemCount = chatAdapter.getItemCount();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            boolean isBottom = lastVisibleItem >= totalItemCount - 2;
            if (totalItemCount > 0) {
                if (force || isBottom) {
                    int pos = totalItemCount - 1;
                    chatListView.scrollToPosition(pos);
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public void setControlsEnabled(boolean microphoneEnable, boolean speakerEnable) {
    }

    /**
     * The presenter serves as the adapter's permission source, and also as its view action when it
     * implements IViewAction. Without a presenter this returns null.
     */
    private RecyclerView.Adapter getChatAdapter() {
        RecyclerView.Adapter adapter = null;
        if (presenter != null) {
            List<ChatItem> datas = presenter.getChatItems();
            ChatWrapper wrapper = new ChatWrapper();
            wrapper.chatContext = chatContext;
            wrapper.permission = presenter;
            if (IViewAction.class.isInstance(presenter)) {
                wrapper.viewAction = (IViewAction) presenter;
            }
            adapter = new ChatRecyclerAdapter(datas, wrapper);
        }
        return adapter;
    }

    @Override
    public void onMsgClick() {
        if (inputView == null) {
            inputView = new FloatInputView(context, getChatProps(), presenter);
        }
        inputView.addToWindow();
    }

    @Override
    public void onEmojiClick() {

    }

    @Override
    public void onMoreClick() {

    }

    @Override
    public void onVoiceClick(int role) {
        if (presenter != null) {
            presenter.showSpeakerVolumeDialog(role);
        }
        StatisticUtils.report(600, 23439);
    }

    @Override
    public void onMicClick(int role) {
        if (presenter != null) {
            presenter.showCaptureVolumeDialog(role);
        }
        StatisticUtils.report(600, 23440);
    }

    @Override
    public void onReqMicClick() {
        if (presenter != null) {
            presenter.onReqMicClick();
        }
    }

    @Override
    public void onPraise(int view) {

    }

}
