/*
 * Downloads one URL over a shared OkHttp client and reports each outcome through a Callback,
 * either as text (GET or POST) or saved to a file. The text paths first read a cached copy through
 * CacheManager and may report it at once as FROM_LOCAL. They then send a request carrying
 * If-Modified-Since / If-None-Match headers and compare the MD5 of the new text with the cached
 * text. File downloads run in downloadBySyn, which download() queues on a network executor. They
 * write into a ".bak" side file, can resume with a Range header, and rename the side file when
 * done. The current Call, current stream and volatile cancelFlag are per-instance state. Each new
 * download first calls abortDownload and then clears cancelFlag.
 */
package com.tencent.wegame.common.downloader2;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.downloader.CacheManager;
import com.tencent.wegame.common.downloader.Downloader;
import com.tencent.wegame.common.downloader.NameValuePair;
import com.tencent.wegame.common.downloader.Utils;
import com.tencent.wegame.common.utils.MD5;
import com.tencent.wegame.framework.app.thread.AppExecutors;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import lombok.SneakyThrows;
import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * An instance is bound to one URL and one DownloadMode. Starting another download on the same
 * instance aborts the call and stream that are still running.
 */
public class DefaultDownloaderV2 implements Downloader {
    private static final String TAG = "DefaultDownloaderV2";
    /**
     * Number of characters of the downloaded text shown in the final log line; a longer text is
     * cut and "..." is appended.
     */
    private static final int PREVIEW_MAX_LENGTH = 100;

    protected final String mUrl;
    protected boolean mWriteCache = true;
    /**
     * Used to decode response bytes when the Content-Type has no charset, and named in the POST
     * content type; the constructor turns null into "utf8".
     */
    protected String mDefaultCharset = "utf8";
    /**
     * When true, text requests send "Accept-Encoding: gzip". Separately, loadAsText unzips any
     * body whose Content-Encoding contains "gzip".
     */
    private boolean mEnableGzip = true;

    /**
     * No-op callback put in place of a null one, so the download code can call callback methods
     * without null checks.
     */
    private final static Callback NULL_CALL_BACK = new Callback() {

        @Override
        public void onStartDownload(String url) {
        }

        @Override
        public void onDownloadProgressChanged(String url, float value) {
        }

        @Override
        public void onDownloadFinished(String url, ResultCode code, Object data) {
        }
    };

    /**
     * Passed to the Dispatcher's setMaxRequests when the shared client is built.
     */
    private static final int MAX_ROUTE_CONNECTIONS = 80;
    /**
     * Built lazily by createHttpClient and shared by all instances. It stays null while creation
     * keeps failing.
     */
    private static OkHttpClient mOkHttpClient;
    /**
     * Extra request headers, kept by reference as passed to setHeaders and added to every request
     * by createHttpRequest.
     */
    private Map<String, String> mHeaderMap;

    // Shared client that uses the platform's default trust manager
    private static synchronized OkHttpClient createHttpClient() {
        // The method is static synchronized, so concurrent callers build at most one client and
        // later calls return the same instance.
        if (mOkHttpClient == null) {
            try {
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // Initialising with a null KeyStore makes the factory load the platform's default
                // trust store.
                trustManagerFactory.init((KeyStore) null);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                // OkHttp's sslSocketFactory(factory, trustManager) needs the X509TrustManager
                // passed explicitly, so exactly one X509 manager is required. Anything else throws
                // IllegalStateException, which is caught below.
                if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                    throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
                }
                final X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

                SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, trustManagers, new SecureRandom());
                final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                Dispatcher dispatcher = new Dispatcher();
                dispatcher.setMaxRequests(MAX_ROUTE_CONNECTIONS);

                // Connect timeout is Config.DEFAULT_CONNECTION_TIMEOUT in milliseconds, and host
                // names are checked with OkHttp's own verifier.
                mOkHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(Config.DEFAULT_CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
                        .sslSocketFactory(sslSocketFactory, trustManager)
                        .hostnameVerifier(OkHostnameVerifier.INSTANCE)
                        .dispatcher(dispatcher)
                        .build();
            } catch (NoSuchAlgorithmException e) {
                // Each failure is only logged, so mOkHttpClient stays null, this call returns null
                // and the next call tries to build the client again.
                TLog.e(TAG, "create downloader okhttpclient err : NoSuchAlgorithmException , " + e.getMessage());
            } catch (KeyManagementException e) {
                TLog.e(TAG, "create downloader okhttpclient err : KeyManagementException , " + e.getMessage());
            } catch (KeyStoreException e) {
                TLog.e(TAG, "create downloader okhttpclient err : KeyStoreException , " + e.getMessage());
            } catch (IllegalStateException e) {
                TLog.e(TAG, "create downloader okhttpclient err : IllegalStateException , " + e.getMessage());
            }
        }
        return mOkHttpClient;
    }


    private static synchronized void releaseHttpClient() {

    }

    /**
     * Writes results to the cache and decodes with "utf8" unless the response names a charset.
     */
    public DefaultDownloaderV2(String url, DownloadMode mode) {
        this(url, mode, true, null);
    }

    public DefaultDownloaderV2(String url, DownloadMode mode, String charsetName) {
        this(url, mode, true, charsetName);
    }

    @Override
    public void setCacheKey(String key) {
        // Key for the text cache only; getCacheKey falls back to the URL when it is null or empty.
        // File downloads always key the cache by mUrl.
        mCacheKey = key;
    }

    public void setGzipTransfer(boolean enable) {
        mEnableGzip = enable;
    }

    @Override
    public void setCookies(String cookies) {
        // The batch cookie string and the per-name cookie list exclude each other, so setting one
        // clears the other.
        mCookiesByBatch = cookies;
        mCurrentCookie = null;
    }

    @Override
    public void addCookie(String key, String value) {
        // Clears any batch cookie string and appends to the list in call order; a repeated name is
        // added again, not replaced.
        mCookiesByBatch = null;
        if (null == mCurrentCookie) {
            mCurrentCookie = new ArrayList<>();
        }

        mCurrentCookie.add(new NameValuePair(key, value));
    }

    @Override
    public void setRepeateSaveReadSize(boolean continueSaveRepeate) {
        // When true, downloadByKnownLength saves the bytes-read offset to the cache at each
        // progress tick (at most every 100 ms). A later resume can then start close to where an
        // abrupt stop happened.
        mContinueSaveRepeatSize = continueSaveRepeate;
    }

    @Override
    public void clearCookie() {
        mCurrentCookie = null;
        mCookiesByBatch = null;
    }

    /**
     * A null charsetName falls back to "utf8"; writeCache controls whether loadAsText stores
     * fetched text in the cache.
     */
    public DefaultDownloaderV2(String url, DownloadMode mode, boolean writeCache, String charsetName) {
        mUrl = url;
        mMode = mode;
        mWriteCache = writeCache;
        mDefaultCharset = charsetName;
        if (null == mDefaultCharset) {
            mDefaultCharset = "utf8";
        }
    }

    @Override
    public void setHeaders(Map<String, String> headers) {
        mHeaderMap = headers;
    }

    @Override
    public Date getLastModifyDate() {
        // Modification time of the cache file read by the latest text load, or null if none was
        // read; each text load resets it first.
        return mLastModifieDate;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public void downloadText(Callback<String> callback) {
        // A null callback becomes the no-op one before anything else runs.
        callback = (null == callback) ? NULL_CALL_BACK : callback;

        InnerdownloadText(callback, DownLoadType.DOWN_LOAD_TYPE_GET, null);
    }

    @Override
    public void downloadTextPost(Callback<String> callback, String jsonStr) {
        callback = (null == callback) ? NULL_CALL_BACK : callback;
        InnerdownloadText(callback, DownLoadType.DOWN_LOAD_TYPE_POS, jsonStr);
    }

    /**
     * In ONLY_FROM_LOCAL mode no request is sent: the cached text is read on the disk executor and
     * reported as FROM_LOCAL, or as ERROR when it is null or empty. Every other mode does the
     * cache read and the request on the network executor.
     */
    private void InnerdownloadText(final Callback<String> callback, final DownLoadType downLoadType, final String jsonStr) {
        if (mMode == DownloadMode.ONLY_FROM_LOCAL) {
            // onStartDownload runs on the caller's thread before the disk read is scheduled.
            callback.onStartDownload(mUrl);
            AppExecutors.getInstance().getDiskIO().execute(new Runnable() {
                @Override
                public void run() {
                    String text = loadLocalText();
                    ResultCode code = TextUtils.isEmpty(text) ? ResultCode.ERROR : ResultCode.FROM_LOCAL;
                    callback.onDownloadFinished(mUrl, code, text);
                }
            });
            return;
        }

        AppExecutors.getInstance().getNetworkIO().execute(new Runnable() {
            @Override
            public void run() {
                final String cacheKey = getCacheKey();

                mLastModifieDate = null;
                String localText = null;

                CacheManager cacheMgr = CacheManager.getDefault();
                CacheManager.ExpireData expireData = null;
                File cacheFile = null;
                if (cacheMgr != null) {
                    expireData = cacheMgr.getExpireData(cacheKey);
                    if (expireData != null) {
                        cacheFile = new File(expireData.filePath);
                    }
                }

                if (cacheFile != null && cacheFile.exists()) {
                    mLastModifieDate = new Date(cacheFile.lastModified());
                    localText = Utils.readFileAsString(cacheFile, "utf8");
                }

                // The cached text is reported at once unless the mode is ONLY_FROM_NET, so the
                // caller can get a second callback later when the network result differs.
                if (!TextUtils.isEmpty(localText) && mMode != DownloadMode.ONLY_FROM_NET) {
                    callback.onDownloadFinished(getUrl(), ResultCode.FROM_LOCAL, localText);
                }

                // Aborting first stops any earlier call or stream of this instance. cancelFlag is
                // cleared afterwards so an earlier cancel() does not mark this new download as
                // cancelled.
                abortDownload();
                cancelFlag = false;

                // Cached text and expire data are kept only as a pair. If either is missing both
                // become null, so download has no old text to compare with and no old text to
                // return on failure.
                if (localText == null || expireData == null) {
                    localText = null;
                    expireData = null;
                }

                final CacheManager.ExpireData offlineExpireData = expireData;
                final String offlineText = localText;

                // A null cacheFile here means loadAsText passes null to addTextToCacheFile.
                download(callback, getUrl(), offlineExpireData, cacheKey, offlineText, null, downLoadType, jsonStr);
            }
        });
    }

    @Override
    public void downloadAsText(Callback<String> callback, File cacheFile) {
        innerDownLoadAsText(callback, cacheFile, DownLoadType.DOWN_LOAD_TYPE_GET, null);
    }

    @Override
    public void downloadAsTextPost(final Callback<String> callback, final File cacheFile, final String jsonStr) {
        innerDownLoadAsText(callback, cacheFile, DownLoadType.DOWN_LOAD_TYPE_POS, jsonStr);
    }

    /**
     * Unlike InnerdownloadText, the cache lookup and the early FROM_LOCAL callback run on the
     * calling thread, and only the request goes to the network executor. This path has no
     * ONLY_FROM_LOCAL shortcut, so a request is sent in every mode.
     */
    private void innerDownLoadAsText(final Callback<String> callback, final File cacheFile, final DownLoadType downLoadType, final String jsonStr) {
        final String cacheKey = getCacheKey();

        mLastModifieDate = null;
        String localText = null;
        CacheManager cacheMgr = CacheManager.getDefault();
        CacheManager.ExpireData expireData = null;
        // The caller's file is read only when CacheManager has no entry for the key; an entry's
        // filePath replaces it.
        File offlineCacheFile = cacheFile;
        if (cacheMgr != null) {
            expireData = cacheMgr.getExpireData(cacheKey);
            if (expireData != null) {
                offlineCacheFile = new File(expireData.filePath);
            }
        }
        if (offlineCacheFile != null && offlineCacheFile.exists()) {
            mLastModifieDate = new Date(offlineCacheFile.lastModified());
            localText = Utils.readFileAsString(offlineCacheFile, "utf8");
        }

        if (callback != null && !TextUtils.isEmpty(localText) && mMode != DownloadMode.ONLY_FROM_NET) {
            callback.onDownloadFinished(getUrl(), ResultCode.FROM_LOCAL, localText);
        }

        abortDownload();
        cancelFlag = false;

        // Example: the caller's file exists but CacheManager has no entry. Its text is reported
        // above as FROM_LOCAL, but is cleared here and is not used for the MD5 comparison.
        if (localText == null || expireData == null) {
            localText = null;
            expireData = null;
        }

        final CacheManager.ExpireData offlineExpireData = expireData;
        final String offlineText = localText;
        AppExecutors.getInstance().getNetworkIO().execute(new Runnable() {
            @Override
            public void run() {
                // A null callback is replaced here, on the worker thread; the early callback above
                // simply skipped it.
                download(null == callback ? NULL_CALL_BACK : callback, getUrl(), offlineExpireData, cacheKey, offlineText, cacheFile, downLoadType, jsonStr);
            }
        });
    }

    @Override
    public void downloadBySyn(File saveFile, Callback<File> callback) {
        downloadBySyn(saveFile, false, callback);
    }

    @Override
    public void downloadBySyn(File saveFile, boolean useLocalCache, Callback<File> callback) {
        if (null == callback)
            callback = NULL_CALL_BACK;

        abortDownload();
        cancelFlag = false;
        Response response = null;
        try {
            callback.onStartDownload(mUrl);
            // Throwing sends ONLY_FROM_LOCAL into the catch block, whose cache fallback delivers
            // the cached file or reports ERROR.
            if (mMode == DownloadMode.ONLY_FROM_LOCAL) {
                throw new RuntimeException("Get url from local");
            }
            final OkHttpClient client = createHttpClient();

            final Request.Builder request = createHttpRequest(mUrl);

            long continueDownaloadOffset = 0;
            File cacheFile = null;
            // The file cache is keyed by mUrl, not by getCacheKey, so setCacheKey has no effect on
            // file downloads.
            CacheManager cache = CacheManager.getDefault();

            if (null != cache) {
                CacheManager.ExpireData expireData
                        = cache.getExpireData(mUrl);
                if (expireData != null) {
                    if (useLocalCache) {
                        // Returns the resume offset and sets a Range header when a partial ".bak"
                        // file from an earlier download exists; otherwise returns 0.
                        continueDownaloadOffset = prepareContinueDownload(request, expireData);
                        TLog.i(TAG, "downloadBySyn(): continueDownaloadOffset = " + continueDownaloadOffset);
                    }

                    // Conditional headers are added only when no resume offset was set and the
                    // mode is USER_CACHE. cacheFile is then the cached file that a 304 reply
                    // refers to.
                    if (continueDownaloadOffset <= 0 && mMode == DownloadMode.USER_CACHE) {
                        cacheFile = prepareCacheFile(request, expireData);
                    }
                }
            }

            mCurrentCall = client.newCall(request.build());
            response = mCurrentCall.execute();
            final int resultcode = response.code();

            if (resultcode == 304) {
                // Not modified: deliver the cached file
                if (!saveFile.equals(cacheFile)) {
                    Utils.copyFile(cacheFile, saveFile, true);
                }
                callback.onDownloadFinished(mUrl, ResultCode.FROM_LOCAL, saveFile);
                return;
            } else if (resultcode == 200 || resultcode == 206) {
                // A 200 reply carries the whole body even if a Range was asked for, so the offset
                // resets and writing restarts at byte 0. Example: offset 4096 with a 200 reply
                // starts writing at 0; a 206 reply continues at 4096.
                if (resultcode != 206) {
                    continueDownaloadOffset = 0;
                }
                TLog.i(TAG, "downloadBySyn(): start download at offset  = " + continueDownaloadOffset);

                downloadFromRemote(response, saveFile, callback, continueDownaloadOffset);
                return;
            } else {
                // Any other status becomes an IOException so the catch block handles it like a
                // network failure.
                throw new IOException("download fail, status code = " + resultcode);
            }
        } catch (final Exception e) {
            if (e instanceof SocketTimeoutException) {
            }
            e.printStackTrace();
            // cancel() set the flag, so CANCEL is reported and the cache fallback is skipped.
            if (cancelFlag) {
                callback.onDownloadFinished(mUrl, ResultCode.CANCEL, null);
            } else {
                CacheManager cache = CacheManager.getDefault();
                if (null != cache) {
                    // In USER_CACHE and ONLY_FROM_LOCAL modes a failure falls back to the cached
                    // file for mUrl when it exists; every other case reports ERROR with null data.
                    if (mMode == DownloadMode.USER_CACHE || mMode == DownloadMode.ONLY_FROM_LOCAL) {
                        File cacheFile = cache.getFileFromCache(mUrl);
                        if (cacheFile != null && cacheFile.exists()) {
                            callback.onDownloadFinished(mUrl, ResultCode.FROM_LOCAL, cacheFile);
                            return;
                        }
                    }
                }
                callback.onDownloadFinished(mUrl, ResultCode.ERROR, null);
            }
        } finally {
            try {
                // The response is closed whatever the outcome, including the 304 and 200/206
                // returns above.
                if (null != response && null != response.body()) {
                    response.close();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            releaseHttpClient();
        }
    }

    @Override
    public void download(final File saveFile, final Callback<File> callback) {
        download(saveFile, false, callback);
    }

    @Override
    public void download(final File saveFile, final boolean useLocalCache, final Callback<File> callback) {
        // Runs downloadBySyn on the network executor, so the callback is invoked on that worker
        // thread.
        AppExecutors.getInstance().getNetworkIO().execute(new Runnable() {
            @Override
            public void run() {
                downloadBySyn(saveFile, useLocalCache, callback);
            }
        });
    }

    @Override
    public synchronized void cancel() {
        cancelFlag = true;
        abortDownload();
    }

    /**
     * Builds the Cookie header from the list as "name=value; " pairs with the trailing separator
     * kept; a=1 then b=2 gives "a=1; b=2; ". The batch string, if set, is added as its own Cookie
     * header. Custom headers use addHeader, so a name that is already present is sent twice rather
     * than replaced.
     */
    private Request.Builder createHttpRequest(final String url) {

        Request.Builder request = new Request.Builder().url(url);
        if (null != mCurrentCookie) {
            StringBuilder requestCookies = new StringBuilder();
            int cookiesCount = mCurrentCookie.size();
            if (cookiesCount > 0) {
                for (NameValuePair entry : mCurrentCookie) {
                    requestCookies.append(entry.getName());
                    requestCookies.append("=");
                    requestCookies.append(entry.getValue());
                    requestCookies.append("; ");
                }

                request.addHeader("Cookie", requestCookies.toString());
            }
        }

        if (!TextUtils.isEmpty(mCookiesByBatch)) {
            request.addHeader("Cookie", mCookiesByBatch);
        }

        if (null != mHeaderMap) {
            Iterator it = mHeaderMap.entrySet().iterator();
            while (it.hasNext()) {
                Entry<String, String> entry = (Entry<String, String>) it.next();
                request.addHeader(entry.getKey(), entry.getValue());
            }
        }

        return request;
    }

    /**
     * Returns the cached text for getCacheKey and updates mLastModifieDate. It returns null when
     * there is no CacheManager, no entry or no file on disk.
     */
    private String loadLocalText() {
        CacheManager cacheMgr = CacheManager.getDefault();
        File cacheFile = null;
        if (cacheMgr != null) {
            CacheManager.ExpireData expireData = cacheMgr.getExpireData(getCacheKey());
            if (expireData != null) {
                cacheFile = new File(expireData.filePath);
            }
        }

        String result = null;
        if (cacheFile != null && cacheFile.exists()) {
            mLastModifieDate = new Date(cacheFile.lastModified());
            result = Utils.readFileAsString(cacheFile, "utf8");
        }

        return result;
    }

    /**
     * Blocks while it sends the request and sorts the result. 200 gives SUCCESS, or FROM_LOCAL
     * when the new text's MD5 equals the cached text's. 304 gives FROM_LOCAL. Any other status
     * stays ERROR. Exceptions give TIMEOUT for socket timeouts and ERROR for all others, and a
     * cancel overrides the result with CANCEL.
     */
    private void download(final Callback<String> callback, final String url, final CacheManager.ExpireData offlineExpireData, final String cacheKey, final String offlineText, final File cacheFile, final DownLoadType downLoadType, final String postJson) {
        long start_time = System.currentTimeMillis();
        TLog.i(TAG, "url = " + url);
        ResultCode code = ResultCode.ERROR;
        int resultcode = -1;
        Response response = null;
        String offlineTextTemp = offlineText;

        try {
            callback.onStartDownload(url);
            final OkHttpClient client = createHttpClient();

            if (null != offlineExpireData) {
                Log.v("Downloader", "download lastModified = " + offlineExpireData.lastModified + " , url = " + url);
            }

            final Request.Builder request = createHttpRequest(url);
            if (DownLoadType.DOWN_LOAD_TYPE_POS == downLoadType) {
                // The POST body is sent with a form-urlencoded content type in mDefaultCharset; a
                // GET has no body.
                request.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=" + mDefaultCharset), postJson));
            }

            if (mEnableGzip) {
                request.header("Accept-Encoding", "gzip");
            }
            CacheManager cacheMgr = CacheManager.getDefault();
            // Conditional headers are sent only in USER_CACHE mode with expire data. If that file
            // has been deleted, the stale entry is removed and the request goes out
            // unconditionally.
            if (cacheMgr != null && mMode == DownloadMode.USER_CACHE && offlineExpireData != null) {
                File tmp = new File(offlineExpireData.filePath);
                if (tmp.exists()) {
                    request.header("Cache-Control", "max-age=0");
                    if (!isEmpty(offlineExpireData.lastModified)) {
                        request.header("If-Modified-Since", offlineExpireData.lastModified);
                    }
                    if (!isEmpty(offlineExpireData.etag)) {
                        request.header("If-None-Match", offlineExpireData.etag);
                    }
                } else {
                    cacheMgr.removeExpireData(cacheKey);
                }
            }

            mCurrentCall = client.newCall(request.build());
            response = mCurrentCall.execute();
            resultcode = response.code();
            // OkHttp gives -1 when the length is unknown; the value is only logged here.
            long contentLength = response.body().contentLength();
            String contentEncoding = response.header("Content-Encoding");
            if (contentEncoding != null) {
                TLog.i(TAG, "Content-Encoding:" + contentEncoding + ", length:" + contentLength);
            }

            TLog.v("Downloader", "ResultCode = " + resultcode);
            if (resultcode == 200) {
                String text = loadAsText(response, cacheFile);
                offlineTextTemp = text;
                // Matching MD5s mean the content is unchanged, so the result becomes FROM_LOCAL.
                // Because the finally block skips FROM_LOCAL, the caller then sees only the early
                // cached callback.
                if (mMode != DownloadMode.ONLY_FROM_NET && !TextUtils.isEmpty(offlineText)) {
                    String offSetMd5 = MD5.getMd5HexStr(offlineText);
                    String textMd5 = MD5.getMd5HexStr(text);
                    if (offSetMd5 != null && textMd5 != null && offSetMd5.equals(textMd5)) {
                        code = ResultCode.FROM_LOCAL;
                    } else {
                        code = ResultCode.SUCCESS;
                    }
                } else {
                    code = ResultCode.SUCCESS;
                }
            } else if (resultcode == 304) {
                // 304 is not reported again; the cached text, if any, was already delivered before
                // the request.
                code = ResultCode.FROM_LOCAL;
            }
        } catch (final SSLException | UnknownHostException e) {
            TLog.e(TAG, formatErrorMsg(url, e));
            code = ResultCode.ERROR;
        } catch (final SocketTimeoutException e) {
            TLog.e(TAG, formatErrorMsg(url, e));
            code = ResultCode.TIMEOUT;
        } catch (final IOException e) {
            TLog.e(TAG, formatErrorMsg(url, e));
            code = ResultCode.ERROR;
        } catch (final Exception e) {
            TLog.e(TAG, formatErrorMsg(url, e));
            code = ResultCode.ERROR;
        } finally {
            long elapse = System.currentTimeMillis() - start_time;
            // A cancel replaces whatever result was reached, including SUCCESS.
            if (cancelFlag) {
                code = ResultCode.CANCEL;
            }

            // For the codes that are reported, the data is the new text on success. After an
            // error, timeout or non-200 status it is the cached text, or null when there was none.
            // After a cancel during the read it is null, because loadAsText returns null when
            // cancelled.
            if (code != ResultCode.FROM_LOCAL) {
                callback.onDownloadFinished(url, code, offlineTextTemp);
            }

            try {
                if (null != response && null != response.body()) {
                    response.close();
                }

            } catch (final Throwable t) {
                t.printStackTrace();
            }

            releaseHttpClient();

            TLog.i(TAG, String.format(Locale.getDefault(),
                    "finish download result:%d canceled ?%b url:%s, elapse :%d len:%s(%s)",
                    resultcode, cancelFlag, url, elapse, offlineTextTemp == null ? null : offlineTextTemp.length(), getStringPreview(offlineTextTemp, PREVIEW_MAX_LENGTH)));
        }
    }

    /**
     * Example with a limit of 100: a 150-character string gives its first 100 characters plus
     * "..."; a 40-character string is returned whole with no suffix.
     */
    private static String getStringPreview(String s, int previewMaxLength) {
        return s == null ? null : s.substring(0, clamp(previewMaxLength, 0, s.length())) + (clamp(previewMaxLength, 0, s.length()) < s.length() ? "..." : "");
    }

    /**
     * Bounds value to [min, max], so the substring end never passes the string length and is never
     * negative.
     */
    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    private String formatErrorMsg(final String url, final Exception e) {
        return String.format("download error %s %s, %s", e.getMessage(), url, e.getClass());
    }

    /**
     * Text cache key: mCacheKey if set, otherwise the URL.
     */
    private String getCacheKey() {
        return TextUtils.isEmpty(mCacheKey) ? getUrl() : mCacheKey;
    }

    /**
     * Returns a File for the cached path even when it does not exist, but adds the conditional
     * headers only when it does. Returns null when the entry has no path.
     */
    private File prepareCacheFile(Request.Builder request, CacheManager.ExpireData expireData) {
        File cacheFile = null;
        if (expireData.filePath != null) {
            cacheFile = new File(expireData.filePath);
            if (cacheFile.exists()) {
                request.header("Cache-Control", "max-age=0");
                if (!isEmpty(expireData.lastModified)) {
                    request.header("If-Modified-Since",
                            expireData.lastModified);
                }
                if (!isEmpty(expireData.etag)) {
                    request.header("If-None-Match",
                            expireData.etag);
                }
            }
        }

        return cacheFile;
    }

    /**
     * Resumes only when httpRange is positive and "<path>.bak" exists. Example: httpRange 4096
     * sends "RANGE: bytes=4096-" (all bytes from 4096 on) and returns 4096; otherwise it returns 0
     * and adds no header.
     */
    private long prepareContinueDownload(Request.Builder request, CacheManager.ExpireData expireData) {
        long continueDownlaodOffse = 0;
        if (expireData.filePath != null && expireData.httpRange > 0) {
            File cacheContinueDownalodFile = getContinueDownloadFile(new File(expireData.filePath));
            if (cacheContinueDownalodFile.exists()) {
                request.header("RANGE", "bytes=" + expireData.httpRange + "-");
                continueDownlaodOffse = expireData.httpRange;
            }
        }

        return continueDownlaodOffse;
    }

    /**
     * Reads the whole body into memory in 5 KB chunks and stops early once cancelled. The raw
     * stream is kept in mCurrentStream so abortDownload can close it. The text is decoded with the
     * Content-Type charset or mDefaultCharset and stored in the cache unless cancelled or
     * mWriteCache is false. It returns null when cancelled.
     */
    protected String loadAsText(Response response, File cacheFile) throws IOException {
        mCurrentStream = response.body().byteStream();
        String tmp = null;
        InputStream stream = mCurrentStream;
        if (null != stream) {
            String header = response.header("Content-Encoding");
            if (!TextUtils.isEmpty(header)) {
                String encoding = header.toLowerCase();
                // The header is lower-cased first, so "GZIP" and "x-gzip" both match.
                if (encoding.contains("gzip")) {
                    stream = new GZIPInputStream(mCurrentStream);
                }
            }
        } else {
            throw new NullPointerException();
        }


        CacheManager mgr = CacheManager.getDefault();
        ByteArrayOutputStream stringBuffer = new ByteArrayOutputStream(10 * 1024);
        byte[] buffer = new byte[5 * 1024];
        int length;
        try {
            while (true) {
                length = stream.read(buffer);
                if (-1 == length || cancelFlag)
                    break;
                stringBuffer.write(buffer, 0, length);
            }
        } finally {
            // Closing a ByteArrayOutputStream has no effect on its contents, so toByteArray below
            // still returns every byte read.
            Utils.closeQuietly(stringBuffer);
            Utils.closeQuietly(stream);
        }

        MediaType contentType = response.body().contentType();
        Charset charset = contentType != null ? contentType.charset() : null;
        String charsetName = charset != null ? charset.name() : mDefaultCharset;
        byte[] array = stringBuffer.toByteArray();
        if (array != null) {
            // An unknown charset name throws UnsupportedEncodingException, an IOException that
            // propagates to the caller's IOException handling.
            tmp = new String(array, charsetName);
            if (null != mgr && !cancelFlag && mWriteCache) {
                try {
                    mgr.addTextToCacheFile(getCacheKey(), response, tmp, cacheFile);
                } catch (Exception e) {
                    TLog.e(TAG, "add to cache error : " + e.getMessage());
                }
            }
        }

        return (cancelFlag) ? null : tmp;
    }

    @SneakyThrows
    protected void downloadFromRemote(final Response response, final File file, final Callback callback, long continueDownaloadOffset) {
        InputStream stream = null;
        byte[] buffer = new byte[5 * 1024];
        long continueDownloadStart = -1;
        Exception err = null;
        mCurrentStream = response.body().byteStream();
        if (null != mCurrentStream) {
            stream = mCurrentStream;
        } else {
            throw new NullPointerException();
        }
        long contentLength = response.body().contentLength();

        // Unknown content length: plain download without resume support
        if (contentLength < 0 && continueDownaloadOffset <= 0) {
            // Overwrites the target directly and sends no progress callbacks; after a cancel the
            // partial file is left in place.
            downloadByUnkonwLength(file, stream, buffer);
        } else {
            try {
                continueDownloadStart = downloadByKnownLength(file, stream, buffer, callback, continueDownaloadOffset, contentLength, response);
            } catch (Exception e) {
                // Bytes written before the failure become the resume offset saved below.
                continueDownloadStart = mCurrentReadByteSize;
                err = e;
            }
        }

        // Record the download state so an interrupted download can be resumed
        if (continueDownaloadOffset > 0 || continueDownloadStart > 0 || !cancelFlag) {
            addFileToCacheFile(mUrl, response, file, continueDownloadStart);
            TLog.i(TAG, "downloadFromRemote(): continueDownloadStart = " + continueDownloadStart);
        }

        // The held-back failure is rethrown only after the cache record, and downloadBySyn's catch
        // then reports it.
        if (null != err) {
            throw err;
        } else {
            if (cancelFlag) {
                callback.onDownloadFinished(mUrl, ResultCode.CANCEL, null);
            } else {
                callback.onDownloadFinished(mUrl, ResultCode.SUCCESS, file);
            }
        }
    }

    /**
     * Stores the Last-Modified and Etag response headers, the file's absolute path and httpRange
     * under the URL. A positive httpRange is the length of a partial ".bak" file; -1 or 0 means
     * there is nothing to resume.
     */
    public void addFileToCacheFile(final String url, final Response response, final File file, long httpRange) {
        CacheManager mgr = CacheManager.getDefault();
        if (null != mgr) {
            String tempLastModified = null;
            String tempETag = null;

            tempLastModified = (null != response) ? response.header("Last-Modified") : null;
            tempETag = (null != response) ? response.header("Etag") : null;

            CacheManager.ExpireData data = new CacheManager.ExpireData();
            data.lastModified = tempLastModified;
            data.etag = tempETag;
            data.filePath = file.getAbsolutePath();
            data.httpRange = httpRange;
            try {
                mgr.addCache(url, data);
            } catch (Exception e) {
                TLog.e(TAG, "add to cache error : " + e.getMessage());
            }
        }
    }

    /**
     * Cancels the call and closes the stream in separate try blocks so a failure in one still runs
     * the other, then drops both references. It does not set cancelFlag; only cancel() does.
     */
    private void abortDownload() {
        try {
            if (null != mCurrentCall) {
                mCurrentCall.cancel();
                mCurrentCall = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            if (null != mCurrentStream) {
                mCurrentStream.close();
                mCurrentStream = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @SneakyThrows
    private void downloadByUnkonwLength(final File file, final InputStream stream, byte[] buffer) {
        FileOutputStream fileoutputstream = null;
        try {
            fileoutputstream = new FileOutputStream(file);
            int count = -1;
            while (true) {
                count = stream.read(buffer);
                if (-1 == count || cancelFlag)
                    break;
                fileoutputstream.write(buffer, 0, count);
            }
            fileoutputstream.close();
        } finally {
            Utils.closeQuietly(stream);
            Utils.closeQuietly(fileoutputstream);
        }
    }

    /**
     * Bytes in the ".bak" file including the resume offset; set to -1 once a download completes.
     * downloadFromRemote reads it as the resume point when the known-length loop throws.
     */
    private long mCurrentReadByteSize = 0;
    /**
     * Set by setRepeateSaveReadSize; false means the resume offset is saved only when the download
     * ends or fails.
     */
    private boolean mContinueSaveRepeatSize = false;

    /**
     * Percentage from 0 to 100; for example 2048 of 8192 bytes gives 25.0.
     */
    private float computProgress(long readByteSize, long totalByteSize) {
        double progress = ((double) readByteSize) / totalByteSize;
        return (float) progress * 100;
    }

    /**
     * Appends ".bak" to the absolute path, so "/d/a.zip" becomes "/d/a.zip.bak".
     */
    private File getContinueDownloadFile(File saveF) {
        return new File(saveF.getAbsoluteFile() + ".bak");
    }

    @SneakyThrows
    private long downloadByKnownLength(final File file, final InputStream stream, byte[] buffer, final Callback callback, long continueDownaloadOffset, long contentLength, final Response response) {
        mCurrentReadByteSize = continueDownaloadOffset < 0 ? 0 : continueDownaloadOffset;
        long totalLength = contentLength + mCurrentReadByteSize;
        float progress = computProgress(mCurrentReadByteSize, totalLength);
        callback.onDownloadProgressChanged(mUrl, progress);
        TLog.i(TAG, "downloadByKnownLength() : start = " + mCurrentReadByteSize + " ,size = " + totalLength);

        RandomAccessFile continueDandomfile = null;
        try {
            File continueDownloadFile = getContinueDownloadFile(file);
            continueDandomfile = new RandomAccessFile(continueDownloadFile, "rw");
            // Seeking to the offset makes resumed bytes follow the part saved earlier; with offset
            // 0 writing starts at the beginning.
            continueDandomfile.seek(mCurrentReadByteSize);

            int count = -1;
            // Starting 100 ms in the past makes the first chunk report progress at once.
            long curTime = System.currentTimeMillis() - 100;
            while (true) {
                count = stream.read(buffer);
                if (-1 == count || cancelFlag) {
                    break;
                }

                continueDandomfile.write(buffer, 0, count);
                mCurrentReadByteSize = mCurrentReadByteSize + count;

                long nextTime = System.currentTimeMillis();
                // Progress callbacks, and optional offset saves, happen at most once per 100 ms
                // however small the chunks are.
                if (nextTime - curTime >= 100) {
                    callback.onDownloadProgressChanged(mUrl, computProgress(mCurrentReadByteSize, totalLength));
                    curTime = nextTime;
                    if (mContinueSaveRepeatSize) {
                        addFileToCacheFile(mUrl, response, file, mCurrentReadByteSize);
                    }
                }
            }

            continueDandomfile.close();
            if (!cancelFlag) {
                // -1 marks completion for the caller and for the cache record; the ".bak" file is
                // then renamed to the target.
                mCurrentReadByteSize = -1;
                if (!continueDownloadFile.renameTo(file.getAbsoluteFile())) {
                    throw new IOException("rename file fail.");
                }
                if (!continueDownloadFile.delete()) {
                    TLog.e(TAG, "DefaultDownLoader downloadByKnownLength delete fail");
                }
            }
        } finally {
            Utils.closeQuietly(stream);
            Utils.closeQuietly(continueDandomfile);
        }

        // Returns the saved byte count when cancelled (the resume offset), or -1 when the download
        // completed.
        return cancelFlag ? mCurrentReadByteSize : -1;
    }

    /**
     * True for null or a zero-length string.
     */
    private static boolean isEmpty(String text) {
        return (null == text || text.length() == 0);
    }

    /**
     * Text cache key from setCacheKey; when empty, the URL is used.
     */
    private String mCacheKey;
    private Date mLastModifieDate;
    private ArrayList<NameValuePair> mCurrentCookie;
    private String mCookiesByBatch = null;
    /**
     * Call currently executing, kept so abortDownload and cancel can stop it.
     */
    private Call mCurrentCall = null;
    /**
     * Body stream currently being read, kept so abortDownload can close it and unblock a read.
     */
    private InputStream mCurrentStream = null;
    /**
     * Written by cancel() on another thread and polled by every read loop, hence volatile.
     */
    private volatile boolean cancelFlag = false;
    /**
     * Chooses cache use: ONLY_FROM_LOCAL, ONLY_FROM_NET or USER_CACHE, which sends conditional
     * headers.
     */
    private Downloader.DownloadMode mMode;

}
