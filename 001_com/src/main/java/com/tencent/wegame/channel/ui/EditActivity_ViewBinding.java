/*
 * Binds the input EditText of an EditActivity layout to its mEditText field and clears it on
 * unbind. A missing or mistyped view throws in the constructor, and a second unbind throws because
 * target is already null.
 */
package com.tencent.wegame.channel.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.wegame.channel.R;

public class EditActivity_ViewBinding<T extends EditActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mEditText = Utils.findRequiredViewAsType(source, R.id.input, "field 'mEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditText = null;

    this.target = null;
  }
}
