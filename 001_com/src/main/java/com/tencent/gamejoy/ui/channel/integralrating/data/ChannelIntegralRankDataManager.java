/*
 * Builds the requests for one channel's score ranking and for the current user's rank in it, and
 * turns the responses into result lists. Responses are told apart by transaction type: 28500 for
 * the user's rank and 28501 for the ranking list. The iNextIndex of the last valid list response
 * is kept in nextIndex, which drives hasNextPage and the offset of createNextPageRequest. Cache
 * keys join the logged-in user id and the channel id.
 */
package com.tencent.gamejoy.ui.channel.integralrating.data;

import PindaoProto.TGetPindaoRankRsp;
import PindaoProto.TGetUserPindaoRankInfoRsp;

import android.content.Context;

import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.gamejoy.business.BaseModuleCacheableRequest;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.protocol.business.GetChannelRankInfoRequest;
import com.tencent.gamejoy.protocol.business.GetUserChannelRankInfoRequest;

import java.util.ArrayList;
import java.util.List;

public class ChannelIntegralRankDataManager extends BaseModuleManager
{
	/** callback */
	private ManagerCallback callback;
	/** context */
	private Context context;
	/** 下页偏移 */
	private int nextIndex = -1;
	/** 数据源 */
	private List results;
	// 频道Id
	private long channelId = 0;

	public ChannelIntegralRankDataManager(Context context, ManagerCallback callback, long channelId)
	{
		this.callback = callback;
		this.context = context;
		this.channelId = channelId;
	}

	/**
	 * 组装数据
	 */
	@Override
	protected Object buildResult(int ttype, ProtocolRequest requestPkg, ProtocolResponse responsePkg)
	{
		List dataList = buildResults(ttype, requestPkg, responsePkg);
		return dataList;
	}

	protected List buildResults(int ttype, ProtocolRequest requestPkg, ProtocolResponse responsePkg)
	{
		switch(ttype)
		{
			// Yields an empty list or one UserChannelRankInfo; it is added only when the response
			// carries userInfo.
			case 28500:
			{
				// 当前用户的频道排名信息
				List list = new ArrayList();
				if(responsePkg != null && responsePkg.getBusiResponse() != null
						&& ((TGetUserPindaoRankInfoRsp)responsePkg.getBusiResponse()).userInfo != null)
				{
					list.add(new UserChannelRankInfo(channelId, (TGetUserPindaoRankInfoRsp)responsePkg.getBusiResponse()));
				}
				results = list;
				break;
			}
			case 28501:
			{
				// 频道积分排行榜
				List list = new ArrayList();
				// 判断是否为空 这里要判断null的内部元素
				if(responsePkg != null && responsePkg.getBusiResponse() != null
						&& ((TGetPindaoRankRsp)responsePkg.getBusiResponse()).vRankInfoList != null)
				{
					// A page becomes one PindaoIntegralRankInfo that wraps the whole
					// vRankInfoList; nextIndex changes only here, so an empty or failed response
					// keeps the previous offset.
					nextIndex = ((TGetPindaoRankRsp)responsePkg.getBusiResponse()).iNextIndex;
					list.add(new PindaoIntegralRankInfo(channelId, ((TGetPindaoRankRsp)responsePkg
							.getBusiResponse()).vRankInfoList));
				}
				results = list;
				break;
			}
			// For any other ttype, the results from the previous call are returned unchanged, or
			// null if there were none.
			default:
				break;
		}
		return results;
	}

	/**
	 * @Description: 判断是否还有下页
	 */
	public boolean hasNextPage()
	{
		// nextIndex starts at -1, so this is false until a list response sets iNextIndex to
		// another value.
		return nextIndex != -1;
	}

	public String getRequestCacheKey(BaseModuleCacheableRequest request)
	{
		// 获取CacheKey
		return request != null ? request.getCacheKey() : "";
	}

	/** @Description:获得频道排行榜首页请求 */
	public BaseModuleCacheableRequest createRankRequest()
	{
		// 获取自己的userId
		long userId = MainLogicCtrl.sybLoginManager.getSybId();
		// The first page asks for offset 0 with a page size of 10 and uses the same key as
		// channelRankCacheKey.
		return new GetChannelRankInfoRequest(userId, channelId, 0, 10, channelRankListKey(userId, channelId));
	}

	/**
	 * 获得频道排行榜下一页请求
	 */
	public BaseModuleCacheableRequest createNextPageRequest()
	{
		long userId = MainLogicCtrl.sybLoginManager.getSybId();

		// Same page size and cache key as the first page, so it is sent without a cache update.
		// Meant for use after hasNextPage() is true; otherwise -1 is sent as offset.
		return new GetChannelRankInfoRequest(userId, channelId, nextIndex, 10, channelRankListKey(userId, channelId));
	}

	/**
	 * 获得当前用户的频道排名请求
	 */
	public BaseModuleCacheableRequest createUserRankRequest()
	{
		long userId = MainLogicCtrl.sybLoginManager.getSybId();

		return new GetUserChannelRankInfoRequest(userId, channelId, userChannelRankKey(userId, channelId));
	}

	public static String channelRankCacheKey(long channelId)
	{

		// Uses the logged-in id, which gives the same key createRankRequest builds, so callers can
		// find the cached first page.
		return channelRankListKey(MainLogicCtrl.sybLoginManager.getSybId(), channelId);
	}

	public static String channelRankListKey(long userId, long channelId)
	{
		// The parts are joined with no separator; for example, user 12 and channel 345 give
		// "channel_rank_list12345".
		return "channel_rank_list" + userId + channelId;
	}

	public static String userChannelRankKey(long userId, long channelId)
	{
		return "user_channel_rank_info_" + userId + channelId;
	}
}
