/*
 * Adapts the chat plugin to the QMi host. Nearly every method builds one dialog or layout from its
 * arguments and shows it at once, and what opens depends on the constructor called, not on the
 * method name. showChatFloat, showFloatPanel and openNamedFloat instead fill a FloatViewIntent for
 * ChatDialog and hand it to the caller's panel. The progress dialog is kept in a static field of
 * CustomProgressDialog that openWithFlag and pause share. The photo picker gets its handler and
 * type through static fields that are set before its activity starts. getTitle, getVersionName and
 * getSubtitle return PluginConstant values written by the three config callbacks.
 */
package com.tencent.qqgame.chatgame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;
import com.tencent.qqgame.chatgame.core.data.bean.FriendInfo;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.core.data.bean.RecommendGroupDimension;
import com.tencent.qqgame.chatgame.ui.BaseFloatPanel;
import com.tencent.qqgame.chatgame.ui.addfriends.AddFriendDialog;
import com.tencent.qqgame.chatgame.ui.addfriends.FriendInGroupDialog;
import com.tencent.qqgame.chatgame.ui.addfriends.GroupListDialog;
import com.tencent.qqgame.chatgame.ui.addfriends.SearchFriendDialog;
import com.tencent.qqgame.chatgame.ui.friend.PersonCenterLayout;
import com.tencent.qqgame.chatgame.ui.friend.RemarkNameSettingDialog;
import com.tencent.qqgame.chatgame.ui.friend.comfirm.FriendComfirmDialog;
import com.tencent.qqgame.chatgame.ui.ganggroup.AddCircleMember;
import com.tencent.qqgame.chatgame.ui.ganggroup.CircleInfoSetting;
import com.tencent.qqgame.chatgame.ui.ganggroup.CreateGroupDialog;
import com.tencent.qqgame.chatgame.ui.ganggroup.ShareGroupLayout;
import com.tencent.qqgame.chatgame.ui.ganggroup.CreateGroupLayout;
import com.tencent.qqgame.chatgame.ui.ganggroup.EditGangGroupLayout;
import com.tencent.qqgame.chatgame.ui.ganggroup.GangGroupAnnouceSettingDialog;
import com.tencent.qqgame.chatgame.ui.ganggroup.GoupMemberListView;
import com.tencent.qqgame.chatgame.ui.ganggroup.GroupCoreMemberListView;
import com.tencent.qqgame.chatgame.ui.ganggroup.GroupForbidTalkMemberListView;
import com.tencent.qqgame.chatgame.ui.ganggroup.GroupHomePageLayout;
import com.tencent.qqgame.chatgame.ui.ganggroup.GroupListLayout;
import com.tencent.qqgame.chatgame.ui.ganggroup.GroupMainLayout;
import com.tencent.qqgame.chatgame.ui.ganggroup.GroupMemberGameChartLayout;
import com.tencent.qqgame.chatgame.ui.ganggroup.GroupRoleAndAccessistLayout;
import com.tencent.qqgame.chatgame.ui.ganggroup.HeaderLayout;
import com.tencent.qqgame.chatgame.ui.ganggroup.JoinGangValidateQuestion;
import com.tencent.qqgame.chatgame.ui.ganggroup.MatchGameLayout;
import com.tencent.qqgame.chatgame.ui.ganggroup.RecommendGroupByDimensionLayout;
import com.tencent.qqgame.chatgame.ui.ganggroup.SearchGroupLayout;
import com.tencent.qqgame.chatgame.ui.ganggroup.ValidateSelectLayout;
import com.tencent.qqgame.chatgame.ui.ganggroup.WebViewPanel;
import com.tencent.qqgame.chatgame.ui.groupchart.GameGroupChartLayout;
import com.tencent.qqgame.chatgame.ui.groupchart.GroupChartLayout;
import com.tencent.qqgame.chatgame.ui.groupchart.bean.GroupChartTypeBean;
import com.tencent.qqgame.chatgame.ui.groupchat.GroupDetail;
import com.tencent.qqgame.chatgame.ui.groupchat.GroupNameSettingDialog;
import com.tencent.qqgame.chatgame.ui.groupchat.SelectFriendDialog;
import com.tencent.qqgame.chatgame.ui.msg.ChatDialog;
import com.tencent.qqgame.chatgame.ui.personal.PersonalRankSingleGameListLayout;
import com.tencent.qqgame.chatgame.ui.personal.PersonalRankTotalBriefListLayout;
import com.tencent.qqgame.chatgame.ui.personal.bean.PersonalGameBean;
import com.tencent.qqgame.chatgame.ui.widget.CustomProgressDialog;
import com.tencent.qqgame.chatgame.ui.widget.ProxyPhotoChooseFragment;
import com.tencent.qqgame.chatgame.ui.widget.QMiToast;
import com.tencent.qqgamemi.plugin.support.v6.app.FloatViewIntent;

import java.util.ArrayList;
import java.util.List;

/**
 * QMi适配
 */
public class PlatformFactory implements IPlatformFactory {

    /**
     * Only shows text as a QMiToast with a duration argument of 1000; no page is opened.
     */
    @Override
    public void openByName(String text, Context context) {
        QMiToast.makeText(context, text, 1000).show();
    }

    /**
     * Shows the same toast as openByName, but the int goes to the int overload of
     * QMiToast.makeText.
     */
    @Override
    public void showPanel(int text, Context context) {
        QMiToast.makeText(context, text, 1000).show();
    }

    @Override
    public void showChatFloat(ChatInfo info, Context platform, BaseFloatPanel panel) {
        // The float is started by panel, not by platform, so a null panel throws
        // NullPointerException at startFloatPanel.
        FloatViewIntent intent = new FloatViewIntent();
        intent.setClass(platform, ChatDialog.class);
        // All three chat floats use launch mode 3.
        int type = 3;
        intent.setLaunchMode(type);
        // Only this entry passes a whole ChatInfo, under "chatInfo". showFloatPanel sends "uin",
        // and openNamedFloat sends "dialogId" with "chatType".
        intent.putExtra("chatInfo", info);
        panel.startFloatPanel(intent);
    }

    @Override
    public void showFloatPanel(long uin, Context platform, BaseFloatPanel panel) {
        FloatViewIntent intent = new FloatViewIntent();
        intent.setClass(platform, ChatDialog.class);
        int type = 3;
        intent.setLaunchMode(type);
        // uin is stored as a long extra, so it has to be read back as a long.
        intent.putExtra("uin", uin);
        panel.startFloatPanel(intent);
    }

    /**
     * Left empty, so this call has no effect on QMi.
     */
    @Override
    public void openChatInfo(Context platform, ChatInfo info) {

    }

    @Override
    public void openNamedFloat(String text, Context context, int type, BaseFloatPanel panel) {
        FloatViewIntent intent = new FloatViewIntent();
        intent.setClass(context, ChatDialog.class);
        int float_type = 3;
        intent.setLaunchMode(float_type);
        intent.putExtra("dialogId", text);
        // type is stored as an int extra under "chatType", next to the dialog id.
        intent.putExtra("chatType", type);
        panel.startFloatPanel(intent);
    }

    @Override
    public int getVersion() {
        // Always reports version 0.
        return 0;
    }

    /**
     * 显示添加好友页面
     */
    @Override
    public void openMain(Context context) {
        new AddFriendDialog(context).show();
    }

    /**
     * 显示分组列表
     */
    @Override
    public void refresh(Context context) {
        new GroupListDialog(context).show();
    }

    /**
     * 显示搜索好友页面
     */
    @Override
    public void closePanel(Context context) {
        new SearchFriendDialog(context).show();
    }

    /**
     * 显示分组内好友
     */
    @Override
    public void showPanelWithTitle(int groupId, String stayUS, Context context) {
        // groupId and stayUS go straight to FriendInGroupDialog.
        new FriendInGroupDialog(context, groupId, stayUS).show();
    }

    /**
     * 显示好友详情页面
     */
    @Override
    public void setGroupMuted(long uin, boolean b, Context context) {
        // Opens a PersonCenterLayout for uin and passes the boolean to its constructor; no mute
        // state is changed here.
        new PersonCenterLayout(context, uin, b).show();
    }

    /**
     * 显示好友详情
     */
    @Override
    public void showFriendFloat(FriendInfo fansFriend, Context context, boolean authSigne) {
        // authSigne is not used; the layout is built from the FriendInfo alone.
        new PersonCenterLayout(context, fansFriend).show();
    }

    /**
     * 显示好友审核
     */
    @Override
    public void openPageByType(Context context, int type) {
        new FriendComfirmDialog(context, type).show();
    }

    /**
     * 设置群名
     */
    @Override
    public void closeByName(String andUserNick, Context context) {
        new GroupNameSettingDialog(context, andUserNick).show();
    }

    /**
     * 设置好友备注名
     */
    @Override
    public void requestFriend(Context context, Handler channel, FriendInfo account) {
        // account is read before the dialog exists, so a null account throws NullPointerException.
        // Only its uin and nickName are passed on, together with channel.
        new RemarkNameSettingDialog(context, channel, account.uin, account.nickName).show();
    }

    /**
     * 选择好友
     */
    @Override
    public void openIndexed(ArrayList mList, int selectNum, Context context, String gangGroupId) {
        // The raw list, selectNum and gangGroupId are passed through unchanged.
        new SelectFriendDialog(context, mList, selectNum, gangGroupId).show();
    }

    /**
     * 群内成员列表
     */
    @Override
    public void openNamedList(ArrayList mList, String gangGroupId, Context context) {
        new GroupDetail(context, mList, gangGroupId).show();
    }

    /**
     * 显示进度条
     */
    @Override
    public void openWithFlag(Context context, String key, String value, boolean showCancle) {
        // The dialog is kept in CustomProgressDialog.a so pause() can dismiss it later. A second
        // call dismisses the dialog still showing, as pause() does, before replacing that reference.
        pause(context);
        // showCancle goes to create; key becomes the message text and value becomes the title.
        CustomProgressDialog.dialog = CustomProgressDialog.create(context, showCancle);
        CustomProgressDialog.dialog.setMessageText(key);
        CustomProgressDialog.dialog.setTitleText(value);
        CustomProgressDialog.dialog.show();
    }

    @Override
    public void pause(Context context) {
        // Checks for null and for isShowing, so this does nothing before the first openWithFlag or
        // once the dialog is gone. The static reference is kept, not cleared, and context is
        // unused.
        if (CustomProgressDialog.dialog != null && CustomProgressDialog.dialog.isShowing()) {
            CustomProgressDialog.dialog.dismiss();
        }
    }

    /**
     * 显示创建群画面
     */
    @Override
    public void stop(Context context) {
        new CreateGroupLayout(context).show();
    }

    @Override
    public void openWithArgs(Context context, String gangGroupId, String content) {
        new SearchGroupLayout(context, gangGroupId, content).show();
    }

    @Override
    public void closeWithArgs(Context context, String content, String arg1) {
        new CreateGroupDialog(context, content, arg1).show();
    }

    @Override
    public void requestWithHandler(Context context, Handler channel, int type) {
        // A Handler cannot be put in an Intent extra, so the handler and type are parked in static
        // fields before the picker starts. Each call overwrites the values left by the previous
        // one.
        ProxyPhotoChooseFragment.outHandler = channel;
        ProxyPhotoChooseFragment.sharpType = type;
        Intent intent = new Intent(context, ProxyPhotoChooseFragment.class);
        // Starts the picker through the helper of MainPlugin.mainPlugin, so that static instance
        // must be set before this call or a NullPointerException follows.
        MainPlugin.mainPlugin.getPluginHelper().startActivity(context, MainPlugin.mainPlugin, intent);
    }

    /**
     * 显示编辑群画面
     */
    @Override
    public void openGroup(Context context, long gangGroupId) {
        new EditGangGroupLayout(context, gangGroupId).show();
    }

    @Override
    public void openChat(Context context, long gangGroupId, String announce) {
        // Opens the announcement setting dialog for gangGroupId, seeded with announce.
        new GangGroupAnnouceSettingDialog(context, gangGroupId, announce).show();
    }

    @Override
    public void openUrl(Context context, String packageName) {
        // packageName, not a URL, is what MatchGameLayout receives.
        new MatchGameLayout(context, packageName).show();
    }

    /**
     * 显示群列表页面
     */
    @Override
    public void closeGroup(Context context, long uin) {
        new GroupListLayout(context, uin).show();
    }

    /**
     * 显示群信息画面
     */
    @Override
    public void openGangGroup(Context context, long gangGroupId, int openType, GangGroup gangGroup, Bundle extra) {
        // All five arguments, extra included, go to GroupMainLayout unchanged.
        new GroupMainLayout(context, gangGroupId, openType, gangGroup, extra).show();
    }

    /**
     * 显示群成员游戏排行
     */
    @Override
    public void sendGroupMessage(Context context, long gangGroupId, int actionType, int showItemType, ArrayList checkedMemberList, String forbidTips) {
        new GroupMemberGameChartLayout(context, gangGroupId, actionType, showItemType, checkedMemberList, forbidTips).show();
    }

    /**
     * 修改圈子设置
     */
    @Override
    public void refreshGroup(Context context, long gangGroupId) {
        new CircleInfoSetting(context, gangGroupId).show();
    }

    /**
     * 群聊邀请成员
     */
    @Override
    public void inviteMembers(Context context, long gangGroupId, ArrayList usMobile, int showItemType) {
        new AddCircleMember(context, gangGroupId, usMobile, showItemType).show();
    }

    @Override
    public void closePageByType(Context mQMiContext, int gangGroupState) {
        // gangGroupState is handed to ValidateSelectLayout as its only setting.
        new ValidateSelectLayout(mQMiContext, gangGroupState).show();
    }

    @Override
    public void sendToMembersWithType(Context context, long gangGroupId, ArrayList allFriendInGang, long superUin, int type) {
        new GoupMemberListView(context, gangGroupId, allFriendInGang, superUin, type).show();
    }

    /**
     * 显示加群验证问题
     */
    @Override
    public void pauseGroup(Context context, long account) {
        new JoinGangValidateQuestion(context, account).show();
    }

    /**
     * 显示群排行榜
     */
    @Override
    public void refreshByType(Context context, int state) {
        new GroupChartLayout(context, state).show();
    }

    @Override
    public void openGroupChart(Context context, String packageName, GroupChartTypeBean groupChartTypeBean, String gameTitle, int from, List recordInfos) {
        // recordInfos is a raw List, passed through with the chart type bean, the title and the
        // from value.
        new GameGroupChartLayout(context, packageName, groupChartTypeBean, gameTitle, from, recordInfos).show();
    }

    @Override
    public void closeWithExtras(Context context, String account, Bundle extra) {
        // account is a String here and is passed with extra to HeaderLayout.
        new HeaderLayout(context, account, extra).show();
    }

    @Override
    public String getTitle(Context mQMiContext) {
        // Returns openKey, so the result is whatever GangLevelConfigCallback last stored.
        return PluginConstant.openKey;
    }

    @Override
    public void clearCache(Context mQMiContext) {
        // Nothing is cleared here; this opens the total personal rank list.
        new PersonalRankTotalBriefListLayout(mQMiContext).show();
    }

    /**
     * 显示单个游戏的个人排行
     */
    @Override
    public void openPersonalGame(Context context, PersonalGameBean currGameInfo) {
        new PersonalRankSingleGameListLayout(context, currGameInfo).show();
    }

    @Override
    public void openList(Context context, ArrayList arrayList) {
        new GroupHomePageLayout(context, arrayList).show();
    }

    @Override
    public void openRecommend(Context context, RecommendGroupDimension groupDimen) {
        new RecommendGroupByDimensionLayout(context, groupDimen).show();
    }

    @Override
    public void openWithExtras(Context context, String url, Bundle data) {
        // Opens url in a WebViewPanel, with data passed along to it.
        new WebViewPanel(context, url, data).show();
    }

    @Override
    public void updateVerifyNotification(Context mQMiContext) {
        // QMi shows no badge for friend requests.
    }

    @Override
    public String getVersionName(Context mQMiContext) {
        // Returns payToken, as last written by GangGiftUrlConfigCallback.
        return PluginConstant.payToken;
    }

    @Override
    public String getSubtitle(Context mQMiContext) {
        // Returns pfKey, as last written by GangSignRecordConfigCallback.
        return PluginConstant.pfKey;
    }

    @Override
    public void stopGroup(Context context, long arg1) {
        new GroupRoleAndAccessistLayout(context, arg1).show();
    }

    @Override
    public void shareGangGroup(Context context, long gangGroupId) {
        new ShareGroupLayout(context, gangGroupId).show();
    }

    @Override
    public void inviteMembersWithId(Context context, long gangGroupId, ArrayList arrayList, int arrayNum, long gangGroupAdminId) {
        new GroupCoreMemberListView(context, gangGroupId, arrayList, arrayNum, gangGroupAdminId).show();
    }

    @Override
    public void sendToMembers(Context context, long gangGroupId, ArrayList forbidTalkGroupMemberList, long actionType) {
        // actionType is a long here, unlike the int actionType of sendGroupMessage.
        new GroupForbidTalkMemberListView(context, gangGroupId, forbidTalkGroupMemberList, actionType).show();
    }

}
