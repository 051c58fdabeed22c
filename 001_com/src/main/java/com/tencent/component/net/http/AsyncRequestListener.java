package com.tencent.component.net.http;

import com.tencent.component.net.http.request.AsyncHttpRequest;

/**
 * 异步 HTTP 请求的各阶段回调（在请求线程上调用）
 */
public interface AsyncRequestListener {

    void onRequestEnqueque(AsyncHttpRequest request);

    void onRequestStart(AsyncHttpRequest request);

    void onRequestSuccess(AsyncHttpRequest request, AsyncHttpResult result);

    void onRequestFailed(AsyncHttpRequest request, AsyncHttpResult result);

    void onRequestTimeout(AsyncHttpRequest request);

    void onRequestCanceled(AsyncHttpRequest request);
}
