/*
 * Keeps an EditUserInfoActivity's delete button in step with the input text. Only onTextChanged
 * acts: it hides the button for empty text and shows it for any other text.
 */
package com.tencent.gamejoy.ui.circle;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class ClearButtonTextWatcher
  implements TextWatcher
{
  final EditUserInfoActivity activity;

  ClearButtonTextWatcher(EditUserInfoActivity paramEditUserInfoActivity)
  {
    this.activity = paramEditUserInfoActivity;
  }

  @Override
  public void afterTextChanged(Editable paramEditable)
  {
  }

  @Override
  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    // Visibility 4 is View.INVISIBLE, so the hidden button keeps its space in the layout, and 0 is
    // View.VISIBLE. Null text counts as empty.
    if (TextUtils.isEmpty(paramCharSequence))
    {
      this.activity.deleteButton.setVisibility(4);
      return;
    }
    this.activity.deleteButton.setVisibility(0);
  }
}
