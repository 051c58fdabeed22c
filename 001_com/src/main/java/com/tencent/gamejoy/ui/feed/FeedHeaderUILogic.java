/*
 * Builds and drives the header of a feed list. onCreateUi inflates the user-info header, adds it
 * to the HeaderAdapter, and binds a BriefInfoPanel and a NavigationPanel to it; a recent-games
 * header is added only for another user's profile feed. Both panels report clicks back here, and
 * onPanelClick routes them by view id to opening a recent game, the avatar hook, the mission web
 * page or the gift action. onCreateUi must run before updateUserInfo, since the panels are created
 * only there; the other lifecycle callbacks do nothing.
 */
package com.tencent.gamejoy.ui.feed;

import TelreZo.TStartInfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.app.Global;
import com.tencent.gamejoy.business.feed.FeedManager;
import com.tencent.gamejoy.business.feed.UndealCountManager;
import com.tencent.gamejoy.business.game.SoftActionHelper;
import com.tencent.gamejoy.business.login.QQTickets;
import com.tencent.gamejoy.business.start.StartInfoCtrl;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.model.profile.RecentPlayGameInfo;
import com.tencent.gamejoy.protocol.JceCommonData;
import com.tencent.gamejoy.ui.feed.common.panel.BasePanel;
import com.tencent.gamejoy.ui.feed.common.panel.BriefInfoPanel;
import com.tencent.gamejoy.ui.feed.common.panel.NavigationPanel;
import com.tencent.gamejoy.ui.global.activity.SubWebViewActivity;

public class FeedHeaderUILogic implements FeedUILogic, BasePanel.PanelClickListener {

    /**
     * 宿主Activity
     */
    private Activity activity;
    /**
     * 头部的基本信息面板
     */
    private BriefInfoPanel briefInfoPanel;
    /**
     * 头部底部的标签面板
     */
    private NavigationPanel navigationPanel;

    /**
     * Fixed at construction and never null; it selects the header layout and the avatar behaviour.
     */
    private FeedManager.FeedType feedType;
    /**
     * A 0 here is replaced with the logged-in uin on the first isOtherUser call.
     */
    private long userUin;
    private long targetUin;

    private HeaderAdapter adapter;

    public FeedHeaderUILogic(Activity feedActivity, HeaderAdapter adapter, FeedManager.FeedType type, long uin,
            long targeUin) {
        // Activity and feed type are checked for null; the adapter and the uins are not.
        if (feedActivity == null) {
            throw new NullPointerException("feedActivity cannot be null!");
        }

        if (type == null) {
            throw new NullPointerException("feedType cannot be null!");
        }

        this.activity = feedActivity;
        this.adapter = adapter;
        this.feedType = type;
        this.userUin = uin;
        this.targetUin = targeUin;
    }

    @Override
    public void onCreateUi(Bundle savedInstanceState) {
        // Builds the headers only here, so panel fields stay null until this call.
        addHeaders(this.adapter);
    }

    private void addHeaders(HeaderAdapter adapter) {
        this.briefInfoPanel = new BriefInfoPanel(activity, feedType, targetUin);
        this.navigationPanel = new NavigationPanel(activity, feedType, targetUin);

        View userInfoPanel = LayoutInflater.from(this.activity).inflate(
                R.layout.game_feed_user_info_header, null);

        // The info header goes in first and its views exist before both panels bind to them.
        adapter.addHeader(userInfoPanel, null, false, false, 0);

        briefInfoPanel.bindView(userInfoPanel);
        navigationPanel.bindView(userInfoPanel);

        // The recent-games header appears only when the feed is a profile feed and the target is
        // not the viewing user.
        if (isProfileFeedType() && isOtherUser()) {
            View recentGame = LayoutInflater.from(this.activity).inflate(
                    R.layout.game_feed_header_recently_favorite_games, null);
            adapter.addHeader(recentGame);
        }

        // Listeners are set after binding, so every panel click comes back to onPanelClick.
        this.briefInfoPanel.setClickListener(this);
        this.navigationPanel.setClickListener(this);
    }

    @Override
    public void onRestore(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void updateUserInfo(BusinessUserInfo info) {
        // Throws if onCreateUi has not run yet, because briefInfoPanel is still null then.
        this.briefInfoPanel.updateUserInfo(info);
    }

    public boolean isOtherUser() {

        // Caches the logged-in uin in userUin; e.g. with userUin 0, login uin 100 and targetUin
        // 100 the result is false.
        if (userUin == 0) {
            userUin = MainLogicCtrl.sybLoginManager.getUin();
        }

        return targetUin != userUin;
    }

    public boolean isActiveFeedType() {
        return feedType == FeedManager.FeedType.ACTIVE_FEEDS_ALL;
    }

    public boolean isProfileFeedType() {
        return feedType == FeedManager.FeedType.PROFILE_FEEDS;
    }

    protected void onUserNameLoaded(long uin, String userName) {

    }

    private void onAvatarClick() {
        // Only the all-active feed reacts; the self nickname falls back to "" when no user info is
        // available.
        if (this.isActiveFeedType()) {

            BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getSelfUserInfo((Handler) null);
            String name = (userInfo != null) ? userInfo.getNickName() : "";

            // onUserNameLoaded is empty here and protected, so a subclass decides what happens
            // with the name.
            onUserNameLoaded(userUin, name);
        }
    }

    private void onGiftClick() {

    }

    private void openMission() {
        // Opens the mission page in a sub web view, titled with the mission_title string.
        String url = this.buildMissionUrl();

        SubWebViewActivity.startWithTitle(this.activity, url,
                this.activity.getString(R.string.mission_title));
    }

    /**
     * Joins uin, screen size, app version with its suffix, and the sid and skey tickets as query
     * parameters in that order.
     */
    private String buildMissionUrl() {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("https://hall.example/mobilehall/level.html?");
        urlBuilder.append("uin=").append(MainLogicCtrl.sybLoginManager.getUin());
        urlBuilder.append("&ssize=");

        String mappedScreenSize = null;

        TStartInfo startInfo = StartInfoCtrl.getStartInfo();
        if (startInfo != null) {

            mappedScreenSize = startInfo.mappedScrRes;
        }

        // A mapped resolution from the start info wins; without one the raw screen size is used,
        // e.g. 720 and 1280 give ssize=720_1280.
        if (mappedScreenSize != null) {
            urlBuilder.append(mappedScreenSize);
        } else {
            urlBuilder.append(DLApp.screenWidth).append("_")
                    .append(DLApp.screenHeight);
        }
        // end ssize

        urlBuilder.append("&appver=").append(JceCommonData.getAppVersionCode())
                .append(Global.Const.versionSuffix);

        String sid = "";
        String sKey = "";

        // Without tickets, sid and skey are sent as empty values rather than left out.
        QQTickets tickets = MainLogicCtrl.sybLoginManager.getQQTickets();
        if (tickets != null) {
            sid = tickets.sid;
            sKey = tickets.skey;
        }

        urlBuilder.append("&sid=").append(sid).append("&skey=").append(sKey);

        return urlBuilder.toString();
    }

    private void openRecentGame(RecentPlayGameInfo gameInfo) {
        // A null tag on the clicked view is ignored, so no game is started.
        if (gameInfo != null) {
            SoftActionHelper.startGameById(gameInfo.getGameId(), 0, 0, this.activity);
        }
    }

    @Override
    public void onPanelClick(int id, View v, int pos) {
        switch (id) {
            case R.id.recent_game_info_container:
                // The clicked view's tag must hold a RecentPlayGameInfo, or this cast throws.
                openRecentGame((RecentPlayGameInfo) v.getTag());
                break;
            case R.id.user_info_brief_avatar:
                onAvatarClick();
                break;

            case R.id.user_info_host_panel_mission:
                openMission();
                break;
            case R.id.user_info_host_panel_gift:
                // onGiftClick does nothing, so the only effect of a gift click is clearing the
                // gift undeal count.
                onGiftClick();
                MainLogicCtrl.undealCountService.clearUndealCount(UndealCountManager.UndealCountType.Gift);
                break;
            // Clicks from other ids are ignored.
            default:
                break;
        }

    }
}
