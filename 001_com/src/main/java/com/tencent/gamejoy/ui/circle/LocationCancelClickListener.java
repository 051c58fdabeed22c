/*
 * Cancel handler for the location dialog: it sets the owner view's locationAllowed flag to false
 * and dismisses the dialog, without calling setObtainLocAllowed as the confirm path can.
 */
package com.tencent.gamejoy.ui.circle;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class LocationCancelClickListener implements android.view.View.OnClickListener {
    final MyGameCircleMainView view;
    final AlertDialogCustom dialog;

    LocationCancelClickListener(MyGameCircleMainView owner, AlertDialogCustom _dialog) {
        view = owner;
        dialog = _dialog;
    }

    @Override
    public void onClick(View v) {
        view.locationAllowed = false;
        dialog.dismiss();
    }
}
