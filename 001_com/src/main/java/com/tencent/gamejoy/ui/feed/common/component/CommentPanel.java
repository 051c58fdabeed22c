/*
 * A RelativeLayout that tells one optional listener about each of its size changes, after the
 * framework has handled the change. The listener receives the same new and old width and height
 * values that Android passes to onSizeChanged.
 */
package com.tencent.gamejoy.ui.feed.common.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Description: 底部评论发生变化时的通知
 *
 */
public class CommentPanel extends RelativeLayout {

    /**
     * Only one listener is kept; setting another replaces it, and null stops notifications.
     */
    private OnSizeChangeListener sizeChangeListener;

    public CommentPanel(Context context) {
        super(context);
        initView(context);
    }

    public CommentPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
    }

    public void setOnSizeChangeListener(OnSizeChangeListener sizeChangeListener) {
        this.sizeChangeListener = sizeChangeListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The super call runs first, so the view's own size handling is done before the listener
        // is told.
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeChangeListener != null) {
            sizeChangeListener.onSizeChanged2(w, h, oldw, oldh);
        }
    }

    /**
     * Callback for the panel's size changes, with the new size first and the old size after.
     */
    public interface OnSizeChangeListener {
        public void onSizeChanged2(int w, int h, int oldw, int oldh);
    }
}
