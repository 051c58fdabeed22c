package com.tencent.component.net.http.request;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

import java.io.IOException;
import java.io.OutputStream;

/**
 * POST 请求，请求体为 HttpEntity
 */
public class AsyncHttpPostRequest extends AsyncHttpRequest {

    private HttpEntity entity;

    public AsyncHttpPostRequest() {
    }

    public void setEntity(HttpEntity entity) {
        this.entity = entity;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public void writeBody(OutputStream out) throws IOException {
        if (entity != null) {
            entity.writeTo(out);
        }
    }

    @Override
    public String getContentType() {
        Header type = entity == null ? null : entity.getContentType();
        return type == null ? null : type.getValue();
    }
}
