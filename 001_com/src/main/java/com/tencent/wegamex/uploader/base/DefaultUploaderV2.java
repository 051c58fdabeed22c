/*
 * Collects named string, byte-array and file parts, then posts them as one multipart/form-data
 * request with OkHttp and reports start, progress, success or error to a Listener. upload checks
 * the network and builds a fresh client and body on the calling thread, then runs doUpload on the
 * network executor. Listener callbacks are posted to a Handler on the looper given at
 * construction. The uploading flag blocks a second upload until a success or error notification
 * calls reset. The two RequestBody inner classes stream their data in 20 KiB chunks, check the
 * shared cancelled flag between chunks and post progress as they go.
 */
package com.tencent.wegamex.uploader.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.downloader.Utils;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.framework.app.thread.AppExecutors;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.tls.OkHostnameVerifier;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class DefaultUploaderV2 implements Uploader {

    private static final Charset DEFAULT_CHARSET = Charset.forName("utf8");

    private Handler handler;
    private Context context;
    /**
     * Set in upload just before work is dispatched and cleared by reset from notifySuccess or
     * notifyError; checkNotUploading throws while it is true.
     */
    private boolean uploading;

    private Charset charset;
    /**
     * Parts in the order they were added; buildBody turns each into one form part. The list is not
     * cleared after an upload, so a later upload on the same instance sends the same parts again
     * plus any added since.
     */
    private Vector<Element> elements = new Vector<>();
    /**
     * Used only as the OkHttp connect timeout; read and write timeouts keep the client defaults.
     */
    private long timeoutMillis = 5000;//默认5s
    /**
     * Extra attempts the interceptor makes after a non-2xx response, so a failing server is hit up
     * to four times per upload.
     */
    private int maxRetries = 3;
    private Call call = null;
    /**
     * Reset to false by each upload; the request bodies stop writing while it is true, and
     * doUpload reports CANCEL for any failure seen while it is set.
     */
    private volatile boolean cancelled;
    /**
     * Sent as the Cookie header only when non-empty.
     */
    private volatile String cookie;

    public boolean isUploading() {
        return uploading;
    }

    /**
     * A null looper falls back to the main looper, so listener callbacks then run on the UI
     * thread; context is kept for the network check in upload.
     */
    public DefaultUploaderV2(Context context, Looper looper) {
        if (context == null) {
            throw new NullPointerException("context couldn't be null.");
        }

        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        this.context = context;
        this.charset = DEFAULT_CHARSET;
        this.handler = new Handler(looper);
    }


    @Override
    public Uploader addFile(String key, File file) {
        // The file's own name becomes the part's file name, so file must be non-null here; whether
        // it exists is only found out when the body is written.
        Element element = new Element();
        element.name = key;
        element.value = file;
        element.fileName = file.getName();
        elements.add(element);
        return this;
    }

    @Override
    public Uploader addBytes(String key, byte[] bytes, int offset, int length, String fileName) {
        // Only a sub-range is copied: offset 2 and length 3 on a 10-byte array store a new 3-byte
        // array holding bytes 2 to 4, while a full-range request stores the array as given.
        if (offset != 0 || length != bytes.length) {
            byte[] data = new byte[length];
            System.arraycopy(bytes, offset, data, 0, data.length);
            bytes = data;
        }
        Element element = new Element();
        element.name = key;
        element.value = bytes;
        element.fileName = fileName;
        // A byte part always gets a file name, so it is sent as a file field rather than a plain
        // value.
        if (element.fileName == null || element.fileName.length() < 1) {
            element.fileName = "undefine";
        }
        elements.add(element);
        return this;
    }

    @Override
    public Uploader addString(String key, String value) {
        // No file name is set, so the part goes out as an ordinary form field.
        Element element = new Element();
        element.name = key;
        element.value = value;
        elements.add(element);
        return this;
    }

    @Override
    public synchronized void upload(final String uploadUrl, final Listener listener) {
        // Throws rather than queueing when an earlier upload has not yet finished.
        checkNotUploading();

        if (!isNetworkAvailable(context)) {
            notifyError(listener, ErrorCode.NETWORK_NOT_AVAILABLE, -1);
            return;
        }

        // A fresh client per upload also gives a fresh retry counter in its interceptor.
        final OkHttpClient client = createHttpClient();
        if (client == null) {
            notifyError(listener, ErrorCode.HTTP_ERROR, -1);
            return;
        }

        final Request.Builder builder = new Request.Builder().url(uploadUrl);
        final MultipartBody postBody = buildBody(listener);
        if (!TextUtils.isEmpty(cookie)) {
            builder.header("Cookie", cookie);
        }

        // buildBody wraps its failures in RuntimeException, so this throw happens before the
        // uploading flag is set.
        if (postBody == null) {
            throw new RuntimeException("Empty uploadPic data.");
        }
        // Reached only after the early returns above, each of which has already reported an error
        // and called reset.
        uploading = true;
        cancelled = false;

        // The network call blocks, so it runs off the calling thread; results come back through
        // the handler.
        AppExecutors.getInstance().getNetworkIO().execute(new Runnable() {
            @Override
            public void run() {
                doUpload(listener, builder, postBody, client);
            }
        });
    }

    /**
     * Executes the call synchronously, reads the whole response body as text, and maps the outcome
     * or the exception to one success or error notification.
     */
    private void doUpload(final Listener listener, Request.Builder builder, final MultipartBody postBody, final OkHttpClient client) {
        notifyStart(listener);
        try {
            builder.post(postBody);
            // Stored on the instance while the call runs; reset clears it.
            call = client.newCall(builder.build());
            Response execute = call.execute();
            int code = execute.code();
            String body = readBody(execute);
            // Only status 200 counts as success; any other code the interceptor finally returns,
            // other 2xx codes included, is reported as HTTP_ERROR with that code.
            if (code == HttpURLConnection.HTTP_OK) {
                notifySuccess(listener, extractHeaders(execute), body);
            } else {
                TLog.e("DefaultUploaderV2", " on upload fail : status code = " + code + "\n" + body);
                notifyError(listener, ErrorCode.HTTP_ERROR, code);
            }
        } catch (FileNotFoundException e) {
            notifyError(listener, ErrorCode.FILE_NOT_FIND, -1);
            TLog.e("DefaultUploaderV2", "file not find", e);
        } catch (Exception io) {
            // The cancel flag is checked first, so any failure after cancellation is reported as
            // CANCEL whatever its cause.
            if (cancelled) {
                notifyError(listener, ErrorCode.CANCEL, -1);
                TLog.e("DefaultUploaderV2", "cancel download");
            } else if (io.getCause() instanceof FileNotFoundException) {
                notifyError(listener, ErrorCode.FILE_NOT_FIND, -1);
                TLog.e("DefaultUploaderV2", "file not find", io);
            } else {
                TLog.e("DefaultUploaderV2", "download error: ", io);
                notifyError(listener, ErrorCode.NETWORK_ERROR, -1);
            }
        }
    }

    /**
     * Called after each success or error is posted, which allows the next upload to start.
     */
    private synchronized void reset() {
        call = null;
        uploading = false;
    }

    private synchronized boolean isCancelled() {
        return cancelled;
    }

    /**
     * Converts bytes written to a percentage on the handler thread, e.g. 20480 of 50000 gives
     * 40.96; values above 100 are capped.
     */
    private void notifyProgress(final Listener listener, final long written, final long total) {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    double progress = (written / (double) total) * 100;
                    progress = progress > 100 ? 100 : progress;
                    listener.onProgress((float) progress);
                }
            });
        }
    }

    /**
     * Posts the callback, then resets at once on the current thread, so a new upload may start
     * before the listener has run.
     */
    private void notifyError(final Listener listener, final ErrorCode error, final int code) {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(error, code);
                }
            });
        }
        reset();
    }

    private void notifyStart(final Listener listener) {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart();
                }
            });
        }
    }

    private void notifySuccess(final Listener listener, final Map<String, String> headers, final String body) {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(headers, body);
                }
            });
        }
        reset();
    }

    /**
     * Appends the current charset name, restoring the UTF-8 default if charset is null, e.g.
     * multipart/form-data; charset=UTF-8.
     */
    private MediaType parseMediaType(String contentType) {
        if (charset == null) {
            charset = DEFAULT_CHARSET;
        }
        return MediaType.parse(contentType + "; charset=" + charset.name());
    }

    private MultipartBody buildBody(final Listener listener) {
        // The boundary is a fixed string, so every request uses the same separator.
        MultipartBody.Builder builder = new MultipartBody.Builder("AaB03x");
        builder.setType(parseMediaType("multipart/form-data"));
        try {
            // Each element becomes one form part in insertion order; a value of any other type is
            // skipped without error.
            for (Element element : elements) {
                /**
                 * add String
                 */
                if (element.value instanceof String) {
                    String value = (String) element.value;
                    RequestBody body = RequestBody.create(parseMediaType("text/plain"), value);
                    builder.addFormDataPart(element.name, element.fileName, body);
                } else if (element.value instanceof byte[]) {
                    byte[] bytes = (byte[]) element.value;
                    ByteArrayRequestBody body = new ByteArrayRequestBody(bytes, listener, charset);
                    builder.addFormDataPart(element.name, element.fileName, body);
                } else if (element.value instanceof File) {
                    FileRequestBody body = new FileRequestBody((File) element.value, listener, charset);
                    builder.addFormDataPart(element.name, element.fileName, body);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return builder.build();
    }

    private void checkNotUploading() {
        if (isUploading()) {
            throw new RuntimeException("uploader is uploading. you must cancel() first before uploadPic a new task.");
        }
    }

    /**
     * Reads the whole response body into memory in 5 KiB reads and decodes it with the charset
     * from Content-Type, or UTF-8 when none is given; a missing body yields an empty string. Both
     * streams are closed even if a read fails.
     */
    protected String readBody(Response conn) throws IOException {
        if (conn == null || conn.body() == null) {
            return "";
        }

        InputStream is = conn.body().byteStream();
        if (is == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(10240);
        final byte[] buffer = new byte[5120];
        int readCount;
        try {
            while (true) {
                if (-1 == (readCount = is.read(buffer))) {
                    break;
                }
                baos.write(buffer, 0, readCount);
            }
        } finally {
            closeQuietly(baos);
            closeQuietly(is);
        }
        MediaType contentType = conn.body().contentType();
        Charset charset = contentType != null ? contentType.charset() : null;
        String charsetName = charset != null ? charset.name() : "utf8";
        return new String(baos.toByteArray(), charsetName);
    }

    /**
     * Keeps only the first value of each header name, so with two Set-Cookie headers only the
     * first reaches onSuccess.
     */
    public Map<String, String> extractHeaders(Response conn) {
        final Headers headers = conn.headers();
        final Map<String, String> result = new HashMap<>();
        if (headers != null && headers.size() > 0) {
            Set<String> names = headers.names();
            for (String name : names) {
                final List<String> values = headers.values(name);
                if (!CollectionUtils.isEmpty(values)) {
                    result.put(name, values.get(0));
                }
            }
        }
        return result;
    }

    /**
     * Builds a client on the platform's default trust store and OkHttp's hostname checks; any
     * setup failure is logged and gives null, which upload reports as HTTP_ERROR with status -1.
     */
    private OkHttpClient createHttpClient() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Exactly one X509 trust manager is needed because sslSocketFactory takes it alongside
            // the socket factory; otherwise the IllegalStateException is caught below.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(true)
                    .sslSocketFactory(sslSocketFactory, trustManager)
                    .hostnameVerifier(OkHostnameVerifier.INSTANCE);

            // Reissues the same request while the response is not 2xx, closing each failed
            // response first; with maxRetries 3 that is at most four attempts. Each attempt writes
            // the body again, so progress restarts from zero.
            builder.addInterceptor(new Interceptor() {
                int retries = 0;

                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    Response response = chain.proceed(request);
                    while (!response.isSuccessful() && retries < maxRetries) {
                        retries++;
                        response.close();
                        response = chain.proceed(request);
                    }
                    return response;
                }
            });
            return builder.build();
        } catch (NoSuchAlgorithmException e) {
            TLog.e("DefaultUploaderV2", "create uploader okhttpclient err : NoSuchAlgorithmException , " + e.getMessage());
        } catch (KeyManagementException e) {
            TLog.e("DefaultUploaderV2", "create uploader okhttpclient err : KeyManagementException , " + e.getMessage());
        } catch (KeyStoreException e) {
            TLog.e("DefaultUploaderV2", "create uploader okhttpclient err : KeyStoreException , " + e.getMessage());
        } catch (IllegalStateException e) {
            TLog.e("DefaultUploaderV2", "create downloader okhttpclient err : IllegalStateException , " + e.getMessage());
        }
        return null;
    }

    /**
     * Does nothing for null and ignores an IOException from close.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }


    /**
     * 检查网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        // True as soon as any network the system lists reports itself available; false when the
        // service or the list is missing.
        final ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != connectivity) {
            final NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (null != info) {
                for (int i = 0; i < info.length; i++) {
                    // 如果联网状态为true则执行
                    if (info[i].isAvailable()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 需要上传的元素
     */
    private static class Element {
        String name;
        Object value;//File, byte[] or String
        /**
         * Stays null for string parts, which decides whether a part is sent as a file.
         */
        String fileName;
    }

    /**
     * Streams a byte array as an octet-stream part, giving its exact length and reporting progress
     * per 20 KiB chunk.
     */
    class ByteArrayRequestBody extends RequestBody {
        Listener listener;
        byte[] bytes;
        Charset charset;

        public ByteArrayRequestBody(byte[] bytes, Listener listener) {
            this(bytes, listener, null);
        }

        public ByteArrayRequestBody(byte[] bytes, Listener listener, Charset charset) {
            this.bytes = bytes;
            this.listener = listener;
            this.charset = charset != null ? Charset.forName("utf8") : charset;
        }

        @Override
        public MediaType contentType() {
            // The content type uses the outer uploader's charset, not this body's field.
            return MediaType.parse("application/octet-stream" + "; charset=" + DefaultUploaderV2.this.charset.name());
        }

        @Override
        public long contentLength() {
            return bytes != null ? bytes.length : 0;
        }

        /**
         * Exceptions are caught, printed and rethrown unchecked, so they reach doUpload as the
         * cause.
         */
        @Override
        public void writeTo(BufferedSink sink) {
            long total = contentLength();
            long tatolRead = 0;

            ByteArrayInputStream is = null;
            Source source = null;
            try {
                is = new ByteArrayInputStream(bytes);
                source = Okio.source(is);
                Buffer buf = new Buffer();
                // A 50000-byte array is written as 20480, 20480 and 9040 bytes, reporting 40.96,
                // 81.92 and 100 percent.
                for (long readCount = 0; (readCount = source.read(buf, 1024 * 20)) != -1; ) {
                    // The chunk just read is dropped on cancel, so the sink gets fewer bytes than
                    // contentLength announced.
                    if (isCancelled()) {
                        break;
                    }
                    sink.write(buf, readCount);
                    tatolRead = tatolRead + readCount;
                    notifyProgress(listener, tatolRead, total);
                }
                // On cancel the sink is closed instead of flushed.
                if (isCancelled()) {
                    Utils.closeQuietly(sink);
                } else {
                    sink.flush();
                }

            } catch (Throwable e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            } finally {
                Utils.closeQuietly(is);
                Utils.closeQuietly(source);
            }
        }
    }

    /**
     * Streams a file in the same chunked way; the length is read before the file is opened, and a
     * missing file fails in Okio.source with a FileNotFoundException that reaches doUpload wrapped
     * in a RuntimeException.
     */
    class FileRequestBody extends RequestBody {
        Listener listener;
        File file;
        Charset charset;

        public FileRequestBody(File file, Listener listener) {
            this(file, listener, null);
        }

        public FileRequestBody(File file, Listener listener, Charset charset) {
            this.file = file;
            this.listener = listener;
            // Falls back to UTF-8 when no charset is passed.
            this.charset = charset == null ? Charset.forName("utf8") : charset;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse("application/octet-stream" + "; charset=" + charset.name());
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) {
            long total = contentLength();
            long tatolRead = 0;
            Source source = null;
            try {
                source = Okio.source(file);
                Buffer buf = new Buffer();
                for (long readCount = 0; (readCount = source.read(buf, 1024 * 20)) != -1; ) {
                    if (isCancelled()) {
                        break;
                    }
                    sink.write(buf, readCount);
                    tatolRead = tatolRead + readCount;
                    notifyProgress(listener, tatolRead, total);
                }

                if (isCancelled()) {
                    Utils.closeQuietly(sink);
                } else {
                    sink.flush();
                }

            } catch (Throwable e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            } finally {
                Utils.closeQuietly(source);
            }
        }
    }

}
