/*
 * Loads images into ImageViews and Handlers through a chain of sources: an in-memory bitmap cache,
 * then cached files, then a network download or an installed package's icon. A request goes onto
 * the decode queue, and DecodeThread either reads the cached file or passes the URL to the
 * download or local-icon queue. Results from both of those paths come back through
 * onDownloadIconFinish, which decodes the bytes, caches the bitmap in memory and queues a file
 * write. Four worker threads each wait on their own lock object, and the matching enqueue method
 * wakes its thread after adding to a shared Vector.
 */
package com.tencent.gamejoy.controller;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.tencent.component.app.ExceptionManager;
import com.tencent.component.utils.collections.EqualWeakReference;
import com.tencent.component.utils.collections.MultiConcurrentHashMap;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.net.http.HttpThreadPoolController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * One shared instance comes from getInstance; the constructor starts worker threads, so creating
 * it has side effects.
 */
public class IconManager {

    private static final String TAG = IconManager.class.getSimpleName();
    /**
     * Volatile so that the unlocked check in getInstance sees a fully constructed manager.
     */
    private static volatile IconManager instance = null;
    private Context context = null;

    /** 线程同步以防止队列数据的并发访问问题 */
    private Object decodeLock = new Object();
    private Object writeLock = new Object();
    private Object requestLock = new Object();
    private Object localIconLock = new Object();

    /** 解码线程 */
    private DecodeThread decodeThread = null;
    /** 图片下载线程 */
    private DownloadRequestThread downloadRequestThread = null;
    /** 文件写入线程 */
    private FileWriteThread fileWriteThread = null;
    /** 获取本地icon线程 */
    private LocalIconThread localIconThread = null;

    /** key为下载url, value为加载图片的handler */
    private MultiConcurrentHashMap handlers = new MultiConcurrentHashMap();
    /**
     * Per-URL inSampleSize taken from the view's tag_insimple tag in bindView;
     * onDownloadIconFinish removes it as it decodes, so it applies to one download.
     */
    private Map sampleSizes = new ConcurrentHashMap();
    /**
     * Per-URL Point taken from the tag_min_size tag; it is used only when no sample size is set
     * for the URL, to derive one from the image bounds.
     */
    private Map minSizes = new ConcurrentHashMap();
    /** 保存正在下载的url */
    private Vector downloadingUrls = new Vector();
    /** 存放url的下载请求队列，防止重复请求下载 */
    private Vector requestQueue = new Vector();
    /**
     * Package names waiting for LocalIconThread to read the installed app's icon.
     */
    private Vector localIconQueue = new Vector();
    /** 存放等待解码的url */
    private Vector decodeQueue = new Vector();
    /** 存放等待解码图片的文件路径 */
    private Map decodePaths = new ConcurrentHashMap();
    /** 存放等待写入文件的url */
    private Vector writeQueue = new Vector();
    /** 存放等待写入文件的bytes */
    private Map writeData = new ConcurrentHashMap();
    /** 存放需要加载图片的imageview与其url */
    private final ConcurrentHashMap viewUrls = new ConcurrentHashMap();
    /**
     * Set by setNetworkState: false only for network type 0, true for every other type.
     */
    private boolean loadingEnabled = true;
    /** 存放下载task的请求id */
    private Map downloadIds = new ConcurrentHashMap();
    private Bitmap defaultIcon = null;
    private Bitmap loadingIcon = null;
    private Bitmap errorIcon = null;
    private Bitmap emptyIcon = null;
    private Bitmap fallbackIcon = null;
    private Bitmap placeholderIcon = null;

    // 图片内置内存缓存
    private static BitmapMemoryCache bitmapCache = null;
    /**
     * Guards the lazy creation of the static cache in getMemoryCache, so the cache is shared at
     * class level.
     */
    private static Object cacheLock = new Object();

    /**
     * URLs of requests answered through notifyBytesLoaded and deliverError, which remove them;
     * isRequesting checks this list.
     */
    ArrayList activeRequests = new ArrayList();
    /**
     * Per-URL border width; when one is present, BitmapMemoryCache.put rounds the bitmap with a
     * grey border and ignores cornerRadii and scaleFactors.
     */
    private Map borderWidths = new ConcurrentHashMap();
    /** 加载图片的消息 */
    private UiMessageHandler messageHandler = new UiMessageHandler();
    /**
     * Per-URL corner radius for rounding, used only when no border width is set for the URL.
     */
    private Map cornerRadii = new ConcurrentHashMap();
    /**
     * Only the presence of a value matters here: put then adds a round shadow whose size comes
     * from the bitmap itself.
     */
    private Map scaleFactors = new ConcurrentHashMap();
    /**
     * URLs whose next cached bitmap gets its border cropped; put removes each URL after one use.
     */
    private Vector grayUrls = new Vector();

    // 内存缓存中小图和大图（图片大于400*400）的数量上限
    public static int maxMemoryCacheSize = 300;
    public static int maxLargeCacheSize = 15;

    static {
        // The limits scale with DLApp.getMaxMemoryMb() against a baseline of 64: with 128 they
        // become 300*128/64 = 600 and 15*128/64 = 30. The product is formed before dividing, so
        // the integer math keeps the fraction.
        maxMemoryCacheSize = (int) (DLApp.getMaxMemoryMb() * maxMemoryCacheSize / 64);
        maxLargeCacheSize = (int) (DLApp.getMaxMemoryMb() * maxLargeCacheSize / 64);
        // Floors keep small heaps usable: with 16, the large limit would be 15*16/64 = 3 and is
        // raised to 5, while the small limit of 75 stays.
        if (maxLargeCacheSize < 5)
            maxLargeCacheSize = 5;
        if (maxMemoryCacheSize < 50)
            maxMemoryCacheSize = 50;
        RLog.verbose(TAG, " init max icon num " + maxMemoryCacheSize + "  " + maxLargeCacheSize);
    }

    /**
     * Runs once through getInstance. It starts the decode, file-write, download-request and
     * local-icon threads, which block on their locks until work is queued, and then calls
     * startPreload.
     */
    private IconManager() {
        this.context = DLApp.getAppContext();

        // 解码线程
        this.decodeThread = new DecodeThread("DecoderThread");
        this.decodeThread.start();
        // 文件写入线程
        this.fileWriteThread = new FileWriteThread("DecoderThread");
        this.fileWriteThread.start();
        // 下载请求线程
        this.downloadRequestThread = new DownloadRequestThread("DecoderThread");
        this.downloadRequestThread.start();
        // 获取安装的apk的icon线程
        this.localIconThread = new LocalIconThread("GetLocalIconThread");
        this.localIconThread.start();

        this.startPreload();
    }

    /**
     * Encodes a lossless PNG into memory; closing a ByteArrayOutputStream keeps its buffer, so
     * toByteArray still returns the bytes.
     */
    private byte[] bitmapToPng(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        try {
            baos.flush();
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return baos.toByteArray();
    }

    /**
     * Skips a package name that is already queued; the notify wakes LocalIconThread only if it is
     * waiting, and the thread rechecks the queue size under the lock before waiting again.
     */
    private void enqueueLocalIcon(String appId) {
        if (!localIconQueue.contains(appId)) {
            localIconQueue.add(appId);
            synchronized (localIconLock) {
                localIconLock.notify();
            }
        }
    }

    /**
     * Creates the shared cache lazily under cacheLock, so first calls from worker threads and the
     * UI thread all get the same object.
     */
    private BitmapMemoryCache getMemoryCache() {
        synchronized (cacheLock) {
            if (bitmapCache == null) {
                bitmapCache = new BitmapMemoryCache();
            }
            return bitmapCache;
        }
    }

    /**
     * Adds the URL and its file name only when the URL is not queued yet, and wakes DecodeThread
     * only then; a duplicate call keeps the first path.
     */
    private void enqueueDecode(String url, String path) {
        boolean boolen = false;
        if (!decodeQueue.contains(url)) {
            decodeQueue.add(url);
            decodePaths.put(url, path);
            boolen = true;
        }
        if (boolen)
            synchronized (decodeLock) {
                decodeLock.notify();
            }
    }

    /**
     * 获取图片缓存目录
     * 
     * @param b true返回大图的目录，false返回小图的
     * @return 图片缓存目录
     */
    static String getIconCacheDir(boolean b) {
        // Files of 50 KB or more go to one root and smaller ones to the other, as chosen in
        // writeCacheFile; DecodeThread tries the small directory first.
        return b ? DownloadPath.getRootPath(120000) : DownloadPath
                .getRootPath(110000);
    }

    /**
     * Double-checked locking on the TAG string; the volatile instance field makes the unlocked
     * first check safe to read.
     */
    protected static IconManager getInstance() {
        if (peekInstance() == null) {
            synchronized (TAG) {
                if (peekInstance() == null) {
                    setInstance(new IconManager());
                }
            }
        }
        return peekInstance();
    }

    /**
     * On a memory-cache hit, returns the bitmap at once and also sets it on the view. Otherwise it
     * returns null and binds the view to the URL, even when downloadIfAbsent is false, so a later
     * load of the same URL by any caller still fills the view.
     */
    public Bitmap loadIcon2(String url, ImageView imageView, long timeNeeds, Handler handler, boolean downloadIfAbsent) {
        Bitmap bitmap = null;
        if (url != null) {
            if (!url.startsWith("http://"))
                RLog.error(TAG, "url invalid:" + url);
            bitmap = getMemoryCache().get(url);
            if (bitmap != null) {
                if (imageView != null)
                    imageView.setImageBitmap(bitmap);
                // Drops any older binding, so a pending load for another URL cannot overwrite the
                // bitmap just set.
                cancelLoad(imageView);
            } else {
                // Handlers are held weakly, so one can be collected while its load is pending;
                // notifyLoaded skips cleared references.
                WeakReference handlerRef = new WeakReference(handler);
                if (imageView != null)
                    bindView(url, imageView, handlerRef);
                if (downloadIfAbsent) // 如果缓存中没有图片
                {
                    // 如果指定了下载则下载
                    if (decodeQueue.contains(url)) {
                        if (handler != null) {
                            handlers.add(url, handlerRef);
                        }
                    } else {
                        if (handler != null) {
                            handlers.add(url, handlerRef);
                        }
                        // For http URLs the file name has its slashes replaced, so DecodeThread
                        // resolves it against the cache directories.
                        String path = urlToFileName(url);
                        enqueueDecode(url, path);
                    }
                }
            }
        }
        return bitmap;
    }

    /**
     * 将图片写入文件缓存
     * 
     * @param url 图片的url
     * @param byteArray 图片的bytes
     */
    private void enqueueWrite(String url, byte[] byteArray) {
        // If the URL is already queued, its first bytes are kept and these are dropped; the writer
        // is woken either way.
        if (!writeQueue.contains(url)) {
            writeQueue.add(url);
            writeData.put(url, byteArray);
        }
        synchronized (writeLock) {
            writeLock.notify();
        }
    }

    /**
     * 将图片写入缓存文件
     * 
     * @param strURL 图片的url
     * @param byteArray 图片的bytes
     */
    private void writeCacheFile(String strURL, byte[] byteArray) {
        // The target directory depends on payload size, not on the URL, so DecodeThread must probe
        // both directories.
        String filename = urlToFileName(strURL);
        FileOutputStream output = null;
        String urlPath;
        String urlFilename;

        // Payloads under 51200 bytes go to the small-icon directory; for example, a 60000-byte
        // payload goes to the large one.
        if (byteArray.length < 50 * 1024) {
            urlPath = getIconCacheDir(false);
            urlFilename = urlPath + filename;
        } else {
            urlPath = getIconCacheDir(true);
            urlFilename = urlPath + filename;
        }
        try {
            File path = new File(urlPath);
            if (!path.exists()) {
                path.mkdirs();
            }
            File objfile = new File(urlFilename);
            // Deleting and then recreating the file means the append-mode stream below starts on
            // an empty file, so the write replaces any older content.
            if (objfile.exists()) {
                objfile.delete();
            }
            objfile.createNewFile();

            output = new FileOutputStream(objfile, true);
            output.write(byteArray);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (output != null)
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * 通知图片加载结果
     */
    private void notifyLoaded(String url, Bitmap bitmap) {
        // Builds a template message (what 1012, obj {url, bitmap}) and copies it with
        // Message.obtain(Message) for each handler, because one Message can be sent only once.
        Message requestMsg = Message.obtain();
        Object[] responseMsgData = new Object[]{
                url, bitmap
        };
        requestMsg.what = 1012;
        requestMsg.obj = responseMsgData;

        Object obj = handlers.get(url);
        ConcurrentLinkedQueue handlerQueue = null;
        if (obj != null)
            handlerQueue = (ConcurrentLinkedQueue) obj;

        // Registered handlers hear only about successes; for a null bitmap they get nothing, but
        // the UI message below is still posted.
        if (bitmap != null && handlerQueue != null) {
            WeakReference ref;
            Handler handler;
            for (Iterator it = handlerQueue.iterator(); it.hasNext();)
                if ((ref = (WeakReference) it.next()) != null && (handler = (Handler) ref.get()) != null)
                    handler.sendMessage(Message.obtain(requestMsg));

        }
        // Always posts MSG_ON_IMAGE_LOADED to the main thread, where loadPendingViews fills bound
        // views from the memory cache.
        if (messageHandler != null) {
            Message message = Message.obtain();
            message.what = 1;
            message.obj = url;
            messageHandler.send(message);
        }
    }

    /**
     * 给下载线程发送下载图片的消息 每个url只发送一次下载请求
     * 
     * @param url 下载图片的url
     */
    private void enqueueDownload(String url) {
        // downloadingUrls blocks a second fetch while one is in flight; finishing or failing
        // clears the mark, which allows a later retry.
        if (!downloadingUrls.contains(url)) {
            downloadingUrls.add(url);
            if (!requestQueue.contains(url)) {
                requestQueue.add(url);
                synchronized (requestLock) {
                    requestLock.notify();
                }
            }
        }
    }

    /**
     * 接收图片下载完成的通知
     * 
     * @param url 下载图片的url
     * @param byteArray 图片的bytes
     */
    public void onDownloadIconFinish(String url, byte[] byteArray) {
        RLog.verbose("ICONMANAGER", "onDownloadIconFinish, url:" + url);

        // Clearing the in-flight mark first lets the URL be requested again even if decoding below
        // fails.
        if (downloadingUrls.contains(url))
            downloadingUrls.remove(url);
        downloadIds.remove(url);

        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = null;
            // Decode options come from the view tags recorded in bindView: an explicit sample size
            // wins, otherwise a minimum size yields one. Both entries are removed here, so each
            // applies once.
            if (sampleSizes.containsKey(url)) {
                options = new BitmapFactory.Options();

                Integer intvalue = (Integer) sampleSizes.remove(url);
                options.inSampleSize = intvalue.intValue();
            } else if (minSizes.containsKey(url)) {
                Point point = (Point) minSizes.remove(url);
                BitmapFactory.Options ops = new BitmapFactory.Options();
                // This first pass reads only the dimensions and allocates no pixels.
                ops.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, ops);
                // Example: a point of (100, 100) and an image 300 high and 400 wide give i = 3 and
                // j = 4, and inSampleSize becomes 3, the smaller ratio.
                if (ops.outHeight > point.x || ops.outWidth > point.y) {
                    int i = (int) Math.floor((float) ops.outHeight / point.y);
                    int j = (int) Math.floor((float) ops.outWidth / point.x);
                    int k = i < j ? i : j;
                    options = new BitmapFactory.Options();
                    options.inSampleSize = k;
                }
            }
            // A URL containing "webp" after its first character is decoded by Tools.webpToBitmap,
            // which receives no options, so sample sizes do not apply to it.
            if (url.indexOf("webp") > 0)
                bitmap = Tools.webpToBitmap(byteArray);
            else
                bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
            // A null decode result is turned into an exception, so both kinds of failure share the
            // handler below.
            if (bitmap == null)
                throw new IllegalStateException("decode returned null, url:" + url);
        } catch (Throwable t) {
            t.printStackTrace();
            // Posts MSG_ON_ERROR so the main thread unbinds a view waiting on this URL;
            // notifyLoaded with null then only posts the UI refresh.
            Message msg = Message.obtain();
            msg.what = IconManager.UiMessageHandler.MSG_ON_ERROR;
            msg.obj = url;
            messageHandler.send(msg);

            if (downloadingUrls.contains(url))
                downloadingUrls.remove(url);
            notifyLoaded(url, null);
            return;
        }

        // put may round, shadow or crop the bitmap it stores, but the file gets the plain decoded
        // bitmap, so those effects are applied again each time the file is loaded.
        getMemoryCache().put(url, bitmap);
        byte[] array = encodeBitmap(bitmap, url);
        enqueueWrite(url, array);

        notifyLoaded(url, bitmap);
    }

    /**
     * URLs containing "jpg" in any letter case after the first character are saved as JPEG at
     * quality 90; all others are saved as lossless PNG.
     */
    private byte[] encodeBitmap(Bitmap bitmap, String url) {
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        byte[] array;
        if (url.toLowerCase().indexOf("jpg") > 0) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOS);
            array = byteArrayOS.toByteArray();
        } else {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOS);
            array = byteArrayOS.toByteArray();
        }
        return array;
    }

    /**
     * 接收图片下载失败的通知
     * 
     * @param url 下载图片的url
     * @param errorCode 下载图片失败的错误码
     * @param errorInfo 下载图片失败的错误信息
     */
    public void onDownloadIconException(String url, int errorCode, String errorInfo) {
        RLog.verbose("ICONMANAGER", "onDownloadIconException, url:" + url);

        // Clears the in-flight mark so the URL can be fetched again; notifyLoaded with null
        // reaches no handler but still triggers a main-thread refresh of bound views.
        if (downloadingUrls.contains(url))
            downloadingUrls.remove(url);
        downloadIds.remove(url);

        notifyLoaded(url, null);
    }

    /**
     * 设置网络状态
     * 
     * @param networkType 网络类型(0时停止加载;2时最大连接数减为3)
     * @param netType 未使用
     */
    public void setNetworkState(int networkType, String netType) {
        // The default is 6 connections: type 0 disables loading, type 2 keeps loading with 3
        // connections, and every other type enables loading with 6.
        int maxConnnect = 6;
        if (networkType == 0)
            loadingEnabled = false;
        else if (networkType == 1)
            loadingEnabled = true;
        else if (networkType == 2) {
            loadingEnabled = true;
            maxConnnect = 3;
        } else
            loadingEnabled = true;

        if (messageHandler != null) {
            Message msg = Message.obtain();
            msg.what = UiMessageHandler.MSG_CONNECT_CHANGE;
            msg.arg1 = maxConnnect;
            // Removing any pending resize before posting this one after 3000 ms collapses rapid
            // changes, so only the last state within 3 seconds resizes the pool, on the main
            // thread.
            messageHandler.cancelMessages(UiMessageHandler.MSG_CONNECT_CHANGE);
            messageHandler.sendDelayed(msg, 3000);
        }
    }

    /**
     * 启动后台线程
     */
    public void startPreload() {
        // The constructor calls this, so each instance starts one IconAnimationThread, which
        // receives this manager, when it is created.
        new IconAnimationThread(this).start();
    }

    /**
     * 文件数超过上限时清空缓存目录
     * 
     * @param path1 待删除的目录path1
     * @param num1 目录path1允许的最大文件个数
     * @param path2 待删除的目录path2
     * @param num2 目录path2允许的最大文件个数
     */
    void trimCacheDirs(String path1, int num1, String path2, int num2) {
        File path12 = new File(path1);
        File path22 = new File(path2);
        if (path12.exists() || path22.exists()) {
            File files1[] = path12.listFiles();
            File files2[] = path22.listFiles();
            // If either directory holds more files than its limit, both are emptied completely
            // rather than trimmed; for example, limits of 100 and 50 with 120 and 10 files delete
            // all 130.
            if (!(files1 != null && files1.length > num1 || files2 != null && files2.length > num2))
                return;
            deleteFiles(files1);
            deleteFiles(files2);
        }
    }

    /**
     * 获取url对应的文件名
     * 
     * @param url 图片的url
     * @return url对应的文件名
     */
    private static String urlToFileName(String url) {
        String filename;
        // Keys that are not http, such as package names, only have their dots replaced:
        // "com.example.app" becomes "com_example_app.qqmm".
        if (!url.startsWith("http:"))
            filename = url.replace(".", "_") + ".qqmm";
        else {
            Uri uri = Uri.parse(url);
            filename = uri.getPath() + "_" + uri.getQuery();
            if (filename != null)
                filename = filename.replace("/", "_").replace("\\", "_").replace("*", "_").replace("?", "_")
                        .replace("=", "_").replace(".", "_")
                        + ".qqmm";
        }
        return filename;
    }

    /**
     * 删除icon文件
     * 
     * @param files 待删除的icon文件
     */
    private void deleteFiles(File[] files) {
        // A failed delete is ignored, and the loop continues with the next file.
        if (files != null) {
            for (int i = 0; i < files.length; i++)
                files[i].delete();

        }
    }

    /**
     * 存放图片和imageview与url的映射
     * 
     * @param url 图片的url
     * @param imageView 加载图片的imageview
     * @param handler 加载图片的handler
     */
    private void bindView(String url, ImageView imageView, WeakReference handler) {
        // The view is wrapped in an EqualWeakReference as the map key, so the map does not keep
        // the view alive; lookups build a fresh wrapper and rely on its equality matching wrappers
        // of the same view.
        EqualWeakReference imageRef = new EqualWeakReference(imageView);
        String oldUrl = (String) viewUrls.get(imageRef);
        // When a view is reused for another URL, the old URL's pending sample size is dropped.
        if (oldUrl != null && !oldUrl.equals(url))
            sampleSizes.remove(oldUrl);

        // Decode hints are read from the view's tags and stored per URL, so all views of one URL
        // share the most recent hint.
        if (imageView.getTag(R.id.tag_insimple) instanceof Integer) {
            Integer intvalue = (Integer) imageView.getTag(R.id.tag_insimple);
            sampleSizes.put(url, intvalue);
        }
        if (imageView.getTag(R.id.tag_min_size) instanceof Point) {
            Point p = (Point) imageView.getTag(R.id.tag_min_size);
            minSizes.put(url, p);
        }
        // Replaces any earlier URL for this view, so only the latest request fills it.
        viewUrls.put(imageRef, url);
    }

    /**
     * 取消imageview中图片的加载
     * 
     * @param imageView 加载图片的imageview
     */
    public void cancelLoad(ImageView imageView) {
        if (imageView != null && viewUrls != null && viewUrls.size() > 0) {
            EqualWeakReference equalWeakReference = new EqualWeakReference(imageView);
            viewUrls.remove(equalWeakReference);
        }
    }

    /**
     * 加载图片到imageview中
     */
    private void loadPendingViews(String url) {
        // Scans all bound views, not only those for url, and fills and unbinds each view whose URL
        // is now in the memory cache. Views whose references were cleared are skipped but left in
        // the map.
        int i = viewUrls.size();
        if (i == 0)
            return;
        ImageView imageView;
        Iterator it = viewUrls.keySet().iterator();
        do {
            if (!it.hasNext())
                break;
            WeakReference imageRef = (WeakReference) it.next();
            if (imageRef == null)
                continue;
            imageView = (ImageView) imageRef.get();
            if (imageView == null)
                continue;
            String imageUrl = (String) viewUrls.get(imageRef);
            // Each lookup here also moves the URL to the tail of the cache's access order.
            Bitmap bitmap = getMemoryCache().get(imageUrl);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                it.remove();
            }
        } while (true);
    }

    /**
     * 将加载图片的imageview从映射中删除
     * 
     * @param url 图片的url
     */
    private void detachView(String url) {
        // Removes only the first live view bound to url; other views on the same URL stay bound,
        // and so do entries whose view was collected.
        java.util.Iterator mIterator;
        mIterator = viewUrls.keySet().iterator();
        if (mIterator == null)
            return;
        WeakReference weakReference;
        do {
            if (!mIterator.hasNext())
                return;
            weakReference = (WeakReference) mIterator.next();
        } while (weakReference == null || (ImageView) weakReference.get() == null
                || !url.equals((String) viewUrls.get(weakReference)));
        mIterator.remove();
    }

    /**
     * 当前请求的图片是否正在加载
     * 
     * @param url 图片的url
     * @return 如果正在加载返回true否则返回false
     */
    public boolean isRequesting(String url) {
        if (activeRequests.size() == 0)
            return false;
        else
            return activeRequests.contains(url);
    }

    /**
     * 通知请求的图片加载成功
     * 
     * @param url 图片的url
     * @param byteArray 图片的byte[]
     * @param handler 加载图片的handler
     */
    public void notifyBytesLoaded(String url, byte[] byteArray, Handler handler) {
        // 加载成功后从请求列表中删除
        activeRequests.remove(url);
        downloadIds.remove(url);
        if (handler != null) {
            // Decodes on the calling thread, with no sample size and no memory cache, and sends
            // what 1013 with obj {bitmap, url}, the reverse order of the 1012 message; with a null
            // handler nothing is decoded.
            Message message = handler.obtainMessage();
            Bitmap bitmap = null;
            if (url.indexOf("webp") > 0)
                bitmap = Tools.webpToBitmap(byteArray);
            else
                bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            message.obj = new Object[] {
                    bitmap, url
            };
            message.what = 1013;
            handler.sendMessage(message);
        }
    }

    /**
     * 通知请求的图片加载时发生异常
     * 
     * @param url 图片的url
     * @param int0 错误代码
     * @param str0 错误说明
     * @param handler 加载图片的handler
     */
    public void deliverError(String url, int int0, String str0, Handler handler) {
        activeRequests.remove(url);
        downloadIds.remove(url);
        // Sends what 1014 with the error code in arg1 and the error text in obj.
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.what = 1014;
            message.arg1 = int0;
            message.obj = str0;
            handler.sendMessage(message);
        }
    }

    private static IconManager peekInstance() {
        return instance;
    }

    private static void setInstance(IconManager iconManager) {
        instance = iconManager;
    }

    // the message to UI
    class UiMessageHandler implements Handler.Callback {

        /**
         * These codes are posted by notifyLoaded, onDownloadIconFinish and setNetworkState, and
         * are handled only in handleMessage below.
         */
        private static final int MSG_ON_IMAGE_LOADED = 0X1;
        private static final int MSG_CONNECT_CHANGE = 0X2;
        private static final int MSG_ON_ERROR = 0X3;

        private Handler handler;

        public UiMessageHandler() {
            // Bound to the main looper, so every case in handleMessage runs on the UI thread and
            // may touch views.
            this.handler = new Handler(Looper.getMainLooper(), this);
        }

        public void send(Message msgs) {
            if (this.handler != null)
                this.handler.sendMessage(msgs);
        }

        public void sendDelayed(Message msg, long delay) {
            if (this.handler != null)
                this.handler.sendMessageDelayed(msg, delay);
        }

        public void cancelMessages(int what) {
            if (this.handler != null)
                this.handler.removeMessages(what);
        }

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ON_IMAGE_LOADED:
                    String url = (String) msg.obj;
                    try {
                        loadPendingViews(url);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }

                    break;

                case MSG_CONNECT_CHANGE:
                    int maxConnect = msg.arg1;
                    HttpThreadPoolController.getInstance().resizePool(maxConnect, 1);
                    break;
                case MSG_ON_ERROR:
                    url = (String) msg.obj;
                    detachView(url);
                    break;
            }
            return false;
        }
    }

    /**
     * A two-tier memory cache: bitmaps over 400*400 pixels go into a small map that is cleared all
     * at once, and other bitmaps go into a map trimmed by the recorded read order.
     */
    private class BitmapMemoryCache {

        // 存放小图
        private Map memoryMap = Collections.synchronizedMap(new HashMap());
        // 存放大图
        private Map largeMap = Collections.synchronizedMap(new HashMap());
        // 访问顺序的记录，使用LinkedList模拟队列。
        // 最少访问的在队首，最近访问的在队尾。
        private LinkedList accessOrder = new LinkedList();

        public BitmapMemoryCache() {
        }

        public void put(String url, Bitmap bitmap) {

            if (bitmap != null) {
                // 圆角图片适配
                Float borderWidth = (Float) borderWidths.get(url);
                if (borderWidth != null) {
                    int borderColor = 0xff7e7f80;
                    bitmap = Tools.ImgTool.toRoundedBitmapWithBorder(bitmap, borderWidth.floatValue(), borderColor);
                } else {
                    Float f1 = (Float) cornerRadii.get(url);
                    if (f1 != null) {
                        bitmap = Tools.ImgTool.toRoundedBitmap(bitmap, f1);
                    } else {
                        Float f2 = (Float) scaleFactors.get(url);
                        if (f2 != null) {
                            float f;
                            // The shadow size is one seventh of the shorter side: a 140x70 bitmap
                            // gets 10.
                            if (bitmap.getWidth() / 7f > bitmap.getHeight() / 7f)
                                f = bitmap.getHeight() / 7f;
                            else
                                f = bitmap.getWidth() / 7f;
                            bitmap = Tools.ImgTool.addRoundShadow(bitmap, f);
                        }

                    }
                }
                if (grayUrls.contains(url)) {
                    bitmap = Tools.ImgTool.cropBorder(bitmap);
                    grayUrls.remove(url);
                }
                // 大图
                if (bitmap != null && 1L * bitmap.getHeight() * bitmap.getWidth() > 400 * 400) {
                    // Once the map holds more than maxLargeCacheSize entries, it is cleared
                    // entirely before adding, so it grows to limit+1 entries and then drops to
                    // one.
                    if (largeMap.size() > maxLargeCacheSize)
                        largeMap.clear();
                    largeMap.put(url, bitmap);
                } else {
                    trimOverflow();
                    memoryMap.put(url, bitmap);
                }
            }
        }

        /**
         * Acts only after the small map exceeds its limit. It then evicts keys from the head of
         * accessOrder, least recently read first, until the list holds at most half the limit;
         * with a limit of 300, the 301st entry trims the list down to 150 keys.
         */
        private void trimOverflow() {
            if (memoryMap.size() > maxMemoryCacheSize) {
                synchronized (accessOrder) {
                    while (accessOrder.size() > maxMemoryCacheSize / 2) {
                        String key = (String) accessOrder.poll();
                        memoryMap.remove(key);
                    }
                }
            }
        }

        public Bitmap get(String url) {
            // A null or empty URL returns null without touching the access order.
            if (url == null || url.length() == 0)
                return null;
            Bitmap bitmap = (Bitmap) memoryMap.get(url);
            // Moves the URL to the tail on every lookup, hit or miss, so accessOrder records reads
            // rather than insertions; removing from the LinkedList takes time in proportion to its
            // length.
            synchronized (accessOrder) {
                accessOrder.remove(url);
                accessOrder.addLast(url);
            }
            if (bitmap == null)
                bitmap = (Bitmap) largeMap.get(url);
            return bitmap;
        }
    }

    /** 解码线程 */
    class DecodeThread extends Thread {
        private boolean running = true;

        public DecodeThread(String threadName) {
            super(threadName);
        }

        @Override
        public void run() {
            while (running) {
                // Takes the head URL and its path and removes both before the slow decode, so a
                // new request for the same URL can be queued again.
                while (decodeQueue.size() > 0) {
                    String url = (String) decodeQueue.get(0);
                    String decodePath = (String) decodePaths.get(url);
                    decodeQueue.remove(url);
                    decodePaths.remove(url);

                    if (decodePath != null && decodePath.length() > 0) {
                        Bitmap bitmap = null;
                        try {
                            // A path containing "/" is decoded as given; a bare name is looked up
                            // in the small-icon directory first and then in the large one.
                            if (decodePath.indexOf("/") >= 0)
                                bitmap = BitmapFactory.decodeFile(decodePath);
                            else
                                bitmap = BitmapFactory.decodeFile(getIconCacheDir(false) + decodePath);
                        } catch (Throwable t) {
                            // Decode errors, including out-of-memory errors, go to
                            // ExceptionManager and count as a miss.
                            ExceptionManager.getInstance().handleThrowable(t);
                        }

                        if (bitmap != null) {
                            getMemoryCache().put(url, bitmap);
                            notifyLoaded(url, bitmap);
                        } else {
                            try {
                                bitmap = BitmapFactory.decodeFile(getIconCacheDir(true) + decodePath);
                            } catch (Throwable t) {
                                ExceptionManager.getInstance().handleThrowable(t);
                            }
                            if (bitmap != null) {
                                getMemoryCache().put(url, bitmap);
                                notifyLoaded(url, bitmap);
                            } else {
                                if (url.startsWith("http://")) // 如果为图片地址
                                    enqueueDownload(url);
                                else
                                    // 如果为安装包的id
                                    enqueueLocalIcon(url);
                            }
                        }
                    }
                }
                // The queue is rechecked under the same lock that enqueue methods hold to notify,
                // so work added after the loop above is not slept through.
                synchronized (decodeLock) {
                    try {
                        if (decodeQueue.size() == 0)
                            decodeLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /** 文件写入线程 */
    class FileWriteThread extends Thread {
        private boolean running = true;

        public FileWriteThread(String threadName) {
            super(threadName);
        }

        @Override
        public void run() {
            while (running) {
                while (writeQueue.size() > 0) {
                    // Removes the head by index and its bytes by URL; missing or empty data is
                    // skipped without writing.
                    String url = (String) writeQueue.get(0);
                    byte[] data = (byte[]) writeData.get(url);
                    writeQueue.remove(0);
                    writeData.remove(url);
                    if (data != null && data.length > 0) {
                        writeCacheFile(url, data);
                    }
                }
                synchronized (writeLock) {
                    try {
                        if (writeQueue.size() == 0)
                            writeLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /** 图片下载线程 */
    class DownloadRequestThread extends Thread {
        private boolean running = true;

        public DownloadRequestThread(String threadName) {
            super(threadName);
        }

        @Override
        public void run() {
            // An exception escaping the loop ends this thread.
            try {
                while (running) {
                    while (requestQueue.size() > 0) {
                        // The id returned by fetchFile stays in downloadIds until
                        // onDownloadIconFinish, onDownloadIconException, notifyBytesLoaded or
                        // deliverError removes it.
                        String url = (String) requestQueue.remove(0);
                        int id = MainLogicCtrl.download.fetchFile(url);
                        downloadIds.put(url, id);
                        RLog.verbose("ICONMANAGER", "sendDownloadIcon, url:" + url);
                    }
                    synchronized (requestLock) {
                        try {
                            if (requestQueue.size() == 0)
                                requestLock.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /** 获取本地icon线程 */
    class LocalIconThread extends Thread {
        private boolean running = true;

        public LocalIconThread(String threadName) {
            super(threadName);
        }

        @Override
        public void run() {
            while (running) {
                while (localIconQueue.size() > 0) {
                    // 安装的apk的包名
                    String appId = (String) localIconQueue.remove(0);
                    Bitmap icon = null;

                    try {
                        // Loads the launcher icon of the installed package named by the key; a
                        // missing package or a drawable that is not a BitmapDrawable throws here,
                        // and no notification is sent for that key.
                        PackageManager pm = DLApp.getAppContext().getPackageManager();
                        PackageInfo pi = pm.getPackageInfo(appId, PackageManager.GET_ACTIVITIES);
                        BitmapDrawable bd = (BitmapDrawable) pi.applicationInfo.loadIcon(pm);
                        icon = bd.getBitmap();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    if (icon != null) {
                        // The icon is PNG-encoded and fed to onDownloadIconFinish, so it is
                        // decoded, cached in memory and written to the file cache just like a
                        // download.
                        byte[] iconBytes = bitmapToPng(icon);
                        onDownloadIconFinish(appId, iconBytes);
                    }
                }

                synchronized (localIconLock) {
                    try {
                        if (localIconQueue.size() == 0)
                            localIconLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
