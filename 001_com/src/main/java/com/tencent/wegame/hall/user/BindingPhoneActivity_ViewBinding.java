/*
 * Fills BindingPhoneActivity's view fields from the inflated layout and clears them again. The
 * constructor looks up each id under source, checking the type wherever a TextView or
 * DeleteEditText is needed, and fails if a required view is absent. unbind nulls every field and
 * then drops target, so a second unbind throws. The field names must match the package-private
 * fields of BindingPhoneActivity, which is why both classes share a package.
 */
package com.tencent.wegame.hall.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.wegame.common.ui.DeleteEditText;
import com.tencent.wegame.hall.R;

public class BindingPhoneActivity_ViewBinding<T extends BindingPhoneActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BindingPhoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws, naming the field, when the id is missing from source; the AsType
    // variants also check that the view has the expected class.
    target.binding_phone_view = Utils.findRequiredView(source, R.id.binding_phone_view, "field 'binding_phone_view'");
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.edt_phone_num = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'edt_phone_num'", DeleteEditText.class);
    target.tv_send_verify_num = Utils.findRequiredViewAsType(source, R.id.tv_send_verify_num, "field 'tv_send_verify_num'", TextView.class);
    target.edt_verify_num = Utils.findRequiredViewAsType(source, R.id.edt_verify_num, "field 'edt_verify_num'", DeleteEditText.class);
    target.tv_bind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    target.binding_phone_success_view = Utils.findRequiredView(source, R.id.binding_phone_success_view, "field 'binding_phone_success_view'");
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", TextView.class);
    target.btn_activity = Utils.findRequiredViewAsType(source, R.id.btn_activity, "field 'btn_activity'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call is rejected instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.binding_phone_view = null;
    target.tv_hint = null;
    target.edt_phone_num = null;
    target.tv_send_verify_num = null;
    target.edt_verify_num = null;
    target.tv_bind = null;
    target.binding_phone_success_view = null;
    target.btn_back = null;
    target.btn_activity = null;

    // Dropping target last lets the null check above detect any later unbind call.
    this.target = null;
  }
}
