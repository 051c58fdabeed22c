/*
 * Click handler that clears an EditUserInfoActivity's inputEditText by setting it to the empty
 * string.
 */
package com.tencent.gamejoy.ui.circle;

import android.view.View;

class ClearTextClickListener
  implements View.OnClickListener
{
  final EditUserInfoActivity activity;

  ClearTextClickListener(EditUserInfoActivity paramEditUserInfoActivity)
  {
    this.activity = paramEditUserInfoActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.inputEditText.setText("");
  }
}
