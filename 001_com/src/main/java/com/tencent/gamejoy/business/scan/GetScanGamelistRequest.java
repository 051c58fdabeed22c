/*
 * Describes the scan-game list request: it packs a page number into a TScanGameReq and names
 * TScanGameRsp as the response type. Its own success and failure hooks only log, and
 * ScanGameManager reads the public page field to learn which page a response answers.
 */
package com.tencent.gamejoy.business.scan;

import GameLogic.TScanGameReq;
import GameLogic.TScanGameRsp;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetScanGamelistRequest extends QQGameProtocolRequest {
	public int page;

	/**
	 * objects[0] must be an Integer, or the cast fails.
	 */
	@Override
	protected JceStruct packageJceStruct(Object... objects) {
		TScanGameReq jcereq = new TScanGameReq();
		jcereq.page_no = (Integer) objects[0];
		return jcereq;
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		LogUtil.d("GetScanGamelistRequest", "response" + response);
	}

	@Override
	public void onRequestFailed(int errorCode, String errorMsg) {
		LogUtil.d("GetScanGamelistRequest", "errorCode" + errorCode);
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TScanGameRsp.class;
	}


	protected GetScanGamelistRequest() {
		super(0, null,
				null);
	}

	/**
	 * Asks command 2808 for one page of scanned games; page is kept for the response.
	 */
	GetScanGamelistRequest(int page) {
		super(2808, null, Integer.valueOf(page));
		this.page = page;
	}
}
