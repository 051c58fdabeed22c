/*
 * Fetches JSON text from a fixed base URL and hands it back as a map on the main thread. Every
 * postReq overload ends in reqNet. reqNet builds the URL with buildRequestUrl, turns on gzip and
 * sets a cookie chosen by the base URL's domain. When the download finishes, handling moves to the
 * main thread. There, a callback whose fragment's activity is destroyed is dropped silently. A
 * network or local-cache success is parsed into a map, and any other outcome becomes onFailed.
 */
package com.tencent.wegame.common.protocol.commonhttp;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.R;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.downloader.Downloader;
import com.tencent.wegame.common.downloader2.DownloaderDelegate;
import com.tencent.wegame.common.protocol.ProtocolResult;
import com.tencent.wegame.common.protocol.SafeCallbackHelper;
import com.tencent.wegame.common.utils.JsonUtils;
import com.tencent.wegame.framework.app.thread.AppExecutors;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;

import org.json.JSONObject;

public final class CommonHttpProtocol {

    private static final String TAG = CommonHttpProtocol.class.getSimpleName();

    /**
     * Query parameters are appended to this URL on each request, and its host picks the cookie
     * domain.
     */
    private final String mBaseUrl;

    public CommonHttpProtocol(final String baseUrl) {
        mBaseUrl = baseUrl;
    }

    public void postReq() {
        postReq(null, null);
    }

    public void postReq(final Map<String, Object> param) {
        postReq(param, null);
    }

    public void postReq(final CommonHttpProtocolCallback callback) {
        postReq(null, callback);
    }

    public void postReq(final Map<String, Object> param, final CommonHttpProtocolCallback callback) {
        postReq(param, callback, false);
    }

    /**
     * memoryCache is passed unchanged as both flags of the downloader factory; the shorter
     * overloads pass false.
     */
    public void postReq(final Map<String, Object> param, final CommonHttpProtocolCallback callback, boolean memoryCache) {
        reqNet(param, callback, memoryCache);
    }

    public static String getDomainFromUrl(String url) {
        String domain = "";
        try {
            if (url == null) {
                return domain;
            }
            URI uri = new URI(url);
            String host = uri.getHost();        //http://ww.baidu.com:8080/img/kg  -> ww.baidu.com
            if (host == null) {
                return domain;
            }
            if (host.startsWith("www.")) {
                host = host.substring(4);       //去除最前面的www.字符串
            }

            domain = host;
        } catch (URISyntaxException e) {
            TLog.printStackTrace(e);
        }

        return domain;
    }

    private void reqNet(final Map<String, Object> param, final CommonHttpProtocolCallback callback, boolean memoryCache) {
        final Downloader downloader = Downloader.Factory.create(buildRequestUrl(param), memoryCache, memoryCache);
        DownloaderDelegate.setGzipTransfer(downloader, true);

        String domain = getDomainFromUrl(mBaseUrl);
        // May be null when no device identifier is available, and it is passed to setCookies as it
        // is.
        String cookieString = CookieHelper.buildCookieString(domain);
        downloader.setCookies(cookieString);

        downloader.downloadAsText(new Downloader.Callback<String>() {
            @Override
            public void onStartDownload(String url) {
                TLog.v(TAG, "CommonHttpProtocol.onStartDownload:url=" + url);
            }

            @Override
            public void onDownloadProgressChanged(String url, float rate) {
                TLog.v(TAG, "CommonHttpProtocol.onDownloadProgressChanged:url=" + url + " rate=" + rate);
            }

            @Override
            public void onDownloadFinished(final String url, final Downloader.ResultCode code, final String body) {
                TLog.d(TAG, "CommonHttpProtocol.onDownloadFinished:url=" + url + " code=" + code);
                // Both the lifecycle check and every callback method run on the main thread.
                AppExecutors.getInstance().getMainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Checked before the outcome, so a callback in a fragment whose activity
                        // is destroyed receives neither call. A null callback passes this check
                        // and is then simply skipped.
                        if (SafeCallbackHelper.isEnclosingUIComponentDestroyed(callback)) {
                            TLog.w(TAG, "ui container is released, callback " + String.valueOf(callback));
                        } else if (code == Downloader.ResultCode.SUCCESS || code == Downloader.ResultCode.FROM_LOCAL) {
                            // A result served from the local copy reaches the callback with
                            // fromLocal set to true.
                            parseResponseAndCallback(body, code == Downloader.ResultCode.FROM_LOCAL, callback);
                            TLog.d(TAG, "onDownloadFinished parseResponseAndCallback");
                        } else {
                            if (callback != null) {
                                // Only NO_NET maps to NO_NETWORK (-5). Every other failure becomes
                                // UNKNOWN (-1), and all failures share the same generic message.
                                int errCode = code == Downloader.ResultCode.NO_NET ? ProtocolResult.RESULT_CODE_NO_NETWORK : ProtocolResult.RESULT_CODE_UNKNOWN;
                                String errMsg = ContextHolder.getApplicationContext()
                                        .getResources()
                                        .getString(R.string.network_error_prompt);
                                callback.onFailed(errCode, errMsg);
                            }
                        }
                    }
                });
            }
        }, null);
    }

    private String buildRequestUrl(final Map<String, Object> param) {
        String requestUrl = mBaseUrl;
        // A null base URL, a null map or an empty map leaves the URL unchanged.
        if (mBaseUrl != null && param != null && param.size() != 0) {
            final StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(mBaseUrl);
            if (!mBaseUrl.contains("?")) {
                stringBuilder.append("?");
            } else {
                stringBuilder.append("&");
            }
            final Object objects[] = param.keySet().toArray();
            for (int index = 0; index < objects.length; index++) {
                if (index != 0) {
                    stringBuilder.append("&");
                }
                stringBuilder.append(objects[index]);
                stringBuilder.append("=");
                stringBuilder.append(param.get(objects[index]));
            }
            requestUrl = stringBuilder.toString();
        }
        return requestUrl;
    }

    private void parseResponseAndCallback(final String body, final boolean fromLocal, final CommonHttpProtocolCallback callback) {
        // With no callback, the body is not parsed at all.
        if (callback != null) {
            final Map<String, Object> data;
            try {
                // A null or non-JSON body ends in onFailed(UNKNOWN, null). An exception thrown
                // inside onSucceeded is only logged, so one callback never sees both calls.
                final JSONObject jsonObj = new JSONObject(body);
                data = JsonUtils.jsonObjToMap(jsonObj);
            } catch (Exception e) {
                TLog.printStackTrace(e);
                callback.onFailed(ProtocolResult.RESULT_CODE_UNKNOWN, null);
                return;
            }

            try {
                callback.onSucceeded(data, fromLocal);
            } catch (Exception e) {
                TLog.printStackTrace(e);
            }
        }
    }
}
