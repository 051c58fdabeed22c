package com.tencent.wns.access;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

/**
 * Sends one report by HTTP, directly or through an HTTP proxy. The result is the HTTP status code,
 * or -1 when the request could not be made.
 */
final class Http
{
    /** How reports reach the server: not tried yet, directly, or through the default proxy. */
    enum HttpProxyMode
    {
        NeverTry, Direct, ViaProxy
    }

    /** An HTTP proxy; defaultProxy is the system's. */
    abstract static class HttpProxy
    {
        static final HttpProxy defaultProxy = new SystemProxy();

        public abstract String getHost();

        public abstract int getPort();
    }

    private Http()
    {
    }

    /**
     * GET puts params after the url, POST sends them as the body. urlEncoded marks params as a form
     * (application/x-www-form-urlencoded). A non-null host is sent as the Host header.
     */
    static int send(String url, String method, String params, boolean urlEncoded, HttpProxy proxy,
            int connectTimeout, int readTimeout, String host)
    {
        HttpURLConnection conn = null;
        try
        {
            boolean post = "POST".equalsIgnoreCase(method);
            URL target = new URL(post || params == null ? url : url + (url.indexOf('?') < 0 ? '?' : '&') + params);
            if (proxy != null)
            {
                if (proxy.getHost() == null || proxy.getPort() <= 0) return -1;
                conn = (HttpURLConnection) target.openConnection(new Proxy(Proxy.Type.HTTP,
                        new InetSocketAddress(proxy.getHost(), proxy.getPort())));
            }
            else
            {
                conn = (HttpURLConnection) target.openConnection();
            }
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            conn.setRequestMethod(post ? "POST" : "GET");
            if (host != null) conn.setRequestProperty("Host", host);
            if (post && params != null)
            {
                byte[] body = params.getBytes("UTF-8");
                if (urlEncoded) conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                conn.setDoOutput(true);
                conn.setFixedLengthStreamingMode(body.length);
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
            }
            int code = conn.getResponseCode();
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in != null) in.close();
            return code;
        }
        catch (Exception e)
        {
            return -1;
        }
        finally
        {
            if (conn != null) conn.disconnect();
        }
    }

    static boolean isSuccess(int code)
    {
        return code == HttpURLConnection.HTTP_OK;
    }
}
