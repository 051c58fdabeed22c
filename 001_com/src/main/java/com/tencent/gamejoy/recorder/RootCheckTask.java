package com.tencent.gamejoy.recorder;

/**
 * Off the UI thread: checks whether this device can record and posts the status to the screen.
 */
class RootCheckTask implements Runnable {
    final RecorderActivity activity;

    RootCheckTask(RecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.sendStatusMessage(activity.checkRecordEligibility());
    }
}
