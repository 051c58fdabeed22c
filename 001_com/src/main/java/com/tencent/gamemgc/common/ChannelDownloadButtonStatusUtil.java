/*
 * Decides whether a channel's download button is shown by asking the template-config server once
 * per channel and keeping the answer in memory. requestButtonStatus checks the in-memory map first
 * and otherwise sends a ChannelStatusRequest through requestFromServer. Every outcome, cached or
 * fresh, success or failure, reaches the listener through notifyListener, which posts to the main
 * thread. Only successful responses are stored, so a channel whose request failed is asked again
 * on its next request.
 */
package com.tencent.gamemgc.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;
import com.tencent.mgcproto.templatecfgsvr.AndroidCheckReq;
import com.tencent.mgcproto.templatecfgsvr.AndroidCheckRsp;
import com.tencent.mgcproto.templatecfgsvr.cmd;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okio.ByteString;

/**
 * 请求渠道配置 控制下载按钮是否显示
 *
 * <p>请求结果按渠道缓存在内存中</p>
 */
public class ChannelDownloadButtonStatusUtil {
    static final ALog.ALogger logger = new ALog.ALogger(
            ChannelDownloadButtonStatusUtil.class.getSimpleName());

    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private static volatile ChannelDownloadButtonStatusUtil instance;
    private Handler handler;

    public static ChannelDownloadButtonStatusUtil getInstance() {
        if (instance == null) {
            synchronized (ChannelDownloadButtonStatusUtil.class) {
                if (instance == null)
                    instance = new ChannelDownloadButtonStatusUtil();
            }
        }
        return instance;
    }

    /**
     * Maps a channel to its visibility. It is filled only in onSuccess and never cleared, so an
     * answer lasts for the life of the instance.
     */
    Map<String, Boolean> statusCache;


    public ChannelDownloadButtonStatusUtil() {
        statusCache = new HashMap<String, Boolean>();
        // Bound to the main looper, so listener callbacks run on the UI thread no matter which
        // thread calls in or delivers the server response.
        handler = new Handler(Looper.getMainLooper());
    }

    public interface OnGetChannelDownloadButtonStateListener {
        /**
         * 下载按钮状态
         *
         * @param isDownloadButtonVisible true/显示按钮;false/隐藏按钮
         */
        void onStatus(boolean isDownloadButtonVisible);
    }

    /**
     * 请求是否显示下载按钮
     *
     * @param channel  渠道id
     * @param listener 渠道配置监听
     * @return 是否本地有缓存
     */
    public boolean requestButtonStatus(String channel,
                                       OnGetChannelDownloadButtonStateListener listener) {
        // Returns true only on a cache hit. Even then, the listener's result arrives later through
        // a main-thread post.
        logger.i("[DownloadButtonState] requestChannelDownloadButtonStatus:" + channel);
        if (TextUtils.isEmpty(channel)) {
            logger.e("[DownloadButtonState] requestChannelDownloadButtonStatus empty channel:");
            notifyListener(listener, false);
            return false;
        }

        // Two calls for the same uncached channel made before a reply arrives each send their own
        // request.
        Boolean isVisible = statusCache.get(channel);

        if (isVisible != null) {
            logger.e("[DownloadButtonState] requestChannelDownloadButtonStatus from memory:" + isVisible);
            notifyListener(listener, isVisible);
            return true;
        } else {
            // On timeout or failure the listener is told the button is hidden, and nothing is
            // cached for that request.
            requestFromServer(channel, listener);
            return false;
        }

    }

    /**
     * The post happens even when listener is null; the null check runs inside the Runnable.
     */
    private void notifyListener(final OnGetChannelDownloadButtonStateListener listener, final boolean isVisible) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStatus(isVisible);
                }
            }
        });
    }

    private void requestFromServer(final String channel, final OnGetChannelDownloadButtonStateListener listener) {
        ChannelStatusRequest request = new ChannelStatusRequest();
        request.sendWithListener(new ProtoMessager.OnResponseListener<AndroidCheckRsp>() {
            @Override
            public void onTimeout() {
                logger.e("[DownloadButtonState] onTimeout");
                notifyListener(listener, false);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg, AndroidCheckRsp data) {
                logger.e("[DownloadButtonState] onFailed:" + errorCode + ':' + errorMsg);
                notifyListener(listener, false);
            }

            @Override
            public void onSuccess(AndroidCheckRsp data) {
                String data_channels = channel;
                logger.e("[DownloadButtonState] onSuccess" + data_channels);
                boolean isVisible = false;
                // Only an explicit 0 (not forbidden) means visible. A null or any other value hides the button and
                // is cached as hidden.
                isVisible = (data.forbidden != null && unboxInt(data.forbidden) == 0);
                // The cache key is the channel from the enclosing call, not anything read from the
                // response.
                statusCache.put(channel, isVisible);
                notifyListener(listener, isVisible);
            }
        });
        request.send(channel);
    }

    /**
     * Maps null to 0. In onSuccess, null is already excluded before this is called, so here it
     * only unboxes.
     */
    final int unboxInt(Integer boxInteger) {
        return boxInteger != null ? boxInteger : 0;
    }

    private static class ChannelStatusRequest extends ProtoMessager {
        @Override
        protected int getCmd() {
            return cmd.CMD_TEMPLATE_CFG_SVR.getValue();
        }

        @Override
        protected int getSubCmd() {
            return cmd.SUB_CMD_ANDROID_CHECK.getValue();
        }

        @Override
        protected byte[] encode(Object... params) {
            // The first argument of send, here the channel, becomes the request's pub_no field
            // encoded as UTF-8. send must be given a String or this cast fails.
            String pub_no = (String) params[0];

            AndroidCheckReq.Builder builder = new AndroidCheckReq.Builder();
            builder.pub_no(ByteString.encodeUtf8(pub_no));

            return builder.build().toByteArray();
        }

        /**
         * Typed wrapper over the inherited parseResponse; parse below delegates here.
         */
        public AndroidCheckRsp parseResponse(byte[] data) throws IOException {
            return (AndroidCheckRsp) parseResponse(data, AndroidCheckRsp.class);
        }

        @Override
        public Object parse(byte[] data) throws IOException {
            return parseResponse(data);
        }

        public ChannelStatusRequest() {
            // When this timeout passes, onTimeout logs and reports the button as hidden.
            setTimeout(2000);
        }
    }


}
