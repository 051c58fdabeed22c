package com.tencent.component.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;

import com.tencent.component.utils.SecurityUtil;
import com.tencent.component.utils.thread.ThreadPool;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 图片加载器：图片来自网络（http/https，下载到磁盘缓存）或本地文件，解码后放入内存缓存。
 * 回调都在主线程
 */
public class ImageLoader {

    /**
     * 图片加载过程的回调，在主线程执行
     */
    public interface ImageLoadListener {

        void onImageLoaded(String url, Drawable drawable, Options options);

        void onImageFailed(String url, Options options);

        void onImageCanceled(String url, Options options);

        void onImageProgress(String url, float progress, Options options);
    }

    /**
     * 解码参数：裁剪尺寸（按其缩小采样）与位图格式
     */
    public static class Options {

        public int clipWidth = -1;

        public int clipHeight = -1;

        public Bitmap.Config bitmapConfig;

        // 只取内存缓存中的图片，不在缺失时加载
        public boolean justMemoryCache;

        public void setClipSize(int width, int height) {
            clipWidth = width;
            clipHeight = height;
        }

        public void setBitmapConfig(Bitmap.Config config) {
            bitmapConfig = config;
        }

        String key(String url) {
            return url + "#" + clipWidth + "x" + clipHeight + "#" + bitmapConfig;
        }
    }

    private static final int MEMORY_CACHE_SIZE = 8 * 1024 * 1024;

    private static final int BUFFER_SIZE = 8192;

    private static volatile ImageLoader sInstance;

    private final File cacheDir;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final LruCache<String, Drawable> memoryCache = new LruCache<String, Drawable>(MEMORY_CACHE_SIZE) {
        @Override
        protected int sizeOf(String key, Drawable value) {
            if (value instanceof BitmapDrawable && ((BitmapDrawable) value).getBitmap() != null) {
                return ((BitmapDrawable) value).getBitmap().getByteCount();
            }
            return 1;
        }
    };

    // 正在加载的图片及等待其结果的回调
    private final HashMap<String, ArrayList<ImageLoadListener>> pending = new HashMap<String, ArrayList<ImageLoadListener>>();

    private ImageLoader(Context context) {
        cacheDir = new File(context.getCacheDir(), "image");
    }

    public static ImageLoader getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ImageLoader.class) {
                if (sInstance == null) {
                    sInstance = new ImageLoader(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return sInstance;
    }

    public Drawable loadImage(String url, ImageLoadListener listener) {
        return loadImage(url, listener, null);
    }

    /**
     * 已在内存缓存中的图片直接返回；否则返回null，在后台加载并回调listener
     */
    public Drawable loadImage(final String url, ImageLoadListener listener, Options options) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        final Options opts = options != null ? options : new Options();
        final String key = opts.key(url);
        Drawable cached = memoryCache.get(key);
        if (cached != null) {
            return cached;
        }
        if (opts.justMemoryCache) {
            return null;
        }
        synchronized (pending) {
            ArrayList<ImageLoadListener> listeners = pending.get(key);
            if (listeners != null) {
                listeners.add(listener);
                return null;
            }
            listeners = new ArrayList<ImageLoadListener>();
            listeners.add(listener);
            pending.put(key, listeners);
        }
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Drawable drawable = null;
                try {
                    File file = fetch(url, opts, key);
                    if (file != null) {
                        drawable = decode(file, opts);
                    }
                } catch (Throwable e) {
                    drawable = null;
                }
                if (drawable != null) {
                    memoryCache.put(key, drawable);
                }
                deliver(url, key, drawable, opts);
            }
        });
        return null;
    }

    public void cancel(String url, ImageLoadListener listener, Options options) {
        if (url == null) {
            return;
        }
        String key = (options != null ? options : new Options()).key(url);
        synchronized (pending) {
            ArrayList<ImageLoadListener> listeners = pending.get(key);
            if (listeners != null) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * 图片的本地文件：本地路径直接返回，网络图片返回已下载的缓存文件，没有则返回null
     */
    public File getImageFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        File file = isNetworkUrl(url) ? cacheFile(url) : localFile(url);
        return file.exists() ? file : null;
    }

    public void clearMemoryCache() {
        memoryCache.evictAll();
    }

    public void clearDiskCache() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private void deliver(final String url, String key, final Drawable drawable, final Options options) {
        final ArrayList<ImageLoadListener> listeners;
        synchronized (pending) {
            listeners = pending.remove(key);
        }
        if (listeners == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ImageLoadListener listener : listeners) {
                    if (listener == null) {
                        continue;
                    }
                    if (drawable != null) {
                        listener.onImageLoaded(url, drawable, options);
                    } else {
                        listener.onImageFailed(url, options);
                    }
                }
            }
        });
    }

    private void progress(final String url, String key, final float value, final Options options) {
        final ArrayList<ImageLoadListener> listeners;
        synchronized (pending) {
            ArrayList<ImageLoadListener> current = pending.get(key);
            listeners = current != null ? new ArrayList<ImageLoadListener>(current) : null;
        }
        if (listeners == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ImageLoadListener listener : listeners) {
                    if (listener != null) {
                        listener.onImageProgress(url, value, options);
                    }
                }
            }
        });
    }

    private File fetch(String url, Options options, String key) throws Exception {
        if (!isNetworkUrl(url)) {
            File file = localFile(url);
            return file.exists() ? file : null;
        }
        File file = cacheFile(url);
        if (file.exists()) {
            return file;
        }
        cacheDir.mkdirs();
        File temp = new File(cacheDir, file.getName() + "." + Thread.currentThread().getId() + ".tmp");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        InputStream in = null;
        OutputStream out = null;
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            int total = connection.getContentLength();
            in = connection.getInputStream();
            out = new FileOutputStream(temp);
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            int done = 0;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    progress(url, key, (float) done / total, options);
                }
            }
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
            connection.disconnect();
        }
        if (!temp.renameTo(file)) {
            temp.delete();
        }
        return file.exists() ? file : null;
    }

    private static Drawable decode(File file, Options options) throws IOException {
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        if (options.clipWidth > 0 && options.clipHeight > 0) {
            decodeOptions.inJustDecodeBounds = true;
            decodeStream(file, decodeOptions);
            int sampleSize = 1;
            while (decodeOptions.outWidth / (sampleSize * 2) >= options.clipWidth
                    && decodeOptions.outHeight / (sampleSize * 2) >= options.clipHeight) {
                sampleSize *= 2;
            }
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = sampleSize;
        }
        if (options.bitmapConfig != null) {
            decodeOptions.inPreferredConfig = options.bitmapConfig;
        }
        Bitmap bitmap = decodeStream(file, decodeOptions);
        return bitmap != null ? new BitmapDrawable(null, bitmap) : null;
    }

    private static Bitmap decodeStream(File file, BitmapFactory.Options decodeOptions) throws IOException {
        InputStream in = new BufferedInputStream(new FileInputStream(file), BUFFER_SIZE);
        try {
            return BitmapFactory.decodeStream(in, null, decodeOptions);
        } finally {
            in.close();
        }
    }

    private File cacheFile(String url) {
        return new File(cacheDir, SecurityUtil.digest(url));
    }

    private static File localFile(String url) {
        return new File(url.startsWith("file://") ? url.substring("file://".length()) : url);
    }

    private static boolean isNetworkUrl(String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }
}
