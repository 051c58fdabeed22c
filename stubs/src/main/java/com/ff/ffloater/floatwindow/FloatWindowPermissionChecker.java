// Stand-in for FFloater (com.ff.ffloater): its check of the permission to draw floating windows over
// other apps, answered by Android's own Settings.canDrawOverlays.
package com.ff.ffloater.floatwindow;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class FloatWindowPermissionChecker {

    /**
     * Whether this app may show floating windows now. Before Android 6 the permission is granted
     * at install.
     */
    public static boolean hasPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static boolean checkPermission(Context context) {
        return hasPermission(context);
    }

    /**
     * Opens the system page where the user grants this app the floating window permission.
     * False when there is no such page to open.
     */
    public static boolean openPermissionSetting(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
