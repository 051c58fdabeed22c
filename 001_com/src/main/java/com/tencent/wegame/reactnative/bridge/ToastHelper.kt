/*
 * A React Native module that lets JS show and hide a waiting dialog and show toasts. All UI work
 * is posted through MainLooper.runOnUiThread. The mProgressDialog field links showWaitingDialog to
 * hideWaitingDialog.
 */
package com.tencent.wegame.reactnative.bridge

import android.text.TextUtils
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.tencent.wegame.common.thread.MainLooper
import com.tencent.wegame.common.ui.WGProgressDialog
import com.tencent.wegame.common.ui.WGToast

class ToastHelper(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Holds the dialog from the last showWaitingDialog call. Only the posted runnables read or
     * write it, and hideWaitingDialog clears it after dismissing.
     */
    private var mProgressDialog: WGProgressDialog? = null

    override fun getName(): String {
        // JS finds this module under this name.
        return "ToastHelper"
    }

    @ReactMethod
    fun showWaitingDialog(text: String) {
        MainLooper.runOnUiThread {
            if (!TextUtils.isEmpty(text)) {
                if (currentActivity != null) {
                    // A dialog that is still showing is dismissed before the reference is
                    // replaced, so a second call does not leave the first dialog on screen with
                    // nothing able to hide it.
                    if (mProgressDialog?.isShowing == true) mProgressDialog?.dismiss()
                    mProgressDialog = WGProgressDialog.show(currentActivity, text)
                }
            }
        }
    }

    @ReactMethod
    fun hideWaitingDialog() {
        MainLooper.runOnUiThread {
            if (mProgressDialog != null && mProgressDialog!!.isShowing) {
                mProgressDialog?.dismiss()
                mProgressDialog = null
            }
        }
    }

    @ReactMethod
    fun showToastMessage(text: String) {
        // An empty string is dropped before anything is posted, so no blank toast appears.
        if (!TextUtils.isEmpty(text)) {
            MainLooper.runOnUiThread {
                WGToast.showToast(text)
            }
        }
    }
}
