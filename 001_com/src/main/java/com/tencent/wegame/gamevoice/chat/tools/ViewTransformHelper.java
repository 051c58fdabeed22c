/*
 * Animates a chat screen between the five-seat mic layout and the other mic layouts, and resizes
 * the message area to fit. The constructor treats any non-Activity context as a floating window
 * and looks up a different set of child views for each kind of screen. updateMode serves the
 * Activity layout by sliding the bottom frame, and updateFloating serves the floating layout by
 * moving the chat list. Both combine the speaker view's own animators with a header animator into
 * one AnimatorSet. The current mode and the running set are shared state, so a new call cancels a
 * set that is still running and skips any call whose mode matches the one already shown.
 */
package com.tencent.wegame.gamevoice.chat.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.common.log.TLog;
import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.common.utils.Callback;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.common.utils.DeviceUtils;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.view.ChatFunctionView;
import com.tencent.wegame.gamevoice.chat.view.SpeakerDisplayView;

import java.util.List;

/**
 * 聊天界面：视图自动变化辅助类
 */

public class ViewTransformHelper {
    /**
     * Normal transition length in milliseconds; the immediate path uses 10 ms instead.
     */
    private static final long ANIM_DUR = 500;
    private boolean animating;
    /**
     * True when the context is not an Activity; setListHeight uses it to pick the view to resize
     * and the content height.
     */
    private boolean floating;
    private long animDuration = ANIM_DUR;

    private AnimatorSet animatorSet;
    /**
     * Last mode applied; it starts null, so the first update always counts as a change.
     */
    private ChannelBean.MicMode micMode;
    private Context context;
    private ViewGroup container;

    private View headerFrame;
    private SpeakerDisplayView speakerView;
    private ChatFunctionView functionView;
    private View bottomFrame;
    private View chatList;

    /**
     * With a null context or container the constructor returns early and every view field stays
     * null.
     */
    public ViewTransformHelper(Context context, ViewGroup container) {
        if (container == null || context == null) {
            return;
        }
        this.context = context;
        this.container = container;

        // The floating branch finds chatList but not bottomFrame, and the Activity branch the
        // reverse, so updateMode fits only the Activity layout and updateFloating only the
        // floating one.
        floating = !(context instanceof Activity);
        if (floating) {
            headerFrame = container.findViewById(R.id.header_frame);
            speakerView = (SpeakerDisplayView) container.findViewById(R.id.chat_speaker_group);
            functionView = (ChatFunctionView) container.findViewById(R.id.chat_function);
            chatList = container.findViewById(R.id.chat_list);
        } else {
            headerFrame = container.findViewById(R.id.header_frame);
            speakerView = (SpeakerDisplayView) container.findViewById(R.id.chat_speaker_group);
            bottomFrame = container.findViewById(R.id.bottom_frame);
            functionView = (ChatFunctionView) container.findViewById(R.id.chat_function);
        }
    }

    /**
     * 更新房间UI，响应麦位模式切换
     *
     * @param micNum   麦位代表的人数
     * @param immediate 是否立即执行
     * @return 是否开始执行动画
     */
    public boolean updateMode(int micNum, boolean immediate, final Callback callback) {
        // Returns false when micNum maps to the mode already shown, so repeated calls with the
        // same count do no work.
        if (!isModeChanged(micNum)) {
            return false;
        }

        // Unknown mic counts fall back to FIVE, the same rule isModeChanged applies, so both agree
        // on the target mode.
        micMode = ChannelBean.MicMode.fromInt(micNum);
        if (micMode == null) {
            micMode = ChannelBean.MicMode.FIVE;
        }

        // Cancelling a running AnimatorSet also fires its onAnimationEnd, so the earlier call's
        // callback still runs before the new set starts.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
            animating = false;
            TLog.i("ViewTransformHelper", "anim cancel, update mode continue . mic num " + micNum + " mode " + micMode.name());
        }

        animating = true;
        animatorSet = new AnimatorSet();
        List<Animator> animators = speakerView.createModeAnimators(micMode);
        // With no speaker animators the method returns false and the new set is never started.
        if (CollectionUtils.isEmpty(animators)) {
            TLog.i("ViewTransformHelper", "update, SpeakerDisplayView.getTransformAnimators return empty, mode " + micMode.name());
            return false;
        }

        // The speaker, header and bottom-frame animators are added by separate playTogether calls
        // with no order between them, so all start together and share the set's duration.
        animatorSet.playTogether(animators);

        // header frame animator
        ObjectAnimator headerAnimator = createHeaderAnimator(micMode);
        if (headerAnimator != null) {
            animatorSet.playTogether(headerAnimator);
        }

        Resources res = context.getResources();
        // bottom frame animator
        int translationHeight = micMode == ChannelBean.MicMode.FIVE
                ? 0
                : (int) -(res.getDimension(R.dimen.speaker_display_height) - DeviceUtils.dp2px(context, 230));
        // Five-seat mode returns the bottom frame to its laid-out position; other modes lift it by
        // the gap between speaker_display_height and 230dp. Example: a 600px dimension with 230dp
        // = 460px gives translationY -140 and listHeight 460, which setListHeight then uses as the
        // top offset.
        int listHeight = (int) (micMode == ChannelBean.MicMode.FIVE
                ? res.getDimension(R.dimen.speaker_display_height)
                : DeviceUtils.dp2px(context, 230));
        ObjectAnimator bottomFrameAnimator = ObjectAnimator.ofFloat(bottomFrame, "translationY", new float[]{translationHeight});
        animatorSet.playTogether(bottomFrameAnimator);
        TLog.i("ViewTransformHelper", "bottomAnim, y position  " + translationHeight + " mode " + micMode.name());

        // A 10 ms duration makes the immediate case jump almost at once while still running both
        // listeners.
        animatorSet.setDuration(immediate ? 10 : animDuration);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The new height is applied once at the start, not animated, so the frame is
                // already resized while it slides.
                setListHeight(listHeight);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Clears the flag and notifies the caller both on a normal end and after a cancel.
                animating = false;
                if (callback != null) {
                    callback.callback(null);
                }
            }
        });
        animatorSet.start();

        return true;
    }

    /**
     * 更新视图变化（浮动悬浮窗），响应麦位模式切换
     *
     * @param micNum 麦位代表的人数
     * @param immediate 是否立即执行
     * @return 是否开始执行动画
     */
    public boolean updateFloating(int micNum, boolean immediate) {
        // Same change check and FIVE fallback as updateMode, but for the floating layout and with
        // no completion callback.
        if (!isModeChanged(micNum)) {
            return false;
        }

        micMode = ChannelBean.MicMode.fromInt(micNum);
        if (micMode == null) {
            micMode = ChannelBean.MicMode.FIVE;
        }

        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
            animating = false;
            TLog.i("ViewTransformHelper", "anim cancel, updateFloating mode continue . mic num " + micNum + " mode " + micMode.name());
        }

        animating = true;
        animatorSet = new AnimatorSet();
        List<Animator> animators = speakerView.createModeAnimators(micMode);
        if (CollectionUtils.isEmpty(animators)) {
            TLog.i("ViewTransformHelper", "updateFloating, SpeakerDisplayView.getTransformAnimators return empty, mode " + micMode.name());
            return false;
        }

        animatorSet.playTogether(animators);

        //header frame animator
        ObjectAnimator headerAnimator = createHeaderAnimator(micMode);
        if (headerAnimator != null) {
            animatorSet.playTogether(headerAnimator);
        }

        float listY;
        // Each orientation adds a fixed dp term to the chat list's target y: portrait five-seat 94
        // + 169 = 263dp, portrait other 40 + 169 = 209dp, landscape five-seat 67 + 147 = 214dp,
        // landscape other 45 + 147 = 192dp, each converted with dp2px.
        int airdImageHeight = context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT ? 169 : 147;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            listY = DeviceUtils.dp2px(context, micMode == ChannelBean.MicMode.FIVE ? 94 + airdImageHeight : 40 + airdImageHeight);
        } else {
            listY = DeviceUtils.dp2px(context, micMode == ChannelBean.MicMode.FIVE ? 67 + airdImageHeight: 45 + airdImageHeight);
        }
        // Animates absolute y rather than translation, so the target does not depend on where
        // layout placed the list.
        ObjectAnimator listAnimator = ObjectAnimator.ofFloat(chatList, "y", listY);
        animatorSet.playTogether(listAnimator);

        animatorSet.setDuration(immediate ? 10 : animDuration);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The list's target y in pixels becomes the top offset, so the list ends where the
                // function area begins.
                setListHeight((int) listY);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animating = false;

            }

        });
        animatorSet.start();

        return true;
    }

    /**
     * 设置列表高度
     * <p>
     * 内容区高度 - 顶部偏移 - 功能区高度
     *
     * @param topOffset 列表顶部偏移
     */
    private void setListHeight(int topOffset) {
        // Height is content height minus topOffset minus function-area height. Example: content
        // 1920, topOffset 460 and function area 120 give 1340.
        int funcHeight = functionView.getHeight();

        int contentHeight;
        Resources res = context.getResources();
        // Portrait floating uses the float_portrait_height dimension; landscape floating and the
        // Activity case use the full screen height.
        if (floating) {
            if (res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                contentHeight = (int) res.getDimension(R.dimen.float_portrait_height);
            } else {
                contentHeight = DeviceUtils.getScreenHeight(context);
            }
        } else {
            contentHeight = DeviceUtils.getScreenHeight(context);
        }

        // Before the function view has been laid out its height is 0, so it is measured with an
        // unspecified spec (0) to get its natural height.
        if (funcHeight == 0) {
            functionView.measure(0, 0);
            funcHeight = functionView.getMeasuredHeight();
        }

        int listHeight = contentHeight - topOffset - funcHeight;

        // The floating layout resizes chatList and the Activity layout resizes bottomFrame,
        // matching the views each constructor branch looked up.
        if (floating) {
            ViewGroup.LayoutParams params = chatList.getLayoutParams();
            params.height = listHeight;
            chatList.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = bottomFrame.getLayoutParams();
            params.height = listHeight;
            bottomFrame.setLayoutParams(params);
        }

        TLog.i("ViewTransformHelper", String.format("funcHeight %d  contentHeight %d  listHeight %d", funcHeight, contentHeight, listHeight));
    }

    /**
     * 麦位模式是否变化
     */
    private boolean isModeChanged(int micNum) {
        // A null from fromInt counts as FIVE; micMode is null before the first update, so that
        // first comparison always reports a change.
        ChannelBean.MicMode nm = ChannelBean.MicMode.fromInt(micNum);
        if (nm == null) {
            nm = ChannelBean.MicMode.FIVE;
        }

        return nm != micMode;
    }

    /**
     * 创建顶部提示窗口变换动画
     */
    private ObjectAnimator createHeaderAnimator(ChannelBean.MicMode mode) {
        if (mode == null) {
            return null;
        }

        // Defaults cover leaving five-seat mode: the header grows from 1.0 to 1.2 while fading
        // from 1 to 0. FIVE reverses this, shrinking back from 1.2 to 1.0 while fading in.
        float startRatio = 1.0f;
        float endRatio = 1.2f;
        float startAlpha = 1.0f;
        float endAlpha = 0;

        if (mode == ChannelBean.MicMode.FIVE) {
            startRatio = 1.2f;
            endRatio = 1.0f;
            startAlpha = 0;
            endAlpha = 1.0f;
        }

        // Scale and alpha run in one ObjectAnimator on headerFrame, so they share timing with each
        // other and with the rest of the set.
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", startRatio, endRatio);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", startRatio, endRatio);
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", startAlpha, endAlpha);
        ObjectAnimator headerAnimator = ObjectAnimator.ofPropertyValuesHolder(headerFrame, scaleXHolder, scaleYHolder, alphaHolder);
        return headerAnimator;
    }
}
