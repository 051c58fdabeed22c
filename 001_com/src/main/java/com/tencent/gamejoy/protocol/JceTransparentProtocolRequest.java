/*
 * Adapts a QQGameProtocolRequest to the QTProtocolRequest path: the body, response parsing and
 * response handling all pass to a delegate. The delegate is the given request if it is already a
 * MergeMessageRequest, and otherwise that request wrapped in a new one. It keeps the delegate's
 * command, reports itself mergeable, and has no cache key or cache class of its own.
 */
package com.tencent.gamejoy.protocol;

import android.support.annotation.NonNull;

import com.squareup.wire1.Message;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.business.MergeMessageRequest;

public class JceTransparentProtocolRequest extends QTProtocolRequest
{
	private QQGameProtocolRequest delegate;

	@Override
	public Object getRequestData()
	{
		// Same bytes as encodeBody, that is, the delegate's body.
		return encodeBody();
	}

	public JceTransparentProtocolRequest(QQGameProtocolRequest delegate)
	{
		// subCmd is 0, so the key from QTProtocolRequest.getCmdKey reads "cmd.0", e.g. "1234.0".
		super(delegate.getCmd(), 0);
		if (delegate instanceof MergeMessageRequest) {
			this.delegate = delegate;
		} else {
			this.delegate = new MergeMessageRequest(null, delegate);
		}
	}

	@Override
	public byte[] encodeBody()
	{
		return delegate.getBody();
	}

	@Override
	public void onResponse(ProtocolResponse response)
	{
		delegate.onResponse(response);
	}

	@Override
	protected ProtocolResponse parseResponse(byte[] data)
	{
		return delegate.parseResponse(data);
	}

	/**
	 * encodeBody and parseResponse(byte[]) are overridden, so the base class never calls this method or
	 * getResponseClass.
	 */
	@Override
	protected Message buildMessage()
	{
		return null;
	}

	@Override
	protected Class<? extends Message> getResponseClass()
	{
		return null;
	}

	@Override
	public boolean isMergeable()
	{
		return true;
	}

	@NonNull
	@Override
	public Class<?> getCacheClass()
	{
		return null;
	}
}
