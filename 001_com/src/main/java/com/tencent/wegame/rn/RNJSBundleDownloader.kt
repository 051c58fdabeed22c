/*
 * Downloads a JS bundle URL to a local file on the network IO executor, using a conditional GET.
 * The Last-Modified header from a 200 response is stored in the cache service under the URL and
 * sent back as If-Modified-Since on the next download, but only while the local file still exists.
 * A 304 with an existing file reports success with isBundleUpToDate true, and a 200 streams the
 * body into the file and reports false. Failure codes are -1 for any other status or no response,
 * -2 for a 304 without a local file, and -3 for any exception.
 */
package com.tencent.wegame.rn

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.tencent.common.log.TLog
import com.tencent.wegame.framework.app.thread.AppExecutors
import com.tencent.wegame.framework.services.base.WGServiceManager
import com.tencent.wegame.framework.services.business.CacheServiceProtocol
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import okhttp3.OkHttpClient
import okhttp3.Request

class RNJSBundleDownloader {
    /**
     * Both callbacks run on the network IO thread, not on the caller's thread.
     */
    interface DownloaderEventListener {
        fun onDownloadSucceeded(bundleUrl: String, path: File, isBundleUpToDate: Boolean)
        fun onDownloadFailed(code: Int, bundleUrl: String, path: File)
    }

    /**
     * Created lazily by the first download and reused for later ones.
     */
    private var client: OkHttpClient? = null

    /**
     * Removes the stored modified time for the URL, so the next download sends no
     * If-Modified-Since header and fetches the full body.
     */
    fun cacheBundle(bundleUrl: String) {
        val cacheService = WGServiceManager.getService(CacheServiceProtocol::class.java)
        cacheService.remove(bundleUrl)
    }

    fun download(bundleUrl: String, path: File, listener: DownloaderEventListener) {
        val cacheService = WGServiceManager.getService(CacheServiceProtocol::class.java)
        // Read on the caller's thread before the task is queued.
        var modifiedTime: String? = cacheService.getObject(bundleUrl, String::class.java)
        if (!path.exists()) {
            // If there's no local file, always set modifiedTime to null
            // to avoid use the server's 304 response
            modifiedTime = null
        }

        val executors = AppExecutors.getInstance()
        executors.getNetworkIO().execute {
            TLog.i(TAG, "start downloading url=$bundleUrl to=${path.absolutePath} withModifiedTime=$modifiedTime")
            try {
                if (client == null) {
                    client = OkHttpClient.Builder()
                            .addNetworkInterceptor(StethoInterceptor())
                            .build()
                }
                var builder = Request.Builder()
                builder.url(bundleUrl)
                if (modifiedTime != null) {
                    builder.addHeader("If-Modified-Since", modifiedTime)
                }
                val response = client?.newCall(builder.build())?.execute()
                if (response != null && response.code() == RNConstants.okStatusCode ||
                        (response != null && response.code() == RNConstants.notModifiedStatusCode)) {
                    // A 304 counts as success only when the local file exists; otherwise the -2
                    // branch below is taken.
                    if (response.code() == RNConstants.notModifiedStatusCode && path.exists()) {
                        // Simply call the listener(bundleUrl has loaded to the latest)
                        response.close()
                        listener.onDownloadSucceeded(bundleUrl, path, true)
                    } else {
                        if (response.code() == RNConstants.okStatusCode) {
                            // The body is copied in chunks of up to 1024 bytes, and
                            // FileOutputStream overwrites any existing file. For example, a
                            // 2500-byte body may be written as 1024, 1024 and 452 bytes before
                            // read returns -1.
                            BufferedInputStream(response.body()?.byteStream()).use { inputStream ->

                                FileOutputStream(path).use { outStream ->
                                    val data = ByteArray(1024)
                                    while (true) {
                                        val len = inputStream.read(data)
                                        if (len == -1) {
                                            break
                                        }

                                        outStream.write(data, 0, len)
                                    }
                                }
                            }

                            // The listener is called before the new Last-Modified value is stored.
                            // If the header is absent, the earlier stored value for this URL is
                            // kept.
                            listener.onDownloadSucceeded(bundleUrl, path, false)

                            response.header("Last-Modified")?.let { cacheService.put(bundleUrl, it) }
                        } else {
                            response.close()
                            listener.onDownloadFailed(-2, bundleUrl, path)
                        }
                    }
                } else {
                    // The logged result is null when no response was returned.
                    TLog.e(TAG, "failed to download url=$bundleUrl result=${response?.code() ?: null}")

                    response?.close()
                    listener.onDownloadFailed(-1, bundleUrl, path)
                }
            } catch (e: Exception) {
                TLog.printStackTrace(e)
                listener.onDownloadFailed(-3, bundleUrl, path)
            }
        }
    }

    companion object {
        val TAG = RNJSBundleDownloader::class.java.simpleName!!
    }
}
