package com.tencent.component.utils;

import android.content.Context;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

import java.io.IOException;

public class HttpUtil {

    private HttpUtil() {
    }

    /** 同步 GET，超时 30 秒 */
    public static HttpResponse executeHttpGet(Context context, String url) throws IOException {
        DefaultHttpClient client = new DefaultHttpClient();
        HttpConnectionParams.setConnectionTimeout(client.getParams(), 30 * 1000);
        HttpConnectionParams.setSoTimeout(client.getParams(), 30 * 1000);
        return client.execute(new HttpGet(url));
    }
}
