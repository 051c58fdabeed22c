/*
 * Binds sixteen views from a ChannelSettingV2Activity layout into that activity's fields, and
 * clears them again. The constructor looks up each view by id under the given source view and
 * casts it to the field's type. unbind sets the same fields to null and drops the target. A
 * binding can therefore be unbound only once, and a second call fails loudly.
 */
package com.tencent.wegame.channel.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.wegame.channel.R;
import com.tencent.wegame.common.view.RecordVoicePlayView;

public class ChannelSettingV2Activity_ViewBinding<T extends ChannelSettingV2Activity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind call is detected.
   */
  protected T target;

  /**
   * Must run on the UI thread. Every lookup is a required one: if an id is absent under source or
   * the view has another type, Butter Knife throws with the quoted field name in its message. Any
   * fields assigned before that lookup stay set.
   */
  @UiThread
  public ChannelSettingV2Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRbMicFive = Utils.findRequiredViewAsType(source, R.id.mic_five, "field 'mRbMicFive'", RadioButton.class);
    target.mRbMicEight = Utils.findRequiredViewAsType(source, R.id.mic_eight, "field 'mRbMicEight'", RadioButton.class);
    target.mGvTheme = Utils.findRequiredViewAsType(source, R.id.gv_theme, "field 'mGvTheme'", GridView.class);
    target.mRbChatOpen = Utils.findRequiredViewAsType(source, R.id.chat_open, "field 'mRbChatOpen'", RadioButton.class);
    target.mRbChatClose = Utils.findRequiredViewAsType(source, R.id.chat_close, "field 'mRbChatClose'", RadioButton.class);
    target.mRbMicOpen = Utils.findRequiredViewAsType(source, R.id.mic_open, "field 'mRbMicOpen'", RadioButton.class);
    target.mRbMicLimited = Utils.findRequiredViewAsType(source, R.id.mic_limited, "field 'mRbMicLimited'", RadioButton.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'mEtPwd'", EditText.class);
    target.mRbStatusPublic = Utils.findRequiredViewAsType(source, R.id.status_public, "field 'mRbStatusPublic'", RadioButton.class);
    target.mRbStatusPrivate = Utils.findRequiredViewAsType(source, R.id.status_private, "field 'mRbStatusPrivate'", RadioButton.class);
    target.mTvGame = Utils.findRequiredViewAsType(source, R.id.game, "field 'mTvGame'", TextView.class);
    target.mNameInput = Utils.findRequiredViewAsType(source, R.id.input, "field 'mNameInput'", EditText.class);
    target.mTvRecord = Utils.findRequiredViewAsType(source, R.id.record, "field 'mTvRecord'", TextView.class);
    target.mGvZone = Utils.findRequiredViewAsType(source, R.id.gv_zone, "field 'mGvZone'", GridView.class);
    target.mTvVoiceSignStatus = Utils.findRequiredViewAsType(source, R.id.voice_sign_status, "field 'mTvVoiceSignStatus'", TextView.class);
    target.mRecordVoicePlayView = Utils.findRequiredViewAsType(source, R.id.voice_play_view, "field 'mRecordVoicePlayView'", RecordVoicePlayView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local so the check and the clearing use one reference. A null here means
    // unbind already ran, and the method throws instead of silently doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRbMicFive = null;
    target.mRbMicEight = null;
    target.mGvTheme = null;
    target.mRbChatOpen = null;
    target.mRbChatClose = null;
    target.mRbMicOpen = null;
    target.mRbMicLimited = null;
    target.mEtPwd = null;
    target.mRbStatusPublic = null;
    target.mRbStatusPrivate = null;
    target.mTvGame = null;
    target.mNameInput = null;
    target.mTvRecord = null;
    target.mGvZone = null;
    target.mTvVoiceSignStatus = null;
    target.mRecordVoicePlayView = null;

    // Dropping the reference releases the activity from this binding and makes any later unbind
    // call throw.
    this.target = null;
  }
}
