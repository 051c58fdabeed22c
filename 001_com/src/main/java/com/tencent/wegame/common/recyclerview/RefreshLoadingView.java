/*
 * Header view for the pull-to-refresh layout. It switches a text label and a progress bar as the
 * IRefreshStatus callbacks report each pull state. reset hides the spinner and restores the pull
 * label, and refreshing shows the spinner. Only reset hides the spinner again.
 */
package com.tencent.wegame.common.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dinuscxj.refresh.IRefreshStatus;
import com.tencent.wegame.common.R;

public class RefreshLoadingView extends RelativeLayout implements IRefreshStatus {

    public static final String TAG = "CustomRefreshView";

    private ProgressBar mProgressBar;
    protected TextView mTextView;
    private Context mContext;

    public RefreshLoadingView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_recycler_refresh_view_gj, this);
        mProgressBar = (ProgressBar) findViewById(R.id.refresh_progress);
        mTextView = (TextView) findViewById(R.id.refresh_text);
    }

    @Override
    public void reset() {
        mProgressBar.setVisibility(GONE);
        mTextView.setText("下拉刷新");
    }

    /**
     * Pull and release update the text to match the current pull state.
     */
    @Override
    public void pullToRefresh() {
        mTextView.setText("下拉刷新");
    }

    @Override
    public void releaseToRefresh() {
        mTextView.setText("释放刷新");
    }

    @Override
    public void refreshing() {
        // The spinner stays visible after this until reset is called, because refreshComplete does
        // nothing.
        mProgressBar.setVisibility(VISIBLE);
        mTextView.setText("刷新中");
    }

    @Override
    public void refreshComplete() {

    }

    @Override
    public void pullProgress(float pullDistance, float pullProgress) {
    }

}
