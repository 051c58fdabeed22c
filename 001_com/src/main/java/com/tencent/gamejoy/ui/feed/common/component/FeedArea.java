/*
 * Base for the views that make up one feed item. A holder sets the feed data, position and click
 * listener, then calls activate, which marks the area as used and has the subclass redraw itself
 * from whatever data it was given. Subclasses implement recycle to drop that data.
 */
package com.tencent.gamejoy.ui.feed.common.component;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.component.ui.widget.OverlapLayout;
import com.tencent.gamejoy.model.feed.BusinessFeedData;

public abstract class FeedArea extends OverlapLayout {
    protected FeedView.OnFeedElementClickListener feedClickListener;
    protected BusinessFeedData feedData;
    protected int feedPosition;
    /**
     * Set true by activate and changeable through setUsed; this class never reads it itself.
     */
    protected boolean used;

    public FeedArea(Context context) {
        super(context);
    }

    public FeedArea(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FeedArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any setters must run before this call, because updateView draws from the fields as they
     * stand at that moment.
     */
    public void activate(){
        used = true;
        updateView();
    }

    public void setUsed(boolean used){
        this.used = used;
    }

    public boolean isUsed() {
        return used;
    }

    public void setFeedPosition(int feedPosition) {
        this.feedPosition = feedPosition;
    }

    public void setFeedData(BusinessFeedData feedData) {
        this.feedData = feedData;
    }

    public void setOnFeedElementClickListener(FeedView.OnFeedElementClickListener feedClickListener) {
        this.feedClickListener = feedClickListener;
    }

    protected abstract void updateView();

    public abstract void recycle();
}
