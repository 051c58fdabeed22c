package com.tencent.wegame.gamevoice.chat.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.wegame.gamevoice.R;

/**
 * Binds the required time TextView into the row's tvTime field and clears it again on unbind.
 * findRequiredViewAsType throws when the layout has no view with that id, and a second unbind
 * throws IllegalStateException.
 */
public class BaseBubbleChatItemView_ViewBinding<T extends BaseBubbleChatItemView> implements Unbinder {
  protected T target;

  @UiThread
  public BaseBubbleChatItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;

    this.target = null;
  }
}
