/*
 * A ButterKnife binding that fills MicDescView's @BindView fields from the inflated view tree and
 * clears them again. The constructor looks up each id in source, checking the class for typed
 * fields. unbind nulls every field and then drops the target, so a second unbind throws.
 */
package com.tencent.wegame.gamevoice.components;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.wegame.common.view.PolygonView;
import com.tencent.wegame.gamevoice.R;

public class MicDescView_ViewBinding<T extends MicDescView> implements Unbinder {
  protected T target;

  @UiThread
  public MicDescView_ViewBinding(T target, View source) {
    this.target = target;

    // The findRequired helpers throw when an id is missing or has the wrong type. The quoted field
    // name is used in that error message.
    target.mAnimationFrame = Utils.findRequiredView(source, R.id.animation_frame, "field 'mAnimationFrame'");
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", PolygonView.class);
    target.mTag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'mTag'", ImageView.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickname'", TextView.class);
    target.mFlashAnimView = Utils.findRequiredView(source, R.id.flash_anim, "field 'mFlashAnimView'");
    target.mCAnimGet = Utils.findRequiredView(source, R.id.c_anim_get, "field 'mCAnimGet'");
    target.mMute = Utils.findRequiredView(source, R.id.mute_mic, "field 'mMute'");
    target.mLottieSpeaking = Utils.findRequiredViewAsType(source, R.id.lottie_speaking, "field 'mLottieSpeaking'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the target drop its references to the child views.
    target.mAnimationFrame = null;
    target.mAvatar = null;
    target.mTag = null;
    target.mNickname = null;
    target.mFlashAnimView = null;
    target.mCAnimGet = null;
    target.mMute = null;
    target.mLottieSpeaking = null;

    this.target = null;
  }
}
