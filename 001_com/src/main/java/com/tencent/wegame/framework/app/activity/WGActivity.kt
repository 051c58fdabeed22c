/*
 * Base FragmentActivity that builds each page's frame. It puts the subclass layout, or an empty
 * FrameLayout, into the system content frame, and adds a navigation bar when the class carries a
 * NavigationBar annotation. It also closes the page when kick-off, invalid-token or logout
 * broadcasts arrive. It reports page visits to the ReportServiceProtocol service and reads typed
 * query parameters from the launching intent's data URI. It starts other pages through scheme
 * URLs. onCreate must run first: it sets mFrameLayout and mContentView, which the navigation-bar
 * methods later read and change, and it registers the three receivers that onDestroy unregisters.
 */
package com.tencent.wegame.framework.app.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LifecycleRegistry
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.common.log.TLog
import com.tencent.wegame.framework.app.R
import com.tencent.wegame.framework.app.annotations.NavigationBar
import com.tencent.wegame.framework.app.fixbugs.FixBugHelper
import com.tencent.wegame.framework.app.permission.PermissionUtils
import com.tencent.wegame.framework.services.base.WGServiceManager
import com.tencent.wegame.framework.services.business.ReportServiceProtocol
import com.tencent.wegame.statusbar.StatusBarCompat
import com.tencent.xrecom.xgather.XGather

import java.util.HashSet

/**
 * Base activity for WeGame Application
 */
open class WGActivity : FragmentActivity(), LifecycleOwner {

    /**
     * Root view of the page. It is either the first child inflated from layoutId or a placeholder
     * FrameLayout. It stays null until onCreate, and the navigation-bar methods change its top
     * margin.
     */
    var mContentView: View? = null

    /**
     * The activity's android.R.id.content frame, captured in onCreate. The navigation bar is
     * inflated into it next to mContentView.
     */
    var mFrameLayout: FrameLayout? = null


    companion object {

        private var LOGOUT_ACTION = "LOGOUT_BROADCAST_ACTION"

        /**
         * Every WGActivity registers a receiver for this action in onCreate, so a broadcast with
         * it finishes every live instance through onLogout.
         */
        fun getLogoutAction(): String {
            return LOGOUT_ACTION
        }
    }


    /**
     * These receivers are registered on the application context, not the activity. That keeps them
     * alive until onDestroy unregisters them.
     */
    private val mKickOffReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            onKickOff()
        }
    }

    /**
     * 被踢下线时关闭当前页面
     */
    protected open fun onKickOff() {
        TLog.e("WGActivity", "onKickOff")
        finish()
    }

    private val mInValidTicketReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            onInValidTicket()
        }
    }

    /**
     * 票据失效时关闭当前页面
     */
    protected open fun onInValidTicket() {
        TLog.e("WGActivity", "onInValidTicket")
        finish()
    }

    private val mLogoutReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            onLogout()
        }
    }

    /**
     * 用户在应用内部点退出登陆退出应用
     */
    protected open fun onLogout() {
        TLog.e("WGActivity", "onLogout")
        finish()
    }

    /**
     * 重写这个函数来设置Activity的布局，无特殊情况不用设置ContentView，框架已内置
     * @return 布局资源
     */
    protected open val layoutId: Int
        get() = 0

    /**
     * With no annotation this is true. With one, it is the annotation's immersive flag. When true,
     * the layout code pushes content below the bar by adding a top margin.
     */
    private val isNavigationBarBelow: Boolean
        get() {
            val nav = javaClass.getAnnotation(NavigationBar::class.java)
            return if (nav != null) nav.immersive else true
        }

    /**
     * Get the page name, return simpleName as default which is overwrited by subclasses.
     * @return simpleName
     */
    protected open val pageName: String?
        get() = javaClass.simpleName

    /**
     * The navigation bar is inflated in onCreate only for classes that carry the NavigationBar
     * annotation.
     */
    private val needNavigationBar: Boolean
        get() = javaClass.getAnnotation(NavigationBar::class.java) != null

    /**
     * Titles of text buttons already added on the right. Entries are never removed, so a title is
     * accepted once for the activity's lifetime.
     */
    private val rightButtonKeys = HashSet<String>()

    interface BackPressedListener { fun consumeBackPressed(): Boolean }

    override fun setTitle(text: CharSequence?) {
        // Null or empty titles are ignored entirely, so neither the window title nor nav_title is
        // cleared.
        if (TextUtils.isEmpty(text)) return
        super.setTitle(text)
        // nav_title exists only once the navigation bar layout has been inflated. Before that, or
        // on pages without a bar, only the window title changes.
        val tv = findViewById(R.id.nav_title) as TextView?
        if (tv != null) {
            tv.text = text
        }
    }

    override fun setTitle(text: Int) {
        // Resource id 0 is skipped. Otherwise the string is resolved and passed to the
        // CharSequence overload so that the bar's nav_title is updated too.
        if (text == 0) return
        super.setTitle(text)
        val title = resources.getString(text)
        setTitle(title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (enableTranslucentStatusBar()) {
            StatusBarCompat.setStatusBarMode(this, true)
        }

        mFrameLayout = findViewById(android.R.id.content) as FrameLayout?
        val inflater = LayoutInflater.from(this)

        // Reads the open property once, so a subclass override is consulted a single time here.
        val layoutId = layoutId
        if (layoutId != 0) {
            inflater.inflate(layoutId, mFrameLayout)
            // The inflated root is taken as child 0, which relies on the content frame being empty
            // before this inflate.
            mContentView = mFrameLayout!!.getChildAt(0)
        } else {
            mContentView = FrameLayout(this)
            mFrameLayout!!.addView(mContentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }

        // The bar is inflated after the content. Later FrameLayout children draw on top, so the
        // bar overlays the content unless the margin below moves the content down.
        if (needNavigationBar) {
            val headerHeight = resources.getDimension(R.dimen.height_navigation_bar)
            inflater.inflate(R.layout.layout_navigation_bar, mFrameLayout)

            if (isNavigationBarBelow && mContentView != null) {
                val flp = mContentView!!.layoutParams as FrameLayout.LayoutParams
                // Top margin = bar height + status bar height. For example, 150f + 72f gives 222
                // px. With translucency off, the status strip is 0 and only the bar height is
                // used.
                val statusBarHeight: Float = if (enableTranslucentStatusBar()) StatusBarHelper.getStatusBarHeight(this) else 0.toFloat()
                flp.setMargins(0, (headerHeight + statusBarHeight).toInt(), 0, 0)
                mContentView!!.layoutParams = flp

                val statusBar: View = mFrameLayout!!.findViewById<View>(R.id.nav_status_bar)!!
                val lp = statusBar.layoutParams as LinearLayout.LayoutParams
                lp.height = statusBarHeight.toInt()
                statusBar.layoutParams = lp
            }

            initNavigationBar()
        }
        // 注册 Kick_Off
        var filter = IntentFilter("WGAccessInstance_Kick_Off")
        // Each activity instance registers its own three receivers. They must be released in
        // onDestroy or the application context keeps the activity alive.
        applicationContext.registerReceiver(mKickOffReceiver, filter)
        // 注册 Invalid Ticket
        filter = IntentFilter("WGAccessInstance_Invalid_Token")
        applicationContext.registerReceiver(mInValidTicketReceiver, filter)
        // 注册 Logout
        filter = IntentFilter(getLogoutAction())
        applicationContext.registerReceiver(mLogoutReceiver, filter)
    }

    override fun onResume() {
        // The service may be absent, so every call on it is null-safe. flush runs before
        // super.onResume, while the visit report is sent after it.
        val service = WGServiceManager.getService<ReportServiceProtocol>(ReportServiceProtocol::class.java)
        service?.flush()

        super.onResume()

        if (pageName != null) {
            service?.reportEvent(this, pageName!!)
        }
    }

    override fun onPause() {
        super.onPause()

        // The page name is sent here after super.onPause, to onPageStart of the same report
        // service.
        val service = WGServiceManager.getService<ReportServiceProtocol>(ReportServiceProtocol::class.java)
        if (pageName != null) {
            service?.onPageStart(this, pageName!!)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The monitor from XGather's singleton sees every touch before normal dispatch. The return
        // value is always the one from super.
        XGather.getInstance().monitor.dispatchActivityTouch(this, event)
        return super.dispatchTouchEvent(event)
    }

    private fun initNavigationBar() {
        val navigation = javaClass.getAnnotation(NavigationBar::class.java)
        if (navigation != null) {
            // Goes through setTitle(Int), so a title of 0 leaves the title unchanged.
            setTitle(navigation.title)
            // The back button is added only when the annotation's showNavigationBar flag is set.
            if (navigation.showNavigationBar) {
                enableBackBarButton()
            }
            val statusBar = findViewById<View>(R.id.nav_status_bar)!!
            statusBar.visibility = View.VISIBLE

            val backgroundColor = navigation.backgroundColor
            findViewById<View>(R.id.nav_bar)!!.setBackgroundColor(backgroundColor)

            val divider = findViewById<View>(R.id.title_divider)!!
            // The divider is shown or hidden by showShadow, but its color is always reset to
            // nav_divider_color.
            divider.visibility = if (navigation.showShadow) View.VISIBLE else View.GONE
            findViewById<View>(R.id.title_divider)!!.setBackgroundColor(ContextCompat.getColor(this, R.color.nav_divider_color))
        }
    }

    /**
     * 是否使能沉浸式状态栏，默认true；需要关闭，覆盖后返回false
     */
    open fun enableTranslucentStatusBar(): Boolean {
        return true
    }

    /**
     * Show navigation bar.
     */
    @JvmOverloads
    fun showNavigationBar(clearStyle: Boolean = true) {
        val navBar = findViewById<View>(R.id.nav_bar)
        if (navBar != null) {
            navBar.visibility = View.VISIBLE
        }

        val headerHeight = resources.getDimension(R.dimen.height_navigation_bar)
        // Without an inflated bar, the forced lookup of nav_status_bar below throws, so this path
        // expects a bar to exist.
        if (isNavigationBarBelow && mContentView != null) {
            val flp = mContentView!!.layoutParams as FrameLayout.LayoutParams
            val statusBarHeight: Float
            if (enableTranslucentStatusBar()) {
                statusBarHeight = StatusBarHelper.getStatusBarHeight(this)
            } else {
                statusBarHeight = 0.toFloat()
            }
            flp.setMargins(0, (headerHeight + statusBarHeight).toInt(), 0, 0)
            mContentView!!.layoutParams = flp

            val statusBar: View = mFrameLayout!!.findViewById<View>(R.id.nav_status_bar)!!
            val lp = statusBar.layoutParams as LinearLayout.LayoutParams
            lp.height = statusBarHeight.toInt()
            statusBar.layoutParams = lp
        }
    }

    /**
     * Hide navigation bar.
     */
    @JvmOverloads
    fun hideNavigationBar(clearStyle: Boolean = true) {
        val navBar = findViewById<View>(R.id.nav_bar)
        if (navBar != null) {
            navBar.visibility = View.GONE
        }

        if (isNavigationBarBelow && mContentView != null) {
            val flp = mContentView!!.layoutParams as FrameLayout.LayoutParams
            val statusBarHeight = (if (enableTranslucentStatusBar()) StatusBarHelper.getStatusBarHeight(this) else 0f).toFloat()
            flp.setMargins(0, 0, 0, 0)
            mContentView!!.layoutParams = flp

            val statusBar: View = mFrameLayout!!.findViewById<View>(R.id.nav_status_bar)!!
            val lp = statusBar.layoutParams as LinearLayout.LayoutParams
            lp.height = statusBarHeight.toInt()
            statusBar.layoutParams = lp
        }
    }

    private fun dp2px(context: Context, dp: Float): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        // Rounds by adding 0.5 before the caller truncates. For example, 44dp at density 3.0 gives
        // 132.5, which toInt turns into 132 px.
        return dp * metrics.density + 0.5f
    }

    /**
     * 根据主题的背景色设置对应的icon，如果主题是亮色，需重写此方法返回深色icon
     *
     * @return 深色icon
     */
    protected open val navBackResId: Int
        get() = 0

    /**
     * Enable back bar button and set the back bar button with return Activity.
     */
    fun enableBackBarButton() {
        val leftButtons = findViewById<View>(R.id.nav_left_buttons) as LinearLayout
        val imageView = ImageView(applicationContext)
        imageView.id = R.id.nav_back_imageview
        if (navBackResId != 0) {
            imageView.setImageResource(navBackResId)
        } else {
            imageView.setImageResource(R.drawable.nav_back)
        }

        val list = LinearLayout(applicationContext)
        val lp = LinearLayout.LayoutParams(dp2px(this, 44f).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        list.layoutParams = lp
        list.gravity = Gravity.CENTER_VERTICAL
        list.addView(imageView)
        leftButtons.addView(list)

        list.setOnClickListener { finish() }
    }

    /**
     * Add left title bar button.
     * @param title button text
     * @return the button's container view
     */
    fun addLeftBarButton(title: String): View {
        val leftButtons = findViewById<View>(R.id.nav_left_buttons) as LinearLayout
        val textView = TextView(applicationContext)
        textView.text = title
        textView.setTextColor(applicationContext.resources.getColor(R.color.C1_GJ))

        val list = LinearLayout(applicationContext)
        val lp = LinearLayout.LayoutParams(dp2px(this, 44f).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        list.layoutParams = lp
        list.gravity = Gravity.CENTER_VERTICAL
        list.addView(textView)
        leftButtons.addView(list)

        // The returned container finishes the activity on tap. A caller that sets its own listener
        // on the returned view replaces this one.
        list.setOnClickListener { finish() }

        return list
    }

    /**
     * Add right title bar button.
     * @param imageId image resource id
     * @return the button's container view
     */
    fun addRightBarButton(imageId: Int): View {
        val rightButtons = findViewById<View>(R.id.nav_right_buttons) as LinearLayout
        val imageView = ImageView(applicationContext)
        imageView.setImageResource(imageId)

        val list = LinearLayout(applicationContext)
        val lp = LinearLayout.LayoutParams(dp2px(this, 44f).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        list.layoutParams = lp
        list.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
        list.addView(imageView)
        rightButtons.addView(list)

        return list
    }

    /**
     * Add title bar button.
     * @param title button text
     * @return the button's container view, or null if a button with this text was already added
     */
    open fun addRightBarButton(title: String): View? {
        // A repeated title returns null instead of adding a second button. For example,
        // addRightBarButton("Save") twice yields a view, then null.
        if (rightButtonKeys.contains(title)) return null
        rightButtonKeys.add(title)
        val rightButtons = findViewById<View>(R.id.nav_right_buttons) as LinearLayout
        val textView = TextView(applicationContext)
        textView.text = title
        // Every text button gets the same id, so a findViewById lookup for nav_right_text_button
        // returns the first one in view order.
        textView.id = R.id.nav_right_text_button
        textView.setTextColor(0xff92ade8.toInt())

        val list = LinearLayout(applicationContext)
        val lp = LinearLayout.LayoutParams(dp2px(this, 44f).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        list.layoutParams = lp
        list.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
        list.addView(textView)
        rightButtons.addView(list)

        return list
    }

    /**
     * Get parameter from intent data.
     */
    @JvmOverloads fun getIntentParameter(key: String, defaultValue: String? = null): String? {
        val data = intent?.data
        // The value comes from the data URI's query string, not from extras. An absent key or
        // absent data gives defaultValue. A key present with no value gives an empty string, not
        // the default.
        var value: String? = if (intent != null && data != null) data.getQueryParameter(key) else null
        if (value == null) {
            value = defaultValue
        }
        return value
    }

    @JvmOverloads fun getIntIntentParameter(key: String, defaultValue: Int = 0): Int {
        var number: Int = defaultValue
        val s = getIntentParameter(key)
        // isDigitsOnly rejects signs, so "-5" yields the default. A digit string beyond Int range,
        // such as "3000000000", also yields the default.
        if (!TextUtils.isEmpty(s) && TextUtils.isDigitsOnly(s)) {
            number = s?.toIntOrNull() ?: defaultValue
        }
        return number
    }

    @JvmOverloads fun getLongIntentParameter(key: String, defaultValue: Long = 0L): Long {
        var number: Long = defaultValue
        val s = getIntentParameter(key)
        if (!TextUtils.isEmpty(s) && TextUtils.isDigitsOnly(s)) {
            // isDigitsOnly lets through digit strings too long for a Long, and Long.valueOf throws
            // NumberFormatException on them. Signed values such as "-5" fall back to the default.
            number = java.lang.Long.valueOf(s)
        }
        return number
    }

    /**
     * 获取参数是否存在，并且配置为“true”(不区分大小写)
     * @param key 参数名称
     * @return 布尔值
     */
    fun getBoolIntentParameter(key: String): Boolean {
        var trueFlag = false
        val s = getIntentParameter(key)
        if (null == s) {
            trueFlag = false
        } else
            trueFlag = s.equals("true", ignoreCase = true)
        return trueFlag
    }

    /**
     * Check whether intent data contains the parameter.
     * @param str parameter name
     */
    fun hasIntentParameter(str: String): Boolean {
        // An empty key gives false. A key present with an empty value counts as present, because
        // getQueryParameter returns an empty string, not null.
        if (!TextUtils.isEmpty(str)) {
            val data = intent.data
            if (data != null && data.getQueryParameter(str) != null) {
                return true
            }
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each unregister has its own try block, so a failure on one receiver (for example, one
        // never registered because onCreate failed early) still lets the others be released.
        try {
            applicationContext.unregisterReceiver(mKickOffReceiver)
        } catch (e: Exception) {
            TLog.e("WGActivity", e.message, e)
        }

        try {
            applicationContext.unregisterReceiver(mInValidTicketReceiver)
        } catch (e: Exception) {
            TLog.e("WGActivity", e.message, e)
        }

        try {
            applicationContext.unregisterReceiver(mLogoutReceiver)
        } catch (e: Exception) {
            TLog.e("WGActivity", e.message, e)
        }

        // Runs last, after every receiver has been released.
        FixBugHelper.fixInputMethodMemoryLeak(this)
    }

    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Observers of this activity get this registry instead of the one FragmentActivity provides.
     */
    override fun getLifecycle(): LifecycleRegistry {
        return lifecycleRegistry
    }

    /**
     * 判断Activity是否已经销毁
     *
     * @return true:已销毁 false:未销毁
     */
    protected val isActivityDestroyed: Boolean
        get() = isFinishing || isDestroyed

    /**
     * 动态添加导航栏
     */
    protected fun dynamicAddNavBar() {
        val navigation = javaClass.getAnnotation(NavigationBar::class.java)
        // Annotated classes already got a bar in onCreate, so this returns to avoid a second one.
        // Unannotated classes get a bar on demand, and calling it twice inflates two bars.
        if (navigation != null) return

        val headerHeight = resources.getDimension(R.dimen.height_navigation_bar)
        val inflater = LayoutInflater.from(this)
        inflater.inflate(R.layout.layout_navigation_bar, mFrameLayout)

        if (mContentView != null) {
            // dynamic add nav allways below regardless of annotation
            val flp = mContentView!!.layoutParams as FrameLayout.LayoutParams
            // The status strip height here depends on the KitKat check, not on
            // enableTranslucentStatusBar, and the top offset is applied no matter what immersive
            // says.
            val statusBarHeight = if (StatusBarHelper.isKitKatOrLater()) StatusBarHelper.getStatusBarHeight(this) else 0f
            flp.setMargins(0, (headerHeight + statusBarHeight).toInt(), 0, 0)
            mContentView!!.layoutParams = flp

            val statusBar: View = mFrameLayout!!.findViewById<View>(R.id.nav_status_bar)!!
            val lp = statusBar.layoutParams as LinearLayout.LayoutParams
            lp.height = statusBarHeight.toInt()
            statusBar.layoutParams = lp
        }

        // A dynamically added bar always gets a back button, unlike the annotated path, which
        // checks showNavigationBar.
        enableBackBarButton()
        if (StatusBarHelper.isKitKatOrLater()) {
            val statusBar = findViewById<View>(R.id.nav_status_bar)!!
            statusBar.visibility = View.VISIBLE
        }

        findViewById<View>(R.id.nav_bar)!!.setBackgroundColor(0xffffffff.toInt())
    }

    /**
     * Launch activity using host url.
     *
     * @param hostUrl such as host_name?parameter1=value1&parameter2=value2
     */
    fun launchActivity(hostUrl: String) {
        val intent = Intent()
        // The intent carries only a data URI, so resolution depends on which activity declares a
        // matching intent filter. If none matches, startActivity throws ActivityNotFoundException.
        intent.data = Uri.parse(hostUrl)
        startActivity(intent)
    }

    /**
     * launch activity using default scheme which is traced in strings.xml with the host url
     *
     * @param hostUrl such as host_name?parameter1=value1&parameter2=value2
     */
    fun launchActivityUsingDefaultScheme(hostUrl: String) {
        launchActivityUsingDefaultSchemeForResult(hostUrl, 0)
    }

    /**
     * launch activity using default scheme which is traced in strings.xml with the host url
     *
     * @param hostUrl such as host_name?parameter1=value1&parameter2=value2
     * @param requestCode If not 0, this code will be returned in onActivityResult()
     * when the activity exits.
     */
    @JvmOverloads fun launchActivityUsingDefaultSchemeForResult(hostUrl: String, requestCode: Int, objectKey: String? = null, args: Bundle? = null) {
        val scheme = resources.getString(R.string.app_page_scheme)
        // Prefixes the app's page scheme from R.string.app_page_scheme. For example, hostUrl
        // "detail?id=7" becomes "<scheme>://detail?id=7".
        val url = "$scheme://$hostUrl"
        val intent = Intent()
        intent.data = Uri.parse(url)
        // The bundle is attached only when both args and a non-empty objectKey are given.
        // Otherwise it is silently dropped.
        if (args != null && !TextUtils.isEmpty(objectKey)) {
            intent.putExtra(objectKey, args)
        }
        // requestCode 0 means no result is expected. Any other value starts the page for a result.
        if (requestCode == 0) {
            startActivity(intent)
        } else {
            startActivityForResult(intent, requestCode)
        }
    }


    /**
     * launch activity using default scheme which is traced in strings.xml with the host url
     *
     * @param context default scheme matches the specific app page
     * @param hostUrl such as host_name?parameter1=value1&parameter2=value2
     */
    fun launchActivityUsingDefaultScheme(context: Context, hostUrl: String) {
        val scheme = context.resources.getString(R.string.app_page_scheme)
        val url = "$scheme://$hostUrl"
        val intent = Intent()
        intent.data = Uri.parse(url)

        if (context !is Activity) {
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or
            // Android throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        context.startActivity(intent)
    }

    @SuppressLint("Override")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // PermissionUtils reports whether it handled the request code. Only unhandled results fall
        // through to the framework, which then delivers them to fragments.
        val done = PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
        if (!done) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

}
