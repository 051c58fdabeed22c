/*
 * Builds a feed-list request for command 170 from the four values the constructor stores. No
 * arguments go to the superclass, so packageJceStruct ignores its extras. The success and failure
 * callbacks do nothing here.
 */
package com.tencent.gamejoy.protocol.business;

import BelmeTec.TBodyGetFeedListReq;
import BelmeTec.TBodyGetFeedListRsp;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class GetFeedRequest extends QQGameProtocolRequest {
	private int authorCategory;
	private int length;
	private String pageStamp;
	private long someoneUin;
	

	public GetFeedRequest(Handler notifyTransferHandler,int authorCategory,long someoneUin,int length, String pageStamp) {
		super(170, notifyTransferHandler);
		this.authorCategory = authorCategory;
		this.length = length;
		this.pageStamp = pageStamp;
		this.someoneUin = someoneUin;
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {

	}

	@Override
	protected JceStruct packageJceStruct(Object... extras) {
		final TBodyGetFeedListReq req = new TBodyGetFeedListReq();
		req.authorCategory = authorCategory;
		req.length = length;
		req.pageStamp = pageStamp;
		// category 4 requests one particular user's feed
		if(authorCategory == 4)
			req.someoneuin = someoneUin;
		// When authorCategory is not 4, req.someoneuin keeps its default value and the stored
		// someoneUin is not sent.
		return req;
	}

	@Override
	public void onRequestFailed(int errorCode, String errorMessage) {

	}
	@Override
	public Class getResponseClass() {
		return TBodyGetFeedListRsp.class;
	}
	
}
