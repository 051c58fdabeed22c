package com.tencent.gamemgc.star.home;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.RequestListProxy;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;
import com.tencent.mgcproto.weibosvr.UserSybInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the timeline of userId through messager. Subclasses change the request by swapping
 * messager and overriding buildRequestParams.
 */
public class GetTimeLineListProxy extends
		RequestListProxy<FeedItemParcel> {

	protected GetTimeLineListProxy(List<FeedItemParcel> pendingDatas) {
		super(new ArrayList<FeedItemParcel>());
	}

	protected String userId;
	protected UserSybInfo userInfo;

	boolean loading = false;

	protected GetTimeLinePBMessager messager = new GetTimeLinePBMessager();

	protected Object[] buildRequestParams(long cursor) {
        ALog.debug("feedlog", String.format("sendRequest:Cmd=%d,subCmd=%d,cursor=%d,uid=%s",
				messager.getCommand(), messager.getSubCommand(), cursor, userId));
		// Order must match GetTimeLinePBMessager.buildRequestData: uid, user info, cursor.
		return new Object[] { userId, userInfo, cursor};
	}

	@Override
	protected String getCachePrefix() {
		// One cache per userId, e.g. "GetTimeLineListProxy_42".
		return String.format("%s_%s", GetTimeLineListProxy.class.getSimpleName(), userId);
	}

	@Override
	protected String getItemKey(FeedItemParcel itemData) {
		return itemData.getId();
	}

	@Override
	protected void requestData() {
		// The request starts at getPendingTotal(), which is sent as the begin field.
		final long pageIndex = getPendingTotal();
		final int pageSize = getPageSize();
		requestPage(pageIndex, pageSize);
	}

	private void requestPage(long pageIndex, int pageSize) {
		messager.sendRequest(new TimeLineCallback(this),
				buildRequestParams(pageIndex));
	}

}
