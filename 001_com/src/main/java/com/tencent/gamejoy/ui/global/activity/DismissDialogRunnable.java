/*
 * Ends a crop background job. The job is first removed from the activity's listeners, and its
 * dialog is then dismissed only while it still has a window.
 */
package com.tencent.gamejoy.ui.global.activity;

class DismissDialogRunnable implements Runnable {
    DismissDialogRunnable(CropImageActivity.BackgroundJob owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.removeListener(owner);
        if (owner.dialog.getWindow() != null) {
            owner.dialog.dismiss();
        }
    }

    private final CropImageActivity.BackgroundJob owner;

}
