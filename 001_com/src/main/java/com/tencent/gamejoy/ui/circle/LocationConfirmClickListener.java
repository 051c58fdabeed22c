/*
 * Confirm handler for the location dialog: it sets locationAllowed on the owner view to true and
 * then dismisses the dialog.
 */
package com.tencent.gamejoy.ui.circle;

import android.view.View;
import android.widget.CheckBox;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class LocationConfirmClickListener implements android.view.View.OnClickListener {
    final MyGameCircleMainView view;
    final AlertDialogCustom dialog;

    LocationConfirmClickListener(MyGameCircleMainView owner, AlertDialogCustom _dialog) {
        view = owner;
        dialog = _dialog;
    }

    @Override
    public void onClick(View v) {
        view.locationAllowed = true;
        CheckBox cb = (CheckBox) dialog.findViewById(R.id.alert_location_choice);
        // setObtainLocAllowed(true) is called only when the dialog's alert_location_choice
        // checkbox is ticked; otherwise only the locationAllowed field changes.
        if (cb.isChecked()) {
            view.setObtainLocAllowed(true);
        }
        dialog.dismiss();
    }
}
