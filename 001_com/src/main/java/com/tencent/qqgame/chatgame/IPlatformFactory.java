/*
 * Declares what chat code can ask of its host platform: showing and closing panels and floating
 * panels, opening pages, groups, chats, URLs and lists, sending group or member messages, inviting
 * members, and refreshing, pausing or stopping pages and groups. It also covers reading the title,
 * subtitle and version name, clearing the cache and updating the friend-request badge. Nearly
 * every method takes an Android Context, either first or last, so an implementation works against
 * the caller's context rather than holding its own.
 */
package com.tencent.qqgame.chatgame;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfo;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.core.data.bean.RecommendGroupDimension;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GroupChartTypeBean;
import com.tencent.qqgame.chatgame.ui.personal.bean.PersonalGameBean;

import java.util.ArrayList;
import java.util.List;

public interface IPlatformFactory {
	@SuppressWarnings("rawtypes")
	public int getVersion();
	public void showPanel(int height,Context c);
	public void showPanelWithTitle(int height,String title,Context c);
	public void showFloatPanel(long gameId,Context c,BaseFloatPanel fp);
	public void setGroupMuted(long groupId,boolean muted,Context c);
	public void openMain(Context c);
	public void openPageByType(Context c,int pageType);
	public void openGroup(Context c,long groupId);
	/**
	 * gameId is an int here but a long in showFloatPanel, so a caller holding a long id must
	 * narrow it.
	 */
	public void sendGroupMessage(Context c,long uin,int gameId,int msgType,ArrayList<String> paths,String message);
	/**
	 * uin is an int here, unlike the long uin taken by openChat and sendGroupMessage.
	 */
	public void openGangGroup(Context c,long gangId,int uin, GangGroup gang,Bundle b);
	public void openChat(Context c,long uin,String nickname);
	/**
	 * uins is a raw ArrayList, so its element type is not checked at compile time. Caller and
	 * implementation must agree on it, and the same holds for inviteMembersWithId and the two
	 * sendToMembers methods.
	 */
	public void inviteMembers(Context c,long gangId,ArrayList uins,int i);
	public void inviteMembersWithId(Context c,long gangId,ArrayList uins,int i,long uin);
	public void sendToMembers(Context c,long gangId,ArrayList uins,long uin);
	public void sendToMembersWithType(Context c,long gangId,ArrayList uins,long uin,int msgType);
	public void requestWithHandler(Context c,Handler h,int type);
	public void requestFriend(Context c,Handler h,FriendInfo friendInfo); 
	public void openChatInfo(Context c,ChatInfo ci);
	public void openRecommend(Context c,RecommendGroupDimension dimension); 
	public void openPersonalGame(Context c,PersonalGameBean pgb);
	public void openUrl(Context c,String url);
	public void openWithExtras(Context c,String url,Bundle extras);
	/**
	 * levels, like the list arguments of openIndexed and openNamedList, is raw and carries no
	 * element type.
	 */
	public void openGroupChart(Context c,String gameName, GroupChartTypeBean gctb,String title,int size,List levels);
	public void openWithArgs(Context c,String url,String from_uin);
	public void openWithFlag(Context c,String url,String tag,boolean needsFull);
	public void openList(Context c,ArrayList<GroupChartTypeBean> titles);
	public void showChatFloat(ChatInfo ci,Context c,BaseFloatPanel bfp);
	public void showFriendFloat(FriendInfo fi,Context c,boolean isShow);
	public void openByName(String tag,Context c);
	public void openNamedFloat(String tag,Context c,int uin,BaseFloatPanel bfp);
	public void openIndexed(ArrayList list,int i,Context c,String name);
	public void openNamedList(ArrayList list,String k,Context c);
	/**
	 * These close, refresh, pause and stop methods pair with the open calls that take the same
	 * kind of key: a page type, a group id, a URL with extras or args, or a tag.
	 */
	public void closePanel(Context c);
	public void closePageByType(Context c,int pageType);
	public void closeGroup(Context c,long groupId);
	public void closeWithExtras(Context c,String url,Bundle b);
	public void closeWithArgs(Context c,String url,String uin);
	public void closeByName(String tag,Context c);
	public void refresh(Context c);
	public void refreshByType(Context c,int pageType);
	public void refreshGroup(Context c,long groupId);
	public void pause(Context c);
	public void pauseGroup(Context c,long groupId);
	public void stop(Context c);
	public void stopGroup(Context c,long groupId);
	public void shareGangGroup(Context c,long groupId);
	public String getTitle(Context c);
	public String getSubtitle(Context c);
	public void clearCache(Context c);
	public String getVersionName(Context c);
	/**
	 * The friend requests changed: the platform brings its badge for them up to date.
	 */
	public void updateVerifyNotification(Context c);
}
