/*
 * Exposes app features to React Native JavaScript as the module named AppModule. Each @ReactMethod
 * takes JS arguments and, where it answers, replies through a Callback: either with a single value
 * or with a status or error slot followed by data. React Native calls these methods on its own
 * module thread, so work that touches UI or app services is posted to the main thread through
 * AppExecutors, while simple lookups answer directly. Services are fetched from WGServiceManager
 * on each call. The only state kept between calls is the loading dialog.
 */
package com.tencent.wegame.reactnative.bridge

import android.app.Activity
import android.content.DialogInterface
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.tencent.wegame.common.config.EnvConfig
import com.tencent.wegame.common.protocol.ProtocolCallback
import com.tencent.wegame.common.sharex.ShareDialog
import com.tencent.wegame.common.sharex.ShareType
import com.tencent.wegame.common.ui.WGToast
import com.tencent.wegame.common.ui.dialog.CommonDialog
import com.tencent.wegame.common.ui.dialog.WGDialogHelper
import com.tencent.wegame.common.utils.ApkUtils
import com.tencent.wegame.common.utils.JumpToBizProfileUtil
import com.tencent.wegame.common.utils.NetworkStateUtils
import com.tencent.wegame.common.utils.VersionUtils
import com.tencent.wegame.framework.app.thread.AppExecutors
import com.tencent.wegame.framework.services.base.WGServiceCallback
import com.tencent.wegame.framework.services.base.WGServiceManager
import com.tencent.wegame.framework.services.business.AppConfigServiceProtocol
import com.tencent.wegame.framework.services.business.CacheServiceProtocol
import com.tencent.wegame.framework.services.business.ChannelServiceProtocol
import com.tencent.wegame.framework.services.business.GameInfoServiceProtocol
import com.tencent.wegame.framework.services.business.SessionServiceProtocol
import com.tencent.wegame.framework.services.business.TokenServiceProtocol
import com.tencent.wegame.framework.services.business.UserServiceProtocol
import com.tencent.wegame.reactnative.impl.ReactNativeCommonProtocol

class AppModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    /**
     * JavaScript reaches this module under this exact name, so renaming it breaks every JS caller.
     */
    override fun getName(): String {
        return "AppModule"
    }

    @ReactMethod
    fun appVersion(okCallback: Callback) {
        // Builds a fixed label, then the version name, then the version code in parentheses; for
        // example, name 2.1.0 and code 57 give the label followed by "2.1.0(57)".
        val context = reactApplicationContext.applicationContext
        okCallback.invoke("版本号:" + VersionUtils.getVersionName(context)
                + "(" + VersionUtils.getVersionCode(context) + ")")
    }

    @ReactMethod
    fun appName(okCallback: Callback) {
        // Always answers with the same fixed name string, whatever the build.
        okCallback.invoke("手游宝")
    }

    @ReactMethod
    fun showToastMessage(message: String, isLong: Boolean) {
        // The toast is posted to the main thread because this method runs on React Native's module
        // thread.
        AppExecutors.getInstance().getMainThread().execute(object: Runnable {
            override fun run() {
                WGToast.showToast(reactApplicationContext, message, isLong)
            }
        })
    }

    @ReactMethod
    fun shareWebLink(webLink: String, thumbUrlString: String, title: String, desc: String, callback: Callback) {
        AppExecutors.getInstance().getMainThread().execute(object: Runnable {
            override fun run() {
                // Nothing is shown when no activity is in the foreground, because
                // getCurrentActivity() can return null.
                val currentActivity: Activity = getCurrentActivity() ?: return
                val shareDialog = ShareDialog(currentActivity)
                // Offers the four listed share targets, and passes the single thumbnail URL as a
                // one-item list.
                shareDialog.setWebShareParams(listOf(ShareType.SHARE_TYPE_WX_FRIEND, ShareType.SHARE_TYPE_WX_PYQ, ShareType.SHARE_TYPE_QQ, ShareType.SHARE_TYPE_QZONE), title, desc, webLink, listOf(thumbUrlString))
                shareDialog.show()
            }
        })
    }

    @ReactMethod
    fun sendReq(cmd: Int, subCmd: Int, cacheKey: String, reqBody: String, callback: Callback?) {
        // The request is described by cmd, subCmd, cacheKey and reqBody. On success the callback
        // gets (result, base64EncodedRsp); on failure it gets (errorCode, null). JS can tell the
        // two apart by the null second argument. With a null callback the outcome is dropped.
        val param = ReactNativeCommonProtocol.Param(cmd, subCmd, cacheKey, reqBody)
        val protocol = ReactNativeCommonProtocol(param)
        protocol.postReq(object : ProtocolCallback<ReactNativeCommonProtocol.Result> {
            override fun onSuccess(result: ReactNativeCommonProtocol.Result) {
                if (callback != null) {
                    callback.invoke(result.result, result.base64EncodedRsp)
                }
            }

            override fun onFail(errorCode: Int, errMsg: String, result: ReactNativeCommonProtocol.Result?) {
                if (callback != null) {
                    callback.invoke(errorCode, null)
                }
            }
        })
    }

    @ReactMethod
    fun playVideoUrl(videoUrl: String) {
    }

    @ReactMethod
    fun playVideoWithVid(vid: String) {
        FullscreenVideoPlayerActivity.launchVideoPlayer(getCurrentActivity(), vid)
    }

    @ReactMethod
    fun pickUpGameGift(giftId: Int?, callback: Callback) {
        AppExecutors.getInstance().getMainThread().execute(object: Runnable {
            override fun run() {
                val service = WGServiceManager.getService(GameInfoServiceProtocol::class.java)
                // giftId!! throws if JavaScript passes null. The callback fires with true only
                // when onGiftReceived is called.
                service.getGift(getCurrentActivity(), giftId!!, object : GameInfoServiceProtocol.GetGiftCallback {
                    override fun onGiftReceived() {
                        callback.invoke(true)
                    }
                })
            }
        })
    }

    @ReactMethod
    fun setGameGiftDefaultRole(giftId: Int, callback: Callback) {
        AppExecutors.getInstance().getMainThread().execute(object: Runnable{
            override fun run() {
                val service = WGServiceManager.getService(GameInfoServiceProtocol::class.java)
                // The service's success flag is passed straight through to JavaScript.
                service.setDefaultRole(getCurrentActivity(), giftId, object : GameInfoServiceProtocol.SetDefaultRoleCallback {
                    override fun onResult(success: Boolean) {
                        callback.invoke(success)
                    }
                })
            }
        })
    }

    @ReactMethod
    fun requestToken(callback: Callback) {
        AppExecutors.getInstance().getMainThread().execute(object: Runnable{
            override fun run() {
                val tokenServiceProtocol = WGServiceManager.getService(TokenServiceProtocol::class.java)
                // On success the callback gets the token. On error it gets null, and the error
                // code is not passed on.
                tokenServiceProtocol.requestSsoLicense(getCurrentActivity(), object : TokenServiceProtocol.SsoLicenseListener {
                    override fun onSuccess(token: String) {
                        callback.invoke(token)
                    }

                    override fun onError(errorCode: Int) {
                        callback.invoke(null)
                    }
                })
            }
        })
    }

    @ReactMethod
    fun shareGameGift(gameId: Int) {
        AppExecutors.getInstance().getMainThread().execute(object: Runnable {
            override fun run() {
                val service = WGServiceManager.getService(GameInfoServiceProtocol::class.java)
                // Despite the method name, this calls startGame with gameId, using whatever
                // activity is in front.
                service.startGame(getCurrentActivity(), gameId)
            }
        })
    }

    @ReactMethod
    fun isAppInstalled(appIdentifier: String, callback: Callback) {
        // Answers synchronously on the module thread, checking the package through the current
        // activity.
        callback.invoke(ApkUtils.isApkInstalled(currentActivity, appIdentifier))
    }

    @ReactMethod
    fun getUserInfo(callback: Callback) {
        val service = WGServiceManager.getService(SessionServiceProtocol::class.java)
        // Error-first reply: null for no error, then the session's userName and accountType.
        callback.invoke(null, service.userName, service.accountType)
    }

    @ReactMethod
    fun getUserProfileByUserId(userId: String, callback: Callback) {
        val userService = WGServiceManager.getService(UserServiceProtocol::class.java)
        // For the signed-in user, the profile is read synchronously from the cached userLiveData
        // value, and gender is sent as null. Any other id is fetched from the service, and gender
        // is sent as its enum ordinal. Both branches reply as (error, nickname, gender,
        // avatarUrl), with the error slot null on success.
        if (userId == WGServiceManager.getService(SessionServiceProtocol::class.java).userName) {
            val currentUser = userService.userLiveData.value
            callback.invoke(null, currentUser?.nickname, null, currentUser?.avatarUrl)
        } else {
            userService.getUser(userId, object : WGServiceCallback<UserServiceProtocol.User> {
                override fun onResult(resultCode: Int, result: UserServiceProtocol.User) {
                    callback.invoke(null, result.nickname, result.gender?.ordinal, result.avatarUrl)
                }

                override fun onError(errorMsg: String) {
                    callback.invoke(errorMsg, null, null, null)
                }
            })
        }
    }

    @ReactMethod
    fun followQQPublic() {
        JumpToBizProfileUtil.goToQQShouyoubaoBizProfile(getCurrentActivity())
    }

    @ReactMethod
    fun appConfigOfEnv(callback: Callback) {
        callback.invoke(EnvConfig.isTestEnv())
    }

    @ReactMethod
    fun showSelectDialog(title: String, msg: String, negativeText: String, positiveText: String, callback: Callback) {
        // With no foreground activity, no dialog is shown and the callback is never invoked.
        val activity = getCurrentActivity()
        if (activity != null) {
            WGDialogHelper.showSelectDialog(activity, title, msg, negativeText, positiveText, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // Only the positive button yields true; any other button value yields false.
                    val isPositive = (which == DialogInterface.BUTTON_POSITIVE)
                    callback.invoke(isPositive)
                }
            })
        }
    }

    /**
     * Only the most recent loading dialog is held; each showLoadingDialog call first dismisses
     * the one still showing.
     */
    private var rnUsedDialog: CommonDialog? = null
    @ReactMethod
    fun showLoadingDialog() {
        if (rnUsedDialog?.isShowing == true) rnUsedDialog?.dismiss()
        rnUsedDialog = WGDialogHelper.showLoadingDialog(currentActivity)
    }

    @ReactMethod
    fun dimissLoadingDialog() {
        // The reference is kept after dismissal, and showLoadingDialog checks isShowing before
        // dismissing it again.
        if (rnUsedDialog != null) {
            rnUsedDialog!!.dismiss()
        }
    }

    @ReactMethod
    fun isChannelPlayEnable(gameId: Int, callback: Callback) {
        val service = WGServiceManager.getService(CacheServiceProtocol::class.java)
        // Reads the cached AppConfig stored under "native_conf_app". A missing config, channelConf
        // or game list answers false. Otherwise the answer is true if any non-null entry equals
        // gameId; for example, list [3, null, 7] with gameId 7 gives true.
        val nativeAppConfig = service.getObject("native_conf_app", AppConfigServiceProtocol.AppConfig::class.java)
        val gameIdList = nativeAppConfig?.channelConf?.showpPlayTogetherGames
        if (gameIdList != null) {
            val result = gameIdList.any { it != null && it == gameId }
            callback.invoke(result)
        } else {
            callback.invoke(false)
        }
    }

    @ReactMethod
    fun getVoiceDesc(channelId: Int, callback:Callback){
        val channelService = WGServiceManager.getService(ChannelServiceProtocol::class.java)
        // Replies with whatever name the channel service reports for channelId.
        callback.invoke(channelService.getChannelName(channelId))
    }

    @ReactMethod
    fun checkNowNetWorkState(callback:Callback) {
        // Replies with a Boolean for current network availability.
        callback.invoke(NetworkStateUtils.isNetworkAvailable(reactApplicationContext))
    }

    @ReactMethod
    fun isCurrentChannelSupportDownloadApk(callback:Callback) {
        AppExecutors.getInstance().getMainThread().execute(object :Runnable {
            override fun run() {
                val gameInfoServiceProtocol = WGServiceManager.getService(GameInfoServiceProtocol::class.java)
                // The readiness check runs on the main thread, and the callback replies from
                // there.
                callback.invoke(gameInfoServiceProtocol.isReady())
            }
        })
    }
}
