/*
 * Base fragment that routes runtime-permission outcomes for camera, fine location and external
 * storage to hooks that subclasses can override. Each @NeedsPermission method logs and then calls
 * its *Allowed hook. System results come back through onRequestPermissionsResult into
 * PermissionsFragmentPermissionsDispatcher, which picks the granted, denied or never-ask-again
 * handler. Those handlers call into RuntimePermissionHelper and then a hook; most hooks are empty
 * here, but the location hooks show the helper's dialogs. The fragment also holds a progress
 * dialog that ShowProgressDialogRunnable stores and reportPageStart dismisses.
 */
package com.tencent.wegame.freeplay;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.ui.WGProgressDialog;
import com.tencent.wegame.framework.app.fragment.WGFragment;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class PermissionsFragment extends WGFragment implements IRuntimePermission {

    /**
     * Tracks whether onDestroy has run: onCreate sets it to false and onDestroy sets it to true.
     */
    private boolean destroyed;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        destroyed = false;
    }

    // Dismisses the progress dialog on the UI thread
    protected void reportPageStart() {
        // With no attached activity there is no UI thread to post to, so the dialog is left as it
        // is.
        if (this.getActivity() != null) {
            // runOnUiThread runs the block at once when already on the UI thread and otherwise
            // posts it, so callers on any thread can use this method.
            this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Any exception from the dialog is printed and swallowed, so a dismissal never
                    // throws on the UI thread.
                    try {
                        if(progressDialog !=null && progressDialog.isShowing()){
                            progressDialog.cancel();
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Package-private so ShowProgressDialogRunnable can store the dialog it shows. It stays null until
     * then.
     */
    WGProgressDialog progressDialog;

    @Override
    public void onResume() {
        super.onResume();
        // Once the page is back in the foreground, an existing dialog becomes cancellable with the
        // back key; while no dialog has been shown the field is null and this is skipped.
        if(progressDialog!=null)
            progressDialog.setCancelable(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        // destroyed is set before super, so it already reads true while the framework tears the
        // fragment down.
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public boolean isActivityDestroyed() {
        return super.isActivityDestroyed();
    }

    /**
     * The dispatcher calls this when request code 1 comes back granted; the real work belongs in
     * onCameraAllowed.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void requestCamera() {
        TLog.i("BaseFragment", "requestCamara");
        onCameraAllowed();
    }

    /**
     * Called by the dispatcher when request code 2 is granted; subclasses react in
     * onLocationAllowed.
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
     void requestLocation(){
        TLog.i("BaseFragment", "requestLocation");
        onLocationAllowed();
    }

    /**
     * Called by the dispatcher when request code 3 is granted; subclasses react in
     * onWriteExternalStorageAllowed.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
     void requestWriteExternalStorage(){
        TLog.i("BaseFragment", "requestWriteExternalStorage");
        onWriteExternalStorageAllowed();
    }

    /**
     * This hook and the ones below are empty no-ops for subclasses to override; each one is
     * reached only from its matching grant or denial path.
     */
    public void onWriteExternalStorageAllowed() {

    }

    public void onLocationAllowed() {

    }

    public void onCameraAllowed() {

    }

    /**
     * 告诉主页面相机权限已经被禁止
     */
    public void onCameraDenied() {

    }

    /**
     * Empty; runs after the camera never-ask-again tip has been shown.
     */
    public void showCameraNeverAskAgainDialog() {

    }

    /**
     * Used on a plain denial of fine location, passing the permission label into the helper's
     * dialog.
     */
    public void showLocationDeniedDialog() {
        RuntimePermissionHelper.showPermissionDeniedDialog(getActivity(), "位置");
    }

    public void showLocationNeverAskAgainDialog() {
        RuntimePermissionHelper.showNeverAskAgainDialog(getActivity(), "位置");
    }

    public void onWriteExternalStorageDenied() {

    }

    /**
     * Reached when CAMERA is refused and the system will no longer show its prompt; a tip is shown
     * first, then the overridable dialog hook runs.
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public void onCameraNeverAskAgain() {
        TLog.i("BaseFragment", "onCameraNeverAsk");
        RuntimePermissionHelper.showNeverAskAgainTip(getActivity(), "相机");
        showCameraNeverAskAgainDialog();
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    public void onLocationNeverAskAgain() {
        TLog.i("BaseFragment", "locationPermNeverAsk");
        RuntimePermissionHelper.showNeverAskAgainTip(getActivity(), "定位");
        showLocationNeverAskAgainDialog();
    }

    /**
     * Unlike camera and location, storage shows no tip here: it reports the rejection and reuses
     * the plain denied hook, so subclasses see both cases through onWriteExternalStorageDenied.
     */
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void onWriteExternalStorageNeverAskAgain() {
        TLog.i("BaseFragment", "writeExternalStorageDenied");
        RuntimePermissionHelper.notifyPermissionRejected();
        onWriteExternalStorageDenied();
    }

    /**
     * On a plain denial the rejection is reported to the helper before the subclass hook runs.
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    public void onCameraPermissionDenied() {
        TLog.i("BaseFragment", "cameraPermDenied");
        RuntimePermissionHelper.notifyPermissionRejected();
        onCameraDenied();
    }


    /**
     * For location the denial hook shows a dialog rather than calling an empty callback.
     */
    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    public void onLocationPermissionDenied() {
        TLog.i("BaseFragment", "locationPermDenied");
        RuntimePermissionHelper.notifyPermissionRejected();
        showLocationDeniedDialog();
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void onWriteExternalStoragePermissionDenied() {
        TLog.i("BaseFragment", "writeStoragePermDenied");
        RuntimePermissionHelper.notifyPermissionRejected();
        onWriteExternalStorageDenied();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super runs first, then the result is routed by request code; codes other than 1 to 3
        // match no case in the dispatcher's switch and have no effect.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsFragmentPermissionsDispatcher.dispatchPermissionResult(this, requestCode, grantResults);
    }

}
