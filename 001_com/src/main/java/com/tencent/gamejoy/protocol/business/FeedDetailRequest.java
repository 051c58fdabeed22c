/*
 * Fetches the full detail of one feed by its id. The result is reported with message 8602 and kept
 * as the most recent detail. Failure is reported with message 8607 and leaves the kept detail as
 * it was. In fake mode, the server body is ignored and a detail built by createFakeFeedDetail is
 * used instead.
 */
package com.tencent.gamejoy.protocol.business;

import BelmeTec.TBodyGetFeedDetailReq;
import BelmeTec.TBodyGetFeedDetailRsp;
import BelmeTec.TFeedContent;
import BelmeTec.TFeedDetailInfo;
import BelmeTec.TFeedInfo;
import BelmeTec.TFeedUserInfo;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

public class FeedDetailRequest extends QQGameProtocolRequest {
	private long      feedId              = 0L;

	public FeedDetailRequest(Handler handler, long feedId) {
		super(176, handler);
		setNeedDeviceInfo(true);
		setNeedLoginStatus(true);
		this.feedId = feedId;
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		TBodyGetFeedDetailRsp rsp = (TBodyGetFeedDetailRsp) response.getBusiResponse();
		// Stays null when the body is missing and fake mode is off, so both the message and
		// getRspFeedInfo can carry null.
		TFeedDetailInfo rspInfo = null;

		if (isFakeMode()) {
			rspInfo = createFakeFeedDetail();
		} else {
			if (rsp != null) {
				rspInfo = rsp.feedDetailInfo;
			}
		}

		rspFeedInfo = rspInfo;
		sendMessage(8602, this.getSeqNo(), rspInfo);
	}

	/** 最近一次回包中的动态详情 */
	private TFeedDetailInfo rspFeedInfo;

	public TFeedDetailInfo getRspFeedInfo() {
		return rspFeedInfo;
	}

	@Override
	public void onRequestFailed(int errorCode, String errorMsg) {
		sendMessage(8607, this.getSeqNo(), null);
	}

	@Override
	protected JceStruct packageJceStruct(Object... args) {
		TBodyGetFeedDetailReq req = new TBodyGetFeedDetailReq();
		req.feedId = feedId;
		return req;
	}

	@Override
	public Class getResponseClass() {
		return TBodyGetFeedDetailRsp.class;
	}

	/**
	 * Builds a fixed feed with an author from createFakeUserInfo, 25 praises and 20 comments, but
	 * with both of its lists set to null. Readers must therefore rely on the counts and not on the
	 * lists.
	 */
	public TFeedDetailInfo createFakeFeedDetail() {
		TFeedDetailInfo detail = new TFeedDetailInfo();
		TFeedInfo feedInfo = new TFeedInfo();
		detail.feedInfo = feedInfo;
		feedInfo.content = new TFeedContent();
		feedInfo.content.feedId = 10002;
		feedInfo.content.feedType = 1;
		feedInfo.content.author = createFakeUserInfo();
		feedInfo.content.sourcePhone = "1241234123412";
		feedInfo.praiseCount = 25;
		feedInfo.feedPraiseInfos = null;
		feedInfo.commentCount = 20;
		feedInfo.feedCommentInfos = null;
		feedInfo.createTime = 1012341230;

		return detail;
	}

	public TFeedUserInfo createFakeUserInfo() {
		TFeedUserInfo info = new TFeedUserInfo();
		info.uin = 10004;
		info.userType = 0;
		info.face = "";
		info.nickName = "testuser";
		return info;
	}
}
