/*
 * Cursor adapter that renders each cursor row as a FeedView. Rows are not parsed ahead of time:
 * bindView asks FeedManager to decode the current row with the type, target and extra ids stored
 * by setFeedParams, so these must be set before the list binds. newView builds views with the
 * application context rather than the one passed in and attaches the element click listener given
 * at construction.
 */
package com.tencent.gamejoy.ui.feed;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.feed.FeedManager;
import com.tencent.gamejoy.model.feed.BusinessFeedData;
import com.tencent.gamejoy.ui.feed.common.component.FeedView;
import com.tencent.gamejoy.ui.feed.common.component.FeedViewBuilder;

public class GameFeedAdapter extends CursorAdapter {
    private FeedManager.FeedType feedType;
    private long targetId;
    private long extraId;

    private FeedView.OnFeedElementClickListener elementListener;

    public GameFeedAdapter(Context context, Cursor c, FeedView.OnFeedElementClickListener listener) {
        // autoRequery defaults to false.
        this(context, c, false, listener);
    }

    public GameFeedAdapter(Context context, Cursor c, boolean autoRequery,
            FeedView.OnFeedElementClickListener listener) {
        super(context, c, autoRequery);
        this.elementListener = listener;
    }

    /**
     * Only stores the keys; nothing is requeried or notified, so rows already on screen keep their
     * content until they are bound again.
     */
    public void setFeedParams(long targetId, long extraId, FeedManager.FeedType feedType) {
        this.targetId = targetId;
        this.extraId = extraId;
        this.feedType = feedType;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return FeedViewBuilder.createFeedView(DLApp.getAppContext(), elementListener);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        FeedView feedView = (FeedView) view;
        BusinessFeedData data = FeedManager.getInstance().getFeedFromCursor(feedType, targetId,
                extraId, cursor);
        // The row index is read from the cursor here, where bindView receives it already
        // positioned on the row being bound.
        feedView.setFeedPosition(cursor.getPosition());
        FeedViewBuilder.bindFeedView(DLApp.getAppContext(), feedView, data);
    }
}
