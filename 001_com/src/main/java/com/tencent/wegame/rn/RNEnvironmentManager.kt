/*
 * Builds and owns one shared React Native instance and loads further JS bundles into it on
 * request. init asks RNJSBundleManager for the "base" bundle, builds the ReactInstanceManager from
 * the resolved URL and starts creating its context in the background. loadJSBundle resolves other
 * bundles through the same manager, then runs each one at once, queues it until the context is
 * ready, or fails it if the base bundle could not be found. The state field and the loadingTasks
 * queue connect these paths: the context-initialized listener drains the queue by running it, and
 * failPendingTasks drains it with an error. Host lifecycle and activity-result calls are forwarded
 * only once a manager exists.
 */
package com.tencent.wegame.rn

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.BV.LinearGradient.LinearGradientPackage
import com.RNFetchBlob.RNFetchBlobPackage
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.CatalystInstanceImpl
import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.bridge.ReactContext
import com.facebook.react.common.LifecycleState
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.shell.MainPackageConfig
import com.facebook.react.shell.MainReactPackage
import com.horcrux.svg.SvgPackage
import com.masteratul.exceptionhandler.ReactNativeExceptionHandlerPackage
import com.rnnestedscrollview.RNNestedScrollViewPackage
import com.tencent.common.log.TLog
import com.tencent.wegame.common.context.ContextHolder
import com.tencent.wegame.reactnative.bridge.RichManReactPackage
import com.tencent.wegame.rn.modules.logics.NativeLogicsReactPackage
import com.tencent.wegame.rn.modules.views.NativeViewsReactPackage
import com.zmxv.RNSound.RNSoundPackage
import fr.greweb.reactnativeviewshot.RNViewShotPackage
import iyegoroff.RNTextGradient.RNTextGradientPackage
import net.fentaren.MSREventBridgePackage

object RNEnvironmentManager {

    private val TAG = RNEnvironmentManager::class.java.simpleName

    /**
     * Stays null until the base bundle is found, so the lifecycle forwarding methods below do
     * nothing before that.
     */
    var reactInstanceManager: ReactInstanceManager? = null
        private set
    /**
     * Becomes Initialized when the first non-null context comes up, or Error when the base bundle
     * cannot be found; nothing in this object moves it back to Uninitialized.
     */
    private var state = ReactInstanceState.ReactInstanceStateUninitialized

    /**
     * Holds bundles whose URL was resolved before the context existed; either the context listener
     * empties it by running each task or failPendingTasks empties it by failing each one.
     */
    private val loadingTasks = mutableListOf<LoadingTask>()
    private val bundleManager = RNJSBundleManager()
    /**
     * Names that have already been run, so a repeated loadJSBundle call for the same name succeeds
     * at once without loading again.
     */
    private val loadedBundles = mutableListOf<String>()

    fun init(useDevSupport: Boolean) {
        bundleManager.loadBundle("base", object : RNJSBundleManager.BundleFoundListener {
            override fun onBundleFound(url: String?) {
                // The resolved URL becomes the instance's initial bundle, and "base" is recorded
                // as loaded before its context has finished initializing.
                buildReactInstance(url!!, useDevSupport)
                loadedBundles.add("base")
            }

            override fun onBundleFailed(code: Int) {
                TLog.e(TAG, "RNEnvironmentManager.init failed:code=$code")
                // Marks the environment as Error, so tasks already queued receive this code and
                // later loadJSBundle calls fail with -2.
                failPendingTasks(code)
            }
        })

    }

    /**
     * Null while no instance manager exists.
     */
    val isDevModeEnabled: Boolean?
        get() = reactInstanceManager?.getDevSupportManager()?.getDevSettings()?.isJSDevModeEnabled()

    /**
     * Failure codes are -1 for an empty name, -2 once the environment is in Error, and otherwise
     * the code from the bundle manager. For example, a call made before the context is ready gets
     * queued, and its onSucceeded fires only once the context initializes.
     */
    fun loadJSBundle(jsBundleName: String, onSucceeded: () -> Unit, onFailed: (Int) -> Unit) {
        if (jsBundleName.isEmpty()) {
            onFailed(-1)
        } else if (loadedBundles.contains(jsBundleName)) {
            onSucceeded()
        } else {
            bundleManager.loadBundle(jsBundleName, object : RNJSBundleManager.BundleFoundListener {
                override fun onBundleFound(url: String?) {
                    val loadingTask = LoadingTask(jsBundleName, url!!, onSucceeded, onFailed)
                    // The state is read when the bundle manager calls back, not at the moment
                    // loadJSBundle was called.
                    when (state) {
                        RNEnvironmentManager.ReactInstanceState.ReactInstanceStateInitialized -> {
                            runLoadingTask(loadingTask)
                            loadedBundles.add(loadingTask.bundleName)
                        }
                        RNEnvironmentManager.ReactInstanceState.ReactInstanceStateUninitialized ->
                            loadingTasks.add(loadingTask)
                        RNEnvironmentManager.ReactInstanceState.ReactInstanceStateError -> {
                            TLog.e(TAG, "RNEnvironmentManager.loadJSBundle failed as environment is not valid:bundle=$url")
                            onFailed(-2)
                        }
                    }
                }

                override fun onBundleFailed(code: Int) {
                    TLog.e(TAG, "RNEnvironmentManager.loadJSBundle failed:code=$code")
                    onFailed(code)
                }
            })
        }
    }

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        reactInstanceManager?.onActivityResult(activity, requestCode, resultCode, data)
    }

    fun onHostDestroy() {
        reactInstanceManager?.onHostDestroy()
    }

    fun onHostPause(activity: Activity) {
        reactInstanceManager?.onHostPause(activity)
    }

    fun onHostResume(activity: Activity, handler: DefaultHardwareBackBtnHandler?) {
        reactInstanceManager?.onHostResume(activity, handler)
    }

    fun onHostDestroyWithActivity(activity: Activity) {
        reactInstanceManager?.onHostDestroy(activity)
    }

    // Private methods
    private fun buildReactInstance(bundleName: String, useDevSupport: Boolean) {
        // The dev-support flag comes from init, the native modules come from createReactPackages,
        // and the instance starts in the BEFORE_CREATE lifecycle state.
        val builder = ReactInstanceManager.builder()
                .setApplication(ContextHolder.getApplication())
                .setJSMainModulePath("ReactBusinesses/RichManDebugEntry")
                .setUseDeveloperSupport(useDevSupport)
                .addPackages(createReactPackages())
                .setRedBoxHandler(null)
                .setUIImplementationProvider(WeGameUIImplementationProvider())
                .setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
        builder.setJSBundleLoader(createJSBundleLoader(bundleName))
        reactInstanceManager = builder.build()!!
        // The listener is registered before context creation is started below, so the first
        // initialization reaches it.
        reactInstanceManager?.addReactInstanceEventListener(object : ReactInstanceManager.ReactInstanceEventListener {
            override fun onReactContextInitialized(context: ReactContext?) {
                // A null context leaves the state Uninitialized and the queue untouched.
                if (context != null) {
                    state = ReactInstanceState.ReactInstanceStateInitialized
                    // Each queued task runs against the new context in queue order, and its name
                    // is then recorded as loaded.
                    loadingTasks.forEach {
                        runLoadingTask(it)
                        loadedBundles.add(it.bundleName)
                    }
                    loadingTasks.clear()
                }
            }
        })
        // Context creation starts only if the manager has not already begun creating one.
        if (reactInstanceManager?.let { !it.hasStartedCreatingInitialContext() } == true) {
            if (useDevSupport) {
                reactInstanceManager?.getDevSupportManager()?.getDevSettings()?.setRemoteJSDebugEnabled(useDevSupport)
            }
            reactInstanceManager?.createReactContextInBackground()
        }

        bundleManager.scanDownloadedBundles()
    }


    /**
     * This requires a current React context whose catalyst instance is a CatalystInstanceImpl. It
     * is only reached once the state is Initialized, and it reports success right after loadScript
     * returns.
     */
    private fun runLoadingTask(task: LoadingTask) {
        val loader = createJSBundleLoader(task.bundleUri)
        loader.loadScript(reactInstanceManager?.getCurrentReactContext()?.getCatalystInstance() as CatalystInstanceImpl)

        task.onSucceeded()
    }

    private fun createJSBundleLoader(bundleUri: String): JSBundleLoader {
        return if (bundleUri.startsWith("assets://")) {
            JSBundleLoader.createAssetLoader(ContextHolder.getApplicationContext(), bundleUri, false)
        } else {
            JSBundleLoader.createFileLoader(bundleUri)
        }
    }

    /**
     * Reached only from init's failure path. Any task queued later still sees the Error state and
     * fails with -2.
     */
    private fun failPendingTasks(code: Int) {
        state = ReactInstanceState.ReactInstanceStateError
        loadingTasks.forEach { it.onFailed(code) }
        loadingTasks.clear()
    }

    /**
     * Images are downsampled, decoded as RGB_565 (2 bytes per pixel instead of 4), and resized or
     * rotated when they come from the network. The memory cache limits come from
     * RNImageCacheParamsSupplier, and this config is handed to MainReactPackage.
     */
    private fun createReactPackages(): ArrayList<ReactPackage> {
        val config = ImagePipelineConfig.newBuilder(ContextHolder.getApplicationContext())
                .setBitmapMemoryCacheParamsSupplier(RNImageCacheParamsSupplier(ContextHolder.getApplicationContext()))
                .setDownsampleEnabled(true)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setResizeAndRotateEnabledForNetwork(true)
                .build()
        val mainPackageConfig = MainPackageConfig.Builder()
                .setFrescoConfig(config).build()

        // The anonymous ArrayList subclass fills itself in its init block, so packages are
        // registered in this order.
        return object : ArrayList<ReactPackage>() {
            init {
                add(MainReactPackage(mainPackageConfig))
                add(MSREventBridgePackage())
                add(SvgPackage())
                add(RNSoundPackage())
                add(RNFetchBlobPackage())
                add(RichManReactPackage())
                add(LinearGradientPackage())
                add(RNNestedScrollViewPackage())
                add(RNViewShotPackage())
                add(NativeViewsReactPackage())
                add(RNTextGradientPackage())
                add(NativeLogicsReactPackage())
                add(ReactNativeExceptionHandlerPackage())
            }
        }
    }

    // Inner classes
    private enum class ReactInstanceState {
        ReactInstanceStateUninitialized,
        ReactInstanceStateInitialized,
        ReactInstanceStateError
    }

    /**
     * Pairs a resolved bundle URI with the caller's callbacks until the bundle can be run or
     * failed.
     */
    private class LoadingTask(val bundleName: String, val bundleUri: String, val onSucceeded: () -> Unit, val onFailed: (Int) -> Unit)
}
