package com.tencent.gamejoy.protocol;

import android.os.Handler;
import android.os.Message;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.JceProtocolRequest;
import com.tencent.component.protocol.ProtocolResponse;

import java.lang.ref.WeakReference;

/**
 * 手游宝请求基类：请求参数、回调Handler、请求包的公共头信息（ProtocolRuntimeConfig），
 * 回包按结果码分给onRequestSuccess / onRequestFailed
 */
public abstract class BaseProtocolRequest extends JceProtocolRequest
{

	/**
	 * 请求公共头：登录票据、渠道、设备等
	 */
	public interface ProtocolRuntimeConfig
	{
		long getMark();

		String getAppId();

		String getPlatformId();

		String getChannelId();

		String getGameId();

		long getUin();

		String getNetworkType();

		short getPlatformType();

		int getLoginStatusCode();

		String getPlatformSignKey();

		boolean useWxPlatformId();

		byte[] getTicket(short accessTokenType);

		byte[] getSessionKey(short accessTokenType);

		String getOpenId(short accessTokenType);

		short getAccessTokenType();

		byte[] getAccessToken();
	}

	/** 手游宝自己的公共头 */
	public static final ProtocolRuntimeConfig defaultRuntimeConfig = new ProtocolRuntimeConfigImpl();

	/** 构造时传入的参数，由packageJceStruct组成请求包 */
	protected Object[] params;

	protected WeakReference<Handler> handlerRef;

	private int requestType;

	public void setRequestType(int requestType)
	{
		this.requestType = requestType;
		setCmd(requestType);
	}

	public int getRequestType()
	{
		return requestType;
	}

	protected ProtocolRuntimeConfig getRuntimeConfig()
	{
		return defaultRuntimeConfig;
	}

	/**
	 * 回调的Handler；没有或已被回收时为null
	 */
	public Handler getHandler()
	{
		return handlerRef == null ? null : handlerRef.get();
	}

	protected void sendMessage(int what, int arg1, Object obj)
	{
		sendMessage(what, arg1, 0, obj);
	}

	protected void sendMessage(int what, int arg1, int arg2, Object obj)
	{
		Handler handler = getHandler();
		if (handler != null)
		{
			Message msg = handler.obtainMessage(what, arg1, arg2, obj);
			handler.sendMessage(msg);
		}
	}

	/**
	 * 由参数组成请求包；默认：参数是一个现成的JceStruct时就用它
	 */
	protected JceStruct packageJceStruct(Object... params)
	{
		return null;
	}

	/**
	 * packageJceStruct没有组成请求包时，用传入的现成JceStruct
	 */
	protected final JceStruct packageRequest(Object... params)
	{
		JceStruct struct = packageJceStruct(params);
		if (struct == null && params != null && params.length > 0 && params[0] instanceof JceStruct)
		{
			struct = (JceStruct) params[0];
		}
		return struct;
	}

	public JceStruct getReqJceStruct()
	{
		return packageRequest(params);
	}

	@Override
	public JceStruct getRequestStruct()
	{
		return getReqJceStruct();
	}

	@Override
	public void onResponse(ProtocolResponse response)
	{
		super.onResponse(response);
		handleResponse(response);
	}

	/**
	 * 结果码0为成功，其余为失败
	 */
	protected void handleResponse(ProtocolResponse response)
	{
		if (response != null && response.getResultCode() == 0)
		{
			onRequestSuccess(response);
		}
		else if (response != null)
		{
			onRequestFailed(response.getResultCode(), response.getResultMsg());
		}
		else
		{
			onRequestFailed(-1, null);
		}
	}

	public void onRequestSuccess(ProtocolResponse response)
	{
	}

	public void onRequestFailed(int errorCode, String errorMsg)
	{
		onRequestFailure(errorCode, errorMsg);
	}

	public void onRequestFailure(int errorCode, String errorMsg)
	{
		onRequestError(errorCode, errorMsg);
	}

	public void onRequestError(int errorCode, String errorMsg)
	{
	}

	/** 回包能否缓存 */
	public boolean isCacheable()
	{
		return false;
	}

	public String getCacheKey()
	{
		return null;
	}
}
