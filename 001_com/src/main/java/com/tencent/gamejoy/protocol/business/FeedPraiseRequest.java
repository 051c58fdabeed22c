/*
 * Asks the server for the praises on one feed in pages of 100. Each success stores the reply's
 * pageStamp, so the next request built by this object continues from there. The praises of each
 * page go out with message 8601 and are not kept. Failure sends message 8606 and, unlike the
 * comment request, leaves hasNextPage untouched.
 */
package com.tencent.gamejoy.protocol.business;

import BelmeTec.TBodyGetFeedPraiseReq;
import BelmeTec.TBodyGetFeedPraiseRsp;
import BelmeTec.TFeedPraiseInfo;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;

public class FeedPraiseRequest extends QQGameProtocolRequest {
	private long      feedId              = 0L;
	/**
	 * Null until the first success, which selects the first page.
	 */
	private String    pageStamp           = null;
	private boolean   hasNextPage         = true;
	private boolean   canLoadMore         = true;

	public FeedPraiseRequest(Handler handler, long feedId) {
		super(175, handler);
		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);
		this.feedId = feedId;
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		TBodyGetFeedPraiseRsp rsp = (TBodyGetFeedPraiseRsp) response
		                            .getBusiResponse();
		if (rsp != null) {
			pageStamp = rsp.pageStamp;
			// Only a non-null body updates the paging state; a missing body still sends an empty
			// list.
			hasNextPage = rsp.hasMore;
		}

		ArrayList<TFeedPraiseInfo> rspInfos = new ArrayList<TFeedPraiseInfo>();

		if (rsp != null) {
			for (TFeedPraiseInfo single : rsp.feedPraiseInfos) {
				rspInfos.add(single);
			}
		}

		sendMessage(8601, this.getSeqNo(),
		            rspInfos);
	}

	@Override
	public void onRequestFailed(int errorCode, String errorMsg) {
		sendMessage(8606, this.getSeqNo(), null);
	}

	@Override
	protected JceStruct packageJceStruct(Object... args) {
		TBodyGetFeedPraiseReq req = new TBodyGetFeedPraiseReq();
		req.feedId = feedId;
		req.length = 100;
		req.pageStamp = pageStamp;

		return req;
	}

	@Override
	public Class getResponseClass() {
		return TBodyGetFeedPraiseRsp.class;
	}

	public boolean getHasNextPage() {
		return hasNextPage;
	}

	public boolean getCanLoadMore() {
		return canLoadMore;
	}

	public void setCanLoadMore(boolean canLoadMore) {
		this.canLoadMore = canLoadMore;
	}
}
