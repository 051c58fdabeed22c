/*
 * Pull-to-refresh view whose refreshable child is a plain FrameLayout, pulled vertically.
 * createRefreshableView passes the work to createFrameLayout. The two isReadyForPull methods
 * compare this view's own vertical scroll offset with 0 and with its height to decide whether a
 * pull may begin at the start or at the end.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class Pull2RefreshFrameLayout extends PullToRefreshBase<FrameLayout> {
    public Pull2RefreshFrameLayout(Context context) {
        super(context);
    }

    public Pull2RefreshFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Pull2RefreshFrameLayout(Context context, Mode mode) {
        super(context, mode);
    }

    public Pull2RefreshFrameLayout(Context context, Mode mode, PullToRefreshBase.AnimationStyle animationStyle) {
        super(context, mode, animationStyle);
    }

    @Override
    public PullToRefreshBase.Orientation getPullToRefreshScrollDirection() {
        return PullToRefreshBase.Orientation.VERTICAL;
    }

    @Override
    protected FrameLayout createRefreshableView(Context context, AttributeSet attrs) {
        return createFrameLayout(context, attrs);
    }


    /**
     * Hook called by createRefreshableView; override it to return a FrameLayout subclass built
     * from the same attributes.
     */
    protected FrameLayout createFrameLayout(Context context, AttributeSet attrs){
        return new FrameLayout(context,attrs);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // Ready at the end only when the scroll offset equals this view's height exactly.
        boolean f = getScrollY() == getHeight();
        return f;
    }

    @Override
    protected boolean isReadyForPullStart() {
        boolean f = getScrollY() == 0;
        return f;
    }
}
