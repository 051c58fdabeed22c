/*
 * Decides what follows the location prompt's dismissal. If location was requested or the prompt is
 * recorded as accepted, it runs the supplied task; otherwise it finishes the activity.
 */
package com.tencent.gamejoy.ui.piclocus;

import android.content.DialogInterface;

class PictureLocusBaseDismissListener implements DialogInterface.OnDismissListener {

    final PictureLocusBaseActivity activity;
    final Runnable runnable;

    PictureLocusBaseDismissListener(PictureLocusBaseActivity activity, Runnable runnable) {
        this.activity = activity;
        this.runnable = runnable;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.isLocationRequested || activity.isLbsPromptAccepted()) {
            this.runnable.run();
        } else {
            this.activity.finish();
        }
    }
}
