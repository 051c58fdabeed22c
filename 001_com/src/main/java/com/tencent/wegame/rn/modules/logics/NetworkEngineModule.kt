/*
 * Lets JavaScript send backend requests and upload images through native code. JSON and protobuf
 * requests both carry a command and a subcommand and are posted through their protocol classes.
 * Each settles the JS promise from a ProtocolCallback: success resolves with the response body,
 * and failure rejects with the numeric code as a string. Image upload turns a file URI into a path
 * and passes it to the file uploader service, whose callback settles the promise.
 */
package com.tencent.wegame.rn.modules.logics

import android.net.Uri
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.tencent.common.log.TLog
import com.tencent.wegame.common.config.EnvConfig
import com.tencent.wegame.common.protocol.ProtocolCallback
import com.tencent.wegame.framework.services.base.WGProgressServiceCallback
import com.tencent.wegame.framework.services.base.WGServiceManager
import com.tencent.wegame.rn.modules.logics.impl.ReactNativeCommonJsonProtocol
import com.tencent.wegame.rn.modules.logics.impl.ReactNativeCommonPBProtocol
import com.tencent.wegamex.service.business.FileUploaderServiceProtocol

class NetworkEngineModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = "NetworkEngineModule"

    @ReactMethod
    fun isTestEnv(promise: Promise) {
        // Tells JS whether EnvConfig reports the test environment.
        promise.resolve(EnvConfig.isTestEnv())
    }

    @ReactMethod
    fun sendJsonReq(cmd: Int, subCmd: Int, jsonReqBody: String, promise: Promise) {
        // The same Param object is given to both the constructor and postReq.
        val param = ReactNativeCommonJsonProtocol.Param(cmd, subCmd, jsonReqBody)
        ReactNativeCommonJsonProtocol(param).postReq(param,
            object : ProtocolCallback<ReactNativeCommonJsonProtocol.Result> {
                override fun onSuccess(result: ReactNativeCommonJsonProtocol.Result?) {
                    resolveResult(result as ReactNativeCommonJsonProtocol.Result)
                }

                override fun onFail(code: Int, message: String?, result: ReactNativeCommonJsonProtocol.Result?) {
                    // The rejection code is the failure code turned into a string, so -1 becomes
                    // "-1". The result is passed along but never read.
                    reject(code, message, result as ReactNativeCommonJsonProtocol.Result?)
                }

                fun resolveResult(result: ReactNativeCommonJsonProtocol.Result) {
                    promise.resolve(result.rspBody)
                }

                fun reject(code: Int, message: String?, result: ReactNativeCommonJsonProtocol.Result?) {
                    promise.reject("$code", message, null)
                }
            })
    }

    @ReactMethod
    fun sendPbReq(cmd: Int, subCmd: Int, base64EncodedReqBody: String, promise: Promise) {
        // The protobuf body arrives from JS as a base64 string and the response goes back as
        // base64 too, so JS handles its own encoding and decoding.
        val param = ReactNativeCommonPBProtocol.Param(cmd, subCmd, base64EncodedReqBody)
        ReactNativeCommonPBProtocol(param)
            .postReq(param, object : ProtocolCallback<Any> {
                override fun onSuccess(result: Any?) {
                    // Because the callback is typed Any, the result is cast to the PB Result type
                    // before its base64 response is read.
                    resolveResult(result as ReactNativeCommonPBProtocol.Result)
                }

                override fun onFail(code: Int, message: String?, result: Any?) {
                    reject(code, message, result as ReactNativeCommonPBProtocol.Result?)
                }

                fun resolveResult(result: ReactNativeCommonPBProtocol.Result) {
                    promise.resolve(result.base64EncodedRsp)
                }

                fun reject(code: Int, message: String?, result: ReactNativeCommonPBProtocol.Result?) {
                    promise.reject("$code", message, null)
                }
            })
    }

    @ReactMethod
    fun uploadImage(serverUrl: String, fileUri: String?, promise: Promise) {
        // A "file" URI is turned into a plain path; anything else is passed on as given
        var filePath: String? = fileUri
        try {
            if (fileUri != null) {
                val uri = Uri.parse(fileUri)
                if ("file" == uri.scheme) {
                    filePath = uri.path
                }
            }
        } catch (t: Throwable) {
            TLog.printStackTrace(t)
            filePath = null
        }
        // A null URI or a failed parse rejects at once, and the uploader is never called.
        if (filePath == null) {
            promise.reject("invalid file uri")
            return
        }
        val fileUploaderService = WGServiceManager.getService(FileUploaderServiceProtocol::class.java)
        // The upload needs a current activity. The callback ignores progress and resolves with the
        // uploader's result string, which may be null.
        fileUploaderService.uploadPic(
            currentActivity!!,
            serverUrl,
            filePath!!,
            object : WGProgressServiceCallback<String> {
                override fun onProgress(progress: Int) {
                }

                override fun onResult(code: Int, result: String?) {
                    promise.resolve(result)
                }

                override fun onError(message: String?) {
                    promise.reject(message)
                }
            })
    }
}
