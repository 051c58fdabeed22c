/*
 * Click listener that starts the crop and upload step of its crop activity through initToolbar on
 * each click.
 */
package com.tencent.gamejoy.ui.global.activity;

import android.view.View;

class UploadPhotoCropClickListener implements View.OnClickListener {

    final UploadPhotoCropActivity activity;

    UploadPhotoCropClickListener(UploadPhotoCropActivity uploadPhotoCropActivity) {
        activity = uploadPhotoCropActivity;
    }

    @Override
    public void onClick(View v) {
        activity.initToolbar();
    }
}
