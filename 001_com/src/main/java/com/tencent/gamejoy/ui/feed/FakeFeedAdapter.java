/*
 * List adapter that shows BusinessFeedData items as FeedView rows. It reuses recycled views, binds
 * each item with FeedViewBuilder, and gives every new view the click listener passed to the
 * constructor.
 */
package com.tencent.gamejoy.ui.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.model.feed.BusinessFeedData;
import com.tencent.gamejoy.ui.feed.common.component.FeedView;
import com.tencent.gamejoy.ui.feed.common.component.FeedViewBuilder;

import java.util.ArrayList;

public class FakeFeedAdapter extends BaseAdapter {
    private FeedView.OnFeedElementClickListener clickListener;
    /**
     * Raw list whose elements are cast to BusinessFeedData in getItem, so anything else stored
     * here fails at display time.
     */
    private ArrayList items = new ArrayList();

    public FakeFeedAdapter(FeedView.OnFeedElementClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public int getCount() {
        return (items != null) ? this.items.size() : 0;
    }

    public BusinessFeedData getItem(int position) {
        return (items != null) ? (BusinessFeedData) this.items.get(position) : null;
    }

    /**
     * Every row reports id 0, so ids can't tell rows apart.
     */
    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View contentView, ViewGroup parent) {
        FeedView feedView;
        // A recycled contentView is reused as is; it must be a FeedView, since the cast below
        // would fail for any other view type.
        if (contentView == null) {
            feedView = FeedViewBuilder.createFeedView(DLApp.getAppContext(), this.clickListener);
        } else {
            feedView = (FeedView) contentView;
        }
        BusinessFeedData data = getItem(position);

        // Binding uses the application context rather than the parent's context, both for newly
        // created views and for reused ones.
        FeedViewBuilder.bindFeedView(DLApp.getAppContext(), feedView, data);

        return feedView;
    }
}
