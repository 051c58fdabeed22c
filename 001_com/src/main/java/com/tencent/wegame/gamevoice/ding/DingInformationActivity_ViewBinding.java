/*
 * Fills the @BindView fields of DingInformationActivity by looking each id up in a source view and
 * storing the result in the matching public field; unbind() sets them all back to null.
 */
package com.tencent.wegame.gamevoice.ding;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.wegame.gamevoice.R;

public class DingInformationActivity_ViewBinding<T extends DingInformationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DingInformationActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", RoundedImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mAuthor = Utils.findRequiredViewAsType(source, R.id.ding_author, "field 'mAuthor'", TextView.class);
    target.mLikeFrame = Utils.findRequiredView(source, R.id.like_frame, "field 'mLikeFrame'");
    target.mLikeImg = Utils.findRequiredViewAsType(source, R.id.like_img, "field 'mLikeImg'", ImageView.class);
    target.mLikeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'mLikeNum'", TextView.class);
    target.mTitle = Utils.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mBottom = Utils.findRequiredView(source, R.id.bottom, "field 'mBottom'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mAvatar = null;
    target.mName = null;
    target.mTime = null;
    target.mPager = null;
    target.mAuthor = null;
    target.mLikeFrame = null;
    target.mLikeImg = null;
    target.mLikeNum = null;
    target.mTitle = null;
    target.mBottom = null;

    this.target = null;
  }
}
