/*
 * A RelativeLayout that lets an outside object take part in scroll computation: each computeScroll
 * call, which the framework makes while drawing, runs the normal handling and then passes this
 * view to one optional listener, so a Scroller kept elsewhere can be stepped frame by frame.
 */
package com.tencent.gamemgc.star.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class ComputeScrollRelativeLayout extends RelativeLayout {

    public interface OnComputeScrollListener {
        void onComputeScroll(View view);
    }
    
    /**
     * At most one listener is kept; setting a new one replaces the old, and null turns forwarding
     * off.
     */
    private OnComputeScrollListener scrollListener;
    
    public ComputeScrollRelativeLayout(Context context) {
        super(context);
    }

    public ComputeScrollRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComputeScrollRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scrollListener != null)
            scrollListener.onComputeScroll(this);
    }
    
    public void setOnComputeScrollListener(OnComputeScrollListener listener) {
        this.scrollListener = listener;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

}
