/*
 * Dismisses any progress dialog the fragment already shows, then shows a new one with the given
 * message and stores it in the fragment so that reportPageStart and onResume can reach it.
 */
package com.tencent.wegame.freeplay;

import com.tencent.wegame.common.ui.WGProgressDialog;

class ShowProgressDialogRunnable implements Runnable {
    final /* synthetic */ PermissionsFragment val$fragment;
    final /* synthetic */ String val$message;

    ShowProgressDialogRunnable(PermissionsFragment fragment2, String str) {
        this.val$fragment = fragment2;
        this.val$message = str;
    }

    @Override
    public void run() {
        try {
            // On the UI thread reportPageStart's dismissal runs at once, so the old dialog is
            // cancelled before the field is replaced.
            this.val$fragment.reportPageStart();
            this.val$fragment.progressDialog = WGProgressDialog.show(this.val$fragment.getActivity(), this.val$message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
