package com.tencent.component.protocol;

import com.tencent.gamejoy.protocol.QTProtocolRequest;
import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.ProtoMessageRequest;

/**
 * Hands the answer of a request sent by QTProtocolManager back to the request: the raw bytes are
 * parsed by the request itself, an error becomes a failed response carrying the error code.
 */
class RequestResultCallback implements OnProtoMessagerListener<Object, byte[], Boolean> {

	private final QTProtocolManager manager;
	private final QTProtocolRequest request;

	RequestResultCallback(QTProtocolManager manager, QTProtocolRequest request) {
		this.manager = manager;
		this.request = request;
		request.sendTime = System.currentTimeMillis();
	}

	@Override
	public void onError(ProtoMessageRequest<Object, byte[], Boolean> protoRequest, BaseError ex) {
		request.responseTime = System.currentTimeMillis();
		ProtocolResponse response = new ProtocolResponse(false);
		response.setResultCode(ex == null ? -1 : ex.getCode());
		response.setResultMsg(ex == null ? null : ex.getDisplayMessage());
		request.onResponse(response);
	}

	@Override
	public void onResult(ProtoMessageRequest<Object, byte[], Boolean> protoRequest, Boolean rspStatus, byte[] rspData) {
		request.responseTime = System.currentTimeMillis();
		request.responseSize = rspData == null ? 0 : rspData.length;
		request.onResponse(((ProtocolRequest<?>) request).parseResponse(rspData));
	}
}
