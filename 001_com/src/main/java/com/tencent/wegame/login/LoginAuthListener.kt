/*
 * Receives sign-on results for LoginActivity. On success it dismisses the dialog and then starts
 * two requests in parallel: one for a WT ticket, and one for extra tickets that are stored as
 * session keys. Only a WT success records the account in Session, navigates to the main page,
 * schedules the finish and reports a daily active user. Failures are logged and shown in a toast.
 */
package com.tencent.wegame.login

import com.tencent.common.log.TLog
import com.tencent.wegame.common.ui.WGToast
import com.tencent.wegame.common.utils.StatisticUtils
import com.tencent.wegame.login.session.Session
import com.tencent.wglogin.authsuite.WGLogin
import com.tencent.wglogin.datastruct.AuthError
import com.tencent.wglogin.datastruct.SsoAuthType
import com.tencent.wglogin.wgauth.OnWGAuthListener
import com.tencent.wglogin.wgauth.OnWTExtraTicketsListener
import com.tencent.wglogin.wgauth.WGAuthManager
import com.tencent.wglogin.wgauth.WGLicense
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class LoginAuthListener(private val loginActivity: LoginActivity) : OnWGAuthListener {
    override fun onAuthSuccess(license: WGLicense) {
        // Dismissal is posted to the UI dispatcher rather than called directly.
        launch(UI) {
            loginActivity.dismissProgress()
        }
        TLog.i(LoginActivity.TAG, "Auth Success!!!")
        WGLogin.requestWT(object : WGAuthManager.OnRequestWTListener {
            override fun onWTSuccess(wt: String) {
                TLog.i(LoginActivity.TAG, "requestWT Success!!!")
                // Finishing is delayed by 500 ms, so navigateToMain still runs on a live activity.
                loginActivity.finishAfterDelay()
                loginActivity.navigateToMain()
                Session.instance.updateAccount(
                        license.authType,
                        license.userId,
                        license.openId,
                        license.ssoOpenId
                )
                StatisticUtils.reportDau()
            }

            override fun onWTError(error: AuthError) {
                TLog.e(LoginActivity.TAG, "onWTError error = $error")
                // The toast is posted to the UI dispatcher and shows the error's message, code and
                // reason.
                launch(UI) {
                    WGToast.showToast(
                            loginActivity,
                            "登录失败 " + error.message + " 错误码：" + error.code + ":" + error.reason
                    )
                }
            }
        })
        // Runs independently of requestWT, so the session keys may be stored before or after the
        // account update.
        WGLogin.requestWTExtraTickets(loginActivity.application,
                object : OnWTExtraTicketsListener {
                    override fun onTicketsReceived(tickets: Map<String, ByteArray>) {
                        // Null when the map has no SKEY entry; that null is passed on together
                        // with the full map.
                        val skey = tickets["SKEY"]
                        TLog.e(LoginActivity.TAG, "login requestWTExtraTickets = $skey")
                        Session.instance.setSessionKeys(skey, tickets)
                    }

                    override fun onError(error: AuthError) {
                        TLog.e(LoginActivity.TAG, "onWTExtraTicketsError error = $error")
                    }
                })
    }

    override fun onAuthError(authType: SsoAuthType, error: AuthError) {
        TLog.e(LoginActivity.TAG, "onAuthError error = $error")
        loginActivity.dismissProgress()
        // A canceled login only closes the dialog; every other error also shows a toast.
        if (AuthError.CANCELED.code != error.code) {
            WGToast.showToast(
                    loginActivity,
                    "登录失败 " + error.message + " 错误码：" + error.code + ":" + error.reason
            )
        }
    }
}
