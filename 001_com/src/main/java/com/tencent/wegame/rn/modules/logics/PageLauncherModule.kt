/*
 * Exposes page-level actions to React Native JavaScript: launching pages by URI string, toggling
 * the navigation bar and back button, setting the title and finishing the activity. Every method
 * posts its work to the main thread through AppExecutors before touching the current activity. The
 * UI-changing calls cast that activity to WGActivity, so they work only on pages hosted by that
 * type.
 */
package com.tencent.wegame.rn.modules.logics

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.tencent.wegame.framework.app.activity.WGActivity
import com.tencent.wegame.framework.app.thread.AppExecutors
import com.tencent.wegame.rn.R

class PageLauncherModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "PageLauncherModule"
    }

    @ReactMethod
    fun launchPage(intentString: String) {

        // Posts an empty task to the main thread; the page is not launched here
        AppExecutors.getInstance().mainThread().execute(Runnable {
        })
    }

    @ReactMethod
    fun launchPageUsingDefaultScheme(intentStringWithoutScheme: String) {
        AppExecutors.getInstance().mainThread().execute {
            // Prefixes the app's page scheme from string resources, so an input of "detail?id=7"
            // becomes "<scheme>://detail?id=7" before it is passed to launchPage. This needs a
            // current activity, otherwise the non-null assertion throws.
            launchPage(currentActivity!!.resources.getString(R.string.app_page_scheme) + "://" + intentStringWithoutScheme)
        }
    }

    @ReactMethod
    fun setCurrentPageNavVisibility(visible: Boolean) {
        AppExecutors.getInstance().mainThread().execute {
            // The false argument goes to both show and hide; true shows the bar and false hides
            // it.
            if (visible) {
                (currentActivity as WGActivity).showNavigationBar(false)
            } else {
                (currentActivity as WGActivity).hideNavigationBar(false)
            }
        }
    }

    @ReactMethod
    fun setCurrentPageTitle(title: String) {
        AppExecutors.getInstance().mainThread().execute {
            (currentActivity as WGActivity).title = title
        }
    }

    @ReactMethod
    fun setCurrentPageBackButtonVisibility(visible: Boolean) {
        AppExecutors.getInstance().mainThread().execute {
            // Only true enables the back button; false leaves it unchanged.
            if (visible) {
                (currentActivity as WGActivity).enableBackBarButton()
            }
        }
    }

    @ReactMethod
    fun closeCurrentPage() {
        AppExecutors.getInstance().mainThread().execute { currentActivity!!.finish() }
    }

}
