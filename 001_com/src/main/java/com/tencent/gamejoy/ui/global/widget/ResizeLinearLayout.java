/*
 * LinearLayout that reports each size change to one optional listener, after the normal handling.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ResizeLinearLayout extends LinearLayout {

	public ResizeLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ResizeLinearLayout(Context context) {
		super(context);
	}
	
	public interface onSizeChangeListener{
		void onSizeChange(int w, int h, int oldw, int oldh);
	}
	/**
	 * Holds at most one listener; setting another replaces it, and null turns reporting off.
	 */
	private onSizeChangeListener sizeChangeListener;
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if(this.sizeChangeListener != null){
			sizeChangeListener.onSizeChange( w,  h,  oldw,  oldh);
		}
	}
	
	public void setOnSizeChangerListener(onSizeChangeListener listener)
	{
		this.sizeChangeListener = listener;
	}
}
