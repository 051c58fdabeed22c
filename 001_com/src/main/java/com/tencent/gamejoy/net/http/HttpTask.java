/*
 * Runs one HTTP GET or POST request with up to three attempts and reports the outcome to an
 * HttpTaskListener. The constructor strips and trims the URL and percent-encodes its last path
 * segment. execute runs on a pool worker thread: it builds a fresh Apache HttpClient for each
 * attempt, sends it through a wap proxy when the active network's name calls for one, and hands a
 * 200 or 206 response to onResponse. The cancelled flag is shared with other threads: cancel and
 * the nested TimerOutTask set it, and execute checks it between steps. Progress codes 1, 2 and 3
 * mark queued, started and each finished attempt.
 */
package com.tencent.gamejoy.net.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.tencent.component.app.ExceptionManager;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.constants.ClientCode;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.qqdownloader.data.ApkDownloadInfo;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.ConnectionClosedException;
import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.ConnectionPoolTimeoutException;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class HttpTask
{
    private static final String TAG = HttpTask.class.getName();
    /**
     * Command number given by the public constructor. 10000 limits execute to one attempt, and
     * 10002 turns the request into a status check reported through onResult.
     */
    protected int cmd = -1;
    protected int errorCode = -1;
    /**
     * Passed as-is to the listener's onResponse and onError calls.
     */
    protected HashMap resultParams = null;
    private byte[] postBody = null;
    /**
     * Extra request headers copied onto each attempt's request; keys and values are cast to
     * String.
     */
    private Map headers;
    private boolean usePost;
    private HttpPost postRequest;
    private HttpGet getRequest;
    public Handler handler = null;
    /**
     * Proxy host used when the network type is cmwap, 3gwap or uniwap. ctwapProxyHost is used for
     * ctwap, and both use proxyPort.
     */
    private String cmwapProxyHost = "10.0.0.172";
    private String ctwapProxyHost = "10.0.0.200";
    private int proxyPort = 80;
    public HashMap extras = null;
    private HttpTaskListener listener = null;
    private int taskId = 0;
    private int poolType = 0;

    /**
     * Attempts made so far; the loop in execute stops once it reaches 3.
     */
    private int retryCount;
    private boolean reserved = false;
    /**
     * Stays null if the encoded URL can't be parsed, and execute then reports error -100.
     */
    private URI uri = null;
    private String networkType = "";
    /**
     * Set from other threads by cancel, TimerOutTask and HttpThreadPool.cancelTask. execute checks
     * it before and after the request and then returns without calling the listener.
     */
    public volatile boolean cancelled = false;
    public boolean resultFlag = false;
    public int statusCode = -1;
    public String errorMessage = "";
    public String url = "";
    private String encodedUrl = "";
    private String host = "";

    public volatile boolean cancelSilently = false;
    
    /**
     * Read by HttpThreadPool.cancelTask to choose between return values 2 and 1; execute resets it
     * to false.
     */
    public volatile boolean executing = false;

    /**
     * The URL with its last path segment encoded, set even when URI parsing fails.
     */
    public String finalUrl = "";
    /** set once a response body's first bytes have been read */
    public boolean dataReceived = false;
    /** stack trace of the error that ended reading the body */
    public String exceptionInfo = "";
    /**
     * Zero keeps createHttpClient's 30000 ms default and makes HttpThreadPool.runTask arm no
     * TimerOutTask.
     */
    private int timeout = 0;
    
    

    private static HashMap registry = new HashMap();


    /**
     * Posted by HttpThreadPool.runTask to fire after the task's timeout, and removed once execute
     * returns. If the task is not yet cancelled, it cancels the task and reports error -6 with
     * handling flag 3. execute only sees the flag at its next check, so a blocked request keeps
     * running until the client returns or times out. Clearing task makes a second run do nothing.
     */
    public static class TimerOutTask extends TimerTask {
        HttpTask task;
        public TimerOutTask (HttpTask t){
          task = t;
        }
    
        public void run() {
            if (task==null) return; //safe check
            if(task.cancelled) return;
    
            //timeout happens.. Exit the task.
            task.cancel();
            // Report error to flow
            task.listener.onError(task.cmd, task.resultParams, -6, ClientCode.getErrorMessage(-6), task, 3);
            
            task = null;
        } 
}
    
    /**
     * Strips every CR and LF from the URL before trimming, so a line break inside the URL does not
     * survive into the request.
     */
    private HttpTask(String url, boolean usePost, byte[] postBody, HttpTaskListener listener)
    {
        this.retryCount = 0;
        this.headers = new HashMap();
        this.uri = null;

        url = url.replace("\r", "");
        url = url.replace("\n", "");

        url = url.trim();

        this.url = url;
        this.usePost = usePost;
        this.postBody = postBody;
        this.listener = listener;
        this.encodedUrl = new String(url);

        try {
        	//make last path field change
            Uri u = Uri.parse(url);
            String lastStr = u.getLastPathSegment();

            if (!(lastStr == null) && lastStr.length() > 0) {
                int idx = this.encodedUrl.split("[?#]", 2)[0].lastIndexOf(lastStr);
                if (idx >= 0)
                    this.encodedUrl = this.encodedUrl.substring(0, idx) + URLEncoder.encode(u.getLastPathSegment()).replace("+", "%20") + this.encodedUrl.substring(idx + lastStr.length());
            }
            
            
            uri = new URI(this.encodedUrl);
            host = uri.getHost();
        } catch (Exception ex) {
          ex.printStackTrace();
        }
        finalUrl = this.encodedUrl;
	}

    /**
     * The only public way to build a task; callBackCmd becomes cmd.
     */
    public HttpTask(String url, boolean usePost, int callBackCmd, byte[] postBody, HttpTaskListener listener) {
        this(url, usePost, postBody, listener);
        this.cmd = callBackCmd;
    }   
   
    public int getTaskId()
    {
        return this.taskId;
    }

    public void setTaskId(int taskId)
    {
        this.taskId = taskId;
    }

    public void setHandler(Handler handler)
    {
        this.handler = handler;
    }
    
    public int getTimeout()
    {
        return this.timeout;
    }
    
    public int getPoolType()
    {
        return this.poolType;
    }

    public void setPoolType(int poolType)
    {
        this.poolType = poolType;
    }

    public void cancel()
    {
        this.cancelled = true;
    }

    /**
     * Accepts both http and https, since only the scheme's prefix is checked.
     */
    private boolean isHttpUri(URI ur)
    {
        return (ur != null) && 
               (ur.getScheme() != null) && 
               (ur.getScheme().startsWith("http"));
    }

    /**
     * Called by HttpThreadPoolController.submitTask after the task has been put on a pool.
     */
    public void notifyQueued()
    {
        notifyProgress(1);
    }

    private void notifyProgress(int state)
    {
        if(this.listener != null){
        	this.listener.onStateChanged(state);
        }
    }

    /**
     * retryFlag reaches the listener as errorHandleWay. execute passes 3 when it gives up before
     * sending a request, 2 for an unaccepted HTTP status, and 1 after the last failed attempt.
     */
    private void reportError(int errorCode, String errorMessge, int retryFlag)
    {
    	if(this.listener != null){
    		this.listener.onError(this.cmd, this.resultParams, errorCode, errorMessge, this, retryFlag);
    	}
    }

    /**
     * Runs on the calling thread and blocks until it finishes. The checks run in order: cancelled,
     * network availability, then the HTTP scheme. Each of them ends the task without sending a
     * request, and only the last two report an error.
     */
    public void execute()
    {
        this.executing = false;
        this.statusCode = -1;
        this.errorMessage = "";
        notifyProgress(2);
        if (this.cancelled)
        {
            this.handler = null;
            return;
        } 
        if (!Tools.isNetworkAvailable(DLApp.getAppContext()))
        {
            this.handler = null;

            reportError(-1, ClientCode.getErrorMessage(-1), 3);
            return;
        }
        if (!isHttpUri(this.uri)) {
            reportError(-100, "", 3);
            this.handler = null;
            return;
        }
        HttpResponse response = null;
        HttpClient httpClient = null;
        // Only thrown exceptions lead to another attempt, and an error is reported only on the
        // last one. retryCount 0 and 1 fail silently, 2 reports with flag 1, and the increment to
        // 3 ends the loop.
        while (this.retryCount < 3){
            // For cmd 10000 the count jumps to 3, so a first failure is reported at once and the
            // increment to 4 ends the loop.
            if (this.cmd == 10000)
            {
                this.retryCount = 3;
            }
            try
            {
                // A new client for each attempt re-reads the network type, so a proxy change
                // between attempts is picked up.
                httpClient = createHttpClient();

                if (this.cancelled) {
                    httpClient.getConnectionManager().shutdown();
                    httpClient = null;
                    this.handler = null;
                    return;
                }
                if (this.usePost) {
                    this.postRequest = new HttpPost();
                    // Only POST asks for gzip. A null or empty body sends a POST with no entity.
                    this.postRequest.addHeader("Accept-Encoding", "gzip");
               
                    this.postRequest.setURI(this.uri);
                    if ((this.postBody != null) && (this.postBody.length > 0))
                    {
                        ByteArrayEntity entity = new ByteArrayEntity(this.postBody);
                        this.postRequest.setEntity(entity);
                    }

                }
                else
                {
                    this.getRequest = new HttpGet();
                    this.getRequest.setURI(this.uri);
                }
                if (this.headers.size() > 0) {
                    Object[] keys = this.headers.keySet().toArray();
                    for (Object key : keys) {
                        if (this.usePost)
                        	this.postRequest.addHeader((String)key, (String)this.headers.get(key));
                        else {
                        	this.getRequest.addHeader((String)key, (String)this.headers.get(key));
                        }
                    }

                }

                HttpContext httpContext = new BasicHttpContext();
                if (this.usePost)
                    response = httpClient.execute(this.postRequest, httpContext);
                else {
                    response = httpClient.execute(this.getRequest, httpContext);
                }
                // A cancel during the request drops the response without telling the listener.
                if (this.cancelled)
                {
                    httpClient.getConnectionManager().shutdown();
                    httpClient = null;
                    this.handler = null;
                    return;
                }
                if (response == null)
                {
                    return;
                }

                this.statusCode = response.getStatusLine().getStatusCode();
                RLog.verbose(TAG, "HTTP:" + this.statusCode);

                // Status check: any status is reported through onResult, true only for 200, and
                // the body is not inspected. The finally block shuts the client down.
                if (this.cmd == 10002)
                {
                    if(this.listener != null){
                    	this.listener.onResult(this.statusCode == 200, this);
                    }
                    this.handler = null;
                    return;
                }

                // 206 is accepted alongside 200, so partial content reaches onResponse. Any other
                // status ends the task with flag 2 and no retry.
                if ((this.statusCode != 200) && (this.statusCode != 206))
                {
                    if (this.usePost)
                        this.postRequest.abort();
                    else {
                        this.getRequest.abort();
                    }
                    if (httpClient != null) {
                        httpClient.getConnectionManager().shutdown();
                        httpClient = null;
                    }
                    if (this.listener != null) {
                        reportError(this.statusCode, "", 2);
                    }
                    this.handler = null;
                    return;
                }

                Header header = null;
                // This local array shadows the headers field for the rest of the try block. The
                // first Content-Type header wins, and with none the body is passed on unchecked.
                Header[] headers = response.getHeaders("Content-Type");
                if (headers != null) {
                    for (int i = 0; i < headers.length; i++) {
                        if (headers[i].getName().equalsIgnoreCase("Content-Type")) {
                            header = headers[i];
                            break;
                        }
                    }
                }
                
                if (header != null) {
                    // A text Content-Type is accepted only if the download record looked up by
                    // this url exists and is approved. Otherwise the listener is told, and the
                    // thrown Exception goes to the catch below, which maps it to -10013 and
                    // retries like any other failure.
                    if (header.getValue().startsWith("text")) {
                        //判断是否是用户主动下载的应用的状态
                        ApkDownloadInfo downInfo = MainLogicCtrl.download
                                .getDownloadInfoByPackage(url);
                        if (null == downInfo || !downInfo.approved) {

                            if (this.listener != null) {
                                this.listener.onInvalidContent(this.url);
                            }
                            throw new Exception("(txappcenter)"
                                    + " Content-Type Error" + header.getValue());

                        }

                    }
                }


                if (this.cancelled) {
                    httpClient.getConnectionManager().shutdown();
                    httpClient = null;
                    this.handler = null;
                    return;
                }
                // The listener must consume the response entity inside onResponse, because the
                // client is shut down right after. If onResponse throws, the catch treats it as a
                // failed attempt and the request may be sent again.
                if(listener != null){
                	listener.onResponse(this.cmd, this.resultParams, response, this);
                	listener.onFinished();
                }

                if (httpClient != null)
                {
                    httpClient.getConnectionManager().shutdown();
                    httpClient = null;
                }

                this.handler = null;
                return;
            }
            catch (Throwable ex) {
                // An OutOfMemoryError is also handed to ExceptionManager, then handled like any
                // other failure with code -10014.
                if ((ex instanceof OutOfMemoryError)) {
                    ExceptionManager.getInstance().handleThrowable(ex);
                }

                // Status checks do not retry: any failure reports false at once.
                if (this.cmd == 10002)
                {
                    if(this.listener != null){
                    	this.listener.onResult(false, this);
                    }
                    this.handler = null;
                    return;
                }
                else
                {
                    // The full stack trace, not just the message, is kept in errorMessage and sent
                    // with the error.
                    this.errorMessage = Log.getStackTraceString(ex);
                    int errCode = getErrorCode(ex);
                    if (this.listener != null) {
                        if (this.retryCount >= 2) {
                            reportError(errCode, this.errorMessage, 1);
                        }
                    }
                    RLog.errorWithThrowable(
                            TAG,
                            ex.getMessage(),
                            ex);
                    if (httpClient != null) {
                        httpClient.getConnectionManager().shutdown();
                        httpClient = null;
                    }
                    if (response != null)
                    {
                        response = null;
                    }
                }
            }finally{
                // Also shuts the client down on return paths that left it set, such as the cmd
                // 10002 and null response cases. notifyProgress(3) fires after every attempt,
                // including those that return.
                if (httpClient != null)
                    httpClient.getConnectionManager().shutdown(); 
                notifyProgress(3);
                
            }
            this.retryCount++;
        }
        // Reached only after every attempt failed. Marking the task cancelled makes a later
        // execute return at its first check.
        this.cancelled = true;
        this.handler = null;
    }

    /**
     * Maps an exception to a negative code, testing subclasses before their parents.
     * ConnectionPoolTimeoutException extends ConnectTimeoutException, so it has to be tested first
     * to get -10005 instead of -10006. SocketTimeoutException is not a SocketException, so it
     * reaches -10009. Other IOExceptions give -10012, OutOfMemoryError gives -10014, and any other
     * Exception or Error keeps -10013.
     */
    protected int getErrorCode(Throwable e)
    {
        int errorCode = -10013;

        if ((e instanceof ClientProtocolException))
            errorCode = -10001;
        else if ((e instanceof SSLPeerUnverifiedException))
            errorCode = -10002;
        else if ((e instanceof NoHttpResponseException))
            errorCode = -10003;
        else if ((e instanceof UnknownHostException))
            errorCode = -10004;
        else if ((e instanceof ConnectionPoolTimeoutException))
            errorCode = -10005;
        else if ((e instanceof ConnectTimeoutException))
            errorCode = -10006;
        else if ((e instanceof IllegalStateException))
            errorCode = -10007;
        else if ((e instanceof SocketException))
            errorCode = -10008;
        else if ((e instanceof SocketTimeoutException))
            errorCode = -10009;
        else if ((e instanceof FileNotFoundException))
            errorCode = -10010;
        else if ((e instanceof ConnectionClosedException))
            errorCode = -10011;
        else if ((e instanceof IOException))
            errorCode = -10012;
        else if (!(e instanceof Exception))
            if ((e instanceof OutOfMemoryError))
                errorCode = -10014;
        return errorCode;
    }

    /**
     * Returns "wifi" for Wi-Fi and the lowercased extra info of any other active network. It
     * returns "" when the network-state permission is denied, no network is active, or the extra
     * info is null. createHttpClient compares the result with wap names.
     */
    public static String getNetworkType(Context context)
    {
        String tn = "";

        if (context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == -1) {
            return tn;
        }

        ConnectivityManager cm = (ConnectivityManager)context.getSystemService("connectivity");

        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            return tn;
        }
        if (info.getType() == 1)
            return "wifi";
        String extraInfo = info.getExtraInfo();
        if (null == extraInfo) {
            return tn;
        }
        tn = extraInfo.toLowerCase();
        return tn;
    }

    /**
     * The same timeout, 30000 ms unless timeout is set, bounds both connecting and each socket
     * read, and redirects are followed. On cmwap, 3gwap or uniwap the client goes through
     * cmwapProxyHost, on ctwap through ctwapProxyHost, both on port 80; other names get no proxy.
     */
    private HttpClient createHttpClient()
    {
        HttpParams params = new BasicHttpParams();

        int socketTimeout = 30000;
        if (this.timeout > 0)
            socketTimeout = this.timeout;
        HttpConnectionParams.setConnectionTimeout(params, socketTimeout);
        HttpConnectionParams.setSoTimeout(params, socketTimeout);
        HttpConnectionParams.setSocketBufferSize(params, 4096);

        HttpClientParams.setRedirecting(params, true);

        HttpClient cli = new DefaultHttpClient(params);
        

        this.networkType = getNetworkType(DLApp.getAppContext());
        if (this.networkType != null)
        {
            if ((this.networkType.equalsIgnoreCase("cmwap")) || (this.networkType.equalsIgnoreCase("3gwap")) || (this.networkType.equalsIgnoreCase("uniwap")))
            {
                HttpHost proxy = new HttpHost(this.cmwapProxyHost, this.proxyPort);
                cli.getParams().setParameter("http.route.default-proxy", proxy);
            }
            else if (this.networkType.equalsIgnoreCase("ctwap"))
            {
                HttpHost proxy = new HttpHost(this.ctwapProxyHost, this.proxyPort);
                cli.getParams().setParameter("http.route.default-proxy", proxy);
            }
        }
        return cli;
    }
}
