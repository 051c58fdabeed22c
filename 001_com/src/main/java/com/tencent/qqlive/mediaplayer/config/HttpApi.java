/*
 * Downloads text over HTTP with escalating connect timeouts and a backup host, with FsCache
 * consulted both before and after the network. fetchTextFromUrl first checks the cache as
 * cacheFreshTs directs. It then tries the given URL up to three times and, if those all fail, the
 * toBackupUrl form up to two times. readContent decodes the body according to its
 * Content-Encoding, and the body is cached under the original URL only when isValidJsonData
 * accepts it. configureKeepAlive sets a process-wide property before any connection opens, and
 * getQueryString shortens URLs for log lines.
 */
package com.tencent.qqlive.mediaplayer.config;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONObject;

import pi.Log;

public class HttpApi {
    /**
     * Indexed by attempt number within a turn, not by turn: attempts 0 and 1 wait 3000 ms to
     * connect and attempt 2 waits 6000 ms. The third entry is only reached on the first turn,
     * since the backup turn makes two attempts.
     */
    public static final int[] connectTimeouts = new int[]{3000, 3000, 6000};
    /**
     * Attempts per turn: index 0 for the given URL, index 1 for the backup URL. Neither value may
     * exceed connectTimeouts.length, or the timeout lookup goes out of bounds.
     */
    public static final int[] retryCounts = new int[]{3, 2};

    /**
     * Fetches text from the url, trying the backup host on a second turn.
     * A cacheFreshTs of -1 only reads the cache; 0 skips the cache entirely
     * except for writing a valid result to it.
     */
    public static String fetchTextFromUrl(String url, long cacheFreshTs) throws IOException {
        String result = null;
        boolean isSuccess = false;
        ByteArrayOutputStream out = null;
        InputStream inputStream = null;
        long beginTs = 0;
        long connectTs = 0;
        long endTs = 0;
        // This path never touches the network and returns whatever readCache gives, including null
        // or short content.
        if (cacheFreshTs == -1) {
            return FsCache.getInstance().readCache(url);
        }
        // For any other non-zero value, cached content is returned only if the file is younger
        // than cacheFreshTs and passes the 16-character check; otherwise the network runs even
        // when a stale copy exists.
        if (cacheFreshTs != 0) {
            if (FsCache.getInstance().isCacheFresh(url, cacheFreshTs)) {
                result = FsCache.getInstance().readCache(url);
                if (FsCache.isValidContent(result)) {
                    return result;
                }
            }
        }
        configureKeepAlive();
        // Taken once, so on the backup turn the logged connect time also includes the whole failed
        // first turn.
        beginTs = System.currentTimeMillis();
        for (int turn = 0; turn < 2; turn++) {
            String requestUrl = null;
            if (turn == 1) {
                requestUrl = toBackupUrl(url);
            } else {
                requestUrl = url;
            }
            out = new ByteArrayOutputStream();
            try {
                HttpURLConnection conn = null;
                int i = 0;
                // Each pass opens a fresh connection, and the first one that connects breaks out
                // with i below the limit. A failed attempt is logged and the next timeout is
                // tried, so when all attempts fail i ends equal to retryCounts[turn].
                while (i < retryCounts[turn]) {
                    try {
                        int connectTimeOut = connectTimeouts[i];
                        conn = (HttpURLConnection) new URL(requestUrl).openConnection();
                        conn.setConnectTimeout(connectTimeOut);
                        conn.setRequestProperty("Accept-Encoding", "gzip, deflate");
                        conn.setReadTimeout(20000);
                        Log.printTag("HttpApi.java", 0, 40, "MediaPlayerMgr", "the connect timeOut of " + i + "th =" + connectTimeOut + ", url = " + getQueryString(requestUrl));
                        conn.setUseCaches(false);
                        conn.connect();
                        connectTs = System.currentTimeMillis();
                        break;
                    } catch (Exception e) {
                        Log.printTag("HttpApi.java", 0, 20, "MediaPlayerMgr", "After" + i + "th retry, throw the exception = " + e.toString() + ", url = " + getQueryString(requestUrl));
                    } catch (Error e2) {
                        // Error subclasses are swallowed like exceptions, so they also count as
                        // one failed attempt instead of ending the call.
                        Log.printTag("HttpApi.java", 0, 20, "MediaPlayerMgr", "After" + i + "th retry, throw the exception = " + e2.toString() + ", url = " + getQueryString(requestUrl));
                    }
                    i++;
                }
                // conn is assigned before connect(), so it can be non-null after a failed attempt;
                // the counter is what tells success from exhaustion. This IOException carries no
                // timeout type, so the cache fallback in the catch below does not apply to it.
                if (conn == null || i >= retryCounts[turn]) {
                    throw new IOException();
                }
                // An IOException here, such as a read timeout, ends this turn in the catch below
                // with its original type.
                result = readContent(conn, "utf-8");
                // A body that is not JSON, or has a non-zero returncode or code, is still returned
                // but not cached. The cache key is always the original url, so a body from the
                // backup host also refreshes the original URL's entry.
                if (result != null && isValidJsonData(result)) {
                    FsCache.getInstance().writeCache(url, result);
                }
                endTs = System.currentTimeMillis();
                Log.printTag("HttpApi.java", 0, 40, "MediaPlayerMgr", "connect time =" + (connectTs - beginTs) + " ms, read time = " + (endTs - connectTs) + " ms, request url = " + getQueryString(requestUrl));
                // Ends the turn loop after the finally block, so a successful first turn never
                // contacts the backup host.
                isSuccess = true;
            } catch (IOException e5) {
                // On a timeout of the backup host, fall back to whatever the cache holds.
                if ((e5 instanceof ConnectTimeoutException || e5 instanceof SocketTimeoutException)
                        && turn == 1 && cacheFreshTs != 0) {
                    // The freshness limit is ignored here: any cached copy of 16 or more
                    // characters is served, however old. A cacheFreshTs of 0 never gets here, and
                    // -1 returned earlier.
                    result = FsCache.getInstance().readCache(url);
                    if (FsCache.isValidContent(result)) {
                        Log.printTag("HttpApi.java", 0, 40, "MediaPlayerMgr", "read the cache content time =" + (endTs - beginTs) + " ms,  ms, request url = " + getQueryString(requestUrl));
                        return result;
                    }
                }
                Log.printTag("HttpApi.java", 0, 20, "MediaPlayerMgr", "[fetchTextFromUrl] throw exception = " + e5.toString() + " result = " + result + " ,url = " + getQueryString(requestUrl));
                // A first-turn failure is logged and swallowed so the backup turn runs; a
                // second-turn failure is rethrown.
                if (turn != 0) {
                    throw e5;
                }
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception e4) {
                    Log.printTag("HttpApi.java", 0, 20, "MediaPlayerMgr", "when close stream, throw exception = " + e4.toString());
                }
            }
            if (isSuccess) {
                break;
            }
        }
        // Reached only after a successful turn, since a failing second turn throws or returns from
        // cache. The result may be a body that isValidJsonData rejected.
        return result;
    }

    /**
     * Puts a prefix before the host and keeps the rest of the URL. The one special-cased host gets
     * "bk." in front; any other host gets "bk" joined directly, so a host x.example becomes
     * bkx.example. String.replace swaps every occurrence of the host text, including any copy in
     * the path or query. A URL without a host, or one that fails to parse, is returned unchanged.
     */
    public static String toBackupUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (host == null) {
                return url;
            }
            String bkHost;
            if (host.equals("live.media.example")) {
                bkHost = "bk." + host;
            } else {
                bkHost = "bk" + host;
            }
            return url.replace(host, bkHost);
        } catch (Exception e) {
            return url;
        }
    }

    /**
     * Sets a JVM-wide system property, so below API level 8 keep-alive is off for every later
     * connection in the process, not just this request; on newer levels nothing changes.
     */
    private static void configureKeepAlive() {
        if (Build.VERSION.SDK_INT < 8) {
            System.setProperty("http.keepAlive", "false");
        }
    }

    /**
     * Picks the body stream from the Content-Encoding header: gzip is wrapped in GZIPInputStream,
     * deflate in InflaterInputStream, and anything else, including no header, is read raw. The
     * body is copied in 2048-byte chunks and decoded with the platform default charset. A null
     * connection yields an empty string.
     */
    private static String readContent(HttpURLConnection conn, String encoding) throws IOException {
        InputStream inputStream = null;
        BufferedReader inputReader = null;
        ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
        String content;
        try {
            if (conn == null) {
                content = "";
            } else {
                String contentEncode;
                if (conn.getContentEncoding() != null) {
                    contentEncode = conn.getContentEncoding();
                } else {
                    contentEncode = null;
                }
                // equalsIgnoreCase also matches upper-case header values, and a null header fails
                // both tests and falls through to the raw stream.
                if ("gzip".equalsIgnoreCase(contentEncode)) {
                    inputStream = new GZIPInputStream(conn.getInputStream());
                } else if ("deflate".equalsIgnoreCase(contentEncode)) {
                    inputStream = new InflaterInputStream(conn.getInputStream());
                } else {
                    inputStream = null;
                }
                if (inputStream == null) {
                    inputStream = conn.getInputStream();
                }
                if (inputStream != null) {
                    byte[] buf = new byte[2048];
                    while (true) {
                        int len = inputStream.read(buf);
                        if (len == -1) {
                            break;
                        }
                        byteArray.write(buf, 0, len);
                    }
                    byteArray.flush();
                    content = new String(byteArray.toByteArray());
                } else {
                    content = null;
                }
            }
        } catch (IOException e3) {
            Log.printTag("HttpApi.java", 0, 20, "MediaPlayerMgr", "[getContentFromIn] stream operation, throw exception = " + e3.toString());
            // The connection is torn down before the exception is rethrown unchanged, so
            // fetchTextFromUrl still sees timeout types such as SocketTimeoutException from the
            // 20000 ms read timeout.
            if (conn != null) {
                conn.disconnect();
            }
            throw e3;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e5) {
                    Log.printTag("HttpApi.java", 0, 20, "MediaPlayerMgr", "[getContentFromIn] when close stream, throw exception = " + e5.toString());
                }
            }
            if (byteArray != null) {
                try {
                    byteArray.close();
                } catch (IOException e52) {
                    Log.printTag("HttpApi.java", 0, 20, "MediaPlayerMgr", "[getContentFromIn] when close stream, throw exception = " + e52.toString());
                }
            }
            if (inputReader != null) {
                try {
                    inputReader.close();
                } catch (IOException e522) {
                    Log.printTag("HttpApi.java", 0, 20, "MediaPlayerMgr", "[getContentFromIn] when close stream, throw exception = " + e522.toString());
                }
            }
        }
        return content;
    }

    /**
     * Removes every occurrence of the QZOutputJson= prefix text before parsing. returncode, when
     * present, decides alone: {"returncode":0,"code":5} is valid and {"returncode":3} is not.
     * Without returncode, a non-zero code fails the body, and a body with neither key passes. A
     * non-numeric value counts as 0 through optInt's fallback, and anything JSONObject cannot
     * parse, such as a top-level array, is invalid.
     */
    private static boolean isValidJsonData(String jsonData) {
        boolean isValid = true;
        try {
            if (jsonData.startsWith("QZOutputJson=")) {
                jsonData = jsonData.replace("QZOutputJson=", "");
            }
            JSONObject j = new JSONObject(jsonData);
            if (j.has("returncode")) {
                if (j.optInt("returncode", 0) != 0) {
                    isValid = false;
                }
            } else if (j.has("code") && j.optInt("code", 0) != 0) {
                isValid = false;
            }
        } catch (Exception e) {
            isValid = false;
            Log.printTag("HttpApi.java", 0, 20, "MediaPlayerMgr", "[isValidJsonData] when close stream, throw exception = " + e.toString());
        }
        return isValid;
    }

    /**
     * Used only to shorten log lines: returns the text after the first '?', or the whole URL when
     * there is none, since indexOf gives -1 and the substring starts at 0. Null or empty input
     * comes back as is.
     */
    private static String getQueryString(String fullUrl) {
        if (TextUtils.isEmpty(fullUrl)) {
            return fullUrl;
        }
        return fullUrl.substring(fullUrl.indexOf("?") + 1, fullUrl.length());
    }
}
