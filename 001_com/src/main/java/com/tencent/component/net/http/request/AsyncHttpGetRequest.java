package com.tencent.component.net.http.request;

public class AsyncHttpGetRequest extends AsyncHttpRequest {

    @Override
    public String getMethod() {
        return "GET";
    }
}
