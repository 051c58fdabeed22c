/*
 * Registers the session and login services and the web open handler when the module initializes.
 */
package com.tencent.wegame.login

import android.content.Context
import com.tencent.wegame.framework.app.module.WGModuleInterface
import com.tencent.wegame.framework.opensdk.OpenSDK
import com.tencent.wegame.framework.services.base.WGServiceManager
import com.tencent.wegame.framework.services.business.LoginServiceProtocol
import com.tencent.wegame.framework.services.business.SessionServiceProtocol

class LoginModuleInterfaceImpl : WGModuleInterface {
    override fun onInit(context: Context) {
        WGServiceManager.getInstance().registerInstance(SessionServiceProtocol::class.java, SessionService())
        WGServiceManager.getInstance().registerInstance(LoginServiceProtocol::class.java, LoginService())
        OpenSDK.getInstance().registerHandler(LoginWebOpenHandler())
    }
}
