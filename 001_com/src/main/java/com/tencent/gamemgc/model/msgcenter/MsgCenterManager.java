/*
 * Singleton entry point for the message center. It owns one MsgCenterProxy, built in the private
 * constructor with proxyCallback, and forwards pull and query calls to it after logging and
 * reporting the operation. Results come back through proxyCallback. That object relays pull, query
 * and push results to the single listener set by setMsgListener, and stores loaded user infos in
 * userInfoCache. User infos are requested in batches through CommentUserInfoProxy, converted by
 * UserInfoCallback and fed through proxyCallback into the same cache, which getUserInfo reads.
 * Count and latest-message getters delegate to zoneMsgNumCache.
 */
package com.tencent.gamemgc.model.msgcenter;

import com.tencent.component.event.Observable;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.gamemgc.model.comment.CommentUserInfoProxy;
import com.tencent.gamemgc.model.report.ReportZoneEvt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okio.ByteString;

public class MsgCenterManager extends Observable {
	
	private static MsgCenterManager instance = null;
	ALog.ALogger logger = new ALog.ALogger("MsgCenterManager","MsgCenter");
	
	Integer unreadCount = 0;
	Integer totalCount = 0;
	private MsgCenterProxy proxy = null;
	
	
	/**
	 * Single outer listener; setting a new one replaces the old, and while it is null, pull, query
	 * and push results are only logged.
	 */
	OnMsgCenterManager msgListener = null;
	
	ZoneMsgNumCache zoneMsgNumCache = new ZoneMsgNumCache();
	UserInfoCache userInfoCache = new UserInfoCache();
	
	/**
	 * Adapter handed to the proxy: every proxy result lands here first, so results reach
	 * msgListener only through this object, while user infos go into userInfoCache instead of
	 * being forwarded.
	 */
	OnMsgCenterManager proxyCallback = new OnMsgCenterManager(){

		@Override
		public void onPullResult(Integer operStat, Integer resultCode, Integer remainNum,
				Integer zone, ArrayList<MsgContent> msgList, ByteString baton,Boolean noNewMsg,Boolean reverseOrder) {
			logger.debug("onPullResult: 通知上层Listener, Stat:" +operStat +", resultCode"+resultCode +", Zone:"+zone);
			
			if(msgListener != null)
				msgListener.onPullResult(operStat, resultCode,remainNum, zone,msgList, baton,noNewMsg,reverseOrder);
		}
		
		@Override
		public void onQueryResult(Integer operStat, Integer resultCode,
				Integer remainNum, ArrayList<MsgContent> msgList, ByteString baton,Boolean noNewMsg) {
			logger.debug("onQueryResult:  znum:"+ remainNum +", 通知上层Listener,Stat:" +operStat +", resultCode:"+resultCode);
			if(msgListener != null)
				msgListener.onQueryResult(operStat, resultCode,remainNum, msgList, baton,noNewMsg);
		}
		
		@Override
		public void onMsgResult(Integer operStat, Integer resultCode,
				Integer remainNum, Integer zone, ArrayList<MsgContent> msgList,
				ByteString baton) {
			logger.debug("onMsgResult: 收到服务器推送消息");
			if(msgListener != null)
				msgListener.onMsgResult(operStat, resultCode,remainNum, zone, msgList, baton);
		}

		@Override
		public void onUserInfoLoaded(ArrayList<UserInfo> userInfoList) {
			userInfoCache.putUserInfos(userInfoList);
		}
		
	};

	private MsgCenterManager()
	{
		super("MGCNotifyCenter");
		proxy = new MsgCenterProxy(proxyCallback);
	}
	
	/**
	 * Creates the instance lazily under the class lock, so concurrent first calls build only one
	 * manager and therefore only one proxy, whose constructor registers the network handlers.
	 */
	synchronized static public MsgCenterManager getInstance()
	{
		if(instance == null)
			instance = new MsgCenterManager();
		
		return instance;
	}
	
    //pull接口（上层触发）
	public void pullNewMsgs(ByteString baton,Integer zone,Boolean reverseOrder)
	{
		logger.info("拉消息, Zone:" + zone +", reverseOrder:" + reverseOrder);
		ReportZoneEvt.reportMsgCenterOperation("pull", zone);
		proxy.pullNewMsgs(baton, zone,reverseOrder);
	}
	
	//查询服务器是否有新消息（上层触发）
	public void queryNewMsgs(ByteString baton)
	{
		logger.info("查是否新消息");
		ReportZoneEvt.reportMsgCenterOperation("query", (Integer)null);
		proxy.queryHasNewMsgs(baton);
	}
	
	//加载用户信息，每批最多20个用户
	public void loadUserInfos(ArrayList<String> userIdList)
	{
		if(userIdList != null && !userIdList.isEmpty())
		{
			// Ids go in as map keys, so duplicates collapse, and a batch is sent once 20 distinct
			// keys have collected. For 45 distinct ids the loop sends 20 and 20, then the block
			// after the loop sends the remaining 5. A null or empty list sends nothing.
			Map requestKeyMap = new HashMap();
			
			int size = userIdList.size();
			for(int i=0; i < size; ++i)
			{
				requestKeyMap.put(userIdList.get(i), null);
				if(requestKeyMap.size() >= 20)
				{
					// Each batch gets its own proxy and its own UserInfoCallback.
					CommentUserInfoProxy proxy = new CommentUserInfoProxy();
					proxy.setCallBack(new UserInfoCallback());
					proxy.requestUserInfo(requestKeyMap);
					requestKeyMap.clear();
				}
			}
		
			if(requestKeyMap.size()>0)
			{
				CommentUserInfoProxy proxy = new CommentUserInfoProxy();
				proxy.setCallBack(new UserInfoCallback());
				proxy.requestUserInfo(requestKeyMap);
			}
		}
	}
	
	/**
	 * Converts CommentUserInfoProxy results to OnMsgCenterManager.UserInfo: nickname becomes name,
	 * head picture becomes faceUrl, uuid becomes id, and flag is narrowed to int. It hands the
	 * list to proxyCallback, which stores it in userInfoCache; a null map is ignored.
	 */
	class UserInfoCallback implements CommentUserInfoProxy.CallBack{

		@Override
		public void onUserInfo(Map<String, CommentUserInfoProxy.UserInfo> infoMap) {
			if(infoMap != null)
			{
				ArrayList<OnMsgCenterManager.UserInfo> userInfoList = new ArrayList<OnMsgCenterManager.UserInfo>();
				for (Map.Entry<String, CommentUserInfoProxy.UserInfo> entry : infoMap.entrySet()) {
					CommentUserInfoProxy.UserInfo v = entry.getValue();
					logger.debug(v.toString());
					
					OnMsgCenterManager.UserInfo info = new OnMsgCenterManager.UserInfo();
					info.name = v.nickName;
					info.faceUrl = v.headPicUrl;
					info.id = v.uuid;
					info.flag = (int)v.flag;
					
					userInfoList.add(info);
				}
				
				proxyCallback.onUserInfoLoaded(userInfoList);
			}
		}
	}
	
	//设置用户对外回调listener
	public void setMsgListener(OnMsgCenterManager listener)
	{
		msgListener = listener;
	}

	//获取指定Zone的消息数目
	public int getZoneMsgNum(Integer zone)
	{
		return zoneMsgNumCache.getZoneCount(zone);
	}
	
	//获取总消息数目
	public int getTotalMsgNum()
	{
		return zoneMsgNumCache.getTotalCount();
	}
	
	/**
	 * Returns whatever zoneMsgNumCache.getLatestContent gives; no state of this class is read.
	 */
	public String getSybId()
	{
		return zoneMsgNumCache.getLatestContent();
	}
	
	//返回最后一条消息内容
	public OnMsgCenterManager.MsgContent getLastMsgContent()
	{
		return zoneMsgNumCache.getLatestMsg();
	}
	
	public OnMsgCenterManager.UserInfo getUserInfo(String userId)
	{
		return userInfoCache.getUserInfo(userId);
	}
}
