/*
 * Binds the activity's eleven view fields to layout views by id, and clears all of them again in
 * unbind.
 */
package com.tencent.wegame.channel.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.wegame.channel.R;

public class ChannelInfoV2Activity_ViewBinding<T extends ChannelInfoV2Activity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  protected T target;

  @UiThread
  public ChannelInfoV2Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
    target.mTvChannelId = Utils.findRequiredViewAsType(source, R.id.number, "field 'mTvChannelId'", TextView.class);
    target.mTvPower = Utils.findRequiredViewAsType(source, R.id.power, "field 'mTvPower'", TextView.class);
    target.mTvMember = Utils.findRequiredViewAsType(source, R.id.member, "field 'mTvMember'", TextView.class);
    target.mTvChannelName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvChannelName'", TextView.class);
    target.mTvGame = Utils.findRequiredViewAsType(source, R.id.game, "field 'mTvGame'", TextView.class);
    target.mTvTheme = Utils.findRequiredViewAsType(source, R.id.theme, "field 'mTvTheme'", TextView.class);
    target.mTvAuthority = Utils.findRequiredViewAsType(source, R.id.auth, "field 'mTvAuthority'", TextView.class);
    target.mTvMicCount = Utils.findRequiredViewAsType(source, R.id.mic_count, "field 'mTvMicCount'", TextView.class);
    target.mTvVoiceSign = Utils.findRequiredViewAsType(source, R.id.voice_sign, "field 'mTvVoiceSign'", TextView.class);
    target.mTvBlack = Utils.findRequiredViewAsType(source, R.id.black, "field 'mTvBlack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatar = null;
    target.mTvChannelId = null;
    target.mTvPower = null;
    target.mTvMember = null;
    target.mTvChannelName = null;
    target.mTvGame = null;
    target.mTvTheme = null;
    target.mTvAuthority = null;
    target.mTvMicCount = null;
    target.mTvVoiceSign = null;
    target.mTvBlack = null;

    // Dropping the reference makes any later unbind call hit the check above.
    this.target = null;
  }
}
