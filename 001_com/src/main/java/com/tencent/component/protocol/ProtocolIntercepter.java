package com.tencent.component.protocol;

/**
 * 协议拦截器
 */
public interface ProtocolIntercepter {
	/**
	 * 拦截协议请求.
	 * @param req 协议请求 
	 * @return true 拦截, false 不拦截
	 */
    boolean intercept(ProtocolRequest req);
}
