package com.tencent.component.net.http.request;

import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 异步 HTTP 请求：地址、参数（拼到 URL 上）、序号和超时
 */
public abstract class AsyncHttpRequest {

    private static final AtomicInteger seqCounter = new AtomicInteger();

    private String url;
    private Map<?, ?> params;
    private int seqNo = seqCounter.incrementAndGet();
    private int timeout = 30 * 1000;
    private volatile boolean canceled;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setParams(Map params) {
        this.params = params;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    /** 毫秒 */
    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** 带上参数的完整地址 */
    public String getFullUrl() {
        if (params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<?, ?> e : params.entrySet()) {
            builder.appendQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        }
        return builder.build().toString();
    }

    /** GET 或 POST */
    public abstract String getMethod();

    /** 写出请求体；没有请求体时什么也不做 */
    public void writeBody(OutputStream out) throws IOException {
    }

    public String getContentType() {
        return null;
    }
}
