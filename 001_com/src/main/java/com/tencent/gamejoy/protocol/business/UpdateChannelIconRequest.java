/*
 * Sets a channel's icon by packing the channel id and icon string into a TUpdatePindaoIconReq; it
 * expects TUpdatePindaoRsp, the same response type UpdatePindaoRequest uses.
 */
package com.tencent.gamejoy.protocol.business;

import PindaoProto.TUpdatePindaoIconReq;
import PindaoProto.TUpdatePindaoRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class UpdateChannelIconRequest extends QQGameProtocolRequest
{

	public String icon;
	public long pindaoId;
	
	/**
	 * Channel id comes before icon in the parameters, the reverse of the field order.
	 */
	public UpdateChannelIconRequest(Handler mUiHandler, long pindaoId, String icon) 
	{
		super(28114, mUiHandler);
		this.icon = icon;
		this.pindaoId = pindaoId;
	}

	@Override
	protected JceStruct packageJceStruct(Object[] objects) {
		TUpdatePindaoIconReq req = new TUpdatePindaoIconReq();
		req.lPindaoId = pindaoId;
		req.sIcon = icon;
		return req;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TUpdatePindaoRsp.class;
	}

}
