/*
 * The UI-thread half of the delayed login failure. It stops the input animation, switches
 * LoginActivity back to step 0 and toasts the message carried by the wrapped
 * DelayedLoginFailRunnable.
 */
package com.tencent.gamejoy.ui.login;

class LoginFailUiRunnable implements Runnable {
    final DelayedLoginFailRunnable task;

    LoginFailUiRunnable(DelayedLoginFailRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.observer.activity.inputContent.clearAnimation();
        LoginActivity.switchLoginStep(task.observer.activity, 0, null, false);
        task.observer.activity.showToast(task.message);
    }
}
