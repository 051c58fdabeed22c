/*
 * Feed list logic for profile feeds: it supplies a ProfileFeedServiceAgent for requests, listens
 * for "ProfileFeeds" events with what 1, and updates its cursor only when an event's ids match
 * this list's identityId and sourceId. It extends the base element click handling with profile
 * content clicks, and its loadFeedAt does nothing.
 */
package com.tencent.gamejoy.ui.feed;

import android.app.Activity;
import android.view.View;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.ui.widget.adapter.HeaderAdapter;
import com.tencent.gamejoy.business.feed.FeedManager;
import com.tencent.gamejoy.model.feed.BusinessFeedData;
import com.tencent.gamejoy.ui.feed.common.component.FeedView;
import com.tencent.gamejoy.ui.global.widget.QQGamePullToRefreshListView;

public class ProfileFeedListUILogic extends FeedListUILogic {
    /**
     * Field initializers run only after the super constructor returns, so getServiceAgent yields
     * null if called from inside that constructor.
     */
    private FeedListUILogic.FeedServiceAgent serviceAgent = new ProfileFeedServiceAgent(this);
    
    public ProfileFeedListUILogic(Activity activity, FeedManager.FeedType feedType, HeaderAdapter headerAdapter, QQGamePullToRefreshListView listView,
            long identityId, long sourceId) {
        super(activity, feedType, headerAdapter, listView, identityId, sourceId);
    }

    @Override
    protected FeedListUILogic.FeedServiceAgent getServiceAgent() {
        return serviceAgent;
    }

    @Override
    public void onNotify(Event event) {
        // Events arriving after the activity is gone or finishing are dropped.
        if (activity == null || activity.isFinishing())
            return;

        // The name must match the source registered in registerObservers.
        if (!"ProfileFeeds".equals(event.source.name)) {
            return;
        }

        int what = event.what;
        if (what == 1) {
            // params holds the target and extra ids as Long at indexes 1 and 2; an event for
            // identity 5 and source 0 is ignored by a list showing identity 6.
            Object[] paramObjs = (Object[]) event.params;
            long targetId = (Long) paramObjs[1];
            long extraId = (Long) paramObjs[2];
            if (this.identityId != targetId || this.sourceId != extraId) {
                return;
            }
        } else {
            // Any what value other than 1 is ignored.
            return;
        }

        updateCursor(event);
    }

    @Override
    protected void registerObservers() {
        super.registerObservers();
        EventCenter.getInstance().addUIObserver(this, "ProfileFeeds", 1);
    }

    @Override
    protected void unregisterObservers() {
        // Removes this observer from every source and, unlike registerObservers, does not call the
        // super method.
        EventCenter.getInstance().removeObserver(this);
    }
    
    @Override
    protected void loadFeedAt(int position) {
    }

    @Override
    public void handleElementClick(View view, FeedView.FeedElement eleType, Object eleData) {
        super.handleElementClick(view, eleType, eleData);
        // Runs after the base handler; both profile content elements open the cell the same way,
        // and other element types add nothing here.
        switch (eleType) {
        case PROFILE_FORWARD_CONTENT:
            dispatchCellClick((BusinessFeedData) eleData);
            break;
        case PROFILE_CONTENT:
            dispatchCellClick((BusinessFeedData) eleData);
            break;
        }
    }
}
