/*
 * A ScrollView that does not intercept touches landing on chosen visible children, so those
 * children get the gesture. On each intercept, the ids registered through setScrollableChildId are
 * looked up and hit-tested in scrolled coordinates. Any hit skips the ScrollView's own
 * interception. An IllegalArgumentException from the parent's interception is swallowed and
 * treated as no interception.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import java.util.HashSet;
import java.util.Iterator;

public class ExtendScrollView extends ScrollView {
	private HashSet	excludeIds;
	/**
	 * One Rect is reused for every hit test so touch handling does not allocate.
	 */
	private Rect	hitRect	= new Rect();

	public ExtendScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ExtendScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExtendScrollView(Context context) {
		super(context);
	}

	/**
	 * A touch that lands on the child with this id (e.g. a multi-line edit box that scrolls by
	 * itself) no longer starts a scroll of this view. Ids add up.
	 */
	public void setScrollableChildId(int id) {
		if (excludeIds == null) {
			excludeIds = new HashSet();
		}
		excludeIds.add(id);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean flag = false;
		try {
			boolean excluded = isTouchInExcludedView(ev);
			if (!excluded) {
				flag = super.onInterceptTouchEvent(ev);
			}
		} catch (IllegalArgumentException ex) {
			flag = false;

		}

		return flag;
	}

	private boolean isTouchInExcludedView(MotionEvent ev) {
		boolean excluded = false;
		if (excludeIds != null) {
			final Rect hitRect = this.hitRect;
			// The scroll offset is added because child hit rects move with the content; for
			// example, y 100 with scrollY 400 is tested as y 500.
			final int x = (int) (ev.getX() + getScrollX());
			final int y = (int) (ev.getY() + getScrollY());
			Iterator iter = excludeIds.iterator();
			while (iter.hasNext()) {
				Integer id = (Integer) iter.next();
				if (id != null) {
					View child = findViewById(id);
					// Missing or non-visible children are skipped, so they never block scrolling.
					if (child != null && child.getVisibility() == VISIBLE) {
						child.getHitRect(hitRect);
						if (hitRect.contains(x, y)) {
							excluded = true;
							break;
						}
					}
				}
			}
		}

		return excluded;
	}
}
