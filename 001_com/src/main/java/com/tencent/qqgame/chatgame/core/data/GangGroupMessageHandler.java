/*
 * Turns network replies, delivered as Messages on the given Looper, into cached group state and
 * observer events. Each incoming what code selects a case that copies the message with
 * Message.obtain, renumbers the copy's what to an outgoing code, checks arg1 (0 takes the success
 * path) and casts obj to the expected request and response bodies. On success a case updates the
 * provider's shared maps, lists, sparse cache and persistence managers, then passes the copy to
 * provider.dispatchMessage. Cases 19, 20 and 21 instead post a notifier Runnable through
 * HandlerUtils.postToMain. Several cases return without dispatching anything when obj has the
 * wrong shape.
 */
package com.tencent.qqgame.chatgame.core.data;

import BelbeRa.TBodyDelGroupMemberReq;
import BelbeRa.TBodyGetGroupMemberChartListReq;
import BelbeRa.TBodyGetGroupMemberChartListRsp;
import BelbeRa.TBodyGetGroupMemberGameChartReq;
import BelbeRa.TBodyGetGroupMemberGameChartRsp;
import BelbeRa.TBodyGetGroupMemberListReq;
import BelbeRa.TBodyGetGroupMemberListRsp;
import BelbeRa.TBodyGetGroupNewMemberListRsp;
import BelbeRa.TBodyGetGroupRsp;
import BelbeRa.TBodyGetMyGroupChartInfoRsp;
import BelbeRa.TBodyGetMyGroupListReq;
import BelbeRa.TBodyGetMyGroupListRsp;
import BelbeRa.TBodyGetRecommendGroupDimensionRsp;
import BelbeRa.TBodyJoinGroupReq;
import BelbeRa.TBodyUploadGroupPicRsp;
import BelbeRa.TGroupBriefInfo;
import BelbeRa.TGroupChartInfo;
import BelbeRa.TGroupUserInfo;
import BelbeRa.TRecommendGroupDimension;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.basedata.GangChangInfo;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.core.data.bean.GangUserInfo;
import com.tencent.qqgame.chatgame.core.data.bean.GroupMemberChartData;
import com.tencent.qqgame.chatgame.core.data.bean.GroupMemberListData;
import com.tencent.qqgame.chatgame.core.data.bean.InstalledPackage;
import com.tencent.qqgame.chatgame.core.data.bean.RankInGroupMain;
import com.tencent.qqgame.chatgame.core.data.bean.RecommendGroupDimension;
import com.tencent.qqgame.chatgame.utils.HandlerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理网络请求的返回消息。
 */
class GangGroupMessageHandler extends Handler {
	
	/**
	 * Owns every collection and manager this handler writes, and is the dispatch point for
	 * results. It is dereferenced without null checks throughout.
	 */
	final GangGroupProvider provider;

	/**
	 * handleMessage runs on the thread of the given looper, so the provider's collections are
	 * written from that thread.
	 */
	GangGroupMessageHandler(GangGroupProvider provider, Looper looper) {
		super(looper);
		this.provider = provider;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Each case renumbers the copy before dispatching. For example, incoming 2 leaves as 5 and
		// incoming 12 leaves as 14, while 1 stays 1.
		switch(msg.what) {
		
		/** 接收获取守护群数据的返回 */
		case 1: {
			// Message.obtain(msg) copies what, arg1, arg2 and obj, so the copy keeps the status in
			// arg1 for observers. obj is replaced only on success.
			Message message = Message.obtain(msg);
			message.what = 1;
			if(msg.arg1 == 0) {
				TBodyGetGroupRsp response = (TBodyGetGroupRsp)msg.obj;
				GangGroup gangGroup = new GangGroup(response);
				provider.updateGangGroup(gangGroup);
				if(PluginConstant.context != null) {
					provider.saveNewMessageNotify(PluginConstant.context, gangGroup.newMessageNotify, gangGroup.chatInfoId);
				}
				// The copy carries the map's entry for this id rather than the freshly built
				// object, so observers get whatever instance the map holds after updateGangGroup.
				message.obj = provider.gangGroupMap.get(gangGroup.gangGroupId);
				LogUtil.d(GangGroupProvider.TAG, "get gang group info:"+gangGroup);
			} else {
				LogUtil.w(GangGroupProvider.TAG, "get gang group info error");
			}
			// This is dispatched on failure too, with the original obj still attached.
			provider.dispatchMessage(message);
			break;
		}
		
		/** 获取守护群列表  */
		case 2: {
			Message message = Message.obtain(msg);
			message.what = 5;
			// The payload must be {TBodyGetMyGroupListReq, TBodyGetMyGroupListRsp}. Any other
			// shape skips caching but still dispatches what 5.
			if(msg.arg1 == 0 && msg.obj instanceof Object[]) {
				Object[] objects = (Object[])msg.obj;
				if(objects.length == 2 && objects[1] instanceof TBodyGetMyGroupListRsp
						&& objects[0] instanceof TBodyGetMyGroupListReq) {
					TBodyGetMyGroupListReq request = (TBodyGetMyGroupListReq)objects[0];
					TBodyGetMyGroupListRsp response = (TBodyGetMyGroupListRsp)objects[1];
					LogUtil.d(GangGroupProvider.TAG, "HANDLER_GET_GANG_LIST req is null?=>"
							+ (request == null) + "; rsp is null? =>" + (response == null));
					// A null request returns without dispatching anything.
					if(request == null)
						break;
					// isMe is false when the request's uid equals the current uin, and only that
					// case touches the provider's lists.
					boolean isMe = request.uid != PluginConstant.getUin();
					if(isMe == false) {
						// Paging uses provider.lastKey as the cursor. If lastKey is "abc" and
						// request.batch is "abc", only joinedGroups is appended to, and lastKey
						// then moves to response.nextBatch.
						if(!TextUtils.isEmpty(provider.lastKey) && provider.lastKey.equals(request.batch)) {// 下一页数据
							for (TGroupBriefInfo tGroupBriefInfo : response.joinedGroups) {
								GangGroup gangGroup = new GangGroup(tGroupBriefInfo);
								provider.joinedGroups.add(gangGroup);
								// Each group goes into both gangGroupCache and gangGroupMap keyed
								// by gangGroupId. A later put with the same id replaces the
								// earlier one.
								provider.gangGroupCache.put(gangGroup.gangGroupId, gangGroup);
								provider.gangGroupMap.put(gangGroup.gangGroupId, gangGroup);
							}
							provider.lastKey = response.nextBatch;
						} else if(!TextUtils.isEmpty(request.batch)  && request.batch.equals("0")) {// 第一页数据
							
							// On the first page both lists are cleared before they are refilled,
							// so a reload does not duplicate entries. The two maps are only
							// overwritten here, never cleared.
							provider.createdGroups.clear();
							for (TGroupBriefInfo tGroupBriefInfo : response.createdGroups) {
								GangGroup gangGroup = new GangGroup(tGroupBriefInfo);
								provider.createdGroups.add(gangGroup);
								provider.gangGroupCache.put(gangGroup.gangGroupId, gangGroup);
								provider.gangGroupMap.put(gangGroup.gangGroupId, gangGroup);
							}
							provider.joinedGroups.clear();
							for (TGroupBriefInfo tGroupBriefInfo : response.joinedGroups) {
								GangGroup gangGroup = new GangGroup(tGroupBriefInfo);
								provider.joinedGroups.add(gangGroup);
								provider.gangGroupCache.put(gangGroup.gangGroupId, gangGroup);
								provider.gangGroupMap.put(gangGroup.gangGroupId, gangGroup);
							}
							
							// Only the first page is persisted. Appended pages stay in memory.
							provider.saveCreatedGroups();
							provider.saveJoinedGroups();
							provider.lastKey = response.nextBatch;
						} else {
							// For any other batch the lists stay untouched, and the response's
							// nextBatch is overwritten with the stored cursor before observers see
							// it.
							response.nextBatch = provider.lastKey;
						}
					}
				}
			} else {
				LogUtil.w(GangGroupProvider.TAG, "get gang group list error:"+msg.arg1);
			}
			
			provider.dispatchMessage(message);
			break;
		}
		
		/** 接收上传头像的返回 */
		case 3: {
			Message message = Message.obtain(msg);
			message.what = 2;
			if(msg.arg1 == 0) {
				TBodyUploadGroupPicRsp response = (TBodyUploadGroupPicRsp)msg.obj;
				// The gang id travels as the response tag and must be a non-null Long.
				long gangId = (Long)response.getTag();
				// The head URL is patched in both the cache and the map. Only the map entry is
				// saved and attached to the copy, so an id missing from the map leaves the
				// original obj in the message.
				GangGroup gangGroup = (GangGroup) provider.gangGroupCache.get(gangId);
				if(gangGroup != null)
					gangGroup.headUrl = response.picUrl;
				gangGroup = (GangGroup) provider.gangGroupMap.get(gangId);
				if(gangGroup != null) {
					gangGroup.headUrl = response.picUrl;
					provider.saveGangGroup(gangGroup);
					message.obj = response;
				}
				// The chat info for the same id, looked up by its string form, also takes the new
				// URL as its faceUrl.
				if(DataModel.getInstance(PluginConstant.context).getChatInfoById(String.valueOf(gangId)) != null)
					DataModel.getInstance(PluginConstant.context).getChatInfoById(String.valueOf(gangId)).faceUrl = response.picUrl;
				
				provider.requestGangGroup(gangId, false);
			}
			
			provider.dispatchMessage(message);
			break;
		}
		
		/** 接收上传图片（大图）的返回 */
		case 4: {
			Message message = Message.obtain(msg);
			message.what = 2;
			if(msg.arg1 == 0) {
				TBodyUploadGroupPicRsp response = (TBodyUploadGroupPicRsp)msg.obj;
				long gangId = (Long)response.getTag();
				// Only the map entry gets the new backgroundUrl, whereas case 3 also patches
				// gangGroupCache. Both cases dispatch as what 2.
				GangGroup gangGroup = (GangGroup) provider.gangGroupMap.get(gangId);
				if(gangGroup != null) {
					gangGroup.backgroundUrl = response.picUrl;
					provider.saveGangGroup(gangGroup);
					message.obj = response;
				}
			}
			
			provider.dispatchMessage(message);
			break;
		}
		
		case 5: {// 删除守护群成员
			Message message = Message.obtain(msg);
			message.what = 6;
			
			// The payload must be {TBodyDelGroupMemberReq, Long groupId}. Any other shape returns
			// without dispatching.
			if(msg.obj == null || ! (msg.obj instanceof Object[]))
				break;
			Object[] objects = (Object[])msg.obj;
			if(objects.length != 2)
				break;
			
			
			TBodyDelGroupMemberReq request = (TBodyDelGroupMemberReq)objects[0];
			// For each id, forwardDeleteMember runs before removeGroupMember. For example, idList
			// [7, 9] produces two forward/remove pairs in that order, followed by a single what 6
			// dispatch.
			if(request != null && request.idList != null) {
				for(int i = 0; i < request.idList.size(); i++) {
					long uid = (Long) request.idList.get(i);
					provider.forwardDeleteMember(request.groupId, uid);
					provider.removeGroupMember(request.groupId, uid);
				}
				// 群成员列表变化，抛出成员列表变化事件
				provider.dispatchMessage(message);
			}
			
			// Members are removed locally even when arg1 reports failure. Only the group refresh
			// below requires success.
			if(msg.arg1 != 0)
				break;
			
			// The group id is taken from objects[1], not from the request.
			long groupId = (Long)objects[1];
			provider.requestGangGroup(groupId, false);
			break;
		}
		
		case 6: {// 加入守护群
			
			Message message = Message.obtain(msg);
			message.what = 7;
			// 无论成功与否都抛出加入守护群的用户的状态变化
			provider.dispatchMessage(message);
			
			// A refresh runs only on success with a TBodyJoinGroupReq in obj.
			if(msg.arg1 != 0 || msg.obj == null || !(msg.obj instanceof TBodyJoinGroupReq))
				break;
			
			TBodyJoinGroupReq request = (TBodyJoinGroupReq)msg.obj;
			// 刷新当前守护群信息
			provider.requestGangGroup(request.groupId, false);
			
			GangGroup gangGroup = (GangGroup) provider.gangGroupMap.get(request.groupId);
			if(request.isSendVerifyInfo) {// 需要发送验证信息时，不加入已加入的守护群列表
				break;
			}
			
			// The joined list is looked up in gangGroupMap first, then in gangGroupCache. If
			// neither holds the group, the whole group list is requested again from batch "0" for
			// the current uin.
			if(gangGroup != null)
				provider.addJoinedGroup(gangGroup);
			else {
				gangGroup = (GangGroup) provider.gangGroupCache.get(request.groupId);
				if(gangGroup != null)
					provider.addJoinedGroup(gangGroup);
				else {
					provider.requestGangGroups("0", PluginConstant.getUin());
				}
			}
			break;
		}
		
		case 7: {
			Message message = Message.obtain(msg);
			message.what = 8;
			
			// On success, obj is expected to be a two-element array whose first element is the
			// Long group id.
			if(msg.arg1 == 0 && msg.obj != null && (msg.obj instanceof Object[])) {// 删除守护群成功
				Object[] param = (Object[])msg.obj;
				if(param.length == 2) {
					long groupId = (Long)param[0];
					if(!provider.removeCreatedGroup(groupId))// 如果从建立的守护群移除失败
						provider.removeJoinedGroup(groupId);// 尝试从加入的守护群移除
					
					if(provider.gangGroupMap != null)
						provider.gangGroupMap.remove(Long.valueOf(groupId));
					if(provider.gangGroupCache != null)
						provider.gangGroupCache.remove(Long.valueOf(groupId));
					// A separate what 12 message with no payload is dispatched before the deletion
					// result, so observers see the list change first.
					Message temp = new Message();
					temp.what = 12;
					provider.dispatchMessage(temp);
					provider.requestGangGroup(groupId, false);	
					// 移除守护群时同时移除群资料
					DataModel.getInstance(PluginConstant.context).removeChatInfoById(Long.toString(groupId));
					// 移除该守护群消息的通知设置
					provider.removeNewMessageNotify(PluginConstant.context, Long.toString(groupId));
				}
			}

			// This is dispatched as what 8 whether or not the deletion succeeded.
			provider.dispatchMessage(message);
			break;
		}
		
		case 8: {
			Message message = Message.obtain(msg);
			message.what = 9;
			
			// The check reads the copy's obj, which is the same as msg.obj. A non-array, or an
			// array shorter than 2, returns without dispatching.
			if(message.obj == null || !(message.obj instanceof Object[]))
				break;
			Object[] param = (Object[])message.obj;
			if(param.length < 2) {
				break;
			}
			
			// On success observers get {original param[0], List<GangChangInfo>}. On failure the
			// copy keeps the original array.
			Object[] param1 = new Object[2];//最终通知的参数
			List<GangChangInfo> myGangChanInfos=new ArrayList<GangChangInfo>();
			if(msg.arg1 == 0) {
				param1[0] = param[0];
				if(param[1] != null && param[1] instanceof TBodyGetMyGroupChartInfoRsp) {
					 // Null chart lists and null entries are skipped, so the result list may be
					 // empty but is never null.
					 ArrayList<TGroupChartInfo>  ChartInfos = ((TBodyGetMyGroupChartInfoRsp)param[1]).groupInfo4Chart;					 
					  if(null!=ChartInfos){
						  for (TGroupChartInfo rankInfo : ChartInfos) {
							  if(null!=rankInfo){
								  GangChangInfo myGangChanInfo = new GangChangInfo(rankInfo);
								  myGangChanInfos.add(myGangChanInfo) ;
							  }							  
						  }
					  }
				}
				param1[1] = myGangChanInfos;
				message.obj=param1;
			}
			provider.dispatchMessage(message);
		    break;
		}
		
		case 9:{
			Message message = Message.obtain(msg);
			message.what = 10;
			
			if(message.obj == null || !(message.obj instanceof Object[]))
				break;
			Object[] parameters = (Object[])message.obj;
			if(parameters.length < 2)
				break;
			if(msg.arg1 == 0 && parameters[0] instanceof TBodyGetGroupMemberChartListReq
					&& parameters[1] instanceof TBodyGetGroupMemberChartListRsp) {
				
				// The successful member chart list is stored per group through
				// rankManager.saveOrUpdate. The dispatched copy keeps the original {request,
				// response} array.
				RankInGroupMain rankInGroupCache = new RankInGroupMain();
				rankInGroupCache.groupid = ((TBodyGetGroupMemberChartListReq)parameters[0]).groupId;
				rankInGroupCache.list = (TBodyGetGroupMemberChartListRsp)parameters[1];
				provider.rankManager.saveOrUpdate(rankInGroupCache);
			}
			
			provider.dispatchMessage(message);
			break;
		}
		
		/** 接收请求群成员游戏相关排行信息的返回 */
		case 10: {// 获取守护群成员排行数据
			Message message = Message.obtain(msg);
			message.what = 11;
			
			if(message.obj == null || !(message.obj instanceof Object[]))
				break;
			Object[] parameters = (Object[])message.obj;
			if(parameters.length < 2 || !(parameters[0] instanceof TBodyGetGroupMemberGameChartReq))
				break;
			
			if(msg.arg1 == 0 && parameters[1] instanceof TBodyGetGroupMemberGameChartRsp) {
				TBodyGetGroupMemberGameChartReq request = (TBodyGetGroupMemberGameChartReq)parameters[0];
				TBodyGetGroupMemberGameChartRsp response = (TBodyGetGroupMemberGameChartRsp)parameters[1];
				// A miss in findChartData creates an entry holding this response and adds it to
				// chartDataList.
				GroupMemberChartData chartData = provider.findChartData(request);
				if(chartData == null) {// 无该信息
					chartData = new GroupMemberChartData(request.groupId, request.chartId,
							request.subChartId, request.gamePkgName, response);
					provider.chartDataList.add(chartData);
				} else {
					// nextBatch is turned into a string so it can be compared with the request's
					// string batch. For example, a cached nextBatch of 20 and a request batch of
					// "20" merge the new page into the cached response.
					String nextBatch = String.valueOf(chartData.chartRsp.nextBatch);
					if(!TextUtils.isEmpty(nextBatch) && nextBatch.equals(request.batch)) {// 下一页数据
						provider.combineChartData(chartData.chartRsp, response);
						// The copy shares this same array, so replacing parameters[1] in place
						// makes observers receive the merged or cached response instead of the raw
						// one.
						parameters[1] = chartData.chartRsp;
					} else if(!TextUtils.isEmpty(request.batch) && request.batch.equals("0")) {// 第一页数据
						// Batch "0" replaces the cached response and leaves the raw response in
						// parameters.
						chartData.chartRsp = response;
					} else {// 使用缓存的数据
						parameters[1] = chartData.chartRsp;
					}
				}
			}
			
			provider.dispatchMessage(message);
			break;
		}
		
		case 13: {// 任命
			// toGroupRoleBean processes obj before the dispatch, whatever arg1 says. The
			// confirmation text is opened through the platform factory only on success. Cases 15,
			// 16 and 17 follow the same pattern.
			provider.toGroupRoleBean(msg.obj);
			Message message = Message.obtain(msg);
			message.what = 15;
			provider.dispatchMessage(message);
			if(msg.arg1 == 0)
				DataModel.getPlatformFactory().openByName("任命成功", PluginConstant.context);
			break;
		}
		
		case 15: {// 取消任命
			provider.toGroupRoleBean(msg.obj);
			Message message = Message.obtain(msg);
			message.what = 20;
			provider.dispatchMessage(message);
			if(msg.arg1 == 0)
				DataModel.getPlatformFactory().openByName("取消任命成功", PluginConstant.context);
			break;
		}
		
		case 16: {// 取消禁言
			provider.toGroupRoleBean(msg.obj);
			Message message = Message.obtain(msg);
			message.what = 21;
			provider.dispatchMessage(message);
			if(msg.arg1 == 0)
				DataModel.getPlatformFactory().openByName("取消禁言成功", PluginConstant.context);
			break;
		}
		
		case 17: {// 禁言
			provider.toGroupRoleBean(msg.obj);
			Message message = Message.obtain(msg);
			message.what = 22;
			provider.dispatchMessage(message);
			if(msg.arg1 == 0)
				DataModel.getPlatformFactory().openByName("禁言成功", PluginConstant.context);
			break;
		}
		
		
			
		case 11: {
			
			Message message = Message.obtain(msg);
			message.what = 13;
			
			if(msg.arg1 == 0) {
				// A success with the wrong payload shape returns without dispatching. The payload
				// is expected to be {installed package names, game constraint list}.
				if(message.obj == null || !(message.obj instanceof Object[]))
					break;
				Object[] objects = (Object[])message.obj;
				if(objects.length < 2 || !(objects[0] instanceof List<?>)
						|| !(objects[1] instanceof List<?>))
					break;
				
				// 获取已安装列表
				List<String> installedPackageList = (List<String>)objects[0];
				// 获取约束列表
				List gameConstraintList = (List)objects[1];
				
				// Each package name becomes an InstalledPackage. The installed table is wiped and
				// rewritten even when the list is empty.
				List<InstalledPackage> installedPackage = new ArrayList(installedPackageList.size());
				for (String str : installedPackageList) {
					InstalledPackage installed = new InstalledPackage();
					installed.packageName = str;
					installedPackage.add(installed);
				}
				
				provider.installedPackageManager.deleteAll();
				provider.installedPackageManager.saveOrUpdateAll(installedPackage);
				
				// The constraint table is replaced only by a non-empty list, so an empty reply
				// keeps the previous constraints.
				if(gameConstraintList != null && gameConstraintList.size() > 0) {
					provider.checkGameInfoManager.deleteAll();
					provider.checkGameInfoManager.saveOrUpdateAll(gameConstraintList);
				}
				
				// Observers receive only the constraint list, not the installed names.
				message.obj = objects[1];
			} else { 
				LogUtil.e(GangGroupProvider.TAG, "can not get match game:"+msg.arg1);
			}
			
			provider.dispatchMessage(message);
			break;
		}
		
		case 12: {// 获取守护人列表

			Message message = Message.obtain(msg);
			message.what = 14;
			
			if(message.obj == null || !(message.obj instanceof Object[]))
				break;
			Object[] parameters = (Object[])message.obj;
			if(parameters.length < 2 || !(parameters[0] instanceof TBodyGetGroupMemberListReq))
				break;
			
			if(msg.arg1 == 0 && parameters[1] instanceof TBodyGetGroupMemberListRsp) {
				TBodyGetGroupMemberListReq request = (TBodyGetGroupMemberListReq)parameters[0];
				TBodyGetGroupMemberListRsp response = (TBodyGetGroupMemberListRsp)parameters[1];
				// An optional third element of Boolean true clears the whole sparse cache, for
				// every group, but only when the response has at least one member.
				if(parameters.length > 2 && parameters[2] instanceof Boolean && (Boolean)parameters[2]) {
					if(response != null && response.memberList != null && response.memberList.size() > 0)
						provider.sparseCache.clear();
				}
				// sparseCache is keyed by group id, and append stores under that id, replacing any
				// existing entry.
				GroupMemberListData groupData = (GroupMemberListData) provider.sparseCache.get(request.groupId);
				if(groupData == null) {
					groupData = new GroupMemberListData(request.groupId, response.memberList, String.valueOf(response.nextBatch));
					provider.sparseCache.append(request.groupId, groupData);
				} else {
					// The cursor compared against request.batch is read from groupData.groupName.
					String nextBatch = groupData.groupName;
					// A next page is either a matching cursor or an empty batch, both without
					// fromFirst. Old and new members are merged through mergeUserInfos. For
					// example, a cached cursor of "40" with request batch "40" and fromFirst false
					// stores the merged list under the response's nextBatch.
					if((!TextUtils.isEmpty(nextBatch) && nextBatch.equals(request.batch) && !request.fromFirst)
							|| (TextUtils.isEmpty(request.batch) && !request.fromFirst)) {// 下一页数据
						ArrayList list = provider.mergeUserInfos(groupData.memberList, response.memberList, request.groupId);
						groupData = new GroupMemberListData(request.groupId, String.valueOf(response.nextBatch));
						groupData.memberList = list;
						provider.sparseCache.append(request.groupId, groupData);
					} else if((!TextUtils.isEmpty(request.batch) && request.batch.equals("0")) || request.fromFirst) {// 第一页数据
						groupData = new GroupMemberListData(request.groupId, response.memberList, String.valueOf(response.nextBatch));
						provider.sparseCache.append(request.groupId, groupData);
					}
				}
				// When a data model exists, each cached member's remark name is pushed to
				// updateMemberNickname, including members from earlier pages.
				if(groupData != null && provider.dataModel != null) {
					if(groupData.memberList != null)
						for (GangUserInfo gangUserInfo : (ArrayList<GangUserInfo>) groupData.memberList) {
							if(gangUserInfo != null)
								provider.dataModel.updateMemberNickname(gangUserInfo.uin, gangUserInfo.gangId, gangUserInfo.remarkName);
						}
				}
				// Observers receive the GroupMemberListData in parameters[1], not the raw
				// response.
				parameters[1] = groupData;
			}
			
			provider.dispatchMessage(message);
			break;
		}
		
		case 14: {
			Message message = Message.obtain(msg);
			message.what = 16;
			provider.dispatchMessage(message);
			break;
		}
		
		case 18: {// 获取新守护人列表
			Message message = Message.obtain(msg);
			message.what = 23;
			
			if(message.obj == null || !(message.obj instanceof Object[]))
				break;
			Object[] parameters = (Object[])message.obj;
			if(parameters.length < 2)
				break;
			
			// The payload must be {Long groupId, TBodyGetGroupNewMemberListRsp}. A null member
			// list yields an empty list rather than null.
			if(msg.arg1 == 0 && parameters[1] instanceof TBodyGetGroupNewMemberListRsp
					&& parameters[0] instanceof Long) {
				TBodyGetGroupNewMemberListRsp response = (TBodyGetGroupNewMemberListRsp)parameters[1];
				long groupId = (Long)parameters[0];
				List<GangUserInfo> newMemberList = new ArrayList<GangUserInfo>();
				if(response != null && response.newMemberList != null) {
					for (TGroupUserInfo userInfo : response.newMemberList) {
						GangUserInfo info = new GangUserInfo(userInfo, (Long)parameters[0]);
						newMemberList.add(info);
					}
				}
				// checkNewMember receives the converted list before observers get it as the copy's
				// obj.
				provider.checkNewMember(groupId, newMemberList);
				message.obj = newMemberList;
			}
			
			provider.dispatchMessage(message);
			break;
		}
		
		case 19: {
			Message message = Message.obtain(msg);
			message.what = 17;
			// Delivery goes through DispatchMessageTask on the main thread and calls the
			// observable directly, rather than going through provider.dispatchMessage.
			HandlerUtils.postToMain(new DispatchMessageTask(this, message));
			break;
		}
		
		case 20: {
			Message message = Message.obtain(msg);
			message.what = 24;
			
			// Only a TBodyGetRecommendGroupDimensionRsp is handled, and arg1 is not checked. Any
			// other obj is dropped without a notification.
			if(message.obj != null && message.obj instanceof TBodyGetRecommendGroupDimensionRsp) {
				TBodyGetRecommendGroupDimensionRsp response = (TBodyGetRecommendGroupDimensionRsp)message.obj;
				ArrayList<TRecommendGroupDimension> dimensionList = 
						response.dimensionList;
				// Stored dimensions are deleted before the null check, so a reply without a list
				// empties the table and notifies with obj null.
				provider.recommendDimensionManager.deleteAll();
				if(dimensionList != null) {
					List<RecommendGroupDimension> tempList =
							new ArrayList<RecommendGroupDimension>(dimensionList.size());
					for (TRecommendGroupDimension dimension : dimensionList) {
						RecommendGroupDimension d = new RecommendGroupDimension(dimension);
						tempList.add(d);
					}
					message.obj = tempList;
					provider.recommendDimensionManager.saveAll(tempList);
				} else {
					message.obj = null;
				}
				
				HandlerUtils.postToMain(new RecommendDimensionNotifier(this, message));
				
			}
			
			break;
		}
		
		case 21: {
			Message message = Message.obtain(msg);
			message.what = 25;
			// Only Object[] payloads are posted, unchanged, as what 25. arg1 is not inspected.
			if(message.obj != null && message.obj instanceof Object[]) {
				HandlerUtils.postToMain(new ObjectArrayNotifier(this, message));
			}
			
			break;
		}
		
		} //switch(msg.what)
	} //handleMessage()
	
	

}
