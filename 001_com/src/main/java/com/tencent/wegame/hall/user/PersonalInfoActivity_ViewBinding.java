/*
 * Binds three views of a PersonalInfoActivity layout into the activity's fields and later clears
 * them. The constructor looks each view up by id in the source view and fails if one is missing.
 * unbind nulls the same fields so the activity stops holding them.
 */
package com.tencent.wegame.hall.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.wegame.hall.R;

public class PersonalInfoActivity_ViewBinding<T extends PersonalInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PersonalInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.me_binding_phonev = Utils.findRequiredViewAsType(source, R.id.me_binding_phonev, "field 'me_binding_phonev'", TextView.class);
    target.me_binding_phone_layout = Utils.findRequiredView(source, R.id.me_binding_phone_layout, "field 'me_binding_phone_layout'");
    target.bind_text = Utils.findRequiredViewAsType(source, R.id.bind_text, "field 'bind_text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.me_binding_phonev = null;
    target.me_binding_phone_layout = null;
    target.bind_text = null;

    this.target = null;
  }
}
