/*
 * Counts the user's praise taps on a speaker. For the main speaker it shows an "xN" bubble above
 * the heart button. Each tap uses one unit of the cached praise allowance, and taps are sent in
 * batches as one request. A batch is sent when the allowance reaches zero, after 1 second with no
 * new tap, or when a different speaker is tapped; batches of 10 or more are reported through
 * onPraiseCount first. addPraise, consumeOne and resetRunnable share speakerIndex, speakerInfo and
 * praiseCount, and the timer is posted on rootView.
 */
package com.tencent.wegame.gamevoice.chat.view.floatview.praise;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.bean.MicUserInfosBean;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.common.utils.NetworkStateUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.view.SpeakerDisplayView;
import com.tencent.wegame.gamevoice.chat.view.floatview.Position;
import com.tencent.wegame.gamevoice.chat.view.floatview.PraiseUtils;
import com.tencent.wegame.gamevoice.components.MicDescView;
import com.tencent.wegame.gamevoice.protocol.ChannelDoPraiseProtocol;

public class AnimNumManager {

    private static final String TAG = AnimNumManager.class.getSimpleName();

    /**
     * Slot of the speaker being counted; reported through onPraiseCount.
     */
    private int speakerIndex;
    /**
     * Taps in the current unsent batch; set back to 0 after every send.
     */
    private int praiseCount = 0;

    private MicUserInfosBean speakerInfo;

    private Context context;
    private View rootView;

    private ChannelBean channel;

    private ViewGroup floatContainer;
    private SpeakerDisplayView speakerGroup;
    private ViewGroup numContainer;

    /**
     * The heart button's rectangle in rootView. It is cached once it has a non-zero left or top.
     */
    private Position anchorPosition;

    private TextView numText;

    private PraiseCache praiseCache;
    private FrameLayout.LayoutParams layoutParams;

    private Animator numAnimator;

    /**
     * On the main-speaker path, a tap is consumed only when its bubble animation finishes.
     */
    private AnimatorListenerAdapter animEndListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            consumeOne();
        }
    };

    public AnimNumManager(Context context, View container, ChannelBean channel) {
        this.rootView = container;
        this.context = context;
        this.channel = channel;
        praiseCache = new PraiseCache();

        floatContainer = container.findViewById(R.id.float_view);
        speakerGroup = container.findViewById(R.id.chat_speaker_group);

        numContainer = (ViewGroup) LayoutInflater.from(this.context)
                .inflate(R.layout.layout_praise_number, null, false);
        numText = numContainer.findViewById(R.id.textview);
        floatContainer.addView(numContainer);
        layoutParams = new FrameLayout.LayoutParams(
                (int) DeviceUtils.dp2px(context, 70.0F),
                (int) DeviceUtils.dp2px(context, 40.0F));
        numContainer.setLayoutParams(layoutParams);

        numAnimator = AnimatorInflater.loadAnimator(this.context, R.animator.praise_num_anim);
        numAnimator.setTarget(numText);
        numAnimator.addListener(animEndListener);
    }

    public void setCallback(AnimNumManager.NumCallback callback) {
        this.callback = callback;
    }

    public void addPraise(int position) {
        int lastIndex = speakerIndex;
        // speakerIndex is overwritten even when the tap is then ignored because the bubble
        // position is unknown.
        speakerIndex = position;

        Position pos = computeBubblePosition();
        if (pos == null) {
            return;
        }

        MicDescView speaker = PraiseUtils.findSpeakerView(speakerGroup, position);
        if (speaker != null) {
            MicUserInfosBean info = speaker.getSpeakerInfo();
            // A pending batch for another speaker is sent to that speaker before counting this one.
            if (praiseCount > 0 && speakerInfo != null && info != null
                    && !TextUtils.equals(info.user_id, speakerInfo.user_id)) {
                // Removing the pending timer stops the same batch from being sent twice. Restoring
                // lastIndex makes reportCount name the old speaker.
                rootView.removeCallbacks(resetRunnable);
                speakerIndex = lastIndex;
                resetRunnable.run();
                speakerIndex = position;
            }
            // A seat with no info or no user id replaces speakerInfo and is not counted.
            speakerInfo = info;
            if (speakerInfo == null || TextUtils.isEmpty(speakerInfo.user_id)) {
                return;
            }

            // For slot 1, taps that arrive while the bubble animates are dropped, and consumption
            // waits for the animation end. Other slots are counted and consumed at once, with no
            // bubble.
            if (position == 1) {
                // 主讲
                if (!numAnimator.isRunning()) {
                    ++praiseCount;
                    layoutParams.setMargins(pos.left, pos.top, 0, 0);
                    numContainer.setLayoutParams(layoutParams);
                    numText.setText("x" + praiseCount);
                    numAnimator.start();
                }
            } else {
                // 其他
                ++praiseCount;
                consumeOne();
            }
        }
    }

    /**
     * Does nothing when the cache holds no data. callback is used without a null check, so
     * setCallback must run before the first tap. Example: a remaining count of 3 becomes 2 and
     * restarts the timer; 1 becomes 0 and sends the batch at once.
     */
    private void consumeOne() {
        PraiseData praiseData = praiseCache.getPraiseData();
        if (praiseData != null) {
            int praise = --praiseData.number;

            PraiseData updated = praiseCache.updateNumber(praise);

            callback.onPraiseTick();

            if (updated.number <= 0) {
                rootView.removeCallbacks(resetRunnable);

                sendPraise(praiseCount);
                resetCount();
            } else {
                rootView.removeCallbacks(resetRunnable);
                // Each tap pushes the send back by another second, so a steady run of taps is sent
                // as one batch.
                rootView.postDelayed(resetRunnable, 1000L);
            }
        }
    }

    private void reportCount() {
        if (callback != null) {
            callback.onPraiseCount(speakerIndex, praiseCount);
        }
    }

    private void resetCount() {
        numText.setText("");
        praiseCount = 0;
    }

    /**
     * On success the cache takes the server's prop count and time. On failure a network-error
     * toast is shown when offline, otherwise the server message if there is one.
     */
    private void sendPraise(int count) {
        if (speakerInfo == null) {
            return;
        }

        ChannelDoPraiseProtocol.Param param = new ChannelDoPraiseProtocol.Param();
        param.user_id = WGServiceManager.getService(SessionServiceProtocol.class).getUserName();
        param.be_praise_user_id = speakerInfo.user_id;
        param.praise_num = count;
        // The channel is the one passed at construction.
        param.channel_id = channel.channel_id;

        TLog.i(TAG, "ChannelDoPraiseProtocol param = " + new Gson().toJson(param));

        ChannelDoPraiseProtocol protocol = new ChannelDoPraiseProtocol();
        protocol.postReq(false, param, new ProtocolCallback<ChannelDoPraiseProtocol.Result>() {
            @Override
            public void onSuccess(ChannelDoPraiseProtocol.Result result) {
                TLog.i(TAG, "onSuccess ChannelDoPraiseProtocol.Result = " + result);

                praiseCache.updateNumberAndSvrTime(result.prop_num, result.svr_time);
            }

            @Override
            public void onFail(int errorCode, String errMsg, @Nullable ChannelDoPraiseProtocol.Result response) {
                TLog.i(TAG, "onFail errorCode = " + errorCode + " errMsg = " + errMsg);

                if (!NetworkStateUtils.isNetworkAvailable(context)) {
                    WGToast.showNetworkErrorToast(context);
                } else if (!TextUtils.isEmpty(errMsg)) {
                    WGToast.showToast(errMsg);
                }
            }
        });
    }

    private Position computeBubblePosition() {
        // A (0, 0) anchor is treated as not laid out and is computed again. It throws if
        // chat_function or heart_container is missing.
        if (anchorPosition == null || (anchorPosition.left == 0 && anchorPosition.top == 0)) {
            View view = rootView.findViewById(R.id.chat_function);
            if (view == null) {
                throw new NullPointerException("function view is null");
            }
            View heart = view.findViewById(R.id.heart_container);
            if (heart == null) {
                throw new NullPointerException("heart button is null");
            }
            anchorPosition = PraiseUtils.getPositionInAncestor(heart, rootView);
            anchorPosition.width = heart.getWidth();
            anchorPosition.height = heart.getHeight();
        }

        Position position = null;
        if (anchorPosition != null && (anchorPosition.left != 0 || anchorPosition.top != 0)) {
            position = new Position(anchorPosition);
            position.width = numContainer.getMeasuredWidth();
            position.height = numContainer.getMeasuredHeight();

            // Centers the bubble over the heart and places it directly above. Example: heart left
            // 600, top 1500, width 120; bubble 210×120: left 600 + 60 − 105 = 555, top 1380.
            position.left = anchorPosition.left + anchorPosition.width / 2 - position.width / 2;
            position.top = anchorPosition.top - position.height;
        }

        return position;
    }

    private Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: a batch of 12 calls onPraiseCount(speakerIndex, 12), then sends 12 and
            // resets.
            if (praiseCount >= 10) {
                reportCount();
            }
            sendPraise(praiseCount);
            resetCount();
        }
    };

    private AnimNumManager.NumCallback callback;

    /**
     * Implemented by ChatFloatView, which sets itself as the callback in init.
     */
    public interface NumCallback {
        void onPraiseCount(int position, int count);

        void onPraiseTick();
    }
}
