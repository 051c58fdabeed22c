/*
 * Puts the comment field into typing mode on click: it makes the field focusable, asks for focus,
 * shows the soft keyboard and hides the resource and face panels.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.global.utils.Tools;

class SubWebViewInputClickListener implements View.OnClickListener {

    final SubWebViewActivity activity;

    SubWebViewInputClickListener(SubWebViewActivity subWebViewActivity) {
        activity = subWebViewActivity;
    }

    @Override
    public void onClick(View view) {
        activity.editText.setFocusable(true);
        activity.editText.setFocusableInTouchMode(true);
        // Focus is requested both normally and from touch, so the field gains focus whichever
        // input mode the device is in.
        activity.editText.requestFocus();
        activity.editText.requestFocusFromTouch();
        Tools.showSoftKeyBroad(DLApp.getAppContext(), activity.editText);
        activity.resourcePanel.hideAll();
        activity.facePanel.hidePanel();
    }
}
