/*
 * When the bound view is clicked, closes the AlertDialogCustom it was built with by calling
 * cancel.
 */
package com.tencent.gamejoy.ui.setting;

import android.view.View;

import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class CancelClickListener
    implements android.view.View.OnClickListener
{

    final GameHallSettingActivity activity;
    /**
     * Dialog to close; it must be non-null by the time a click arrives.
     */
    final AlertDialogCustom dialog;

    public void onClick(View view)
    {
        dialog.cancel();
    }

    CancelClickListener(GameHallSettingActivity gamehallsetting, AlertDialogCustom alertdialogcustom)
    {
        super();
        activity = gamehallsetting;
        dialog = alertdialogcustom;
    }
}
