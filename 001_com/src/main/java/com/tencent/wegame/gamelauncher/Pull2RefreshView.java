/*
 * Pull-to-refresh frame that lets a child veto the pull. While the callback reports that refresh
 * is not possible, touches are never intercepted and stay with the child. With no callback set,
 * the base frame's behavior applies.
 */
package com.tencent.wegame.gamelauncher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.handmark.pulltorefresh.library.Pull2RefreshFrameLayout;

public class Pull2RefreshView extends Pull2RefreshFrameLayout{

    private ChildPullToRefreshCallback childCallback;

    public void setCallback(ChildPullToRefreshCallback childPullToRefreshCallback) {
        childCallback = childPullToRefreshCallback;
    }

    public Pull2RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Asked on every intercept, so the answer can change during a gesture.
        if (childCallback != null && !childCallback.canPullToRefresh())
            return false;
        return super.onInterceptTouchEvent(event);
    }

    public interface ChildPullToRefreshCallback {
        public boolean canPullToRefresh();
    }
}
