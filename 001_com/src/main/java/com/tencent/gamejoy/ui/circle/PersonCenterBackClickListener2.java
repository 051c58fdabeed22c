/*
 * Click listener that forwards every click to the owning PersonCenterActivity's onBackPressed and
 * ignores the clicked view.
 */
package com.tencent.gamejoy.ui.circle;

import android.view.View;

class PersonCenterBackClickListener2 implements android.view.View.OnClickListener {
    final PersonCenterActivity activity;

    PersonCenterBackClickListener2(PersonCenterActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
