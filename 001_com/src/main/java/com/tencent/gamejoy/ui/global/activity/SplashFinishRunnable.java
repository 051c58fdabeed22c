/*
 * Runnable that finishes the activity held by its owning launch runnable when it runs.
 */
package com.tencent.gamejoy.ui.global.activity;

class SplashFinishRunnable implements Runnable {

    final SplashActivity.LaunchRunnable owner;

    SplashFinishRunnable(SplashActivity.LaunchRunnable owner2) {
        owner = owner2;
    }

    @Override
    public void run() {
        owner.activity.finish();
    }

}
