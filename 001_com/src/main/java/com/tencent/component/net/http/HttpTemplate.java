package com.tencent.component.net.http;

import android.content.Context;

import com.tencent.component.net.http.request.AsyncHttpRequest;
import com.tencent.component.utils.IOUtils;
import com.tencent.component.utils.NetworkUtil;
import com.tencent.component.utils.log.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在后台线程执行 AsyncHttpRequest，并把各阶段回调给 AsyncRequestListener
 */
public class HttpTemplate {

    private static final String TAG = "HttpTemplate";

    private static final ExecutorService executor = Executors.newFixedThreadPool(4);

    protected final Context context;

    public HttpTemplate(Context context) {
        this.context = context;
    }

    public void execute(final AsyncHttpRequest request, final AsyncRequestListener listener) {
        listener.onRequestEnqueque(request);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                perform(request, listener);
            }
        });
    }

    private void perform(AsyncHttpRequest request, AsyncRequestListener listener) {
        if (request.isCanceled()) {
            listener.onRequestCanceled(request);
            return;
        }
        listener.onRequestStart(request);
        AsyncHttpResult result = new AsyncHttpResult();
        if (context != null && !NetworkUtil.isNetworkAvailable(context)) {
            result.setFailReason(new AsyncHttpResult.FailDescription(AsyncHttpResult.FAIL_TYPE_NO_NETWORK, null));
            listener.onRequestFailed(request, result);
            return;
        }
        HttpURLConnection conn = null;
        boolean succeeded = false;
        try {
            conn = (HttpURLConnection) new URL(request.getFullUrl()).openConnection();
            conn.setConnectTimeout(request.getTimeout());
            conn.setReadTimeout(request.getTimeout());
            conn.setRequestMethod(request.getMethod());
            if ("POST".equals(request.getMethod())) {
                conn.setDoOutput(true);
                if (request.getContentType() != null) {
                    conn.setRequestProperty("Content-Type", request.getContentType());
                }
                OutputStream out = conn.getOutputStream();
                try {
                    request.writeBody(out);
                } finally {
                    out.close();
                }
            }
            int code = conn.getResponseCode();
            if (request.isCanceled()) {
                listener.onRequestCanceled(request);
                return;
            }
            if (code != HttpURLConnection.HTTP_OK) {
                result.setFailReason(new AsyncHttpResult.NetworkFailDescription(code));
                listener.onRequestFailed(request, result);
                return;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    body.write(buffer, 0, n);
                }
            } finally {
                IOUtils.closeQuietly(in);
            }
            result.getContent().content = body.toByteArray();
            result.getContent().contentLength = body.size();
            succeeded = true;
            listener.onRequestSuccess(request, result);
        } catch (SocketTimeoutException e) {
            LogUtil.w(TAG, "request timeout (seqNo:" + request.getSeqNo() + ")");
            listener.onRequestTimeout(request);
        } catch (Exception e) {
            LogUtil.w(TAG, "request failed (seqNo:" + request.getSeqNo() + ")", e);
            if (!succeeded) {
                result.setFailReason(new AsyncHttpResult.FailDescription(AsyncHttpResult.FAIL_TYPE_EXCEPTION, e));
                listener.onRequestFailed(request, result);
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
