package com.tencent.gamejoy.protocol;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;

import java.lang.ref.WeakReference;

/**
 * Subclasses build the request body from the constructor parameters and receive results through
 * onSuccess or onError.
 */
public abstract class QQGameProtocolRequest extends BaseProtocolRequest
{
	
	private static final String TAG = "QQGameProtocolRequest";
	private boolean cancelled = false;
	/** 回包是否写入缓存；默认写入 */
	private boolean cacheEnabled = true;

	public QQGameProtocolRequest(int requestType, Handler handler, Object... parameters)
	{
		setRequestType(requestType);
		
		params = parameters;
		// Held weakly so a pending request does not keep the handler alive. A null handler leaves
		// handlerRef unset.
		if (handler != null)
			handlerRef = new WeakReference<Handler>(handler);
	}

	protected JceStruct buildRequest(Object... parameters) { return packageRequest(parameters); }

	public void setCacheEnabled(boolean cacheEnabled) { this.cacheEnabled = cacheEnabled; }

	public boolean isCacheEnabled() { return cacheEnabled; }

	public void onError(int code, String msg) { onRequestFailed(code, msg); }

	public void onSuccess(ProtocolResponse response) { onRequestSuccess(response); }

	/**
	 * Builds a new struct from params on every call.
	 */
	@Override
	public JceStruct getRequestStruct() {
        JceStruct request = null;
        request = buildRequest(params);
        return request;
    }

    @Override
    public void onResponse(ProtocolResponse response) {
        // Only result code 0 counts as success; every other code goes to onRequestFailed. The base
        // also hands the response to the request listener.
        super.onResponse(response);
    }

	public void setCancelled(boolean cancelled)
	{
		this.cancelled = cancelled;
	}

	public boolean isCancelled()
	{
		return cancelled;
	}
	
	
}
