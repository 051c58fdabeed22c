/*
 * Binds the iv_circle view from a MicGuideDialog's layout into its mIvCircle field and clears that
 * field on unbind. unbind can be called only once; a second call throws IllegalStateException.
 */
package com.tencent.wegame.gamevoice.chat.view.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.wegame.gamevoice.R;

public class MicGuideDialog_ViewBinding<T extends MicGuideDialog> implements Unbinder {
  protected T target;

  @UiThread
  public MicGuideDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'mIvCircle'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvCircle = null;

    this.target = null;
  }
}
