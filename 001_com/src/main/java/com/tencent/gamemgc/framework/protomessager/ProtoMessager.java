/*
 * Sends one protobuf request at a time through a PBSender and turns its callbacks into
 * OnProtoMessagerListener calls. send marks the messager busy and hands the parameters to the
 * sender, which calls SenderListener to build the body with encode and then reports onResponse or
 * onError. A response is parsed with parse and delivered with getStatus. Empty data, parse
 * exceptions and sender errors are mapped to ProtoError values. The busy flag is cleared on either
 * callback, so a second send before that is refused with ProtoError.BUSY.
 */
package com.tencent.gamemgc.framework.protomessager;

import com.squareup.wire1.Message;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.base.ErrorFactoryPb;
import com.tencent.gamemgc.framework.connection.SSOAuthType;
import com.tencent.gamemgc.framework.dataaccess.pb.PBRequest;
import com.tencent.gamemgc.framework.dataaccess.pb.PBSender;
import com.tencent.gamemgc.framework.dataaccess.pb.ProtoUtils;
import com.tencent.gamemgc.framework.dataaccess.pb.ReportStatusHelper;
import com.tencent.gamemgc.framework.log.ALog;

import java.io.IOException;

/**
 * proto请求响应数据操作类。
 * 参考{@link ProtoParser}。
 * 参考{@link PBSender}。
 *
 * @param <PARAM>  参数类型。数组表示。
 * @param <RESULT> 结果数据类型
 * @param <STATUS> 状态码，一般是枚举类型
 */
public abstract class ProtoMessager<PARAM, RESULT, STATUS> extends ProtoParserDiv<PARAM, RESULT, STATUS> {
    private static final ALog.ALogger logger = new ALog.ALogger("ProtoMessager", "ProtoMessager");
    /**
     * Set from send until the sender reports a response or an error; while it is true, send does
     * not start another request.
     */
    private boolean busy;
    private boolean canceled;
    private OnProtoMessagerListener<RESULT, STATUS> listener;
    private PBSender<PARAM> sender;
    /**
     * Parameters of the request in flight, used only in log lines.
     */
    private PARAM[] params;
    /**
     * One listener is reused for every send; it keeps the login state of the last request built,
     * which getAccountId, getSessionKey and getAuthType read.
     */
    private SenderListener senderListener = new SenderListener();

    public ProtoMessager() {
        super();
        sender = new PBSender<PARAM>();
    }

    public void setListener(OnProtoMessagerListener<RESULT, STATUS> listener) {
        this.listener = listener;
    }

    public void send(PARAM... params) {
        // Cleared before the busy check, so it is reset even when the call is refused while a
        // request is in flight.
        canceled = false;
        if (busy) {
            if (listener != null) {
                listener.onError(ProtoError.BUSY);
            }
        } else {
            busy = true;
            this.params = params;
            // The sender calls back onBuildRequest to encode these params, then onResponse or
            // onError.
            sender.send(getCmd(), getSubCmd(), params, senderListener);
        }
    }

    @Deprecated
    public void sendWithListener(OnProtoMessagerListener<RESULT, STATUS> listener, PARAM... params) {
        setListener(listener);
        send(params);
    }

    /**
     * 只挂上 listener，请求由之后的 send 发出
     */
    public void sendWithListener(OnProtoMessagerListener<RESULT, STATUS> listener) {
        setListener(listener);
    }

    /**
     * 按结果分开的回调：成功、失败（错误码与描述）、超时
     */
    public interface OnResponseListener<T> {
        void onTimeout();

        void onFailed(int errorcode, String errorMessage, T data);

        void onSuccess(T data);
    }

    /**
     * 只挂上 listener，请求由之后的 send 发出
     */
    public void sendWithListener(final OnResponseListener<RESULT> listener) {
        // Wraps the split listener. A null result is reported as a FORMAT_ERROR failure, TIMEOUT
        // goes to onTimeout, and any other error goes to onFailed with its code and message;
        // failures never carry data.
        setListener(new OnProtoMessagerListener<RESULT, STATUS>() {
            @Override
            public void onResult(STATUS status, RESULT data) {
                if (data == null) {
                    listener.onFailed(ProtoError.FORMAT_ERROR.getCode(), ProtoError.FORMAT_ERROR.getErrorMsg(), null);
                } else {
                    listener.onSuccess(data);
                }
            }

            @Override
            public void onError(ProtoError protoError) {
                if (protoError == ProtoError.TIMEOUT) {
                    listener.onTimeout();
                } else {
                    listener.onFailed(protoError.getCode(), protoError.getErrorMsg(), null);
                }
            }
        });
    }

    public void setTimeout(int timeoutMillis) {
        sender.setTimeoutMillis(timeoutMillis);
    }

    /**
     * 解析结果数据。
     *
     * @param data 服务器响应数据
     * @return 解析生成的元素对象
     */
    public <M extends Message> M parseResponse(byte[] data, Class<M> messageClass) throws IOException {
        // Parses with ProtoUtils and reports the message's status under getCmd and getSubCmd
        // before returning it; the cast is unchecked.
        Message body = ProtoUtils.parseMessage(data, messageClass);
        ReportStatusHelper.reportStatus(getCmd(), getSubCmd(), body);
        return (M) body;
    }

    protected void reportStatus(int protocolError, String description) {
        ReportStatusHelper.reportStatus(getCmd(), getSubCmd(), protocolError, description);
    }

    /**
     * Null until the sender has built a request, because the login state is captured in
     * onBuildRequest.
     */
    protected String getAccountId() {
        return senderListener.getAccountId();
    }

    protected String getSessionKey() {
        return senderListener.getSessionKey();
    }

    protected SSOAuthType getAuthType() {
        return senderListener.getAuthType();
    }

    private class SenderListener implements PBSender.OnPBSenderListener<PARAM> {
        private PBSender.LoginState loginState;

        @Override
        public byte[] onBuildRequest(PBRequest<PARAM> request, PBSender<PARAM>.LoginState loginState) {
            // Kept so the account, session and auth getters describe the login used for the
            // request just encoded.
            this.loginState = loginState;
            return encode(request.params);
        }

        @Override
        public void onError(PBRequest<PARAM> request, BaseError error) {
            onSendError(request.command, request.subCommand, error);
        }

        @Override
        public void onResponse(PBRequest<PARAM> request, byte[] data) {
            ProtoMessager.this.onResponse(request.command, request.subCommand, data);
        }

        protected String getAccountId() {
            return loginState == null ? null : loginState.getUuid();
        }

        protected String getSessionKey() {
            return loginState == null ? null : loginState.getOpenid();
        }

        protected SSOAuthType getAuthType() {
            return loginState == null ? null : loginState.getAuthType();
        }
    }

    private void onSendError(int command, int subCommand, BaseError error) {
        logger.info("onTimeout: cmd=" + command + " subcmd=" + subCommand + " param[0]=" + (params != null && params.length > 0 ? params[0] : "null"));
        // Cleared first, so a new send is accepted even when this error is ignored as canceled.
        busy = false;
        if (canceled) {
            logger.info("handleError: Ignore canceled request error");
            // 取消状态不用通知
        } else if (error == ErrorFactoryPb.TIMEOUT) {
            notifyError(ProtoError.TIMEOUT, null);
        } else if (error == ErrorFactoryPb.FORMAT_ERROR) {
            notifyError(ProtoError.FORMAT_ERROR, null);
        } else if (error == ErrorFactoryPb.SEND_ERROR) {
            notifyError(ProtoError.SEND_ERROR, null);
        } else {
            notifyError(ProtoError.OTHER_ERROR, null);
        }

    }

    private void onResponse(int command, int subCommand, byte[] data) {
        logger.info("onMessage: cmd=" + command + " subcmd=" + subCommand + " param[0]=" + (params != null && params.length > 0 ? params[0] : "null"));
        busy = false;
        if (canceled) {
            logger.info("onMessage: Ignore canceled request response");
            // 取消状态不用通知
        } else if (data == null || data.length == 0) {
            logger.error("server return empty data: " + data);
            notifyError(ProtoError.FORMAT_ERROR, null);
        } else {
            try {
                RESULT result = parse(data);
                // getStatus is read after parse, so it returns the status that parse just set.
                notifyResult(getStatus(), result);
            } catch (IOException e) {
                logger.error("Transmission error:  exception=" + e);
                notifyError(ProtoError.IO_ERROR, e);
            } catch (IllegalStateException e) {
                logger.error("Server error[bad pb format]: exception=" + e);
                notifyError(ProtoError.FORMAT_ERROR, e);
            } catch (ArrayIndexOutOfBoundsException e) {
                logger.error("Server error[bad data length]: exception=" + e);
                notifyError(ProtoError.FORMAT_ERROR, e);
            } catch (IllegalArgumentException e) {
                logger.error("Server error[bad pb format]: exception=" + e);
                notifyError(ProtoError.FORMAT_ERROR, e);
            }
        }
    }


    private void notifyResult(STATUS status, RESULT result) {
        if (listener != null) {
            listener.onResult(status, result);
        }
    }

    private void notifyError(ProtoError protoError, Exception e) {
        // ProtoError values are static, so the exception is attached to a shared object before
        // notifying; every error path that has no exception passes null.
        protoError.setException(e);
        if (listener != null) {
            listener.onError(protoError);
        }
    }
}
