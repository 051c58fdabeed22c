/*
 * Requests a page of the competitive game list for a uin. The start index and batch size come from
 * the constructor, and packageJceStruct sets fixed list values. Both callbacks are empty, so this
 * class posts no results to the handler.
 */
package com.tencent.gamejoy.protocol.business;

import GameLogic.TGetGameListReq;
import GameLogic.TGetGameListRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetCompetitiveGameListRequest extends QQGameProtocolRequest {
	
	public long uin = 0;
	public int startIndex = 0;
	public int batchNumber = 0;
	
	/**
	 * For example, (handler, uin, 0, 20) asks for a batch of 20 starting at index 0.
	 */
	public GetCompetitiveGameListRequest(Handler handler,long llUin,int iStartIndex,int iBatchNumber) {
		super(2802, handler);
		this.uin = llUin;
		this.startIndex = iStartIndex;
		this.batchNumber = iBatchNumber;
	}
	
	@Override
	protected JceStruct packageJceStruct(Object... params) {
		TGetGameListReq lbp = new TGetGameListReq();
		lbp.llUin = this.uin;
		// Platform, list type and sub-list type are the constants 5, 5 and 0, and callers cannot
		// change them.
		lbp.iPlat = 5;
		lbp.iStartIndex = this.startIndex;
		lbp.iBatchNumber = this.batchNumber;
		lbp.iSubListType = 0;
		lbp.iListType = 5;
		return lbp;
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
	}

	@Override
	public void onRequestFailed(ProtocolResponse response) {
	}

	@Override
	public Class<? extends JceStruct> getResponseClass() {
		return TGetGameListRsp.class;
	}

}
