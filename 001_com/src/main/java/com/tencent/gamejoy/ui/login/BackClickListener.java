/*
 * Forwards a view click to the login activity's back handling, so the click behaves like the
 * system back key.
 */
package com.tencent.gamejoy.ui.login;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final LoginActivity activity;

    BackClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
