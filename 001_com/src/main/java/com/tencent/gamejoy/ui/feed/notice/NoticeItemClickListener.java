/*
 * Handles taps on notice list rows. A tap on the footer appends the cached notices through
 * showNotices; a tap on a notice row opens FeedDetailActivity for the feedId held in that row's
 * Holder tag.
 */
package com.tencent.gamejoy.ui.feed.notice;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.gamejoy.ui.feed.detail.FeedDetailActivity;

class NoticeItemClickListener implements AdapterView.OnItemClickListener {

    final FeedNoticeActivity activity;

    NoticeItemClickListener(FeedNoticeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Object tag = view.getTag();

        // Compared by identity with the activity's footer; position is not used, so the footer and
        // the rows are told apart by the view alone.
        if ( view == this.activity.footerView ) {
            this.activity.showNotices(this.activity.cachedNotices, false);
        } else if ( tag instanceof FeedNoticeListAdapter.Holder ) {
            FeedNoticeListAdapter.Holder holder = (FeedNoticeListAdapter.Holder) tag;
            if ( holder != null && holder.notice != null) {
                FeedDetailActivity.start(this.activity, holder.notice.feedId);
            }
        }

    }
}
