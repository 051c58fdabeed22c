/*
 * Builds the bottom function bar of a voice-chat screen: message, emoji, more, voice-mode, mic and
 * request-mic buttons plus a praise heart, with taps forwarded to a ChatFunctionCallback set by
 * the host. The host pushes state in through updateState and setReqMicCountdown. The countdown
 * then runs itself as a Runnable on MainLooper and keeps the remaining seconds as a Long in
 * mReqMicTimer's tag. Praise state is read from a PraiseCache and redrawn when PraiseManager calls
 * praiseCallback, when a PraiseEvent arrives on the EventBus, or when onPraiseTick fires. doPraise
 * does nothing until bindPresenter has run, and release undoes the EventBus registration made in
 * the constructor, the pending countdown and the PraiseManager callback.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.bean.MicUserInfosBean;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.StatisticUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.PraiseBindPhoneServiceProtocol;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.Identity;
import com.tencent.wegame.gamevoice.chat.entity.MicStatus;
import com.tencent.wegame.gamevoice.chat.scene.VoiceChatPresenter;
import com.tencent.wegame.gamevoice.chat.view.floatview.PraiseUtils;
import com.tencent.wegame.gamevoice.chat.view.floatview.praise.AnimNumManager;
import com.tencent.wegame.gamevoice.chat.view.floatview.praise.HourGlassView;
import com.tencent.wegame.gamevoice.chat.view.floatview.praise.PraiseCache;
import com.tencent.wegame.gamevoice.chat.view.floatview.praise.PraiseData;
import com.tencent.wegame.gamevoice.chat.view.floatview.praise.PraiseEvent;
import com.tencent.wegame.gamevoice.praise.PraiseManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatFunctionView extends LinearLayout implements View.OnClickListener, AnimNumManager.NumCallback {

    /**
     * Implemented by the host screen; onVoiceClick and onMicClick receive the horizontal centre of
     * the tapped button, and onPraise receives the type or event count that was passed to
     * doPraise.
     */
    public interface ChatFunctionCallback {

        void onVoiceClick(int posX);

        void onMicClick(int posX);

        void onPraise(int praiseNum);

        void onMsgClick();

        void onEmojiClick();

        void onMoreClick();

        void onReqMicClick();
    }

    @BindView(R.id.function_msg)
    TextView mFuncnMsg;
    @BindView(R.id.function_self_emoji)
    TextView mFuncEmoji;
    @BindView(R.id.function_more)
    TextView mFuncMore;
    @BindView(R.id.function_voice)
    TextView mFunVoice;
    @BindView(R.id.function_mic)
    TextView mFunMic;
    @BindView(R.id.req_mic)
    TextView mReqMic;
    @BindView(R.id.req_mic_timer)
    TextView mReqMicTimer;

    @BindView(R.id.heart_container)
    ViewGroup mHeartContainer;
    @BindView(R.id.heart_anim)
    LottieAnimationView mHeartAnim;
    @BindView(R.id.heart_glass)
    HourGlassView mHeartGlass;
    @BindView(R.id.heart_back)
    ImageView mHeartBack;
    @BindView(R.id.heart_view)
    ImageView mHeartView;
    @BindView(R.id.heart_count)
    TextView mHeartCount;

    private VoiceChatPresenter presenter;
    private PraiseCache praiseCache;
    private ChatFunctionCallback callback;
    /**
     * identity, micStatus and channelId hold the last values given to updateState;
     * setReqMicCountdown and the countdown Runnable read them to decide whether the timer is
     * shown.
     */
    private Identity identity;
    private MicStatus micStatus;
    private Context context;
    private int channelId;
    /**
     * onDataChanged redraws the whole heart; showHeartCountView only updates the hourglass and
     * its time text.
     */
    private final PraiseManager.PraiseCallback praiseCallback = new PraiseManager.PraiseCallback() {
        @Override
        public void onDataChanged() {
            refreshPraiseView();
        }

        @Override
        public void showHeartCountView() {
            refreshHeartGlass();
        }
    };
    /**
     * Ticks once a second. It first removes any pending copy of itself so only one tick stays
     * queued, then decrements the seconds kept in mReqMicTimer's tag. From a tag of 3 it shows 2,
     * 1 and 0 on the next three ticks; on the fourth tick 0 - 1 < 0, so it restores the enabled
     * request-mic background, hides the timer and stops rescheduling. When the view is detached it
     * stops without posting again.
     */
    private final Runnable reqMicCountdown = new Runnable() {
        @Override
        public void run() {
            MainLooper.getInstance().removeCallbacks(reqMicCountdown);
            MainLooper.getInstance().removeCallbacks(this);
            if (isAttachedToWindow()) {
                Long timer = (Long) mReqMicTimer.getTag();
                if (timer != null && timer - 1 < 0) {
                    mReqMic.setBackgroundResource(R.drawable.chat_req_mic);
                    mReqMicTimer.setText("0");
                    mReqMicTimer.setVisibility(GONE);
                    mReqMicTimer.setTag(0L);
                } else {
                    timer--;
                    // The number stays hidden unless the user is still off the mic and the channel
                    // does not raise users to the mic automatically.
                    mReqMicTimer.setVisibility(micStatus == MicStatus.OFFMIC && !ChannelBean.isAutoUpMicEnable(channelId) ? VISIBLE : GONE);
                    mReqMicTimer.setText(timer + "");
                    mReqMicTimer.setTag(timer);
                    MainLooper.getInstance().postDelayed(reqMicCountdown, 1000);
                }
            }
        }
    };

    public ChatFunctionView(Context context) {
        this(context, null);
    }

    public ChatFunctionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatFunctionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * doPraise does nothing until a presenter is set here. This also registers praiseCallback with
     * PraiseManager and asks it for praise tips; release later clears the callback with null.
     */
    public void bindPresenter(VoiceChatPresenter presenter) {
        this.presenter = presenter;
        PraiseManager.setCallback(praiseCallback);
        PraiseManager.requestPraiseTips();
    }

    /**
     * Runs from the constructor, so the bound views exist before any other method touches them.
     * ButterKnife.bind must follow the inflate call because it looks the views up in the inflated
     * layout. The voice button starts selected until updateState sets it from onVoiceMode.
     */
    private void initView() {
        praiseCache = new PraiseCache();
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_chat_function, this, true);
        ButterKnife.bind(this);
        mFuncnMsg.setOnClickListener(this);
        mFuncEmoji.setOnClickListener(this);
        mFuncMore.setOnClickListener(this);
        mFunMic.setOnClickListener(this);
        mFunVoice.setOnClickListener(this);
        mFunVoice.setSelected(true);
        mHeartBack.setOnClickListener(this);
        mReqMic.setOnClickListener(this);
        // The check keeps EventBus from throwing on a second registration of the same instance;
        // release unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        // All taps are ignored until setCallback has been called.
        if (callback == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.function_msg) {
            callback.onMsgClick();
        } else if (id == R.id.function_self_emoji) {
            callback.onEmojiClick();
        } else if (id == R.id.function_more) {
            callback.onMoreClick();
        } else if (id == R.id.function_mic) {
            // posX is the button's horizontal centre in its parent, rounded: an x of 100 and a
            // width of 41 give 100 + 20.5 + 0.5 = 121.
            int posX = (int) (v.getX() + v.getWidth() / 2f + 0.5f);
            callback.onMicClick(posX);
        } else if (id == R.id.function_voice) {
            int posX = (int) (v.getX() + v.getWidth() / 2f + 0.5f);
            callback.onVoiceClick(posX);
        } else if (id == R.id.req_mic) {
            callback.onReqMicClick();
        } else if (id == R.id.heart_back) {
            // Type 1 marks a tap on the heart itself, which doPraise checks against the user
            // currently on the mic.
            doPraise(1);
        }
    }

    /**
     * Runs on the main thread. A count of 0 only redraws the heart from the cache. Any other count
     * is sent to doPraise as its type, so only a count of 1 gets the self and empty-seat checks
     * and the heart animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 5)
    public void onPraiseEvent(PraiseEvent event) {
        if (event == null) {
            return;
        }
        int count = event.count;
        if (count == 0) {
            refreshPraiseView();
            return;
        }
        ChatFunctionView.this.doPraise(count);
    }

    /**
     * Stores the state that the countdown reads and sets which buttons show. A guest off the mic
     * gets the request-mic button unless the channel raises users automatically. Anyone on the mic
     * gets the mic button, drawn on or off according to ismicOn. The more button shows only when
     * the given context is an Activity.
     */
    public void updateState(Context activity, Identity identity, MicStatus micStatus, boolean ismicOn, boolean onVoiceMode, int channelId) {
        this.micStatus = micStatus;
        this.identity = identity;
        this.channelId = channelId;
        if (identity == Identity.GUEST) {
            if (micStatus == MicStatus.OFFMIC) {
                if (ChannelBean.isAutoUpMicEnable(channelId)) {
                    hideReqMic(false);
                } else {
                    mReqMic.setVisibility(VISIBLE);
                }
                mFunMic.setVisibility(GONE);
            } else {
                hideReqMic(true);
                mFunMic.setVisibility(VISIBLE);
            }
        } else {
            hideReqMic(true);
            if (micStatus == MicStatus.OFFMIC) {
                mFunMic.setVisibility(GONE);
            } else {
                mFunMic.setVisibility(VISIBLE);
            }
        }
        if (ismicOn) {
            mFunMic.setBackgroundResource(R.drawable.mic_on);
        } else {
            mFunMic.setBackgroundResource(R.drawable.mic_off);
        }
        mFunVoice.setSelected(onVoiceMode);
        if (activity instanceof Activity) {
            mFuncMore.setVisibility(VISIBLE);
        } else {
            mFuncMore.setVisibility(GONE);
        }
    }

    private void hideReqMic(boolean hideTimer) {
        mReqMic.setVisibility(GONE);
        mReqMicTimer.setVisibility(GONE);
    }

    /**
     * Non-positive values change nothing. Milliseconds are rounded up to whole seconds, so 2500
     * gives 3 and 2000 gives 2. The seconds go into the timer's tag even when the button is
     * hidden. Only a guest off the mic sees the disabled button and the number, and in that case
     * the first tick is queued one second later.
     */
    public void setReqMicCountdown(long milli) {
        if (milli > 0) {
            long seconds = milli / 1000 + (milli % 1000 > 0 ? 1 : 0);
            mReqMicTimer.setTag(seconds);
            if (identity != Identity.GUEST || micStatus != MicStatus.OFFMIC) {
                mReqMic.setVisibility(GONE);
            } else {

                if (seconds >= 0) {
                    mReqMic.setBackgroundResource(R.drawable.chat_req_mic_disable);
                    mReqMicTimer.setVisibility(VISIBLE);
                    mReqMicTimer.setText(seconds + "");
                    MainLooper.getInstance().postDelayed(reqMicCountdown, 1000);
                } else {
                    mReqMic.setBackgroundResource(R.drawable.chat_req_mic);
                    mReqMicTimer.setText("0");
                    mReqMicTimer.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Checks, in order, that the cache has praises left and that a presenter exists. For type 1 it
     * also checks for a signed-in user and for a mic user who is someone else, and toasts the
     * reason when a check fails. It then goes ahead only when no bind-phone service is registered
     * or that service's shouldShowBindPhonePraise returns true. In that case it passes type to
     * callback.onPraise, plays the heart animation for type 1 unless it is already playing, and
     * reports the praise.
     */
    private void doPraise(int type) {
        PraiseData data = praiseCache.getPraiseData();
        if (data == null || data.number <= 0) {
            showToast(getContext().getString(R.string.dialog_no_praise));
            return;
        }
        if (presenter != null) {
            if (type == 1) {
                MicUserInfosBean cPositionUser = presenter.getCPositionUser();
                String myUserId = WGServiceManager.getService(SessionServiceProtocol.class).getUserName();
                if (TextUtils.isEmpty(myUserId)) {
                    return;
                }
                if (cPositionUser != null && TextUtils.equals(cPositionUser.user_id, myUserId)) {
                    showToast(getContext().getString(R.string.dialog_praise_self));
                    return;
                } else if (cPositionUser == null) {
                    showToast(getContext().getString(R.string.dialog_praise_empty));
                    return;
                }
            }
            PraiseBindPhoneServiceProtocol protocol = WGServiceManager.getService(PraiseBindPhoneServiceProtocol.class);
            if (protocol == null || protocol.shouldShowBindPhonePraise(context)) {
                callback.onPraise(type);
                if (type == 1 && !mHeartAnim.isAnimating()) {
                    mHeartAnim.playAnimation();
                }
                // The first praise ends the heart-beat intro state, so the heart is redrawn into
                // its normal look.
                if (!data.initAnimShowed) {
                    praiseCache.updateInitAnimShowed(true);
                    refreshPraiseView();
                }
                StatisticUtils.report(600, 23465);
            }
        }
    }

    /**
     * Picks one of four looks from the cache, tested in this order: intro with praises left
     * (beating heart and count); timing ended with none left (plain heart, no count); praises left
     * (animated heart and count); none left while timing (hourglass filled from the praise timer).
     * The intro test must come first, because intro data with praises left would also pass number
     * > 0.
     */
    private void refreshPraiseView() {
        PraiseData praiseData = praiseCache.getPraiseData();
        if (praiseData == null) {
            return;
        }
        if (!praiseData.initAnimShowed && praiseData.number > 0) {
            mHeartAnim.setVisibility(GONE);
            mHeartGlass.setVisibility(GONE);
            mHeartBack.setImageResource(R.drawable.praise_back);
            mHeartView.setVisibility(VISIBLE);
            mHeartView.setImageResource(R.drawable.heart_beat);
            AnimationDrawable drawable = (AnimationDrawable) mHeartView.getDrawable();
            drawable.start();
            mHeartCount.setVisibility(VISIBLE);
            showPraiseCount(praiseData);
        } else if (praiseData.timingEnd && praiseData.number <= 0) {
            mHeartAnim.setVisibility(GONE);
            mHeartGlass.setVisibility(GONE);
            mHeartBack.setImageResource(R.drawable.praise_transparent);
            mHeartView.setVisibility(VISIBLE);
            mHeartView.setImageResource(R.drawable.praise_heart);
            mHeartCount.setVisibility(GONE);
        } else if (praiseData.number > 0) {
            mHeartAnim.setVisibility(VISIBLE);
            mHeartGlass.setVisibility(GONE);
            mHeartBack.setImageResource(R.drawable.praise_normal);
            mHeartView.setVisibility(GONE);
            mHeartView.setImageResource(0);
            mHeartCount.setVisibility(VISIBLE);
            showPraiseCount(praiseData);
        } else if (praiseData.number <= 0) {
            mHeartAnim.setVisibility(GONE);
            mHeartGlass.setVisibility(VISIBLE);
            mHeartBack.setImageResource(R.drawable.praise_transparent);
            mHeartView.setVisibility(VISIBLE);
            mHeartView.setImageResource(R.drawable.praise_heart);
            refreshHeartGlass();
        }
    }

    /**
     * Call this when the bar is discarded; it cancels the countdown, removes the EventBus
     * registration made in initView and clears the callback set in bindPresenter.
     */
    public void release() {
        TLog.i("ChatFunctionView", "release");
        MainLooper.getInstance().removeCallbacks(reqMicCountdown);
        EventBus.getDefault().unregister(this);
        PraiseManager.setCallback(null);
    }

    /**
     * Fills the hourglass with the praise timer divided by 300: a timer of 150 gives 0.5 and 300
     * gives a full glass. The count text then shows the timer formatted by PraiseUtils instead of
     * a praise number.
     */
    private void refreshHeartGlass() {
        int time = PraiseManager.getPraiseTimer();
        float ratio = 1f * time / 300f;
        mHeartGlass.setCapacity(ratio);
        mHeartCount.setText(PraiseUtils.formatTime(time));
    }

    @Override
    public void onPraiseCount(int praiseType, int push) {
    }

    /**
     * Keeps the count text current; once no praises are left, the whole heart is redrawn so it
     * switches to the hourglass or plain look.
     */
    @Override
    public void onPraiseTick() {
        PraiseData data = praiseCache.getPraiseData();
        showPraiseCount(data);
        if (data != null && data.number <= 0) {
            refreshPraiseView();
        }
    }

    private void showPraiseCount(PraiseData data) {
        if (data == null) {
            return;
        }
        mHeartCount.setText(data.number + "");
    }

    public void setCallback(ChatFunctionCallback callback) {
        this.callback = callback;
    }

    /**
     * Uses a normal toast when the view's context is an Activity and a system-alert toast
     * otherwise.
     */
    private void showToast(CharSequence text) {
        if (context instanceof Activity) {
            WGToast.showToast(text);
        } else {
            WGToast.showSystemAlertToast(text);
        }
    }
}
