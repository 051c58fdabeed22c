/*
 * Pages through the feeds sent to one target user. It reuses the timeline proxy's paging, but
 * swaps in GetSendedFeedsPBMessager and adds targetUid to each request.
 */
package com.tencent.gamemgc.star.home;

import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.weibosvr.FeedItemParcel;

import java.util.ArrayList;

public class GetSendedFeedsListProxy extends GetTimeLineListProxy {

	private String targetUid;

	protected GetSendedFeedsListProxy() {
		super(new ArrayList<FeedItemParcel>());
		messager = new GetSendedFeedsPBMessager();
	}

	public void setTargetUid(String targetUid) {
		this.targetUid = targetUid;
	}

	@Override
	protected String getCachePrefix() {
		// targetUid is part of the cache key, so each target user's list is cached separately.
		return String.format("%s_%s", GetSendedFeedsListProxy.class
				.getSimpleName(), targetUid);
	}

	@Override
	protected Object[] buildRequestParams(long cursor) {
         ALog.debug("feedlog", String.format("sendRequest:Cmd=%d,subCmd=%d,cursor=%d,uid=%s,dst_uid=%s",
				messager.getCommand(), messager.getSubCommand(), cursor, userId, targetUid));
 		// targetUid goes fourth, matching params[3] in GetSendedFeedsPBMessager.
 		return new Object[] { userId, userInfo, cursor,targetUid};
	}

}
