/*
 * Configures an smtt WebView and keeps its cookies in step with the current login. initSettings
 * sets scrolling, JavaScript, DOM storage, zoom and caching, and extends the user agent. It ends
 * by calling writeCookies, which syncCookies also calls on its own. writeCookies clears the whole
 * cookie store and rebuilds it from the session and cache services. The other helpers check URLs
 * and drive a WebView's pause, resume and teardown, logging failures instead of throwing them.
 */
package com.tencent.wegame.web

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.tencent.common.log.TLog
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.wegame.common.utils.DeviceUtils
import com.tencent.wegame.common.utils.VersionUtils
import com.tencent.wegame.framework.services.base.WGServiceManager
import com.tencent.wegame.framework.services.business.CacheServiceProtocol
import com.tencent.wegame.framework.services.business.ReportServiceProtocol
import com.tencent.wegame.framework.services.business.SessionServiceProtocol
import com.tencent.wegame.resource.GlobalConfig
import com.tencent.wglogin.authsuite.WGLogin
import com.tencent.wglogin.datastruct.SsoAuthType
import java.nio.charset.Charset
import kotlin.jvm.JvmStatic

object WebViewHelper {

    /**
     * Does nothing when either argument is null; the cookie write at the end needs the non-null
     * context.
     */
    @JvmStatic
    @SuppressLint("SetJavaScriptEnabled")
    fun initSettings(context: Context?, webView: WebView?) {
        context ?: return
        webView ?: return

        webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        webView.isScrollbarFadingEnabled = true

        val settings = webView.settings

        // A failure to enable JavaScript is only logged, so the remaining settings are still
        // applied.
        try {
            settings.javaScriptEnabled = true
        } catch (e: Exception) {
            TLog.w("WebViewHelper", "settings.setJavaScriptEnabled" + e.message)
        }

        // An empty ABI falls back to "x86", and the result is lowercased, e.g. "ARM64-V8A" becomes
        // "arm64-v8a".
        val cpu = Build.CPU_ABI
        var cpuName: String = if (TextUtils.isEmpty(cpu)) {
            "x86"
        } else {
            cpu
        }
        cpuName = cpuName.toLowerCase()
        settings.defaultTextEncodingName = "utf-8"
        settings.domStorageEnabled = true
        // The app tags are appended so the native user agent is kept. For example, with app name N
        // and version 1.2 the tail reads " N/1.2 Ncpu/arm64-v8a". Without a native string, that
        // tail alone, leading space included, is used.
        val nativeUA = settings.userAgentString
        if (null != nativeUA) {
            settings.userAgentString = nativeUA + " " + GlobalConfig.userAgentAppName + "/" + VersionUtils.getVersionName(context) + " " + GlobalConfig.userAgentAppName + "cpu/" + cpuName
        } else {
            settings.userAgentString = " " + GlobalConfig.userAgentAppName + "/" + VersionUtils.getVersionName(context) + " " + GlobalConfig.userAgentAppName + "cpu/" + cpuName
        }

        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.builtInZoomControls = false
        // Pages are fetched from the network rather than the WebView cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        // Cookies are written last, so a page loaded after this call carries the current session
        // values.
        writeCookies(context)
    }

    /**
     * Walks the private fields mWebViewCore, mBrowserFrame and the static sConfigCallback, then
     * replaces that callback's mWindowManager. If any field is missing, the exception is only
     * logged. If sConfigCallback is null, nothing is set.
     */
    @JvmStatic
    fun injectWindowManager(windowManager: WindowManager) {
        try {
            // 子类找父类的字段：WebView.mWebViewCore -> mBrowserFrame -> sConfigCallback
            val mWebViewCoreField = WebView::class.java.getDeclaredField("mWebViewCore")
            val mBrowserFrameField = mWebViewCoreField.type.getDeclaredField("mBrowserFrame")
            val sConfigCallbackField = mBrowserFrameField.type.getDeclaredField("sConfigCallback")

            sConfigCallbackField.isAccessible = true
            val sConfigCallback = sConfigCallbackField.get(null)

            if (null != sConfigCallback) {
                val mWindowManagerField = sConfigCallbackField.type.getDeclaredField("mWindowManager")
                mWindowManagerField.isAccessible = true
                mWindowManagerField.set(sConfigCallback, windowManager)
            }
        } catch (e: Exception) {
            TLog.printStackTrace(e)
        }

    }

    @JvmStatic
    @SuppressLint("ObsoleteSdkInt")
    fun setLoadImages(view: WebView?, ifLoadImages: Boolean) {
        if (null != view) {
            if (ifLoadImages) {
                if (!view.settings.loadsImagesAutomatically) {
                    view.settings.loadsImagesAutomatically = true
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    view.settings.loadsImagesAutomatically = true
                } else {
                    view.settings.loadsImagesAutomatically = false
                }
            }
        }
    }

    /**
     * 判断URL是否为带host的http/https地址
     *
     * @param url URL
     * @return true or false
     */
    @JvmStatic
    fun isHttpUrl(url: String?): Boolean {
        var isOk = false
        if (!TextUtils.isEmpty(url)) {
            try {
                val uri = Uri.parse(url)
                if (null != uri && ("http".equals(uri.scheme, ignoreCase = true) || "https".equals(uri.scheme, ignoreCase = true))) {
                    if (!TextUtils.isEmpty(uri.host)) {
                        isOk = true
                    }
                }
            } catch (e: Exception) {
                // ignore
            }

        }
        return isOk
    }

    /**
     * 恢复WebView
     */
    @JvmStatic
    fun resumeWebView(webView: WebView?) {
        if (null != webView) {
            try {
                // getMethod finds only public methods on the runtime class. Lookup or invocation
                // failures are logged and ignored, and pauseWebView works the same way.
                webView.javaClass.getMethod("onResume").invoke(webView)
            } catch (e: Exception) {
                TLog.printStackTrace(e)
            }

        }
    }

    /**
     * 暂停WebView
     */
    @JvmStatic
    fun pauseWebView(webView: WebView?) {
        if (null != webView) {
            try {
                webView.javaClass.getMethod("onPause").invoke(webView)
            } catch (e: Exception) {
                TLog.printStackTrace(e)
            }

        }
    }

    /**
     * 销毁WebView
     */
    @JvmStatic
    fun destroyWebView(webView: WebView?) {
        if (null != webView) {
            // Loading stops and child views are removed first. Then the WebView is detached from
            // its parent. Without a ViewGroup parent a stack trace is logged, but destroy still
            // runs.
            webView.stopLoading()
            webView.removeAllViews()

            val parent = webView.parent
            if (null != parent && parent is ViewGroup) {
                parent.removeView(webView)
                webView.destroy()
            } else {
                TLog.printStackTrace(UnsupportedOperationException("WebView not in view system !"))
                webView.destroy()
            }
        }
    }

    @SuppressLint("InlinedApi")
    @JvmStatic
    fun syncCookies(activity: WebActivity) {
        writeCookies(activity)
    }

    /**
     * removeAllCookie drops every cookie first, so values from an account that has since logged
     * out are not left behind. Each value is then set as a "name=value;domain=..." cookie, and
     * sync pushes the store at the end.
     */
    private fun writeCookies(context: Context) {
        val cookieSyncManager = CookieSyncManager.createInstance(context)
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookie()
        cookieManager.setAcceptCookie(true)

        // 公共字段
        val reportService = WGServiceManager.getService(ReportServiceProtocol::class.java)
        // mac_code is written even when no device id is available; null is written as an empty
        // value.
        val macStr = DeviceUtils.getImei() ?: ""

        cookieManager.setCookie("portal.example", "mac_code=$macStr;domain=portal.example")

        // 账号信息
        val sessionService = WGServiceManager.getService(SessionServiceProtocol::class.java)
        // Account cookies are written only when logged in. Logged-out sessions get only mac_code
        // and, if cached, myChannelId.
        if (sessionService.isLoggedIn) {
            cookieManager.setCookie("portal.example", "userId=${sessionService.userName};domain=portal.example")
            cookieManager.setCookie("portal.example", "tid=${WGLogin.requestWT()};domain=portal.example")
            cookieManager.setCookie("portal.example", "accountType=${sessionService.accountType};domain=portal.example")
            cookieManager.setCookie("portal.example", "middle_flag=1;domain=portal.example")
            val accountType = sessionService.accountType

            // WX accounts add openId. WT accounts add uin as "o" plus the user id (e.g. "12345"
            // becomes "o12345"), and also skey. Each cookie is skipped when its value is empty or
            // null.
            if (accountType == SsoAuthType.WX.code) {
                val openId = sessionService.openId
                if (!TextUtils.isEmpty(openId)) {
                    cookieManager.setCookie("portal.example", "openId=$openId;domain=portal.example")
                }

            } else if (accountType == SsoAuthType.WT.code) {
                val userId = sessionService.userId
                if (!TextUtils.isEmpty(userId)) {
                    val uin = "o$userId"
                    cookieManager.setCookie("portal.example", "uin=$uin;domain=portal.example")
                }
                val sKey = sessionService.sessionKey
                if (null != sKey) {
                    // The session key bytes are decoded with the platform default charset.
                    val charset = Charset.defaultCharset()
                    cookieManager.setCookie("portal.example", "skey=${String(sKey, charset)};domain=portal.example")
                }
            }

        }

        val cacheService = WGServiceManager.getService(CacheServiceProtocol::class.java)
        // Read from the cache as a Long and written only when present.
        val myChannelId = cacheService.getObject("KEY_MY_OWNER_CHANNEL_ID", Long::class.java)
        if (myChannelId != null) {
            cookieManager.setCookie("portal.example", "myChannelId=$myChannelId;domain=portal.example")
        }

        cookieSyncManager.sync()
    }
}
