/*
 * Friend feed list logic. It builds a FriendFeedServiceAgent and a FeedHeaderUILogic, and after
 * the base class handles each lifecycle call and user-info update, it forwards that call to the
 * header. It subscribes to cursor events from three feed sources plus a login source. A cursor is
 * applied only when the event's source matches the feed type currently shown. onActivityResult
 * offers each result to the header first.
 */
package com.tencent.gamejoy.ui.feed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.business.feed.FeedManager;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

/**
 * 好友信息流界面逻辑
 *
 */
public class FriendFeedListUILogic extends FeedListUILogic {

    private FeedHeaderUILogic headerLogic;
    
    private FeedServiceAgent serviceAgent;
    
    public FriendFeedListUILogic(Activity activity, FeedManager.FeedType feedType, HeaderAdapter headerAdapter,
            QQGamePullToRefreshListView listView, long identityId, long sourceId) {
        super(activity, feedType, headerAdapter, listView, identityId, sourceId);
        serviceAgent = new FriendFeedServiceAgent(this);
        // The header is built from the base class's adapter and the same feed type, with
        // identityId passed for both id arguments.
        headerLogic = new FeedHeaderUILogic(activity, getHeaderAdapter(), feedType, identityId, identityId);
    }

    @Override
    protected void registerObservers() {
        super.registerObservers();
        // These three sources are subscribed for event what 1, the code that updateCursor acts on;
        // syblogin is subscribed for what 2.
        EventCenter.getInstance().addUIObserver(this, "AllActiveFeeds", 1);
        EventCenter.getInstance().addUIObserver(this, "FriendsActiveFeeds", 1);
        EventCenter.getInstance().addUIObserver(this, "OfficialActiveFeeds", 1);
        
        EventCenter.getInstance().addUIObserver(this, "syblogin", 2);
    }
    

    @Override
    protected void unregisterObservers() {
        EventCenter.getInstance().removeObserver(this);
    }
    
    @Override
    protected FeedServiceAgent getServiceAgent() {
        return serviceAgent;
    }
    
    @Override
    public void onNotify(Event event) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Each source applies only to its matching feed type, so after switchFeedType, events for
        // the other lists are ignored; events from any other source also fall through here.
        if ("AllActiveFeeds".equals(event.source.name)
                && feedType == FeedManager.FeedType.ACTIVE_FEEDS_ALL) {
            updateCursor(event);
        } else if ("FriendsActiveFeeds".equals(event.source.name)
                && feedType == FeedManager.FeedType.ACTIVE_FEEDS_FRIENDS) {
            updateCursor(event);
        } else if ("OfficialActiveFeeds".equals(event.source.name)
                && feedType == FeedManager.FeedType.ACTIVE_FEEDS_OFFICIAL) {
            updateCursor(event);
        } 
    }
    
    @Override
    protected void onUserInfoUpdated(BusinessUserInfo msg) {
        super.onUserInfoUpdated(msg);
        headerLogic.updateUserInfo(msg);
    }
    
    /**
     * The base class registers observers and schedules the first load before the header is
     * created. The header is then filled at once from the user info that userInfoService already
     * holds for identityId.
     */
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        headerLogic.onCreateUi(savedInstanceState);
        BusinessUserInfo userInfo = MainLogicCtrl.userInfoService.getUserInfo(identityId, false, null);
        onUserInfoUpdated(userInfo);
    }

    public void onPause() {
        super.onPause();
        headerLogic.onPause();
    }

    public void onResume() {
        super.onResume();
        headerLogic.onResume();
    }

    public void onStop() {
        super.onStop();
        headerLogic.onStop();
    }

    public void onStart() {
        super.onStart();
        headerLogic.onStart();
    }

    public void onDestroy() {
        super.onDestroy();
        headerLogic.onDestroy();
    }

    public void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        headerLogic.onRestore(outState);
    }

    /**
     * The header sees the result first; because || short-circuits, the base class gets only the
     * request codes the header did not handle.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return headerLogic.onActivityResult(requestCode, resultCode, data) ||
                super.onActivityResult(requestCode, resultCode, data);
    }


}
