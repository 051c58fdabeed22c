/*
 * Fills the phone-number label and modify-button fields of a VerifyBindPhoneActivity from its
 * layout, and clears both on unbind. Each required lookup fails if its id is missing from the
 * source view.
 */
package com.tencent.wegame.hall.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.wegame.hall.R;

public class VerifyBindPhoneActivity_ViewBinding<T extends VerifyBindPhoneActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VerifyBindPhoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tv_phone_num'", TextView.class);
    target.btn_modify = Utils.findRequiredViewAsType(source, R.id.btn_modify, "field 'btn_modify'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only the first unbind passes this check, because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_phone_num = null;
    target.btn_modify = null;

    this.target = null;
  }
}
