package com.tencent.gamejoy.ui.topic;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * The back key closes the adapter's delete dialog.
 */
class DeleteDialogKeyListener implements DialogInterface.OnKeyListener {
    final TopicUIModuleAdapter adapter;

    DeleteDialogKeyListener(TopicUIModuleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
