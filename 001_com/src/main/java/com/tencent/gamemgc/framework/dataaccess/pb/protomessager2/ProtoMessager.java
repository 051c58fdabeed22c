/*
 * Runs request/response exchanges for one protobuf command on top of PBSender. sendRequest builds
 * a PBRequest, records it in pendingRequests against a ProtoMessageRequest carrying the caller's
 * listener, and hands it to the sender with the shared SenderListener. The sender calls back
 * onBuildRequest, where the subclass's buildRequestData and encodeRequest produce the bytes. It
 * later calls onError or onResponse, where the entry is removed and the reply goes through
 * decodeResponse and the subclass's parse to the listener. Removing the entry makes each tracked
 * request complete at most once.
 */
package com.tencent.gamemgc.framework.dataaccess.pb.protomessager2;

import com.squareup.wire1.Message;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.base.ErrorFactoryPb;
import com.tencent.gamemgc.framework.connection.SSOAuthType;
import com.tencent.gamemgc.framework.dataaccess.pb.PBParser;
import com.tencent.gamemgc.framework.dataaccess.pb.PBRequest;
import com.tencent.gamemgc.framework.dataaccess.pb.PBSender;
import com.tencent.gamemgc.framework.dataaccess.pb.ProtoUtils;
import com.tencent.gamemgc.framework.dataaccess.pb.ReportStatusHelper;
import com.tencent.gamemgc.framework.log.ALog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okio.ByteString;

/**
 * 通用PB协议消息类,封装处理大部分业务相关软件包的细节。业务方需实现的有：命令字和子命令字以及参数的编码方式\回包的解析方式.<br/>
 *
 */
public abstract class ProtoMessager<PARAM, RESULT, STATUS> implements PBParser<PARAM, RESULT, STATUS> {
    private static final ALog.ALogger log = new ALog.ALogger("DataAccess", "ProtoMessager");

    private PBSender<PARAM> sender;
    private SenderListener  senderListener;

    /**
     * Keyed by the PBRequest object handed to the sender; an entry lives from trackRequest until
     * the first error or response for that request.
     */
    private Map<PBRequest<PARAM>, ProtoMessageRequest<PARAM, RESULT, STATUS>> pendingRequests;

    public ProtoMessager() {
        sender = new PBSender<PARAM>();
        senderListener = new SenderListener();
        pendingRequests = new HashMap<PBRequest<PARAM>, ProtoMessageRequest<PARAM, RESULT, STATUS>>();
    }

    /**
     * 发送请求
     */
    public ProtoMessageRequest<PARAM, RESULT, STATUS> sendRequest(OnProtoMessagerListener<PARAM, RESULT, STATUS> listener, PARAM... params) {
        // Plain requests do not retry when bound; JceProtoMessager overrides this overload to pass
        // true.
        return sendRequest(listener, false, params);
    }

    /**
     * 发送请求
     */
    public ProtoMessageRequest<PARAM, RESULT, STATUS> sendRequest(OnProtoMessagerListener<PARAM, RESULT, STATUS> listener, boolean retryWhenBound, PARAM... params) {
        PBRequest<PARAM> request = PBSender.newRequest(getCommand(), getSubCommand(), params);
        request.retryWhenBound = retryWhenBound;
        // Tracked before sending, so the entry already exists when the sender calls
        // onBuildRequest. Without the entry, onBuildRequest logs an error and builds no data.
        ProtoMessageRequest<PARAM, RESULT, STATUS> protoRequest = trackRequest(request, listener);
        sender.sendRequest(request, senderListener);
        return protoRequest;
    }

    /**
     * 记录当前请求，用于仅一次请求的回调检查以及重复请求验证
     * @param request 当前请求
     * @param listener 监听器
     * @return 跟踪的请求
     */
    protected ProtoMessageRequest<PARAM, RESULT, STATUS> trackRequest(PBRequest<PARAM> request, OnProtoMessagerListener<PARAM, RESULT, STATUS> listener) {
        ProtoMessageRequest<PARAM, RESULT, STATUS> protoRequest = new ProtoMessageRequest<PARAM, RESULT, STATUS>();
        protoRequest.originalRequest = request;
        protoRequest.listener = listener;
        pendingRequests.put(request, protoRequest);
        return protoRequest;
    }

    /**
     * Login state as last passed to onBuildRequest; it is null before the first build, and the
     * three getters below then also return null.
     */
    protected PBSender<PARAM>.LoginState getLoginState() {
        return senderListener.loginState;
    }

    protected String getUserId() {
        return senderListener.loginState == null ? null : senderListener.loginState.getUuid();
    }

    protected SSOAuthType getAuthType() {
        return senderListener.loginState == null ? null : senderListener.loginState.getAuthType();
    }

    protected String getSessionKey() {
        return senderListener.loginState == null ? null : senderListener.loginState.getSsoIdentity();
    }

    protected ByteString stringToByteString(String string) {
        return ProtoUtils.stringToByteString(string);
    }

    protected String byteStringToString(ByteString bytes) {
        return ProtoUtils.byteStringToString(bytes);
    }

    protected <M extends Message> M parseMessage(byte[] rspPayload, Class<M> msgClass) throws IOException {
        Message message = ProtoUtils.parseMessage(rspPayload, msgClass);
        // The status is reported before the null check, so a failed parse is still reported as
        // NULL_RSP. handleResponse maps the IOException thrown next to ERROR_TRANSMISSION.
        ReportStatusHelper.reportStatus(getCommand(), getSubCommand(), message);

        if (message == null) {
            throw new IOException("null data");
        }

        // Unchecked cast; the caller's msgClass decides the returned type.
        return (M) message;
    }

    /**
     * 后处理请求包，子类可实现，用于添加一些额外数据包装。
     * @param requestBuffer 本来的pb字节流数据
     * @return 新的pb字节流数据
     */
    protected byte[] encodeRequest(byte[] requestBuffer) {
        return requestBuffer;
    }

    /**
     * 后处理回包，子类可实现。
     * @param rspData 回包
     * @return 处理后的byte[]数据
     */
    protected byte[] decodeResponse(byte[] rspData) {
        return rspData;
    }

    private class SenderListener implements PBSender.OnPBSenderListener<PARAM> {
        /**
         * Overwritten on each onBuildRequest, so it reflects the most recently built request, not
         * necessarily the one being answered.
         */
        private PBSender<PARAM>.LoginState loginState;

        @Override
        public byte[] onBuildRequest(PBRequest<PARAM> request, PBSender<PARAM>.LoginState loginState) {
            // The login state is stored first so that buildRequestData can read it through getUserId,
            // getAuthType and getSessionKey.
            this.loginState = loginState;
            ProtoMessageRequest<PARAM, RESULT, STATUS> protoRequest = pendingRequests.get(request);

            if (protoRequest == null) {
                log.e("can't find the request for oriRequest: " + request);
                return null;
            }

            // buildRequestData produces the pb bytes, and encodeRequest then lets subclasses wrap
            // them. JceProtoMessager uses it to prepend the command.
            byte[] pbData = buildRequestData(protoRequest.getParams());
            return encodeRequest(pbData);
        }

        @Override
        public void onError(PBRequest<PARAM> request, BaseError ex) {
            handleError(request, ex);
        }

        @Override
        public void onResponse(PBRequest<PARAM> request, byte[] rspData) {
            handleResponse(request, rspData);
        }
    }

    private void handleError(PBRequest<PARAM> request, BaseError ex) {
        // remove rather than get, so a second error or response for the same request finds nothing
        // and is ignored.
        ProtoMessageRequest<PARAM, RESULT, STATUS> protoRequest = pendingRequests.remove(request);
        if (protoRequest == null) {
            log.d("already handle the same request");
            return;
        }

        log.e("handleError: request=" + protoRequest + ", error=" + ex);
        notifyError(protoRequest, ex);
    }

    private void handleResponse(PBRequest<PARAM> request, byte[] rspData) {
        // Same at-most-once rule as handleError; removal comes before parsing, so later duplicate
        // callbacks are dropped even when parsing fails.
        ProtoMessageRequest<PARAM, RESULT, STATUS> protoRequest = pendingRequests.remove(request);
        if (protoRequest == null) {
            log.d("already handle the same request");
            return;
        }

        // The subclass's decodeResponse runs first, then parse, which reports success through the
        // publisher. An IOException maps to a transmission error, and the three runtime exceptions
        // caught below are treated as malformed server data. Any other exception propagates to the
        // sender.
        try {
            parse(protoRequest.getParams(), decodeResponse(rspData), new ResultPublisherImpl(protoRequest));
        } catch (IOException e) {
            log.e("Transmission error:  exception=" + e);
            notifyError(protoRequest, ErrorFactoryPb.ERROR_TRANSMISSION);
        } catch (IllegalStateException e) {
            log.e("Server error[bad pb format]: exception=" + e);
            notifyError(protoRequest, ErrorFactoryPb.ERROR_SERVER);
        } catch (ArrayIndexOutOfBoundsException e) {
            log.e("Server error[bad data length]: exception=" + e);
            notifyError(protoRequest, ErrorFactoryPb.ERROR_SERVER);
        } catch (IllegalArgumentException e) {
            log.e("Server error[bad pb format]: exception=" + e);
            notifyError(protoRequest, ErrorFactoryPb.ERROR_SERVER);
        }
    }

    private void notifySuccess(ProtoMessageRequest<PARAM, RESULT, STATUS> request, STATUS status, RESULT result) {
        // A request tracked with a null listener completes silently.
        if (request.listener != null) {
            request.listener.onResult(request, status, result);
        }
    }

    private void notifyError(ProtoMessageRequest<PARAM, RESULT, STATUS> request, BaseError ex) {
        if (request.listener != null) {
            request.listener.onError(request, ex);
        }
    }

    /**
     * Binds the publisher to one request, so parse can deliver its result without knowing which
     * listener is waiting.
     */
    private class ResultPublisherImpl implements PBParser.ResultPublisher<RESULT, STATUS> {
        private ProtoMessageRequest<PARAM, RESULT, STATUS> request;

        public ResultPublisherImpl(ProtoMessageRequest<PARAM, RESULT, STATUS> request) {
            this.request = request;
        }

        @Override
        public void publish(STATUS rspStatus, RESULT rspData) {
            notifySuccess(request, rspStatus, rspData);
        }
    }
}
