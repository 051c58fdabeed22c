/*
 * A Gallery with static child transformations enabled. A fling moves exactly one item by passing a
 * left or right DPAD key code to onKeyDown instead of scrolling freely. When customTouch is set,
 * dragging past the first or last item pads the gallery on that side and shifts it with a short
 * translate animation. Lifting the finger animates it back. When enabled is false, the view
 * ignores touches. centerX is recomputed on every size change.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.Gallery;

import com.tencent.gamejoy.app.RLog;

/**
 * <p>
 * 自定义 {@link Gallery}
 * 
 */
public class Gallery3D extends Gallery {
	private float	maxScale	= 1.0f;
	private int		centerX;

	private float	downX;
	private int		downPosition;
	private float	edgeSpace;
	private float	offset;

	private int		duration	= 150;

	public boolean	enabled = true;
	public boolean	customTouch = false;

	public Gallery3D(Context context) {
		super(context);
		setStaticTransformationsEnabled(true);
	}

	public Gallery3D(Context context, AttributeSet attrs) {
		super(context, attrs);
		setStaticTransformationsEnabled(true);
	}

	public Gallery3D(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setStaticTransformationsEnabled(true);
	}

	public float getMaxScaleValue() {
		return maxScale;
	}

	public void setMaxScaleValue(float value) {
		maxScale = value;
	}

	/**
	 * The horizontal centre inside the padding: width 720 with paddings 20 and 40 gives 660 / 2 +
	 * 20 = 350.
	 */
	private int getCenterOfCoverflow() {
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
	}

	private static int getViewCenter(View child) {
		return child.getLeft() + (child.getWidth() / 2);
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		final int childCenter = getViewCenter(child);
		final int childWidth = child.getWidth();
		// Each child gets a cleared matrix transformation, and returning true tells Gallery to
		// apply it.
		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);
		Math.abs(centerX - childCenter);

		return true;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		centerX = getCenterOfCoverflow();
		super.onSizeChanged(w, h, oldw, oldh);
	}
	/**
	 * A finger moving right (e2 right of e1) counts as a left fling, which goes to the previous
	 * item.
	 */
	private boolean isFlingLeft(MotionEvent e1, MotionEvent e2) {
		return e2.getX() > e1.getX();
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		 
        int keyCode = isFlingLeft(e1, e2)?
        		KeyEvent.KEYCODE_DPAD_LEFT:KeyEvent.KEYCODE_DPAD_RIGHT;
 
        // onKeyDown is called with a null KeyEvent, so the direction comes from the key code
        // alone.
        onKeyDown(keyCode, null);
 
        return true;
	}
 
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (enabled) {
			if(!customTouch){
				// Without customTouch the stock Gallery handling is used unchanged.
				return true&&super.onTouchEvent(event);
			}
			
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				downX = event.getX();
				offset = 0.0f;
				downPosition = getSelectedItemPosition();
				// At the first item edgeSpace is the distance to the right edge; at the last item
				// it is the touch's distance from the left edge. With a single item, the last-item
				// value wins.
				if (downPosition == 0) {
					edgeSpace = getWidth() - downX;
				}
				if (downPosition == getCount() - 1) {
					edgeSpace = downX;
				}
			} else if (action == MotionEvent.ACTION_MOVE) {
				if (downPosition == 0 || downPosition == getCount() - 1) {
					float moveX = event.getX();
					offset = moveX - downX;
					if (downPosition == 0) {
						// At the first item only a rightward drag shorter than the view width
						// overscrolls. For example, down at 100 and move to 160 gives offset 60
						// and 60 px of left padding.
						if (offset > 0&&offset<getWidth() && moveX > downX - edgeSpace) {
							TranslateAnimation ta = new TranslateAnimation(offset, offset, 0, 0);
							setPadding((int)offset, 0 , 0, 0);
							RLog.verbose(" onTouchEvent ", " onTouchEvent "+offset);
							ta.setDuration(50);
							ta.setFillAfter(true);
							startAnimation(ta);
						} else {
							// Dragging back past the start clears the padding and re-reads the
							// selection, so once the selection leaves an edge item the overscroll
							// stops.
							offset = 0;
							setPadding(0, 0, 0, 0);
							downPosition = getSelectedItemPosition();
						}
					} else {
						// At the last item the case is mirrored: a leftward drag of up to twice
						// the view width, applied as right padding of -offset.
						if (offset < 0&&offset>-getWidth()*2 && moveX < downX + edgeSpace) {
							TranslateAnimation ta = new TranslateAnimation(offset, offset, 0, 0);
							setPadding(0, 0, (int)-offset , 0);
							ta.setDuration(50);
							ta.setFillAfter(true);
							startAnimation(ta);
						} else {
							offset = 0;
							setPadding(0, 0, 0, 0);
							downPosition = getSelectedItemPosition();
						}
					}
				}
			} else if (action == MotionEvent.ACTION_UP) {
				// On release at an edge item the padding is cleared, and if the drag moved, the
				// view animates from offset back to 0 over 300 ms.
				if (downPosition == 0 || downPosition == getCount() - 1) {
					int position = getSelectedItemPosition();
					if (position == 0 || position == getCount() - 1) {
						setPadding(0, 0, 0, 0);
						if (offset != 0) {
							TranslateAnimation ta = new TranslateAnimation(offset, 0, 0, 0);
							ta.setDuration(300);
							ta.setFillAfter(true);
							startAnimation(ta);
						}
					}
				}
			}
			// Every custom case still passes the event to Gallery, so selection and flings work
			// alongside the overscroll.
			return true&&super.onTouchEvent(event);
		}
		return false;
	}
}
