/*
 * Runs the login screen: a user must first accept a stored policy flag, then picks QQ or WeChat,
 * and the choice starts a single-sign-on request through a LoginHelper built in onCreate. Results
 * arrive in the LoginAuthListener held in authListener, which calls back into dismissProgress,
 * finishAfterDelay and navigateToMain. Per-provider in-progress flags and one nullable progress
 * dialog are the shared state. onResume clears the flags, and onActivityResult forwards every
 * result to the helper. The two links open web pages through the web service.
 */
package com.tencent.wegame.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.tencent.common.log.TLog
import com.tencent.wegame.common.config.ConfigManager
import com.tencent.wegame.common.thread.MainLooper
import com.tencent.wegame.common.ui.SmartProgress
import com.tencent.wegame.common.ui.WGToast
import com.tencent.wegame.common.ui.dialog.WGDialogHelper
import com.tencent.wegame.common.utils.SafeClickListener
import com.tencent.wegame.common.utils.SafeIntent
import com.tencent.wegame.common.utils.VersionUtils
import com.tencent.wegame.framework.app.activity.WGActivity
import com.tencent.wegame.framework.app.annotations.NavigationBar
import com.tencent.wegame.framework.services.base.WGServiceManager
import com.tencent.wegame.framework.services.business.WebServiceProtocol
import com.tencent.wegame.module.login.R
import com.tencent.wglogin.authsuite.LoginHelper
import com.tencent.wglogin.authsuite.WGLogin
import com.tencent.wglogin.datastruct.SsoAuthType

@NavigationBar(showNavigationBar = false, immersive = false, backgroundColor = 0, showShadow = false)
class LoginActivity : WGActivity() {
    override val layoutId: Int get() {
        return R.layout.activity_wegame_login
    }

    /**
     * Guards against starting a second request for the same provider while one is pending; set
     * when a request starts and cleared only in onResume.
     */
    private var qqLoginInProgress: Boolean = false
    private var wxLoginInProgress: Boolean = false
    /**
     * Nullable because the layout may lack this view, so every use checks for null first.
     */
    private var selectView: ImageView? = null
    private var loginHelper: LoginHelper? = null
    /**
     * Built once with this activity, so its callbacks can dismiss the dialog, navigate and finish
     * this screen.
     */
    private val authListener = LoginAuthListener(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<View>(R.id.layout_qq)!!.setOnClickListener(object : SafeClickListener() {
            override fun onClicked(v: View) {
                // Login only starts when the policy flag is set; otherwise checkPolicyAgreed shows
                // an alert and nothing else happens.
                if (checkPolicyAgreed()) {
                    startQQLogin()
                }
            }
        })

        findViewById<View>(R.id.layout_wx)!!.setOnClickListener(object : SafeClickListener() {
            override fun onClicked(v: View) {
                if (checkPolicyAgreed()) {
                    // When the package checked here is missing, only a toast is shown and no
                    // WeChat request starts.
                    if (!VersionUtils.isAppInstalled(this@LoginActivity, "com.tencent.mm")) {
                        WGToast.showToast(this@LoginActivity, resources.getString(R.string.common_no_wx))
                    } else {
                        startWxLogin()
                    }
                }
            }
        })

        selectView = findViewById(R.id.select)
        refreshPolicyImage()
        if (selectView != null) {
            this.selectView!!.setOnClickListener(object : SafeClickListener() {
                override fun onClicked(view: View) {
                    // Flips the stored flag, so each tap alternates agreed and not agreed,
                    // starting from false when the key was never written.
                    val agreePolicy = ConfigManager.getInstance().getBooleanConfig("KEY_AGREE_POLICY_LOGIN", false)
                    ConfigManager.getInstance().putBooleanConfig("KEY_AGREE_POLICY_LOGIN", !agreePolicy)
                    refreshPolicyImage()
                }
            })
        }

        findViewById<View>(R.id.protocol)!!.setOnClickListener(View.OnClickListener {
            val protocol = WGServiceManager.getService(WebServiceProtocol::class.java)
            if (null != protocol) {
                protocol.openWebPage(this@LoginActivity, getString(R.string.login_user_private), "https://terms.example/contract_software.shtml")
            }
        })

        findViewById<View>(R.id.policy)!!.setOnClickListener(View.OnClickListener {
            val protocol = WGServiceManager.getService(WebServiceProtocol::class.java)
            if (null != protocol) {
                protocol.openWebPage(this@LoginActivity, getString(R.string.login_private_policy), "https://policy.example/")
            }
        })
        findViewById<View>(R.id.switch_env)
        // The listener must be attached before any startSsoAuth call so results reach
        // authListener.
        loginHelper = WGLogin.createLoginHelper(this)
        loginHelper?.setWgAuthListener(authListener)
    }

    private fun refreshPolicyImage() {
        if (ConfigManager.getInstance().getBooleanConfig("KEY_AGREE_POLICY_LOGIN", false)) {
            if (selectView != null) {
                selectView!!.setImageResource(R.drawable.login_private_select)
            }
        } else {
            if (selectView != null) {
                selectView!!.setImageResource(R.drawable.login_private_unselect)
            }
        }
    }

    /**
     * Reads the same stored key the checkbox toggles, so the result reflects the latest tap.
     */
    private fun checkPolicyAgreed(): Boolean {
        val agreePolicy = ConfigManager.getInstance().getBooleanConfig("KEY_AGREE_POLICY_LOGIN", false)
        if (!agreePolicy) {
            WGDialogHelper.showAlertDialog(this, null, getString(R.string.login_policy_tips), getString(R.string.login_ok), null)
        }
        return agreePolicy
    }

    override val navBackResId: Int get() {
        return R.drawable.nav_back_white
    }

    /**
     * Resetting both flags here means a tap is blocked only until the screen comes back to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        qqLoginInProgress = false
        wxLoginInProgress = false
    }

    private fun startQQLogin() {
        if (qqLoginInProgress) {
            TLog.e(TAG, "startQQLogin is run, return")
            return
        }

        val tip = resources.getString(R.string.login_in_progress)
        showProgress(tip)

        // Set after the dialog shows; the WeChat path sets its flag before showing the dialog, but
        // both set it before the request starts.
        qqLoginInProgress = true
        loginHelper!!.startSsoAuth(SsoAuthType.WT, this@LoginActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The helper is released only after the superclass has finished its own teardown.
        loginHelper!!.destroy()
    }

    private fun startWxLogin() {
        if (wxLoginInProgress) {
            TLog.e(TAG, "wx is loginning ,return")
            return
        }
        wxLoginInProgress = true

        val tip = resources.getString(R.string.login_in_progress)
        showProgress(tip)

        loginHelper!!.startSsoAuth(SsoAuthType.WX, this@LoginActivity)
    }

    /**
     * Waits 500 ms before dismissing the dialog and finishing, so navigateToMain, called right
     * after this, starts the main page first.
     */
    internal fun finishAfterDelay() {
        MainLooper.getInstance().postDelayed({
            dismissProgress()
            this@LoginActivity.finish()
        }, 500)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the helper, whatever its request code, so auth flows that return
        // through an activity result can complete.
        loginHelper!!.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Creates the dialog only when none exists; a second call while one is showing keeps the first
     * tip.
     */
    private fun showProgress(tip: String) {
        if (null == progress) {
            progress = SmartProgress(this@LoginActivity)
            progress!!.setAnimationDrawableRes(R.drawable.loading_icon_when_enter_transition)
            progress!!.show(tip)
        }
    }

    internal fun dismissProgress() {
        if (null != progress) {
            progress!!.dismiss()
            progress = null
        }
    }

    /**
     * Shared by showProgress and dismissProgress; null means no dialog is showing.
     */
    private var progress: SmartProgress? = null

    /**
     * Does nothing and logs an error unless WGLogin holds a valid license.
     */
    internal fun navigateToMain() {
        val license = WGLogin.getWGLicense()
        if (null == license || !license.isValid) {
            TLog.e(TAG, "license == null || !license.isValid")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = Uri.Builder().scheme(resources.getString(R.string.app_page_scheme)).authority(getString(R.string.host_main)).build()
        intent.data = uri
        // Brings an existing instance of the target page to the top, clearing activities above it,
        // instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Forwards whatever extras started this screen, so the main page receives them too.
        val extras = SafeIntent.getExtras(this.intent)
        if (null != extras) {
            intent.putExtras(extras)
        }
        startActivity(intent)
    }

    companion object {
        val TAG = LoginActivity::class.java.simpleName
    }
}
