/*
 * A FrameLayout used as a floating panel's root view. It holds one content child and offers key
 * and touch events to a listener before its own handling. A DOWN touch landing more than 5 pixels
 * outside the first child's size is reported as a touch outside and consumed, so the child never
 * sees it.
 */
package com.tencent.qqgamemi.plugin.support.v6.app;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

class FloatViewContainer extends FrameLayout {
	
	private FloatContainerListener listener;

	public FloatViewContainer(Context context) {
		super(context);
	}

	public void setListener(FloatContainerListener listener) {
		this.listener = listener;
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if(listener != null) {
			if(listener.dispatchKeyEvent(event)) {
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}
	
	/**
	 * Coordinates are relative to this container and compared with the content's size, not its
	 * position. With 200x100 content, a tap at (206, 50) is outside but (204, 50) is not. With no
	 * content, nothing counts as outside.
	 */
	private boolean isOutside(int x, int y) {
		View contentView = getContentView();
		return contentView != null && (x < -5 || y < -5 || x > contentView.getWidth() + 5
                || y > contentView.getHeight() + 5);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if(listener != null) {
            if(event.getAction() == MotionEvent.ACTION_DOWN
                    && isOutside((int) event.getX(), (int) event.getY())) {
                listener.onTouchOutside();
                return true;
            }
		}
		if(listener != null && listener.dispatchTouchEvent(event)) {
			return true;
		}
		return super.dispatchTouchEvent(event);
	}
	
	/**
	 * Replaces any current content with the inflated layout, attached directly to this container.
	 */
	public void setContentLayout(int resId) {
		removeAllViews();
		LayoutInflater.from(getContext()).inflate(resId, this);
	}
	
	public void setContentView(View view) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if(lp == null) {
			lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		setContentView(view, lp);
	}

	public void setContentView(View view, ViewGroup.LayoutParams lp) {
		removeAllViews();
		addView(view, lp);
	}
	public View getContentView() {
		return getChildCount() <= 0 ? null : getChildAt(0);
	}
	
	public interface FloatContainerListener {
		
		boolean dispatchKeyEvent(KeyEvent event);
		
		boolean dispatchTouchEvent(MotionEvent event);
		
		void onTouchOutside();
		
	}

}
