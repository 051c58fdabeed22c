/*
 * ButterKnife view binding for ChatFunctionView. The constructor looks up each view by id in the
 * source view and writes it into the matching package-visible field, and unbind clears those
 * fields again. ButterKnife.bind(this) in ChatFunctionView.initView reaches this class, so each id
 * listed here must exist in the inflated layout.
 */
package com.tencent.wegame.gamevoice.chat.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.view.floatview.praise.HourGlassView;

public class ChatFunctionView_ViewBinding<T extends ChatFunctionView> implements Unbinder {
  protected T target;

  @UiThread
  public ChatFunctionView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // names the field in its message, so a layout change fails at bind time.
    target.mFuncnMsg = Utils.findRequiredViewAsType(source, R.id.function_msg, "field 'mFuncnMsg'", TextView.class);
    target.mFuncEmoji = Utils.findRequiredViewAsType(source, R.id.function_self_emoji, "field 'mFuncEmoji'", TextView.class);
    target.mFuncMore = Utils.findRequiredViewAsType(source, R.id.function_more, "field 'mFuncMore'", TextView.class);
    target.mFunVoice = Utils.findRequiredViewAsType(source, R.id.function_voice, "field 'mFunVoice'", TextView.class);
    target.mFunMic = Utils.findRequiredViewAsType(source, R.id.function_mic, "field 'mFunMic'", TextView.class);
    target.mReqMic = Utils.findRequiredViewAsType(source, R.id.req_mic, "field 'mReqMic'", TextView.class);
    target.mReqMicTimer = Utils.findRequiredViewAsType(source, R.id.req_mic_timer, "field 'mReqMicTimer'", TextView.class);

    target.mHeartContainer = Utils.findRequiredViewAsType(source, R.id.heart_container, "field 'mHeartContainer'", ViewGroup.class);
    target.mHeartAnim = Utils.findRequiredViewAsType(source, R.id.heart_anim, "field 'mHeartAnim'", LottieAnimationView.class);
    target.mHeartGlass = Utils.findRequiredViewAsType(source, R.id.heart_glass, "field 'mHeartGlass'", HourGlassView.class);
    target.mHeartBack = Utils.findRequiredViewAsType(source, R.id.heart_back, "field 'mHeartBack'", ImageView.class);
    target.mHeartView = Utils.findRequiredViewAsType(source, R.id.heart_view, "field 'mHeartView'", ImageView.class);
    target.mHeartCount = Utils.findRequiredViewAsType(source, R.id.heart_count, "field 'mHeartCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // From here on each of the target's view fields is null, so the target must not touch its
    // views after unbind.
    target.mFuncnMsg = null;
    target.mFuncEmoji = null;
    target.mFuncMore = null;
    target.mFunVoice = null;
    target.mFunMic = null;
    target.mReqMic = null;
    target.mReqMicTimer = null;

    target.mHeartContainer = null;
    target.mHeartAnim = null;
    target.mHeartGlass = null;
    target.mHeartBack = null;
    target.mHeartView = null;
    target.mHeartCount = null;

    this.target = null;
  }
}
