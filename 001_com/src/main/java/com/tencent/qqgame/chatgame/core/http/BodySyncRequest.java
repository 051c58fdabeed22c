/*
 * Sends a sync request carrying a key buffer and an item list. The outcome goes to sendMessage as
 * an array of the request struct and either the TBodySyncRsp or the failure's result message, with
 * the server result code in arg1.
 */
package com.tencent.qqgame.chatgame.core.http;

import TelreZo.TBodySyncReq;
import TelreZo.TBodySyncRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;

import java.util.ArrayList;

public class BodySyncRequest extends QmiPluginHttpProtocolRequest {

	public String syncKeyBuff = "";
	/**
	 * Null unless the caller assigns it before the body is built; it is placed into the body as
	 * is.
	 */
	public ArrayList syncItemList = null;
	public long syncVersion = 0;
	public int scene = 0;

	public BodySyncRequest(Handler handler, int messageWhat, String keybuff, int scene, Object... params) {
		// Extra params go only to the superclass, while keybuff and scene are kept in fields here.
		super(500, handler, messageWhat,params);
		this.syncKeyBuff = keybuff;
		this.scene = scene;
		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);
	}

	@Override
	public void onRequestFailed(ProtocolResponse response) {
		LogUtil.d("ProtocolResponse", "_CMDID_SYNC:" + response.getResultCode() + " " + response.getResultMsg());
		sendMessage(getMessageWhat(), response.getResultCode(), 0, new Object[]{ getReqJceStruct() ,response.getResultMsg()});

	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		// A null response sends no message at all, so a receiver waiting on this what gets nothing
		// in that case.
		if (response != null) {
			TBodySyncRsp rsp = (TBodySyncRsp) response.getBusiResponse();
			sendMessage(getMessageWhat(), response.getResultCode(), 0,new Object[]{ getReqJceStruct(),rsp});
		}
	}

	@Override
	protected JceStruct buildRequestStruct(Object... params) {
		TBodySyncReq reqStruct = new TBodySyncReq();
		reqStruct.syncKeyBuff = this.syncKeyBuff;
		reqStruct.syncItemList = this.syncItemList;
		reqStruct.scene = 0;
		return reqStruct;
	}

	@Override
	public Class getResponseClass() {
		return TBodySyncRsp.class;
	}
	

}
