/*
 * Binds GameRoleItemView's seven view fields to children of a source view by id, and sets them to
 * null on unbind. GameRoleItemView.bindItem reaches this class through ButterKnife.bind, after it
 * has inflated its layout into itself.
 */
package com.tencent.wegame.channel;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GameRoleItemView_ViewBinding<T extends GameRoleItemView> implements Unbinder {
  protected T target;

  @UiThread
  public GameRoleItemView_ViewBinding(T target, View source) {
    this.target = target;

    // mFrame is declared as a plain View, so it uses findRequiredView with no type check; the
    // other views are checked as ImageView or TextView, and any missing id throws.
    target.mFrame = Utils.findRequiredView(source, R.id.frame, "field 'mFrame'");
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mOnlineIcon = Utils.findRequiredViewAsType(source, R.id.online_icon, "field 'mOnlineIcon'", ImageView.class);
    target.mOnlineText = Utils.findRequiredViewAsType(source, R.id.online_text, "field 'mOnlineText'", TextView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'mInfo'", TextView.class);
    target.mHide = Utils.findRequiredViewAsType(source, R.id.hide, "field 'mHide'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFrame = null;
    target.mIcon = null;
    target.mName = null;
    target.mOnlineIcon = null;
    target.mOnlineText = null;
    target.mInfo = null;
    target.mHide = null;

    this.target = null;
  }
}
