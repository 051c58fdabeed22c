/*
 * Turns system permission results into calls on PermissionsFragment. Request codes 1, 2 and 3
 * stand for camera, fine location and external storage. dispatchPermissionResult calls the
 * permission's needs-method when it is granted, its never-ask-again handler when the system would
 * no longer show a rationale, and its denied handler otherwise. The three nested PermissionRequest
 * types let a rationale prompt either re-issue the request with the same code or report a denial,
 * reaching the fragment through a weak reference.
 */
package com.tencent.wegame.freeplay;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PermissionsFragmentPermissionsDispatcher {
    /**
     * Single-element arrays passed to both requestPermissions and the rationale check, so each
     * request code and its permission array must stay matched.
     */
    private static final String[] CAMERA_PERMISSIONS = new String[]{"android.permission.CAMERA"};
    private static final String[] LOCATION_PERMISSIONS = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
    private static final String[] WRITE_EXTERNAL_STORAGE_PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * The class has only static members and is not instantiated.
     */
    private PermissionsFragmentPermissionsDispatcher() {
    }

    /**
     * grantResults come straight from onRequestPermissionsResult. Example: code 2 with a denied
     * result while shouldShowRequestPermissionRationale returns false leads to
     * onLocationNeverAskAgain.
     */
    static void dispatchPermissionResult(PermissionsFragment target, int requestCode, int[] grantResults) {
        switch(requestCode) {
            case 1:
                // When the permission is granted, the guarded method runs, and it calls the
                // fragment's allowed hook.
                if(PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestCamera();
                    return;
                }

                // A denial for which the system will not show a rationale is treated as
                // never-ask-again; any other denial is an ordinary one.
                if(!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_PERMISSIONS)) {
                    target.onCameraNeverAskAgain();
                    return;
                }

                target.onCameraPermissionDenied();
                return;
            // The same three-way split for fine location.
            case 2:
                if(PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestLocation();
                    return;
                }

                if(!PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
                    target.onLocationNeverAskAgain();
                    return;
                }

                target.onLocationPermissionDenied();
                return;
            // The same split for storage; the last case needs no return because the switch ends
            // here.
            case 3:
                if(PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestWriteExternalStorage();
                    return;
                }

                if(!PermissionUtils.shouldShowRequestPermissionRationale(target, WRITE_EXTERNAL_STORAGE_PERMISSIONS)) {
                    target.onWriteExternalStorageNeverAskAgain();
                    return;
                }

                target.onWriteExternalStoragePermissionDenied();
        }

    }

    /**
     * Pending storage request handed to a rationale prompt. The weak reference lets the fragment
     * be collected while the prompt is open; once it is gone, both actions do nothing.
     */
    private static final class RequestWriteExternalStoragePermissionRequest implements PermissionRequest {
        private final WeakReference<PermissionsFragment> fragmentRef;

        private RequestWriteExternalStoragePermissionRequest(PermissionsFragment fragment) {
            this.fragmentRef = new WeakReference(fragment);
        }

        @Override
        public void proceed() {
            PermissionsFragment fragment = this.fragmentRef.get();
            if(fragment == null) {
                return;
            }
            // Re-asks with code 3 so the result comes back into the storage branch of
            // dispatchPermissionResult.
            fragment.requestPermissions(WRITE_EXTERNAL_STORAGE_PERMISSIONS, 3);
        }

        @Override
        public void cancel() {
            PermissionsFragment fragment = this.fragmentRef.get();
            if(fragment == null) {
                return;
            }
            // Declining the rationale counts as a plain denial, not as never-ask-again.
            fragment.onWriteExternalStoragePermissionDenied();
        }
    }

    /**
     * The same pattern for fine location, using code 2.
     */
    private static final class RequestLocationPermissionRequest implements PermissionRequest {
        private final WeakReference<PermissionsFragment> fragmentRef;

        private RequestLocationPermissionRequest(PermissionsFragment fragment) {
            this.fragmentRef = new WeakReference(fragment);
        }

        @Override
        public void proceed() {
            PermissionsFragment fragment = this.fragmentRef.get();
            if(fragment == null) {
                return;
            }
            fragment.requestPermissions(LOCATION_PERMISSIONS, 2);
        }

        @Override
        public void cancel() {
            PermissionsFragment fragment = this.fragmentRef.get();
            if(fragment == null) {
                return;
            }
            fragment.onLocationPermissionDenied();
        }
    }

    /**
     * The same pattern for camera, using code 1.
     */
    private static final class RequestCamaraPermissionRequest implements PermissionRequest {
        private final WeakReference<PermissionsFragment> fragmentRef;

        private RequestCamaraPermissionRequest(PermissionsFragment fragment) {
            this.fragmentRef = new WeakReference(fragment);
        }

        @Override
        public void proceed() {
            PermissionsFragment fragment = this.fragmentRef.get();
            if(fragment == null) {
                return;
            }
            fragment.requestPermissions(CAMERA_PERMISSIONS, 1);
        }

        @Override
        public void cancel() {
            PermissionsFragment fragment = this.fragmentRef.get();
            if(fragment == null) {
                return;
            }
            fragment.onCameraPermissionDenied();
        }
    }
}
