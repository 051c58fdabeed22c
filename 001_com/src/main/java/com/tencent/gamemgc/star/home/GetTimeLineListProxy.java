/*
 * Loads the feed timeline page by page through RequestListProxy, sending each request via a
 * GetTimeLinePBMessager. The server's next cursor becomes the pending total for the following
 * request. requestData sends the current pending total as the cursor. TimeLineCallback then reads
 * the result code, cursor and error message left on the messager, and reports either a failure or
 * the page. Subclasses change the request by swapping messager and overriding buildRequestParams.
 */
package com.tencent.gamemgc.star.home;

import com.tencent.gamemgc.framework.base.BaseError;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.OnProtoMessagerListener;
import com.tencent.gamemgc.framework.dataaccess.pb.protomessager2.ProtoMessageRequest;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.RequestListProxy;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.mgcproto.weibosvr.UserSybInfo;

import java.util.ArrayList;
import java.util.List;

public class GetTimeLineListProxy extends
		RequestListProxy<FeedItemParcel> {

	protected GetTimeLineListProxy(List<FeedItemParcel> pendingDatas) {
		// A null list is replaced by a new empty one.
		super(pendingDatas != null ? pendingDatas : new ArrayList<FeedItemParcel>());
	}

	protected String userId;
	protected UserSybInfo userInfo;

	boolean loading = false;

	protected GetTimeLinePBMessager messager = new GetTimeLinePBMessager();

	protected Object[] buildRequestParams(long cursor) {
        ALog.debug("feedlog", String.format("sendRequest:Cmd=%d,subCmd=%d,cursor=%d,uid=%s",
				messager.getCommand(), messager.getSubCommand(), cursor, userId));
		// The cursor is boxed to Long here, which is the type buildRequestData casts params[2] to.
		return new Object[] { userId, userInfo, cursor};
	}

	@Override
	protected String getCachePrefix() {
		// The cache key includes userId, so each user's timeline is cached separately.
		return String.format("%s_%s", GetTimeLineListProxy.class.getSimpleName(), userId);
	}

	@Override
	protected String getKey(FeedItemParcel itemData) {
		return itemData.getId();
	}

	@Override
	protected void requestData() {
		// The pending total doubles as the cursor, since it holds the last next value from the
		// server.
		final long pageIndex = getPendingTotal();
		final int pageSize = getPageSize();
		requestPage(pageIndex, pageSize);
	}

	private void requestPage(long pageIndex, int pageSize) {
		messager.sendRequest(new TimeLineCallback(this),
				buildRequestParams(pageIndex));
	}

	/**
	 * Hands a page to the proxy: the next cursor becomes the pending total, -1 ends the paging.
	 */
	private static class TimeLineCallback implements OnProtoMessagerListener<Object, List<FeedItemParcel>, Boolean> {
		private final GetTimeLineListProxy proxy;

		TimeLineCallback(GetTimeLineListProxy proxy) {
			this.proxy = proxy;
		}

		@Override
		public void onError(ProtoMessageRequest<Object, List<FeedItemParcel>, Boolean> request, BaseError ex) {
			proxy.onLoadFailed(ex.getCode(), ex.getMessage());
		}

		@Override
		public void onResult(ProtoMessageRequest<Object, List<FeedItemParcel>, Boolean> request, Boolean rspStatus,
				List<FeedItemParcel> rspData) {
			GetTimeLinePBMessager messager = proxy.messager;
			// A non-zero code from the parsed response is reported as a load failure with the
			// server message.
			if (messager.getResultCode() != 0) {
				proxy.onLoadFailed(messager.getResultCode(), messager.getErrorMsg());
				return;
			}
			long next = messager.getNextCursor();
			// For example, a next of 40 sets hasMore and a pending total of 40, so the following
			// request sends cursor 40. A next of -1 ends paging and leaves the pending total
			// unchanged.
			proxy.setHasMore(next != -1L);
			if (next != -1L) {
				proxy.setPendingTotal(next);
			}
			// A page with no items arrives as null and is passed on as an empty list.
			proxy.onDataLoaded(rspData != null ? rspData : new ArrayList<FeedItemParcel>(), false);
		}
	}

}
