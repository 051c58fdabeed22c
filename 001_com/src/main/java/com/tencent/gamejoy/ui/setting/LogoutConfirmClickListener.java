/*
 * Confirms logout from the settings screen. It posts code 262 to the activity's handler, which
 * logs out and opens login, then cancels the dialog, clears notifications and registers push again
 * with "*" as the account.
 */
package com.tencent.gamejoy.ui.setting;

import android.view.View;

import com.tencent.android.tpush.XGPushManager;
import com.tencent.gamejoy.chat.ui.NotificationCenter;
import com.tencent.gamejoy.ui.global.widget.AlertDialogCustom;

class LogoutConfirmClickListener
    implements android.view.View.OnClickListener
{

    final GameHallSettingActivity activity;
    final AlertDialogCustom dialog;

    public void onClick(View view)
    {
        // Sent as a message, so the logout runs on a later pass of the handler's looper, after the
        // rest of this click has finished.
        activity.messageHandler.sendEmptyMessage(262);
        dialog.cancel();
        NotificationCenter.getInstance().clearAll(activity);
        XGPushManager.registerPush(activity, "*");
    }

    LogoutConfirmClickListener(GameHallSettingActivity gamehallsetting, AlertDialogCustom alertdialogcustom)
    {
        super();
        activity = gamehallsetting;
        dialog = alertdialogcustom;
    }
}
