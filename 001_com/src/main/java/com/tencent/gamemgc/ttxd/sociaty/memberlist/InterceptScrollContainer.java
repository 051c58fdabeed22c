/*
 * Swallows every touch for its children: onInterceptTouchEvent returns true for every event,
 * including the first down, so children never receive touches and each event goes to the
 * container's own onTouchEvent instead.
 */
package com.tencent.gamemgc.ttxd.sociaty.memberlist;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class InterceptScrollContainer extends LinearLayout
{
	public InterceptScrollContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptScrollContainer(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
    	// 拦截所有触摸事件，不传递给子对象
    	Log.i("pdwy", "ScrollContainer onInterceptTouchEvent");
    	
        return true;
    }
}
