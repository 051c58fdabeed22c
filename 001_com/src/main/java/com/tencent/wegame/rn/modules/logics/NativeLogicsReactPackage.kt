/*
 * Groups the logic-only native modules for React Native registration and adds no view managers.
 */
package com.tencent.wegame.rn.modules.logics

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class NativeLogicsReactPackage : ReactPackage {
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return emptyList()
    }

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        // Every module is built here with the same context. A module left out of this list cannot
        // be reached from JavaScript.
        return listOf(
            AccountInfoModule(reactContext),
            DataReportingModule(reactContext),
            EnvironmentInfoModule(reactContext),
            NetworkEngineModule(reactContext),
            PageLauncherModule(reactContext),
            PromptUtilsModule(reactContext),
            JSExceptionHandlerModule(reactContext),
            LogModule(reactContext)
        )
    }

}
