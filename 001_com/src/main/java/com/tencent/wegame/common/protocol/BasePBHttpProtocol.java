/*
 * Carries a binary request and response inside a JSON envelope. Subclasses supply packRequest,
 * which turns a parameter into bytes, and parseResponse, which turns bytes back into a result.
 * This layer places those bytes Base64-encoded under "req_body" and reads them back from
 * "rsp_body". Network responses and cached strings both go through the same
 * decode-then-parseResponse path. So parseCacheString expects the same Base64 text that
 * getRspBodyString extracts.
 */
package com.tencent.wegame.common.protocol;

import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;

public abstract class BasePBHttpProtocol<Param, Result extends ProtocolResult> extends BaseHttpProtocol<Param, Result> {

    @Override
    protected int getHeadFlag() {
        return 0;
    }

    @Override
    protected void addReqBody(final JsonObject Jso, final Param param) {
        final byte[] reqBuf = packRequest(param);
        // A null packRequest result leaves "req_body" out of the envelope entirely rather than
        // sending an empty value.
        if (reqBuf != null) {
            // NO_WRAP keeps the encoded bytes on one line, with no newline characters inside the
            // JSON string.
            Jso.addProperty("req_body", Base64.encodeToString(reqBuf, Base64.NO_WRAP));
        }
    }

    @Override
    protected Result onParseRspBody(final JsonObject Joo) {
        Result result = null;
        if (Joo != null) {
            final JsonElement rspElement = Joo.get("rsp_body");
            String rsp = rspElement != null ? rspElement.getAsString() : null;
            // A missing "rsp_body" yields a null result, and parseResponse is never called.
            if (rsp != null) {
                try {
                    result = parseResponse(Base64.decode(rsp.getBytes("UTF-8"), Base64.DEFAULT));
                } catch (final UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    @Override
    protected String getRspBodyString(JsonObject Joo) {
        String rsp = null;
        if (Joo != null) {
            final JsonElement rspElement = Joo.get("rsp_body");
            rsp = rspElement != null ? rspElement.getAsString() : null;
        }
        return rsp;
    }

    @Override
    protected Result parseCacheString(final String cacheStr) {
        Result result = null;
        if (cacheStr != null) {
            try {
                result = parseResponse(Base64.decode(cacheStr.getBytes("UTF-8"), Base64.DEFAULT));
            } catch (final UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    protected abstract byte[] packRequest(final Param param);

    /**
     * Receives the already Base64-decoded bytes, whether they came from the network body or from a
     * cached string.
     */
    protected abstract Result parseResponse(final byte[] body);
}
