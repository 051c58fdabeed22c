/*
 * Builds a video detail model from a TBodyGetVideoInfoRsp. The base info becomes a VideoInfo
 * patched with the play URL and package name, and the poster and each praiser become User objects.
 * fragmentLength is multiplied by 1000, so 5 becomes 5000. A null response leaves all fields at
 * their defaults, and a null praiser list leaves praiserList null.
 */
package com.tencent.gamejoy.model.video;

import TelreZo.TBodyGetVideoInfoRsp;
import TelreZo.TUserInfo;

import com.tencent.gamejoy.model.feed.User;

import java.util.ArrayList;

public class VideoDetail
{
	public VideoInfo videoInfo;
	public User      user;
	public int friendRelation; // 0-非好友 1-好友
	public int followRelation; // 0-未关注 1-已关注
	public boolean fragmentEnabled;
	public ArrayList<User> praiserList;
	public int      fragmentLength;

	public VideoDetail()
	{

	}

	public VideoDetail(TBodyGetVideoInfoRsp rsp)
	{
		if (rsp != null)
		{
			videoInfo = new VideoInfo(rsp.videoBaseInfo);
			videoInfo.cloudSourceUrl = rsp.videoPlayUrl;
			videoInfo.gamePackageName = rsp.gamePkgName;
			user = new User(rsp.userInfo);
			friendRelation = rsp.friendRelation;
			followRelation = rsp.followRelation;
			fragmentEnabled = rsp.fragmentEnabled;
			fragmentLength = rsp.fragmentLength*1000;
			if (rsp.praiserList != null)
			{
				praiserList = new ArrayList<User>();
				for (TUserInfo userInfo : rsp.praiserList)
				{
					praiserList.add(new User(userInfo));
				}
			}
		}
	}

}
