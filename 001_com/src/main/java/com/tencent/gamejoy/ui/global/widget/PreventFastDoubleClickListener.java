/*
 * Click listener that ignores clicks arriving within interval milliseconds of the last accepted
 * click and forwards the others to onSingleClick.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.view.View;

/**
 * 防止快速双击事件监听器
 */
public abstract class PreventFastDoubleClickListener implements View.OnClickListener{
    private long lastClickTime; 
    // 两次点击的最小间隔（毫秒），默认700
    private long interval = 700;

    public PreventFastDoubleClickListener() {
    }

    public PreventFastDoubleClickListener(int interval) {
        this.interval = interval;
    }

    @Override 
    public final void onClick(View v) { 
        long currentTime = System.currentTimeMillis();                          
        // The test is strictly greater than. With the default 700, after an accepted click at time
        // 1000, a click at 1700 is dropped and one at 1701 passes. lastClickTime starts at 0, so
        // the first click passes.
        if(currentTime - lastClickTime > interval) { 
        	// The time is recorded only for accepted clicks, so a burst of dropped clicks does not
        	// extend the blocking window.
        	lastClickTime = currentTime;             
        	onSingleClick(v);             
        } 
    }
    public abstract void onSingleClick(View v);
}
