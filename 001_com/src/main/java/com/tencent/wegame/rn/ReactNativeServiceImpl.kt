/*
 * Implements the React Native service with two lists: live delegates and registered native
 * callbacks. Callbacks are matched to delegates by bundle name, or to all delegates when
 * targetModule is null. The matching happens both when a delegate is created and when a callback
 * is registered, so the order of those two calls does not matter. openRNPage sends an event to the
 * matching delegates, and registerRNDelegate removes a delegate from the list.
 */
package com.tencent.wegame.rn

import android.app.Activity
import android.os.Bundle

import com.tencent.wegame.framework.app.activity.WGActivity
import com.tencent.wegame.framework.services.business.ReactNativeServiceProtocol

import java.security.InvalidParameterException

class ReactNativeServiceImpl : ReactNativeServiceProtocol {

    private val delegates: MutableList<RNDelegateImpl> = mutableListOf()
    private val observers: MutableList<ObserverItem> = mutableListOf()

    override fun createRNDelegate(
        activity: Activity,
        bundleName: String,
        bundle: Bundle?
    ): ReactNativeServiceProtocol.RNDelegate {
        if (activity !is WGActivity) {
            throw InvalidParameterException("The activity must be instance of WGActivity")
        }

        val delegate = RNDelegateImpl(activity, bundleName, bundle)
        delegates.add(delegate)

        // Replays earlier registrations, so callbacks added before this delegate existed still
        // apply to it.
        observers.forEach {
            if (it.targetModule == null || it.targetModule == bundleName) {
                delegate.addEventHandler(it.eventName, it.handler)
            }
        }

        return delegate.start()
    }

    override fun registerRNDelegate(rnDelegate: ReactNativeServiceProtocol.RNDelegate) {
        delegates.remove(rnDelegate)
    }

    override fun openRNPage(eventName: String, bundle: Bundle?, targetModule: String?): Boolean {
        var isSucc = false

        // Returns true if at least one delegate matched; with no matching delegate it returns
        // false and the event goes nowhere.
        delegates.forEach {
            if (targetModule == null || targetModule == it.bundleName) {
                it.sendEvent(eventName, bundle)
                isSucc = true
            }
        }

        return isSucc
    }

    override fun registerNativeCallback(
        eventName: String,
        targetModule: String?,
        handler: (String, Bundle?, String, Activity) -> Unit
    ) {
        // The callback is stored for delegates created later and attached right away to the ones
        // already live.
        observers.add(ObserverItem(eventName, targetModule, handler))

        delegates.forEach {
            if (targetModule == null || targetModule == it.bundleName) {
                it.addEventHandler(eventName, handler)
            }
        }
    }

    // A native handler for an event; a null targetModule applies it to every bundle
    private data class ObserverItem(
        val eventName: String,
        val targetModule: String?,
        val handler: (String, Bundle?, String, Activity) -> Unit
    )
}
