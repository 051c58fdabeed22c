/*
 * Wraps Android runtime permission checks: run code at once when a permission is held, otherwise
 * ask for it. Below API 23, everything counts as granted. Requests go through
 * Activity.requestPermissions only when the context is an Activity; any other context just gets a
 * false result. The answer to a request is not seen here. A false return means the work was not
 * done now, and for an Activity it also means a request with the given code has been sent.
 */
package com.tencent.component.app;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionComp {
    public static boolean runWithCameraPermission(Context context, Runnable onPermissionGranteRunnable) {
        // Request code 1 marks camera requests in onRequestPermissionsResult; storage uses 3.
        return runWithPermission(context, onPermissionGranteRunnable, Manifest.permission.CAMERA, 1);
    }

    /**
     * What a caller wants done once the permission is settled. Only onGranted is called from here,
     * when the permission is already held; a request that has to be sent answers in the
     * activity's onRequestPermissionsResult.
     */
    public interface OnPermissionResponse {
        void onGranted(Activity context);

        void onDenied(Activity context);

        void onDeniedAndNoMoreTip(Activity context);
    }

    public static boolean runWithCameraPermission(final Activity activity, final OnPermissionResponse response) {
        return runWithCameraPermission(activity, new Runnable() {
            @Override
            public void run() {
                response.onGranted(activity);
            }
        });
    }

    public static boolean runWithStoragePermission(Context context, Runnable onPermissionGranteRunnable) {
        return runWithPermission(context, onPermissionGranteRunnable, Manifest.permission.READ_EXTERNAL_STORAGE, 3);
    }

    public static boolean runWithPermission(Context context, Runnable onPermissionGranteRunnable, String permission, int requestCode) {
        boolean bPermitted = false;
        // A null runnable returns false and requests nothing. Below API 23, an exception from the
        // runnable is swallowed and the result is false; from API 23 on, it propagates to the
        // caller.
        if (onPermissionGranteRunnable != null) {
            if (Build.VERSION.SDK_INT < 23) {
                try {
                    onPermissionGranteRunnable.run();
                    bPermitted = true;
                } catch (Exception ex) {
                }
            } else if (context != null && !TextUtils.isEmpty(permission)) {
                // This branch is reached only with a non-null context and a non-empty permission.
                // Otherwise API 23+ returns false without running anything, even though
                // hasPermission would count those inputs as granted.
                if (hasPermission(context, permission)) {
                    onPermissionGranteRunnable.run();
                    bPermitted = true;
                } else if (context instanceof Activity) {
                    ((Activity) context).requestPermissions(new String[]{permission}, requestCode);
                }
            }
        }
        return bPermitted;
    }

    public static boolean requestPermission(Context context, String permission, int requestCode) {
        boolean result = true;
        // Returns true when nothing needs asking: API below 23, a null context, or the permission
        // already held. False means a request was sent or, for a non-Activity context, that the
        // permission is missing.
        if (Build.VERSION.SDK_INT >= 23 && context != null && !hasPermission(context, permission)) {
            if (context instanceof Activity) {
                ((Activity) context).requestPermissions(new String[]{permission}, requestCode);
            }
            result = false;
        }
        return result;
    }

    public static boolean requestPermissions2(Context context, String[] permissions, int requestCode) {
        boolean result = true;
        if (Build.VERSION.SDK_INT >= 23 && context != null) {
            // Only missing permissions are requested. For example, with {CAMERA,
            // READ_EXTERNAL_STORAGE} and the camera already granted, the request asks for storage
            // alone and the method returns false. A null array returns true.
            List<String> deniedPermissions = new ArrayList(0);
            if (permissions != null) {
                for (String permission : permissions) {
                    if (!hasPermission(context, permission)) {
                        deniedPermissions.add(permission);
                    }
                }
            }
            if (!deniedPermissions.isEmpty()) {
                if (context instanceof Activity && deniedPermissions != null && deniedPermissions.size() > 0) {
                    ((Activity) context).requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), requestCode);
                } 
                result = false;
            }
        }
        return result;
    }

    public static boolean shouldShowPermissionRationale(Activity activity, String permission) {
        if (Build.VERSION.SDK_INT < 23) {
            // Below API 23 this always reports true. From API 23 on, activity must not be null.
            return true;
        }
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static boolean hasPermission(Context context, String permission) {
        // A null context or an empty permission counts as held. Otherwise 0 is
        // PackageManager.PERMISSION_GRANTED.
        return context == null || TextUtils.isEmpty(permission) || context.checkSelfPermission(permission) == 0;
    }

    public static void openAppSettings(Context context) {
        try {
            // Opens this app's own details page. If starting it throws, the method falls back to
            // the general applications settings screen, and a failure there is not caught.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getApplicationInfo().packageName, null));
            context.startActivity(intent);
        } catch (Exception ex) {
            context.startActivity(new Intent("android.settings.APPLICATION_SETTINGS"));
        }
    }

    /**
     * Told the answer of checkStoragePermission; like OnPermissionResponse, it hears only a grant
     * from here.
     */
    public interface OnPermissionResult {
        void onResult(boolean granted);
    }

    /**
     * Runs result with true when storage may be read; otherwise the permission is requested and
     * the answer arrives in the activity's onRequestPermissionsResult.
     */
    public static boolean checkStoragePermission(Activity activity, final OnPermissionResult result) {
        return runWithStoragePermission(activity, new Runnable() {
            @Override
            public void run() {
                result.onResult(true);
            }
        });
    }
}
