/*
 * Binds the views of ChannelMusicFragment. The constructor looks up each view by id in the
 * inflated layout and stores it in the matching field, and unbind sets all of those fields back to
 * null. ChannelMusicFragment.initViews reaches this class through ButterKnife.bind(this, view), so
 * the fields are filled before any of them is used.
 */
package com.tencent.wegame.gamevoice.music;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.wegame.common.recyclerview.PullToRefreshRecyclerView;
import com.tencent.wegame.gamevoice.R;

/**
 * Keeps the fragment until unbind so that a second unbind can be detected.
 */
public class ChannelMusicFragment_ViewBinding<T extends ChannelMusicFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ChannelMusicFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type; the quoted text
    // names the field in that error.
    target.mChannelIcon = Utils.findRequiredViewAsType(source, R.id.channel_icon, "field 'mChannelIcon'", ImageView.class);
    target.mChannelName = Utils.findRequiredViewAsType(source, R.id.channel_name, "field 'mChannelName'", TextView.class);
    target.mChannelInfo = Utils.findRequiredViewAsType(source, R.id.channel_info, "field 'mChannelInfo'", TextView.class);
    // mContentLayout and mUploadFrame are typed View, so no cast is needed.
    target.mContentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'mContentLayout'");
    target.mMusicList = Utils.findRequiredViewAsType(source, R.id.music_list, "field 'mMusicList'", PullToRefreshRecyclerView.class);
    target.mTipsLayout = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'mTipsLayout'", LinearLayout.class);
    target.mUploadFrame = Utils.findRequiredView(source, R.id.empty_upload, "field 'mUploadFrame'");
    target.mTipText = Utils.findRequiredViewAsType(source, R.id.tiptext, "field 'mTipText'", TextView.class);
    target.mUploadBtn = Utils.findRequiredViewAsType(source, R.id.upload, "field 'mUploadBtn'", TextView.class);
    target.mHotBtn = Utils.findRequiredViewAsType(source, R.id.add_hot, "field 'mHotBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mChannelIcon = null;
    target.mChannelName = null;
    target.mChannelInfo = null;
    target.mContentLayout = null;
    target.mMusicList = null;
    target.mTipsLayout = null;
    target.mUploadFrame = null;
    target.mTipText = null;
    target.mUploadBtn = null;
    target.mHotBtn = null;

    this.target = null;
  }
}
