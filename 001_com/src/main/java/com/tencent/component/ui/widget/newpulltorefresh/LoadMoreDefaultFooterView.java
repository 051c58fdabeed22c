/*
 * Footer row for the list that shows a status text and a spinning icon while more items load. Only
 * onLoading, onRefreshFinished and onLoadMoreReady act: loading starts the spin and text,
 * finishing either asks the refresh view to drop the footer when no more data exists or hides the
 * indicator, and ready shows the click-to-load text.
 */
package com.tencent.component.ui.widget.newpulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qqgame.framework.R;

public class LoadMoreDefaultFooterView extends RelativeLayout
        implements OnRefreshListener
{
    private TextView statusText;
    private ImageView loadingIcon;
    private Animation loadingAnimation;

    public LoadMoreDefaultFooterView(Context context)
    {
        this(context, null);
    }

    public LoadMoreDefaultFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreDefaultFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews()
    {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflates into this layout, so the text and icon lookups below need those ids in it.
        inflater.inflate(R.layout.cube_views_load_more_default_footer, this);
        this.statusText = ((TextView)findViewById(R.id.cube_views_load_more_default_footer_text_view));
        this.loadingIcon = ((ImageView)findViewById(R.id.load_img));
        this.loadingIcon.setScaleType(ImageView.ScaleType.MATRIX);

        LinearInterpolator linearInterpolator = new LinearInterpolator();

        // A full turn about the icon's centre (1 is RELATIVE_TO_SELF), once per 600 ms at constant
        // speed, repeating without end (-1) and restarting each cycle (1).
        this.loadingAnimation = new RotateAnimation(0.0F, 360.0F,
                1, 0.5F, 1, 0.5F);

        this.loadingAnimation.setInterpolator(linearInterpolator);

        this.loadingAnimation.setDuration(600L);
        this.loadingAnimation.setRepeatCount(-1);
        this.loadingAnimation.setRepeatMode(1);
    }

    /**
     * Pull gestures change nothing in the footer, so these callbacks are empty.
     */
    @Override
    public void onPullStart(PullToRefreshBase refreshView)
    {
    }

    @Override
    public void onPullEnd(PullToRefreshBase refreshView)
    {
    }

    @Override
    public void onRefreshPrepare(PullToRefreshBase refreshView)
    {
    }

    @Override
    public void onPullProgress(PullToRefreshBase refreshView, boolean pullToRefresh)
    {
    }

    @Override
    public void onStateChange(PullToRefreshBase refreshView, boolean pullToRefresh, byte state, RefreshBaseIndicator indicator)
    {
    }

    @Override
    public void onLoading(PullToRefreshBase refreshView) {
        this.statusText.setText(R.string.cube_views_load_more_loading);
        this.statusText.setVisibility(View.VISIBLE);
        this.loadingIcon.setVisibility(View.VISIBLE);
        // The spin keeps running until hideLoadingView clears it.
        this.loadingIcon.startAnimation(this.loadingAnimation);
    }

    @Override
    public void onRefreshFinished(PullToRefreshBase refreshView, boolean success, boolean isHasLoadMore)
    {
        // Without more data the footer removes itself through hideLoadMoreFooter, which also
        // unhooks it as the listener.
        if (!isHasLoadMore)
            refreshView.hideLoadMoreFooter();
        else
            hideLoadingView();
    }

    private void hideLoadingView()
    {
        this.loadingIcon.setVisibility(View.INVISIBLE);
        this.statusText.setVisibility(View.INVISIBLE);
        this.loadingIcon.clearAnimation();
    }

    @Override
    public void onLoadMoreReady(PullToRefreshBase refreshView)
    {
        // Only the text changes to the click prompt; the icon is left as it is.
        setVisibility(View.VISIBLE);
        this.statusText.setText(R.string.cube_views_load_more_click_to_load_more);
        this.statusText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPullEvent(byte status, RefreshBaseIndicator indicator)
    {
    }
}
