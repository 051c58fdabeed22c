/*
 * Hides the login input area, and the law agreement layout when one exists, the moment the
 * attached animation starts; its end and repeat events do nothing.
 */
package com.tencent.gamejoy.ui.login;

import android.view.View;
import android.view.animation.Animation;

class LoginAnimationListener implements Animation.AnimationListener {

    final LoginActivity loginActivity;

    LoginAnimationListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        loginActivity.inputContent.setVisibility(View.GONE);
        // The agreement layout may be null, so it is checked before hiding.
        if (loginActivity.lawAgreeLayout != null) {
            loginActivity.lawAgreeLayout.setVisibility(View.GONE);
        }
    }
}
