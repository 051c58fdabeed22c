/*
 * Sends a start count with the start type and start schema URL, with device info, no response type
 * and caching turned off.
 */
package com.tencent.gamejoy.protocol.business;

import TelreZo.TBodyDAUCountReq;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class SendDauCountRequest extends QQGameProtocolRequest
{

	private int startType = 0;

	/**
	 * The empty-string default is always replaced in the constructor, so a null argument is packed
	 * as null.
	 */
	private String startSchemaURL = "";

	public SendDauCountRequest(int startType, String startSchemaURL)
	{
		super(31, null, startType, startSchemaURL);
		this.startType = startType;
		this.startSchemaURL = startSchemaURL;
		setNeedDeviceInfo(true);
	}

	@Override
	protected JceStruct packageJceStruct(Object[] args)
	{
		TBodyDAUCountReq req = new TBodyDAUCountReq();
		req.startType = startType;
		req.startSchemaURL = startSchemaURL;
		return req;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass()
	{
		return null;
	}

	/**
	 * dau 不能缓存
	 */
	@Override
	public boolean isCacheable()
	{
		return false;
	}

}
