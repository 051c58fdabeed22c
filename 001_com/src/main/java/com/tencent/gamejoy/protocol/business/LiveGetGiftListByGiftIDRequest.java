/*
 * Requests live gift details for a set of gift ids with source 2, and expects the same response
 * type as the room gift list request. The protected constructor passes command 0 and no Handler.
 * giftIds is a package-visible field that is read when the body is built.
 */
package com.tencent.gamejoy.protocol.business;

import LiveRoomGiftProto.TBodyGetGiftListRsp;
import LiveRoomGiftProto.TGetGiftListByGiftIdReq;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;

public class LiveGetGiftListByGiftIDRequest extends QQGameProtocolRequest {
	ArrayList<Integer> giftIds;

	protected LiveGetGiftListByGiftIDRequest() {
		super(0, null, null);
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {

	}

	@Override
	public void onRequestFailed(int errorCode, String errorMsg) {

	}

	@Override
	protected JceStruct packageJceStruct(Object... params) {
		TGetGiftListByGiftIdReq req = new TGetGiftListByGiftIdReq();
		req.source = 2;
		// The list is passed by reference, so a null field gives the body a null gift_list.
		req.gift_list = giftIds;
		return req;
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TBodyGetGiftListRsp.class;
	}

}
