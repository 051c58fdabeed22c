/*
 * Hosts one React Native bundle inside a WGActivity. start() first routes JS events to Kotlin
 * handlers that are registered by name. In dev mode it then mounts the bundle at once; otherwise
 * it first loads the bundle through RNEnvironmentManager behind a progress dialog. Mounting and
 * lifecycle forwarding are set up together in registerLifecycleObserver, so lifecycle events only
 * reach RNEnvironmentManager once the root view runs the app. sendEvent carries events the other
 * way, from Kotlin to JS, and onActivityResult and onDestroy2 are handed straight to
 * RNEnvironmentManager.
 */
package com.tencent.wegame.rn

import android.app.Activity
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.tencent.common.log.TLog
import com.tencent.wegame.common.ui.SmartProgress
import com.tencent.wegame.common.ui.WGToast
import com.tencent.wegame.framework.app.activity.WGActivity
import com.tencent.wegame.framework.services.base.WGServiceManager
import com.tencent.wegame.framework.services.business.ReactNativeServiceProtocol
import com.tencent.wegame.framework.services.business.ReportServiceProtocol
import net.fentaren.MSREventBridgeAwareReactRootView
import net.fentaren.MSREventBridgeEventReceiver
import net.fentaren.MSREventBridgeInstanceManagerProvider
import net.fentaren.MSREventBridgeModule
import net.fentaren.MSREventBridgeReceiverCallback

class RNDelegateImpl(private val activity: WGActivity, val bundleName: String, private val launchOptions: Bundle?) : ReactNativeServiceProtocol.RNDelegate {

    companion object {

        private val TAG = RNDelegateImpl::class.java.simpleName

        val tag: String
            get() = TAG
    }

    private var progressDialog: SmartProgress? = null
    private val reactRootView: MSREventBridgeAwareReactRootView = MSREventBridgeAwareReactRootView(activity)
    /**
     * Each entry pairs an event name with a handler. Several handlers may share a name, and all of
     * them run in the order they were added. A handler receives the event name, the payload as a
     * Bundle, bundleName and the activity.
     */
    private val eventHandlers = ArrayList<Pair<String, (String, Bundle?, String, Activity) -> Unit>>()

    fun addEventHandler(eventName: String, handler: (String, Bundle?, String, Activity) -> Unit) {
        eventHandlers.add(Pair(eventName, handler))
    }

    /**
     * Returns this so calls can be chained. If bundleName is empty it logs and returns before
     * wiring anything, so view stays a root view with no app started.
     */
    fun start(): RNDelegateImpl {
        if (bundleName.isEmpty()) {
            TLog.e(TAG, "RNDelegateImpl.start failed:bundleName is empty")
            return this
        }
        reactRootView.setEventBridgeEventReceiver(object : MSREventBridgeEventReceiver {
            override fun onEvent(s: String?, readableMap: ReadableMap?) {
                dispatchEvent(s, readableMap)
            }

            override fun forwardEventWithCallback(s: String?, readableMap: ReadableMap?, receiverCallback: MSREventBridgeReceiverCallback?) {
                dispatchEvent(s, readableMap)
            }

            // Runs every handler registered under s. A null name matches none, so the !! below is
            // only reached when s is non-null. The ReadableMap is converted to a Bundle again for
            // each matching handler.
            private fun dispatchEvent(s: String?, readableMap: ReadableMap?) {
                eventHandlers.filter {
                    s != null && it.first == s
                }.forEach {
                    it.second(s!!, Arguments.toBundle(readableMap), bundleName, activity)
                }
            }
        })
        // Comparing with true treats a null dev-mode flag as off, which takes the loading path.
        if (RNEnvironmentManager.isDevModeEnabled == true) {
            registerLifecycleObserver()
        } else {
            progressDialog = SmartProgress(activity)
            progressDialog?.show("加载中")
            // Both callbacks check isDestroyed, so a load that finishes after the activity has
            // closed does not mount onto it or toast into it.
            RNEnvironmentManager.loadJSBundle(bundleName, {
                if (!activity.isDestroyed) {
                    registerLifecycleObserver()
                    onLoadResult(true)
                }
            }, { _ ->
                TLog.e(TAG, "RNEnvironmentManager.loadJSBundle failed:bundleName=$bundleName")
                if (!activity.isDestroyed) onLoadResult(false)
            })
        }
        return this
    }

    override fun sendEvent(eventName: String, bundle: Bundle?) {
        // When no instance manager exists, the event is dropped silently. The provider lambda
        // reads the manager again when it is invoked.
        if (RNEnvironmentManager.reactInstanceManager != null)
            MSREventBridgeModule.emitEventForActivity(activity,
                    MSREventBridgeInstanceManagerProvider { RNEnvironmentManager.reactInstanceManager!! },
                    eventName, bundle?.let { Arguments.fromBundle(it) })
    }

    override val view: View get() {
        return reactRootView
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        RNEnvironmentManager.onActivityResult(activity, requestCode, resultCode, data)
    }

    override fun onDestroy2() {
        RNEnvironmentManager.onHostDestroy()
    }

    /**
     * Starts the app in the root view and attaches the lifecycle observer in one step. It runs
     * once, on whichever start path succeeds, so only one observer is added.
     */
    private fun registerLifecycleObserver() {
        reactRootView.startReactApplication(RNEnvironmentManager.reactInstanceManager, bundleName, launchOptions)
        activity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                setBackHandler(activity)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                pauseActivity(activity)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                destroyActivity(activity)
            }
        })
    }

    private fun setBackHandler(activity: Activity) {
        // The activity is passed as the back-button handler only when it implements
        // DefaultHardwareBackBtnHandler; otherwise null is passed.
        if (activity is DefaultHardwareBackBtnHandler) {
            RNEnvironmentManager.onHostResume(activity, activity)
        } else {
            RNEnvironmentManager.onHostResume(activity, null)
        }
    }

    private fun pauseActivity(activity: Activity) {
        RNEnvironmentManager.onHostDestroyWithActivity(activity)
    }

    private fun destroyActivity(activity: Activity) {
        reactRootView.unmountReactApplication()
        RNEnvironmentManager.onHostPause(activity)
    }

    // Hides the loading dialog and reports whether the bundle was loaded
    private fun onLoadResult(loaded: Boolean) {
        progressDialog?.release()
        // Setting the field to null after release means a repeated result call finds no dialog to
        // release.
        progressDialog = null
        if (!loaded) WGToast.showToast(activity, "加载失败")
        // Reports event load_react_bundle_result with bundle_name set to bundleName and result set
        // to succeeded or failed, for both outcomes.
        WGServiceManager.getService(ReportServiceProtocol::class.java)
                .reportEventValues(activity, "load_react_bundle_result",
                        "bundle_name", bundleName,
                        "result", if (loaded) "succeeded" else "failed")
    }
}
