package com.tencent.wegame.channel.homepage;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.wegame.channel.R;
import com.tencent.wegame.channel.ui.view.AvatarView;
import com.tencent.wegame.common.recyclerview.PullToRefreshRecyclerView;
import com.tencent.wegame.common.view.RecordVoicePlayView;

public class HomepageActivity_ViewBinding<T extends HomepageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomepageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.profileHeader, "field 'mAvatar'", AvatarView.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.userName, "field 'mNickname'", TextView.class);
    target.praiseKingText = Utils.findRequiredViewAsType(source, R.id.praiseKingText, "field 'praiseKingText'", TextView.class);
    target.praiseNumberText = Utils.findRequiredViewAsType(source, R.id.praiseNumberText, "field 'praiseNumberText'", TextView.class);
    target.mUserIdView = Utils.findRequiredViewAsType(source, R.id.userIdText, "field 'mUserIdView'", TextView.class);
    target.mActionContainer = Utils.findRequiredView(source, R.id.edit, "field 'mActionContainer'");
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.mCredit = Utils.findRequiredViewAsType(source, R.id.userCredit, "field 'mCredit'", TextView.class);
    target.tvSendPrivateMsg = Utils.findRequiredViewAsType(source, R.id.tv_send_private_msg, "field 'tvSendPrivateMsg'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRecyclerView'", PullToRefreshRecyclerView.class);
    target.mRoleContainer = Utils.findRequiredViewAsType(source, R.id.role_container_layout, "field 'mRoleContainer'", FrameLayout.class);
    target.mRecordVoicePlayView = Utils.findRequiredViewAsType(source, R.id.recordVoicePlayView, "field 'mRecordVoicePlayView'", RecordVoicePlayView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatar = null;
    target.mNickname = null;
    target.praiseKingText = null;
    target.praiseNumberText = null;
    target.mUserIdView = null;
    target.mActionContainer = null;
    target.tvFollow = null;
    target.mCredit = null;
    target.tvSendPrivateMsg = null;
    target.mRecyclerView = null;
    target.mRoleContainer = null;
    target.mRecordVoicePlayView = null;

    this.target = null;
  }
}
