/*
 * Sends one JSON request over HTTP POST for a subclass-defined cmd/subcmd pair and reports the
 * outcome through a ProtocolCallback. postReq leads to reqNet, which runs in order: parameter
 * check, optional mock data, an optional cache hit, a login-ticket check, then a gzip download
 * whose reply goes to parseResponseAndCallback on the main thread. Subclasses supply the request
 * body (addReqBody), the response parsing (onParseRspBody, getRspBodyString, parseCacheString) and
 * the cache key. A successful reply is stored under that key. When the caller was already served
 * the same stored copy, the second callback is skipped.
 */
package com.tencent.wegame.common.protocol

import android.text.TextUtils
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.tencent.common.log.TLog
import com.tencent.wegame.common.R
import com.tencent.wegame.common.config.EnvConfig
import com.tencent.wegame.common.context.ContextHolder
import com.tencent.wegame.common.downloader.Downloader
import com.tencent.wegame.common.downloader2.DownloaderDelegate
import com.tencent.wegame.common.thread.MainLooper
import com.tencent.wegame.common.utils.DeviceUtils
import com.tencent.wegame.common.utils.VersionUtils
import com.tencent.wegame.framework.app.thread.AppExecutors
import com.tencent.wegame.framework.services.base.WGServiceManager
import com.tencent.wegame.framework.services.business.CacheServiceProtocol
import com.tencent.wegame.framework.services.business.SessionServiceProtocol
import com.tencent.wegame.resource.GlobalConfig
import com.tencent.wglogin.authsuite.WGLogin
import com.tencent.wglogin.datastruct.AuthError
import com.tencent.wglogin.datastruct.SsoAuthType
import com.tencent.wglogin.wgauth.WGAuthManager

/**
 * base http protocol
 */
abstract class BaseHttpProtocol<Param, Result : ProtocolResult> {
    /**
     * mSeq is shared by every subclass and instance. The seq getter returns the current value and
     * then increments it, so the bodies built get 1, 2, 3 and so on, process-wide.
     */
    companion object {

        private val TAG = BaseHttpProtocol::class.java.simpleName

        // 序列号
        private var mSeq = 1
    }

    // TAG,用于打log
    protected open val TAG: String = "qq_skey_test"

    /**
     * @return 返回cmd
     */
    protected open val cmd:Int
        get() = 0

    /**
     * @return sub cmd
     */
    protected open val subCmd:Int
        get() = 0

    /**
     * @return head flag
     */
    protected open val headFlag:Int
        get() = 0

    /**
     * get seq
     *
     * @return seq
     */
    private val seq: Int
        get() = mSeq++

    /**
     * post req
     *
     * @param callback callback
     */
    fun postReq(callback: ProtocolCallback<Result>) {
        // Passes a null param with caching on, so the subclass's isValidParam, getCacheKey and
        // addReqBody must all accept null.
        reqNet(true, null, callback)
    }

    /**
     * post req
     *
     * @param param the param
     * @param callback the callback
     */
    fun postReq(param: Param, callback: ProtocolCallback<Result>) {
        reqNet(true, param, callback)
    }

    /**
     * With isNeedCache false the cache is not read before the network call. A successful reply is
     * still written to the cache if getCacheKey returns a key.
     */
    fun postReq(isNeedCache: Boolean, param: Param, callback: ProtocolCallback<Result>) {
        reqNet(isNeedCache, param, callback)
    }

    /**
     * Called by buildBodyJson after cs_head is already in root, so subclass fields sit beside it.
     * param may be null, and any exception thrown here makes the request fail with -7.
     */
    protected abstract fun addReqBody(root: JsonObject, param: Param?)

    /**
     * @return 根据请求参数，得到缓存key<br></br>
     * 如果为空，则不使用缓存
     */
    open fun getCacheKey(param: Param?): String? {
        // A null or empty key turns off both reading and writing of the cache for the request.
        return null
    }

    /**
     * load data from cache
     */
    open fun loadFromCache(param: Param): Result? {
        //Cache Key
        val cacheKey = getCacheKey(param)

        //Get Object From Cache,
        // 缓存中取数据
        if (!TextUtils.isEmpty(cacheKey)) {
            // Unlike reqNet, this returns the parsed copy without checking that its result is 0.
            // It runs synchronously on the caller's thread.
            val cacheService = WGServiceManager.getService(CacheServiceProtocol::class.java)
            val cacheJson = cacheService.getObject(cacheKey!!, String::class.java)
            if (!TextUtils.isEmpty(cacheJson)) {
                return parseCacheString(cacheJson)
            }
        }
        return null
    }

    /**
     * Receives the string that getRspBodyString produced and put in the cache, not a full
     * response. Returning null makes the lookup count as a miss.
     */
    protected abstract fun parseCacheString(cacheJson: String): Result?

    /**
     * 是否使用Mock数据
     */
    protected open fun usingMockData(): Boolean {
        // When true, reqNet hands buildMockData's value to onSuccess synchronously, even if it is
        // null. No cache, ticket or network step runs.
        return false
    }

    /**
     * 构建Mock数据
     */
    protected open fun buildMockData(param: Param?): Result? {
        return null
    }

    /**
     * 请求前检查请求参数的合法性
     *
     * @return true:合法
     */
    open fun isValidParam(param: Param?): Boolean {
        return true
    }


    /**
     * 请求网络
     *
     * @param isNeedCache 是否需要cache
     * @param param 请求参数
     * @param callback 回调
     */
    private fun reqNet(isNeedCache: Boolean, param: Param?, callback: ProtocolCallback<Result>) {

        //检查请求参数信息
        if (!isValidParam(param)) {

            // Fails with -8 synchronously on the calling thread, before mock data, cache or
            // network are touched.
            callback.onFail(-8, ProtocolResult.ERROR_MSG__INVALID_PARAM, null)
            return
        }

        //使用MockData
        if (usingMockData()) {
            val mockData = buildMockData(param)
            callback.onSuccess(mockData)
            return
        }

        //Cache Key
        val cacheKey = getCacheKey(param)

        //Get Object From Cache,
        // 缓存中取数据
        var servedFromCache = false
        // Only a cached copy that parses with result 0 is delivered. It is posted to the main
        // looper, so it arrives after reqNet returns. The network request still goes ahead, and
        // servedFromCache tells parseResponseAndCallback whether an identical reply needs a second
        // callback.
        if (isNeedCache && !TextUtils.isEmpty(cacheKey)) {
            val cacheService = WGServiceManager.getService(CacheServiceProtocol::class.java)
            val cacheJson = cacheService.getObject(cacheKey!!, String::class.java)
            if (!TextUtils.isEmpty(cacheJson)) {
                val result = parseCacheString(cacheJson)
                if (result != null && result.result == 0) {
                    MainLooper.getInstance().post(Runnable { callback.onSuccess(result) })
                    servedFromCache = true
                }
            }
        }

        // 优先使用票据
        val loginService = WGServiceManager.getService(SessionServiceProtocol::class.java)
        // Non-tourist accounts must have a WT ticket, or the request ends here with -3. A cached
        // copy posted above is still delivered before this failure.
        if (TextUtils.isEmpty(WGLogin.requestWT()) && loginService.getAccountType() != SsoAuthType.TOURIST.getCode()) {
            callback.onFail(-3, "发送错误，请稍后重试", null)
            return
        }

        // 下载文件
        val downloader = Downloader.Factory.create(buildRequestUrl(), false, false)
        DownloaderDelegate.setGzipTransfer(downloader, true)
        // The downloader gets the same key that reqNet and parseResponseAndCallback use with the
        // cache service.
        downloader.setCacheKey(cacheKey)
        // 构造包体
        val bodyStr = buildBodyJson(param)
        // bodyStr is null only when buildBodyJson caught an exception. Nothing is sent, and the
        // caller gets -7 synchronously.
        if (bodyStr != null) {
            downloader.downloadTextPost(object : Downloader.Callback<String> {
                override fun onStartDownload(url: String) {
                    TLog.v("BasePBHttpProtocol", "BaseHttpProtocol.onStartDownload:url=" + url)
                }

                override fun onDownloadProgressChanged(url: String, rate: Float) {
                    TLog.v("BasePBHttpProtocol", "BaseHttpProtocol.onDownloadProgressChanged:url=" + url + " rate=" + rate)
                }

                override fun onDownloadFinished(url: String, code: Downloader.ResultCode?, s: String?) {
                    TLog.d("BasePBHttpProtocol", "BaseHttpProtocol.onDownloadFinished:url=" + url + " code=" + code)
                    TLog.d("BasePBHttpProtocol", "BaseHttpProtocol.onDownloadFinished:s=" + s)

                    // Everything after the download moves to the main thread, so callbacks and
                    // resource lookups run there. A callback whose enclosing UI component is
                    // destroyed is dropped silently.
                    AppExecutors.getInstance().mainThread().execute {

                        if (SafeCallbackHelper.isEnclosingUIComponentDestroyed(callback)) {
                            TLog.w("BasePBHttpProtocol", "ui container is released, callback $callback")
                            return@execute

                        }

                        // FROM_LOCAL counts as success, so its text is parsed exactly like a fresh
                        // reply.
                        if (code != null && (code == Downloader.ResultCode.SUCCESS || code == Downloader.ResultCode.FROM_LOCAL)) {// 下载成功
                            // 返回数据
                            parseResponseAndCallback(servedFromCache, param, s, callback)
                            TLog.d("BasePBHttpProtocol", "onDownloadFinished parseResponseAndCallback")
                        } else {
                            TLog.e("BasePBHttpProtocol", "BaseHttpProtocol.onDownloadFinished:url=" + url + " code=" + code)
                            TLog.e("BasePBHttpProtocol", "BaseHttpProtocol.onDownloadFinished:s=" + s)
                            // 请求失败
                            var err = -1
                            // 无网络提示
                            if (code == Downloader.ResultCode.NO_NET) {
                                // NO_NET maps to -5. Every other non-success code, null included,
                                // maps to -1. Both use the same network_error_prompt text.
                                err = -5
                            }// 网络请求提示
                            val context = ContextHolder.getApplicationContext()
                            callback?.onFail(err, context.resources.getString(R.string.network_error_prompt), null)
                        }
                    }
                }
            }, bodyStr)
        } else {
            callback.onFail(-7, ProtocolResult.ERROR_MSG__PROTO_PACK, null)
        }
    }

    /**
     * The base URL depends on EnvConfig.isTestEnv, and cmd and subCmd are appended as lowercase
     * hex without padding. For example, cmd 26 and subCmd 3 give "cmd=0x1a&subcmd=0x3".
     */
    private fun buildRequestUrl():String {
        //构造Url
        val url:String
        if (EnvConfig.isTestEnv()) {

           url = String.format(GlobalConfig.testServerUrl + "cmd=0x%x&subcmd=0x%x", cmd, subCmd)
        } else {
            url = String.format(GlobalConfig.serverUrl + "cmd=0x%x&subcmd=0x%x", cmd, subCmd)
        }
        TLog.d(TAG, "buildRequestUrl=" + url)
        return url
    }
    /**
     * 构建请求包体
     *
     * @param param 请求参数
     */
    private fun buildBodyJson(param: Param?): String? {
        // Builds the JSON {"cs_head": {...}, <subclass fields>} and returns it as a string.
        try {
            val loginService = WGServiceManager.getService(SessionServiceProtocol::class.java)
            //构造Head
            // 包头
            val headObj = JsonObject()
            headObj.addProperty("cmd", cmd)
            headObj.addProperty("subcmd", subCmd)
            // Reading seq uses up a number, so every body built, including a resend of the same
            // param, carries a new seq.
            headObj.addProperty("seq", seq)
            headObj.addProperty("user_id", loginService.getUserName())
            headObj.addProperty("mappid", GlobalConfig.mappId)
            headObj.addProperty("client_type", GlobalConfig.clientType)
            headObj.addProperty("client_ver", VersionUtils.getVersionCode(ContextHolder.getApplicationContext()))
            headObj.addProperty("mcode", DeviceUtils.safeImei(loginService.getUserName()))
            headObj.addProperty("head_flag", headFlag)


            // Tourist accounts send no auth_token, which matches the check in reqNet that lets
            // them through without a ticket.
            if (loginService.getAccountType() != SsoAuthType.TOURIST.getCode()) {
                headObj.addProperty("auth_token", WGLogin.requestWT())
            }

            headObj.addProperty("ver_name", VersionUtils.getVersionName(ContextHolder.getApplicationContext()))
            headObj.addProperty("account_type", loginService.getAccountType())
            headObj.addProperty("account_id", loginService.getUserName())
            // 添加skey
            if (loginService.getAccountType() == SsoAuthType.WT.getCode()) {
                // qq_skey is sent only for the WT account type. The raw key bytes are
                // Base64-encoded with NO_WRAP so the JSON string holds no line breaks. A null key
                // leaves the field out.
                val skey = loginService.getSessionKey()
                TLog.e(TAG, "skey = " + skey)
                if (skey != null) {
                    val base64EncodedSKey = Base64.encodeToString(skey, Base64.NO_WRAP)//NO_WRAP
                    headObj.addProperty("qq_skey", base64EncodedSKey)
                }
            }

            headObj.addProperty("channel_id", 0)


            //构造Body Json
            val body = JsonObject()
            body.add("cs_head", headObj)
            addReqBody(body, param)


            TLog.i(TAG, "buildBodyJson cmd=" + cmd + " subcmd=" + subCmd)

            return body.toString()
        } catch (e: Exception) {
            // Any exception, including one from a subclass's addReqBody, becomes null, and reqNet
            // turns that into -7.
            TLog.printStackTrace(e)
            return null
        }

    }

    /**
     * Uses the same main-thread hop and destroyed-UI guard as the success path, so every failure
     * from parsing reaches the caller in the same way.
     */
    private fun callFailed(callback: ProtocolCallback<Result>?, errorCode: Int, errorMsg: String) {
        AppExecutors.getInstance().mainThread().execute {

            if (SafeCallbackHelper.isEnclosingUIComponentDestroyed(callback)) {
                TLog.w("BasePBHttpProtocol", "ui container is released, callback ${callback!!}")
                return@execute

            }

            callback?.onFail(errorCode, errorMsg, null)
        }
    }

    /**
     * on create gson
     *
     * @return gson
     */
    protected fun onCreateGson(): Gson {
        // serializeNulls only changes how objects are written. Here the Gson is only used to read
        // the reply.
        return GsonBuilder().serializeNulls().create()
    }

    /**
     * parse response
     *
     * @param isNeedCache 是否需要cache
     * @param param the param
     * @param rsp the rsp
     * @param callback the callback
     */
    protected fun parseResponseAndCallback(isNeedCache: Boolean, param: Param?, rsp: String?, callback: ProtocolCallback<Result>?) {
        // reqNet passes servedFromCache as isNeedCache, so here it means "the caller already
        // received the cached copy".
        var result: Result? = null
        var rspBodyString: String? = null
        if (!TextUtils.isEmpty(rsp)) {
            try {
                val gson = onCreateGson()
                val body = gson.fromJson(rsp, JsonObject::class.java)
                var headResult = 0
                // 包头
                val cs_head = body.getAsJsonObject("cs_head")
                // A reply without cs_head keeps headResult at 0 and goes straight to body parsing.
                // A cs_head without "result" throws, which the catch below turns into -10.
                if (cs_head != null) {
                    headResult = cs_head.get("result").asInt
                }

                // Head result 5001 maps to -9 with the token-failure message. The body is not
                // parsed.
                if (headResult == 5001) {
                    TLog.e(TAG, "head_result == 5001 object = " + body)
                    val errMsg = ProtocolResult.ERROR_MSG__TOKEN_FAIL
                    callFailed(callback, -9, errMsg)
                    return
                } else if (headResult == 5002) {
                    TLog.e(TAG, "head_result == 5002 object = " + body)

                    // Starts an asynchronous ticket refresh whose outcome is only logged. This
                    // request fails at once with -11 and is not retried, so the caller must send
                    // it again.
                    WGLogin.requestWT(object : WGAuthManager.OnRequestWTListener {
                        override fun onWTSuccess(wt: String) {
                            TLog.i(this@BaseHttpProtocol.TAG, "5002 requestWT Success!!!")
                        }

                        override fun onWTError(error: AuthError) {
                            TLog.i(this@BaseHttpProtocol.TAG, "5002 requestWT Fail!!!")
                        }
                    })

                    val errMsg = ProtocolResult.ERROR_MSG__TOKEN_TIMEOUT
                    callFailed(callback, -11, errMsg)
                    return
                } else if (headResult != 0) {
                    // Any other non-zero head result maps to -4, with the body left unparsed.
                    TLog.e(TAG, "ERROR_MSG__SERVERFAIL object = " + body)

                    val errMsg = ProtocolResult.ERROR_MSG__SERVERFAIL
                    callFailed(callback, -4, errMsg)
                    return
                }
                result = onParseRspBody(body)
                rspBodyString = getRspBodyString(body)
            } catch (e: Exception) {
                // Parse errors are swallowed and result stays null, so they end up as the -10
                // failure below.
                e.printStackTrace()
                TLog.w("BasePBHttpProtocol", "parseResult" + e.localizedMessage)
            }

        } else {
            TLog.e("BasePBHttpProtocol", "rsp is empty")
        }

        val context = ContextHolder.getApplicationContext()
        val resources = context.resources
        // An empty reply, a parse exception and onParseRspBody returning null all arrive here and
        // report -10.
        if (result == null) {
            val errMsg = ProtocolResult.ERROR_MSG_PARSE_JSON_FAIL
            callFailed(callback, -10, errMsg)
        } else {
            val _result = result

            //请求成功
            if (_result.result == 0) {

                //cache the data if result == 0
                val cacheKey = getCacheKey(param)
                // Only results with result 0 are cached. They are stored as getRspBodyString's
                // output, which is what parseCacheString later reads.
                if (!TextUtils.isEmpty(cacheKey) && !TextUtils.isEmpty(rspBodyString)) {
                    val cacheService = WGServiceManager.getService(CacheServiceProtocol::class.java)
                    val cachedItem = cacheService.getCache(cacheKey!!)
                    // reqNet passes isNeedCache true only when it gave the caller the cached copy,
                    // so a matching valid copy then skips the second callback. A copy that another
                    // request for the same key stored meanwhile does not: that caller still hears.
                    if (cachedItem != null && cachedItem.isValid && cachedItem.matchesValue(rspBodyString)) {
                        //no need to notify changed
                        if (isNeedCache) {
                            return
                        }
                    } else {
                        // Writes the new string when there is no cached item, the item is not
                        // valid, or its value differs from the reply.
                        cacheService.put(cacheKey, rspBodyString!!)
                    }
                }
            }

            // A parsed result with a non-zero result code is passed to onFail with that code and
            // the result object itself. A null errMsg falls back to server_error_prompt.
            AppExecutors.getInstance().mainThread().execute {

                if (SafeCallbackHelper.isEnclosingUIComponentDestroyed(callback)) {
                    TLog.w("BasePBHttpProtocol", "ui container is released, callback ${callback!!}")
                    return@execute
                }
                //请求成功
                if (_result.result == 0) {
                    callback?.onSuccess(_result)
                    //请求失败
                } else {
                    callback?.onFail(_result.result,
                            _result.errMsg ?: resources.getString(R.string.server_error_prompt),
                            _result
                    )
                }
            }
        }
    }

    /**
     * The returned string is both what gets cached and what is compared with the cached item, so
     * it must be something parseCacheString can read back.
     */
    protected abstract fun getRspBodyString(body: JsonObject): String

    /**
     * Called only after the head result is 0. Returning null or throwing makes the request fail
     * with -10.
     */
    protected abstract fun onParseRspBody(body: JsonObject): Result?
}
