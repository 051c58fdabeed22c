/*
 * Holds the server environment number in one static field shared by every subclass, and sends or
 * cancels requests through the ProtocolManager singleton, using the base address the subclass
 * picks from that number.
 */
package com.tencent.component.protocol;

/**
 * GameJoyProtocolManager、DefaultGameJoyProtocolManager的父类，保存了一些公共方法跟静态变量。
 */
public abstract class AbstractGameJoyProtocolManager {
	/**
	 * Starts at 1, which both subclasses map to their default branch; being static, a change made
	 * through either subclass shows in both.
	 */
	private static int environment = 1;  //环境标识

    /**
     * 切换服务器环境
     */
    public void setEnvironment(int environment) {
        AbstractGameJoyProtocolManager.environment = environment;
    }

    /**
     * 获取当前服务器环境
     */
    public int getEnvironment() {
        return environment;
    }

    /**
     * 发送协议请求
     */
    public int sendRequest(ProtocolRequest request) {
        String baseUrl = getBaseUrl();
        return ProtocolManager.getInstance().sendRequest(request, baseUrl);
    }

    /**
     * 发送协议请求，同 sendRequest
     */
    public int send(ProtocolRequest request) {
        return sendRequest(request);
    }

    /**
     * 取消还没有回应的请求，其监听者收到 onRequestFailed
     */
    public void cancelRequest(ProtocolRequest request) {
        ProtocolManager.getInstance().cancelRequest(request);
    }

    /**
     * 获取Url
     */
    protected abstract String getBaseUrl();
}
