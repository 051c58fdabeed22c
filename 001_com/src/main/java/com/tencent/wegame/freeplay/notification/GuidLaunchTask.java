/*
 * Runnable that hands its package-visible activity field to PopGuid.launch when run, so activity
 * must be assigned before the task runs.
 */
package com.tencent.wegame.freeplay.notification;

import android.app.Activity;

import com.tencent.wegame.freeplay.guid.PopGuid;

final class GuidLaunchTask implements Runnable {
    Activity activity;

    @Override
    public void run() {
        PopGuid.launch(activity);
    }
}
