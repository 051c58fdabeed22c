/*
 * Turns a ProtocolRequest into an async HTTP POST. The request data becomes the body, and the
 * sequence number and timeout carry over. Equality and hashing follow the wrapped request.
 */
package com.tencent.component.protocol;

import com.tencent.component.net.http.request.AsyncHttpPostRequest;
import com.tencent.component.utils.log.LogUtil;

import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;

public class ProtocolHttpRequestWrapper extends AsyncHttpPostRequest {
    public ProtocolRequest request;

    public ProtocolHttpRequestWrapper(ProtocolRequest request) {
        super();
        this.request = request;
        Object data = request.getRequestData();
        if (data != null) {
            HttpEntity entity = null;
            // A byte array is sent as it is and a String as UTF-8 text. Any other type throws, so
            // the data must be one of these two, or null for no body.
            if (data instanceof byte[]) {
                entity = new ByteArrayEntity((byte[]) data);
            } else if (data instanceof String) {
                try {
                    entity = new StringEntity((String) data, "utf-8");
                } catch (java.nio.charset.UnsupportedCharsetException e) {
                    LogUtil.e("ProtocolHttpRequestWrapper", e.getMessage(), e);
                }
            } else {
                throw new RuntimeException("unsupport request data type :" + data.getClass());
            }
            setEntity(entity);
        }
        setSeqNo(request.getSeqNo());
        setTimeout(request.getTimeout());
    }

    @Override
    public boolean equals(Object o) {
        // Two wrappers are equal when their wrapped requests are equal; an argument wrapper whose
        // request is null never counts as equal.
        if (o instanceof ProtocolHttpRequestWrapper) {
            ProtocolHttpRequestWrapper wrapper = (ProtocolHttpRequestWrapper) o;
            if (wrapper.request != null) {
                return wrapper.request.equals(request);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the wrapped request's hash, so wrappers that are equal also hash alike.
        return request != null ? request.hashCode() : super.hashCode();
    }
}
