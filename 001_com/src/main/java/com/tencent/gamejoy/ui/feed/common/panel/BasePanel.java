package com.tencent.gamejoy.ui.feed.common.panel;

import android.app.Activity;
import android.view.View;

import com.tencent.gamejoy.business.feed.FeedManager;

/**
 * A part of the feed header: binds its views inside a header view and reports their clicks by
 * view id.
 */
public abstract class BasePanel implements View.OnClickListener {

    public interface PanelClickListener {
        void onPanelClick(int id, View v, int pos);
    }

    protected final Activity activity;
    protected final FeedManager.FeedType feedType;
    protected final long targetUin;
    protected View rootView;
    private PanelClickListener clickListener;

    public BasePanel(Activity activity, FeedManager.FeedType feedType, long targetUin) {
        this.activity = activity;
        this.feedType = feedType;
        this.targetUin = targetUin;
    }

    public void bindView(View view) {
        this.rootView = view;
        onBindView(view);
    }

    protected abstract void onBindView(View view);

    public void setClickListener(PanelClickListener listener) {
        this.clickListener = listener;
    }

    protected void listenClick(View v) {
        if (v != null) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onPanelClick(v.getId(), v, 0);
        }
    }
}
