/*
 * Maps a param to a JsonObject stored under "req_body", and maps a reply's "rsp_body" object, or
 * cached text of it, back to Result through Gson. Both the reply and cache paths run through
 * parseResponse, which finds the Result class by reflection.
 */
package com.tencent.wegame.common.protocol

import com.google.gson.JsonObject
import com.tencent.common.log.TLog
import com.tencent.wegame.common.miscellaneous.NonProguard

import java.lang.reflect.ParameterizedType

abstract class BaseJsonHttpProtocol<Param, Result : ProtocolResult> : BaseHttpProtocol<Param, Result>() {
    override val headFlag: Int
        get() = 16

    /**
     * Only NonProguard params are serialized, by a Gson round trip. Any other param, null
     * included, gives null, which Gson stores as JSON null under "req_body".
     */
    protected open fun packRequest(param: Param?): JsonObject? {
        var reqBody: JsonObject? = null

        if (param is NonProguard) {
            val gson = onCreateGson()
            reqBody = gson.fromJson(gson.toJson(param), JsonObject::class.java)
        }

        return reqBody
    }

    protected open fun parseResponse(rspBody: JsonObject?): Result? {
        var result: Result? = null

        // The type arguments come from the runtime class's direct superclass, with index 1 taken
        // as Result. If that superclass is not parameterized, the result stays null.
        val resultType = javaClass.genericSuperclass
        if (rspBody != null && resultType is ParameterizedType) {
            val resultCls = resultType.actualTypeArguments[1]

            val gson = onCreateGson()
            // Copies "err_msg" to "errMsg" when only the snake-case key exists, so either spelling
            // maps.
            if (!rspBody.has("errMsg") && rspBody.has("err_msg")) {
                rspBody.add("errMsg", rspBody.get("err_msg"))
            }
            result = gson.fromJson(rspBody, resultCls)
        }

        return result
    }

    override fun addReqBody(jRequest: JsonObject, param: Param?) {
        jRequest.add("req_body", packRequest(param))
    }

    override fun onParseRspBody(jResponse: JsonObject): Result? {
        var rspBody: Result? = null

        val jRspBody = jResponse.getAsJsonObject("rsp_body")
        if (jRspBody != null) {
            // Parse errors are logged and swallowed, so the caller gets null.
            try {
                rspBody = parseResponse(jRspBody)
            } catch (e: Throwable) {
                TLog.printStackTrace(e)
            }

        }

        return rspBody
    }

    override fun getRspBodyString(jResponse: JsonObject): String {
        return jResponse.getAsJsonObject("rsp_body").toString()
    }

    /**
     * Text saved from getRspBodyString goes back through parseResponse.
     */
    override fun parseCacheString(rspBody: String): Result? {
        var result: Result? = null

        val gson = onCreateGson()
        val jRspBody = gson.fromJson(rspBody, JsonObject::class.java)
        if (jRspBody != null) {
            try {
                result = parseResponse(jRspBody)
            } catch (e: Throwable) {
                TLog.printStackTrace(e)
            }

        }

        return result
    }
}
