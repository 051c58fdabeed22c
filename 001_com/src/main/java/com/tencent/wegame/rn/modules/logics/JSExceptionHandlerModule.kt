/*
 * Receives uncaught JavaScript errors from React Native and logs the error map as JSON. It then
 * moves to the main thread to show a toast and to report an error event to the report service.
 */
package com.tencent.wegame.rn.modules.logics

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.tencent.common.log.TLog
import com.tencent.wegame.common.ui.WGToast
import com.tencent.wegame.framework.app.thread.AppExecutors
import com.tencent.wegame.framework.services.base.WGServiceManager
import com.tencent.wegame.framework.services.business.ReportServiceProtocol
import kotlin.KotlinNullPointerException
import org.json.JSONObject
import java.util.Properties

class JSExceptionHandlerModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = "JSExceptionHandlerModule"

    @ReactMethod
    fun onJSExceptionCaught(error: ReadableMap?, isFatal: Boolean?) {
        try {
            // toHashMap turns the ReadableMap into a plain map that JSONObject can serialise. Any
            // failure while logging is swallowed, so the toast and the report still run.
            val map = error?.toHashMap()
            if (map != null) {
                val json = JSONObject(map)
                TLog.e("JSExceptionHandlerModule", "error = $json isFatal = $isFatal")
            }
        } catch (ignore: Throwable) {}

        // The toast and the report run on the main-thread executor because both use the current
        // activity. isFatal only appears in the log and does not change this path.
        AppExecutors.getInstance().mainThread().execute {
            try {
                WGToast.showToast(currentActivity, "页面打开出错啦", true)
                val analyzer =
                    WGServiceManager.getService(ReportServiceProtocol::class.java)
                if (null != analyzer) {
                    // The report uses a fixed event name and empty Properties. If there is no
                    // current activity, the !! throws, the catch below handles it and no report is
                    // sent.
                    analyzer.reportError(currentActivity!!, "java_script_exception_caught", Properties())
                }
            } catch (t: KotlinNullPointerException) {
                t.printStackTrace()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

}
