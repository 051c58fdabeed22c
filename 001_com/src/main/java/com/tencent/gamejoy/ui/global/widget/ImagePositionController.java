/*
 * Turns raw touch events on a TransformImageView into taps, double taps, long presses, drags,
 * flings and pinch zooms. handleTouchEvent is the entry point and must get every event of the
 * view's touch stream in order. Gesture state lives in fields between calls, and the
 * GestureHandler fires the delayed long-press and single-tap-confirmed callbacks. When a drag is
 * released, move mode 0 hands the tracked velocity to the Scroller-driven ImageFlingRunnable, and
 * mode 1 eases the image toward the bounds with EaseTranslateRunnable. A new DOWN stops both
 * animations.
 */
package com.tencent.gamejoy.ui.global.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.tencent.component.ui.widget.image.TransformImageView;
import com.tencent.component.utils.PlatformUtil;

public class ImagePositionController {
	private static final int longPressTimeout = ViewConfiguration.getLongPressTimeout();
	private static final int tapTimeout = ViewConfiguration.getTapTimeout();
	private static final int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();

	private OnGestureListener gestureListener;
	private OnDoubleTapListener doubleTapListener;
	private OnImageFlingListener flingListener;

	/**
	 * Message 2 means long press and message 3 means single-tap confirmation. It is built with the
	 * no-argument Handler constructor, so it runs on the looper of the thread that creates the
	 * controller.
	 */
	GestureHandler handler;

	private MotionEvent lastDownEvent;
	private MotionEvent lastUpEvent;

	/**
	 * True from DOWN until the finger moves beyond the touch slop; it decides whether UP reports a
	 * single tap.
	 */
	private boolean tapPending;
	/**
	 * Set on DOWN and cleared if that press moves more than pressMoveSlopSquared. isDoubleTap
	 * reads it on the next DOWN, so it describes the previous tap.
	 */
	private boolean doubleTapAllowed;
	private boolean doubleTapTriggered;
	private boolean longPressed;
	private boolean touchDown;
	/**
	 * Defaults to false, so no long-press message is scheduled unless a caller sets it.
	 */
	boolean longPressEnabled;

	/**
	 * 0 is idle, 1 a one-finger drag, 2 a two-finger pinch; UP and CANCEL reset it to 0.
	 */
	int touchMode = 0;
	/**
	 * 0 drags with translateBy and flings on release; any other value drags with moveBy, and 1
	 * also recenters on release.
	 */
	private int moveMode = 0;

	private float lastTouchX;
	private float lastTouchY;

	/**
	 * Captured when the second finger lands; each pinch MOVE scales from these, so the zoom
	 * depends only on the current finger spread.
	 */
	private float pinchStartDistance;
	private float pinchStartScale;
	private PointF zoomCenter = new PointF();

	/**
	 * Only recenterImage uses this; while it is null no recentering happens.
	 */
	private Rect bounds;

	private Scroller scroller;
	private ImageFlingRunnable flingRunnable;
	private EaseTranslateRunnable translateRunnable;
	private Interpolator interpolator;

	private int touchSlop;
	private int minFlingVelocity;
	private int maxFlingVelocity;
	private int touchSlopSquared;
	/**
	 * Squared pixels, so a press that moves more than 20 px can no longer start a double tap.
	 */
	private int pressMoveSlopSquared = 400;
	private int doubleTapSlopSquared;

	private VelocityTracker velocityTracker;

	boolean zoomOnDoubleTap = true;

	public ImagePositionController(Context context)
	{
		ViewConfiguration vc = ViewConfiguration.get(context);
		touchSlop = vc.getScaledTouchSlop();
		minFlingVelocity = vc.getScaledMinimumFlingVelocity();
		maxFlingVelocity = vc.getScaledMaximumFlingVelocity();

		scroller = new Scroller(context);

		handler = new GestureHandler();

		int doubleTapSlop = vc.getScaledDoubleTapSlop();
		// Slops are stored squared so they can be compared against dx*dx+dy*dy without a square
		// root.
		touchSlopSquared = (touchSlop * touchSlop);
		doubleTapSlopSquared = (doubleTapSlop * doubleTapSlop);
	}

	public ImagePositionController(Context context, int moveMode)
	{
		this(context);
		this.moveMode = moveMode;
	}

	/**
	 * The caller must make sure at least two pointers are down.
	 */
	private float getPointerDistance(MotionEvent ev) {
		float xPoint1 = ev.getX(0);
        float xPoint2 = ev.getX(1);
        float yPoint1 = ev.getY(0);
        float yPoint2 = ev.getY(1);
        return FloatMath.sqrt((xPoint2 - xPoint1) * (xPoint2 - xPoint1) + 
        		(yPoint2 - yPoint1) * (yPoint2 - yPoint1));
	}

	/**
	 * Writes into the given point. With one pointer it takes that pointer's position; an exception
	 * from the reads is printed and the point is left unchanged.
	 */
	private void calculateMidPoint(PointF zoomCenter, MotionEvent e) {
	    try {
			if (e.getPointerCount() == 1) {
			    zoomCenter.set(e.getX(), e.getY());
			} else {
				float x = (e.getX(1) + e.getX(0)) / 2;
				float y =  (e.getY(1) + e.getY(0)) / 2;
				zoomCenter.set(x, y);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void setBounds(Rect bounds)
	{
		this.bounds = bounds;
	}

	/**
	 * Does nothing unless one axis reaches the minimum fling velocity and the image has a
	 * transform rect. The Scroller starts at 0,0, and each axis may only travel in its velocity's
	 * direction, by at most the amount the image overflows the view. Example: an image 1500 wide
	 * in a 1000-wide view with vx -2000 gives an X range of -500..0.
	 */
	public void fling(TransformImageView container, int velocityX, int velocityY)
	{
		if(Math.abs(velocityY) >= minFlingVelocity || Math.abs(velocityX) >= minFlingVelocity) {
			RectF transformRect = container.getTransformRect();
			if(transformRect != null) {
				final int maxMovementX = (int) Math.max(0, transformRect.width() - container.getWidth());
				final int maxMovementY = (int) Math.max(0, transformRect.height() - container.getHeight());

				int minX = 0;
				int maxX = maxMovementX;

				int minY = 0;
				int maxY = maxMovementY;

				if(velocityX <= 0) {
					minX = -maxMovementX;
					maxX = 0;
				}

				if(velocityY <= 0) {
					minY = -maxMovementY;
					maxY = 0;
				}

				if(flingRunnable == null) {
					flingRunnable = new ImageFlingRunnable(container);
				}

				// Resets the runnable's last position so its first delta is measured from the
				// Scroller's new origin.
				flingRunnable.reset();

				scroller.fling(0, 0, velocityX, velocityY, minX, maxX, minY, maxY);

				container.post(flingRunnable);

				if(flingListener != null) flingListener.onFlingStart();
			}
		}
	}

	public void stopAnimations(TransformImageView container)
	{
		scroller.forceFinished(true);

		if(flingRunnable != null)
			container.removeCallbacks(flingRunnable);

		if(translateRunnable != null)
			container.removeCallbacks(translateRunnable);
	}

	/**
	 * Works out per-axis offsets that bring the image center to limits taken from bounds and the
	 * image size, then eases the image by that offset with moveBy over 150 ms. On each axis the
	 * second check replaces the first one's result when both hold.
	 */
	public void recenterImage(TransformImageView container)
	{
		if(bounds != null) {
			RectF transformRect = container.getTransformRect();

			float minCenterX = bounds.left + transformRect.width()/2;
			float maxCenterX = bounds.right-transformRect.width()/2;

			float minCenterY = bounds.top + transformRect.height()/2;
			float maxCenterY = bounds.bottom-transformRect.height()/2;

			float centerX = transformRect.left + transformRect.width()/2;
			float centerY = transformRect.top + transformRect.height()/2;

			float targetX = 0.f;
			float targetY = 0.f;

			if(centerX > minCenterX) {
				targetX = minCenterX-centerX;
			}

			if(centerX <= maxCenterX) {
				targetX = maxCenterX-centerX;
			}

			if(centerY > minCenterY) {
				targetY = minCenterY-centerY;
			}

			if(centerY <= maxCenterY) {
				targetY = maxCenterY-centerY;
			}

			if(translateRunnable == null) {
				translateRunnable = new EaseTranslateRunnable(container);
			}

			translateRunnable.start(targetX, targetY, 150);
		}
	}

	private void trackVelocity(MotionEvent ev) {
		if(velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}

		velocityTracker.addMovement(ev);
	}

	private void recycleVelocityTracker() {
		if(velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	@SuppressLint("InlinedApi")
	public boolean handleTouchEvent(TransformImageView container, MotionEvent ev)
	{
		boolean handled = false;

		// Runs before the drawable check, so every event feeds the velocity estimate.
		trackVelocity(ev);

		if (container.getDrawable() == null) {
			return false;
		}

		// On platform version 5 and above the pointer index bits are masked off, so pointer down
		// and up events match their case labels.
		int action = PlatformUtil.version()>=5?ev.getAction() & MotionEvent.ACTION_MASK:ev.getAction();

		switch(action) {
			case MotionEvent.ACTION_DOWN:
				if(doubleTapListener != null) {
					// A pending message 3 means the previous tap's double-tap window is still
					// open. It is removed in both cases so the earlier tap is not confirmed as a
					// single tap.
					boolean hasTapMessage = handler.hasMessages(3);
					if(hasTapMessage) handler.removeMessages(3);

					if(lastDownEvent != null && lastUpEvent != null && hasTapMessage && isDoubleTap(lastDownEvent, lastUpEvent, ev)) {
						doubleTapTriggered = true;
						handled = doubleTapListener.onDoubleTap(ev);
					} else {
						// Opens the window: if no second DOWN comes in time, the handler reports a
						// confirmed single tap.
						handler.sendEmptyMessageDelayed(3, doubleTapTimeout);
					}
				}

				if(lastDownEvent != null) {
					// The stored event is a pooled copy made by obtain, so it is recycled before
					// it is replaced.
					lastDownEvent.recycle();
				}

				lastDownEvent = MotionEvent.obtain(ev);

				tapPending = true;
				doubleTapAllowed = true;
				touchDown = true;
				longPressed = false;

				if (longPressEnabled) {
					handler.removeMessages(2);
					// The down time and the handler's absolute time share the uptime clock, so the
					// long press fires tap timeout plus long-press timeout after the finger
					// landed.
					handler.sendEmptyMessageAtTime(2, lastDownEvent.getDownTime() + tapTimeout + longPressTimeout);
				}

				if(gestureListener != null) {
					handled = gestureListener.onDown(ev) || handled;
				}

				lastTouchX = ev.getX();
				lastTouchY = ev.getY();

				stopAnimations(container);

				handled = true;
				break;

			case MotionEvent.ACTION_UP:
				if(gestureListener != null) {
					handled = gestureListener.onUp(ev) || handled;
				}
				touchDown = false;

				MotionEvent currentUpEvent = MotionEvent.obtain(ev);

				// Only one branch of this chain runs: a finished double tap, a long press, a tap,
				// or a drag release.
				if (doubleTapTriggered) {//for double tap action;
					// The listener gets onDoubleTap twice per double tap, once with the second
					// DOWN and once with this UP.
					handled = doubleTapListener.onDoubleTap(ev) || handled;

					//when the double tap gesture finished, we will zoom the image to the center with the animation
					if (zoomOnDoubleTap && container.getDrawable() != null) {
						// Any scale other than exactly 1 zooms back to 1 over 200 ms, and a scale
						// of 1 zooms to 2, both about the view center. For example, 1.5 goes to 1.
						if (container.getZoomScale() > 1 || container.getZoomScale()<1) {
							container.zoomTo(1, container.getWidth()/2, container.getHeight()/2, 200);
						} else {
							container.zoomTo(2, container.getWidth()/2, container.getHeight()/2, 200);
						}
					}
				} else if(longPressed) {
					handler.removeMessages(3);
					longPressed = false;
				} else if(tapPending) {
					if(gestureListener != null) {
						handled = gestureListener.onSingleTapUp(ev) || handled;
					}
				} else if(touchMode == 1) {
					if(moveMode == 0) {
						// Velocity in pixels per second, capped at the system maximum fling
						// velocity.
						velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
						fling(container, (int)velocityTracker.getXVelocity(), (int)velocityTracker.getYVelocity());
					} else if (moveMode == 1) {
						recenterImage(container);
					}
				}

				if(lastUpEvent!=null) {
					lastUpEvent.recycle();
				}

				// Kept so isDoubleTap can use it on the next DOWN.
				lastUpEvent = currentUpEvent;
				doubleTapTriggered = false;

				handler.removeMessages(1);
				handler.removeMessages(2);

				touchMode = 0;

				recycleVelocityTracker();

				handled = true;
				break;

			case MotionEvent.ACTION_POINTER_DOWN:
				// A pinch starts only when the second finger lands; a third finger leaves the
				// recorded start values alone.
				if (ev.getPointerCount() == 2 && container.getDrawable() != null)
				{
					touchMode = 2;
					pinchStartDistance = getPointerDistance(ev);
					pinchStartScale = container.getZoomScale();
					calculateMidPoint(zoomCenter, ev);
				}

				handled = true;
				break;

			case MotionEvent.ACTION_POINTER_UP:
				// The count still includes the finger being lifted, so 2 means the pinch is
				// ending. A scale outside the min/max range animates back to the nearest limit.
				// touchMode stays 2, so the remaining finger does not drag.
				if(ev.getPointerCount() == 2 && touchMode==2) {
					if(container.getZoomScale() < container.getMinZoomScale()) {
						container.zoomTo(container.getMinZoomScale(), container.getWidth()/2, container.getHeight()/2, 200);
					} else if(container.getZoomScale() > container.getMaxZoomScale()) {
						container.zoomTo(container.getMaxZoomScale(), container.getWidth()/2, container.getHeight()/2, 200);
					}
				}
				handled = true;
				break;
			case MotionEvent.ACTION_CANCEL:
				// Drops pending messages and flags, and returns touchMode to idle. The stored
				// events are left as they are.
				resetState();
				touchMode = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				// After a long press, moves are ignored and the event is left unhandled.
				if(!longPressed) {
					float x = ev.getX();
					float y = ev.getY();
					float dx = x-lastTouchX;
					float dy = y-lastTouchY;

					float xSquared = Math.abs(dx) * Math.abs(dx);
					float ySquared = Math.abs(dy) * Math.abs(dy);
					int distance = (int)(xSquared + ySquared);

					if(tapPending) {
						// Leaving the touch slop cancels the tap, the single-tap confirmation and
						// the long press, and moves the reference point.
						if(distance > touchSlopSquared) {
							lastTouchX = x;
							lastTouchY = y;
							tapPending = false;
							handler.removeMessages(3);
							handler.removeMessages(2);
						}

						if(distance > pressMoveSlopSquared) {
							doubleTapAllowed = false;
						}
					}

					if(touchMode == 0) {
						if(distance>touchSlopSquared) {
							// The distance was measured before the reference point moved, so the
							// first drag step applies the whole movement since DOWN.
							touchMode = 1;
						}
					}

					if(touchMode == 1) {
						lastTouchX = x;
						lastTouchY = y;

						if(moveMode == 0) {
							container.translateBy(dx, dy);
						} else {
							container.moveBy(dx, dy);
						}
					} else if(touchMode == 2 && ev.getPointerCount() == 2) {
						// Scale follows the finger spread: a start distance of 200 at scale 1.0
						// and a current distance of 300 give 1.5, zoomed about the midpoint fixed
						// at pinch start.
						container.zoomTo(getPointerDistance(ev)/pinchStartDistance * pinchStartScale, zoomCenter.x, zoomCenter.y);
					}

					handled = true;
				}
				break;
		}

		return handled;
	}

	private void resetState() {
		handler.removeMessages(1);
		handler.removeMessages(2);
		handler.removeMessages(3);

		doubleTapTriggered = false;
		touchDown = false;
		tapPending = false;
		doubleTapAllowed = false;

		if(longPressed) {
			longPressed = false;
		}

		recycleVelocityTracker();
	}

	/**
	 * Two limits must both hold: the time from the first UP to the second DOWN, and the distance
	 * between the two DOWN points, which are truncated to int before squaring.
	 */
	private boolean isDoubleTap(MotionEvent firstDown, MotionEvent firstUp, MotionEvent secondDown) {
		if(doubleTapAllowed) {
			long deltaTime = secondDown.getEventTime() - firstUp.getEventTime();

			if(deltaTime <= doubleTapTimeout) {//Within the double tap timeout
				int deltaX = (int)firstDown.getX() - (int)secondDown.getX();
				int deltaY = (int)firstDown.getY() - (int)secondDown.getY();

				return deltaX * deltaX + deltaY * deltaY < doubleTapSlopSquared;
			}
		}

		return false;
	}

	/**
	 * Setting longPressed makes later MOVEs ignored and routes the UP to the long-press branch.
	 * The listener gets the stored DOWN event.
	 */
	private void dispatchLongPress() {
		this.handler.removeMessages(3);
		this.longPressed = true;

		if(gestureListener != null) {
			this.gestureListener.onLongPress(this.lastDownEvent);
		}
	}

	/**
	 * The results of onDown, onUp and onSingleTapUp are ORed into the touch result; the result of
	 * onLongPress is ignored.
	 */
	public static interface OnGestureListener {
		public abstract boolean onDown(MotionEvent event);

		public abstract boolean onUp(MotionEvent event);

		public abstract boolean onSingleTapUp(MotionEvent event);

		public abstract boolean onLongPress(MotionEvent event);
	}

	/**
	 * onSingleTapConfirmed is called from the handler, and its result is ignored.
	 */
	public static interface OnDoubleTapListener
	{
		public abstract boolean onSingleTapConfirmed(MotionEvent event);

		public abstract boolean onDoubleTap(MotionEvent event);
	}

	/**
	 * onFlingStart is called once the fling frames are posted; onFlingEnd is called from the frame
	 * that finds the Scroller finished.
	 */
	public static interface OnImageFlingListener
	{
		public void onFlingStart();

		public void onFlingEnd();
	}

	private class GestureHandler extends Handler {
		GestureHandler() {
		}

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
				case 2:
					dispatchLongPress();
					break;
				case 3:
					// Nothing is confirmed while a finger is still down, so holding past the
					// double-tap timeout reports no single tap.
					if(doubleTapListener != null && !touchDown) {
						doubleTapListener.onSingleTapConfirmed(lastDownEvent);
					}
					break;
				default:
					throw new RuntimeException("Unknown message " + msg);
			}
		}
	}

	/**
	 * The Scroller gives absolute offsets from 0,0, but translateBy is relative, so each frame
	 * applies only the change since the last one. It reposts itself until the Scroller finishes.
	 */
	class ImageFlingRunnable implements Runnable
	{
		TransformImageView view;
		float lastX = 0.f;
		float lastY = 0.f;

		public ImageFlingRunnable(TransformImageView view)
		{
			this.view = view;
		}

		public void reset()
		{
			lastX = 0.f;
			lastY = 0.f;
		}

		@Override
		public void run() {
			boolean next = scroller.computeScrollOffset();
			if(next) {
				int newX = scroller.getCurrX();
				int newY = scroller.getCurrY();

				float transX = newX - lastX;
				float transY = newY - lastY;
				lastX= newX;
				lastY = newY;

				view.translateBy(transX, transY);

				view.post(this);
			} else {
				if(flingListener != null) {
					flingListener.onFlingEnd();
				}
			}
		}
	}

	/**
	 * Progress is elapsed time over duration, clamped to 0..1 and shaped by an
	 * AccelerateInterpolator. appliedX and appliedY hold what has already been moved, so each
	 * frame adds only the difference. With a duration of 150, progress 0.5 at 75 ms becomes 0.25,
	 * a quarter of the target. The frame at or past the duration lands on the target and does not
	 * repost.
	 */
	class EaseTranslateRunnable implements Runnable
	{
		TransformImageView view;
		float targetX;
		float targetY;
		float	appliedX = 0.f;
		float appliedY = 0.f;
		int	duration;
		long startTime;

		public EaseTranslateRunnable(TransformImageView view)
		{
			this.view = view;
		}

		public void start(float targetX, float targetY, int duration)
		{
			this.startTime = System.currentTimeMillis();
			this.targetX = targetX;
			this.targetY = targetY;
			this.appliedX = 0.f;
			this.appliedY = 0.f;
			this.duration = duration;

			view.post(this);
		}

		@Override
		public void run() {
			long currentTime = System.currentTimeMillis();

			float interpolatedTime = (float)(currentTime-startTime)/duration;
			boolean next = interpolatedTime<1;
			interpolatedTime = Math.max(Math.min(interpolatedTime, 1.f), 0.f);

			// Created on first use and kept in the outer field.
			if(interpolator == null) {
				interpolator = new AccelerateInterpolator();
			}
			float deltaTime = interpolator.getInterpolation(interpolatedTime);

			float newX = deltaTime * targetX;
			float newY = deltaTime * targetY;
			float transX = newX - appliedX;
			float transY = newY - appliedY;

			appliedX = newX;
			appliedY = newY;

			view.moveBy(transX, transY);

			if(next) {
				view.post(this);
			}
		}
	}
}
