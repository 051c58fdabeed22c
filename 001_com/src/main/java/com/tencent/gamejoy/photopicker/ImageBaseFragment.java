/*
 * Base fragment that asks for camera permission and, once it is granted, calls the onCameraGranted
 * hook for subclasses to override.
 */
package com.tencent.gamejoy.photopicker;

import android.app.Activity;

import com.tencent.common.log.TLog;
import com.tencent.dslist.core.DSFragment;
import com.tencent.wegame.framework.app.permission.PermissionUtils;

public class ImageBaseFragment extends DSFragment {


    /**
     * 请求相机权限
     */
    void requestCamera() {
        TLog.i(TAG, "requestCamara");
        // Skips the request after the fragment is destroyed, so no callback fires.
        if (isDestroyed_()) {
            return;
        }
        PermissionUtils.requestPermission(getActivity(), 4, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(Activity activity, int requestCode) {
                onCameraGranted();
            }

            @Override
            public void onPermissionRefused(Activity activity, int requestCode) {

            }

            @Override
            public boolean onPermissionForbidShow(Activity activity, int requestCode) {
                return false;
            }
        });
    }
    /**
     * 获得相机权限后调用
     */
    public void onCameraGranted() {

    }
}
