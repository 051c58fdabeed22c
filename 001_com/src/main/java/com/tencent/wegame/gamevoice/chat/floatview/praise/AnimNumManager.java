/*
 * Counts the user's praise taps on mic seats and sends the total for one speaker in a single
 * request. For seat 1 it also shows an "xN" badge above the heart button. Every counted tap spends
 * one from the remaining number kept in PraiseCache, through onNumberAnimEnd: at the badge
 * animation's end for seat 1, and at once for other seats. A batch is sent when that number
 * reaches zero, when a tap targets a different speaker, or one second after the last tap via
 * dismissTask; the server reply then overwrites the cached number. NumCallback hears about every
 * counted tap and, from dismissTask, about batches of 10 or more.
 */
package com.tencent.wegame.gamevoice.chat.floatview.praise;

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

import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.bean.MicUserInfosBean;
import com.tencent.wegame.common.protocol.ProtocolCallback;
import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.SessionServiceProtocol;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.floatview.Position;
import com.tencent.wegame.gamevoice.chat.floatview.PraiseUtils;
import com.tencent.wegame.gamevoice.chat.view.SpeakerDisplayView;
import com.tencent.wegame.gamevoice.components.MicDescView;
import com.tencent.wegame.gamevoice.protocol.ChannelDoPraiseProtocol;

public class AnimNumManager {

    private static final String TAG = AnimNumManager.class.getSimpleName();

    public interface NumCallback {
        void onPraiseFinished();
        void onPraiseReport(int micIndex, int praiseCount);
    }

    /**
     * This is the seat of the latest tap. dismissTask's report reads it, which is why addPraise
     * swaps the old index back while flushing a previous speaker.
     */
    private int micIndex;

    private NumCallback callback;

    /**
     * The number of taps since the last send; resetCount sets it back to 0 after every send.
     */
    private int praiseCount = 0;
    /**
     * The speaker whose batch is pending; sendPraise addresses this user and does nothing while it
     * is null.
     */
    private MicUserInfosBean speakerInfo;
    private ChannelBean channel;

    private PraiseCache praiseCache;

    private View rootView;
    private Context context;
    private Position heartPosition;

    private Animator numberAnim;
    private FrameLayout.LayoutParams numberParams;
    private TextView numberText;
    private ViewGroup numberView;
    private ViewGroup floatView;
    private SpeakerDisplayView speakerView;

    public AnimNumManager(Context context, View rootView, ChannelBean channel) {
        this.rootView = rootView;
        this.context = context;
        this.channel = channel;
        this.praiseCache = new PraiseCache();

        floatView = (ViewGroup) rootView.findViewById(R.id.float_view);
        speakerView = (SpeakerDisplayView) rootView.findViewById(R.id.chat_speaker_group);

        // The badge is inflated without a parent and then added, so the 70x40dp params set next
        // decide its size.
        numberView = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.layout_praise_number, null, false);
        numberText = (TextView) numberView.findViewById(R.id.textview);
        floatView.addView(numberView);
        numberParams = new FrameLayout.LayoutParams(
                (int) DeviceUtils.dp2px(context, 70),
                (int) DeviceUtils.dp2px(context, 40));
        numberView.setLayoutParams(numberParams);

        // animEndListener is a field initialiser and runs before the constructor body, so it is
        // already non-null here even though it is declared further down.
        numberAnim = AnimatorInflater.loadAnimator(this.context, R.animator.praise_num_anim);
        numberAnim.setTarget(numberText);
        numberAnim.addListener(animEndListener);
    }

    public void setCallback(NumCallback callback) {
        this.callback = callback;
    }

    public void addPraise(int index) {
        // lastIndex is captured before micIndex is overwritten, so a flush for the previous
        // speaker can report the old seat.
        int lastIndex = micIndex;
        this.micIndex = index;

        // Returns early while the heart button has no usable position; micIndex has already been
        // updated by this point.
        Position position = computeHeartPosition();
        if (position == null) {
            return;
        }

        MicDescView micDescView = PraiseUtils.getMicDescView(speakerView, index);
        if (micDescView == null) {
            return;
        }

        MicUserInfosBean info = micDescView.getSpeakerInfo();
        // A pending batch for another speaker is sent to that speaker before counting this tap.
        if (praiseCount > 0 && speakerInfo != null && info != null
                && !TextUtils.equals(info.user_id, speakerInfo.user_id)) {
            // The pending timeout is cancelled and dismissTask runs at once instead, using the old
            // seat and the old speakerInfo, which is replaced only below.
            rootView.removeCallbacks(dismissTask);
            micIndex = lastIndex;
            dismissTask.run();
            micIndex = index;
        }
        speakerInfo = info;
        // A seat with no speaker, or with an empty user id, counts nothing; speakerInfo has still
        // been replaced with that value.
        if (speakerInfo == null || TextUtils.isEmpty(speakerInfo.user_id)) {
            return;
        }

        // Seat 1 shows the badge and spends the praise when the animation ends; taps while it is
        // running are not counted. Other seats count and spend at once, without a badge.
        if (index == 1) {
            if (!numberAnim.isRunning()) {
                praiseCount++;
                numberParams.setMargins(position.left, position.top, 0, 0);
                numberView.setLayoutParams(numberParams);

                // The badge shows the running batch total; for example, the third tap shows x3.
                numberText.setText("x" + praiseCount);
                numberAnim.start();
            }
        } else {
            praiseCount++;
            onNumberAnimEnd();
        }
    }

    /**
     * 角标动画结束
     */
    private AnimatorListenerAdapter animEndListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            onNumberAnimEnd();
        }
    };

    private void onNumberAnimEnd() {
        // Each counted tap spends one from the cached number. At 0 or below, the batch is sent at
        // once; otherwise the one-second timeout restarts. Example: with number 3, two quick taps
        // leave 1 and send count 2 one second later, while a third tap reaches 0 and sends count 3
        // immediately.
        PraiseData data = praiseCache.getData();

        int newNumber = --data.number;
        // The decremented value is written through setNumber, and the zero check uses the data
        // that call returns.
        data = praiseCache.setNumber(newNumber);
        callback.onPraiseFinished();
        if (data.number <= 0) {
            rootView.removeCallbacks(dismissTask);
            sendPraise(praiseCount);
            resetCount();
        } else {
            rootView.removeCallbacks(dismissTask);
            rootView.postDelayed(dismissTask, 1000);
        }
    }

    private Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            // Runs on timeout or on a speaker change; batches of 10 or more are reported through
            // the callback before being sent.
            if (praiseCount >= 10) {
                reportPraiseCount();
            }
            sendPraise(praiseCount);
            resetCount();
        }
    };

    private void reportPraiseCount() {
        if (callback != null) {
            callback.onPraiseReport(micIndex, praiseCount);
        }
    }

    private void resetCount() {
        // Clears only the badge text and the count; speakerInfo and micIndex keep their values.
        numberText.setText("");
        praiseCount = 0;
    }

    private void sendPraise(int count) {
        if (speakerInfo != null) {
            ChannelDoPraiseProtocol.Param param = new ChannelDoPraiseProtocol.Param();
            // The request carries the session user, the pending speaker, the tap count and the
            // channel id.
            param.user_id = WGServiceManager.findService(SessionServiceProtocol.class).getUserId();
            param.be_praise_user_id = speakerInfo.user_id;
            param.praise_num = count;
            param.channel_id = channel.channel_id;
            new ChannelDoPraiseProtocol().postReq(false, param, new ProtocolCallback<ChannelDoPraiseProtocol.Result>() {
                @Override
                public void onFail(int code, String msg, @Nullable ChannelDoPraiseProtocol.Result result) {
                    showFailure(code, msg, result);
                }

                @Override
                public void onSuccess(ChannelDoPraiseProtocol.Result result) {
                    applyResult(result);
                }

                public void applyResult(ChannelDoPraiseProtocol.Result result) {
                    // The result's prop_num and svr_time replace the cached number and server
                    // time, so they override the local decrements.
                    praiseCache.setNumberAndSvrTime(result.prop_num, result.svr_time);
                }

                public void showFailure(int code, String msg, @Nullable ChannelDoPraiseProtocol.Result result) {
                    // A failure only shows the server message as a toast; the count was already
                    // reset right after sending, so these taps are not sent again.
                    WGToast.showToast(context, msg);
                }
            });
        }
    }

    private Position computeHeartPosition() {
        // heartPosition is cached, and recomputed while it is null or at (0,0), which counts as
        // not laid out yet. A missing chat_function or heart_container throws
        // NullPointerException.
        if (heartPosition == null || (heartPosition.left == 0 && heartPosition.top == 0)) {
            View chatFunc = rootView.findViewById(R.id.chat_function);
            if (chatFunc == null) {
                throw new NullPointerException("function view is null");
            }
            View heart = chatFunc.findViewById(R.id.heart_container);
            if (heart == null) {
                throw new NullPointerException("heart button is null");
            }
            heartPosition = PraiseUtils.getOffsetInAncestor(heart, rootView);
            heartPosition.width = heart.getWidth();
            heartPosition.height = heart.getHeight();
        }
        if (heartPosition == null || (heartPosition.left == 0 && heartPosition.top == 0)) {
            return null;
        }
        // Works on a copy so the cached heart rectangle stays unchanged. For example, heart left
        // 500 and width 100 with a 210px badge give left 500+50-105 = 445, and top is the heart's
        // top minus the badge height.
        Position position = new Position(heartPosition);
        position.width = numberView.getMeasuredWidth();
        position.height = numberView.getMeasuredHeight();
        position.left = heartPosition.left + heartPosition.width / 2 - position.width / 2;
        position.top = heartPosition.top - position.height;
        return position;
    }
}
