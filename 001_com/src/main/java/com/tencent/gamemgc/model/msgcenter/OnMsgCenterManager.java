/*
 * Callback contract between the message center and its users, plus the status codes and plain data
 * holders that travel through it. MsgCenterProxy fills MsgContent and UserInfo from protocol
 * messages and calls these methods on MsgCenterManager. MsgCenterManager relays pull, query and
 * push results to its outer listener and caches user infos.
 */
package com.tencent.gamemgc.model.msgcenter;

import java.util.ArrayList;

import okio.ByteString;

public interface OnMsgCenterManager
{
	
	//操作成功与失败的具体类型定义
	static final Integer pullSuccess = 1;
	/**
	 * Each callback's operStat is one of these codes: 1 to 3 for pulls, 4 to 6 for queries, and 7
	 * and 8 for pushes. resultCode then carries the server result, an error ordinal, or a parse
	 * result.
	 */
	static final Integer pullFailed = 2;
	static final Integer pullError = 3;
	static final Integer querySuccess = 4;
	static final Integer queryFailed = 5;
	static final Integer queryError = 6;
	static final Integer notifyMsg = 7;
	static final Integer notifyError = 8;
	
	/**
	 * MsgCenterProxy.pullNewMsgs uses this when zone is null.
	 */
	static final Integer defaultZone = 0;  //Zone定义
	
	static final Integer reverseFlag = 1;  //0正序，1倒序
	
	//查询消息结果回调
	void onQueryResult(Integer operStat, Integer resultCode, Integer remainNum, ArrayList<MsgContent> msgList,ByteString baton,Boolean noNewMsg);
	//拉消息结果回调
	void onPullResult(Integer operStat, Integer resultCode, Integer remainNum,Integer zone, ArrayList<MsgContent> msgList, ByteString baton,Boolean noNewMsg,Boolean reverseOrder);
	//推送结果回调
	void onMsgResult(Integer operStat, Integer resultCode, Integer remainNum,Integer zone, ArrayList<MsgContent> msgList, ByteString baton);
	//用户信息结果回调
	void onUserInfoLoaded(ArrayList<UserInfo> userInfoList);
	
	
	//------------------------------协议定义部分-----------------------------
	//消息内容
	static public class MsgContent{
		/**
		 * Seconds part of the message timestamp, as copied by MsgCenterProxy.
		 */
		public Integer timestamp;
		public Integer randomValue;
		public Integer business;
		public Integer type;
		public ByteString content;
		
		public Integer zone;
		public Integer action;
		/**
		 * MsgCenterProxy.toMsgContent always sets this to a list, possibly empty.
		 */
		public ArrayList<UserInfo> userInfoList;
		public Integer srcUserOpNum;
	}
	
	//用户详情信息
	static public class UserInfo{
		public String id;
		public String name;
		public String faceUrl;
		public Integer flag;
	}
	
	//消息详情信息
	 static public class MsgDetailInfo{
		public String id;
		public String title;
		public String content;
		public String summary;
		public String feedId;
		public String publisherUuid;
		public Integer sec;
		public Integer usec;
		public String detailUrl;
		public String url;
		public String iconUrl;
		public String time;
		public Integer type;
		public Integer business;
		public String zone;
		public String extra;
	}
}
