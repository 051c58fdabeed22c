/*
 * Fetches text or files over HTTP with Apache HttpClient, backed by a CacheManager entry per key
 * that holds a file path, Last-Modified, ETag and a resume offset. Text requests read any cached
 * text first and report it as FROM_LOCAL, then send a conditional GET or POST on a background
 * executor; download() reports the network result only when it differs from what the caller
 * already received. File downloads write into a ".bak" sibling, resume it with a Range header, and
 * rename it to the target when complete. Each instance tracks one in-flight request and stream, so
 * cancel() or starting another download aborts the previous one. All instances share one static
 * connection manager.
 */
package com.tencent.wegame.common.downloader;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.downloader.CacheManager.ExpireData;
import com.tencent.wegame.common.utils.MD5;
import com.tencent.wegame.framework.app.thread.AppExecutors;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

/**
 * 默认的文本下载器
 */
public class DefaultDownloader implements Downloader {
	private static final String TAG = "DefaultDownloader";

	/**
	 * Per-route connection cap passed to ConnPerRouteBean when the shared connection manager is
	 * first built.
	 */
	private static final int MAX_ROUTE_CONNECTIONS = 80;
	/**
	 * Number of characters of downloaded text copied into the finish log line; longer text is cut
	 * and ends with "...".
	 */
	private static final int PREVIEW_MAX_LENGTH = 100;
	/**
	 * Shared by every instance; createHttpClient creates it lazily once and never replaces it.
	 */
	private static ThreadSafeClientConnManager clientManager;
	/**
	 * Built together with clientManager and reused for every client created afterwards.
	 */
	private static HttpParams httpParams;

	/**
	 * Substituted when a caller passes a null callback, so internal code can call callback methods
	 * without null checks; the raw type lets it stand in for both Callback<String> and
	 * Callback<File>.
	 */
	private static final Callback NULL_CALL_BACK = new Callback() {

		@Override
		public void onStartDownload(String url) {
			// Do nothing
		}

		@Override
		public void onDownloadProgressChanged(String url, float progress) {
			// Do nothing
		}

		@Override
		public void onDownloadFinished(String url, ResultCode reuslt,
				Object data) {
			// Do nothing

		}
	};

	/**
	 * When false, loadAsText skips writing text to the cache; file downloads still record entries
	 * through addFileToCacheFile.
	 */
	protected boolean mWriteCache = true;
	protected final String mUrl;
	/**
	 * Fallback charset used when EncodingSniffer finds none; the constructors replace a null
	 * argument with "utf8".
	 */
	protected String mDefaultCharset = "utf8";

	// 最后一次更新的日期
	private Date mLastModifieDate;

	// 请求的下载模式，
	private DownloadMode mMode;
	/**
	 * Overrides the URL as the cache key for text downloads; getCacheKey falls back to the URL
	 * when this is null or empty.
	 */
	private String mCacheKey;
	private boolean mEnableGzip = true;

	/**
	 * Raw Cookie header text. setCookies and addCookie each clear the other source, so after any
	 * setter call at most one of the two is non-null.
	 */
	private String mCookiesByBatch = null;
	private ArrayList<NameValuePair> mCurrentCookie;
	/**
	 * Request in flight, shared by the text and file paths; absortDownload aborts it, so one
	 * instance runs one request at a time.
	 */
	private HttpRequestBase mCurrentHttpGet = null;
	/**
	 * Raw entity stream of the current response, kept so absortDownload can close it and unblock a
	 * read loop.
	 */
	private InputStream mCurrentStream = null;
	/**
	 * Volatile because cancel() sets it on the caller's thread while read loops on the network
	 * thread poll it; each new download clears it after aborting the previous request.
	 */
	private volatile boolean cancelFlag = false;
	/**
	 * Byte offset reached in the ".bak" file; downloadFromRemote reads it after a failure to
	 * record where a later resume should start.
	 */
	private long mCurrentReadByteSize = 0;
	/**
	 * When true, every progress tick also persists the current offset into the cache, so an
	 * interrupted download can resume from near where it stopped.
	 */
	private boolean mContinueSaveRepeatSize = false;
	private Map<String, String> mHeaderMap;

	public DefaultDownloader(String url, DownloadMode mode) {
		this(url, mode, true, null);
	}

	public DefaultDownloader(String url, DownloadMode mode, String defaultCharset){
		this(url, mode, true, defaultCharset);
	}

	public DefaultDownloader(final String url, final DownloadMode mode,
			boolean writeCacheFile, final String defaultCharset) {
		mUrl = url;
		mMode = mode;
		mWriteCache = writeCacheFile;
		mDefaultCharset = defaultCharset;
		if (mDefaultCharset == null) {
			mDefaultCharset = "utf8";
		}
	}

	@Override
	public void setCacheKey(String key) {
		mCacheKey = key;
	}

	public void setGzipTransfer(boolean enable) {
		mEnableGzip = enable;
	}

	@Override
	public void setCookies(String cookiesBatch) {
		// The batch string is sent verbatim as a single Cookie header; setting it discards any
		// per-pair cookies.
		mCookiesByBatch = cookiesBatch;
		mCurrentCookie = null;
	}

	@Override
	public void addCookie(String name, String value) {
		// Switching to per-pair cookies drops the batch string; pairs accumulate until clearCookie
		// or setCookies.
		mCookiesByBatch = null;
		if (mCurrentCookie == null) {
			mCurrentCookie = new ArrayList<Downloader.NameValuePair>();
		}
		mCurrentCookie.add(new NameValuePair(name, value));

	}

	@Override
	public void setRepeateSaveReadSize(boolean isSave) {
		this.mContinueSaveRepeatSize = isSave;
	}

	@Override
	public void clearCookie() {
		mCurrentCookie = null;
		mCookiesByBatch = null;
	}

	@Override
	public void setHeaders(Map<String, String> headerMap) {
		this.mHeaderMap = headerMap;
	}

	@Override
	public Date getLastModifyDate() {
		return mLastModifieDate;
	}

	@Override
	public String getUrl() {
		return mUrl;
	}

	@Override
	public void downloadText(final Callback<String> call) {
		Callback<String> callback = call;
		// A null callback becomes the no-op callback so later calls need no checks.
		if (call == null)
			callback = NULL_CALL_BACK;

		// GET request with no body.
		InnerdownloadText(callback, DownLoadType.DOWN_LOAD_TYPE_GET, null);
	}

	@Override
	public void downloadTextPost(Callback<String> callback, String json) {
		if (callback == null) {
			callback = NULL_CALL_BACK;
		}
		InnerdownloadText(callback, DownLoadType.DOWN_LOAD_TYPE_POS, json);
	}

	/**
	 * 下载string
	 */
	private void InnerdownloadText(Callback<String> call, final DownLoadType post, final String json){
		final Callback<String> callback = call;
		// Local-only mode never touches the network: the cache is read on the disk executor and
		// empty or missing text is reported as ERROR.
		if (mMode == DownloadMode.ONLY_FROM_LOCAL) {
			callback.onStartDownload(mUrl);
			AppExecutors.getInstance().diskIO().execute(new Runnable() {
				@Override
				public void run() {
					String localContentStr = loadLocalText();
					ResultCode rc = TextUtils.isEmpty(localContentStr) ? ResultCode.ERROR
							: ResultCode.FROM_LOCAL;
					// empty local content is reported as an error
					callback.onDownloadFinished(mUrl, rc, localContentStr);
				}
			});
		} else {
			// Other modes do both the cache read and the network request on the network executor.
			AppExecutors.getInstance().networkIO().execute(new Runnable() {
				@Override
				public void run() {
					final String cacheKey = getCacheKey();
					File oldCacheFile = null;
					// Reset so getLastModifyDate reflects only the cache file found during this
					// run.
					mLastModifieDate = null;

					CacheManager cacheManager = CacheManager.getDefault();
					CacheManager.ExpireData expireData = null;
					if (cacheManager != null) {
						expireData = cacheManager.getExpireData(cacheKey);
						if (expireData != null) {
							oldCacheFile = new File(expireData.filePath);
						}

					}

					String oldContentStr = null;
					if (oldCacheFile != null && oldCacheFile.exists()) {
						mLastModifieDate = new Date(oldCacheFile.lastModified());
						// Cached text is always read back as UTF-8, independent of
						// mDefaultCharset.
						oldContentStr = Utils.readFileAsString(oldCacheFile, "utf8");
					}

					// download from local cache
					if (!TextUtils.isEmpty(oldContentStr)
							&& mMode != DownloadMode.ONLY_FROM_NET) {
						// Cached text is delivered first as FROM_LOCAL; download() suppresses a
						// second FROM_LOCAL, so in USER_CACHE mode the caller gets the cached text
						// once and a later SUCCESS only if the server content changed.
						callback.onDownloadFinished(getUrl(),
								ResultCode.FROM_LOCAL, oldContentStr);
					}
					// The previous request of this instance is aborted before the flag is cleared,
					// so a cancel() left over from an earlier call does not mark this new request
					// as cancelled.
					absortDownload();
					cancelFlag = false;

					// Conditional headers and the MD5 comparison in download() need both the
					// cached text and its entry. Without cached text, a 304 would yield FROM_LOCAL
					// and no callback at all, so both are dropped and the request goes
					// unconditional.
					if(oldContentStr == null || expireData == null ){
						oldContentStr = null;
						expireData = null;
					}

					download(callback, getUrl(), expireData, cacheKey,
							oldContentStr, null, post, json);

				}
			});
		}
	}

	@Override
	public void downloadAsText(final Callback<String> call,
			final File cacheFile) {
		innerDownLoadAsText(call, cacheFile, DownLoadType.DOWN_LOAD_TYPE_GET,
				null);
	}

	@Override
	public void downloadAsTextPost(Callback<String> call, final File cacheFile, final String json) {
		innerDownLoadAsText(call, cacheFile, DownLoadType.DOWN_LOAD_TYPE_POS,
				json);
	}

	/**
	 * 下载string  内部实现
	 */
	private void innerDownLoadAsText(final Callback<String> call,
								 final File cacheFile, final DownLoadType post, final String json){
		// Unlike InnerdownloadText, the cache lookup and the FROM_LOCAL callback run synchronously
		// on the calling thread; only the network request is posted to the executor.
		final String cacheKey = getCacheKey();
		// The caller's file is used unless the cache manager has an entry, whose path takes
		// precedence.
		File oldCacheFile = cacheFile;
		mLastModifieDate = null;

		CacheManager cacheManager = CacheManager.getDefault();
		CacheManager.ExpireData expireData = null;
		if (cacheManager != null) {
			expireData = cacheManager.getExpireData(cacheKey);
			if (expireData != null) {
				oldCacheFile = new File(expireData.filePath);
			}
		}

		String oldContentString = null;
		if (oldCacheFile != null && oldCacheFile.exists()) {
			mLastModifieDate = new Date(oldCacheFile.lastModified());
			oldContentString = Utils.readFileAsString(oldCacheFile, "utf8");
		}

		// download from local cache
		if (call != null && !TextUtils.isEmpty(oldContentString)
				&& mMode != DownloadMode.ONLY_FROM_NET) {
			call.onDownloadFinished(getUrl(),
					ResultCode.FROM_LOCAL, oldContentString);
		}
		absortDownload();
		cancelFlag = false;

		if(oldContentString == null || expireData == null ){
			oldContentString = null;
			expireData = null;
		}

		// Copied into final locals so the runnable can capture them after the reassignment above.
		final CacheManager.ExpireData offlineExpreData = expireData;
		final String offlineTextStr = oldContentString;
		AppExecutors.getInstance().networkIO().execute(new Runnable() {
			@Override
			public void run() {
				// cacheFile travels on to loadAsText, which passes it to addTextToCacheFile.
				download(call != null ? call : NULL_CALL_BACK, getUrl(), offlineExpreData, cacheKey, offlineTextStr,
						cacheFile, post, json);

			}
		});
	}

	@Override
	public void downloadBySyn(final File file, final Callback<File> callback) {
		// Plain synchronous download without resuming.
		downloadBySyn(file, false, callback);
	}

	@Override
	public void downloadBySyn(final File file, final boolean continueDownload,
			final Callback<File> callback) {
		// Runs on the caller's thread; any earlier request is aborted and the cancel flag cleared
		// before starting.
		absortDownload();
		cancelFlag = false;
		Callback<File> call = callback;
		if (callback == null) {
			call = NULL_CALL_BACK;
		}

		try {
			call.onStartDownload(mUrl);
			if (mMode == DownloadMode.ONLY_FROM_LOCAL) {
				// Local-only mode throws on purpose so the catch block serves the cached file, or
				// ERROR when none exists.
				throw new RuntimeException("Get url from local");
			} else {
				HttpClient hc = createHttpClient();
				HttpGet httpGet = new HttpGet(mUrl);
				// Recorded so cancel() can abort this request from another thread.
				mCurrentHttpGet = httpGet;
				long continueDownaloadOffset = 0;
				File oldCacheFile = null;
				CacheManager cacheManager = CacheManager.getDefault();
				if (cacheManager != null) {
					// File downloads look up the cache by mUrl directly, so setCacheKey has no
					// effect on this path.
					ExpireData expireData = cacheManager.getExpireData(mUrl);

					if (expireData != null) {
						if (continueDownload) {
							// The offset is positive only when the entry has httpRange > 0 and the
							// ".bak" file exists; that call also adds the Range header.
							continueDownaloadOffset = prepareContinueDownload(
									httpGet, expireData);
							TLog.i(TAG,
									"downloadBySyn(): continueDownaloadOffset = "
											+ continueDownaloadOffset);
						}
						// 恢复下载任务不需要走缓存
						if (continueDownaloadOffset <= 0
								&& mMode == DownloadMode.USER_CACHE) {
							// Conditional headers are added only when not resuming and in
							// USER_CACHE mode; otherwise oldCacheFile stays null.
							oldCacheFile = prepareCacheFile(httpGet, expireData);
						}
					}
				}

				HttpResponse response = hc.execute(httpGet);
				int resultCode = response.getStatusLine().getStatusCode();
				if (resultCode == HttpStatus.SC_NOT_MODIFIED) {
					// Copies the cached file to the requested target unless both are the same
					// path.
					if (!file.equals(oldCacheFile)) {
						Utils.copyFile(oldCacheFile, file, true);
					}
					call.onDownloadFinished(mUrl, ResultCode.FROM_LOCAL, file);
				} else if (resultCode == HttpStatus.SC_OK
						|| resultCode == HttpStatus.SC_PARTIAL_CONTENT) {
					// 如果文件分块，则重新确定分块的大小
					if (resultCode != HttpStatus.SC_PARTIAL_CONTENT) {
						// A 200 means the server ignored the Range header and sent the whole body,
						// so writing restarts at 0; for example a request with bytes=4096- that
						// gets 200 rewrites the ".bak" file from the start.
						continueDownaloadOffset = 0;
					}
					TLog.i(TAG,
							"downloadBySyn(): start download at offset  = "
									+ continueDownaloadOffset);

					HttpEntity entity = response.getEntity();
					if (entity != null) {
						long max = entity.getContentLength();
					}
					// 文件下载
					downloadFromRemote(response, file, call,
							continueDownaloadOffset);

				} else {
					// The error body is drained so the connection can be reused, then the throw
					// routes the outcome to the catch block.
					HttpEntity errorEntity = response.getEntity();
					if (errorEntity != null) {
						errorEntity.consumeContent();
					}
					throw new IOException("download fail, status code = "
							+ resultCode);
				}
			}
		} catch (Exception e) {
			if (e instanceof SocketTimeoutException) {
			}
			e.printStackTrace();

			CacheManager cacheManager = CacheManager.getDefault();
			File cacheFile = null;
			// Cancellation takes precedence over falling back to a cached file.
			if (cancelFlag) {
				call.onDownloadFinished(mUrl, ResultCode.CANCEL, null);
			} else if (cacheManager != null
					&& (mMode == DownloadMode.USER_CACHE || mMode == DownloadMode.ONLY_FROM_LOCAL)
					&& (cacheFile = cacheManager.getFileFromCache(mUrl)) != null
					&& cacheFile.exists()) {
				// On failure in USER_CACHE or local-only mode, an existing cached file is reported
				// as FROM_LOCAL instead of an error.
				call.onDownloadFinished(mUrl, ResultCode.FROM_LOCAL, cacheFile);
			} else {
				call.onDownloadFinished(mUrl, ResultCode.ERROR, null);
			}
		} finally {
			// Runs for every outcome; it closes connections of the shared manager that have been
			// idle for more than 2 seconds.
			releaseHttpClient();
		}
	}

	/**
	 * 下载文件
	 */
	@Override
	public void download(final File file, final boolean continueDownload,
			final Callback<File> callback) {
		// Asynchronous wrapper that runs downloadBySyn on the network executor.
		AppExecutors.getInstance().networkIO().execute(new Runnable() {
			@Override
			public void run() {
				try {
					downloadBySyn(file, continueDownload, callback);
				} catch (Exception e) {
					// checked exceptions may escape downloadBySyn undeclared
					if (!(e instanceof IOException)) {
						// Non-IO exceptions are rethrown on the executor thread; IOExceptions are
						// only printed.
						throw rethrow(e);
					}
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void download(final File file, final Callback<File> callback) {
		download(file, false, callback);
	}

	// 请求取消
	@Override
	public synchronized void cancel() {
		// The flag is set before aborting, so a read loop woken by the closed stream sees it and
		// reports CANCEL rather than ERROR.
		cancelFlag = true;
		absortDownload();
	}

	private HttpPost createHttpPost(String url, String json) {
		HttpPost httpPost = new HttpPost(url);

		if (mCurrentCookie != null && mCurrentCookie.size() > 0) {
			// Pairs are joined as "a=1; b=2; ", including the trailing separator, into one Cookie
			// header.
			StringBuilder sb = new StringBuilder();
			for (NameValuePair nameValuePair : mCurrentCookie) {
				sb.append(nameValuePair.getName()).append("=");
				sb.append(nameValuePair.getValue()).append("; ");
			}
			httpPost.addHeader("Cookie", sb.toString());
		}
		if (!TextUtils.isEmpty(mCookiesByBatch)) {
			httpPost.addHeader("Cookie", mCookiesByBatch);
		}
		// Custom headers are added after the cookies; addHeader appends, so a duplicate name here
		// adds a second header instead of replacing the first.
		if (mHeaderMap != null) {
			for(Map.Entry<String, String> vo : mHeaderMap.entrySet()) {
				httpPost.addHeader(vo.getKey(), vo.getValue());
			}
		}

		try {
			// The body is sent as a UTF-8 string; an encoding failure is only printed, and the
			// request then goes out without a body.
			httpPost.setEntity(new StringEntity(json,"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return httpPost;
	}

	private HttpGet createHttpGet(String url) {
		// Same cookie and header handling as createHttpPost, without a body.
		HttpGet httpGet = new HttpGet(url);

		if (mCurrentCookie != null && mCurrentCookie.size() > 0) {
			StringBuilder sb = new StringBuilder();
			for (NameValuePair nameValuePair : mCurrentCookie) {
				sb.append(nameValuePair.getName()).append("=");
				sb.append(nameValuePair.getValue()).append("; ");
			}
			httpGet.addHeader("Cookie", sb.toString());
		}
		if (!TextUtils.isEmpty(mCookiesByBatch)) {
			httpGet.addHeader("Cookie", mCookiesByBatch);
		}
		if (mHeaderMap != null) {
			for(Map.Entry<String, String> vo : mHeaderMap.entrySet()) {
				httpGet.addHeader(vo.getKey(), vo.getValue());
			}
		}

		return httpGet;
	}

	/**
	 * Returns null when there is no cache manager, no entry or no file; it also updates
	 * mLastModifieDate as a side effect.
	 */
	private String loadLocalText() {
		String contentStr = null;
		File cacheFile = null;
		ExpireData ed = null;

		CacheManager cacheManager = CacheManager.getDefault();
		if (cacheManager != null
				&& (ed = cacheManager.getExpireData(getCacheKey())) != null) {
			cacheFile = new File(ed.filePath);
		}
		if (cacheFile != null && cacheFile.exists()) {
			mLastModifieDate = new Date(cacheFile.lastModified());
			contentStr = Utils.readFileAsString(cacheFile, "utf8");
		}
		return contentStr;
	}

	private void download(final Callback<String> callback, final String url,
			final ExpireData ed, final String cacheKey, String oldContentStr,
			File	cacheFile, DownLoadType type, String json) {
		// Starts from the cached text, so on an error or a non-200 status the callback receives
		// the old text along with the error code.
		String newContentStr = oldContentStr;
		// Stays -1 in the log when no response arrived.
		int resultCode = -1;
		ResultCode rc = ResultCode.ERROR;
		long start = System.currentTimeMillis();
		TLog.i(TAG, "url = " + url + " bodyJson = " + json);
		try {
			callback.onStartDownload(url);
			HttpClient hc = createHttpClient();
			HttpRequestBase httpGet = null;
			if (ed != null) {
				Log.v("Downloader", "download lastModified = "
						+ ed.lastModified + " , url = " + url);
			}
			// GET and POST branches differ only in how the request is built; both add the same
			// gzip and conditional headers.
			if (DownLoadType.DOWN_LOAD_TYPE_GET == type) {
				httpGet = createHttpGet(url);
				// Asks for gzip; loadAsText unzips only when the response declares gzip
				// Content-Encoding.
				if(mEnableGzip){
					httpGet.addHeader("Accept-Encoding", "gzip");
				}
				mCurrentHttpGet = httpGet;

				CacheManager cacheManager = CacheManager.getDefault();
				// Conditional headers are added only in USER_CACHE mode; ed is non-null only when
				// the caller also read cached text.
				if (cacheManager != null && mMode == DownloadMode.USER_CACHE) {
					if (ed != null) {
						//如果文件存在则带上if-modified-since & ETag
						if (new File(ed.filePath).exists()) {
							httpGet.addHeader("Cache-Control", "max-age=0");
							if (!isEmpty(ed.lastModified)) {
								httpGet.addHeader("If-Modified-Since",ed.lastModified);
							}
							if (!isEmpty(ed.etag)) {
								httpGet.addHeader("If-None-Match", ed.etag);
							}
						}else {
							// An entry whose file has vanished is removed, and this request goes
							// unconditional.
							cacheManager.removeExpireData(cacheKey);
						}
					}
				}
			}else {
				httpGet = createHttpPost(url, json);
				if(mEnableGzip){
					httpGet.addHeader("Accept-Encoding", "gzip");
				}
				mCurrentHttpGet = httpGet;
				CacheManager cacheManager = CacheManager.getDefault();
				if (cacheManager != null && mMode == DownloadMode.USER_CACHE) {
					if (ed != null) {
						//如果文件存在则带上if-modified-since & ETag
						if (new File(ed.filePath).exists()) {
							httpGet.addHeader("Cache-Control", "max-age=0");
							if (!isEmpty(ed.lastModified)) {
								httpGet.addHeader("If-Modified-Since",ed.lastModified);
							}
							if (!isEmpty(ed.etag)) {
								httpGet.addHeader("If-None-Match", ed.etag);
							}
						}else {
							cacheManager.removeExpireData(cacheKey);
						}
					}
				}
			}

			HttpResponse response = hc.execute(httpGet);
			resultCode = response.getStatusLine().getStatusCode();

			// Logged only; decoding is decided again in loadAsText.
			Header contentEncoding = response
					.getFirstHeader(HTTP.CONTENT_ENCODING);
			if (contentEncoding != null) {
				HttpEntity entity1 = response.getEntity();
				long originalContentLength = entity1 != null ? entity1.getContentLength()
						: 0;
				TLog.i(TAG, "Content-Encoding:" + contentEncoding.getValue() + ", length:"
								+ originalContentLength);
			}

			Log.v("Downloader", "ResultCode = " + resultCode);
			if (resultCode == HttpStatus.SC_OK) {
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					long max = entity.getContentLength();
				}
				// Use defaultCharset as charset by default.
				// Call EncodingSniffer to detect Charset if possible
				newContentStr = loadAsText(response, cacheFile);
				// 非缓存的数据直接返回不在判断
				if (mMode == DownloadMode.ONLY_FROM_NET || TextUtils.isEmpty(oldContentStr)) {
					rc = ResultCode.SUCCESS;
				} else {
					// 比较新老数据md5，如果一样则数据从本地获取
					String oldContentMd5 = MD5.getMd5HexStr(oldContentStr);
					String newContentMd5 = MD5.getMd5HexStr(newContentStr);
					// Example: the cache holds "abc" and the server returns "abc"; both digests
					// match, rc becomes FROM_LOCAL, and the finally block skips the callback
					// because the caller already received "abc".
					boolean isSameContent = oldContentMd5 != null
							&& newContentMd5 != null
							&& oldContentMd5.equals(newContentMd5);
					rc = isSameContent ? ResultCode.FROM_LOCAL : ResultCode.SUCCESS;
				}
			} else if (resultCode == HttpStatus.SC_NOT_MODIFIED) {
				// 304 means the cached text the caller already received is current, so no further
				// callback is made.
				rc = ResultCode.FROM_LOCAL;
			} else {
				// The body of any other status is drained; rc stays ERROR.
				HttpEntity errorEntity = response.getEntity();
				if (errorEntity != null) {
					errorEntity.consumeContent();
				}
			}
		} catch (ClientProtocolException e) {
			TLog.e(TAG, formatErrorMsg(url, e));
		} catch (SSLException e) {
			TLog.e(TAG, formatErrorMsg(url, e));
		} catch (UnknownHostException e) {
			TLog.e(TAG, formatErrorMsg(url, e));
		} catch (SocketTimeoutException e) {
			TLog.e(TAG, formatErrorMsg(url, e));
			// Both timeout types map to TIMEOUT; every other failure leaves or sets ERROR.
			rc = ResultCode.TIMEOUT;
		} catch (ConnectTimeoutException e) {
			TLog.e(TAG, formatErrorMsg(url, e));
			rc = ResultCode.TIMEOUT;
		} catch (IOException e) {
			TLog.e(TAG, formatErrorMsg(url, e));
		} catch (Exception e) {
			TLog.e(TAG, formatErrorMsg(url, e));
			rc = ResultCode.ERROR;
		} finally {
			long cost = System.currentTimeMillis() - start;
			if (cancelFlag) {
				// Cancellation overrides every result, including FROM_LOCAL, so a cancelled
				// request always gets exactly one CANCEL callback here.
				rc = ResultCode.CANCEL;
			}
			if (rc != ResultCode.FROM_LOCAL) {
				// FROM_LOCAL is not reported again because the caller delivered the cached text
				// before this request started.
				callback.onDownloadFinished(url, rc, newContentStr);
			}

			releaseHttpClient();
			TLog.i(TAG,
							String.format(
											Locale.getDefault(),
											"finish download result:%d canceled ?%b url:%s, elapse :%d len:%s(%s)",
											resultCode, cancelFlag, url, cost,
											newContentStr == null ? null
													: newContentStr.length(),
											getStringPreview(newContentStr,
													PREVIEW_MAX_LENGTH)));
		}
	}

	/**
	 * Returns at most {@code maxLength} characters of the string, with "..."
	 * appended when the string was cut.
	 */
	private static String getStringPreview(String string, int maxLength) {
		// Example: "abcdef" with a maximum of 4 gives "abcd..."; with 10 the limit clamps to 6 and
		// the text is returned unchanged.
		if (string == null) {
			return null;
		}
		maxLength = clamp(maxLength, 0, string.length());
		String preview = string.substring(0, maxLength);
		boolean tooLong =  maxLength < string.length();
		return tooLong ? (preview + "...") : preview;
	}

	private static int clamp(int theValue, int theMin, int theMax) {
		// Example: clamp(150, 0, 40) returns 40 and clamp(-3, 0, 40) returns 0.
		return Math.max(theMin, Math.min(theValue, theMax));
	}

	/**
	 * 格式化错误日志
	 */
	private String formatErrorMsg(String url, Exception e) {
		return String.format("download error %s %s, %s", e.getMessage(), url,
				e.getClass());
	}

	/**
	 * 获取缓存Key
	 */
	private String getCacheKey() {
		// Null or empty keys fall back to the URL.
		return TextUtils.isEmpty(mCacheKey) ? getUrl() : mCacheKey;
	}

	/**
	 * Returns a File for the entry path even when the file is missing; headers are added only when
	 * it exists. Returns null when the entry has no path.
	 */
	private File prepareCacheFile(HttpGet httpGet, ExpireData expireData) {
		File oldCacheFile = null;

		if (expireData.filePath != null) {
			oldCacheFile = new File(expireData.filePath);
			if (oldCacheFile.exists()) {
				httpGet.addHeader("Cache-Control", "max-age=0");
				if (!isEmpty(expireData.lastModified)) {
					httpGet.addHeader("If-Modified-Since",
							expireData.lastModified);
				}
				if (!isEmpty(expireData.etag)) {
					httpGet.addHeader("If-None-Match", expireData.etag);
				}
			}
		}

		return oldCacheFile;
	}

	private long prepareContinueDownload(HttpGet httpGet, ExpireData expireData) {

		long continueDownaloadOffset = 0;
		if (expireData.filePath != null
				&& expireData.httpRange > 0
				&& getContinueDownloadFile(new File(expireData.filePath))
						.exists()) {
			// Example: httpRange 4096 with "a.apk.bak" present sends "bytes=4096-" and returns
			// 4096.
			httpGet.addHeader("RANGE", "bytes=" + expireData.httpRange + "-");
			continueDownaloadOffset = expireData.httpRange;
		}

		return continueDownaloadOffset;
	}

	protected String loadAsText(HttpResponse response, final File cacheFile)
			throws IOException {
		String dest = null;
		HttpEntity entity = response.getEntity();
		// A missing entity or stream throws, and download() reports that as ERROR.
		if (entity == null)
			throw new NullPointerException();
		InputStream is = entity.getContent();
		// The raw stream is stored, not the gzip wrapper, so absortDownload closes the network
		// side.
		mCurrentStream = is;
		if (is == null)
			throw new NullPointerException();
		Header contentEncoding = response.getFirstHeader(HTTP.CONTENT_ENCODING);
		// Matches "gzip" anywhere in the header value, ignoring case.
		if (contentEncoding != null
				&& contentEncoding.getValue() != null
				&& contentEncoding.getValue().toLowerCase()
						.indexOf("gzip") > -1) {
			is = new GZIPInputStream(mCurrentStream);
		}

		// Read input stream into memory.
		// TODO: Limit maximum memory size.
		InputStream in = is;
		ByteArrayOutputStream data = new ByteArrayOutputStream(10 * 1024);
		byte[] readBuffer = new byte[5 * 1024];
		try {
			while (true) {
				int len = in.read(readBuffer);
				// A cancel stops reading early; the partial bytes are still decoded below but the
				// method returns null.
				if (-1 == len || cancelFlag) {
					break;
				}
				data.write(readBuffer, 0, len);
			}
		} finally {
			Utils.closeQuietly(data);
			Utils.closeQuietly(in);
		}

		ByteArrayInputStream byteInput = new ByteArrayInputStream(
				data.toByteArray());
		// The sniffer reads a separate copy of the bytes, so the array used for decoding is
		// untouched.
		String charset = getContentCharset(response, byteInput);
		byte[] realData = data.toByteArray();
		if (realData != null) {
			dest = new String(realData, charset);
			CacheManager cacheManager = CacheManager.getDefault();
			// Text is cached only when not cancelled and caching is enabled; a cache failure is
			// logged and does not fail the download.
			if (cacheManager != null && !cancelFlag && mWriteCache) {
				try {
					cacheManager.addTextToCacheFile(getCacheKey(), response,
							dest, cacheFile);
				} catch (Exception e) {
					TLog.e(TAG,
							"add to cache error : " + e.getMessage());
				}
			}
		}

		return cancelFlag ? null : dest;
	}

	protected void downloadFromRemote(HttpResponse response,
			final File saveToFile, final Callback callback,
			long continueDownloadStart) {

		try {
			byte[] readBuffer;
			HttpEntity entity = response.getEntity();
			if (entity == null)
				throw new NullPointerException();

			InputStream is = entity.getContent();
			mCurrentStream = is;
			if (is == null)
				throw new NullPointerException();

			// content length maybe -1 for unknown
			long totalLen = entity.getContentLength();
			Exception lastException = null;
			long nextDownloadStart;
			readBuffer = new byte[5 * 1024];
			if (totalLen < 0) {
				downloadByUnkonwLength(saveToFile, is, readBuffer);
				nextDownloadStart = -1;
			} else {
				try {
					nextDownloadStart = downloadByKnownLength(saveToFile, is,
							readBuffer, callback, continueDownloadStart, totalLen,
							response);
				} catch (Exception e) {
					// After a mid-stream failure, the bytes already written become the resume
					// offset for the cache entry below.
					lastException = e;
					nextDownloadStart = mCurrentReadByteSize;
				}

			}
			// Record the resume offset in the cache
			if (continueDownloadStart > 0 || nextDownloadStart > 0
					|| !cancelFlag) {
				addFileToCacheFile(mUrl, response, saveToFile,
						nextDownloadStart);
				TLog.i(TAG,
						"downloadFromRemote(): continueDownloadStart = "
								+ nextDownloadStart);
			}

			if (lastException != null) {
				// The original failure is rethrown only after the resume offset has been saved, so
				// downloadBySyn still reports CANCEL, the cached file or ERROR.
				throw rethrow(lastException);
			}
			if (cancelFlag) {
				callback.onDownloadFinished(mUrl, ResultCode.CANCEL, null);
			} else {
				callback.onDownloadFinished(mUrl, ResultCode.SUCCESS, saveToFile);
			}
		} catch (IOException e) {
			// Rethrown unchecked so the method needs no throws clause.
			throw rethrow(e);
		}
	}

	public void addFileToCacheFile(String url, HttpResponse remoteResponse,
			File saveToFile, long continueDownloadStart) {
		CacheManager cacheManager = CacheManager.getDefault();
		if (cacheManager != null) {
			String newLastModified = Utils.getHeaderValue(remoteResponse,
					"Last-Modified");
			String newETag = Utils.getHeaderValue(remoteResponse, "Etag");
			CacheManager.ExpireData ed = new CacheManager.ExpireData();
			ed.lastModified = newLastModified;
			ed.etag = newETag;
			// The absolute path of the final file, not of ".bak"; the resume check derives the
			// ".bak" path from it.
			ed.filePath = saveToFile.getAbsolutePath();
			// Values ≤ 0 mean there is nothing to resume.
			ed.httpRange = continueDownloadStart;
			try {
				cacheManager.addCache(url, ed);
			} catch (Exception e) {
				TLog.e(TAG,
						"add to cache error : " + e.getMessage());
			}
		}
	}

	private void absortDownload() {
		// Each step has its own guard, so a failed abort does not leave the stream open; both
		// fields are cleared on success.
		try {
			if (mCurrentHttpGet != null) {
				mCurrentHttpGet.abort();
				mCurrentHttpGet = null;
			}
		} catch (Throwable ignored) {
			ignored.printStackTrace();
		}

		try {
			if (mCurrentStream != null) {
				mCurrentStream.close();
				mCurrentStream = null;
			}
		} catch (Throwable ignored) {
			ignored.printStackTrace();
		}
	}

	private void downloadByUnkonwLength(File saveToFile, InputStream is,
			byte[] readBuffer) {
		try {
			FileOutputStream fos = null;
			try {
				// Truncates any existing target; a cancel leaves a partial file there.
				fos = new FileOutputStream(saveToFile);
				while (true) {
					int len = is.read(readBuffer);
					if (-1 == len || cancelFlag) {
						break;
					}
					fos.write(readBuffer, 0, len);
				}
				fos.close();
			} finally {
				Utils.closeQuietly(is);
				Utils.closeQuietly(fos);
			}
		} catch (Exception e1) {
			throw rethrow(e1);
		}
	}

	private float computProgress(long currentWriteSize, long totalLen) {
		// Percentage from 0 to 100; example: 512 of 2048 bytes gives 25.0.
		return (float) ((double) currentWriteSize / (double) totalLen) * 100;
	}

	private File getContinueDownloadFile(File saveToFile) {
		// Example: "a.apk" maps to "a.apk.bak".
		return new File(saveToFile.getAbsoluteFile() + ".bak");
	}

	private long downloadByKnownLength(File saveToFile, InputStream is,
			byte[] readBuffer, Callback callback,
			long continueDownloadSartOffset, long totalLen,
			HttpResponse remoteResponse) {

		try {
			// downloadProgress
			if (continueDownloadSartOffset < 0) {
				// A negative offset, such as -1 from a finished entry, restarts at 0.
				continueDownloadSartOffset = 0;
			}
			this.mCurrentReadByteSize = continueDownloadSartOffset;
			// totalLen is the remaining Content-Length, so the full size is offset plus remainder;
			// resuming at 4096 with 6144 remaining gives 10240, and the first progress reported is
			// 40.0.
			long totalFileSize = mCurrentReadByteSize + totalLen;
			float progress = computProgress(mCurrentReadByteSize, totalFileSize);
			callback.onDownloadProgressChanged(mUrl, progress);
			RandomAccessFile raf = null;
			TLog.i(TAG,
					"downloadByKnownLength() : start = "
							+ mCurrentReadByteSize + " ,size = " + totalFileSize);
			try {
				File continueDownloadFile = getContinueDownloadFile(saveToFile);
				raf = new RandomAccessFile(continueDownloadFile, "rw");
				// Opening with "rw" keeps the existing bytes; seeking appends after the resumed
				// part.
				raf.seek(mCurrentReadByteSize);
				long lastCallbackTime = System.currentTimeMillis();
				// Back-dated by 100 ms so the first chunk reports progress immediately.
				lastCallbackTime -= 100;
				long currnetTime = 0;
				while (true) {
					int len = is.read(readBuffer);
					if (-1 == len || cancelFlag) {
						break;
					}
					raf.write(readBuffer, 0, len);
					mCurrentReadByteSize += len;
					currnetTime = System.currentTimeMillis();
					// Progress callbacks, and optional offset saves, happen at most once per 100
					// ms.
					if (currnetTime - lastCallbackTime >= 100) {
						progress = computProgress(mCurrentReadByteSize,
								totalFileSize);
						callback.onDownloadProgressChanged(mUrl, progress);
						lastCallbackTime = currnetTime;
						if (mContinueSaveRepeatSize) {
							addFileToCacheFile(mUrl, remoteResponse,
									saveToFile, mCurrentReadByteSize);
						}
					}
				}
				raf.close();

				if (!cancelFlag) {
					// -1 marks the download complete, so nothing remains to resume.
					mCurrentReadByteSize = -1;
					// 下载完重新命名文件
					if (!continueDownloadFile.renameTo(saveToFile
							.getAbsoluteFile())) {
						throw new IOException("rename file fail.");
					} else {
						if (!continueDownloadFile.delete()) {
							TLog.e(TAG,
											"DefaultDownLoader downloadByKnownLength delete fail");
						}
					}
				}
			} finally {
				Utils.closeQuietly(is);
				Utils.closeQuietly(raf);
			}
		} catch (Exception e1) {
			throw rethrow(e1);
		}

		// A cancelled download returns the offset reached so it can resume later; a completed one
		// returns -1.
		return cancelFlag ? mCurrentReadByteSize : -1;
	}

	private static boolean isEmpty(String text) {
		return (text == null) || (text.length() == 0);
	}

	private String getContentCharset(final HttpResponse response,
                                     final InputStream contentInput) {
		// Converts the headers into the NameValuePair form that EncodingSniffer takes.
		List<NameValuePair> headers = getHeaders(response);
		String bodyCharset = getContentCharsetOrNull(headers, contentInput);
		if (bodyCharset == null) {
			bodyCharset = mDefaultCharset;
		}
		return bodyCharset;
	}

	private List<NameValuePair> getHeaders(final HttpResponse response) {
		Header[] httpHeaders = response.getAllHeaders();
		int headerCount = 0;
		if (httpHeaders != null)
			headerCount = httpHeaders.length;
		List<NameValuePair> headers = new ArrayList<NameValuePair>(headerCount);
		if (headerCount > 0) {
			for (Header header : httpHeaders) {
				headers.add(new NameValuePair(header.getName(), header
						.getValue()));
			}
		}
		return headers;
	}

	private String getContentCharsetOrNull(final List<NameValuePair> headers,
                                           final InputStream contentInput) {
		String bodyCharset = null;
		try {
			// An IOException while sniffing yields null, so the default charset is used; the input
			// is closed in every case.
			bodyCharset = EncodingSniffer.sniffEncoding(headers, contentInput);
		} catch (IOException e) {
		} finally {
			Utils.closeQuietly(contentInput);
		}
		return bodyCharset;
	}

	private synchronized static HttpClient createHttpClient() {
		// Double-checked so the shared manager and params are built only once, even though the
		// method itself is synchronized.
		if (clientManager == null || httpParams == null) {
			synchronized (ThreadSafeClientConnManager.class) {
				if (clientManager == null) {
					httpParams = new BasicHttpParams();
					ConnManagerParams.setTimeout(httpParams,
							Config.DEFAULT_CONNECTION_TIMEOUT);
					HttpConnectionParams.setConnectionTimeout(httpParams,
							Config.DEFAULT_CONNECTION_TIMEOUT);
					HttpConnectionParams.setSoTimeout(httpParams,
							Config.DEFAULT_CONNECTION_TIMEOUT);
					ConnManagerParams.setMaxConnectionsPerRoute(httpParams,
							new ConnPerRouteBean(MAX_ROUTE_CONNECTIONS));

					SSLSocketFactory sslFactory = SSLSocketFactory
							.getSocketFactory();
					// Session checks go through the platform default verifier; certificate and
					// name checks go through the browser-compatible verifier.
					sslFactory
							.setHostnameVerifier(new X509HostnameVerifier() {

								@Override
								public boolean verify(String host,
										SSLSession session) {
									return HttpsURLConnection
											.getDefaultHostnameVerifier()
											.verify(host, session);
								}

								@Override
								public void verify(String host, SSLSocket socket)
										throws IOException {
									// A failed session check becomes an SSLException, which
									// download() catches and reports as ERROR.
									if (!verify(host, socket.getSession())) {
										throw new SSLException(
												"Hostname verification failed for " + host);
									}
								}

								@Override
								public void verify(String host,
										X509Certificate certificate)
										throws SSLException {
									SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER
											.verify(host, certificate);
								}

								@Override
								public void verify(String host,
										String[] cns, String[] subjectAlts)
										throws SSLException {
									SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER
											.verify(host, cns, subjectAlts);
								}
							});

					SchemeRegistry registry = new SchemeRegistry();
					// Plain HTTP on port 80 and HTTPS on port 443 share the single connection
					// manager.
					registry.register(new Scheme("http",
							PlainSocketFactory.getSocketFactory(), 80));
					registry.register(new Scheme("https", sslFactory, 443));
					clientManager = new ThreadSafeClientConnManager(httpParams,
							registry);
				}
			}
		}
		// A new client object is created on every call but wraps the shared manager and params.
		UnderMonitorHttpClient httpClient = new UnderMonitorHttpClient(
				clientManager, DefaultDownloader.httpParams);
		return httpClient;
	}

	private synchronized static void releaseHttpClient() {
		// Only idle connections are closed; the manager stays usable for later requests.
		if (clientManager != null)
			clientManager.closeIdleConnections(2L,
					TimeUnit.SECONDS);
	}

	/**
	 * Throws the given exception, checked or not, without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets a checked exception pass without a throws clause; the
		// RuntimeException return type lets call sites write "throw rethrow(e)" so the code after
		// it counts as unreachable.
		throw (T) thrown;
	}
}
