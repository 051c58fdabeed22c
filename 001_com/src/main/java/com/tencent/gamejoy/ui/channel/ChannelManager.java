/*
 * Sends channel protocol requests and turns their responses into lists of model objects for the
 * callers' callbacks. Each request method builds a request and passes it to the base class through
 * sendRequest or requestWithCache. buildResult, the base class hook, converts by request id in
 * convertResponse. Separately, a SimpleClock set by scheduleRefresh repeatedly asks for the user's
 * new-topic count, and NewTopicNumCallback stores it in newTopicCount, which ChannelFragment reads
 * to choose its first tab. The clock field is guarded by lock; newTopicCount is not.
 */
package com.tencent.gamejoy.ui.channel;

import LandaLor.TCommBanner;
import LandaLor.TGetCommBannerRsp;

import PindaoProto.TGetUserPindaoNewTopicNumResp;
import PindaoProto.PindaoTopicInfoForList;
import PindaoProto.TGamePindoInfo;
import PindaoProto.TGetGamePindaoRsp;
import PindaoProto.TGetGuidePageRecommPindaoResp;
import PindaoProto.TGetMixedPindaoRsp;
import PindaoProto.TGetPindaoHotTopicListRsp;
import PindaoProto.TGetRecommendPindaoRsp;
import PindaoProto.TGetUserPindaoRsp;
import PindaoProto.TPindaoBriefInfo;
import PindaoProto.TUserPindaoInfo;

import com.tencent.component.protocol.ProtocolRequest;
import com.tencent.component.protocol.ProtocolResponse;
import com.tencent.component.utils.clock.Clock;
import com.tencent.component.utils.clock.OnClockListener;
import com.tencent.component.utils.clock.SimpleClock;
import com.tencent.gamejoy.business.BaseModuleManager;
import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.Action;
import com.tencent.gamejoy.model.channel.ChannelBriefInfo;
import com.tencent.gamejoy.model.channel.GuidePageChannelRecInfo;
import com.tencent.gamejoy.model.channel.RecChannelInfo;
import com.tencent.gamejoy.model.somegame.BannerInfo;
import com.tencent.gamejoy.protocol.business.GetChannelHotTopicReq;
import com.tencent.gamejoy.protocol.business.GetCombineRecChannelReq;
import com.tencent.gamejoy.protocol.business.GetGameRecChannelReq;
import com.tencent.gamejoy.protocol.business.GetGameZoneBannerRequest;
import com.tencent.gamejoy.protocol.business.GetGuidePageRecommPindaoReq;
import com.tencent.gamejoy.protocol.business.GetMyChannelRequest;
import com.tencent.gamejoy.protocol.business.GetOtherAllChannelRequest;
import com.tencent.gamejoy.protocol.business.GetUserChannelNewTopicNumReq;
import com.tencent.gamejoy.protocol.business.GetUserRecChannelReq;

import java.util.ArrayList;
import java.util.List;

public class ChannelManager extends BaseModuleManager {

	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static ChannelManager instance = new ChannelManager();
	/**
	 * Reset to 0 by scheduleRefresh and overwritten only when NewTopicNumCallback receives a
	 * count.
	 */
	int newTopicCount = 0;
	/**
	 * One callback shared by every clock tick.
	 */
	BaseModuleManager.ManagerCallback newTopicCallback = new NewTopicNumCallback(this);

	@Override
	protected Object buildResult(int requestId, ProtocolRequest request,
			ProtocolResponse response) {
		return convertResponse(requestId, request, response);
	}

	public static ChannelManager getInstance() {
		return instance;
	}

	/**
	 * Unknown request ids return null. 28007 and 28612 return whatever the RecChannelInfo factory
	 * gives, or null when response is null. The other listed ids always return a list, empty when
	 * the response carries nothing usable.
	 */
	@SuppressWarnings("unchecked")
	protected List convertResponse(int requestId, ProtocolRequest request,
			ProtocolResponse response) {
		ArrayList list = null;
		TCommBanner stBannerInfo;
		BannerInfo bannerInfo;
		TGetGamePindaoRsp gpRsp;
		TGetMixedPindaoRsp mixedRsp;
		TGetUserPindaoRsp userPindaoRsp;
		TGetGuidePageRecommPindaoResp getGuidePageRecommResp;

		switch (requestId) {
		case 2018:// banner接口
			list = new ArrayList();
			if (response != null) {
				TGetCommBannerRsp commBannerRsp = (TGetCommBannerRsp) response
						.getBusiResponse();
				if (commBannerRsp != null && commBannerRsp.vecCommBanner != null
						&& commBannerRsp.vecCommBanner.size() > 0) {
					// Each server banner is copied field by field into a BannerInfo, with its jump
					// info wrapped in an Action.
					for (TCommBanner bannerInfoFromServer : commBannerRsp.vecCommBanner) {
						stBannerInfo = bannerInfoFromServer;
						bannerInfo = new BannerInfo();
						bannerInfo.sTitle = stBannerInfo.sTitle;
						bannerInfo.sPicIconName = stBannerInfo.sPicIconName;
						bannerInfo.sPicUrl = stBannerInfo.sPicUrl;
						bannerInfo.sAction = new Action(
								stBannerInfo.stJumpActionInfo);
						bannerInfo.width = stBannerInfo.getIWidth();
						bannerInfo.height = stBannerInfo.getIHeight();
						list.add(bannerInfo);
					}
				}
			}
			break;
		case 28007: // 合并的推荐接口
			if (response != null) {
				mixedRsp = (TGetMixedPindaoRsp) response.getBusiResponse();
				list = RecChannelInfo.creatCombineList(mixedRsp);
			}
			break;
		case 28006: // 获得游戏推荐频道
			list = new ArrayList();
			if (response != null) {
				gpRsp = (TGetGamePindaoRsp) response.getBusiResponse();
				if (gpRsp.gamePindaoList != null) {
					// One game entry can expand to several RecChannelInfo items, all flattened
					// into one list; a null expansion adds nothing.
					for (TGamePindoInfo gamePindaoList : gpRsp.gamePindaoList) {
						ArrayList<RecChannelInfo> infoList = RecChannelInfo
								.creatList(gamePindaoList);
						if (infoList != null) {
							list.addAll(infoList);
						}
					}
				}
			}
			break;
		case 28008: // 获得我的和其他人的区和圈
			list = new ArrayList();
			if (response != null) {
				userPindaoRsp = (TGetUserPindaoRsp) response.getBusiResponse();
				// Both the list and the info map must be present, or the result is empty.
				if (userPindaoRsp.userPindaoList != null
						&& userPindaoRsp.userPindaoInfoMap != null) {
					for (TPindaoBriefInfo info : userPindaoRsp.userPindaoList) {
						int level = -1;
						TUserPindaoInfo userPindaoInfo = userPindaoRsp.userPindaoInfoMap
								.get(info.pindaoId);
						// A channel missing from the map keeps level -1, so its ChannelBriefInfo
						// is built with (info, -1).
						if (userPindaoInfo != null) {
							level = userPindaoInfo.userLevel;
						}
						ChannelBriefInfo briefInfo = new ChannelBriefInfo(
								info, level);
						list.add(briefInfo);
					}
				}
			}

			break;
		case 28100: // 获得推荐圈列表
			list = new ArrayList();
			if (response != null) {
				getGuidePageRecommResp = (TGetGuidePageRecommPindaoResp) response
						.getBusiResponse();
				if (getGuidePageRecommResp != null) {
					// The whole response becomes one GuidePageChannelRecInfo, so this list has
					// exactly one element.
					GuidePageChannelRecInfo recInfo = new GuidePageChannelRecInfo(
							getGuidePageRecommResp);
					list.add(recInfo);
				}
			}
			break;

		case 28611: // 获得圈的热门帖子列表
			list = new ArrayList();
			if (response != null) {
				TGetPindaoHotTopicListRsp rsp = (TGetPindaoHotTopicListRsp) response
						.getBusiResponse();
				// Without the join-flag map no topics are added at all.
				if (rsp != null && rsp.vPindaoTopicList != null
						&& rsp.mTopicIdUserJoinFlag != null) {
					for (PindaoTopicInfoForList info : rsp.vPindaoTopicList) {
						ChannelFeed feed = new ChannelFeed(info);
						boolean isCurUserJoined = false;
						// A topic whose id is not a key in the map is marked as not joined.
						if (rsp.mTopicIdUserJoinFlag
								.containsKey(feed.feedId)) {
							isCurUserJoined = rsp.mTopicIdUserJoinFlag
									.get(feed.feedId).booleanValue();
						}
						feed.isCurUserJoined = isCurUserJoined;
						list.add(feed);
					}
				}
			}
			break;

		case 28612:// 用户推荐频道
			if (response != null) {
				TGetRecommendPindaoRsp userRecommendRsp = (TGetRecommendPindaoRsp) response.getBusiResponse();
				list = RecChannelInfo.creatUserRecList(userRecommendRsp);
			}
			break;

		}

		return list;
	}

	// 5分钟刷新一次
	private SimpleClock clock;
	private byte[] lock = new byte[0];

	/**
	 * Stops the clock but keeps the clock reference and newTopicCount as they are.
	 */
	public void cancelClock() {
		synchronized (lock) {
			if (clock != null) {
				SimpleClock.cancel(clock);
			}
		}
	}

	/**
	 * Always resets newTopicCount to 0 and cancels any running clock before setting a new one, so
	 * at most one clock from this method is active.
	 */
	public void scheduleRefresh(boolean firstIn) {
		synchronized (lock) {
			newTopicCount = 0;
			if (clock != null) {
				SimpleClock.cancel(clock);
			}
			// firstIn passes 300000 as both arguments to SimpleClock.set; otherwise the second
			// argument is 0.
			if (firstIn) {
				clock = SimpleClock.set(300000L,
						300000L, clockListener);
			} else {
				clock = SimpleClock.set(300000L, 0L,
						clockListener);
			}
		}
	}

	/**
	 * Created once for each manager, so every clock set by scheduleRefresh shares this listener.
	 */
	private OnClockListener clockListener = new RefreshClockListener(this);

	public void requestMyChannels(ManagerCallback callback,
			int requestType, int channelType, long targetUin) {
		GetMyChannelRequest request = new GetMyChannelRequest(requestType,
				channelType, targetUin);
		// Request type 0 goes through requestWithCache; any other value calls sendRequest
		// directly.
		if (requestType == 0) {
			requestWithCache(request, callback);
		} else {
			sendRequest(request, callback);
		}
	}

	public void requestOtherChannels(ManagerCallback callback, long targetUin,
			int requestType, int type, long timestamp) {
		GetOtherAllChannelRequest request = new GetOtherAllChannelRequest(
				targetUin, requestType, type, timestamp);
		// Same split as requestMyChannels: type 0 uses requestWithCache, anything else uses
		// sendRequest.
		if (requestType == 0) {
			requestWithCache(request, callback);
		} else {
			sendRequest(request, callback);
		}
	}

	/**
	 * 合并的推荐列表
	 */
	public void requestCombineRecChannels(ManagerCallback callback,
			int pindaoRecLimit, int pindaoGrpRecLimit) {
		this.requestWithCache(new GetCombineRecChannelReq(pindaoRecLimit,
				pindaoGrpRecLimit), callback);
	}

	/**
	 * 获取游戏推荐频道列表
	 */
	public void requestGameRecChannels(ManagerCallback callback) {
		GetGameRecChannelReq request = new GetGameRecChannelReq();
		this.requestWithCache(request, callback);
	}

	/**
	 * 导流页圈子推荐列表
	 */
	public void requestGuidePageRecChannels(ManagerCallback callback,
			long targetUin, int pindaoGrpRecLimit) {
		GetGuidePageRecommPindaoReq req = new GetGuidePageRecommPindaoReq(
				pindaoGrpRecLimit, targetUin);
		this.requestWithCache(req, callback);
	}

	/**
	 * 请求最新的帖子数
	 */
	public void requestNewTopicNum(ManagerCallback callback) {
		// Uses sendRequest rather than requestWithCache, unlike most requests in this class.
		GetUserChannelNewTopicNumReq request = new GetUserChannelNewTopicNumReq(
				null);
		sendRequest(request, callback);
	}

	public int getNewTopicCount() {
		return newTopicCount;
	}

	public void requestGameZoneBanner(ManagerCallback callback, int type,
			String key) {
		// The uin is read from the login manager at call time, and key is set as the request's
		// cacheKey before the cached send.
		GetGameZoneBannerRequest request = new GetGameZoneBannerRequest(
				MainLogicCtrl.sybLoginManager.getUin(), type, "");
		request.cacheKey = key;
		this.requestWithCache(request, callback);
	}

	public void requestChannelHotTopics(ManagerCallback callback,
			int offset, String strPindaoId, String busiInfo) {
		GetChannelHotTopicReq request = new GetChannelHotTopicReq(strPindaoId,
				offset, busiInfo);
		this.requestWithCache(request, callback);
	}

	/**
	 * 请求用户发现频道列表
	 */
	public void requestUserRecChannels(ManagerCallback callback,
			int offset, int size) {
		this.requestWithCache(new GetUserRecChannelReq(offset, size), callback);
	}

	/**
	 * Keeps the new-topic count that the latest 28104 answer reports; a failure leaves it as it is.
	 */
	private static class NewTopicNumCallback implements BaseModuleManager.ManagerCallback {
		private final ChannelManager manager;

		NewTopicNumCallback(ChannelManager manager) {
			this.manager = manager;
		}

		@Override
		public void onStart3() {
		}

		@Override
		public void onSuccess(int cmd, Object data, BaseModuleManager.Datas datas) {
			// Only a response whose payload is a TGetUserPindaoNewTopicNumResp updates the count;
			// anything else leaves it as it was.
			if (datas != null && datas.response != null
					&& datas.response.getBusiResponse() instanceof TGetUserPindaoNewTopicNumResp) {
				manager.newTopicCount = ((TGetUserPindaoNewTopicNumResp) datas.response
						.getBusiResponse()).iNewTopicNum;
			}
		}

		@Override
		public void onFailure(int cmd, int code, String msg, BaseModuleManager.Datas datas) {
		}
	}

	/**
	 * Each tick of the refresh clock asks for the new-topic count again; the clock keeps running.
	 */
	private static class RefreshClockListener implements OnClockListener {
		private final ChannelManager manager;

		RefreshClockListener(ChannelManager manager) {
			this.manager = manager;
		}

		@Override
		public boolean onClockArrived(Clock clock) {
			manager.requestNewTopicNum(manager.newTopicCallback);
			return true;
		}
	}
}
