/*
 * Looks up the two views that CheckOldBindingPhoneNumActivity marks with @BindView and assigns
 * them to its fields; unbind sets them back to null and drops the target.
 */
package com.tencent.wegame.hall.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.wegame.common.ui.DeleteEditText;
import com.tencent.wegame.hall.R;

public class CheckOldBindingPhoneNumActivity_ViewBinding<T extends CheckOldBindingPhoneNumActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CheckOldBindingPhoneNumActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and names the field in the message.
    target.edt_phone_num = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'edt_phone_num'", DeleteEditText.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
  }

  @Override
  @SuppressWarnings("ResourceType")
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edt_phone_num = null;
    target.btn_next = null;


    this.target = null;
  }
}
