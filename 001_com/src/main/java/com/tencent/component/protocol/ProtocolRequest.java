package com.tencent.component.protocol;

import com.tencent.component.annotation.PluginApi;
import com.tencent.component.net.http.AsyncHttpResult;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 协议请求：命令字、序号、请求体，以及把回应交给 ProtocolRequestListener
 *
 * @param <T> 请求体的类型（byte[] 或 String）
 */
@PluginApi
public abstract class ProtocolRequest<T> {

    private static final AtomicInteger seqCounter = new AtomicInteger();

    private final int seqNo = seqCounter.incrementAndGet();
    private int cmd;
    private int timeout = 30 * 1000;
    private boolean needLoginStatus = true;
    private boolean needDeviceInfo = true;
    private ProtocolRequestListener requestListener;
    private final Map<String, Object> extraDatas = new HashMap<String, Object>();

    /** 发出请求、收到回应的时刻，请求与回应的字节数（上报用） */
    protected long sendTime;
    protected long responseTime;
    protected long requestSize;
    protected long responseSize;

    @PluginApi
    public int getSeqNo() {
        return seqNo;
    }

    @PluginApi
    public int getCmd() {
        return cmd;
    }

    @PluginApi
    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    /** 日志中的请求名 */
    public String getRequestName() {
        return getClass().getSimpleName() + "(cmd:" + cmd + ", seqNo:" + seqNo + ")";
    }

    /** 毫秒 */
    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public boolean isNeedLoginStatus() {
        return needLoginStatus;
    }

    public void setNeedLoginStatus(boolean needLoginStatus) {
        this.needLoginStatus = needLoginStatus;
    }

    public boolean isNeedDeviceInfo() {
        return needDeviceInfo;
    }

    public void setNeedDeviceInfo(boolean needDeviceInfo) {
        this.needDeviceInfo = needDeviceInfo;
    }

    @PluginApi
    public void setRequestListener(ProtocolRequestListener listener) {
        this.requestListener = listener;
    }

    @PluginApi
    public ProtocolRequestListener getRequestListener() {
        return requestListener;
    }

    @PluginApi
    public void putExtraDatas(String key, Object value) {
        extraDatas.put(key, value);
    }

    @PluginApi
    public Object getExtraDatas(String key) {
        return extraDatas.get(key);
    }

    /** 请求体；子类也可以直接覆盖 getRequestData */
    public byte[] getBody() {
        return null;
    }

    /** 要发送的数据（byte[] 或 String），默认为请求体 */
    public Object getRequestData() {
        return getBody();
    }

    /** 解析服务器返回的数据 */
    protected abstract ProtocolResponse parseResponse(byte[] data);

    /** 请求没有得到回应时的回应；null 表示由 onFailed 按失败原因生成 */
    protected ProtocolResponse buildFailResponse(AsyncHttpResult.FailDescription failDescription) {
        return null;
    }

    /**
     * 收到回应：结果码为 0 时通知 onRequestSucessed，否则 onRequestFailed
     */
    public void onResponse(ProtocolResponse response) {
        ProtocolRequestListener listener = requestListener;
        if (listener == null) {
            return;
        }
        if (response != null && response.getResultCode() == 0) {
            listener.onRequestSucessed(cmd, this, response);
        } else {
            listener.onRequestFailed(cmd, this, response);
        }
    }

    /** 请求失败（超时、取消、网络错误） */
    void onFailed(AsyncHttpResult.FailDescription failDescription) {
        ProtocolResponse response = buildFailResponse(failDescription);
        if (response == null) {
            response = new ProtocolResponse(false);
            response.setResultCode(failDescription == null ? -1 : -failDescription.failType);
            response.setResultMsg(failDescription == null ? null : failDescription.description());
        }
        ProtocolRequestListener listener = requestListener;
        if (listener != null) {
            listener.onRequestFailed(cmd, this, response);
        }
    }
}
