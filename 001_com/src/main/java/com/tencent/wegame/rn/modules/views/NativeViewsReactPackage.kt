/*
 * Registers two native view managers with React Native, a refresh layout and an erase view, and
 * contributes no native modules.
 */
package com.tencent.wegame.rn.modules.views

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.tencent.wegame.rn.modules.views.refresh.WGSmartRefreshLayoutManager
import com.tencent.wegame.rn.modules.views.scatch.EraseViewManager
import java.util.Arrays

class NativeViewsReactPackage : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        // No native modules; this package adds only views.
        return emptyList()
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        // Both managers are created anew on each call.
        return Arrays.asList<ViewManager<*, *>>(WGSmartRefreshLayoutManager(), EraseViewManager())
    }

}
