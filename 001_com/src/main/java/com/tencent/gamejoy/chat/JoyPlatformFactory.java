/*
 * Implements the chat plugin's factory so each callback lands in the host app. Most methods pass
 * their arguments straight to one screen's static start method. A few show a toast or a dialog,
 * three read group URLs from start info, and one pushes the pending-request count onto the friend
 * badge. The screen each method opens is set only by its body, so read the body rather than the
 * method name. openWithFlag and pause share the static CustomProgressDialog.dialog, so at most one
 * progress dialog is tracked at a time.
 */
package com.tencent.gamejoy.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.tencent.gamejoy.business.feed.UndealCountManager;
import com.tencent.gamejoy.business.start.StartInfoCtrl;
import com.tencent.gamejoy.chat.ui.ChatViewActivity;
import com.tencent.gamejoy.chat.ui.ChoosePhotoProxyActivity;
import com.tencent.gamejoy.chat.ui.CircleInfoSettingActivity;
import com.tencent.gamejoy.chat.ui.CircleSelectMemberActivity;
import com.tencent.gamejoy.chat.ui.CreateGroupActivity;
import com.tencent.gamejoy.chat.ui.EditGangGroupInfoActivity;
import com.tencent.gamejoy.chat.ui.GameGroupChartActivity;
import com.tencent.gamejoy.chat.ui.GangGroupAnnouceSettingActivity;
import com.tencent.gamejoy.chat.ui.GangGroupListActivity;
import com.tencent.gamejoy.chat.ui.GangGroupValidateListActivity;
import com.tencent.gamejoy.chat.ui.GroupChartActivity;
import com.tencent.gamejoy.chat.ui.GroupCoreMemberListVActivity;
import com.tencent.gamejoy.chat.ui.GroupDetailActivity;
import com.tencent.gamejoy.chat.ui.GroupForbidTalkMemberListVActivity;
import com.tencent.gamejoy.chat.ui.GroupHomePageActivity;
import com.tencent.gamejoy.chat.ui.GroupMainActivity;
import com.tencent.gamejoy.chat.ui.GroupMemberGameChartActivity;
import com.tencent.gamejoy.chat.ui.GroupMemberListVActivity;
import com.tencent.gamejoy.chat.ui.GroupNameSettingActivity;
import com.tencent.gamejoy.chat.ui.GroupRolesAndAccessActivity;
import com.tencent.gamejoy.chat.ui.GroupShareActivity;
import com.tencent.gamejoy.chat.ui.JoinGangValidateQuestinActivity;
import com.tencent.gamejoy.chat.ui.MatchGameActivity;
import com.tencent.gamejoy.chat.ui.PersonalRankGameListActivity;
import com.tencent.gamejoy.chat.ui.PersonalRankTotalBriefListActivity;
import com.tencent.gamejoy.chat.ui.RecommendGroupByDimensionActivity;
import com.tencent.gamejoy.chat.ui.SearchGroupActivity;
import com.tencent.gamejoy.chat.ui.SelectFriendActivity;
import com.tencent.gamejoy.chat.ui.ShowHeaderActivity;
import com.tencent.gamejoy.chat.ui.ValidateSelectActivity;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.friend.RecommendFriendListActivity;
import com.tencent.qqgame.chatgame.IPlatformFactory;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfo;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.core.data.bean.RecommendGroupDimension;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.ganggroup.CreateGroupDialog;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GroupChartTypeBean;
import com.tencent.qqgame.chatgame.ui.personal.bean.PersonalGameBean;
import com.tencent.qqgame.chatgame.ui.widget.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class JoyPlatformFactory implements IPlatformFactory {

	@Override
	public void openByName(String str, Context context) {
		// Only shows str as a short toast; nothing is opened.
		Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showPanel(int i, Context context) {
		// Toast.makeText with an int treats i as a string resource id, so a value that is not a
		// resource id makes Android throw Resources.NotFoundException.
		Toast.makeText(context, i, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showFloatPanel(long uin, Context context, BaseFloatPanel basePanel) {
		// Opens the chat screen for uin; basePanel plays no part.
		ChatViewActivity.startByUin(context, uin);
	}

	@Override
	public void showFriendFloat(FriendInfo friendInfo, Context context,boolean isInApp) {
		// friendInfo must be non-null, since its uin picks the profile. The statistics event 2005
		// with value 1 is reported after the screen start call.
		PersonCenterActivity.start(context, friendInfo.uin);
		MainLogicCtrl.statics.reportEventWithValue(2005, 1);
	}

	@Override
	public void openMain(Context context) {
		RecommendFriendListActivity.launch(context);

	}

	@Override
	public void closePanel(Context context) {

	}

	@Override
	public void refresh(Context context) {

	}

	@Override
	public void showChatFloat(ChatInfo chatinfo, Context context,
			BaseFloatPanel basePanel) {
		// Hands the whole ChatInfo to the chat screen.
		ChatViewActivity.start(context, chatinfo);
	}

	@Override
	public void openNamedFloat(String str, Context context, int i,
			BaseFloatPanel basePanel) {

		// The string and int go to the chat screen's dialog entry point.
		ChatViewActivity.startByDialog(context, str, i);
	}

	@Override
	public void showPanelWithTitle(int i, String str, Context context) {

	}

	@Override
	public void setGroupMuted(long gid, boolean isMuted, Context context) {
		// Starts the same profile screen as showFriendFloat, with gid as the id, and reports the
		// same event 2005. isMuted does not affect what happens.
		PersonCenterActivity.start(context, gid);
		MainLogicCtrl.statics.reportEventWithValue(2005, 1);
	}

	@Override
	public String getTitle(Context context) {
		// Each of the three URL getters returns null when start info or its ext info is absent;
		// this one returns groupLevelUrl. getStartInfo is called up to three times, so each call
		// reads whatever the controller holds at that moment.
		if (StartInfoCtrl.getStartInfo() != null
				&& StartInfoCtrl.getStartInfo().startExtInfo != null) {
			return StartInfoCtrl.getStartInfo().startExtInfo.groupLevelUrl;
		} else {
			return null;
		}
	}

	@Override
	public String getSubtitle(Context context) {
		if (StartInfoCtrl.getStartInfo() != null
				&& StartInfoCtrl.getStartInfo().startExtInfo != null) {
			// Returns groupSignUrl, under the same null checks as getTitle.
			return StartInfoCtrl.getStartInfo().startExtInfo.groupSignUrl;
		} else {
			return null;
		}

	}

	@Override
	public String getVersionName(Context context) {
		if (StartInfoCtrl.getStartInfo() != null
				&& StartInfoCtrl.getStartInfo().startExtInfo != null) {
			// Returns groupGiftUrl, under the same null checks as getTitle.
			return StartInfoCtrl.getStartInfo().startExtInfo.groupGiftUrl;
		} else {
			return null;
		}
	}

	@Override
	public void openPageByType(Context context, int type) {
		// type is passed unchanged to the validate list screen; closePageByType passes it to the
		// validate select screen instead.
		GangGroupValidateListActivity.start(context, type);

	}

	@Override
	public void closeByName(String name, Context paramContext) {
		// name goes to the group name setting screen.
		GroupNameSettingActivity.start(paramContext, name);
	}

	@Override
	public void closePageByType(Context context, int type) {
		ValidateSelectActivity.start(context, type);

	}

	@Override
	public void openIndexed(ArrayList paramArrayList,
			int paramInt1, Context paramContext, String paramString) {
		// Arguments are reordered for the friend picker: context, list, string, then the int.
		SelectFriendActivity.start(paramContext, paramArrayList, paramString, paramInt1);

	}

	@Override
	public void openNamedList(ArrayList paramArrayList,
			String paramString, Context paramContext) {
		// Opens group detail with the list and the string.
		GroupDetailActivity.start(paramContext, paramArrayList, paramString);

	}

	@Override
	public void closeGroup(Context paramContext, long paramLong) {
		// Starts the gang group list for paramLong.
		GangGroupListActivity.start(paramContext, paramLong);
	}

	@Override
	public void shareGangGroup(Context context, long groupId) {
		Intent intent = new Intent(context, GroupShareActivity.class);
		// The id travels as a long extra under the key GangGroupId.
		intent.putExtra("GangGroupId", groupId);
		// Starting an activity from a non-Activity context, such as the application context, needs
		// FLAG_ACTIVITY_NEW_TASK, or Android throws on startActivity.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	public void openGangGroup(Context context, long groupID,
			int inviteMessageId, GangGroup gangGroup, Bundle bundle) {
		// All five arguments go to the group main screen as received.
		GroupMainActivity.start(context, groupID, inviteMessageId, gangGroup,
				bundle);
	}

	@Override
	public void sendGroupMessage(Context context, long paramLong,
			int gangGroupFrom, int groupRole, ArrayList groupMembers,
			String paramString) {
		// The member game chart screen gets the group id, source, role, members and string in the
		// same order.
		GroupMemberGameChartActivity.start(context, paramLong, gangGroupFrom,
				groupRole, groupMembers, paramString);
	}

	@Override
	public void sendToMembersWithType(Context context, long paramLong,
			ArrayList paramArrayList, long paramLong2, int paramInt) {
		// Member list screen; both longs, the list and the int are passed through.
		GroupMemberListVActivity.start(context, paramLong, paramArrayList,
				paramLong2, paramInt);
	}

	@Override
	public void refreshGroup(Context paramContext, long paramLong) {
		// Opens circle info settings for paramLong.
		CircleInfoSettingActivity.start(paramContext, paramLong);
	}

	@Override
	public void inviteMembers(Context paramContext, long paramLong,
			ArrayList paramArrayList, int paramInt) {
		// The member selection screen gets the id, the list and the int.
		CircleSelectMemberActivity.start(paramContext, paramLong,
				paramArrayList, paramInt);
	}

	@Override
	public void openGroup(Context paramContext, long paramLong) {
		// Opens the gang group info editor for paramLong.
		EditGangGroupInfoActivity.start(paramContext, paramLong);
	}

	@Override
	public void openChat(Context context, long groupId,
			String messageCircleTitle) {
		// groupId and the title go to the announcement settings screen.
		GangGroupAnnouceSettingActivity.start(context, groupId,
				messageCircleTitle);
	}

	@Override
	public void clearCache(Context context) {
		// Uses only context and opens the personal rank summary list.
		PersonalRankTotalBriefListActivity.start(context);

	}

	@Override
	public void openPersonalGame(Context context,
			PersonalGameBean personalGameBean) {
		PersonalRankGameListActivity.start(context, personalGameBean);
	}

	@Override
	public void openRecommend(Context context, RecommendGroupDimension dimension) {
		RecommendGroupByDimensionActivity.start(context, dimension);
	}

	@Override
	public void requestWithHandler(Context context, Handler handler, int flag) {
		// Passes the handler and flag to the photo chooser proxy screen.
		ChoosePhotoProxyActivity.start(context, handler, flag);
	}

	@Override
	public void openUrl(Context context, String name) {
		// name goes to the match game screen.
		MatchGameActivity.start(context, name);

	}

	@Override
	public void openWithExtras(Context context, String url, Bundle bundle) {
		try {
			// Implicit intent by action string, so the activity that declares this action handles
			// it. url travels under URL_KEY with navigation shown, and bundle is not attached.
			Intent intent = new Intent("com.tencent.gamejoy.OPEN_URL");
			intent.putExtra("key_show_navigation", true);
			intent.putExtra("URL_KEY", url);
			if (!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
		} catch (Exception e) {
			// If no activity handles the action, startActivity throws ActivityNotFoundException,
			// which is caught here and only printed.
			e.printStackTrace();
		}
	}

	@Override
	public void openWithFlag(Context context, String msg, String title,
			boolean isDialog) {
		// The dialog is kept in a shared static field so pause can dismiss it. A second call
		// dismisses the dialog still showing, as pause does, before replacing the reference.
		pause(context);
		// isDialog is passed to create. The new dialog replaces the static reference, so the next
		// pause dismisses this one.
		CustomProgressDialog.dialog = CustomProgressDialog.create(context, isDialog);
		CustomProgressDialog.dialog.setMessageText(msg);
		CustomProgressDialog.dialog.setTitleText(title);
		CustomProgressDialog.dialog.show();
	}

	@Override
	public void pause(Context context) {
		// A null or already hidden dialog is left alone; the reference is not cleared after
		// dismiss.
		if (CustomProgressDialog.dialog != null
				&& CustomProgressDialog.dialog.isShowing()) {
			CustomProgressDialog.dialog.dismiss();
		}
	}

	@Override
	public void openWithArgs(Context context, String gameID, String gameArea) {
		// gameID and gameArea go to group search.
		SearchGroupActivity.start(context, gameID, gameArea);

	}

	@Override
	public void closeWithArgs(Context context, String gameName, String gameId) {
		// Shows a create-group dialog over context rather than starting a screen.
		new CreateGroupDialog(context, gameName, gameId).show();
	}

	@Override
	public void closeWithExtras(Context context, String nikName2, Bundle bundle) {
		// The header screen gets the name and the bundle.
		ShowHeaderActivity.start(context, nikName2, bundle);

	}

	@Override
	public void inviteMembersWithId(Context context, long groupID,
			ArrayList inviteMembers, int inviteType, long uin) {
		// The core member list gets the group id, invite list, type and uin.
		GroupCoreMemberListVActivity.start(context, groupID,
				inviteMembers, inviteType, uin);
	}

	@Override
	public void sendToMembers(Context paramContext, long paramLong,
			ArrayList paramArrayList, long paramLong2) {
		// The forbid-talk member list gets both longs and the list.
		GroupForbidTalkMemberListVActivity.start(paramContext, paramLong,
				paramArrayList, paramLong2);
	}

	@Override
	public void openGroupChart(Context context, String groupId,
			GroupChartTypeBean typeBean, String gameId, int isPublic, List members) {
		// The group chart screen receives all arguments in order.
		GameGroupChartActivity.start(context, groupId, typeBean,
				gameId, isPublic, members);
	}

	@Override
	public void stopGroup(Context context, long groupId) {
		// Opens roles and access for groupId.
		GroupRolesAndAccessActivity.start(context, groupId);
	}

	@Override
	public void stop(Context context) {
		// Uses only context and opens group creation.
		CreateGroupActivity.start(context);
	}

	@Override
	public void pauseGroup(Context context, long groupID) {
		// Opens the join validation question screen for groupID.
		JoinGangValidateQuestinActivity.start(context, groupID);
	}

	@Override
	public void requestFriend(Context paramContext, Handler paramHandler,
			FriendInfo paramFriendInfo) {
	}

	@Override
	public void refreshByType(Context context, int refreshType) {
		// refreshType goes to the group chart screen.
		GroupChartActivity.start(context, refreshType);
	}

	@Override
	public void openList(Context context, ArrayList userInfos) {
		// userInfos goes to the group home page.
		GroupHomePageActivity.start(context, userInfos);
	}

	@Override
	public void updateVerifyNotification(Context context) {
		// The pending friend requests are GameJoy's friend badge count.
		UndealCountManager.getInstance().updateCount(UndealCountManager.UndealCountType.Friend,
				DataModel.getInstance(context).getPendingRequestCount());
	}

	@Override
	public int getVersion() {
		// Fixed interface version reported to the plugin.
		return 1;
	}

	@Override
	public void openChatInfo(Context context, ChatInfo chatInfo) {

	}

}
