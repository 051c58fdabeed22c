/*
 * Result handed to listeners: business data, protocol result code and message, a timestamp and a
 * fake flag.
 */
package com.tencent.component.protocol;

import com.tencent.component.annotation.PluginApi;

/**
 * 请求包的回应
 */
@PluginApi
public class ProtocolResponse {
    /**
     * Stored as Object. getBusiResponse casts it to whatever type the caller assigns it to, so a
     * wrong type fails with a ClassCastException at the caller.
     */
    private Object busiResponse;     //业务返回（JceStruct 或 Wire 的 Message）
    private int resultCode;          //协议错误码
    private String resultMsg;        //协议错误信息
    private int timestamp;           //时间字段
    /**
     * True by default, so the no-argument constructor builds a fake response; JceProtocolRequest
     * passes false for parsed replies.
     */
    private boolean fake = true;     //是否模拟响应

    @PluginApi
    public ProtocolResponse() {
    }

    @PluginApi
    public ProtocolResponse(boolean isFake) {
        fake = isFake;
    }

    @PluginApi
    public void setBusiResponse(Object businessResponse) {
        this.busiResponse = businessResponse;
    }

    @PluginApi
    @SuppressWarnings("unchecked")
    public <T> T getBusiResponse() {
        return (T) busiResponse;
    }

    @PluginApi
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    @PluginApi
    public int getResultCode() {
        return resultCode;
    }

    @PluginApi
    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    @PluginApi
    public String getResultMsg() {
        return resultMsg;
    }

    @PluginApi
    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    @PluginApi
    public int getTimestamp() {
        return timestamp;
    }

    @PluginApi
    public void setFake(boolean isFake) {
        this.fake = isFake;
    }

    @PluginApi
    public boolean isFake() {
        return fake;
    }
}
