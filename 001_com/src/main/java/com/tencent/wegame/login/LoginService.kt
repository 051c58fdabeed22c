/*
 * Logs out by posting work to the main looper that signs out of WGLogin and then clears Session.
 */
package com.tencent.wegame.login

import com.tencent.wegame.common.thread.MainLooper
import com.tencent.wegame.framework.services.business.LoginServiceProtocol
import com.tencent.wegame.login.session.Session
import com.tencent.wglogin.authsuite.WGLogin

class LoginService : LoginServiceProtocol {
    override fun logout() {
        MainLooper.getInstance().post(object : Runnable {
            // Signs out before clearing local session state, all in one posted task, so neither
            // step runs on the caller's thread.
            override fun run() {
                WGLogin.logout()
                Session.instance.clear2()
            }
        })
    }
}
