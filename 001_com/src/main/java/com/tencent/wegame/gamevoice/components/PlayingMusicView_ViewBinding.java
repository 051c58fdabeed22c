/*
 * ButterKnife binding that fills PlayingMusicView's annotated fields by looking up each view id in
 * the source view, and clears them again on unbind. The constructor does every lookup at once and
 * each one is required, so a missing id or wrong view type fails at bind time with the field name
 * in the message. unbind nulls each field and can run only once.
 */
package com.tencent.wegame.gamevoice.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.wegame.gamevoice.R;

public class PlayingMusicView_ViewBinding<T extends PlayingMusicView> implements Unbinder {
  protected T target;

  @UiThread
  public PlayingMusicView_ViewBinding(T target, View source) {
    // Keeps the target so unbind can later clear the same object.
    this.target = target;

    // mVolumeFrame is the only field fetched as a plain View, with no type check.
    target.mVolumeFrame = Utils.findRequiredView(source, R.id.volume_frame, "field 'mVolumeFrame'");
    target.mMusicFrame = Utils.findRequiredViewAsType(source, R.id.music_frame, "field 'mMusicFrame'", LinearLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mTag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'mTag'", ImageView.class);
    target.mMusicName = Utils.findRequiredViewAsType(source, R.id.music_name, "field 'mMusicName'", TextView.class);
    target.mMusicInfo = Utils.findRequiredViewAsType(source, R.id.music_info, "field 'mMusicInfo'", TextView.class);
    target.mVolControl = Utils.findRequiredViewAsType(source, R.id.vol_control, "field 'mVolControl'", ImageView.class);
    target.mMusicStart = Utils.findRequiredViewAsType(source, R.id.start_stop, "field 'mMusicStart'", ImageView.class);
    target.mMusicAnimation = Utils.findRequiredViewAsType(source, R.id.music_animation, "field 'mMusicAnimation'", ImageView.class);
    target.mVol = Utils.findRequiredViewAsType(source, R.id.sound, "field 'mVol'", SeekBar.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVolumeFrame = null;
    target.mMusicFrame = null;
    target.mIcon = null;
    target.mTag = null;
    target.mMusicName = null;
    target.mMusicInfo = null;
    target.mVolControl = null;
    target.mMusicStart = null;
    target.mMusicAnimation = null;
    target.mVol = null;
    target.mProgress = null;

    // Clearing target marks the binding as spent.
    this.target = null;
  }
}
