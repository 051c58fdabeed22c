/*
 * Wires GameRoleContainerView's title, manage label, horizontal scroll view and its inner
 * container to views found by id under a source view, and clears them again on unbind. The
 * constructor must run on the UI thread before the target uses these fields.
 */
package com.tencent.wegame.channel;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GameRoleContainerView_ViewBinding<T extends GameRoleContainerView> implements Unbinder {
  protected T target;

  @UiThread
  public GameRoleContainerView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and the quoted
    // field name goes into that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mManage = Utils.findRequiredViewAsType(source, R.id.manage, "field 'mManage'", TextView.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.mScrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'mScrollContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mManage = null;
    target.mHorizontalScrollView = null;
    target.mScrollContainer = null;

    this.target = null;
  }
}
