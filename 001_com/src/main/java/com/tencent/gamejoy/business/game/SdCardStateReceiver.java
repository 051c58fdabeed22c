/*
 * Broadcast receiver for ApkDownloadManager that logs every incoming action together with the
 * current mount state. It shows a short toast when media is mounted or ejected; any other action
 * is only logged.
 */
package com.tencent.gamejoy.business.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;

class SdCardStateReceiver
        extends BroadcastReceiver
{
    final ApkDownloadManager manager;

    SdCardStateReceiver(ApkDownloadManager manager)
    {
        this.manager = manager;
    }

    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        RLog.verbose("ApkDownloadManager", "********sdCard:" + action + " isSdcardMounted():" + this.manager.isExternalStorageMounted());
        if ("android.intent.action.MEDIA_MOUNTED".equals(action))
        {
            // Duration 0 is Toast.LENGTH_SHORT. Both toasts use the application context, not the
            // context passed to onReceive.
            Toast.makeText(DLApp.getAppContext(), DLApp.getAppContext().getString(R.string.sdcard_mount_alert), 0).show();
        }
        else if ("android.intent.action.MEDIA_EJECT".equals(action))
        {
            Toast.makeText(DLApp.getAppContext(), DLApp.getAppContext().getString(R.string.sdcard_remove_alert), 0).show();
        }
    }
}
