/*
 * Base for one-at-a-time protobuf requests. A subclass supplies the command pair, builds the
 * request bytes and interprets the parsed response; this class tracks the request's state and
 * routes the outcome to a Callback. send stores the callback and param, marks the proxy busy and
 * hands the param to an inner Messager, whose encode calls buildRequest and whose parse produces
 * the response. The inner Listener receives the result or error, clears busy, and calls either the
 * subclass onResult or a failure, unless the request was cancelled. A BUSY error sets pending, and
 * the next result or error resends the stored param instead of finishing.
 */
package com.tencent.gamemgc.model.commentsvr;

import android.os.Handler;

import com.squareup.wire1.Message;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.core.MGCProtoFactory;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.framework.protomessager.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.protomessager.ProtoError;
import com.tencent.gamemgc.framework.protomessager.ProtoMessager;

import java.io.IOException;

import okio.ByteString;

/**
 * Description:评论协议baseClass
 */
public abstract class BaseProxy<Param, Rsp extends Message> {
    /**
     * Simple name of the concrete subclass, used in every log tag.
     */
    protected String tag = getClass().getSimpleName();
    protected final Class<Rsp> responseClass;
    protected BaseProxy<Param, Rsp>.Messager messager;
    protected BaseProxy<Param, Rsp>.Listener listener;
    protected Callback callback;
    protected Param param;
    /**
     * busy means a request is in flight, cancelled means its outcome must be dropped, and pending
     * means a BUSY error asked for a resend on the next listener event.
     */
    protected boolean busy;
    protected boolean cancelled;
    protected boolean pending;

    public BaseProxy(Class<Rsp> responseClass) {
        this.responseClass = responseClass;
    }

    /**
     * 返回可能的协议对应cmd
     *
     * @return cmd
     */
    protected abstract int getCmd();

    /**
     * 返回协议对应的subCmd
     *
     * @return subCmd
     */
    protected abstract int getSubCmd();

    /**
     * 构造request方法
     *
     * @param param 请求参数
     * @return 二进制byte串
     */
    protected abstract byte[] buildRequest(Param param, String accountId);

    /**
     * 协议返回结果处理
     *
     * @param rsp 协议结果
     */
    protected abstract void onResult(Rsp rsp);

    protected String getLogTag() {
        return String.format("nibbleswan|%s", tag);
    }

    /**
     * 会调用callback中相应方法
     *
     * @param param 请求参数
     * @return 发送协议成功
     */
    public boolean send(Callback callback, Param param) {
        // Returns false without touching state when a request is still busy or param is null. True
        // only means the request was handed to the messager; the outcome comes later through the
        // callback. A second send while the first is outstanding is rejected, even if the first
        // was cancelled but has not answered yet.
        boolean result = false;
        if (busy) {
            ALog.d(getLogTag(), "BUSY");
        } else if (param == null) {
            ALog.e(getLogTag(), "param is null");
        } else {
            // The messager and listener are created once and reused across requests.
            initHelpers();

            this.callback = callback;
            this.param = param;

            busy = true;
            // Clearing cancelled here lets a proxy that was cancelled earlier be used again.
            cancelled = false;

            postRequest(true);
            result = true;
        }
        return result;
    }

    /**
     * 字符串转换成byteString
     *
     * @param src 源字符串
     * @return byteString
     */
    public static ByteString toByteString(String src) {
        return toByteStringOr(src, (ByteString) null);
    }

    /**
     * 字符串转换成byteString
     *
     * @param src 源字符串
     * @param def 默认值
     * @return 返回默认值或返回转换后的值
     */
    public static ByteString toByteStringOr(String src, ByteString def) {
        // Null input yields def. For example, toByteStringOr(null, x) returns x, and
        // toByteString(null) returns null, so the protobuf field stays unset.
        return src != null ? ByteString.encodeUtf8(src) : def;
    }

    /**
     * 字节转换成utf-8的字符串
     *
     * @param byteString 源字节数据
     * @return 转换后字符串
     */
    public static String toUtf8String(ByteString byteString) {
        return toUtf8StringOr(byteString, null);
    }

    /**
     * 字节转换成utf-8的字符串
     *
     * @param byteString 源字节数据
     * @param src        默认值
     * @return 返回默认值或返回转换后的值
     */
    public static String toUtf8StringOr(ByteString byteString, String src) {
        return byteString != null ? byteString.utf8() : src;
    }

    /**
     * int类型对象转换成int
     *
     * @param src 源
     * @param def 默认值
     * @return 返回默认值或转换后int值
     */
    public static int intOr(Integer src, int def) {
        return src != null ? src.intValue() : def;
    }

    /**
     * long类型对象转换成long
     *
     * @param src 源
     * @param def 默认值
     * @return 返回默认值或转换后long值
     */
    public static long longOr(Long src, long def) {
        return src != null ? src.longValue() : def;
    }

    public static String getMachineCode() {
        // Device id looked up from the application context, sent as machine_code.
        return MGCProtoFactory.getDeviceId(DLApp.getAppContext());
    }

    public interface Callback<Param> {
        /**
         * A response result equal to CODE_OK (0) means success. CODE_ERROR (-1) is the code used
         * for local failures such as a null response or a transport error.
         */
        Integer CODE_OK = 0;
        Integer CODE_ERROR = -1;

        default void onSuccess(Param result) {
            onNotify(NotifyType.EVERYTHING_ALRIGHT, result, null, null);
        }

        default void onCancel() {
            onNotify(NotifyType.CANCELLED, null, null, null);
        }

        /**
         * The default forwards only ERROR_OCCURRED to onNotify, with no param, code or message.
         * Implementers that need the code or message override onFailure itself.
         */
        default void onFailure(Integer code, String msg) {
            onNotify(NotifyType.ERROR_OCCURRED, null, null, null);
        }

        /**
         * 单一入口的回调形式：结果、取消、失败都走这里(失败时param为该请求的参数，见notifyFailure)
         */
        default void onNotify(NotifyType notifyType, Param param, ProtoError errorCode, Throwable e) {
        }
    }

    /**
     * onNotify的结果类型
     */
    public enum NotifyType {
        EVERYTHING_ALRIGHT, CANCELLED, ERROR_OCCURRED
    }

    /**
     * 通知失败；onNotify形式的回调由子类带上请求参数通知
     */
    protected void notifyFailure(Integer code, String msg) {
        // Used for local failures raised by the listener; subclasses report server errors by
        // calling callback.onFailure directly.
        callback.onFailure(code, msg);
    }

    protected void postRequest(Boolean isForeground) {
        // isForeground is logged as 0 for the first send and 1 for a resend after BUSY.
        ALog.i(getLogTag(), String.format("about to [%s]postReq. param = %s", isForeground ? "0" : "1", param));
        // pending is cleared before sending, so the next listener event is treated as this
        // attempt's outcome.
        pending = false;
        messager.setListener(listener);
        messager.send(param);
    }

    /**
     * Only marks the request: the exchange continues, busy stays true until its result or error
     * arrives, and that outcome is then dropped. onCancel is posted rather than called, so it runs
     * after cancel returns. new Handler() binds to the calling thread's Looper, so cancel needs a
     * thread that has one.
     */
    public void cancel() {
        if (!busy) {
            ALog.i(getLogTag(), "no req need to cancel");
        } else if (cancelled) {
            ALog.i(getLogTag(), "already cancelled the req");
        } else {
            ALog.i(getLogTag(), "about to set isCancelled to true");
            cancelled = true;
            new Handler().post(new CancelReqTask(this));
        }
    }

    /**
     * 初始化helpers
     */
    protected void initHelpers() {
        if (messager == null) {
            messager = new Messager();
        }
        if (listener == null) {
            listener = new Listener();
        }
    }

    protected class Listener implements OnProtoMessagerListener<Rsp, Boolean> {
        @Override
        public void onResult(Boolean isForeground, Rsp rsp) {
            // A BUSY error came earlier, so this event triggers the resend instead of completing
            // the request.
            if (pending) {
                postRequest(false);
            } else {
                busy = false;
                if (cancelled) {
                    ALog.i(getLogTag(), "the req has been cancelled, so ignore onResult");
                } else if (callback != null) {
                    // A null rsp is reported as CODE_ERROR with an empty message, so subclass
                    // onResult never sees null.
                    if (rsp == null) {
                        ALog.e(getLogTag(), "onResult. rsp = null");
                        notifyFailure(Callback.CODE_ERROR, "");
                    } else {
                        BaseProxy.this.onResult(rsp);
                    }
                }
            }
        }

        @Override
        public void onError(ProtoError error) {
            ALog.e(getLogTag(), String.format("onError(%s)", error.getDescription()));
            // BUSY leaves busy set and only records pending; the request is resent when the next
            // result or error arrives.
            if (error == ProtoError.BUSY) {
                ALog.i(getLogTag(), "set isPending to true");
                pending = true;
            } else if (pending) {
                postRequest(false);
            } else {
                busy = false;
                if (cancelled) {
                    ALog.i(getLogTag(), "the req has been cancelled, so ignore onError");
                } else {
                    // The onRequestFailed hook runs before the callback, and it runs even when no
                    // callback is set.
                    onRequestFailed();
                    if (callback != null) {
                        notifyFailure(Callback.CODE_ERROR, "");
                    }
                }
            }
        }
    }

    protected class Messager extends ProtoMessager<Param, Rsp, Boolean> {
        @Override
        public Rsp parse(byte[] data) throws IOException {
            return parseResponse(data);
        }

        @Override
        protected int getCmd() {
            return BaseProxy.this.getCmd();
        }

        @Override
        protected int getSubCmd() {
            return BaseProxy.this.getSubCmd();
        }

        @Override
        @SafeVarargs
        protected final byte[] encode(Param... param) {
            // The account id falls back from getAccountId to the global context uuid and finally
            // to an empty string, so buildRequest never receives null. Only the first element of
            // the varargs is used.
            String accountId = getAccountId();
            if (accountId == null) {
                accountId = MGCContext.getInstance().getUuid();
                if (accountId == null) {
                    accountId = "";
                }
            }
            return buildRequest(param[0], accountId);
        }

        @SuppressWarnings("unchecked")
        public Rsp parseResponse(byte[] data) throws IOException {
            Rsp result = null;
            try {
                // transformResponse runs first, so a subclass can rewrite the raw bytes before
                // they are parsed into responseClass. An IOException from either step is logged
                // and turned into a null result.
                result = parseResponse(transformResponse(data), responseClass);
            } catch (IOException e) {
                ALog.e(getLogTag(), "parseResponse failed: " + e.toString());
            }
            return result;
        }
    }

    /**
     * 如果需要对返回值进行转换 子类只需要重写该方法 传入的是该完整协议byte数组
     * 返回的即为处理后的byte数组
     *
     * @param src byte数组源
     * @return 处理后协议byte数组
     * @throws IOException 异常需要外层捕获处理
     */
    protected byte[] transformResponse(byte[] src) throws IOException {
        return src;
    }

    protected void onRequestFailed() {
        // to be extended
    }

    private static class CancelReqTask implements Runnable {
        private final BaseProxy proxy;

        CancelReqTask(BaseProxy proxy) {
            this.proxy = proxy;
        }

        @Override
        public void run() {
            // The callback field is read when the task runs, not when cancel was called; a null
            // callback is skipped.
            if (proxy.callback != null) {
                proxy.callback.onCancel();
            }
        }
    }
}
