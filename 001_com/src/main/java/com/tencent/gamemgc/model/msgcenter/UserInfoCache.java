/*
 * Keeps user infos by id for MsgCenterManager.getUserInfo; MsgCenterManager's proxy callback fills
 * it.
 */
package com.tencent.gamemgc.model.msgcenter;

import com.tencent.gamemgc.framework.log.ALog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserInfoCache {
	ALog.ALogger logger = new ALog.ALogger("UserInfoCache","MsgCenter");
	private Map<String, OnMsgCenterManager.UserInfo> userInfoMap = new HashMap<String, OnMsgCenterManager.UserInfo>();
	
	public void putUserInfos(ArrayList<OnMsgCenterManager.UserInfo> userInfoList)
	{
		if(userInfoList != null)
		{
			int num = userInfoList.size();
			// Processing stops once the map holds more than 30 entries. With 30 stored, one more
			// new id makes 31 and the loop ends. An id already present is replaced without growing
			// the map, and null entries are skipped.
			for(int i = 0; i < num && userInfoMap.size()<=30; ++i)
			{
				OnMsgCenterManager.UserInfo data = userInfoList.get(i);
				if(data != null)
				{
					logger.debug(String.format("UserInfo, id:%s name:%s, faceUrl:%s, flag:%d",data.id, data.name,data.faceUrl,data.flag));
					userInfoMap.put(data.id, data);
				}
			}
		}
	}
	
	public OnMsgCenterManager.UserInfo getUserInfo(String uuid)
	{
		return userInfoMap.get(uuid);
	}
}
