/*
 * Downloads a captcha image over HTTP on a new thread per request and reports the decoded bitmap
 * and the verifysession cookie value through OnRequestImageValidateCodeListener. A single lazily
 * created instance holds the application context. ImageRequestTask performs the GET, decodes the
 * body as a bitmap and scans Set-Cookie headers, then posts a success or error task to a
 * main-looper handler. Error code 1 means a protocol or I/O failure, and 2 a non-200 status.
 */
package com.tencent.gamejoy.ui.imagevalidate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.component.utils.HttpUtil;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;

@SuppressWarnings("deprecation")
public class ImageValidateManager {
    static final String TAG = ImageValidateManager.class.getSimpleName();
    private Context appContext;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static ImageValidateManager instance;

    /**
     * Only the first caller's context is kept; contexts passed later are ignored.
     */
    public static ImageValidateManager getInstance(Context ctx) {
        if (instance == null) {
            synchronized (ImageValidateManager.class) {
                if (instance == null) {
                    instance = new ImageValidateManager(ctx.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private ImageValidateManager(Context ctx) {
        appContext = ctx.getApplicationContext();
    }

    public void requestImageValidateCode(OnRequestImageValidateCodeListener listener) {
        // Appending Math.random() makes each call's URL differ, such as ending in &0.8125. Each
        // call starts its own thread.
        new Thread(new ImageRequestTask(appContext, "http://captcha.example/getimage?aid=YOUR_APP_ID&" + Math.random(), listener)).start();
    }

    public interface OnRequestImageValidateCodeListener {
        void onImageLoaded(Bitmap bitmap, String verifySession);

        /**
         * Receives 1 for a protocol or I/O exception, or 2 for any HTTP status other than 200.
         */
        void onError(int error);
    }

    /**
     * 请求验证码的图片。
     */
    static class ImageRequestTask implements Runnable {
        private String url;
        private Context context;
        /**
         * Results are posted through this handler so they arrive on the main thread.
         */
        private Handler mainHandler = new Handler(Looper.getMainLooper());
        OnRequestImageValidateCodeListener listener;

        public ImageRequestTask(Context context, String url, OnRequestImageValidateCodeListener listener) {
            this.context = context;
            this.url = url;
            this.listener = listener;
        }

        @Override
        public void run() {
            try {
                HttpResponse resp = HttpUtil.executeHttpGet(context, url);
                int state = resp.getStatusLine().getStatusCode();
                Log.d(TAG, "onRequestComplete state:" + state);
                // On 200 both extractions run and success is reported even if either returns null,
                // for an undecodable body or a missing cookie.
                if (state == HttpStatus.SC_OK) {
                    Bitmap bitmap = extractBitmap(resp);
                    String verifySession = extractVerifySession(resp);
                    notifySuccess(bitmap, verifySession);
                } else {
                    notifyError(2);
                }
            } catch (ClientProtocolException e) {
                notifyError(1);
            } catch (IOException e) {
                notifyError(1);
            }
        }

        private void notifyError(int error) {
            mainHandler.post(new ErrorNotifyTask(this, error));
        }

        private void notifySuccess(Bitmap bitmap, String verifySession) {
            mainHandler.post(new SuccessNotifyTask(this, bitmap, verifySession));
        }

        /**
         * Returns null when decoding fails or the stream throws; the stream is closed and the
         * entity consumed only on the normal path.
         */
        private static Bitmap extractBitmap(HttpResponse resp) {
            try {
                HttpEntity entity = resp.getEntity();
                // decode the body and ensure it is fully consumed
                InputStream is = entity.getContent();
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                is.close();
                entity.consumeContent();
                return bitmap;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Checks headers in order and returns the first non-empty verifysession value from any
         * Set-Cookie header, or null if none has one.
         */
        private static String extractVerifySession(HttpResponse resp) {
            Header[] header = resp.getAllHeaders();
            for (int i = 0; i < header.length; i++) {
                Header h = header[i];
                if ("Set-Cookie".equalsIgnoreCase(h.getName())) {
                    String verifysession = parseVerifySession(h.getValue());
                    if (!TextUtils.isEmpty(verifysession)) {
                        return verifysession;
                    }
                }
            }
            return null;
        }

        /**
         * Splits on ';', trims each field and splits it on '='. For example, 'verifysession=ab12;
         * Path=/' yields 'ab12'. The key match ignores case. 'verifysession=' splits to one part
         * and is skipped, and a value like 'a=b' returns only 'a'.
         */
        private static String parseVerifySession(String cookie) {
            if (cookie == null || cookie.length() == 0) {
                return null;
            }
            String[] fields = cookie.split(";");
            for (int i = 0; i < fields.length; i++) {
                String cookieField = fields[i] != null ? fields[i].trim() : "";
                String[] paire = cookieField.split("=");
                if (paire.length < 2) {
                    continue;
                }
                String key = paire[0];
                String value = paire[1];
                if ("verifysession".equalsIgnoreCase(key)) {
                    return value;
                }
            }
            return null;
        }
    }
}
