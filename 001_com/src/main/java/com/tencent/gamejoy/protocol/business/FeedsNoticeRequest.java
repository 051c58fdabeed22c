/*
 * Fetches the current user's feed notices with caching off. Every notice in the reply is reported
 * in a new list with message 8600. In fake mode, 30 generated notices are reported with message
 * 8600 instead. This happens on failure as well, so the caller sees a success either way. A real
 * failure sends message 8605.
 */
package com.tencent.gamejoy.protocol.business;

import BelmeTec.TBodyGetMyFeedNoticeRsp;
import BelmeTec.TFeedNotice;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;
import java.util.List;

public class FeedsNoticeRequest extends QQGameProtocolRequest {
	/**
	 * Bumped once per generated notice, so the first batch is numbered 0 to 29 and the next batch
	 * 30 to 59.
	 */
	int mockCounter = 0;

	public FeedsNoticeRequest(Handler handler) {
		super(178, handler);
		setNeedDeviceInfo(true);
		setNeedLoginStatus(true);

		// Turned off so that every call reaches the server and not a stored reply.
		super.setCacheEnabled(false);
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		TBodyGetMyFeedNoticeRsp rsp = (TBodyGetMyFeedNoticeRsp) response
		                              .getBusiResponse();
		ArrayList<TFeedNotice> rspInfos = new ArrayList<TFeedNotice>();
		if (isFakeMode()) {
			for (int i = 0; i < 30; ++i) {
				rspInfos.add(createFakeNotice());
			}
		} else {
			if (rsp != null) {
				for (TFeedNotice single : rsp.feedNotices) {
					rspInfos.add(single);
				}
			}
		}

		sendMessage(8600, this.getSeqNo(), rspInfos);
	}

	@Override
	public void onRequestFailed(int errorCode, String errorMsg) {
		if (isFakeMode()) {
			List<TFeedNotice> rspInfos = new ArrayList<TFeedNotice>();
			for (int i = 0; i < 30; ++i) {
				rspInfos.add(createFakeNotice());
			}
			sendMessage(8600, this.getSeqNo(), rspInfos);
		} else {
			sendMessage(8605, this.getSeqNo(), null);
		}
	}

	@Override
	protected JceStruct packageJceStruct(Object... args) {
		return new TBodyGetMyFeedNoticeRsp();
	}

	@Override
	public Class getResponseClass() {
		return TBodyGetMyFeedNoticeRsp.class;
	}

	private TFeedNotice createFakeNotice() {
		TFeedNotice notice = new TFeedNotice();
		notice.feedId = 10001;
		notice.author = 0;
		notice.authorType = 0;
		notice.authorName = "testuser" + mockCounter++;
		notice.authorFace = "http://img.xiami.net/images/artistlogo/4/13288624362704_3.jpg";
		notice.noticeType = 1;
		notice.content = "aadfasfdasdfsdfasdfasdf";
		// Seconds since the epoch at the moment the notice is built, so every fake batch looks
		// recent.
		notice.timestamp = (int) (System.currentTimeMillis() / 1000);
		notice.snapshortUrl = "http://img.xiami.net/images/artistlogo/4/13288624362704_3.jpg";
		return notice;
	}
}
