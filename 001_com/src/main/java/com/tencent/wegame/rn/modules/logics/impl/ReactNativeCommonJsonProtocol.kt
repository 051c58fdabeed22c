/*
 * Passes a raw JSON request string from React Native through the HTTP JSON protocol and returns
 * the response as a string. The constructor takes the command numbers from Param. packRequest
 * parses reqBody into a JsonObject, and parseResponse wraps the serialized response.
 */
package com.tencent.wegame.rn.modules.logics.impl

import com.google.gson.JsonObject
import com.tencent.wegame.common.miscellaneous.NonProguard
import com.tencent.wegame.common.protocol.BaseJsonHttpProtocol
import com.tencent.wegame.common.protocol.ProtocolResult

class ReactNativeCommonJsonProtocol(param: Param) : BaseJsonHttpProtocol<ReactNativeCommonJsonProtocol.Param, ReactNativeCommonJsonProtocol.Result>() {
    override val cmd: Int
    override val subCmd: Int

    @Override
    public override fun packRequest(_args: Param?): JsonObject? {
        return buildRequestJson(_args)
    }

    @Override
    public override fun parseResponse(rspJson: JsonObject?): Result {
        return wrapResult(rspJson)
    }

    protected fun buildRequestJson(param: Param?): JsonObject? {
        return onCreateGson().fromJson(param?.reqBody, JsonObject::class.java)
    }

    protected fun wrapResult(rspJson: JsonObject?): Result {
        // A null response serializes as "null"; the result code is set to 0 for every response.
        val result: Result = Result(rspJson.toString())
        result.result = 0
        return result
    }

    data class Param(var cmd: Int, var subCmd: Int, var reqBody: String) : NonProguard

    data class Result(var rspBody: String) : ProtocolResult()

    init {
        this.cmd = param.cmd
        this.subCmd = param.subCmd
    }
}
