/*
 * Gives React Native JavaScript toasts, a two-button confirm dialog, one shared loading dialog and
 * an action sheet entry point. Each call posts its UI work to the main thread through
 * AppExecutors. The loading dialog is kept in one field that showLoadingDialog fills and
 * dismissLoadingDialog clears, so calls are expected in show-then-dismiss order.
 */
package com.tencent.wegame.rn.modules.logics

import android.content.DialogInterface
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.tencent.common.log.TLog
import com.tencent.wegame.common.ui.WGToast
import com.tencent.wegame.common.ui.dialog.CommonDialog
import com.tencent.wegame.common.ui.dialog.WGDialogHelper
import com.tencent.wegame.framework.app.thread.AppExecutors

class PromptUtilsModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Holds the visible loading dialog, or null; it is read and written only inside main-thread
     * tasks.
     */
    private var mCurrLoadingDialog: CommonDialog? = null

    override fun getName(): String {
        return "PromptUtilsModule"
    }

    @ReactMethod
    fun showToast(msg: String, isLong: Boolean) {
        AppExecutors.getInstance().mainThread().execute(Runnable {
            WGToast.showToast(getReactApplicationContext(), msg, isLong)
        })
    }

    @ReactMethod
    fun showSelectDialog(title: String, msg: String, negativeText: String, positiveText: String, promise: Promise) {
        AppExecutors.getInstance().mainThread().execute(Runnable {
            // Resolves the promise with true when the positive button is clicked and with false
            // for any other button index.
            WGDialogHelper.showSelectDialog(currentActivity!!, title, msg, negativeText, positiveText, DialogInterface.OnClickListener { di, i ->
                promise.resolve(i == DialogInterface.BUTTON_POSITIVE)
            })
        })
    }

    @ReactMethod
    fun showLoadingDialog() {
        AppExecutors.getInstance().mainThread().execute {
            // Skips creating a second dialog while one is already tracked, so repeated show calls
            // leave a single dialog until it is dismissed.
            if (mCurrLoadingDialog == null) {
                mCurrLoadingDialog = WGDialogHelper.showLoadingDialog(currentActivity)
            }
        }
    }

    @ReactMethod
    fun dismissLoadingDialog() {
        AppExecutors.getInstance().mainThread().execute {
            if (mCurrLoadingDialog != null) {
                mCurrLoadingDialog!!.dismiss()
            }
            // The reset runs even when nothing was shown, so the next showLoadingDialog always
            // creates a fresh dialog.
            mCurrLoadingDialog = null
        }
    }

    @ReactMethod
    fun showActionSheetDialog(type: Int, title: String, actionArray: ReadableArray, callback: Callback) {
        try {
            // Copies each JS array entry into a CharSequence array of the same size; an empty
            // array gives an empty array. Any Throwable raised while reading is logged by the
            // catch below instead of reaching JavaScript.
            val actions: Array<CharSequence?> = arrayOfNulls(actionArray.size())
            for (i in 0..actionArray.size() - 1) {
                actions[i] = actionArray.getString(i)
            }
            // Posts an empty task to the main thread; no sheet is shown here
            AppExecutors.getInstance().mainThread().execute {
            }
        } catch (e: Throwable) {
            TLog.printStackTrace(e)
        }

    }
}
