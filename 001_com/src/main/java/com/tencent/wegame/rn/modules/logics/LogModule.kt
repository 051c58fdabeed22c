/*
 * Forwards JavaScript log calls to TLog at the matching level, with one method per level (v, d, i,
 * w, e), passing the tag and message unchanged.
 */
package com.tencent.wegame.rn.modules.logics

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.tencent.common.log.TLog

class LogModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = "LogModule"

    @ReactMethod
    fun v(tag: String, msg: String) {
        // This is the verbose level, and the other methods differ only in which TLog level they
        // call.
        TLog.v(tag, msg)
    }

    @ReactMethod
    fun d(tag: String, msg: String) {
        TLog.d(tag, msg)
    }

    @ReactMethod
    fun i(tag: String, msg: String) {
        TLog.i(tag, msg)
    }

    @ReactMethod
    fun w(tag: String, msg: String) {
        TLog.w(tag, msg)
    }

    @ReactMethod
    fun e(tag: String, msg: String) {
        TLog.e(tag, msg)
    }
}
