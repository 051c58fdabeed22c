/*
 * Answers JavaScript queries about the device OS, the app and the React Native bundle version.
 * Each method resolves its promise synchronously with a single value.
 */
package com.tencent.wegame.rn.modules.logics

import android.os.Build
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.tencent.wegame.common.utils.VersionUtils
import com.tencent.wegame.rn.RNConstants

class EnvironmentInfoModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = "EnvironmentInfoModule"

    @ReactMethod
    fun getSystemVersionName(promise: Promise) {
        promise.resolve(Build.VERSION.RELEASE)
    }

    @ReactMethod
    fun getSystemVersionCode(promise: Promise) {
        // Resolves the numeric API level, for example 33, while getSystemVersionName gives the
        // release string, for example "13".
        promise.resolve(Build.VERSION.SDK_INT)
    }

    @ReactMethod
    fun getAppName(promise: Promise) {
        // The app name is a fixed literal and is not read from the package resources.
        promise.resolve("游彩蛋")
    }

    @ReactMethod
    fun getAppVersionName(promise: Promise) {
        // The version name and version code are both read from the app's package through
        // VersionUtils, using the React application context.
        val versionName = VersionUtils.getVersionName(reactApplicationContext)
        promise.resolve(versionName)
    }

    @ReactMethod
    fun getAppVersionCode(promise: Promise) {
        promise.resolve(VersionUtils.getVersionCode(reactApplicationContext))
    }

    @ReactMethod
    fun getRNVersionName(promise: Promise) {
        promise.resolve(RNConstants.version)
    }
}
