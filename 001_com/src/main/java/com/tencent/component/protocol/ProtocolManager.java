package com.tencent.component.protocol;

import com.tencent.component.ComponentContext;
import com.tencent.component.net.http.AsyncHttpResult;
import com.tencent.component.net.http.AsyncRequestListener;
import com.tencent.component.net.http.HttpTemplate;
import com.tencent.component.net.http.request.AsyncHttpRequest;
import com.tencent.component.utils.log.LogUtil;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 协议请求的 HTTP 通道：把请求数据 POST 到给定地址，回应交给请求解析并通知其监听者
 */
public class ProtocolManager extends HttpTemplate {

    private static final String TAG = "ProtocolManager";

    private static volatile ProtocolManager instance;

    private final AsyncRequestListener listener = new AsyncRequestListener() {
        @Override
        public void onRequestEnqueque(AsyncHttpRequest request) {
        }

        @Override
        public void onRequestStart(AsyncHttpRequest request) {
        }

        @Override
        public void onRequestSuccess(AsyncHttpRequest request, AsyncHttpResult result) {
            ProtocolRequest protocolRequest = ((ProtocolHttpRequestWrapper) request).request;
            pending.remove(protocolRequest);
            ProtocolResponse response = null;
            try {
                response = protocolRequest.parseResponse((byte[]) result.getContent().content);
            } catch (Exception e) {
                LogUtil.e(TAG, "parse response failed (" + protocolRequest.getRequestName() + ")", e);
            }
            if (response == null) {
                protocolRequest.onFailed(new AsyncHttpResult.NetworkFailDescription(-10900));
            } else {
                protocolRequest.onResponse(response);
            }
        }

        @Override
        public void onRequestFailed(AsyncHttpRequest request, AsyncHttpResult result) {
            pending.remove(((ProtocolHttpRequestWrapper) request).request);
            ((ProtocolHttpRequestWrapper) request).request.onFailed(result.getStatus().getFailReason());
        }

        @Override
        public void onRequestTimeout(AsyncHttpRequest request) {
            ProtocolRequest protocolRequest = ((ProtocolHttpRequestWrapper) request).request;
            pending.remove(protocolRequest);
            protocolRequest.onFailed(new TimeoutFailDescription(protocolRequest, AsyncHttpResult.FAIL_TYPE_TIMEOUT, null));
        }

        @Override
        public void onRequestCanceled(AsyncHttpRequest request) {
            ProtocolRequest protocolRequest = ((ProtocolHttpRequestWrapper) request).request;
            pending.remove(protocolRequest);
            protocolRequest.onFailed(new CanceledFailDescription(protocolRequest, AsyncHttpResult.FAIL_TYPE_CANCELED, null));
        }
    };

    private ProtocolManager() {
        super(ComponentContext.getAppContext());
    }

    public static ProtocolManager getInstance() {
        if (instance == null) {
            synchronized (ProtocolManager.class) {
                if (instance == null) {
                    instance = new ProtocolManager();
                }
            }
        }
        return instance;
    }

    /** 还没有回应的请求 */
    private final ConcurrentHashMap<ProtocolRequest, ProtocolHttpRequestWrapper> pending =
            new ConcurrentHashMap<ProtocolRequest, ProtocolHttpRequestWrapper>();

    /**
     * @return 请求序号
     */
    public int sendRequest(ProtocolRequest request, String url) {
        ProtocolHttpRequestWrapper wrapper = new ProtocolHttpRequestWrapper(request);
        wrapper.setUrl(url);
        pending.put(request, wrapper);
        LogUtil.d(TAG, "send " + request.getRequestName() + " to " + url);
        execute(wrapper, listener);
        return request.getSeqNo();
    }

    /** 取消还没有回应的请求 */
    public void cancelRequest(ProtocolRequest request) {
        ProtocolHttpRequestWrapper wrapper = request == null ? null : pending.get(request);
        if (wrapper != null) {
            wrapper.cancel();
        }
    }
}
