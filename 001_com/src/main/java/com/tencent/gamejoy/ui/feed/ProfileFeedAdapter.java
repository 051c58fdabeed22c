/*
 * Cursor adapter for profile feeds that binds each row as a ProfileFeedView and decides whether a
 * date header appears above it. To decide, bindView steps the cursor back one row, decodes that
 * feed through FeedManager, compares the two feed times by calendar day, then steps forward again
 * so the cursor is back where it started.
 */
package com.tencent.gamejoy.ui.feed;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.feed.FeedManager;
import com.tencent.gamejoy.global.utils.DateUtil;
import com.tencent.gamejoy.model.feed.BusinessFeedData;
import com.tencent.gamejoy.ui.feed.common.component.FeedView;
import com.tencent.gamejoy.ui.feed.common.component.FeedViewBuilder;
import com.tencent.gamejoy.ui.feed.common.component.ProfileFeedView;

public class ProfileFeedAdapter extends CursorAdapter {
    private FeedManager.FeedType feedType;
    private long targetId;
    private long extraId;

    private FeedView.OnFeedElementClickListener elementListener;

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return FeedViewBuilder.createProfileFeedView(DLApp.getAppContext(), elementListener);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ProfileFeedView feedView = (ProfileFeedView) view;
        BusinessFeedData data = FeedManager.getInstance().getFeedFromCursor(feedType, targetId,
                extraId, cursor);

        // Starts true, so the first row, where moveToPrevious fails, and any row where either feed
        // cannot be decoded both get a header.
        boolean showDateHeader = true;
        // Saved before the lookback moves the cursor, and later used to set the view's position.
        int position = cursor.getPosition();
        if (cursor.moveToPrevious()) {
            BusinessFeedData dataPrev = FeedManager.getInstance().getFeedFromCursor(feedType,
                    targetId, extraId, cursor);
            if (data != null && dataPrev != null) {
                // For example, rows dated 23:50 on one day and 00:10 the next fall on different
                // days, so the header shows; two rows from the same day hide it.
                showDateHeader = !DateUtil.isSameDay(data.getCellCommonInfo().feedTime,
                        dataPrev.getCellCommonInfo().feedTime);
            }
        }
        // moveToPrevious leaves the cursor one row back even when it fails
        cursor.moveToNext();

        feedView.setFeedPosition(position);
        FeedViewBuilder.bindProfileFeedView(DLApp.getAppContext(), feedView, data, showDateHeader);
    }

    /**
     * The only constructor is protected and passes a null context and cursor to CursorAdapter.
     */
    protected ProfileFeedAdapter() {
        super(null, null);
    }
}
