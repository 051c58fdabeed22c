/*
 * Wraps Android runtime permission requests around a fixed table in which each request code is the
 * index of its permission, so codes 0 to 11 are valid. Each request stores the caller's
 * PermissionGrant in pendingGrants under a weak reference to the activity, replacing any earlier
 * entry for that activity. The activity must forward its own onRequestPermissionsResult here, so
 * the grant gets its granted or refused callback and the entry is removed. Below API 23, requests
 * succeed at once. When a refused permission can no longer be asked for, a message from
 * getForbidMessage goes to one global forbid callback.
 */
package com.tencent.wegame.framework.app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.tencent.common.log.TLog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Set;

public class PermissionUtils {

    private static final String TAG = PermissionUtils.class.getSimpleName();
    // index in this array is the request code
    private static final String[] permissions = { Manifest.permission.RECORD_AUDIO, Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS, "com.android.launcher.permission.INSTALL_SHORTCUT", "com.android.launcher.permission.UNINSTALL_SHORTCUT" };
    /**
     * WeakReference keys compare by identity, so entries are found only through
     * findActivityReference, which compares referents. Each request removes the activity's old
     * entry first, which keeps at most one grant per live activity.
     */
    private static HashMap<WeakReference<Activity>, PermissionGrant> pendingGrants = new HashMap<WeakReference<Activity>, PermissionGrant>();
    /**
     * Global handler for permissions the system will no longer ask for; set once through
     * setForbidCallback.
     */
    private static PermissionGrantForbidCallback forbidCallback;

    public static void setForbidCallback(PermissionGrantForbidCallback callback) {
        // The first non-null callback is kept and later calls change nothing.
        if(PermissionUtils.forbidCallback == null) {
            PermissionUtils.forbidCallback = callback;
        }
    }

    /**
     * Linear scan that returns the stored key object itself, since a new WeakReference to the same
     * activity would not match in get or remove. It returns null when no entry exists or its
     * activity has been collected.
     */
    public static WeakReference<Activity> findActivityReference(Activity activity) {
        Set<WeakReference<Activity>> activitySet = pendingGrants.keySet();
        for (WeakReference<Activity> activityWeakReference : activitySet) {
            Activity referenceActivity = activityWeakReference.get();
            if(referenceActivity != null && referenceActivity == activity) return activityWeakReference;
        }
        return null;
    }

    public static void requestPermission(Activity activity, int requestCode, PermissionGrant grant) {
        // Runtime permissions start at API 23, so older releases report success at once. Nothing
        // is stored and the code is not checked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            grant.onPermissionGranted(activity, requestCode);
            return;
        }
        if (activity == null) return;
        TLog.i(TAG, "requestPermission requestCode:" + requestCode);
        // Codes outside 0 to 11 are logged and dropped, and the grant is never called; e.g. 12 or
        // 100 stop here.
        if(requestCode < 0 ||requestCode >= permissions.length) {
            TLog.w(TAG, "requestPermission illegal requestCode:" + requestCode);
            return;
        }

        // Replacing the old entry means only the latest request's grant hears the result.
        WeakReference<Activity> activityWeakReference = findActivityReference(activity);
        if(activityWeakReference != null) {
            pendingGrants.remove(activityWeakReference);
        }
        activityWeakReference = new WeakReference<Activity>(activity);
        pendingGrants.put(activityWeakReference, grant);
        String permission = permissions[requestCode];

        int result = PackageManager.PERMISSION_DENIED;
        // If the check throws, the grant is told through onPermissionForbidShow, its return value
        // is ignored, and the entry is dropped.
        try {
            result = ActivityCompat.checkSelfPermission(activity, permission);
        } catch (RuntimeException e) {
            grant.onPermissionForbidShow(activity, requestCode);
            TLog.e(TAG, "RuntimeException:" + e.getMessage());
            pendingGrants.remove(activityWeakReference);
            return;
        }

        if (result != PackageManager.PERMISSION_GRANTED) {
            TLog.i(TAG, "ActivityCompat.checkSelfPermission != PackageManager.PERMISSION_GRANTED");
            // The answer arrives later in the activity with the same requestCode, and must be
            // passed to onRequestPermissionsResult. Until then the entry stays pending.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        } else {
            TLog.i(TAG, "ActivityCompat.checkSelfPermission == PackageManager.PERMISSION_GRANTED");
            // Already granted, so no system dialog is shown; the grant is notified and the entry
            // removed.
            if (grant != null) {
                grant.onPermissionGranted(activity, requestCode);
            }
            pendingGrants.remove(activityWeakReference);
        }
    }

    /**
     * Any RuntimeException from the check is treated as not granted.
     */
    public static boolean hasPermission(Activity activity, String permission) {
        boolean result = false;
        try {
            result = ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        } catch (RuntimeException e) {
        }
        return result;
    }

    /**
     * Returns true only when a pending grant existed and grantResults was non-empty. The entry is
     * removed whenever one is found, even if the results are empty. Only the first result decides
     * the outcome, so for the two-permission startup request the record-audio answer decides.
     */
    public static boolean onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        WeakReference<Activity> activityWeakReference = findActivityReference(activity);
        if(activityWeakReference != null) {
            PermissionGrant grant = pendingGrants.get(activityWeakReference);
            pendingGrants.remove(activityWeakReference);
            if(grant != null && grantResults != null && grantResults.length > 0) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                    String permission = permissions[0];
                    grant.onPermissionRefused(activity, requestCode);
                    // After a refusal, a false rationale flag means the system will not show the
                    // dialog again. The grant then gets the first chance: onPermissionForbidShow
                    // returning true means it handled this. Only otherwise, and only if a global
                    // callback is set, does forbidCallback receive the message.
                    if(!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                            && !grant.onPermissionForbidShow(activity, requestCode)
                            && forbidCallback != null) {
                        // The message can be empty, e.g. for CALL_PHONE, which has no branch in
                        // getForbidMessage.
                        String forbiddenMessage = getForbidMessage(permission);
                        forbidCallback.onPermissionForbidden(activity, requestCode, forbiddenMessage);
                    }
                } else {
                    grant.onPermissionGranted(activity, requestCode);
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Maps a permission to a Chinese message saying the app's access is disabled and the user
     * should open permission settings. Read and write storage share one message, as do fine and
     * coarse location. Unlisted permissions give an empty string.
     */
    public static String getForbidMessage(String permission) {
        String msg = "";
        if (Manifest.permission.CAMERA.equals(permission)) {
            msg = "你已经禁止该应用使用相机，请前往权限设置界面获取权限!";
        } else if(Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            msg = "你已经禁止该应用使用存储卡，请前往权限设置界面获取权限!";
        } else if(Manifest.permission.RECORD_AUDIO.equals(permission)) {
            msg = "你已经禁止该应用使用录音功能，请前往权限设置界面获取权限!";
        } else if(Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission) || Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)){
            msg = "你已经禁止该应用使用地理位置信息，请前往权限设置界面获取权限!";
        } else if(Manifest.permission.READ_CONTACTS.equals(permission) || Manifest.permission.GET_ACCOUNTS.equals(permission) || Manifest.permission.READ_CONTACTS.equals(permission)) {
            msg = "你已经禁止该应用读取手机联系人信息，请前往权限设置界面获取权限!";
        } else if(Manifest.permission.READ_PHONE_STATE.equals(permission)) {
            msg = "你已经禁止该应用读取手机状态信息，请前往权限设置界面获取权限!";
        } else if("com.android.launcher.permission.INSTALL_SHORTCUT".equals(permission)) {
            msg = "你已经禁止该应用添加桌面快捷方式，请前往权限设置界面获取权限!";
        }
        return msg;
    }

    /**
     * onPermissionForbidShow returns true when the grant itself handled a permission that can no
     * longer be requested, which suppresses the global callback.
     */
    public interface PermissionGrant {
        public void onPermissionGranted(Activity activity, int requestCode);

        public boolean onPermissionForbidShow(Activity activity, int requestCode);

        public void onPermissionRefused(Activity activity, int requestCode);
    }

    public interface PermissionGrantForbidCallback {
        public void onPermissionForbidden(Activity activity, int requestCode, String message);
    }

    /**
     * Checks record audio and read storage together, using code 100, which lies outside the table.
     * Both granted calls onPermissionGranted with 100. If only one is missing, the request goes
     * through requestPermission with its table code, 0 or 7, and the grant later hears that code
     * instead of 100. If both are missing, one system request with code 100 asks for both.
     */
    public static void requestStartupPermissions(Activity activity, PermissionGrant grant) {
        if (activity == null) return;

        WeakReference<Activity> activityWeakReference = findActivityReference(activity);
        if(activityWeakReference != null) {
            pendingGrants.remove(activityWeakReference);
        }
        activityWeakReference = new WeakReference<Activity>(activity);
        pendingGrants.put(activityWeakReference, grant);
        String recordPermission = null, readPermission = null;
        try {
            if(ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                recordPermission = Manifest.permission.RECORD_AUDIO;
            }
        } catch (RuntimeException e) {
            // If the check throws, the grant is told with code 100 and no request is made.
            grant.onPermissionForbidShow(activity, 100);
            TLog.e(TAG, "RuntimeException:" + e.getMessage());
            return;
        }
        try {
            if(ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                readPermission = Manifest.permission.READ_EXTERNAL_STORAGE;
            }
        } catch (RuntimeException e) {
            grant.onPermissionForbidShow(activity, 100);
            TLog.e(TAG, "RuntimeException:" + e.getMessage());
            return;
        }

        if(recordPermission == null && readPermission == null) {
            grant.onPermissionGranted(activity, 100);
            pendingGrants.remove(activityWeakReference);
        } else if(recordPermission == null){
            // Only read storage is missing: table index 7, which is READ_EXTERNAL_STORAGE.
            requestPermission(activity, 7, grant);
        } else if(readPermission == null) {
            // Only record audio is missing: table index 0, which is RECORD_AUDIO.
            requestPermission(activity, 0, grant);
        } else {
            // Record audio comes first, so its answer is grantResults[0] in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, new String[]{recordPermission, readPermission}, 100);
        }

    }
}
