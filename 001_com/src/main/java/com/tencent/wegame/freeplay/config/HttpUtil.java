/*
 * Fetches a URL over HttpURLConnection into memory and folds every outcome into an HttpResponse
 * whose statusCode is 0 on success. download opens a connection with openConnection2, then reads
 * it through fetchResponse and readResponse. A 200 or 304 reply fills body. Any other HTTP status
 * is copied into statusCode and body stays null. An IOException while reading gives -2, and any
 * other exception caught in download gives the default -4.
 */
package com.tencent.wegame.freeplay.config;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP provider
 */
public class HttpUtil {

    public static class HttpResponse {
        public byte[] body;
        public int statusCode;

        public HttpResponse() {
            // -4 is what callers see when download catches an exception before readResponse could
            // set a status.
            statusCode = -4;
        }
    }

    /*
     * download
     *
     * @param url
     * @return response; statusCode is 0 on success, otherwise the error status code
     */
    public static HttpResponse download(String url) {

        HttpURLConnection conn = null;
        try {
            conn = openConnection2(url);
            HttpResponse response = fetchResponse(conn);
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return new HttpResponse();
        } finally {
            if (null != conn) {
                conn.disconnect();
            }
        }
    }

    public static HttpURLConnection openConnection2(String urlString) throws IOException {
        URL url = new URL(urlString);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // The read timeout is 30000 ms; setDefaultUseCaches changes the default for URLConnections
        // created afterwards, not only this one.
        conn.setReadTimeout(30 * 1000);
        conn.setDefaultUseCaches(true);
        return conn;
    }


    public static HttpResponse fetchResponse(HttpURLConnection conn) {
        return readResponse(conn);
    }

    private static HttpResponse readResponse(HttpURLConnection conn) {
        HttpResponse res = new HttpResponse();
        ByteArrayOutputStream dataOutputStream = null;
        try {
            int statusCode = 0;
            statusCode = conn.getResponseCode();

            Log.w("HttpUtil", "status code :" + conn.getResponseCode());

            // 304 counts as success, so a not-modified reply yields statusCode 0 with whatever
            // body the stream returns, possibly empty.
            if (statusCode != 200 && statusCode != 304) {
                res.statusCode = statusCode;
                Log.e("HttpUtil", "download error, status:" + statusCode);
                return res;
            }
            res.statusCode = 0;

            BufferedInputStream inputStream = new BufferedInputStream(conn.getInputStream());
            byte[] buff = new byte[0x1000];
            int len;
            dataOutputStream = new ByteArrayOutputStream(0x1000);
            // Copies in 4096-byte chunks until read returns -1; a 10000-byte body, for example,
            // arrives as reads of 4096, 4096 and 1808 bytes.
            while ((len = inputStream.read(buff, 0, buff.length)) != -1) {
                dataOutputStream.write(buff, 0, len);
            }
            dataOutputStream.flush();
            res.body = dataOutputStream.toByteArray();
        } catch (IOException e) {
            res.statusCode = -2;
            e.printStackTrace();
            return res;
        } finally {
            if (null != conn) {
                conn.disconnect();
            }
            if (dataOutputStream != null) {
                try {
                    dataOutputStream.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        return res;
    }

}
