/*
 * Posted with a delay after a login failure event. When it fires, it moves failure handling onto
 * the UI thread by running a LoginFailUiRunnable that reads this object's observer and message.
 */
package com.tencent.gamejoy.ui.login;

class DelayedLoginFailRunnable implements Runnable {
    final LoginActivityEventObserver observer;
    final String message;

    DelayedLoginFailRunnable(LoginActivityEventObserver observer,
                             String message) {
        this.observer = observer;
        this.message = message;
    }

    @Override
    public void run() {
        observer.activity.runOnUiThread(new LoginFailUiRunnable(this));
    }
}
