/*
 * Fetches a user's channel data through the BaseModuleManager request methods and turns each
 * protocol reply into a plain list for the UI modules. The load* methods send first pages (start
 * 0, five items), while refresh* and loadMore* go through sendAndUpdateCache. The base class calls
 * buildResult, which hands off to parseResult with the command id. parseResult picks the reply
 * type by that id, wraps each record, stores the list in resultList and keeps the reply's
 * next-page index in nextIndex, which hasNextPage and the loadMore* calls read back. One nextIndex
 * serves every list command, so the cursor belongs to whichever list reply was parsed last.
 */
package com.tencent.gamejoy.ui.channel.mine.Data;

import PindaoProto.PindaoTopicInfoForList;
import PindaoProto.TGetUserCreatedPindaoListRsp;
import PindaoProto.TGetUserCreatedTopicListRsp;
import PindaoProto.TGetUserJoinedPindaoListRsp;
import PindaoProto.TGetUserReplyTopicListRsp;
import PindaoProto.TGetUserTopicCountRsp;
import PindaoProto.TPindaoBaseInfo;

import android.content.Context;

import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;
import com.tencent.gamejoy.protocol.business.GetUserCreatedChannelRequest;
import com.tencent.gamejoy.protocol.business.GetUserCreatedChannelTopicListRequest;
import com.tencent.gamejoy.protocol.business.GetUserJoinedChannelRequest;
import com.tencent.gamejoy.protocol.business.GetUserReplyChannelTopicListRequest;
import com.tencent.gamejoy.protocol.business.GetUserTopicCountRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MineChannelDataManager extends BaseModuleManager
{
	private Context context;
	private ManagerCallback callback;
	/**
	 * Last list built by parseResult; it is returned again for any command id the switch does not
	 * handle, and is null if no list has been built yet.
	 */
	private List resultList;
	/**
	 * Start index for the next page, copied from the latest list reply; -1 means no further page,
	 * and starting at -1 makes hasNextPage false before any reply arrives.
	 */
	private int nextIndex = -1;

	/**
	 * The callback given here is the one every request method below reports to, so the owning UI
	 * module receives the parsed lists as actionType/data pairs.
	 */
	public MineChannelDataManager(Context paramContext, ManagerCallback paramManagerCallback) {
		callback = paramManagerCallback;
		context = paramContext;
	}

	@Override
	protected Object buildResult(int paramInt, ProtocolRequest paramProtocolRequest, ProtocolResponse paramProtocolResponse) {
		// The base class receives whatever parseResult returns, a List for the handled commands.
		return parseResult(paramInt, paramProtocolRequest, paramProtocolResponse);
	}

	/**
	 * Each case casts getBusiResponse to the reply class for that command, so the id must match
	 * the request that was sent. Each case also builds a fresh list, so a null response or body
	 * yields an empty list rather than the previous data.
	 */
	protected List parseResult(int paramInt, ProtocolRequest paramProtocolRequest, ProtocolResponse paramProtocolResponse)
	{
		switch (paramInt)
		{
		case 28020://用户在互动圈中的话题数、回复数
			List localList4 = new ArrayList();
			if ((paramProtocolResponse != null) && (paramProtocolResponse.getBusiResponse() != null)) {
				// When the body is present the list holds exactly one TopicCountInfo, which the
				// header adapter reads as element 0.
				TopicCountInfo localTopicCountInfo = new TopicCountInfo();
				localTopicCountInfo.setCreatedTopicCount(((TGetUserTopicCountRsp)paramProtocolResponse.getBusiResponse()).iCreatedTopicCount);
				localTopicCountInfo.setReplyTopicCount(((TGetUserTopicCountRsp)paramProtocolResponse.getBusiResponse()).iReplyTopicCount);
				localList4.add(localTopicCountInfo);
			}
			resultList = localList4;
			break;
		case 28021://用户创建的互动圈
			List localList1 = new ArrayList();
			if ((paramProtocolResponse != null) && (paramProtocolResponse.getBusiResponse() != null)) 
			{
				// The cursor is updated only when a body exists; a missing body leaves the
				// previous nextIndex in place.
				nextIndex = ((TGetUserCreatedPindaoListRsp)paramProtocolResponse.getBusiResponse()).iNextIndex;
				Iterator localIterator1 = ((TGetUserCreatedPindaoListRsp)paramProtocolResponse.getBusiResponse()).vPindaoList.iterator();
				
				while (true) {
					if (!localIterator1.hasNext()) {
						break;
					}
					TPindaoBaseInfo localTPindaoBaseInfo1 = (TPindaoBaseInfo)localIterator1.next();
					// Wrapping copies the record's lPindaoId into pindaoId, the key the cached
					// rows are stored under.
					PindaoBaseInfo localPindaoBaseInfo = new PindaoBaseInfo();
					localPindaoBaseInfo.setPindaoBaseInfo(localTPindaoBaseInfo1);
					localList1.add(localPindaoBaseInfo);
				}
			}
			resultList = localList1;
			
			break;
		case 28022://用户参与的互动圈
			List localList2 = new ArrayList();
			if ((paramProtocolResponse != null) && (paramProtocolResponse.getBusiResponse() != null)) {
				nextIndex = ((TGetUserJoinedPindaoListRsp)paramProtocolResponse.getBusiResponse()).iNextIndex;
				Iterator localIterator2 = ((TGetUserJoinedPindaoListRsp)paramProtocolResponse.getBusiResponse()).vPindaoList.iterator();
				while (true) {
					if (!localIterator2.hasNext()) {
						break;
					}
					TPindaoBaseInfo localTPindaoBaseInfo2 = (TPindaoBaseInfo)localIterator2.next();
					PindaoBaseInfo localPindaoBaseInfo = new PindaoBaseInfo();
					localPindaoBaseInfo.setPindaoBaseInfo(localTPindaoBaseInfo2);
					localList2.add(localPindaoBaseInfo);
				}
			}
			resultList = localList2;
			break;
		case 28023://用户创建的话题
			List localList3 = new ArrayList();
			if ((paramProtocolResponse != null) && (paramProtocolResponse.getBusiResponse() != null)) 
			{
				// Topic lists share the same cursor field as the channel lists above.
				nextIndex = ((TGetUserCreatedTopicListRsp)paramProtocolResponse.getBusiResponse()).iNextIndex;
				Iterator localIterator3 = ((TGetUserCreatedTopicListRsp)paramProtocolResponse.getBusiResponse()).vTopicList.iterator();
				while (localIterator3.hasNext()) {
					PindaoTopicInfoForList localTPindaoTopicInfo1 = (PindaoTopicInfoForList)localIterator3.next();
					// Topic records become ChannelFeed items directly, with no PindaoBaseInfo
					// wrapper.
					ChannelFeed localChannelFeed1 = new ChannelFeed(localTPindaoTopicInfo1);
					localList3.add(localChannelFeed1);
				}
			}
			
			resultList = localList3;
			
			break;
		case 28024://用户回复的话题
			List localList5 = new ArrayList();
			if ((paramProtocolResponse != null) && (paramProtocolResponse.getBusiResponse() != null)) {
				nextIndex = ((TGetUserReplyTopicListRsp)paramProtocolResponse.getBusiResponse()).iNextIndex;
				Iterator localIterator = ((TGetUserReplyTopicListRsp)paramProtocolResponse.getBusiResponse()).vTopicList.iterator();
				while (localIterator.hasNext())
				{
					PindaoTopicInfoForList localTPindaoTopicInfo2 = (PindaoTopicInfoForList)localIterator.next();
					ChannelFeed localChannelFeed2 = new ChannelFeed(localTPindaoTopicInfo2);
					localList5.add(localChannelFeed2);
				}
			}
			resultList = localList5;
			break;
		default:
			break;
		}

		return resultList;
	}

	/**
	 * Only -1 counts as "no more"; any other value, including 0, reports a further page.
	 */
	public boolean hasNextPage()
	{
		if (nextIndex != -1) {
			return true;
		}
		return false;
	}

	/**
	 * First page only: start 0, size 5, sent through requestWithCache with the manager's callback,
	 * so the module receives it as 28021.
	 */
	public void loadCreatedChannels(long mUid) {
		requestWithCache(new GetUserCreatedChannelRequest(mUid, 0, 5), callback);
	}

	public void loadJoinedChannels(long mUid) {
		requestWithCache(new GetUserJoinedChannelRequest(mUid, 0, 5), callback);
	}

	public void loadCreatedTopics() {
		requestWithCache(new GetUserCreatedChannelTopicListRequest(0, 5), callback);
	}

	public void loadReplyTopics()
	{
		requestWithCache(new GetUserReplyChannelTopicListRequest(0, 5), callback);
	}

	/**
	 * The count request goes through sendRequest, with no cache key, unlike the list loads.
	 */
	public void loadTopicCount() {
		sendRequest(new GetUserTopicCountRequest(), callback);
	}

	/**
	 * Pull to refresh: the first page again from the network; the reply replaces the cached one.
	 */
	public void refreshJoinedChannels(long mUid) {
		sendAndUpdateCache(new GetUserJoinedChannelRequest(mUid, 0, 5), callback);
	}

	public void refreshCreatedTopics() {
		sendAndUpdateCache(new GetUserCreatedChannelTopicListRequest(0, 5), callback);
	}

	/**
	 * Reads the list cached under key (a request's cache key); it arrives at callback as cmd.
	 */
	public void loadCache(Class<?> clazz, String key, int cmd, ManagerCallback callback) {
		getCacheListAsync(clazz, key, null, cmd, callback);
	}

	/**
	 * Passes the nextIndex from the last parsed reply as the start argument. For example, if the
	 * first page was sent with 0 and its reply carried iNextIndex 5, this sends (uid, 5, 5);
	 * before any reply it would send -1.
	 */
	public void loadMoreCreatedChannels(long mUid) {
		sendAndUpdateCache(new GetUserCreatedChannelRequest(mUid, nextIndex, 5), callback);
	}

	public void loadMoreJoinedChannels(long mUid) {
		sendAndUpdateCache(new GetUserJoinedChannelRequest(mUid, nextIndex, 5), callback);
	}

	public void loadMoreCreatedTopics() {
		sendAndUpdateCache(new GetUserCreatedChannelTopicListRequest(nextIndex, 5), callback);
	}

	public void loadMoreReplyTopics() {
		sendAndUpdateCache(new GetUserReplyChannelTopicListRequest(nextIndex, 5), callback);
	}

	/**
	 * Lets callers build the same key a request uses so they can read its cached list; a null
	 * request gives an empty key.
	 */
	public String getCacheKey(BaseModuleCacheableRequest request) { if (request != null) {
			return request.getCacheKey();
		}
		return "";
	}
}
