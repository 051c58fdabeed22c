/*
 * Comment list with a fixed number of rows and a final "see all" row. Construction inflates ten
 * hidden comment rows and then one hidden bottom row. The bottom row is therefore always the last
 * child, and the item rows are children 0 to 9. setBottomView shows or hides that last row for a
 * given total and routes its taps to the listener, if one is set.
 */
package com.tencent.gamemgc.topic.feeds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.global.widget.text.CellTextView;
import com.tencent.gamemgc.framework.log.ALog;

public class CommentExpandableView extends LinearLayout {

    private final static ALog.ALogger LOG = new ALog.ALogger(
            "TopicFeeds", "CommentExpandableView");

    Context                           context;

    public CommentExpandableView(Context context) {
        super(context);
        // The given context goes to the superclass, but the rows are inflated with the application
        // context.
        this.context = DLApp.getAppContext();
        initChildViews();
    }

    public CommentExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = DLApp.getAppContext();
        initChildViews();

    }

    public CommentExpandableView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        this.context = DLApp.getAppContext();
        initChildViews();
    }

    private void initChildViews() {
        // The row count is fixed at ten, so no more than ten comments can ever be shown here.
        for (int i = 0; i < 10 ; i++) {
            LinearLayout v0 = (LinearLayout) LayoutInflater.from(context)
                    .inflate(R.layout.mgc_feeds_comment_item, null);
            v0.setVisibility(GONE);
            addView(v0, getChildCount());
        }

        // Inflated after the ten item rows so that getBottomView's "last child" rule holds.
        View v1 = LayoutInflater.from(context).inflate(
                R.layout.mgc_feeds_comment_bottom, null);
        v1.setVisibility(GONE);
        addView(v1, getChildCount());

    }

    /**
     * Counts every child except the bottom row. With the eleven children built above this returns
     * 10; with no children it returns 0.
     */
    public int getItemCount() {
        int count = 0;
        if ((getChildCount()) > 0) {
            count = getChildCount() - 1;
        }

        return count;
    }

    public View getBottomView() {
        return getChildAt(getChildCount() - 1);
    }

    public void setCommentExpandableViewListener(
            CommentExpandableViewListener listener) {
        this.listener = listener;
    }

    /**
     * May stay null; the click handler checks it before use.
     */
    CommentExpandableViewListener listener;

    public static interface CommentExpandableViewListener {
        void onMoreClick(View view);
    }

    /**
     * A total of 0 or less hides the row. Otherwise the label embeds the number; for example, 25
     * shows "查看全部25条评论".
     */
    public void setBottomView(int totalCount) {

        View v = getBottomView();
        if (totalCount < 1) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);

            CellTextView text = (CellTextView) v
                    .findViewById(R.id.bottom_text);
            text.setText("查看全部" + totalCount + "条评论");

            // Each call installs a new click listener. It reads the view's current listener field
            // at click time, so a later setCommentExpandableViewListener still takes effect.
            v.setOnClickListener(new CommentExpandableBottomClickListener(this));

        }
    }

    /**
     * A tap on the bottom row asks the listener for more comments.
     */
    private static class CommentExpandableBottomClickListener implements OnClickListener {
        private final CommentExpandableView expandableView;

        CommentExpandableBottomClickListener(CommentExpandableView expandableView) {
            this.expandableView = expandableView;
        }

        @Override
        public void onClick(View v) {
            if (expandableView.listener != null) {
                expandableView.listener.onMoreClick(v);
            }
        }
    }
}
