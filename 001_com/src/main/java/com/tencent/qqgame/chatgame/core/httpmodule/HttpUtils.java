/*
 * Runs file uploads and downloads with Apache HttpClient on a shared pool of five threads and
 * reports results through the HttpResult callback. postAsync and downloadAsync wrap their
 * arguments in an HttpTask subclass and hand it to the pool, so callbacks fire on a pool thread,
 * not on the caller's. Each task builds its own client with createClient, which sets the carrier
 * proxy through applyProxy. The task shuts that client's connection manager down when an attempt
 * ends. Failures arrive as onError codes: -2 for a null response, the HTTP status for anything
 * other than 200, and -1 for an exception.
 */
package com.tencent.qqgame.chatgame.core.httpmodule;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.PluginConstant;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.FileEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class HttpUtils {
    /**
     * Both task kinds share this pool. With five threads busy, further uploads and downloads wait
     * in the pool's queue until one finishes.
     */
    private static Executor executor = Executors.newFixedThreadPool(5);

    /**
     * Posts the whole file at filepath as an application/octet-stream body. On success the
     * callback gets the given tag and the first line of the response text.
     */
    @SuppressWarnings("deprecation")
    public static void postAsync( String url,String filepath, HttpResult httpResult,Object tag ) {
        HttpPostTask httpPostTask = new HttpPostTask(url,filepath,httpResult,tag);
        executor.execute(httpPostTask);
    }


    /**
     * Saves the GET response body to filepath, overwriting any existing file, and makes up to
     * three attempts. On success the callback receives filepath itself.
     */
    @SuppressWarnings("deprecation")
    public static void downloadAsync( String url, String filepath, HttpResult httpResult,Object tag) {
        HttpDownloadTask httpDownloadTask = new HttpDownloadTask(url,filepath,httpResult,tag);
        executor.execute(httpDownloadTask);
    }

    /**
     * Redirects are switched off, so a 3xx reply reaches the tasks as a non-200 status and is
     * reported as an error. Expect: 100-continue is turned on for request bodies.
     */
    @SuppressWarnings("deprecation")
    private static DefaultHttpClient createClient() {
        HttpParams params = new BasicHttpParams();
        HttpClientParams.setRedirecting(params, false);
        HttpProtocolParams.setUseExpectContinue(params, true);
        DefaultHttpClient client = new DefaultHttpClient(params);
        client.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler());
        applyProxy(client);

        return client;
    }

    /**
     * 设置客户端代理
     *
     * @param client
     */
    public static void applyProxy(HttpClient client) {
        // The proxy follows the active network at the moment of this call, so a client built
        // before a network change keeps the older setting.
        Context appContext = PluginConstant.context;
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        // No active network is treated like a mobile connection, so the system default proxy is
        // still tried.
        int netWorkType = (activeNetInfo == null) ? ConnectivityManager.TYPE_MOBILE : activeNetInfo.getType();

        // No proxy for non-mobile connections
        if (ConnectivityManager.TYPE_MOBILE == netWorkType) {
            String proxyHost = android.net.Proxy.getDefaultHost();
            int proxyPort = android.net.Proxy.getDefaultPort();
            // Both a host and a port other than -1 are needed; if either is missing, the proxy is
            // cleared below.
            if ((null != proxyHost) && (-1 != proxyPort)) {
                HttpHost proxy = new HttpHost(proxyHost, proxyPort);
                client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
                // Returning here keeps the null assignment below from erasing the proxy just set.
                return;
            }
        }
        // Explicitly clearing DEFAULT_PROXY makes requests go direct on Wi-Fi and other non-mobile
        // types.
        client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, null);
    }

    // 返回网络类型是否公共网络<br/>
    // @param info<br/>
    // @return 是返回true
    public static boolean isMobileNetwork(NetworkInfo info) {
        // Unlike applyProxy, this treats null info as not mobile. Besides TYPE_MOBILE, the raw
        // type 50 is also accepted.
        return info != null
                && (info.getType() == ConnectivityManager.TYPE_MOBILE || 50 == info.getType());
    }
    /**
     * 抽象类
     *
     */
    public static abstract class HttpTask implements Runnable{

        /**
         * filePath is the upload source or the download target. tag is passed back unchanged in
         * every callback so the caller can match results to requests.
         */
        protected String url;
        protected String filePath;
        protected HttpResult callback;
        protected Object tag;

        /**
         * callback may be null; the tasks check it before each use.
         */
        public HttpTask(String url,String filePath, HttpResult httpResult,Object tag) {

            this.url = url;
            this.filePath = filePath;
            this.callback = httpResult;
            this.tag = tag;

        }

    }

    /**
     * Http Post任务
     *
     */
    public static class HttpPostTask extends HttpTask{

        public HttpPostTask(String url,String filePath, HttpResult httpResult,Object tag) {

            super(url,filePath,httpResult,tag);
        }

        @Override
        public void run() {
            // Each task gets a fresh client, so concurrent uploads on the pool share no connection
            // state.
            DefaultHttpClient client = createClient();
            HttpPost post = new HttpPost(url);
            // The file is read inside execute, so a missing or unreadable file is reported as code
            // -1 by the catch below.
            post.setEntity(new FileEntity(new File(filePath), "application/octet-stream"));
            InputStream inputStream = null;
            InputStreamReader isr = null;
            BufferedReader br = null;
            try {
                HttpResponse response = client.execute(post);
                // Code -2 covers a null response.
                if (response == null) {
                    if (callback != null) {
                        callback.onError(tag, -2, null);
                    }
                    LogUtil.d("HttpUtils", "postfail:-2");
                    return;
                }
                // Any status other than 200 is passed through as the error code; for example, a
                // 404 reply gives onError(tag, 404, null).
                if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                    if (callback != null) {
                        callback.onError(tag, response.getStatusLine().getStatusCode(), null);
                    }
                    LogUtil.d("HttpUtils", "postfail:" + response.getStatusLine().getStatusCode());
                    return;
                }
                // Only the first line of the body is read, decoded as UTF-8. For an empty body
                // readLine gives null, and that null is still passed to onSuccess.
                inputStream = response.getEntity().getContent();
                isr = new InputStreamReader(inputStream, "utf-8");
                br = new BufferedReader(isr);
                String line = br.readLine();
                if (callback != null) {
                    callback.onSuccess(tag, line);
                }
                LogUtil.d("HttpUtils", "postOk:" + line);
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onError(tag, -1, null);
                }
                LogUtil.d("HttpUtils", "postfail:" + e.getMessage());
            } finally {
                // Closes the outermost wrapper first. Each close is guarded on its own so one
                // failure does not skip the rest, and the client is shut down regardless.
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (isr != null) {
                    try {
                        isr.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // 关闭连接管理器及其管理的连接
                client.getConnectionManager().shutdown();
            }
        }
    }

    /**
     * Http 下载任务
     *
     */
    public static class HttpDownloadTask extends HttpTask{

        public HttpDownloadTask(String url,String filePath, HttpResult httpResult,Object tag) {

            super(url,filePath,httpResult,tag);
        }

        @Override
        public void run() {
            // Nothing else can reach this lock to notify it, so wait(500) below is simply a
            // half-second pause between attempts.
            final Object lock = new Object();
            // Starts as failed, so only a body that is fully written and flushed clears it.
            boolean downloadfaild = true;
            DefaultHttpClient client = createClient();
            HttpGet get = new HttpGet(url);

            Context appContext = PluginConstant.context;
            ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();

            // These parameters are set on the request and reused across all attempts, so anything
            // added to them, such as the retry proxy, stays for later attempts.
            HttpParams params = new BasicHttpParams();
            int connectTimeout = 20000;
            int readTimeout = 60000;
            // With no active network the defaults stay at 20 s connect and 60 s read, and no
            // buffer size or request proxy is set.
            if (activeNetInfo != null) {
                String proxyHost = android.net.Proxy.getDefaultHost();
                int proxyPort = android.net.Proxy.getDefaultPort();

                String cmNetworkTypeName = activeNetInfo.getExtraInfo();

                // A request proxy is used only on a mobile network whose extra info is null or
                // ends in "wap", and only when a default host and a positive port exist.
                if (isMobileNetwork(activeNetInfo) && (cmNetworkTypeName == null || cmNetworkTypeName.endsWith("wap")) && proxyHost != null
                        && proxyPort > 0) {
                    HttpHost proxy = new HttpHost(proxyHost, proxyPort);
                    params.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
                }
                // Mobile networks get a 20 s connect timeout, a 60 s read timeout and a 2 KB
                // socket buffer; other networks get 10 s, 30 s and 4 KB.
                if (isMobileNetwork(activeNetInfo)) {
                    connectTimeout = 20000;
                    readTimeout = 60000;
                    params.setIntParameter(HttpConnectionParams.SOCKET_BUFFER_SIZE, 1024 * 2);
                } else {
                    connectTimeout = 10000;
                    readTimeout = 30000;
                    params.setIntParameter(HttpConnectionParams.SOCKET_BUFFER_SIZE, 4096);
                }

            }
            params.setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, connectTimeout);
            params.setParameter(HttpConnectionParams.SO_TIMEOUT, readTimeout);
            get.setParams(params);

            InputStream inputStream = null;
            FileOutputStream fos = null;
            // Holds the code of the latest failed attempt, which is the code onError finally
            // reports.
            int resultCode = -1;
            // Equals the number of finished attempts minus one: -1 on the first pass, then 0 and
            // 1. The loop's tryCount < 2 test therefore allows three attempts in total.
            int tryCount = -1;
            do {
                LogUtil.d("HttpUtils", "tryCount:" + tryCount);
                // 上一次尝试结束时已关闭连接管理器，重试时需重新创建客户端
                if (tryCount >= 0) {
                    client = createClient();
                }
                try {
                    // 第二次尝试时以目标地址本身作为代理
                    if (tryCount == 0) {
                        // URL.getPort() gives -1 when the URL names no port. Because params is
                        // shared, the third attempt keeps this proxy too.
                        URL urlTemp = new URL(url);
                        HttpHost proxy = new HttpHost(urlTemp.getHost(), urlTemp.getPort());
                        params.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
                        get.setParams(params);
                    }
                    HttpResponse response = client.execute(get);
                    if (response == null) {
                        downloadfaild = true;
                        resultCode = -2;
                        LogUtil.d("HttpUtils", "downloadfailed:-2" + url);
                    } else if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                        downloadfaild = true;
                        resultCode = response.getStatusLine().getStatusCode();
                        LogUtil.d("HttpUtils", "downloadfailed:" + response.getStatusLine().getStatusCode() + url);
                    } else {
                        // Copies the body in 4 KB chunks until read returns -1; a zero-length read
                        // just loops again.
                        inputStream = response.getEntity().getContent();
                        fos = new FileOutputStream(filePath);
                        byte[] buf = new byte[4096];
                        int len = -1;
                        while ((len = inputStream.read(buf)) >= 0) {
                            fos.write(buf, 0, len);
                        }
                        fos.flush();
                        // Success is set only after the whole body is written and flushed. An
                        // exception during the copy leaves downloadfaild true, and the bytes
                        // written so far stay at filePath.
                        downloadfaild = false;
                        if (callback != null) {
                            callback.onSuccess(tag, filePath);
                        }
                        LogUtil.d("HttpUtils", "downloadOk:" + url);
                        // finally still runs to close the streams and shut the client down before
                        // the loop exits, and the retry counting below is skipped.
                        break;
                    }
                } catch (Exception e) {
                    // Exceptions, timeouts included, are recorded as code -1 and retried like any
                    // other failure.
                    downloadfaild = true;
                    e.printStackTrace();
                    resultCode = -1;
                    LogUtil.d("HttpUtils", "downloadfailed:" + "-1" + url + e.getMessage());
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // The client cannot be used after this shutdown, which is why later attempts
                    // build a new one.
                    client.getConnectionManager().shutdown();
                }

                // Trace for a server that always returns 500: attempts run at tryCount -1, 0 and 1
                // with a pause after the first two. The loop then exits with tryCount 2, and
                // onError reports 500.
                tryCount++;
                if (downloadfaild && tryCount < 2) {
                    // 重试
                    synchronized (lock) {
                        try {
                            lock.wait(500);
                        } catch (InterruptedException ex) {
                            // ignore
                        }
                    }
                }
            } while (downloadfaild && tryCount < 2);
            // Reached after a success via break or after the third failure; only the failure case
            // reports, and only once.
            if (downloadfaild && callback != null) {
                callback.onError(tag, resultCode, null);
            }
        }
    }

    /**
     * Callback contract for both tasks. It is invoked on a pool thread, so implementations that
     * touch views have to switch threads themselves.
     */
    public interface HttpResult {
        public void onSuccess(Object tag, Object obj);

        /**
         * From the tasks, code is -2, -1 or an HTTP status, and obj is always null.
         */
        public void onError(Object tag, int code, Object obj);
    }
}
