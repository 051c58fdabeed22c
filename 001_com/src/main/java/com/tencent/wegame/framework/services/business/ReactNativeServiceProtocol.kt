/*
 * Service contract for React Native pages. It opens a module by name with optional Bundle params,
 * or creates a delegate that an Activity hosts, then registers that delegate.
 */
package com.tencent.wegame.framework.services.business

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.tencent.wegame.framework.services.base.WGServiceProtocol

interface ReactNativeServiceProtocol : WGServiceProtocol {
    fun openRNPage(moduleName: String, params: Bundle?, key: String?): Boolean
    fun createRNDelegate(activity: Activity, moduleName: String, params: Bundle?): RNDelegate
    fun registerRNDelegate(delegate: RNDelegate)

    /**
     * The callback takes a String, an optional Bundle, a String and the Activity, in that order.
     */
    fun registerNativeCallback(moduleName: String, name: String?, callback: Function4<String, Bundle?, String, Activity, Unit>)

    /**
     * Exposes the View to host and receives activity results, events and teardown.
     */
    interface RNDelegate {
        val view: View

        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

        fun sendEvent(name: String, param: Bundle?)

        fun onDestroy2()
    }
}
