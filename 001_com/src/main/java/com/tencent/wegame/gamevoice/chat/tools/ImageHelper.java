/*
 * Uploads the local images of outgoing picture messages and releases those messages for sending in
 * the order they were queued. uploadImage queues a message and starts its upload. The upload
 * callbacks fill in the URL and thumbnail, relay progress and results to listeners registered for
 * that message, and call sendPendingMessages. That method passes finished messages, in queue
 * order, to the callback given to setCallback. uploadQueue also serves as the lock around every
 * queue change. One shared instance holds all this state.
 */
package com.tencent.wegame.gamevoice.chat.tools;

import android.text.TextUtils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.common.thread.MainLooper;
import com.tencent.wegame.common.utils.Callback;
import com.tencent.wegame.common.utils.CollectionUtils;
import com.tencent.wegame.common.utils.ImageUtil;
import com.tencent.wegame.framework.services.base.WGProgressServiceCallback;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.AppConfigServiceProtocol;
import com.tencent.wegame.gamevoice.chat.entity.extra.ImageExt;
import com.tencent.wegame.greendao.model.Msg;
import com.tencent.wegamex.service.business.FileUploaderServiceProtocol;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageHelper {
    /**
     * Messages whose upload is running or finished but not yet sent, kept in the order uploadImage
     * accepted them.
     */
    private final List<UploadMsg> uploadQueue = new ArrayList<>();
    /**
     * Receives each message once its image URL is ready. While it is null, finished uploads still
     * leave the queue but are not sent.
     */
    private Callback callback;
    /**
     * Progress listeners per message, held weakly so that a listener nothing else references can
     * be collected and is then skipped. An entry is removed once its upload fails or its result is
     * delivered.
     */
    private Map<Msg, List<WeakReference<WGProgressServiceCallback<String>>>> progressCallbacks = new HashMap<>();
    /**
     * Path segment appended to an uploaded URL to form the thumbnail. The constructor replaces
     * this default with the first pic_size_suffix from app config when one exists.
     */
    private String picSizeSuffix = "284";

    private ImageHelper() {
        AppConfigServiceProtocol protocol = WGServiceManager.getService(AppConfigServiceProtocol.class);
        if (protocol != null) {
            AppConfigServiceProtocol.AppConfig appConfig = protocol.getAppConfig() ;
            if (appConfig != null
                    && CollectionUtils.isNotEmpty(appConfig.pic_size_suffix)) {
                picSizeSuffix = appConfig.pic_size_suffix.get(0);
            }
        }
    }

    public static ImageHelper getInstance() {
        return Instance.sInstance;
    }

    /**
     * Only messages whose data is an ImageExt with a local path and no URL yet are uploaded, so an
     * image that already has a URL is not uploaded again. The same message object, compared by
     * identity, is queued at most once while pending.
     */
    public void uploadImage(final Msg msg) {
        if (msg == null || !ImageExt.class.isInstance(msg.dataExt)) return;

        final ImageExt dataExt = (ImageExt) msg.dataExt;
        if (TextUtils.isEmpty(dataExt.local)
                || !TextUtils.isEmpty(dataExt.url)) return;
        synchronized (uploadQueue) {
            for (UploadMsg uploadMsg : uploadQueue) {
                if (uploadMsg.msg == msg) {
                    return;
                }
            }

            final UploadMsg uploadMsg = new UploadMsg();
            uploadMsg.msg = msg;
            uploadQueue.add(uploadMsg);
            TLog.i("imagehelper__", " image " + ((ImageExt) msg.dataExt).local);
            FileUploaderServiceProtocol protocol = WGServiceManager.getService(FileUploaderServiceProtocol.class);
            String uploadUrl = EnvConfig.isTestEnv() ? FileUploaderServiceProtocol.Companion.getTestUploadUrl() : FileUploaderServiceProtocol.Companion.getUploadUrl();
            protocol.uploadPic(ContextHolder.getApplicationContext(), uploadUrl, dataExt.local, new WGProgressServiceCallback<String>() {
                @Override
                public void onProgress(int progress) {
                    // Progress is relayed to every live listener for this message; the queue is
                    // not touched here.
                    List<WeakReference<WGProgressServiceCallback<String>>> callbacks = progressCallbacks.get(uploadMsg.msg);
                    if (CollectionUtils.isNotEmpty(callbacks)) {
                        for (WeakReference<WGProgressServiceCallback<String>> callback : callbacks) {
                            WGProgressServiceCallback<String> realCallback = callback.get();
                            if (realCallback != null) {
                                realCallback.onProgress(progress);
                            }
                        }
                    }
                }

                @Override
                public void onResult(int code, String result) {
                    synchronized (uploadQueue) {
                        // An empty result counts as failure. Status -3 marks the message,
                        // listeners get onError with an empty text, and the entry is dropped so it
                        // cannot hold back messages queued behind it.
                        if (TextUtils.isEmpty(result)) {
                            uploadMsg.msg.setStatus(-3);

                            List<WeakReference<WGProgressServiceCallback<String>>> callbacks = progressCallbacks.get(uploadMsg.msg);
                            if (CollectionUtils.isNotEmpty(callbacks)) {
                                for (WeakReference<WGProgressServiceCallback<String>> callback : callbacks) {
                                    WGProgressServiceCallback<String> realCallback = callback.get();
                                    if (realCallback != null) {
                                        realCallback.onError("");
                                    }
                                }
                            }
                            progressCallbacks.remove(uploadMsg.msg);
                            uploadQueue.remove(uploadMsg);
                            sendPendingMessages(uploadMsg);
                            TLog.i("ImageHelper", "upload success but return empty url , code " + code + " local image path is " + ((ImageExt) uploadMsg.msg.dataExt).local);
                            return;
                        }
                        uploadMsg.code = code;
                        uploadMsg.url = result;
                        ImageExt dataExt = (ImageExt) uploadMsg.msg.dataExt;
                        if (dataExt != null) {
                            dataExt.url = result;
                            boolean isGif = false;
                            try {
                                // A GIF keeps the raw URL as its thumbnail. If the local file is
                                // gone, isGif stays false.
                                isGif = "gif".equals(ImageUtil.getPicType(new FileInputStream(new File(dataExt.local))));
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            // Example: result pic/abc with suffix 284 gives pic/abc/284, and
                            // pic/abc/ also gives pic/abc/284.
                            dataExt.thumb = isGif ? result : result + (result.endsWith("/") ? "" : "/") + picSizeSuffix;
                        }
                        // Only the head of the queue triggers sending. If an earlier image is
                        // still uploading, this one waits, and the head's own sendPendingMessages
                        // call later collects both.
                        if (uploadQueue.size() > 0 && uploadQueue.get(0) == uploadMsg) {
                            sendPendingMessages(uploadMsg);
                        }
                        TLog.i("imagehelper__", "success ! image " + ((ImageExt) uploadMsg.msg.dataExt).local + " url " + result);
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    // Failure sets status -3 and tells the listeners. The entry is then removed
                    // under the lock and the queue is scanned again, so finished images behind it
                    // can go out.
                    uploadMsg.msg.setStatus(-3);

                    List<WeakReference<WGProgressServiceCallback<String>>> callbacks = progressCallbacks.get(uploadMsg.msg);
                    if (CollectionUtils.isNotEmpty(callbacks)) {
                        for (WeakReference<WGProgressServiceCallback<String>> callback : callbacks) {
                            WGProgressServiceCallback<String> realCallback = callback.get();
                            if (realCallback != null) {
                                realCallback.onError(errorMsg);
                            }
                        }
                    }

                    synchronized (uploadQueue) {
                        uploadQueue.remove(uploadMsg);
                        progressCallbacks.remove(uploadMsg.msg);
                        sendPendingMessages(uploadMsg);
                    }
                    TLog.i("ImageHelper", "upload image failed, errorMsg " + errorMsg + " image " + ((ImageExt) uploadMsg.msg.dataExt).local);
                }
            });
        }
    }

    /**
     * Walks the queue from the head and collects entries that have a URL. An entry without a URL
     * whose message status is still -1 stops the walk; entries without a URL and any other status
     * are passed over. Example: for [A done, B uploading, C done], only A is sent, and C waits for
     * B. Callers hold the uploadQueue lock.
     */
    private void sendPendingMessages(UploadMsg uploadMsg) {
        if (uploadQueue.size() == 0
                || uploadMsg == null || uploadMsg.msg == null) {
            return;
        }
        List<UploadMsg> uploadMsgs_tmp = new ArrayList<>();
        for (UploadMsg msg : uploadQueue) {
            if (TextUtils.isEmpty(msg.url)) {
                //上传失败不影响上传后面的图片
                if (msg.msg.getStatus() == -1) {
                    break;
                }
            } else {
                uploadMsgs_tmp.add(msg);
            }
        }

        if (uploadMsgs_tmp.size() == 0) {
            return;
        }
        // Sends are posted to the main looper 50 ms apart, so three messages go at 0, 50 and 100
        // ms. The callback is checked again when each post runs, so clearing it in between stops
        // the send.
        for (int index = 0; index < uploadMsgs_tmp.size(); index++) {
            final UploadMsg item = uploadMsgs_tmp.get(index);
            if (callback != null) {
                MainLooper.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.callback(item.msg);
                            TLog.i("ImageHelper", "send " + item.url);
                        }
                    }
                }, index * 50); // 依次错开发送
            }

            // Listeners hear the result and are then dropped, whether or not a send callback is
            // set.
            List<WeakReference<WGProgressServiceCallback<String>>> callbacks = progressCallbacks.get(item.msg);
            if (CollectionUtils.isNotEmpty(callbacks)) {
                for (WeakReference<WGProgressServiceCallback<String>> callback : callbacks) {
                    WGProgressServiceCallback<String> realCallback = callback.get();
                    if (realCallback != null) {
                        realCallback.onResult(item.code, item.url);
                    }
                }
            }
            progressCallbacks.remove(item.msg);
        }
        uploadQueue.removeAll(uploadMsgs_tmp);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Null arguments, and a listener already registered for the message by identity, are ignored.
     * Only a weak reference is stored, so the caller must keep its own strong reference.
     * Registering after the result was delivered only takes effect if the message is uploaded
     * again.
     */
    public void registerProgressListener(Msg msg,
                                         WGProgressServiceCallback<String> callback) {
        if (msg == null
                || callback == null) {
            return;
        }

        List<WeakReference<WGProgressServiceCallback<String>>> callbacks = progressCallbacks.get(msg);
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }

        for (WeakReference<WGProgressServiceCallback<String>> reference : callbacks) {
            if (reference.get() == callback) {
                return;
            }
        }

        callbacks.add(new WeakReference<WGProgressServiceCallback<String>>(callback));
        progressCallbacks.put(msg, callbacks);
        TLog.i("ImageHelper", "registerViewListener " + callback);
    }

    public interface UploadCallback {
    }

    /**
     * Queue entry pairing a message with its upload result. url stays null until a non-empty
     * result arrives, and sendPendingMessages tests exactly that.
     */
    private class UploadMsg {
        Msg msg;
        String url;
        int code;

    }

    private static class Instance {
        static ImageHelper sInstance = new ImageHelper();
    }
}
