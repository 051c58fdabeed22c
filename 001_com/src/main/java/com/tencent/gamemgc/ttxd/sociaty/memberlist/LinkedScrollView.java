/*
 * Horizontal scroll view that reports each scroll change to registered listeners, so other views
 * can follow its offset. It also claims every touch event, so it keeps receiving a gesture once it
 * has seen part of it.
 */
package com.tencent.gamemgc.ttxd.sociaty.memberlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 当一个项目的一部分发生水平滑动的时候，此项目相关的联动效果。
 */
public class LinkedScrollView extends HorizontalScrollView {

	ScrollViewObserver observer = null;
	
	public LinkedScrollView(Context context) {
		super(context);
		observer = new ScrollViewObserver();
	}

	public LinkedScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		observer = new ScrollViewObserver();
	}
	
	public LinkedScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		observer = new ScrollViewObserver();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		
		super.onTouchEvent(ev);
		// True is returned whatever the superclass decided, so the view keeps receiving the rest
		// of each gesture, including events forwarded by another view's touch listener.
		return true;
	}

	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		if( observer != null ) {
			// Listeners hear of the change before the superclass handles it.
			observer.dispatchScroll(l, t, oldl, oldt);
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}
	
	/**
	 * No duplicate check: a listener added twice is called twice per change.
	 */
	public void addScrollListener(OnScrollChangedListener listener) {
		observer.addListener(listener);
	}
	
	public static class ScrollViewObserver {
		List<OnScrollChangedListener> listeners = new ArrayList<OnScrollChangedListener>();
		
		public void addListener(OnScrollChangedListener listener) {
			listeners.add(listener);
		}
		
		/**
		 * Listeners are called in the order added, and null entries are skipped.
		 */
		public void dispatchScroll(int l, int t, int oldl, int oldt) {
			if( listeners == null || listeners.size() == 0 ) {
				return;
			}
			for( int i = 0; i < listeners.size(); ++i ) {
				if( listeners.get(i) != null ) {
					listeners.get(i).onScrollChanged2(l, t, oldl, oldt);
				}
			}
		}
	}

	public interface OnScrollChangedListener {
		public void onScrollChanged2(int l, int t, int oldl, int oldt);
	}
}
