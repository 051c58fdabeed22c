/*
 * Lets web pages request login: URLs with scheme rmfunction and host login, matched in any case,
 * open the login page.
 */
package com.tencent.wegame.login

import android.net.Uri
import com.tencent.wegame.framework.app.activity.WGActivity
import com.tencent.wegame.framework.opensdk.WebOpenHandler
import com.tencent.wegame.framework.opensdk.web.WebViewServiceInterface

class LoginWebOpenHandler : WebOpenHandler {
    override fun canHandle(url: String): Boolean {
        val uri = Uri.parse(url)
        return uri.scheme.equals("rmfunction", ignoreCase = true) && uri.host.equals("login", ignoreCase = true)
    }

    override fun handleWeb(activity: WGActivity, url: String, webViewService: WebViewServiceInterface) {
        // Ignores the URL's path and query and the web view service.
        activity.launchActivityUsingDefaultScheme("login")
    }
}
