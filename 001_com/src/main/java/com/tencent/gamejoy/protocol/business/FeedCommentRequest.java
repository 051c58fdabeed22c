/*
 * Asks the server for the comments on one feed, up to 100 per page, and pages forward one call at
 * a time. Each request reads the pageStamp that the previous success stored, and sends it with the
 * feed id. On success, the page's comments are reported with message 8603 and the paging state is
 * updated. The page is also kept both alone and appended to a running list. On failure, message
 * 8608 is sent and paging is turned off.
 */
package com.tencent.gamejoy.protocol.business;

import BelmeTec.TBodyGetFeedCommentReq;
import BelmeTec.TBodyGetFeedCommentRsp;
import BelmeTec.TFeedCommentInfo;

import android.os.Handler;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.protocol.QQGameProtocolRequest;

import java.util.ArrayList;

public class FeedCommentRequest extends QQGameProtocolRequest {
	/**
	 * Set once by the constructor; sent with every page request and written to every log line.
	 */
	private long      feedId              = 0L;
	/**
	 * Null until the first successful reply, so the first request asks for the first page.
	 */
	private String    pageStamp           = null;
	private boolean   hasNextPage         = true;
	/**
	 * Only the setter changes this flag, so whoever pages through the comments owns it.
	 */
	private boolean   canLoadMore         = true;
	/** the last page's comments, and all pages' comments in order */
	private ArrayList<TFeedCommentInfo> rspFeedComments = new ArrayList<TFeedCommentInfo>();
	/**
	 * Grows by one page per success and is never cleared, so fetching the same page twice adds its
	 * comments twice.
	 */
	private ArrayList<TFeedCommentInfo> feedComments    = new ArrayList<TFeedCommentInfo>();

	public FeedCommentRequest(Handler handler, long feedId) {
		super(174, handler);
		setNeedDeviceInfo(false);
		setNeedLoginStatus(true);
		this.feedId = feedId;
	}

	@Override
	public void onRequestSuccess(ProtocolResponse response) {
		TBodyGetFeedCommentRsp rsp = (TBodyGetFeedCommentRsp) response
		                             .getBusiResponse();
		if (rsp != null) {
			pageStamp = rsp.pageStamp;
			hasNextPage = rsp.hasMore;
		}
		DLog.info("FeedCommentRequest", "onRequestSuccess feedID=" + feedId + ", length=" + 100
		          + ", pageStamp=" + pageStamp + ", hasNextPage=" + hasNextPage);

		ArrayList<TFeedCommentInfo> rspInfos = new ArrayList<TFeedCommentInfo>();

		if (rsp != null) {
			// Copied into a fresh list, so the reported page does not share storage with the
			// response body.
			for (TFeedCommentInfo single : rsp.feedCommentInfos) {
				rspInfos.add(single);
			}
		}

		// Example: a 100-comment page followed by a 40-comment page leaves 40 comments here and
		// 140 in feedComments.
		rspFeedComments = rspInfos;
		feedComments.addAll(rspInfos);
		sendMessage(8603, this.getSeqNo(),
		            rspInfos);
	}

	@Override
	public void onRequestFailed(int errorCode, String errorMsg) {
		DLog.info("FeedCommentRequest", "onRequestFailed feedID=" + feedId + ", length=" + 100
		          + ", pageStamp=" + pageStamp + ", hasNextPage=" + hasNextPage + ", errorCode=" + errorCode
		          + ", errorMsg=" + errorMsg);
		// Paging stops after a failure, while pageStamp keeps the last good value.
		hasNextPage = false;
		sendMessage(8608, this.getSeqNo(), null);
	}

	@Override
	protected JceStruct packageJceStruct(Object... args) {
		TBodyGetFeedCommentReq req = new TBodyGetFeedCommentReq();
		req.feedId = feedId;
		req.length = 100;
		req.pageStamp = pageStamp;
		DLog.info("FeedCommentRequest", "packageJceStruct feedID=" + feedId + ", length=" + 100
		          + ", pageStamp=" + pageStamp + ", hasNextPage=" + hasNextPage);
		return req;
	}

	@Override
	public Class getResponseClass() {
		return TBodyGetFeedCommentRsp.class;
	}

	public ArrayList<TFeedCommentInfo> getRspFeedComments() {
		return rspFeedComments;
	}

	public ArrayList<TFeedCommentInfo> getFeedComments() {
		return feedComments;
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
